/*
 * Checks that NonBlankStringList drops null, empty and whitespace-only strings whether they arrive
 * as varargs or as a collection, and that clear empties it while still returning the list for
 * chaining.
 */
package ci.gouv.dgbf.extension.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class NonBlankStringListTest {

    @Test
    void blanksAreDropped() {
        NonBlankStringList list = new NonBlankStringList().add("a", null, " ", "b").add(Arrays.asList(null, "", "c"));
        assertEquals(List.of("a", "b", "c"), list.getStrings());
        assertEquals(List.of(), list.clear().add(" ").getStrings());
    }
}
