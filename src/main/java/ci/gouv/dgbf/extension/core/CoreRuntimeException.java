/*
 * Unchecked exception that wraps a cause, with or without a message, so callers need not declare
 * it.
 */
package ci.gouv.dgbf.extension.core;

public class CoreRuntimeException extends RuntimeException {

    public CoreRuntimeException(Throwable cause) {
        super(cause);
    }

    public CoreRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
