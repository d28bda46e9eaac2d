package ci.gouv.dgbf.extension.core.segregation;

/**
 * Represents an object which has generic name
 *
 * @param <T> the type of the name
 */
public interface Namable<T> {
    
    T getName();
    
    void setName(T name);
    
}
