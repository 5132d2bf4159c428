/*
 * Throws an unchecked exception right after ShadowProcess has recorded the pid, so nothing after
 * killProcess runs on the calling thread; the exception travels up to whoever called it.
 */
package mibeto;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

/**
 * Process.killProcess for every test (robolectric.properties): records the kill as Robolectric does, then stops the
 * calling thread there, so that the System.exit which follows it in the app's crash handler never ends the test JVM.
 */
@Implements(android.os.Process.class)
public class ProcessEnd extends ShadowProcess {
    @Implementation
    protected static void killProcess(int pid) {
        ShadowProcess.killProcess(pid);
        throw new IllegalStateException("process killed");
    }
}
