/*
 * Builds French log messages for an action still to do or already done. Arguments and results
 * arrive as flat key/value arrays. formatArray turns each array into a labelled " NAME : k=v,..."
 * segment, or into an empty string when the array is null or empty. The helpers are injected by
 * CDI, but each is read through a lazy accessor that creates one with new when injection did not
 * happen, so the formatter also works when built outside a container.
 */
package ci.gouv.dgbf.extension.core;

import ci.gouv.dgbf.extension.core.segregation.Identifiable;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@ApplicationScoped
public class LogMessageFormatter {

    @Inject ArrayHelper arrayHelper;
    @Inject StringHelper stringHelper;
    @Inject CollectionHelper collectionHelper;

    private static final String ARGUMENTS = "ARGUMENTS";
    private static final String RESULTS = "RESULTATS";
    private static final String COUNT = "compte";

    /*
     * To do
     */

    public String formatToDo(String action, String subject, Object[] arguments) {
        // formatArray supplies its own leading space, so the text reads "action subject. ARGUMENTS
        // : ..." and stops at the dot when arguments are empty.
        return String.format("%s %s.%s", action, subject, formatArray(ARGUMENTS, arguments));
    }

    /*
     * Done
     */

    public String formatDone(String subject, String action, Object[] arguments, Object[] results) {
        return String.format("%s %s. %s => %s", subject, action, formatArray(ARGUMENTS, arguments), formatArray(RESULTS, results));
    }

    public String formatDoneGetCollectionBy(String subject, String filter, Object[] arguments, Collection<?> collection) {
        // The results report only the collection size under compte, so a collection of 3 gives the
        // pair compte=3.
        return formatDone(String.format("%s(s) par %s", subject, filter), "obtenu(e)(s)", arguments, new Object[]{COUNT, collectionHelper().getSize(collection)});
    }

    public String formatDoneGetCollectionBy(String subject, String filter, Collection<?> filters, Collection<?> collection) {
        // Here the arguments shrink to the number of filters, again as a compte pair.
        return formatDoneGetCollectionBy(subject, filter, new Object[]{COUNT,collectionHelper().getSize(filters)}, collection);
    }

    public String formatDoneGetInstanceBy(String subject, String filter, Object[] arguments, Object instance) {
        // The results record only whether instance is null, as nul(le)=true or nul(le)=false.
        return formatDone(String.format("%s par %s", subject, filter), "obtenu(e)", arguments, new Object[]{"nul(le)", instance == null});
    }

    public String formatDoneGetInstanceBy(String subject, String filter, Object value, Object instance) {
        return formatDoneGetInstanceBy(subject, filter, new Object[]{"valeur",value}, instance);
    }

    /**
     * A null identifiable yields an empty identifier, and in the collection overload a null
     * collection is reported as Compte=0.
     */
    public String formatDoneFunctionality(String functionality, Identifiable<?> identifiable) {
        return String.format("%s. Identifiant=%s", functionality, identifiable == null ? "" : identifiable.getIdentifier());
    }

    public String formatDoneFunctionality(String functionality, Collection<? extends Identifiable<?>> identifiables) {
        return String.format("%s. Compte=%s", functionality, identifiables == null ? 0 : identifiables.size());
    }

    /* The array holds consecutive key/value pairs */
    String formatArray(String name,Object[] array) {
        if(arrayHelper().isEmpty(array))
            return "";

        List<String> strings = new ArrayList<>();
        // The loop steps by two, reading index as the key and index + 1 as the value, so the array
        // needs an even length. With an odd length the last read goes past the end and throws
        // ArrayIndexOutOfBoundsException.
        for(int index = 0 ; index < array.length ; index += 2)
            strings.add(formatKeyValue(array[index], array[index + 1]));

        return String.format(" %s : %s", name, stringHelper().concatenate(strings, ",", null));
    }

    String formatKeyValue(Object key,Object value) {
        return String.format("%s=%s", key, value);
    }

    /**
     * Creates an instance when CDI has not injected the field. stringHelper() and
     * collectionHelper() follow the same lazy pattern.
     */
    ArrayHelper arrayHelper() {
        if(arrayHelper == null)
            this.arrayHelper = new ArrayHelper();
        return arrayHelper;
    }

    StringHelper stringHelper() {
        if(stringHelper == null)
            this.stringHelper = new StringHelper();
        return stringHelper;
    }

    CollectionHelper collectionHelper() {
        if(collectionHelper == null)
            this.collectionHelper = new CollectionHelper();
        return collectionHelper;
    }
}
