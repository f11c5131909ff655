package unnamed;

import java.lang.reflect.Method;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. Finds a static method by class and method name, or none. */
final class ReflectiveMethods {
    static Method find(String className, String methodName) {
        try {
            for (Method method : Class.forName(className).getDeclaredMethods()) {
                if (method.getName().equals(methodName)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        } catch (ClassNotFoundException | LinkageError e) {
            // No such class: the task has nothing to call.
        }
        return null;
    }
}
