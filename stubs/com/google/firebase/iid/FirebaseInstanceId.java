// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID), which no registry
// serves. No push server can be reached here, so the token request fails as it does offline.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;

/** Push registration: getInstanceId() fails with SERVICE_NOT_AVAILABLE. */
public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() { return INSTANCE; }

    public Task<InstanceIdResult> getInstanceId() {
        // Always fails here, even online; the SDK fails this way only when unreachable.
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
