/*
 * Holds only a static logger named after the class; the private constructor keeps it from being
 * instantiated.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * The lookup of service providers through the context class loader. Only its logger is used:
 * ContextClassLoaderAction reports there when the context class loader can't be read.
 */
public final class ProviderFinder {
    public static final Logger logger = Logger.getLogger(ProviderFinder.class.getName());

    private ProviderFinder() {
    }
}
