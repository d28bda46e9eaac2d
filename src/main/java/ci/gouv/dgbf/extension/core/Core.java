/*
 * Static helpers for null-tolerant checks on strings, arrays and collections, conversions from
 * lists to insertion-ordered sets, French number and month formatting, and field access through
 * Apache Commons Lang FieldUtils. The number format and the month data are built on first use and
 * cached in static fields, so later calls reuse the same instances. Reflection failures are
 * rethrown as CoreRuntimeException. Human readable class names come from a static NAME or
 * PLURAL_NAME field when the class has one, and from the simple class name otherwise.
 */
package ci.gouv.dgbf.extension.core;

import java.lang.reflect.Field;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Stream;

import org.apache.commons.lang3.reflect.FieldUtils;

public class Core {

    /**
     * Caches filled on first use by getDecimalFormat, getDateFormatSymbols and getMontshNames.
     */
    static DecimalFormat decimalFormat;
    static DateFormatSymbols dateFormatSymbols;
    static Set<String> monthsNames;

    private Core(){

    }

    /**
     * The caller evaluates both values before the call, so neither branch is lazy.
     */
    public static <T> T getByCondition(boolean condition,T valueWhenTrue,T valueWhenFalse){
        if(condition)
            return valueWhenTrue;
        return valueWhenFalse;
    }

    public static boolean isStringBlank(String string){
        return string == null || string.isBlank();
    }

    public static String getOrNullifyIfStringBlank(String string){
        return isStringBlank(string) ? null : string;
    }

    public static int getArrayLength(Object[] array) {
        // A null array is replaced by Constant.EMPTY_OBJECT_ARRAY before the length is read.
        return Optional.ofNullable(array).orElse(Constant.EMPTY_OBJECT_ARRAY).length;
    }

    public static String formatStringIfAllNotNull(String format,Object...args) {
        // Gives null when there are no arguments or any argument is null, so ("%s/%s", "a", null)
        // returns null instead of "a/null".
        if(getArrayLength(args) == 0 || isAtLeastOneNull(args))
            return null;
        return String.format(format, args);
    }

    public static boolean isCollectionEmpty(Collection<?> collection){
        return collection == null || collection.isEmpty();
    }

    public static <T> boolean isArrayEmpty(T...array){
        return array == null || array.length == 0;
    }

    public static <T> Set<T> getSet(List<T> list){
        // Null gives the immutable empty set. Otherwise duplicates are dropped and first-seen
        // order is kept, so [b, a, b] becomes [b, a].
        return list == null ? Collections.emptySet() : new LinkedHashSet<T>(list);
    }

    public static <T> Set<T> getLinkedHashSet(Set<T> set){
        if(set == null)
            return new LinkedHashSet<T>();
        // An existing LinkedHashSet is returned as is, so changes made through the result affect
        // the caller's set; any other set is copied.
        if(set instanceof LinkedHashSet)
            return set;
        return new LinkedHashSet<>(set);
    }

    public static String formatNumber(Number number){
        if(number == null)
            return "";
        // For example, 1234567.5 is written as 1 234 567,5, with the French comma as decimal mark.
        return getDecimalFormat().format(number);
    }

    private static DecimalFormat getDecimalFormat() {
        if(decimalFormat == null) {
            decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.FRENCH);
            DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
            // Replaces the locale's grouping character with an ordinary space.
            decimalFormatSymbols.setGroupingSeparator(' ');
            decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        }

        return decimalFormat;
    }

    /* MONTHS */

    public static String getMonthName(int index){
        // Zero based: 0 is the first month and 11 the last; any other index is rejected.
        if(index < 0 || index > 11)
            throw new IllegalArgumentException(String.format("L'index(%s) doit être compris entre 0 et 11.",index));
        return getDateFormatSymbols().getMonths()[index];
    }

    public static Set<String> getMontshNames(){
        if(monthsNames == null){
            // The month array is cut to its first twelve entries, and the linked set keeps them in
            // calendar order.
            monthsNames = new LinkedHashSet<>(Arrays.stream(getDateFormatSymbols().getMonths(),0,12).toList());
        }
        return monthsNames;
    }

    private static DateFormatSymbols getDateFormatSymbols(){
        if(dateFormatSymbols == null)
            dateFormatSymbols = new DateFormatSymbols(Locale.FRENCH);
        return dateFormatSymbols;
    }

    public static int getPrimitive(Integer number){
        // Null maps to 0.
        return number == null ? 0 : number;
    }

    public static long getPrimitive(Long number){
        return number == null ? 0L : number;
    }

    public static <T> T getOrDefaultIfNull(T instance,T defaultInstance){
        // Goes through getByCondition, so defaultInstance is returned only when instance is null.
        return getByCondition(instance == null, defaultInstance, instance);
    }

    public static <T> List<T> getListFromArray(T...array){
        if(array == null)
            return Collections.emptyList();
        // Arrays.asList wraps the array: the list has a fixed size and writes go through to the
        // array.
        return Arrays.asList(array);
    }


    public static boolean isAllNull(Object...values){
        // True when no non-null element is found; a null array is first replaced by
        // Constant.EMPTY_OBJECT_ARRAY.
        return Arrays.asList(Optional.ofNullable(values).orElseGet(()->Constant.EMPTY_OBJECT_ARRAY)).stream().filter(Objects::nonNull).findFirst().isEmpty();
    }

    public static boolean isAllStringsBlank(String...values){
        // Counts the entries that isStringBlank does not reject, so null and whitespace-only
        // strings both count as blank.
        return Arrays.asList(Optional.ofNullable(values).orElseGet(()->Constant.EMPTY_STRING_ARRAY)).stream().filter(x -> !isStringBlank(x)).count() == 0;
    }

    public static boolean isAtLeastOneNull(Object...values){
        return Arrays.asList(Optional.ofNullable(values).orElseGet(()->Constant.EMPTY_OBJECT_ARRAY)).stream().filter(x -> x == null).count() > 0;
    }

    public static Field getField(Class<?> aClass, String name){
        // Passing forceAccess true lets non-public fields be found, and superclasses are searched
        // too; null is returned when no such field exists.
        return FieldUtils.getField(aClass, name, true);
    }

    public static Object getFieldValue(Class<?> aClass, String name){
        try {
            // Reads static fields only; checked reflection exceptions are wrapped in
            // CoreRuntimeException.
            return FieldUtils.readStaticField(aClass, name, true);
        }catch (Exception exception){
            throw new CoreRuntimeException(exception);
        }
    }

    public static void setFieldValue(Object object, Field field, Object value){
        // A null target is ignored rather than reported.
        if(object == null)
            return;
        try {
            FieldUtils.writeField(field, object, value, true);
        }catch (Exception exception){
            throw new CoreRuntimeException(exception);
        }
    }

    public static boolean or(Boolean...values) {
        // anyMatch over no values gives false, so an empty call returns false.
        return Stream.of(Optional.ofNullable(values).orElse(Constant.EMPTY_BOOLEAN_ARRAY)).anyMatch(value -> value);
    }

    public static boolean and(Boolean...values) {
        // This guard is needed because allMatch over no elements would return true; here an empty
        // or null argument list gives false.
        if(isArrayEmpty(values))
            return false;
        return Stream.of(Optional.ofNullable(values).orElse(Constant.EMPTY_BOOLEAN_ARRAY)).allMatch(value -> value);
    }

    public static <T> List<String> getStringValuesFromInstances(Collection<T> instances, Function<T,String> stringValueGetter) {
        // A null collection maps to an empty list; otherwise the result follows the collection's
        // iteration order.
        return Optional.ofNullable(instances).orElse(Collections.emptyList()).stream().map(stringValueGetter::apply).toList();
    }

    public static <T> Set<String> getDistinctStringValuesFromInstances(Collection<T> instances, Function<T,String> stringValueGetter) {
        // Same mapping as above, then duplicates are dropped and the first occurrence of each
        // value is kept.
        return Core.getSet(getStringValuesFromInstances(instances, stringValueGetter));
    }

    /* Reads the static field named fieldName when present, otherwise falls back to the simple class name */
    static String getHumanReadableClassName(Class<?> clazz, String fieldName) {
        // getField can find non-public and inherited fields, but getFieldValue then needs that
        // field to be static, and its value is cast to String. A class with a static NAME field
        // returns that field's value; a class without one returns getSimpleName().
        var field = getField(clazz, fieldName);
        if(field == null)
            return clazz.getSimpleName();
        return (String) getFieldValue(clazz, fieldName);
    }

    public static String getHumanReadableClassName(Class<?> clazz) {
        return getHumanReadableClassName(clazz, "NAME");
    }

    public static String getHumanReadableClassPluralName(Class<?> clazz) {
        return getHumanReadableClassName(clazz, "PLURAL_NAME");
    }
}
