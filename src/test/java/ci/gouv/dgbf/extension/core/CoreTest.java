/*
 * Exercises the static Core utilities: number formatting, French month names, readable class
 * names, boolean and/or over varargs, and string formatting that only happens when no argument is
 * null.
 */
package ci.gouv.dgbf.extension.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CoreTest {

    /**
     * Compte defines NAME and PLURAL_NAME, Section defines neither, and SousCompte only inherits
     * them; together they cover the three lookup cases.
     */
    static class Compte {
        static final String NAME = "Compte budgétaire";
        static final String PLURAL_NAME = "Comptes budgétaires";
    }

    static class Section {
    }

    static class SousCompte extends Compte {
    }

    @Test
    void formatNumber() {
        assertEquals("1 234 567", Core.formatNumber(1234567));
        // Null formats to the empty string, not to null.
        assertEquals("", Core.formatNumber(null));
    }

    @Test
    void monthNames() {
        assertEquals("janvier", Core.getMonthName(0));
        assertEquals(12, Core.getMontshNames().size());
        // Month indexes are zero-based, so 0 is janvier and 12 is rejected with a message naming
        // the range 0 to 11.
        assertEquals("L'index(12) doit être compris entre 0 et 11.",
                assertThrows(IllegalArgumentException.class, () -> Core.getMonthName(12)).getMessage());
        assertThrows(IllegalArgumentException.class, () -> Core.getMonthName(-1));
    }

    @Test
    void humanReadableClassNames() {
        assertEquals("Compte budgétaire", Core.getHumanReadableClassName(Compte.class));
        assertEquals("Comptes budgétaires", Core.getHumanReadableClassPluralName(Compte.class));
        // Without the constants, the simple class name is used.
        assertEquals("Section", Core.getHumanReadableClassName(Section.class));
        // A subclass picks up the NAME constant of its parent.
        assertEquals("Compte budgétaire", Core.getHumanReadableClassName(SousCompte.class));
    }

    @Test
    void andOr() {
        assertTrue(Core.and(true, true));
        assertFalse(Core.and(true, false));
        // With no arguments, and is false; or given a null array is also false.
        assertFalse(Core.and());
        assertTrue(Core.or(false, true));
        assertFalse(Core.or(false, false));
        assertFalse(Core.or((Boolean[]) null));
    }

    @Test
    void formatStringIfAllNotNull() {
        assertEquals("01-A", Core.formatStringIfAllNotNull("%s-%s", "01", "A"));
        assertNull(Core.formatStringIfAllNotNull("%s-%s", "01", null));
        // A template with no arguments yields null, just as it does when any argument is null.
        assertNull(Core.formatStringIfAllNotNull("%s"));
    }
}
