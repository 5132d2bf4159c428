/*
 * Immutable holder of the three dependencies the asset pack scan needs; it only stores them, and
 * the code that runs the scan reads the fields.
 */
package unnamed;

import javax.inject.Provider;

/**
 * The scan of installed asset packs: where they are, the executor of its listeners and the
 * provider of the completion listener the versions are submitted to.
 */
public final class PackTask {
    public final ExecutorProvider executorProvider;
    public final Provider completionProvider;
    public final PackStorage packStorage;

    public PackTask(ExecutorProvider executorProvider, Provider completionProvider, PackStorage packStorage) {
        this.executorProvider = executorProvider;
        this.completionProvider = completionProvider;
        this.packStorage = packStorage;
    }
}
