/*
 * Defines two composition locals and a content runner; the density local has no usable default, so
 * reading it without a provider throws through fail.
 */
package unnamed;

/**
 * Composition locals of the owner view (layout direction, density) and the composable that runs
 * content under the owner; reading a local that no owner provided fails.
 */
public class ContentHost {
    /**
     * The layout direction local falls back to a default object instead of failing.
     */
    public static final Encoder LOCAL_LAYOUT = new Encoder(LocalLayoutDirectionDefault.INSTANCE, (byte) 1);
    public static final Encoder LOCAL_DENSITY = new Encoder((Function0) () -> {
        fail("LocalDensity");
        return null;
    }, (byte) 1);

    /** Throws: the named composition local was read where no owner provides it. */
    public static void fail(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }

    public static void reportMissing(String name) {
        // Alias of fail, as is failMissingLocal.
        fail(name);
    }

    public static void failMissingLocal(String name) {
        fail(name);
    }

    /** Runs content for owner; links open through uriHandler. */
    public static void show(ContentOwner owner, UriHandler uriHandler, LambdaFunction2 content, p00 composer, int changed) {
        // Passes only bits 1 to 3 of changed; example: 23 becomes 6.
        content.invoke(composer, Integer.valueOf(changed & 14));
    }
}
