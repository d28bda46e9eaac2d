/*
 * Runs a supplied callable each time execute is called, through hook methods that subclasses can
 * override. After a successful call, the result goes to listenAfterCall and is then logged at
 * FINER through a logger named after the container's class. Any exception from the call or from
 * the hook is stored in the exception field and passed to handleException, which by default wraps
 * it in FunctionExecutionRuntimeException.
 */
package ci.gouv.dgbf.extension.core.executor;

import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import lombok.Getter;

/**
 * A function executor used to execute a function
 *
 * @param <T> the type of the function result
 */
public class FunctionExecutor<T>{
    
    protected String name;
    protected Object container;
    protected Callable<T> function;
    @Getter
    protected Exception exception;

    /**
     * Creates a function executor with container, name and function specified
     */
    public FunctionExecutor(Object container, String name ,Callable<T> function) {
        // The container, name and function are all checked here, so logging and execution can rely
        // on them being present.
        if(container == null)
            throw new IllegalArgumentException("Le conteneur de la fonction est obligatoire");
        if(name == null || name.isBlank())
            throw new IllegalArgumentException("Le nom de la fonction est obligatoire");
        if(function == null)
            throw new IllegalArgumentException("La fonction est obligatoire");
        this.container = container;
        this.name = name;
        this.function = function;
    }
    
    /**
     * Executes the function
     */
    public T execute(){
        T result;
        try {
            result = function.call();
            // An exception thrown by this hook is caught like a failure of the function, so that
            // result is neither logged nor returned.
            listenAfterCall(result);    
        } catch (Exception exception) {
            this.exception = exception;
            // An override of handleException may return a fallback value instead of throwing, and
            // that value is returned without being logged.
            return handleException(exception);
        }
        logResult(result);
        return result;
    }
    
    protected void listenAfterCall(T result){
        
    }
    
    protected T handleException(Exception exception){
        throw new FunctionExecutionRuntimeException(exception);
    }
        
    protected void logResult(T result){
        getLogger().log(Level.FINER,"Fonction exécutée. nom={0}, résultat={1}",new Object[]{name,getResultAsLogString(result)});
    }
    
    protected Logger getLogger(){
        return Logger.getLogger(container.getClass().getName());
    }
    
    protected String getResultAsLogString(T result){
        return String.valueOf(result);
    }

}
