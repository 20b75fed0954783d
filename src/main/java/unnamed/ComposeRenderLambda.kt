/*
 * An inline composable that forwards its six arguments unchanged, in order, to Card.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
inline fun ComposeRenderLambda(
    style: Painter,
    state: TextStyle,
    colors: ContentColors,
    shape: ShapeSpec,
    elevation: Float,
    contentPadding: ColorFilterHolder
) {
    Card(style, state, colors, shape, elevation, contentPadding)
}
