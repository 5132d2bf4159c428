/*
 * Builds, once at class initialization, the dispatcher that runs work on the Android main thread.
 * It reads the fast service loader property, lists a single DispatcherFactory through an
 * iterator-backed sequence and takes the first factory. It then wraps a handler for the main
 * Looper in a MainHandlerDispatcher. If no factory or no main looper is found, StateChecks.fail is
 * called; an exception during static initialization surfaces as ExceptionInInitializerError on
 * first use of the class.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherHolder {
    public static final MainHandlerDispatcher mainDispatcher;

    static {
        int configValue = CoroutinesConfig.configValue;
        Object first = null;
        String property = null;
        try {
            // A SecurityException while reading the property is ignored and leaves property null.
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator iterator;
        try {
            iterator = Arrays.asList(new DispatcherFactory[]{new DispatcherFactory()}).iterator();
        } catch (Throwable e) {
            // Any failure while building the factory list is rethrown as a
            // ServiceConfigurationError that keeps the original cause.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        iterator.getClass();
        IteratorSequence iteratorSequence = new IteratorSequence(iterator, (byte) 2);
        Iterator factories = ((Iterable) SequenceUtils.toIterable(new SequenceAdapter(iteratorSequence))).iterator();
        // takes the first factory; the remaining ones are only null-checked
        if (factories.hasNext()) {
            first = factories.next();
            if (factories.hasNext()) {
                ((DispatcherFactory) first).getClass();
                do {
                    ((DispatcherFactory) factories.next()).getClass();
                } while (factories.hasNext());
            }
        }
        if (first != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                mainDispatcher = new MainHandlerDispatcher(HandlerFactory.fromLooper(mainLooper));
            } else {
                StateChecks.fail("The main looper is not available");
                // throw null marks the branch as not completing normally; if fail returned, a
                // NullPointerException would be thrown here.
                throw null;
            }
        } else {
            StateChecks.fail("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
            throw null;
        }
    }
}
