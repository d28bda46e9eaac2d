/*
 * Shared constants: zero-length arrays, the empty string, an unmodifiable empty set and two
 * separator characters, held in a class whose private constructor prevents instances.
 */
package ci.gouv.dgbf.extension.core;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class Constant {

    private Constant(){

    }

    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[]{};
    public static final byte[] PRIMITIVES_BYTES_ARRAY = new byte[]{};
    public static final boolean[] EMPTY_PRIMITIVE_BOOLEAN_ARRAY = new boolean[]{};
    public static final Boolean[] EMPTY_BOOLEAN_ARRAY = new Boolean[]{};
    public static final String[] EMPTY_STRING_ARRAY = new String[]{};
    public static final String[][] EMPTY_STRING_ARRAY_2 = new String[][]{};
    public static final String EMPTY_STRING = "";
    /**
     * The unmodifiable wrapper makes add or remove throw UnsupportedOperationException, so this
     * single shared set always stays empty.
     */
    public static final Set<String> EMPTY_STRINGS_LINKED_HASH_SET = Collections.unmodifiableSet(new LinkedHashSet<String>());
    public static final Character SPACE = ' ';
    public static final Character SLASH = '/';

}
