// Stand-in for com.google.android.gms.analytics.HitBuilders (Google Analytics for Play services),
// which no registry serves. The builders make the hit's parameter map; nothing is sent.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Builders of analytics hits. */
public final class HitBuilders {
    private HitBuilders() { }

    /** An event hit: category, action and label. */
    public static class EventBuilder {
        private final Map<String, String> params = new HashMap<>();

        public EventBuilder() { params.put("&t", "event"); }

        public EventBuilder setCategory(String category) { params.put("&ec", category); return this; }

        public EventBuilder setAction(String action) { params.put("&ea", action); return this; }

        public EventBuilder setLabel(String label) { params.put("&el", label); return this; }

        public Map<String, String> build() { return new HashMap<>(params); }
    }
}
