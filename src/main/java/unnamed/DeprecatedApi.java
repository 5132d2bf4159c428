package unnamed;

// G14-SKEL
public @interface DeprecatedApi {
}
