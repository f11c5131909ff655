/*
 * Scans the running services that ActivityManager reports and compares each one's class name with
 * the given class's full name, returning true on the first match and false if none matches.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;

/**
 * Whether a service of this app is running.
 */
public class ServiceUtils {
    public static boolean isServiceRunning(Class<? extends Service> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for no limit on how many entries come back.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
