// Stand-in for com.google.firebase.iid.InstanceIdResult (Firebase Instance ID), which no registry serves.
package com.google.firebase.iid;

/** An instance id with its push token. */
public interface InstanceIdResult {
    String getId();

    String getToken();
}
