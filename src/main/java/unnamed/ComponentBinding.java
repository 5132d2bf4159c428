/*
 * Final ComponentSession subclass that only forwards a service context and component name to its
 * parent constructor.
 */
package unnamed;

import android.content.ComponentName;

public final class ComponentBinding extends ComponentSession {
    public ComponentBinding(ServiceContext context, ComponentName name) {
        super(context, name);
    }
}
