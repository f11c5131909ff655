/*
 * Forwards one value from the KeySet registered for a logging source to the sink, chosen by log
 * level. Debug records first, warning records second, error records third, and info records
 * nothing. The message and throwable are not used.
 */
package unnamed;

import java.util.Map;

/**
 * Forwards the value registered for a source to the sink when that source reports an event.
 */
public final class KeyedEventForwarder implements Logger2 {

  public final Map<CookieSource, KeySet> keyedValues;
  public final AdCallback sink;

  public KeyedEventForwarder(
      AdCallback sink,
      Map<CookieSource, KeySet> keyedValues) {
    this.keyedValues = keyedValues;
    this.sink = sink;
  }

  @Override
  public final void logError(CookieSource loggerType, String message, Throwable t) {
    // A source with no entry in the map leads to no sink call.
    if (keyedValues.containsKey(loggerType)) {
      sink.record(keyedValues.get(loggerType).third);
    }
  }

  @Override
  public final void logDebug(CookieSource loggerType, String message) {
    if (keyedValues.containsKey(loggerType)) {
      sink.record(keyedValues.get(loggerType).first);
    }
  }

  @Override
  public final void logInfo(CookieSource loggerType, String message) {}

  @Override
  public final void logWarning(CookieSource loggerType, String message) {
    if (keyedValues.containsKey(loggerType)) {
      sink.record(keyedValues.get(loggerType).second);
    }
  }
}
