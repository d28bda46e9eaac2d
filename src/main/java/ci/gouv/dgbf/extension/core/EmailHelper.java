package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.regex.Pattern;

@ApplicationScoped
public class EmailHelper {

    /* Shaped like abc@mail.com : a local part, an @, then a domain with at least one dot */
    private static final Pattern ADDRESS_PATTERN = Pattern.compile("[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}");

    /**
     * Null is rejected before matching, and matches() needs the whole address to fit the pattern,
     * so "abc@mail" fails.
     */
    public boolean isAddressWellFormatted(String address) {
        return address != null && ADDRESS_PATTERN.matcher(address).matches();
    }
}
