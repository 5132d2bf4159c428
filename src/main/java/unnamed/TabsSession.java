/*
 * Adds nothing to ComponentSession; the service and component name go straight to its constructor.
 */
package unnamed;

import android.content.ComponentName;

/**
 * The custom-tabs client handed to the tab manager; see {@link ComponentSession}.
 */
public class TabsSession extends ComponentSession {
    public TabsSession(ServiceContext service, ComponentName componentName) {
        super(service, componentName);
    }
}
