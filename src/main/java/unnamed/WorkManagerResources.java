package unnamed;

/**
 * Resources used by work manager library
 */
public final class WorkManagerResources {

    /**
     * System Job Service config
     */
    public static final int enable_system_job_service_default = 0x7f050003;
    /**
     * System alarm service config
     */
    public static final int enable_system_alarm_service_default = 0x7f050002;
    /**
     * Test only configuration.
     */
    public static final int workmanager_test_configuration;

    static {
        // Assigned in the static block, so unlike the other two fields this is not a compile-time
        // constant and is not inlined into callers.
        workmanager_test_configuration = 0x7f050005;
    }

}
