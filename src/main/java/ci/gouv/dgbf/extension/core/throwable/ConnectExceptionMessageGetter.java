/*
 * Builds a French message for a failed connection, beginning with a fixed sentence saying the
 * server could not be reached.
 */
package ci.gouv.dgbf.extension.core.throwable;

import java.net.ConnectException;

public class ConnectExceptionMessageGetter implements ThrowableMessageGetter.Getter<ConnectException> {

    @Override
    public String get(ConnectException throwable) {
        String message = throwable == null ? null : throwable.getMessage();
        if(message == null)
            message = "";
        // A refused connection gets a fuller explanation, while other messages are appended
        // unchanged.
        if(message.startsWith("Connection refused"))
            message = "Connection refusée. Il semblerait que le serveur ne soit pas disponile.";
        return String.format("Impossible de se connecter au serveur. %s", message);
    }
    
}
