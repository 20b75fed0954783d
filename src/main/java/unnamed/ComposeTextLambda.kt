/*
 * An inline composable that passes all thirteen arguments, in the same order, straight to
 * ComposeTextInner, adding no logic or defaults. Being inline, its body is placed at each call
 * site.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
inline fun ComposeTextLambda(
    text: String,
    textStyle: TextStyle,
    fontSize: Long,
    lineHeight: Long,
    fontFamily: FontFamilySpec,
    letterSpacing: Long,
    textDecoration: TextDecorationSpec,
    textAlign: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    arrangement: ComposeTextStyle
) {
    ComposeTextInner(text, textStyle, fontSize, lineHeight, fontFamily, letterSpacing, textDecoration, textAlign, overflow, softWrap, maxLines, minLines, arrangement)
}
