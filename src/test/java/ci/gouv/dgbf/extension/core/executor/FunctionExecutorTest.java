/*
 * Checks FunctionExecutor, which runs a named supplier for a given owner and returns its result. A
 * failure is rethrown wrapped in FunctionExecutionRuntimeException, and the original exception is
 * also kept on the executor. A blank name is refused at construction.
 */
package ci.gouv.dgbf.extension.core.executor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class FunctionExecutorTest {

    @Test
    void execute() {
        assertEquals(3, new FunctionExecutor<>(this, "somme", () -> 1 + 2).execute());
    }

    @Test
    void failingFunction() {
        IllegalStateException cause = new IllegalStateException("échec");
        FunctionExecutor<Integer> executor = new FunctionExecutor<>(this, "division", () -> {
            throw cause;
        });
        // The original exception becomes the wrapper's cause and stays readable through
        // getException after the call.
        assertSame(cause, assertThrows(FunctionExecutionRuntimeException.class, executor::execute).getCause());
        assertSame(cause, executor.getException());
    }

    @Test
    void nameIsRequired() {
        // The whitespace-only name fails in the constructor, before any execution.
        assertEquals("Le nom de la fonction est obligatoire", assertThrows(IllegalArgumentException.class,
                () -> new FunctionExecutor<>(this, " ", () -> 1)).getMessage());
    }
}
