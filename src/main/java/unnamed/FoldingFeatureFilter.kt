/*
 * Returns true for a sidecar display feature whose type is not 1 or whose bounds have zero width
 * or height.
 */
package unnamed

import androidx.window.sidecar.SidecarDisplayFeature
import kotlin.jvm.internal.Lambda

class FoldingFeatureFilter(arity: Int) : Lambda<Boolean>(arity), Function1<SidecarDisplayFeature, Boolean> {
  override operator fun invoke(feature: SidecarDisplayFeature): Boolean = feature.type != 1 || feature.rect.width() == 0 || feature.rect.height() == 0

  companion object {
    @JvmField val INSTANCE = FoldingFeatureFilter(1)
  }
}
