/*
 * Walks an object array with a cursor and hands out elements one at a time, either typed or
 * formatted as display text. getNext first reads the element at the cursor without moving it, and
 * uses the requested class and the value's actual type to choose a path. The chosen getNextAs
 * variant then reads that same element again and advances the cursor by one. The cursor is the
 * only mutable state, so calls must follow the array order. Number, date and time formatting is
 * passed to the supplied helpers.
 */
package ci.gouv.dgbf.extension.core;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ArrayContainer {

    private Object[] array;
    /**
     * Position of the next element to read; starts at 0 and only ever moves forward.
     */
    private int index;

    private ArrayHelper arrayHelper;
    private NumberHelper numberHelper;
    private TimeHelper timeHelper;

    public ArrayContainer(Object[] array, ArrayHelper arrayHelper, NumberHelper numberHelper, TimeHelper timeHelper) {
        this.array = array;
        this.arrayHelper = arrayHelper;
        this.numberHelper = numberHelper;
        this.timeHelper = timeHelper;
    }

    public Object getNext(Class<?> clazz){
        // Peek only: the index is not moved here, so the branch below reads this same element
        // again.
        var value = arrayHelper.getElementAs(clazz,array,index);
        // A null element is skipped by advancing the cursor, so the next call moves on to the
        // following element.
        if(value == null) {
            index++;
            return null;
        }

        // String requests accept several value types and turn them into text through
        // getNextWhenString.
        if(String.class.equals(clazz)){
            return getNextWhenString(value);
        }
        else if(Integer.class.equals(clazz) && value instanceof Integer)
            return getNextAsInteger();
        else if(int.class.equals(clazz) && value instanceof Integer)
            return getNextAsInteger();
        else if(Long.class.equals(clazz) && value instanceof Long)
            return getNextAsLong();
        else if (Boolean.class.equals(clazz) && value instanceof Boolean)
            return getNextAsBoolean();
        else if (clazz.isEnum() && value instanceof Enum)
            return getNextAs(clazz);
        else if(byte[].class.equals(clazz) && value instanceof byte[])
            return getNextAsPrimitiveBytesArray();
        else {
            // Unsupported pairings, such as asking for Long when the value is an Integer, are
            // logged and return null without moving the cursor.
            Logger.getLogger(getClass().getName()).log(Level.SEVERE,"Obtention de {0} en {1} pas implémentée",new Object[]{value,clazz});
        }

        return null;
    }

    /**
     * Chooses the formatter from the value's runtime type: for example, an Integer goes through
     * numberHelper.format and a Boolean true becomes Oui. A type not listed returns null and
     * leaves the cursor unchanged.
     */
    String getNextWhenString(Object value){
        if(value instanceof String)
            return getNextAsString();
        else if(value instanceof Integer)
            return getNextAsIntegerFormatted();
        else if(value instanceof Long)
            return getNextAsLongFormatted();
        else if(value instanceof LocalDate)
            return getNextAsLocalDateFormatted();
        else if(value instanceof LocalDateTime)
            return getNextAsLocalDateTimeFormatted();
        else if (value instanceof Boolean)
            return getNextAsBooleanFormatted();
        else if (value instanceof Enum)
            return getNextAs(Enum.class).toString();

        return null;
    }

    public <E> E getNextAs(Class<E> clazz){
        // Post-increment: the element at the current index is read, then the cursor moves on by
        // one.
        return arrayHelper.getElementAs(clazz,array,index++);
    }

    public String getNextAsString(){
        return getNextAs(String.class);
    }

    public Integer getNextAsInteger(){
        return getNextAs(Integer.class);
    }

    public String getNextAsIntegerFormatted(){
        return numberHelper.format(getNextAsInteger());
    }

    public Long getNextAsLong(){
        return getNextAs(Long.class);
    }

    public String getNextAsLongFormatted(){
        return numberHelper.format(getNextAsLong());
    }

    public LocalDate getNextAsLocalDate(){
        return getNextAs(LocalDate.class);
    }

    public String getNextAsLocalDateFormatted(){
        return timeHelper.format(getNextAsLocalDate());
    }

    public LocalDateTime getNextAsLocalDateTime(){
        return getNextAs(LocalDateTime.class);
    }

    public String getNextAsLocalDateTimeFormatted(){
        return timeHelper.format(getNextAsLocalDateTime());
    }

    public Boolean getNextAsBoolean(){
        // Requests the primitive boolean class; the result is returned boxed as Boolean.
        return getNextAs(boolean.class);
    }

    public String getNextAsBooleanFormatted(){
        var value = getNextAsBoolean();
        // An absent value gives Néant; otherwise true gives Oui and false gives Non.
        if(value == null)
            return "Néant";
        return value ? "Oui" : "Non";
    }

    public byte[] getNextAsPrimitiveBytesArray(){
        return getNextAs(byte[].class);
    }

    /**
     * Exposes the backing array itself, not a copy.
     */
    public Object[] getArray() {
        return array;
    }

    public int getIndex() {
        return index;
    }
}
