package ci.gouv.dgbf.extension.core.segregation;

/**
 * Represents an object which has code of data type String
 *
 */
public interface CodableByString extends Codable<String> {
    
}
