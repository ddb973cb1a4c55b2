/*
 * Application subclass that adds no behaviour to the platform's default.
 */
package testbaidu;

import android.app.Application;

public class HHApplication extends Application{
}
