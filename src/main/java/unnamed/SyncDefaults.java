/*
 * Loading this class runs ModuleLoader.instance.init() once and fixes DEFAULT_INDEX at zero.
 */
package unnamed;

public abstract class SyncDefaults {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        ModuleLoader.instance.init();
    }

}
