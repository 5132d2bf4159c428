/*
 * Builds a fixed collection of exception handlers once, at class load, holding one
 * PlatformExceptionHandler.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class ProviderRegistry {

    public static final Collection PROVIDERS;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new ExceptionHandler[]{new PlatformExceptionHandler()}).iterator();
        } catch (Throwable e) {
            ServiceConfigurationError serviceConfigurationError = new ServiceConfigurationError(e.getMessage(), e);
            throw serviceConfigurationError;
        }
        // The iterator is wrapped in sequence types and copied into a list by
        // SequenceUtils.toList.
        PROVIDERS = (Collection) SequenceUtils.toList(new OnceSequence(new IteratorSequence(iterator, (byte) 2)));
    }
}
