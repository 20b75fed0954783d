/*
 * Overrides the inherited builder and option methods so each returns its result typed as this
 * subclass, keeping chained calls on it. Most overrides call the same-named superclass method and
 * cast the result back; the exceptions route through another method, noted where they occur. Every
 * cast succeeds only if the superclass hands back this object or another TypedRequestBuilder,
 * otherwise it throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

public final class TypedRequestBuilder extends ImageRequestBuilder {
    @Override
    public final BaseImageOptions applyAll(BaseImageOptions options) {
        // applyAll forwards to super.setTransitionOptions rather than a method of its own name, so
        // it behaves exactly like setTransitionOptions below.
        return (TypedRequestBuilder) super.setTransitionOptions(options);
    }

    @Override
    public final ImageRequestBuilder setTransitionOptions(BaseImageOptions options) {
        return (TypedRequestBuilder) super.setTransitionOptions(options);
    }

    @Override
    public final ImageRequestBuilder applyOptions(RequestOptionSet options) {
        return (TypedRequestBuilder) super.applyOptions(options);
    }

    @Override
    public final ImageRequestBuilder loadBitmap(Bitmap bitmap) {
        return (TypedRequestBuilder) super.loadBitmap(bitmap);
    }

    @Override
    public final ImageRequestBuilder loadUri(Uri uri) {
        return (TypedRequestBuilder) super.loadUri(uri);
    }

    @Override
    public final ImageRequestBuilder loadResource(Integer resourceId) {
        return (TypedRequestBuilder) super.loadResource(resourceId);
    }

    @Override
    public final ImageRequestBuilder loadModel(Object model) {
        // loadModel and loadString both go straight to setModel, so a String model is stored the
        // same way as any other object.
        return (TypedRequestBuilder) setModel(model);
    }

    @Override
    public final ImageRequestBuilder loadString(String model) {
        return (TypedRequestBuilder) setModel(model);
    }

    @Override
    public final BaseImageOptions lock() {
        // lock sets the flag directly, skips the superclass, and returns this same instance.
        locked = true;
        return this;
    }

    /**
     * All four arguments go to the ImageRequestBuilder constructor unchanged.
     */
    public TypedRequestBuilder(com.bumptech.glide.a glide, ImageRequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final Object clone() {
        // clone, cloneSelf and copy all route to super.cloneSelf, so the three return the same
        // kind of copy.
        return (TypedRequestBuilder) super.cloneSelf();
    }

    @Override
    public final ImageRequestBuilder cloneSelf() {
        return (TypedRequestBuilder) super.cloneSelf();
    }

    @Override
    public final BaseImageOptions copy() {
        return (TypedRequestBuilder) super.cloneSelf();
    }

    @Override
    public final BaseImageOptions decode(Class resourceClass) {
        return (TypedRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public final BaseImageOptions cacheStrategy(CacheStrategy strategy) {
        return (TypedRequestBuilder) super.cacheStrategy(strategy);
    }

    @Override
    public final BaseImageOptions downsample(DownsampleMode mode) {
        // Goes through this class's own setOption override, with DownsampleMode.OPTION as the key
        // and mode as the value.
        return (TypedRequestBuilder) setOption(DownsampleMode.OPTION, mode);
    }

    @Override
    public final BaseImageOptions autoClone() {
        return (TypedRequestBuilder) super.autoClone();
    }

    @Override
    public final BaseImageOptions centerCrop() {
        return (TypedRequestBuilder) super.centerCrop();
    }

    @Override
    public final BaseImageOptions fitCenter() {
        return (TypedRequestBuilder) super.fitCenter();
    }

    @Override
    public final BaseImageOptions override(int width, int height) {
        return (TypedRequestBuilder) super.override(width, height);
    }

    @Override
    public final BaseImageOptions transform(ImageTransformation transformation) {
        return (TypedRequestBuilder) super.transform(transformation);
    }

    @Override
    public final BaseImageOptions setOption(RequestOption option, Object value) {
        // downsample ends up here too, so this cast applies to both.
        return (TypedRequestBuilder) super.setOption(option, value);
    }

    @Override
    public final BaseImageOptions transformUsing(TransformOption transform) {
        return (TypedRequestBuilder) super.transformUsing(transform);
    }

    @Override
    public final BaseImageOptions dontTransform() {
        return (TypedRequestBuilder) super.dontTransform();
    }

    @Override
    public final BaseImageOptions applyTheme(Resources.Theme theme) {
        return (TypedRequestBuilder) super.applyTheme(theme);
    }

    @Override
    public final BaseImageOptions disallowHardwareConfig() {
        return (TypedRequestBuilder) super.disallowHardwareConfig();
    }
}
