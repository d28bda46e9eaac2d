package ci.gouv.dgbf.extension.core.segregation;

/**
 * Represents an object which has identifier of data type String
 *
 */
public interface IdentifiableByString extends Identifiable<String> {
    
}
