/*
 * Declares a generic get/set pair exposing one identifiable value of type T.
 */
package ci.gouv.dgbf.extension.core.segregation;

public interface IdentifiableContainer<T> {
    
    /**
     * To get identifiable
     */
    T getIdentifiable();
    
    void setIdentifiable(T identifiable);
    
}
