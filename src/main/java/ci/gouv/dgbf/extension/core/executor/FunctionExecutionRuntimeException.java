/*
 * Unchecked exception that wraps the cause raised when an executed function fails.
 */
package ci.gouv.dgbf.extension.core.executor;

public class FunctionExecutionRuntimeException extends RuntimeException {

    public FunctionExecutionRuntimeException(Throwable cause) {
        super(cause);
    }
}
