// Stand-in for com.google.api.client.repackaged.com.google.common.base.Preconditions (Guava, as old
// google-http-client releases shaded it), which no registry serves in the version used.
package com.google.api.client.repackaged.com.google.common.base;

/** Argument checks. */
public final class Preconditions {
    private Preconditions() { }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }
}
