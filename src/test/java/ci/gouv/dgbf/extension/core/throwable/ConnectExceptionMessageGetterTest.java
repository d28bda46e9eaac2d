/*
 * Checks that ConnectExceptionMessageGetter turns a ConnectException into a French message that
 * always begins with the same connection-failure prefix.
 */
package ci.gouv.dgbf.extension.core.throwable;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.ConnectException;

import org.junit.jupiter.api.Test;

class ConnectExceptionMessageGetterTest {

    @Test
    void get() {
        ConnectExceptionMessageGetter getter = new ConnectExceptionMessageGetter();
        // The refused-connection message is replaced with an explanation that the server seems
        // unavailable.
        assertEquals("Impossible de se connecter au serveur. Connection refusée. Il semblerait que le serveur ne soit pas disponile.",
                getter.get(new ConnectException("Connection refused: connect")));
        // Any other message is appended after the prefix unchanged.
        assertEquals("Impossible de se connecter au serveur. Délai dépassé", getter.get(new ConnectException("Délai dépassé")));
        // A null exception gives the prefix alone, ending in a space.
        assertEquals("Impossible de se connecter au serveur. ", getter.get(null));
    }
}
