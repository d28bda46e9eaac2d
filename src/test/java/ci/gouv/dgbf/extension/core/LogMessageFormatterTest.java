/*
 * Checks the exact text that LogMessageFormatter builds for operations to do and operations done.
 * Arguments and results are passed as alternating name/value arrays and rendered as name=value
 * pairs. Collection-based variants render counts instead of the elements, and functionality
 * messages report an identifier or a count.
 */
package ci.gouv.dgbf.extension.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ci.gouv.dgbf.extension.core.segregation.IdentifiableByString;

import java.util.List;

import org.junit.jupiter.api.Test;

class LogMessageFormatterTest {

    LogMessageFormatter formatter = new LogMessageFormatter();

    @Test
    void formatToDoAndDone() {
        // The pairs name, value, name, value are joined with commas after "ARGUMENTS : ".
        assertEquals("Créer utilisateur. ARGUMENTS : nom=Kouassi,age=30",
                formatter.formatToDo("Créer", "utilisateur", new Object[]{"nom", "Kouassi", "age", 30}));
        // Null arguments drop the whole ARGUMENTS part and leave just the sentence.
        assertEquals("Créer utilisateur.", formatter.formatToDo("Créer", "utilisateur", null));
        // Done messages place two spaces before ARGUMENTS and separate the results with " =>
        // RESULTATS : ".
        assertEquals("Utilisateur créé.  ARGUMENTS : nom=Kouassi =>  RESULTATS : identifiant=1",
                formatter.formatDone("Utilisateur", "créé", new Object[]{"nom", "Kouassi"}, new Object[]{"identifiant", 1}));
    }

    @Test
    void formatDoneGet() {
        // A collection result is reported by its size: the two elements give compte=2.
        assertEquals("Compte(s) par section obtenu(e)(s).  ARGUMENTS : section=01 =>  RESULTATS : compte=2",
                formatter.formatDoneGetCollectionBy("Compte", "section", new Object[]{"section", "01"}, List.of(1, 2)));
        // A collection passed as arguments is reported as a count, 3 here, and a null result
        // counts as 0.
        assertEquals("Compte(s) par sections obtenu(e)(s).  ARGUMENTS : compte=3 =>  RESULTATS : compte=0",
                formatter.formatDoneGetCollectionBy("Compte", "sections", List.of("01", "02", "03"), null));
        // For a single instance, the argument is labelled valeur and a null result is reported as
        // nul(le)=true.
        assertEquals("Compte par code obtenu(e).  ARGUMENTS : valeur=A1 =>  RESULTATS : nul(le)=true",
                formatter.formatDoneGetInstanceBy("Compte", "code", (Object) "A1", null));
    }

    @Test
    void formatDoneFunctionality() {
        Compte compte = new Compte();
        compte.setIdentifier("A1");
        // One object reports its identifier, a null object reports an empty identifier, and a list
        // of two reports Compte=2.
        assertEquals("Création. Identifiant=A1", formatter.formatDoneFunctionality("Création", compte));
        assertEquals("Création. Identifiant=", formatter.formatDoneFunctionality("Création", (Compte) null));
        assertEquals("Suppression. Compte=2", formatter.formatDoneFunctionality("Suppression", List.of(compte, compte)));
    }

    /**
     * Minimal IdentifiableByString implementation that stores the identifier in a field.
     */
    static class Compte implements IdentifiableByString {
        String identifier;

        @Override
        public String getIdentifier() {
            return identifier;
        }

        @Override
        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }
    }
}
