/*
 * Holds a text style as a span part, a paragraph part and an optional platform part, and derives
 * every other view from them. Equality and hashing compare all three parts, and toString spells
 * out each attribute through helper formatters. The companion offers an all-unspecified Default
 * plus two builders. copy swaps a few span and paragraph values, guided by a bit mask. merge
 * layers new values over a style through SpanMerging and ParagraphMerging, and it returns the
 * input itself when nothing changed.
 */
package unnamed

class ComposeTextStyle(
    val spanStyle: SpanAttributes,
    val paragraphStyle: ParagraphAttributes,
    val platformStyle: PlatformAttributes?,
) {
    /**
     * The two-part constructor wraps the paragraph's own platform style in a PlatformAttributes,
     * or leaves the platform part null when the paragraph has none.
     */
    constructor(
        spanStyle: SpanAttributes,
        paragraphStyle: ParagraphAttributes,
    ) : this(spanStyle, paragraphStyle, paragraphStyle.platformStyle?.let { PlatformAttributes(it) })

    val color: Long
        get() = spanStyle.foreground.color()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposeTextStyle) return false
        if (spanStyle != other.spanStyle) return false
        if (paragraphStyle != other.paragraphStyle) return false
        // Platform parts are compared with !=, so two null platform parts count as equal, while
        // null and non-null differ.
        if (platformStyle != other.platformStyle) return false

        return true
    }

    override fun hashCode(): Int {
        // Computes 31 * (31 * span + paragraph) + platform, with a null platform part adding 0,
        // which keeps it consistent with equals.
        var result = spanStyle.hashCode()
        result = 31 * result + paragraphStyle.hashCode()
        result = 31 * result + (platformStyle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder("TextStyle(color=")
        builder.append(ColorTheme.describe(color))
        builder.append(", brush=")
        builder.append(spanStyle.foreground.brush())
        builder.append(", alpha=")
        builder.append(spanStyle.foreground.getAlpha())
        builder.append(", fontSize=")
        builder.append(PackedValues.describe(spanStyle.fontSize))
        builder.append(", fontWeight=")
        builder.append(spanStyle.fontWeight)
        builder.append(", fontStyle=")
        builder.append(spanStyle.fontStyle)
        builder.append(", fontSynthesis=")
        builder.append(spanStyle.fontSynthesis)
        builder.append(", fontFamily=")
        builder.append(spanStyle.fontFamily)
        builder.append(", fontFeatureSettings=")
        builder.append(spanStyle.fontFeatureSettings)
        builder.append(", letterSpacing=")
        builder.append(PackedValues.describe(spanStyle.letterSpacing))
        builder.append(", baselineShift=")
        builder.append(spanStyle.baselineShift)
        builder.append(", textGeometricTransform=")
        builder.append(spanStyle.textGeometricTransform)
        builder.append(", localeList=")
        builder.append(spanStyle.localeList)
        builder.append(", background=")
        // TextBuilders appends the background and then the next label itself, so the following
        // line appends the decoration value with no label of its own.
        TextBuilders.appendColorThen(spanStyle.background, ", textDecoration=", builder)
        builder.append(spanStyle.textDecoration).append(", shadow=").append(spanStyle.shadow)
            .append(", drawStyle=").append(spanStyle.drawStyle).append(", textAlign=")
        builder.append(AlignNames.describe(paragraphStyle.textAlign)).append(", textDirection=")
            .append(DirectionNames.describe(paragraphStyle.textDirection)).append(", lineHeight=")
            .append(PackedValues.describe(paragraphStyle.lineHeight)).append(", textIndent=")
            .append(paragraphStyle.textIndent).append(", platformStyle=").append(platformStyle)
            .append(", lineHeightStyle=").append(paragraphStyle.lineHeightStyle)
            .append(", lineBreak=").append(BreakNames.describe(paragraphStyle.lineBreak)).append(", hyphens=")
        // hyphens is an Int code: 1 prints Hyphens.None, 2 prints Hyphens.Auto and Int.MIN_VALUE
        // prints Hyphens.Unspecified. Any other value, such as 0 or 3, prints Invalid.
        val hyphens = paragraphStyle.hyphens
        return builder.append(
            if (hyphens == 1) {
                "Hyphens.None"
            } else if (hyphens == 2) {
                "Hyphens.Auto"
            } else if (hyphens == Int.MIN_VALUE) {
                "Hyphens.Unspecified"
            } else {
                "Invalid"
            },
        ).append(", textMotion=").append(paragraphStyle.textMotion).append(')').toString()
    }

    companion object {
        /**
         * Every field is left unspecified: UNSPECIFIED for packed numbers and colors, null for
         * objects, and Int.MIN_VALUE for text align, direction and hyphens. Line break is 0 and
         * there is no platform part.
         */
        @JvmField
        val Default =
            ComposeTextStyle(
                SpanAttributes(
                    ColorTheme.UNSPECIFIED,
                    PackedValues.UNSPECIFIED,
                    null,
                    null,
                    null,
                    null,
                    null,
                    PackedValues.UNSPECIFIED,
                    null,
                    null,
                    null,
                    ColorTheme.UNSPECIFIED,
                    null,
                    null,
                ),
                ParagraphAttributes(
                    Int.MIN_VALUE,
                    Int.MIN_VALUE,
                    PackedValues.UNSPECIFIED,
                    null,
                    null,
                    null,
                    0,
                    Int.MIN_VALUE,
                    null,
                ),
                null,
            )

        // A set bit in mask keeps this style's own value instead of the argument.
        @JvmStatic
        fun copy(
            style: ComposeTextStyle,
            fontSize: Long,
            fontWeight: WeightValue?,
            fontFamily: FamilyValue?,
            letterSpacing: Long,
            lineHeight: Long,
            lineHeightStyle: LineHeightMode?,
            mask: Int,
        ): ComposeTextStyle {
            // Starts from PlatformDefaults.DEFAULT and keeps the style's own platform part only
            // when bit 0x80000 is set. The new paragraph then takes its platform values from
            // whichever one was chosen.
            var platformStyle: PlatformAttributes? = PlatformDefaults.DEFAULT
            val color = style.spanStyle.foreground.color()
            // Worked example: mask 0x22 keeps this style's font size and font family, and takes
            // weight, letter spacing, line height and line height style from the arguments.
            val newFontSize = if ((mask and 2) != 0) style.spanStyle.fontSize else fontSize
            val newFontWeight = if ((mask and 4) != 0) style.spanStyle.fontWeight else fontWeight
            val span = style.spanStyle
            val newFontFamily = if ((mask and 0x20) != 0) span.fontFamily else fontFamily
            val newLetterSpacing = if ((mask and 0x80) != 0) span.letterSpacing else letterSpacing
            val paragraph = style.paragraphStyle
            val newLineHeight = if ((mask and 0x20000) != 0) paragraph.lineHeight else lineHeight
            if ((mask and 0x80000) != 0) {
                platformStyle = style.platformStyle
            }
            val newLineHeightStyle = if ((mask and 0x100000) != 0) paragraph.lineHeightStyle else lineHeightStyle
            // The existing foreground object is reused when ColorTheme.sameColor matches.
            // Otherwise a SolidColorStyle is built, except for the value 16L, which maps to
            // SourceFile.UNSPECIFIED_STYLE.
            val newSpan =
                SpanAttributes(
                    if (ColorTheme.sameColor(color, span.foreground.color())) {
                        span.foreground
                    } else if (color != 16L) {
                        SolidColorStyle(color)
                    } else {
                        SourceFile.UNSPECIFIED_STYLE
                    },
                    newFontSize,
                    newFontWeight,
                    span.fontStyle,
                    span.fontSynthesis,
                    newFontFamily,
                    span.fontFeatureSettings,
                    newLetterSpacing,
                    span.baselineShift,
                    span.textGeometricTransform,
                    span.localeList,
                    span.background,
                    span.textDecoration,
                    span.shadow,
                    span.drawStyle,
                )
            // Every span and paragraph value not controlled by the mask, such as decoration,
            // shadow, align, indent, line break and hyphens, is carried over from the source
            // style.
            return ComposeTextStyle(
                newSpan,
                ParagraphAttributes(
                    paragraph.textAlign,
                    paragraph.textDirection,
                    newLineHeight,
                    paragraph.textIndent,
                    platformStyle?.paragraph,
                    newLineHeightStyle,
                    paragraph.lineBreak,
                    paragraph.hyphens,
                    paragraph.textMotion,
                ),
                platformStyle,
            )
        }

        // A set bit in mask replaces the argument with its unspecified value.
        @JvmStatic
        fun merge(
            style: ComposeTextStyle,
            color: Long,
            fontSize: Long,
            fontWeight: WeightValue?,
            letterSpacing: Long,
            textAlign: Int,
            lineHeight: Long,
            mask: Int,
        ): ComposeTextStyle {
            // Unlike copy, a set bit here discards the argument rather than the style's value. For
            // example, mask 0x8002 passes UNSPECIFIED as font size and Int.MIN_VALUE as text
            // align. Color has no mask bit and always passes through.
            val newFontSize = if ((mask and 2) != 0) PackedValues.UNSPECIFIED else fontSize
            val newFontWeight = if ((mask and 4) != 0) null else fontWeight
            val newLetterSpacing = if ((mask and 0x80) != 0) PackedValues.UNSPECIFIED else letterSpacing
            val background = ColorTheme.UNSPECIFIED
            val newTextAlign = if ((mask and 0x8000) != 0) Int.MIN_VALUE else textAlign
            val newLineHeight = if ((mask and 0x20000) != 0) PackedValues.UNSPECIFIED else lineHeight
            val newStyle =
                SpanMerging.merge(
                    style.spanStyle,
                    color,
                    null,
                    Float.NaN,
                    newFontSize,
                    newFontWeight,
                    null,
                    null,
                    null,
                    null,
                    newLetterSpacing,
                    null,
                    null,
                    null,
                    background,
                    null,
                    null,
                    null,
                )
            // Direction and hyphens get Int.MIN_VALUE and line break gets 0, the same unspecified
            // codes that Default uses.
            val paragraphStyle =
                ParagraphMerging.merge(
                    style.paragraphStyle,
                    newTextAlign,
                    Int.MIN_VALUE,
                    newLineHeight,
                    null,
                    null,
                    null,
                    0,
                    Int.MIN_VALUE,
                    null,
                )

            // Check if anything has changed
            if (style.spanStyle === newStyle && style.paragraphStyle === paragraphStyle) {
                // The test is identity, not equality: when both merge helpers return the very same
                // objects, callers get back the original instance and can detect a no-op merge
                // with ===.
                return style
            }

            // The two-part constructor rebuilds the platform part from the merged paragraph
            // instead of copying style.platformStyle.
            return ComposeTextStyle(newStyle, paragraphStyle)
        }
    }
}
