package ci.gouv.dgbf.extension.core.segregation;

/**
 * Represents an object which has a generic code
 *
 * @param <T> the type of the code
 */
public interface Codable<T> {
    
    /**
     *
     * @return code
     */
    T getCode();
    
    void setCode(T code);
    
}
