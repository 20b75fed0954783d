/*
 * Wraps an EntityHolder in a dynamic proxy that implements CloseableResponse, so that closing the
 * proxy consumes the held entity through EntityHelper.consume instead of calling close on the
 * holder. The proxy class and its constructor are looked up once, when this class is first loaded.
 * createProxy builds a new handler for each holder, instantiates the proxy and hands it to
 * ResponseProxySink.accept. Every method call other than close goes to the holder by reflection.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class CloseSafeProxyHandler implements InvocationHandler {
    public static final Constructor proxyConstructor;
    public final EntityHolder delegate;

    static {
        try {
            // If the constructor is missing, the IllegalStateException thrown here escapes the
            // static initialiser, so this class cannot be initialised at all.
            proxyConstructor = Proxy.getProxyClass(CloseSafeProxyHandler.class.getClassLoader(), new Class[]{CloseableResponse.class}).getConstructor(new Class[]{InvocationHandler.class});
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    public CloseSafeProxyHandler(EntityHolder entityHolder) {
        this.delegate = entityHolder;
    }

    /**
     * Nothing is returned; callers reach the proxy only through ResponseProxySink.accept. Checked
     * reflection failures are rethrown as IllegalStateException.
     */
    public static void createProxy(EntityHolder entityHolder) {
        try {
            ResponseProxySink.accept(proxyConstructor.newInstance(new CloseSafeProxyHandler(entityHolder)));
        } catch (InstantiationException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e2) {
            throw new IllegalStateException(e2);
        } catch (IllegalAccessException e3) {
            throw new IllegalStateException(e3);
        }
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
        // Only the method name is compared, so any method named close, whatever its parameters,
        // consumes the entity, never reaches the holder and returns null.
        if (method.getName().equals("close")) {
            EntityHelper.consume(this.delegate.getEntity());
            return null;
        }
        try {
            return method.invoke(this.delegate, objArr);
        } catch (InvocationTargetException e) {
            // The exception the holder threw is rethrown, so callers see it rather than
            // InvocationTargetException. The wrapper itself is thrown only when it carries no
            // cause.
            throw e.getCause() != null ? e.getCause() : e;
        }
    }
}
