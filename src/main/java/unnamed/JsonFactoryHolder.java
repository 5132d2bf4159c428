/*
 * Keeps one AndroidJsonFactory, created when this class first loads, for shared use.
 */
package unnamed;

import com.google.api.client.extensions.android.json.AndroidJsonFactory;

public abstract class JsonFactoryHolder {

    public static final AndroidJsonFactory JSON_FACTORY = new AndroidJsonFactory();

}
