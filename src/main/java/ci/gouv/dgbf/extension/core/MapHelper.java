/*
 * Application-scoped helper that treats a null map the same as an empty one.
 */
package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.Map;

@ApplicationScoped
public class MapHelper {

    public boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
