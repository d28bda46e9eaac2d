/*
 * Checks the default generateIdentifier of GeneratableIdentifier, using an implementation that
 * only stores the identifier it is given.
 */
package ci.gouv.dgbf.extension.core.segregation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class GeneratableIdentifierTest {

    static class Compte implements GeneratableIdentifier {
        String identifier;

        @Override
        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }
    }

    @Test
    void generateIdentifier() {
        Compte compte = new Compte();
        // The same object is returned, which allows chaining.
        assertSame(compte, compte.generateIdentifier());
        // Parsing the identifier with UUID.fromString and printing it again gives the same text,
        // so it is a canonical UUID string.
        assertEquals(compte.identifier, UUID.fromString(compte.identifier).toString());
    }
}
