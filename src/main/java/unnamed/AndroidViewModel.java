/*
 * Keeps the Application given at construction in a public final field. Subclasses need that
 * one-argument constructor public, because the factory looks it up with getConstructor.
 */
package unnamed;

import android.app.Application;

/**
 * A view model that needs the Application; factories build it through its (Application)
 * constructor.
 */
public class AndroidViewModel extends FactoryViewModel {
    public final Application application;

    public AndroidViewModel(Application application) {
        this.application = application;
    }
}
