/*
 * Collects text messages, usually validation errors, in a lazily created list, and joins them into
 * one string. Each addIf method tests one condition through a small predicate and appends its
 * message only when the condition holds, returning whether it did. The helper objects are built on
 * first use, so predicates work even when the fields were never set. stringify joins the collected
 * messages, with a line break by default.
 */
package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.Dependent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Dependent @Getter @Accessors(fluent = true)
public class StringList {

	/**
	 * May stay null until the first non-empty add, so getList can return null while list() never
	 * does.
	 */
	@Setter List<String> list;

	CollectionHelper collectionHelper;
	StringHelper stringHelper;
	ArrayHelper arrayHelper;
	EmailHelper emailHelper;

	public boolean isListEmpty() {
		return list == null || list.isEmpty();
	}

	public List<String> getList() {
		return list;
	}
	
	/**
	 * Creates the backing list on first need. Every add goes through here, so callers of getList
	 * see null only when nothing was ever added.
	 */
	List<String> list() {
		if(list == null)
			list = new ArrayList<>();
		return list;
	}
	
	/**
	 * Null or empty input is turned into an empty list and ignored, which leaves a null list
	 * unallocated. Otherwise all elements, including null elements, are copied in order.
	 */
	public StringList add(List<String> strings) {
		strings = process(strings);
		if(collectionHelper().isEmpty(strings))
			return this;
		list().addAll(strings);
		return this;
	}
	
	public StringList add(String...strings) {
		return add(process(strings));
	}
	
	/**
	 * A null flag counts as false. The message is added only for true, and the return value tells
	 * the caller whether it was added.
	 */
	public boolean addIfTrue(Boolean value,String message) {
		if(isTrue(value)) {
			add(message);
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}
	
	public boolean addIfBlank(String value,String message) {
		return addIfTrue(isBlank(value), message);
	}
	
	public boolean addIfCollectionEmpty(Collection<?> collection,String message) {
		return addIfTrue(isCollectionEmpty(collection), message);
	}
	
	public boolean addIfNotBlank(String value,String message) {
		return addIfTrue(isNotBlank(value), message);
	}
	
	public boolean addIfNull(Object value,String message) {
		return addIfTrue(isNull(value), message);
	}
	
	public boolean addIfNotNull(Object value,String message) {
		return addIfTrue(isNotNull(value), message);
	}

	public boolean addIfEmailAddressNotWellFormatted(String value,String message) {
		return addIfTrue(!isEmailAddressWellFormatted(value), message);
	}
	
	public boolean addIfPrimitivesBytesArrayEmpty(byte[] array,String message) {
		return addIfTrue(isPrimitivesBytesArrayEmpty(array), message);
	}
	
	public boolean addIfPatternMatchs(String value,Pattern pattern,String message) {
		return addIfPatternMatchs(value,pattern,message,Boolean.FALSE);
	}
	
	/**
	 * With negate true the match result is inverted. A null value or pattern still yields false,
	 * so no message is added in either direction.
	 */
	private boolean addIfPatternMatchs(String value,Pattern pattern,String message,Boolean negate) {
		return addIfTrue(isPatternMatchs(value,pattern,negate), message);
	}
	
	public boolean addIfPatternDoesNotMatch(String value,Pattern pattern,String message) {
		return addIfPatternMatchs(value,pattern,message,Boolean.TRUE);
	}
	
	public boolean addIfGreaterThan(long value1,long value2,String message) {
		return addIfTrue(isGreaterThan(value1, value2), message);
	}
	
	public boolean addIfLowerThan(long value1,long value2,String message) {
		return addIfTrue(isLowerThan(value1, value2), message);
	}
	
	/**
	 * Runs the action and turns any thrown Exception into an entry holding its message. A null
	 * message is stored as a null element. Errors that are not Exceptions still propagate.
	 */
	public boolean addIfException(Runnable runnable) {
		try {
			runnable.run();
			return Boolean.FALSE;
		}catch (Exception e) {
			e.printStackTrace();
			add(e.getMessage());
			return Boolean.TRUE;	
		}
	}
	
	boolean isTrue(Boolean value) {
		return Boolean.TRUE.equals(value);
	}
	
	boolean isNull(Object object) {
		return Objects.isNull(object);
	}
	
	boolean isNotNull(Object object) {
		return Objects.nonNull(object);
	}
	
	boolean isBlank(String string) {
		return stringHelper().isBlank(string);
	}
	
	boolean isCollectionEmpty(Collection<?> collection) {
		return collectionHelper().isEmpty(collection);
	}
	
	boolean isNotBlank(String string) {
		return !isBlank(string);
	}
	
	boolean isEmailAddressWellFormatted(String value) {
		return emailHelper().isAddressWellFormatted(value);
	}
	
	boolean isPrimitivesBytesArrayEmpty(byte[] array) {
		return arrayHelper().isEmpty(array);
	}
	
	/**
	 * The pattern must match the whole value. For example, pattern "\d+" matches "42" but not
	 * "a42", and negation turns that into false and true.
	 */
	boolean isPatternMatchs(String value,Pattern pattern,Boolean negate) {
		if(value == null || pattern == null)
			return Boolean.FALSE;
		Boolean result = pattern.matcher(value).matches();
		if(Boolean.TRUE.equals(negate))
			result = !result;
		return result;
	}
	
	boolean isGreaterThan(long value1,long value2) {
		return value1 > value2;
	}
	
	boolean isLowerThan(long value1,long value2) {
		return value1 < value2;
	}
	
	/**
	 * Both overloads turn null or empty input into an immutable empty list, so later code never
	 * has to check for null.
	 */
	List<String> process(List<String> strings){
		return strings == null || strings.isEmpty() ? Collections.emptyList() : strings;
	}
	
	List<String> process(String...strings){
		return strings == null || strings.length == 0 ? Collections.emptyList() : process(Arrays.asList(strings));
	}
	
	public String stringify(String separator) {
		return stringify(list, separator);
	}
	
	public String stringify() {
		return stringify(null);
	}
	
	static final String NEW_LINE = "\r\n";
	
	/**
	 * A null list gives "" and a null separator falls back to CRLF. For example, ["a","b"] with
	 * separator ", " gives "a, b", and with no separator it gives "a\r\nb".
	 */
	public static String stringify(List<String> strings,String separator) {
		if(strings == null)
			return "";
		if(separator == null)
			separator = NEW_LINE;
		return strings.stream().collect(Collectors.joining(separator));
	}
	
	CollectionHelper collectionHelper() {
		if(collectionHelper == null)
			collectionHelper = new CollectionHelper();
		return collectionHelper;
	}
	
	StringHelper stringHelper() {
		if(stringHelper == null)
			stringHelper = new StringHelper();
		return stringHelper;
	}
	
	ArrayHelper arrayHelper() {
		if(arrayHelper == null)
			arrayHelper = new ArrayHelper();
		return arrayHelper;
	}
	
	EmailHelper emailHelper() {
		if(emailHelper == null)
			emailHelper = new EmailHelper();
		return emailHelper;
	}

}
