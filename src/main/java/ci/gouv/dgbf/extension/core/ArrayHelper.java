/*
 * Null-tolerant checks and lookups over arrays, offered as an application-scoped CDI bean. Empty
 * and size checks treat a null array as empty. Element lookups return null instead of throwing
 * when the index is out of range. Every typed getter funnels into getElement(Class, T[], int),
 * which does the bounds check and logs each successful read at FINER.
 */
package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.logging.Level;
import java.util.logging.Logger;

@ApplicationScoped
public class ArrayHelper {

    private static final Logger LOGGER = Logger.getLogger(ArrayHelper.class.getName());

    public boolean isEmpty(byte[] array) {
        return array == null || array.length == 0;
    }

    public boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public boolean isEmpty(String[] array) {
        return array == null || array.length == 0;
    }

    /**
     * A null type counts as empty even when the array has elements.
     */
    public <T> boolean isEmpty(Class<T> type, T[] array) {
        if (type == null)
            return Boolean.TRUE;
        return array == null || array.length == 0;
    }

    public int getSize(byte[] array) {
        return array == null ? 0 : array.length;
    }

    public <T> int getSize(Class<T> type, T[] array) {
        if (type == null)
            return 0;
        return array == null ? 0 : array.length;
    }

    /**
     * For an array of length 3, index 3 or -1 returns null unlogged, while index 2 logs "2/3" and
     * returns the last element.
     */
    public <T> T getElement(Class<T> type, T[] array, int index){
        if(type == null || array == null || index < 0 || index >= array.length)
            return null;
        LOGGER.log(Level.FINER,"Element de tableau obtenu. index = {0}/{1}",new Object[]{index,array.length});
        return array[index];
    }

    public Object getElement(Object[] array,int index){
        return getElement(Object.class,array,index);
    }

    /**
     * The cast is unchecked and clazz is never consulted, so a wrong type fails only where a
     * caller uses the result, for example a ClassCastException from getElementAsString on a Long
     * element.
     */
    public <T> T getElementAs(Class<T> clazz,Object[] array,int index){
        return (T)getElement(array,index);
    }

    public String getElementAsString(Object[] array,int index){
        return getElementAs(String.class,array,index);
    }

    public Long getElementAsLong(Object[] array,int index){
        return getElementAs(Long.class,array,index);
    }

    public Integer getElementAsInteger(Object[] array,int index){
        return getElementAs(Integer.class,array,index);
    }
}
