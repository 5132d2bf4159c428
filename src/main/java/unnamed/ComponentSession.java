/*
 * Immutable holder pairing a ServiceContext with a ComponentName; the constructor sets both final
 * fields once and checks neither for null.
 */
package unnamed;

import android.content.ComponentName;

/**
 * A connection to a bound custom-tabs service: its interface and its component.
 */
public class ComponentSession {
    public final ServiceContext service;
    public final ComponentName componentName;

    public ComponentSession(ServiceContext service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
