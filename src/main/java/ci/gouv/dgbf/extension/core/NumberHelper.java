/*
 * Injectable wrapper that formats a number by delegating to Core.formatNumber.
 */
package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class NumberHelper {

    public String format(Number number) {
        return Core.formatNumber(number);
    }
}
