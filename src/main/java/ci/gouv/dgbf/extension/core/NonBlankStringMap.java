/*
 * Collects string lists under names, keeping only non-blank names and values as they are added and
 * checking again when filter() copies the entries out. Every add overload ends in add(String,
 * List), which creates the backing map on demand through map() and appends to any list already
 * held under the name. The helper fields may be injected, and their accessors create plain
 * instances when they are absent, so the class also works when built with new.
 */
package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.Dependent;
import jakarta.inject.Inject;

import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/*
 * Map that can be used as query parameters
 * The convention is to ignore null or blank keys or values
 */
@Dependent @Getter @Accessors(fluent = true)
public class NonBlankStringMap {

	/**
	 * May stay null until map() or the setter supplies it, so clear() and filter() check for null.
	 */
	@Setter Map<String,List<String>> map;

    @Inject StringHelper stringHelper;

    @Inject CollectionHelper collectionHelper;

    @Inject MapHelper mapHelper;

    public NonBlankStringMap add(String name,List<String> values) {
    	if(Boolean.TRUE.equals(isValidName(name)) && Boolean.TRUE.equals(isValidValues(values))) {
    		List<String> list = map().get(name);
    		// The map() call above has already made the field non-null, so writing to it directly
    		// is fine.
    		if(list == null)
    			map.put(name, list = new ArrayList<>());
    		// Only non-blank values are appended and duplicates are kept: adding "a" with [x, " "]
    		// and then with [y] leaves a mapped to [x, y].
    		list.addAll(getValidValues(values));
    	}
    	return this;
    }

    public NonBlankStringMap add(String name,String... values) {
    	if(values == null || values.length == 0)
    		return this;
    	// Stays null when no value is non-blank, and that null is then passed on to add(name,
    	// list).
    	List<String> list = null;
		for(String value : values)
			if(Boolean.TRUE.equals(isValidValue(value))) {
				if(list == null)
					list = new ArrayList<>();
				list.add(value);
			}
		return add(name, list);
    }

    public NonBlankStringMap add(Map<String,List<String>> map) {
    	if(map == null)
    		return this;
    	// Each entry goes through the same name and value checks; the given map itself is not
    	// stored.
    	map.entrySet().forEach(entry -> add(entry.getKey(),entry.getValue()));
		return this;
    }

    public NonBlankStringMap addTemporal(String key,TemporalAccessor temporalAccessor,String pattern) {
    	if(stringHelper().isBlank(pattern))
    		pattern = "dd-MM-yyyy";
    	if(temporalAccessor!=null)
    		add(key, DateTimeFormatter.ofPattern(pattern).format(temporalAccessor));
		return this;
    }

    public NonBlankStringMap clear() {
    	if(map != null)
    		map.clear();
    	return this;
    }

    Boolean isValidName(String value) {
		return !stringHelper().isBlank(value);
	}

    Boolean isValidValue(String value) {
    	return !stringHelper().isBlank(value);
    }

    List<String> getValidValues(List<String> values){
    	if(Boolean.TRUE.equals(collectionHelper().isEmpty(values)))
    		return Collections.emptyList();
    	// Stream.toList gives an unmodifiable list, which is why add copies it into its own
    	// ArrayList.
    	return values.stream().filter(this::isValidValue).toList();
    }

    Boolean isValidValues(List<String> values){
    	return !collectionHelper().isEmpty(getValidValues(values));
    }

    public Map<String, List<String>> filter(){
    	if(Boolean.TRUE.equals(mapHelper().isEmpty(map)))
    		return Collections.emptyMap();
    	// Surviving entries keep their whole stored list, so blank values placed through the
    	// setter are not removed here.
    	List<Entry<String, List<String>>> entries = map.entrySet().stream().filter(entry -> isValidName(entry.getKey()) && isValidValues(entry.getValue())).toList();
    	if(entries.isEmpty())
    		return Collections.emptyMap();
    	// A LinkedHashMap keeps the backing map's iteration order; this local name hides the
    	// field.
    	Map<String, List<String>> map = new LinkedHashMap<>();
    	for(Entry<String, List<String>> entry : entries)
    		map.put(entry.getKey(), entry.getValue());
    	return map;
    }

    Map<String,List<String>> map() {
    	if(map == null)
    		map = new LinkedHashMap<>();
    	return map;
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

    MapHelper mapHelper() {
    	if(mapHelper == null)
    		mapHelper = new MapHelper();
    	return mapHelper;
    }

}
