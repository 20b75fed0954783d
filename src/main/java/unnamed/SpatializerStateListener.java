/*
 * Listens for Android Spatializer changes and calls invalidateSelection on the selector, both when
 * availability changes and when enablement changes, in either direction. The spatializer argument
 * and the boolean argument are ignored.
 */
package unnamed;

import android.media.Spatializer;

import com.google.common.collect.Ordering;

public final class SpatializerStateListener implements Spatializer.OnSpatializerStateChangedListener {
	public final SpatialTrackSelector selector;

	public SpatializerStateListener(SpatialTrackSelector selector) {
		this.selector = selector;
	}

	public final void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
		Ordering ordering = SpatialTrackSelector.formatOrdering;
		this.selector.invalidateSelection();
	}

	public final void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
		Ordering ordering = SpatialTrackSelector.formatOrdering;
		this.selector.invalidateSelection();
	}
}
