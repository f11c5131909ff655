package unnamed;

/** Builder of {@link LogRecord}s. */

public interface LogBuilder {

  /**
   * Every setter returns a LogBuilder, so calls can be chained.
   */
  LogBuilder withName(String name);

  /**
   * The timestamp is in milliseconds since the epoch.
   */
  LogBuilder withTimestamp(long millisSinceEpoch);

  /** Builds this log record. */
  LogRecord build();
}
