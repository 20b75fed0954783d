/*
 * Wraps IgniteServiceConnectionBase in a mode fixed at construction. In MODE_CONFIG every
 * overridden void callback does nothing, boolean queries return false and object queries return
 * null, while d, i and j still use the base class. In MODE_DAPI, d, i and j read from config, and
 * every other call goes to the base class. Any value other than 0 or 1 sends every call to the
 * base class.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

public final class IgniteServiceConnection extends IgniteServiceConnectionBase {
    private static final int MODE_DAPI = 0;
    private static final int MODE_CONFIG = 1;

    /**
     * The mode is set once here, and every override branches on it.
     */
    public IgniteServiceConnection(IgniteConfig config, IgniteListener listener, int mode)
    {
        super(config, listener);
        this.mode = mode;
    }

    public final int mode;

    @Override
    public void a(String param) {
        // MODE_CONFIG drops the call; the other modes forward it to the base class.
        switch (mode)
        {
            case MODE_CONFIG:
                break;
            default:
                super.a(param);
                break;
        }
    }

    @Override
    public void b() {
        switch (mode)
        {
            case MODE_CONFIG:
                break;
            default:
                super.b();
                break;
        }
    }

    @Override
    public void c(ComponentName name, IBinder binder) {
        switch (mode)
        {
            case MODE_CONFIG:
                break;
            default:
                super.c(name, binder);
                break;
        }
    }

    @Override
    public String d() {
        // Only MODE_DAPI reads from config; MODE_CONFIG and other values use the base
        // implementation.
        switch (mode)
        {
            case MODE_DAPI:
                // Reads from the inherited config field instead of calling the base
                // implementation.
                return config.d();
            default:
                return super.d();
        }
    }

    @Override
    public boolean f() {
        // MODE_CONFIG reports false without asking the base class.
        switch (mode)
        {
            case MODE_CONFIG:
                return false;
            default:
                return super.f();
        }
    }

    @Override
    public Context g() {
        // Callers must handle null in MODE_CONFIG.
        switch (mode)
        {
            case MODE_CONFIG:
                return null;
            default:
                return super.g();
        }
    }

    @Override
    public boolean h() {
        switch (mode)
        {
            case MODE_CONFIG:
                return false;
            default:
                return super.h();
        }
    }

    @Override
    public String i() {
        switch (mode)
        {
            case MODE_DAPI:
                return config.i();
            default:
                return super.i();
        }
    }

    @Override
    public boolean j() {
        switch (mode)
        {
            case MODE_DAPI:
                return config.j();
            default:
                return super.j();
        }
    }

    @Override
    public IIgniteServiceAPI k() {
        // In MODE_CONFIG no service API is exposed, so callers get null.
        switch (mode)
        {
            case MODE_CONFIG:
                return null;
            default:
                return super.k();
        }
    }

    @Override
    public void onCredentialsRequestFailed(String error) {
        // In MODE_CONFIG credential results are ignored, and the base-class handlers are never
        // reached.
        switch (mode)
        {
            case MODE_CONFIG:
                break;
            default:
                super.onCredentialsRequestFailed(error);
                break;
        }

    }

    @Override
    public void onCredentialsRequestSuccess(String first, String second) {
        switch (mode)
        {
            case MODE_CONFIG:
                break;
            default:
                super.onCredentialsRequestSuccess(first, second);
                break;
        }

    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // In MODE_CONFIG connection and disconnection events are ignored, and the base-class
        // handlers are not called.
        switch (mode)
        {
            case MODE_CONFIG:
                break;
            default:
                super.onServiceConnected(name, binder);
                break;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        switch (mode)
        {
            case MODE_CONFIG:
                break;
            default:
                super.onServiceDisconnected(name);
                break;
        }

    }

    private final void notifyConnected(ComponentName name, IBinder binder)
    {
    }

    private final void notifyFailure(String message)
    {
    }

    private final void notifyReset()
    {
    }

    private final void notifyMessage(String message)
    {
    }

    private final void notifyWarning(String message)
    {
    }

    private final void notifyInfo(String message)
    {
    }

    private final void notifyPair(String first, String second)
    {
    }

    private final void notifyBound(ComponentName name, IBinder binder)
    {
    }

    private final void notifyUnbound(ComponentName name)
    {
    }

    /**
     * The no-argument overloads of a and c follow the same rule as f and h: false in MODE_CONFIG,
     * otherwise the base result.
     */
    @Override
    public boolean a() {
        switch (mode)
        {
            case MODE_CONFIG:
                return false;
            default:
                return super.a();
        }
    }

    @Override
    public void b(String param) {
        switch (mode)
        {
            case MODE_CONFIG:
                break;
            default:
                super.b(param);
                break;
        }

    }

    @Override
    public void c(String param) {
        switch (mode)
        {
            case MODE_CONFIG:
                break;
            default:
                super.c(param);
                break;
        }

    }

    @Override
    public boolean c() {
        switch (mode)
        {
            case MODE_CONFIG:
                return false;
            default:
                return super.c();
        }
    }
}
