package ci.gouv.dgbf.extension.core.segregation;

import java.util.UUID;

/**
 * Represents an object which has generatable identifier
 *
 */
public interface GeneratableIdentifier {
    
    void setIdentifier(String identifier);
    
    /**
     * Sets a random UUID as identifier
     */
    default GeneratableIdentifier generateIdentifier(){
        setIdentifier(UUID.randomUUID().toString());
        return this;
    }
}
