/*
 * Calls the reflected method with a null receiver, as a static method, passing the signal
 * context's argument, and records true or false from its result.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Invokes a reflected method and records its boolean result, or a failure if the call throws.
 */
public final class ReflectiveBooleanCheck extends ReflectiveSignalTask {

  public ReflectiveBooleanCheck(
      SignalContext dsl,
      String methodName,
      String alternateMethodName,
      SignalBuilder clazz,
      int supportedGmsMinVersion,
      int supportedGmsApkVersion) {
    super(dsl, "", "", clazz, supportedGmsMinVersion, 73);
  }

  @Override
  public final void recordSignal() throws IllegalAccessException {
    try {
      boolean invoked = (boolean) this.method.invoke(null, new Object[] {signalContext.getArgument()});
      builder.setValue(invoked ? SignalValue.ENUM_TRUE : SignalValue.ENUM_FALSE);
    } catch (InvocationTargetException e) {
      builder.setValue(SignalValue.ENUM_FAILURE);
    }
  }
}
