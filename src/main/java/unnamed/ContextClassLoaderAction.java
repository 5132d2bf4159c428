/*
 * Privileged action whose kind byte picks the work. Kinds 0 through 4 return the current thread's
 * context class loader, or null when reading it throws a SecurityException. Kinds 0 and 1 also log
 * that failure as a warning, through FactoryFinder's or ProviderFinder's logger respectively. Any
 * other kind returns the value of a system property, or null when it is unset.
 */
package unnamed;

import java.security.PrivilegedAction;
import java.util.logging.Level;

public final class ContextClassLoaderAction implements PrivilegedAction {
    public final byte kind;

    public ContextClassLoaderAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 0: {
                Object object = null;
                try {
                    object = Thread.currentThread().getContextClassLoader();
                } catch (SecurityException securityException) {
                    FactoryFinder.logger.log(Level.WARNING, "Unable to get context classloader instance.", securityException);
                }
                // Null is returned after logging, so callers must handle a missing loader.
                return object;
            }
            case 1: {
                Object object = null;
                try {
                    object = Thread.currentThread().getContextClassLoader();
                } catch (SecurityException securityException) {
                    ProviderFinder.logger.log(Level.WARNING, "Unable to get context classloader instance.", securityException);
                }
                return object;
            }
            case 2: {
                ClassLoader classLoader = null;
                try {
                    classLoader = Thread.currentThread().getContextClassLoader();
                } catch (SecurityException securityException) {}
                return classLoader;
            }
            case 3: {
                ClassLoader classLoader = null;
                try {
                    classLoader = Thread.currentThread().getContextClassLoader();
                } catch (SecurityException securityException) {}
                return classLoader;
            }
            case 4: {
                ClassLoader classLoader = null;
                try {
                    classLoader = Thread.currentThread().getContextClassLoader();
                } catch (SecurityException securityException) {}
                return classLoader;
            }
        }
        // Reached only for kinds outside 0 to 4; a SecurityException from getProperty here is not
        // caught and propagates to the caller.
        String string = System.getProperty("edu.emory.mathcs.backport.java.util.concurrent.NanoTimerProvider");
        return string;
    }
}
