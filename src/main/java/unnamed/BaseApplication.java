package unnamed;

import android.app.Application;

/**
 * Parent of AppController; the application-wide set-up lives in AppController.onCreate.
 */
public class BaseApplication extends Application {
}
