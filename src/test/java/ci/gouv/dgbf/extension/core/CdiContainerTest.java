/*
 * Boots a CDI SE container and looks up LogMessageFormatter and NonBlankStringMap as beans. It
 * checks that both behave as in their plain unit tests, which shows the helpers can be injected.
 */
package ci.gouv.dgbf.extension.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import jakarta.enterprise.inject.se.SeContainer;
import jakarta.enterprise.inject.se.SeContainerInitializer;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CdiContainerTest {

    @Test
    void helpersAreInjected() {
        try (SeContainer container = SeContainerInitializer.newInstance().initialize()) {
            assertEquals("Créer utilisateur. ARGUMENTS : nom=Kouassi,age=30", container.select(LogMessageFormatter.class).get()
                    .formatToDo("Créer", "utilisateur", new Object[]{"nom", "Kouassi", "age", 30}));
            // The blank value and the entry with a blank name are both dropped, leaving only
            // annee.
            assertEquals(Map.of("annee", List.of("2024")), container.select(NonBlankStringMap.class).get()
                    .add("annee", "2024", " ").add(" ", "x").filter());
        }
    }
}
