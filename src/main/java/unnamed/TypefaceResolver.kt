/*
 * Gathers many small interface implementations into one class, several of which branch on mFontId,
 * with typeface resolution at its core. findSansSerifTypeface maps a weight to a sans-serif family
 * and falls back to plain sans-serif when that family only yields a default typeface; both paths
 * go through createTypeface. Other members return fixed answers, compare non-null arguments, probe
 * for the Android framework class, or forward a hit test to a layout node's outer renderer.
 */
package unnamed

import android.graphics.Typeface

import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap

class TypefaceResolver :
    ValueAcceptor, ValueFactory, ValueProvider, Resettable, ThrowingHandler,
    Changeable, Measurable, Identifiable, Sized, Supported, Named, Coded, Tagged {
    val mFontId: Int

    constructor(fontId: Int) {
        mFontId = fontId
        when (fontId) {
            8 -> ValueBox(null)
            25 -> ValueBox(false, null)
            else -> {
                ImmutableMap.of<Any, Any>()
                ImmutableList.of<Any>()
            }
        }
    }

    constructor(fontId: Int, forceSelect: Boolean) {
        mFontId = fontId
    }

    public override fun onReset() {
    }

    override fun create(): Any {
        return ResolverState()
    }

    override fun accepts(subject: Subject?): Boolean {
        return false
    }

    /**
     * Rethrows the given failure; a null failure becomes a NullPointerException through !!.
     */
    override fun throwUnchecked(failure: Failure?): Any {
        throw failure!!
    }

    override fun getCode(): Int {
        return 8
    }

    public override fun createTypefaceForStyle(
        typeWeight: Int,
        weight: FontSpec
    ): Typeface? {
        // No family is passed, and typeWeight is forwarded as createTypeface's italicValue.
        return createTypeface(null, weight, typeWeight)
    }

    override fun isSupported(value: Any?): Boolean {
        return true
    }

    /**
     * A null argument throws IllegalArgumentException naming a or b; otherwise the result comes
     * from equals.
     */
    override fun areEqualValues(a: Equatable?, b: Equatable?): Boolean {
        if (a == null) {
            throwNotNullArgumentError(0)
        }
        if (b == null) {
            throwNotNullArgumentError(1)
        }
        return a == b
    }

    override fun onChanged(index: Int, value: Any?) {}

    /**
     * For mFontId 2, returns 8 when android.app.Application loads (uninitialized) through
     * PlatformDetector's class loader, and 3 when loading throws; any other id returns 5.
     */
    override fun getSdkLevel(value: Any?): Int {
        when (mFontId) {
            2 -> {
                val classLoader = PlatformDetector::class.java.classLoader
                var result = 3
                try {
                    Class.forName("android.app.Application", false, classLoader)
                    result = 8
                } catch (e: Exception) {
                }
                return result
            }

            else -> return 5
        }
    }

    override fun findSansSerifTypeface(
        currentFontFamily: FontFamilyRef,
        fontSpecification: FontSpec,
        style: Int
    ): Typeface? {
        var typefaceFamily =
            "sans-serif"
        // Integer division buckets weights: 100 gives thin, 300 light, 400, 600 and 700 plain
        // sans-serif, 500 medium, and 900 or 1000 black.
        return when (fontSpecification.value / 100) {
            0, 1 -> "sans-serif-thin"
            2, 3 -> "sans-serif-light"
            5 -> "sans-serif-medium"
            8, 9, 10 -> "sans-serif-black"
            else -> "sans-serif"
        }.takeIf {
            // Every branch yields a non-empty name, so this check always passes.
            it.isNotEmpty()
        }?.run {
            val result = createTypeface(
                this,
                fontSpecification,
                style
            )
            // The weighted family is kept only if it differs from both the default typeface for
            // the style and the family-less result. Otherwise the chain yields null and the elvis
            // retries with plain sans-serif.
            result.takeIf { appliedTypeface ->
                appliedTypeface != Typeface.create(
                    Typeface.DEFAULT,
                    androidTypefaceStyle(style, fontSpecification)
                ) && appliedTypeface != createTypeface(null, fontSpecification, style)
            }
        } ?: createTypeface(typefaceFamily, fontSpecification, style)
    }

    override fun applyTo(
        mask: LayoutNode,
        rect: Long,
        block: Placer?,
        matteMask: Boolean,
        isMatteBounds: Boolean
    ) {
        // nodeChain.outer must be a Renderer or the cast throws. rect is converted to that
        // renderer's local position before the HIT_SOURCE hit test.
        val path = mask.nodeChain.outer as Renderer
        val renderableBounds: Long = path.toLocalPosition(rect)
        val layer = mask.nodeChain.outer as Renderer
        layer.hitTest(Renderer.HIT_SOURCE, renderableBounds, block, true, isMatteBounds)
    }

    override fun isEmpty(mask: LayoutNode): Boolean {
        val measure = mask.configuration()
        // A null configuration counts as empty; only a non-null, cleared configuration is
        // non-empty.
        return !(measure != null && measure.isCleared)
    }

    override fun getName(): String {
        // 26 gives discard, 27 gives port, and any other id gives version.
        return when (mFontId) {
            26 -> "discard"
            27 -> "port"
            else -> "version"
        }
    }

    companion object {
        /**
         * Multiplies in Int arithmetic, so overflow wraps silently: [2, 3, 4] gives 24. An empty
         * array throws UnsupportedOperationException.
         */
        fun product(values: IntArray): Int {
            if (values.isEmpty()) {
                throw UnsupportedOperationException("Empty array can\'t be reduced.")
            }
            var acc = values[0]

            for (i in 1 until values.size) {
                acc *= values[i]
            }

            return acc
        }

        /**
         * Always throws; index 1 names parameter b and any other index names a, inside the NotNull
         * message.
         */
        fun throwNotNullArgumentError(i: Int) : Nothing {
            val format: String
            val objArr = arrayOfNulls<Any>(3)
            if (i != 1) {
                objArr[0] = "a"
            } else {
                objArr[0] = "b"
            }
            objArr[1] = "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil\$1"
            objArr[2] = "equals"
            format = java.lang.String.format(
                "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                *objArr
            )
            throw IllegalArgumentException(format)
        }

        fun createTypeface(
            fontFamily: String?,
            weight: FontSpec,
            italicValue: Int
        ): Typeface {
            // Fast path: with no italic value, NORMAL weight and a null or empty family,
            // Typeface.DEFAULT is returned without building a style.
            if (italicValue == 0 && weight == FontSpec.NORMAL && (fontFamily == null || fontFamily.isEmpty())) {
                return Typeface.DEFAULT
            }
            val style =
                androidTypefaceStyle(italicValue, weight)
            // A non-empty family is looked up by name; otherwise defaultFromStyle picks the
            // default family for the computed style.
            return if (fontFamily != null && fontFamily.isNotEmpty()) {
                Typeface.create(fontFamily, style)
            } else {
                Typeface.defaultFromStyle(style)
            }
        }
    }
}
