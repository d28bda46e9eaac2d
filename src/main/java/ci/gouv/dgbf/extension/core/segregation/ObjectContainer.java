/*
 * Declares a generic get/set pair exposing one held object of type T.
 */
package ci.gouv.dgbf.extension.core.segregation;

public interface ObjectContainer<T> {
    
    T getObject();
    
    void setObject(T object);
    
}
