package ci.gouv.dgbf.extension.core.segregation;

/**
 * Represents a messagable which has message of data type String
 *
 */
public interface MessagableByString extends Messagable<String> {
    
}
