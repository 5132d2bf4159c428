/*
 * Supplies a value on each invoke call, chosen by kind. Kinds 0, 3 and 5 yield null, kinds 7 and
 * 10 return shared INSTANCE objects, and the other numbered kinds create a new set or holder on
 * every call. Any kind outside 0 to 11 builds a window layout backend: it loads a
 * WindowLayoutComponent through WindowInfoProvider's class loader and wraps it in the class that
 * fits ExtensionVersion.apiLevel().
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

import java.util.HashSet;

public final class ServiceFactory implements Function0
{
    public final byte kind;

    public ServiceFactory(final byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        LayoutBackend backend = null;

        switch (kind)
        {

            case 0:
                return null;

            case 1:
                return new HashSet();

            case 2:
                return new IntHolder(0);

            case 3:
                return null;

            case 4:
                return new EmptyHolder();

            case 5:
                return null;

            case 6:
                return new FloatHolder(0.0f);

            case 7:
                return SharedHolder.INSTANCE;

            case 8:
                return new LongHolder(0L);

            case 9:
                return new LongHolder(0L);

            case 10:
                return NoneHolder.INSTANCE;

            case 11:
                return new DefaultHolder();

            default:
                // Picks the backend that matches the extension API level; any failure leaves it null.
                try {
                    // A null class loader leaves provider null, and a null layout component below
                    // has the same effect; in both cases invoke returns null without reaching the
                    // level check.
                    final ClassLoader classLoader = WindowInfoProvider.class.getClassLoader();
                    LayoutComponentProvider provider;
                    if (classLoader != null) {
                        provider = new LayoutComponentProvider(classLoader, new ClassLoaderAdapter(classLoader, (byte)0));
                    }
                    else {
                        provider = null;
                    }
                    if (provider != null) {
                        final WindowLayoutComponent component = provider.getLayoutComponent();
                        if (component != null) {
                            // The backend gets its own ClassLoaderAdapter over the same loader,
                            // separate from the one given to the provider.
                            final ClassLoaderAdapter adapter = new ClassLoaderAdapter(classLoader, (byte)0);
                            final int apiLevel = ExtensionVersion.apiLevel();
                            // Checked from the highest level down, so each level gets the newest
                            // backend it supports: level 12 gives V9, 7 gives V6, 3 gives V2, 1
                            // gives V1, and 0 or below gives the plain LayoutBackend.
                            if (apiLevel >= 9) {
                                backend = new LayoutBackendV9(component, adapter);
                            }
                            else if (apiLevel >= 6) {
                                backend = new LayoutBackendV6(component, adapter);
                            }
                            else if (apiLevel >= 2) {
                                backend = new LayoutBackendV2(component, adapter);
                            }
                            else if (apiLevel == 1) {
                                backend = new LayoutBackendV1(component, adapter);
                            }
                            else {
                                backend = new LayoutBackend();
                            }
                        }
                    }
                }
                catch (Throwable ignored) {
                }
                return backend;
        }

    }
}
