// Stand-in for pub.devrel.easypermissions.AfterPermissionGranted (EasyPermissions), served only as an Android
// archive that needs AndroidX (not served here).
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the method to call again once the permissions of that request code are granted. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
