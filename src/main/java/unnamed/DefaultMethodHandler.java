/*
 * Reflection helper for interface default methods. Detection uses Method.isDefault. Invocation is
 * forwarded to Logger2.invokeDefaultMethod only on Android API 26 or newer; older releases get an
 * UnsupportedOperationException instead.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DefaultMethodHandler extends MethodPlatform {

    public DefaultMethodHandler(int i) {
        super(i);
    }

    @Override
    public final Object invokeDefaultMethod(Object obj, Method method, Object[] objArr) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (Build.VERSION.SDK_INT >= 26) {
            // The Method goes first here, ahead of the receiver and the argument array.
            return Logger2.invokeDefaultMethod(method, obj, objArr);
        }
        throw new UnsupportedOperationException("Calling default methods on API 24 and 25 is not supported");
    }

    @Override
    public final boolean isDefaultMethod(Method method) {
        return method.isDefault();
    }
}
