package ci.gouv.dgbf.extension.core.throwable;

public interface ThrowableMessageGetter {

    /**
     * Gets a readable message from a throwable
     *
     * @param <T> the type of the throwable
     */
    interface Getter<T> {

        /**
         * Implementations may receive null; the connection getter then returns only its prefix.
         */
        String get(T throwable);
    }
}
