package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

@ApplicationScoped
public class StringHelper {

    public boolean isBlank(String string) {
        return Core.isStringBlank(string);
    }

    /* Joins the strings with the separator, each one mapped first when a mapper is given */
    public String concatenate(List<String> strings, String separator, Function<String, String> mapper) {
        // A null or empty list gives an empty string without touching the separator.
        if(Core.isCollectionEmpty(strings))
            return "";
        // With a null mapper each string is joined as is: [a, b] with ", " gives "a, b".
        return strings.stream().map(Core.getOrDefaultIfNull(mapper, Function.identity())).collect(Collectors.joining(separator));
    }
}
