/*
 * Collects strings through add while discarding blank ones and keeping insertion order, as a
 * dependent-scoped CDI bean whose fluent methods return the bean itself. The backing list and both
 * helpers are created on first use, so an instance built with new instead of injection still
 * works. Readers get a copy of the stored strings.
 */
package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.Dependent;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Dependent
public class NonBlankStringList {

    /**
     * Stays null until the first accepted add or a call to list(List).
     */
    List<String> list;

    @Inject StringHelper stringHelper;
    @Inject CollectionHelper collectionHelper;

    public NonBlankStringList add(List<String> values) {
        // Nothing is stored, not even an empty list, when no value survives filtering.
        if(!Boolean.TRUE.equals(isValid(values)))
            return this;
        list().addAll(getValid(values));
        return this;
    }

    public NonBlankStringList add(String...values) {
        if(values == null || values.length == 0)
            return this;
        List<String> l = null;
        // Valid values are gathered here first; the list overload then filters them once more and
        // stores them in a single addAll.
        for(String value : values)
            if(Boolean.TRUE.equals(isValid(value))) {
                if(l == null)
                    l = new ArrayList<>();
                l.add(value);
            }

        return add(l);
    }

    public NonBlankStringList clear() {
        if(list != null)
            list.clear();
        return this;
    }

    public List<String> getStrings() {
        if(list == null)
            return Collections.emptyList();
        // Returns a copy, so callers cannot alter the backing list.
        return new ArrayList<>(list);
    }

    Boolean isValid(String value) {
        return !stringHelper().isBlank(value);
    }

    Boolean isValid(List<String> values) {
        return !collectionHelper().isEmpty(getValid(values));
    }

    List<String> getValid(List<String> values) {
        // Empty input returns the immutable empty list before any streaming.
        if(Boolean.TRUE.equals(collectionHelper().isEmpty(values)))
            return Collections.emptyList();
        return values.stream().filter(this::isValid).toList();
    }

    List<String> getValid() {
        return getValid(list);
    }

    List<String> list() {
        if(list == null)
            list = new ArrayList<>();
        return list;
    }

    StringHelper stringHelper() {
        if(stringHelper == null)
            stringHelper = new StringHelper();
        return stringHelper;
    }

    CollectionHelper collectionHelper() {
        if(collectionHelper == null)
            collectionHelper = new CollectionHelper();
        return collectionHelper;
    }

    public NonBlankStringList list(List<String> list) {
        // Keeps the given reference, so later adds write into the caller's list; the entries it
        // already holds are not filtered.
        this.list = list;
        return this;
    }
}
