package ci.gouv.dgbf.extension.core.segregation;

/**
 * Represents an object which has message
 *
 * @param <T> the type of the message
 */
public interface Messagable<T> {
    
    T getMessage();
    
    void setMessage(T message);
    
}
