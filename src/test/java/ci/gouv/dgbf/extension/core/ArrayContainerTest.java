/*
 * Tests for ArrayContainer, which reads the values of one row in order and converts each to the
 * requested type. Every getNext call advances a shared index by one, whether or not a value was
 * there. The last test checks that ArrayHelper.getElement returns null for an index outside the
 * array.
 */
package ci.gouv.dgbf.extension.core;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ArrayContainerTest {

    enum Statut { ACTIF, INACTIF }

    /**
     * Builds a container over the given row with fresh helper instances, so no CDI container is
     * needed.
     */
    ArrayContainer container(Object... row) {
        return new ArrayContainer(row, new ArrayHelper(), new NumberHelper(), new TimeHelper());
    }

    @Test
    void readAsStrings() {
        ArrayContainer container = container(Statut.INACTIF, "x", 1234567, 1234567L, LocalDate.of(2024, 3, 5),
                LocalDateTime.of(2024, 3, 5, 14, 7), true, false, null, "y");
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < 10; i++)
            values.add(container.getNext(String.class));
        // As strings, an enum gives its name and integers and longs get space-grouped digits.
        // Dates give dd/MM/yyyy, date-times add HH:mm, booleans become Oui/Non, and null stays
        // null.
        assertEquals(Arrays.asList("INACTIF", "x", "1 234 567", "1 234 567", "05/03/2024", "05/03/2024 14:07", "Oui", "Non",
                null, "y"), values);
        // Ten reads move the index from 0 to 10.
        assertEquals(10, container.getIndex());
    }

    @Test
    void readAsTypes() {
        byte[] bytes = {1, 2};
        ArrayContainer container = container(7, 8, 9L, true, Statut.ACTIF, bytes);
        assertEquals(7, container.getNext(Integer.class));
        assertEquals(8, container.getNext(int.class));
        assertEquals(9L, container.getNext(Long.class));
        assertEquals(true, container.getNext(Boolean.class));
        assertEquals(Statut.ACTIF, container.getNext(Statut.class));
        assertArrayEquals(bytes, (byte[]) container.getNext(byte[].class));
        assertEquals(6, container.getIndex());
        // Reading past the sixth and last element returns null, yet the index still advances to 7.
        assertNull(container.getNext(String.class));
        assertEquals(7, container.getIndex());
    }

    @Test
    void elementOutOfRange() {
        Object[] row = {"a"};
        // An index past the end and a negative index both return null instead of throwing.
        assertNull(new ArrayHelper().getElement(row, 1));
        assertNull(new ArrayHelper().getElement(row, -1));
    }
}
