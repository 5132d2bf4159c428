/*
 * Holds only a shared java.util.logging Logger named after this class, and its private constructor
 * stops instances from being made.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * The lookup of XML factory implementations (by system property, then service file, then default). Only
 * its logger is used: ContextClassLoaderAction reports there when the context class loader can't be read.
 */
public final class FactoryFinder {
    /**
     * Using the class name as the logger name lets logging configuration target this logger by
     * that name.
     */
    public static final Logger logger = Logger.getLogger(FactoryFinder.class.getName());

    private FactoryFinder() {
    }
}
