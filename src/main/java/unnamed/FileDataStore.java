/*
 * Keeps a data store's map in memory and mirrors it to one file, named by the given string, inside
 * the given directory. When the file does not exist, the constructor creates it and writes an
 * empty map to it; otherwise it loads the serialized map from the file. persist() rewrites the
 * whole file from the current map.
 */
package unnamed;

import com.google.api.client.util.IOUtils;
import com.google.api.client.util.Maps;
import com.google.api.client.util.store.DataStoreFactory;
import com.google.api.client.util.store.FileDataStoreFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;

public final class FileDataStore extends AbstractMemoryDataStore {
    public final File file;

    public FileDataStore(FileDataStoreFactory fileDataStoreFactory, File file, String str) {
        super(fileDataStoreFactory, str);
        try {
            this.file = new File(file, str);
            // A symbolic link at the store path is rejected before any read or write takes place.
            if (IOUtils.isSymbolicLink(this.file)) {
                // Always throws.
                ErrorHelpers.fail("unable to use a symbolic link: " + this.file);
                throw null;
            }
            if (this.file.createNewFile()) {
                this.map = Maps.newHashMap();
                persist();
            } else {
                this.map = (HashMap) IOUtils.deserialize(new FileInputStream(this.file));
            }
        } catch (Throwable thrown) {
            // Checked I/O and deserialization failures leave the constructor unchanged, without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void persist() {
        try {
            IOUtils.serialize(this.map, new FileOutputStream(this.file));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final DataStoreFactory getDataStoreFactory() {
        return (FileDataStoreFactory) super.getDataStoreFactory();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
