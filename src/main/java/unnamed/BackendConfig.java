/*
 * Constant holder; the private constructor prevents instances.
 */
package unnamed;

/** Where the app's cloud functions live; request paths such as "/common/getSettings" go after it. */
public final class BackendConfig {
    public static final String baseUrl = "https://cloud-functions.example";

    private BackendConfig() {
    }
}
