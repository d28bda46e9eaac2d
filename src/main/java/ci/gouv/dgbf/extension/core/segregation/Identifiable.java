package ci.gouv.dgbf.extension.core.segregation;

/**
 * Represents an object which has a generic identifier
 *
 * @param <T> the type of the identifier
 */
public interface Identifiable<T> {
    
    T getIdentifier();
    
    void setIdentifier(T identifier);
    
}
