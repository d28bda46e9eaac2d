/*
 * Checks StringList, an accumulating list of messages. Each addIf method adds its message only
 * when its condition holds and returns whether it did. Stringify joins the collected messages with
 * a separator.
 */
package ci.gouv.dgbf.extension.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class StringListTest {

    @Test
    void addIfConditions() {
        StringList messages = new StringList();
        Pattern digits = Pattern.compile("\\d+");
        // The final assertion lists every message whose call returned true, in call order.
        assertTrue(messages.addIfTrue(true, "vrai"));
        // Null is not treated as true.
        assertFalse(messages.addIfTrue(null, "nul"));
        assertTrue(messages.addIfBlank(null, "blanc"));
        // A whitespace-only string counts as blank.
        assertFalse(messages.addIfNotBlank(" ", "non blanc"));
        assertTrue(messages.addIfNull(null, "nul"));
        assertFalse(messages.addIfNotNull(null, "non nul"));
        assertTrue(messages.addIfCollectionEmpty(List.of(), "vide"));
        assertTrue(messages.addIfPrimitivesBytesArrayEmpty(new byte[0], "octets"));
        // A string with no @ and a null address both count as not well formatted.
        assertTrue(messages.addIfEmailAddressNotWellFormatted("abc.mail.com", "email"));
        assertTrue(messages.addIfEmailAddressNotWellFormatted(null, "email nul"));
        assertFalse(messages.addIfEmailAddressNotWellFormatted("abc@mail.com", "email valide"));
        assertTrue(messages.addIfPatternMatchs("12", digits, "chiffres"));
        // A null value adds nothing, even when the pattern does not match.
        assertFalse(messages.addIfPatternDoesNotMatch(null, digits, "valeur nulle"));
        assertTrue(messages.addIfGreaterThan(2, 1, "plus grand"));
        // Equal values are neither greater nor lower.
        assertFalse(messages.addIfLowerThan(1, 1, "égal"));
        // When the runnable throws, the exception's message is what gets recorded.
        assertTrue(messages.addIfException(() -> {
            throw new IllegalStateException("erreur");
        }));
        assertFalse(messages.addIfException(() -> { }));
        assertEquals(List.of("vrai", "blanc", "nul", "vide", "octets", "email", "email nul", "chiffres", "plus grand", "erreur"), messages.getList());
    }

    @Test
    void stringify() {
        StringList messages = new StringList();
        messages.add("a", "b");
        // The default separator is CRLF, and an empty list stringifies to "".
        assertEquals("a\r\nb", messages.stringify());
        assertEquals("a, b", messages.stringify(", "));
        assertEquals("", new StringList().stringify());
    }
}
