package ci.gouv.dgbf.extension.core.segregation;

/**
 * Represents a namable which has name of data type String
 *
 */
public interface NamableByString extends Namable<String> {
    
}
