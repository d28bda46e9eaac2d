/*
 * Application-scoped CDI helper for collections: emptiness is delegated to Core, and a null
 * collection has size 0.
 */
package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.Collection;

@ApplicationScoped
public class CollectionHelper {

    public boolean isEmpty(Collection<?> collection) {
        return Core.isCollectionEmpty(collection);
    }

    public int getSize(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
