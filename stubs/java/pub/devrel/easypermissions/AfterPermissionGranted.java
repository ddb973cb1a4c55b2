/* Stand-in for the easypermissions library (pub.devrel:easypermissions 1.x, not served here): marks
 * a no-argument method of the receiver that EasyPermissions.onRequestPermissionsResult runs again
 * once every permission asked with this request code has been granted. */
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
