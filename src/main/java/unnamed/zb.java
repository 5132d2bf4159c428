package unnamed;

import android.app.Application;

/**
 * A view model that needs the Application; factories build it through its (Application)
 * constructor.
 */
public class zb extends pr3 {
    public final Application application;

    public zb(Application application) {
        this.application = application;
    }
}
