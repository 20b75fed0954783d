/*
 * One object that plays three roles over a Context: it opens drawables by resource id, returns the
 * system ConnectivityManager, and builds a resource loader chosen by its type code.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;

public final class ContextTypeProvider implements LoaderFactory, ResourceOpener, ValueProvider
{
    public final int     type;
    public final Context context;

    public ContextTypeProvider(final Context context, final int type) {
        this.type = type;
        this.context = context;
    }
    
    @Override
    public Class getDataClass() {
        return Drawable.class;
    }
    
    @Override
    public void close(final Object o) {
        Drawable drawable = (Drawable) o;
    }
    
    @Override
    public Object open(final Resources resources, final int resId, final Resources.Theme theme) {
        final Context context = this.context;
        // The stored context is passed in both of the first two argument positions, along with the
        // requested id and theme.
        return CoroutineLauncher.loadDrawable(context, context, resId, theme);
    }
    
    @Override
    public Object get() {
        // Looks the service up by its string name on each call rather than caching it.
        return (ConnectivityManager)this.context.getSystemService("connectivity");
    }
    
    @Override
    public ResourceLoader build(final LoaderRegistry registry) {
        // Type 1 builds a loader that calls back into this object's open; every other type builds
        // a TypedContextLoader with code 1.
        switch (this.type) {
            default: {
                return new TypedContextLoader(this.context, 1);
            }
            case 1: {
                return new OpenerResourceLoader(this.context, this);
            }
        }
    }
}
