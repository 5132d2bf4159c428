package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

/**
 * Creates view models whose constructor takes an {@link Application}.
 */
public final class rr3 extends tr3 {
    public static rr3 c;
    // Key under which the creation extras carry the Application
    public static final BaseViewListener d = new BaseViewListener((byte) 14);
    public final Application b;

    public rr3(Application b) {
        this.b = b;
    }

    /**
     * Works only when an Application was given at construction. Otherwise it reports misuse and
     * returns null.
     */
    @Override
    public final pr3 a(Class modelClass) {
        Application application = this.b;
        if (application != null) {
            return d(modelClass, application);
        }
        ErrorLogger.reportMisuse("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        return null;
    }

    @Override
    public final pr3 b(Class modelClass, yz1 extras) {
        // An Application given at construction takes precedence over the one in extras.
        if (b != null) {
            return a(modelClass);
        }
        BaseViewListener applicationKey = rr3.d;
        Application application = (Application) extras.a.get(applicationKey);
        if (application != null) {
            return d(modelClass, application);
        }
        // Classes that are not zb subclasses need no Application and go to the plain path.
        if (!zb.class.isAssignableFrom(modelClass)) {
            return yb1.j(modelClass);
        }
        ErrorLogger.reportMissingArgument("CreationExtras must have an application by `APPLICATION_KEY`");
        return null;
    }

    /**
     * A zb subclass needs a public constructor taking exactly one Application. Any reflective
     * failure, including an exception thrown inside that constructor, is reported and returns
     * null.
     */
    public final pr3 d(Class modelClass, Application application) {
        if (zb.class.isAssignableFrom(modelClass)) {
            pr3 viewModel;
            try {
                viewModel = (pr3) modelClass.getConstructor(Application.class).newInstance(application);
            } catch (NoSuchMethodException e) {
                ErrorLogger.reportInstantiationFailure("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (IllegalAccessException e) {
                ErrorLogger.reportInstantiationFailure("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (InstantiationException e) {
                ErrorLogger.reportInstantiationFailure("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (InvocationTargetException e) {
                ErrorLogger.reportInstantiationFailure("Cannot create an instance of ", modelClass, e);
                return null;
            }
            return viewModel;
        }
        return yb1.j(modelClass);
    }
}
