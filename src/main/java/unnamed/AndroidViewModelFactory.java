/*
 * Both creation paths end in d, which calls a public (Application) constructor by reflection for
 * AndroidViewModel subclasses and hands every other class to the plain instantiator. The
 * Application comes from the constructor if one was given, and otherwise from the creation extras
 * under key d. Failures are reported through ErrorLogger and return null rather than throwing.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

/**
 * Creates view models whose constructor takes an {@link Application}.
 */
public final class AndroidViewModelFactory extends NewInstanceFactory {
    public static AndroidViewModelFactory c;
    // Key under which the creation extras carry the Application
    public static final BaseViewListener d = new BaseViewListener((byte) 14);
    public final Application b;

    public AndroidViewModelFactory(Application b) {
        this.b = b;
    }

    /**
     * Works only when an Application was given at construction. Otherwise it reports misuse and
     * returns null.
     */
    @Override
    public final FactoryViewModel a(Class modelClass) {
        Application application = this.b;
        if (application != null) {
            // Uses the stored Application, so a factory built with one never reads creation
            // extras.
            return d(modelClass, application);
        }
        ErrorLogger.reportMisuse("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        return null;
    }

    @Override
    public final FactoryViewModel b(Class modelClass, CreationExtras extras) {
        // An Application given at construction takes precedence over the one in extras.
        if (b != null) {
            return a(modelClass);
        }
        BaseViewListener applicationKey = AndroidViewModelFactory.d;
        // A missing entry gives null, which falls through to the checks below.
        Application application = (Application) extras.a.get(applicationKey);
        if (application != null) {
            return d(modelClass, application);
        }
        // Classes that are not AndroidViewModel subclasses need no Application and go to the plain path.
        if (!AndroidViewModel.class.isAssignableFrom(modelClass)) {
            return ViewModelInstantiator.j(modelClass);
        }
        ErrorLogger.reportMissingArgument("CreationExtras must have an application by `APPLICATION_KEY`");
        return null;
    }

    /**
     * An AndroidViewModel subclass needs a public constructor taking exactly one Application. Any reflective
     * failure, including an exception thrown inside that constructor, is reported and returns
     * null.
     */
    public final FactoryViewModel d(Class modelClass, Application application) {
        // Classes that are not subclasses skip reflection and go to the plain instantiator, the
        // same as in b.
        if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
            FactoryViewModel viewModel;
            try {
                // getConstructor finds only public constructors, so a package-private or protected
                // (Application) constructor ends in NoSuchMethodException.
                viewModel = (FactoryViewModel) modelClass.getConstructor(Application.class).newInstance(application);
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
        return ViewModelInstantiator.j(modelClass);
    }
}
