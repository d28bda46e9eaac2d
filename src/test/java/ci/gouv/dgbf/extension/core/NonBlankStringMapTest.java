/*
 * Checks NonBlankStringMap, which collects string values under names and, on filter, returns only
 * non-blank names with their non-blank values. Values come from varargs, from another map, or from
 * dates formatted with a pattern. The map method loads raw entries, and blanks in them are removed
 * only by filter.
 */
package ci.gouv.dgbf.extension.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class NonBlankStringMapTest {

    @Test
    void blankNamesAndValuesAreDropped() {
        NonBlankStringMap map = new NonBlankStringMap().add("statut", "actif", " ", null).add(" ", "x").add("vide", " ")
                .add(Map.of("type", Arrays.asList("", "A")));
        // The blank name is dropped. The null and blank values are dropped, and "vide", whose only
        // value is blank, disappears entirely.
        assertEquals(Map.of("statut", List.of("actif"), "type", List.of("A")), map.filter());
    }

    @Test
    void addTemporal() {
        LocalDate date = LocalDate.of(2024, 3, 5);
        NonBlankStringMap map = new NonBlankStringMap().addTemporal("debut", date, null).addTemporal("fin", date, "yyyy/MM")
                .addTemporal("aucune", null, null);
        // Without a pattern, dates are formatted as dd-MM-yyyy; a null date adds no entry at all.
        assertEquals(Map.of("debut", List.of("05-03-2024"), "fin", List.of("2024/03")), map.filter());
    }

    @Test
    void filter() {
        Map<String, List<String>> values = new LinkedHashMap<>();
        values.put(" ", List.of("a"));
        values.put("vide", List.of(" "));
        values.put("code", List.of("b"));
        // The blank key and the key whose only value is blank are both removed, and an empty map
        // filters to an empty map.
        assertEquals(Map.of("code", List.of("b")), new NonBlankStringMap().map(values).filter());
        assertEquals(Map.of(), new NonBlankStringMap().filter());
    }
}
