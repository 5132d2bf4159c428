// Stand-in for com.google.firebase.FirebaseOptions (Firebase Android SDK), which no registry serves.
package com.google.firebase;

/** The settings a FirebaseApp is created with. */
public final class FirebaseOptions {
    private final String apiKey, applicationId, databaseUrl, projectId;

    private FirebaseOptions(Builder b) {
        apiKey = b.apiKey;
        applicationId = b.applicationId;
        databaseUrl = b.databaseUrl;
        projectId = b.projectId;
    }

    public String getApiKey() { return apiKey; }
    public String getApplicationId() { return applicationId; }
    public String getDatabaseUrl() { return databaseUrl; }
    public String getProjectId() { return projectId; }

    /** Collects the settings; build() makes the options. */
    public static final class Builder {
        private String apiKey, applicationId, databaseUrl, projectId;

        public Builder setApiKey(String v) { apiKey = v; return this; }
        public Builder setApplicationId(String v) { applicationId = v; return this; }
        public Builder setDatabaseUrl(String v) { databaseUrl = v; return this; }
        public Builder setProjectId(String v) { projectId = v; return this; }
        /**
         * build() checks nothing here, unlike the Firebase SDK, which throws when the application
         * id is not set.
         */
        public FirebaseOptions build() { return new FirebaseOptions(this); }
    }
}
