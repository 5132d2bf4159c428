// Stand-in for net.openid.appauth.browser.CustomTabManager (AppAuth for Android), served only as an Android
// archive that needs AndroidX (not served here). The project's connection callback stores the custom-tabs client
// here and opens the latch.
package net.openid.appauth.browser;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/** Holds the custom-tabs client once its service has connected. */
public class CustomTabManager {
    /**
     * Public here; AppAuth keeps both private, typed CustomTabsClient.
     */
    public final AtomicReference<Object> mClient = new AtomicReference<>();
    public final CountDownLatch mClientLatch = new CountDownLatch(1);
}
