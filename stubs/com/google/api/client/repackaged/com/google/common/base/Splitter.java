// Stand-in for com.google.api.client.repackaged.com.google.common.base.Splitter (Guava, as old
// google-http-client releases shaded it), which no registry serves in the version used. The
// project's splitting iterators read these settings.
package com.google.api.client.repackaged.com.google.common.base;

/** How to split: whether to drop empty parts, what to trim from each part, at most how many parts. */
public final class Splitter {
    public final boolean omitEmptyStrings;
    public final CharMatcher trimmer;
    public final int limit;

    public Splitter(boolean omitEmptyStrings, CharMatcher trimmer, int limit) {
        this.omitEmptyStrings = omitEmptyStrings;
        this.trimmer = trimmer;
        this.limit = limit;
    }
}
