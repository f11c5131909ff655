/*
 * Process-wide holder that creates four managers once, all from the application context and the
 * same ManagerConfig, and hands them out through getters.
 */
package unnamed;

import android.content.Context;

public class ManagerHub {
    public static ManagerHub instance;
    public PrimaryManager primaryManager;
    public SecondaryManager secondaryManager;
    public TertiaryManager tertiaryManager;
    public QuaternaryManager quaternaryManager;

    public ManagerHub(Context context, ManagerConfig managerConfig) {
        // Using the application context keeps these long-lived managers from holding on to an
        // activity.
        Context appContext = context.getApplicationContext();
        primaryManager = new PrimaryManager(appContext, managerConfig);
        secondaryManager = new SecondaryManager(appContext, managerConfig);
        tertiaryManager = new TertiaryManager(appContext, managerConfig);
        quaternaryManager = new QuaternaryManager(appContext, managerConfig);
    }

    /**
     * Synchronized lazy singleton: once built, later calls return the same instance and ignore
     * their arguments.
     */
    public static synchronized ManagerHub getInstance(Context context, ManagerConfig managerConfig) {
        if (instance == null) {
            instance = new ManagerHub(context, managerConfig);
        }
        return instance;
    }

    public PrimaryManager getPrimaryManager() {
        return primaryManager;
    }

    public SecondaryManager getSecondaryManager() {
        return secondaryManager;
    }

    public TertiaryManager getTertiaryManager() {
        return tertiaryManager;
    }

    public QuaternaryManager getQuaternaryManager() {
        return quaternaryManager;
    }
}
