/*
 * Forwards theme and configuration queries to a base constant state. Each new drawable is a fresh
 * drawable from the base wrapped in a WrappedVectorDrawable, so every instance made from this
 * state carries the wrapper.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorConstantState extends Drawable.ConstantState {

	public final Drawable.ConstantState base;

	public VectorConstantState(Drawable.ConstantState base) {
		this.base = base;
	}

	@Override
	public final boolean canApplyTheme() {
		return this.base.canApplyTheme();
	}

	@Override
	public int getChangingConfigurations() {
		return this.base.getChangingConfigurations();
	}

	@Override
	public final Drawable newDrawable() {
		VectorDrawableBase drawable = new WrappedVectorDrawable();
		// The base must produce a VectorDrawable; any other type fails here with
		// ClassCastException.
		drawable.vectorDrawable = (VectorDrawable) this.base.newDrawable();
		return drawable;
	}

	@Override
	public final Drawable newDrawable(Resources resources) {
		VectorDrawableBase drawable = new WrappedVectorDrawable();
		drawable.vectorDrawable = (VectorDrawable) this.base.newDrawable(resources);
		return drawable;
	}

	@Override
	public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
		VectorDrawableBase drawable = new WrappedVectorDrawable();
		drawable.vectorDrawable = (VectorDrawable) this.base.newDrawable(resources, theme);
		return drawable;
	}
}
