/*
 * Abstract BaseComponent that hands out seven components: display, network, storage, clock,
 * logger, analytics and config. Subclasses supply each instance.
 */
package unnamed;

public abstract class ComponentProvider extends BaseComponent
{
    public abstract DisplayComponent getDisplayComponent();

    public abstract NetworkComponent getNetworkComponent();

    public abstract StorageComponent getStorageComponent();

    public abstract ClockComponent getClockComponent();

    public abstract LoggerComponent getLoggerComponent();

    public abstract AnalyticsComponent getAnalyticsComponent();

    public abstract ConfigComponent getConfigComponent();

}
