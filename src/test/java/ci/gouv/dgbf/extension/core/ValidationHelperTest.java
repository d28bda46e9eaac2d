/*
 * Checks ValidationHelper, whose validate methods append a message to a shared StringList when a
 * value is faulty and return whether they did. Each method name gives the faulty condition:
 * validateBlankByName complains about a blank value. The tests cover the exact messages, the
 * accepted edge values, the lookup wrapper that turns an exception into a message, and the
 * arguments that must not be null.
 */
package ci.gouv.dgbf.extension.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class ValidationHelperTest {

    /**
     * JUnit creates a new test instance for each test method, so every test starts with an empty
     * message list.
     */
    ValidationHelper validationHelper = new ValidationHelper();
    StringList messages = new StringList();

    @Test
    void badValuesRecordTheirMessages() {
        // The field name given as an argument appears at the start of each message.
        assertTrue(validationHelper.validateBlankByName(this, " ", "nom", messages));
        assertTrue(validationHelper.validateNotBlankByName(this, "x", "code", messages));
        assertTrue(validationHelper.validateNullByName(this, null, "date", messages));
        // An empty address and a malformed one both give the generic email message.
        assertTrue(validationHelper.validateEmailAddressByName(this, "", "email", messages));
        assertTrue(validationHelper.validateEmailAddressByName(this, "abc.mail.com", "email", messages));
        // The format-only check uses its own wording and rejects a domain without a dot.
        assertTrue(validationHelper.validateEmailAddressFormatByName(this, "abc@mail", "contact", messages));
        assertTrue(validationHelper.validateFuturByName(this, LocalDate.now().plusDays(1), "jour", messages));
        assertTrue(validationHelper.validateFuturByName(this, LocalDateTime.now().plusHours(1), "instant", messages));
        assertTrue(validationHelper.validateYearFuturByName(this, LocalDate.now().getYear() + 1, "année", messages));
        // Both 0 and 13 fall outside 1 to 12 and give the same message.
        assertTrue(validationHelper.validateMonthNotBetween1and12ByName(this, 0, messages));
        assertTrue(validationHelper.validateMonthNotBetween1and12ByName(this, 13, messages));
        assertTrue(validationHelper.validateGreaterThanByName(this, 5, 4, "quantité", "stock", messages));
        assertTrue(validationHelper.validateLowerThanByName(this, 3, 4, "quantité", "minimum", messages));
        // The pattern must match the whole value, so 12a fails against \d+.
        assertTrue(validationHelper.validatePatternMatchByName(this, "12a", Pattern.compile("\\d+"), "matricule", messages));
        // Messages appear in the order the validations ran, and the pattern is quoted as written.
        assertEquals(List.of("nom ne doit pas être blanc", "code doit être blanc", "date ne doit pas être nul",
                "email n'est pas valide. exemple : abc@mail.com", "email n'est pas valide. exemple : abc@mail.com",
                "l'adresse email contact n'est pas correctement formattée. exemple : abc@mail.com",
                "jour ne doit pas être futur", "instant ne doit pas être futur", "année ne doit pas être futur",
                "mois doit être entre 1 et 12", "mois doit être entre 1 et 12",
                "quantité ne doit pas être plus grand que stock", "quantité ne doit pas être plus petit que minimum",
                "matricule doit matcher \\d+"), messages.getList());
    }

    @Test
    void goodValuesRecordNothing() {
        assertFalse(validationHelper.validateBlankByName(this, "Kouassi", "nom", messages));
        assertFalse(validationHelper.validateNotBlankByName(this, " ", "code", messages));
        assertFalse(validationHelper.validateNullByName(this, 1, "date", messages));
        assertFalse(validationHelper.validateEmailAddressByName(this, "abc@mail.com", "email", messages));
        // Today is not future; only a later day is.
        assertFalse(validationHelper.validateFuturByName(this, LocalDate.now(), "jour", messages));
        assertFalse(validationHelper.validateFuturByName(this, LocalDateTime.now().minusHours(1), "instant", messages));
        assertFalse(validationHelper.validateYearFuturByName(this, LocalDate.now().getYear(), "année", messages));
        assertFalse(validationHelper.validateMonthNotBetween1and12ByName(this, 12, messages));
        // An equal value passes both the greater-than and the lower-than checks.
        assertFalse(validationHelper.validateGreaterThanByName(this, 4, 4, "quantité", "stock", messages));
        assertFalse(validationHelper.validateLowerThanByName(this, 4, 4, "quantité", "minimum", messages));
        assertFalse(validationHelper.validatePatternMatchByName(this, "12", Pattern.compile("\\d+"), "matricule", messages));
        assertTrue(messages.isListEmpty());
    }

    @Test
    void validateGetOne() {
        // The supplied value is returned as is; when the supplier throws, null is returned and the
        // exception's message is recorded.
        assertEquals(7, validationHelper.validateGetOne(Integer.class, () -> 7, messages));
        assertNull(validationHelper.validateGetOne(Integer.class, () -> {
            throw new IllegalStateException("Aucun résultat");
        }, messages));
        assertEquals(List.of("Aucun résultat"), messages.getList());
    }

    @Test
    void argumentsAreRequired() {
        // A null target object or a null message list is rejected before any check runs.
        assertThrows(IllegalArgumentException.class, () -> validationHelper.validateBlank(null, "x", "m", messages));
        assertThrows(IllegalArgumentException.class, () -> validationHelper.validateBlank(this, "x", "m", null));
        // The message is the name followed by "est obligatoire"; a non-null value returns quietly.
        assertEquals("nom est obligatoire", assertThrows(IllegalArgumentException.class,
                () -> validationHelper.throwIllegalArgumentExceptionByNameWhenNull(null, "nom")).getMessage());
        validationHelper.throwIllegalArgumentExceptionByNameWhenNull("Kouassi", "nom");
    }
}
