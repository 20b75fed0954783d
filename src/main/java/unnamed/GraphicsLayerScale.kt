/*
 * Sets a layer's x and y scale to the animated value times a fixed factor. For example, 0.5 times
 * 2 gives 1.
 */
package unnamed

class GraphicsLayerScale(@JvmField val scaleSource: AnimatableFloat, @JvmField val scale: Float) :
    Function1<LayerScope, Unit> {
    override fun invoke(graphicsLayer: LayerScope) {
        graphicsLayer.apply {
            scaleX = (scaleSource.value as Number).toFloat() * scale
            scaleY = (scaleSource.value as Number).toFloat() * scale
        }
    }
}
