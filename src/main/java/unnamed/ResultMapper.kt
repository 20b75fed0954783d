/*
 * Bundles many unrelated one-argument functions into a single class: each instance carries a
 * selector, and invoke casts its argument to the type that selector expects and returns that
 * case's result. The companion holds one shared instance for each selector from 0 to 29, all with
 * arity 1. Many cases only cast and then return Unit or a constant. A wrong argument type throws
 * ClassCastException, and selectors above 28 fall through to the final branch.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import co.solvaza.library.objects.SkuInfo
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Lambda

/**
 * The selector is fixed at construction and picks the branch in invoke; arity is passed to Lambda,
 * and every companion instance uses 1.
 */
class ResultMapper(arity: Int, val selector: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    companion object {
        /**
         * MAPPER_29 has no case of its own and runs the else branch.
         */
        @JvmField val MAPPER_0 = ResultMapper(1, 0)
        @JvmField val MAPPER_1 = ResultMapper(1, 1)
        @JvmField val MAPPER_2 = ResultMapper(1, 2)
        @JvmField val MAPPER_3 = ResultMapper(1, 3)
        @JvmField val MAPPER_4 = ResultMapper(1, 4)
        @JvmField val MAPPER_5 = ResultMapper(1, 5)
        @JvmField val MAPPER_6 = ResultMapper(1, 6)
        @JvmField val MAPPER_7 = ResultMapper(1, 7)
        @JvmField val MAPPER_8 = ResultMapper(1, 8)
        @JvmField val MAPPER_9 = ResultMapper(1, 9)
        @JvmField val MAPPER_10 = ResultMapper(1, 10)
        @JvmField val MAPPER_11 = ResultMapper(1, 11)
        @JvmField val MAPPER_12 = ResultMapper(1, 12)
        @JvmField val MAPPER_13 = ResultMapper(1, 13)
        @JvmField val MAPPER_14 = ResultMapper(1, 14)
        @JvmField val MAPPER_15 = ResultMapper(1, 15)
        @JvmField val MAPPER_16 = ResultMapper(1, 16)
        @JvmField val MAPPER_17 = ResultMapper(1, 17)
        @JvmField val MAPPER_18 = ResultMapper(1, 18)
        @JvmField val MAPPER_19 = ResultMapper(1, 19)
        @JvmField val MAPPER_20 = ResultMapper(1, 20)
        @JvmField val MAPPER_21 = ResultMapper(1, 21)
        @JvmField val MAPPER_22 = ResultMapper(1, 22)
        @JvmField val MAPPER_23 = ResultMapper(1, 23)
        @JvmField val MAPPER_24 = ResultMapper(1, 24)
        @JvmField val MAPPER_25 = ResultMapper(1, 25)
        @JvmField val MAPPER_26 = ResultMapper(1, 26)
        @JvmField val MAPPER_27 = ResultMapper(1, 27)
        @JvmField val MAPPER_28 = ResultMapper(1, 28)
        @JvmField val MAPPER_29 = ResultMapper(1, 29)
    }

    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                // Returns the wrapped base context for a ContextWrapper and null for any other
                // Context; a null argument throws on the non-null cast.
                val context = p1 as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            1 -> {
                // Nullable casts like this one accept null, so the case only throws for a value of
                // another type.
                p1 as Configuration?
                Unit
            }
            2 -> {
                p1 as AcceptedItem?
                true
            }
            3 -> {
                p1 as RejectedItem?
                false
            }
            4 -> {
                // True only when the node has a semantics config that merges descendants; a
                // missing config gives false.
                val config = (p1 as TreeNode).semanticsConfig()
                config != null && config.isMergingDescendants
            }
            5 -> {
                (p1 as TreeNode).nodes.has(8)
            }
            6 -> {
                val config = (p1 as TreeNode).semanticsConfig()
                // Like selector 4, but also requires the filter key in the config's properties.
                config != null && config.isMergingDescendants && config.props.containsKey(SemanticsKeys.filterKey)
            }
            7 -> {
                p1 as PassThroughItem?
            }
            8 -> {
                val config = p1 as SemanticsConfig
                // Mutates the given config by storing Unit under the marker key.
                config.set(SemanticsKeys.markerKey, Unit)
                Unit
            }
            9 -> {
                val flag = p1 as Boolean
                flag
                flag
            }
            10 -> {
                val entry = p1 as Map.Entry<*, *>
                // Arrays are formatted element by element, so an IntArray holding 1 and 2 under
                // key "k" gives "k=[1, 2]"; a null value throws at the non-null assertion.
                val key = entry.key as String?
                val value = entry.value
                val text = when (value) {
                    is BooleanArray -> Arrays.toString(value)
                    is CharArray -> Arrays.toString(value)
                    is ByteArray -> Arrays.toString(value)
                    is ShortArray -> Arrays.toString(value)
                    is IntArray -> Arrays.toString(value)
                    is FloatArray -> Arrays.toString(value)
                    is LongArray -> Arrays.toString(value)
                    is DoubleArray -> Arrays.toString(value)
                    is Array<*> -> Arrays.toString(value)
                    else -> value!!.toString()
                }
                "$key=$text"
            }
            11 -> {
                NodeOps.invalidate(p1 as NodeElement)
                Unit
            }
            12 -> {
                (p1 as NodeElement).reset()
                Unit
            }
            13 -> {
                p1 as Boolean
                Unit
            }
            14 -> {
                (p1 as Releasable).release()
                Unit
            }
            15 -> {
                p1 as PaintScope?
                Unit
            }
            16 -> {
                p1 as PaintScope?
                Unit
            }
            17 -> {
                val consumer = p1 as LocalsConsumer
                // Reads the Context from the locals through the consumer; a device whose package
                // manager reports the leanback feature gets TvProfile.DEFAULT, and any other gets
                // MobileProfile.DEFAULT.
                if (!(LocalsAccess.currentValueOf(consumer, Locals.context) as Context).packageManager.hasSystemFeature("android.software.leanback")) {
                    MobileProfile.DEFAULT
                } else {
                    TvProfile.DEFAULT
                }
            }
            18 -> {
                SemanticsAccessors.setMode(p1 as SemanticsConfig, 0)
                Unit
            }
            19 -> {
                // Builds a type from the Kotlin class of the given Java class with empty lists;
                // selector 21 makes the same call with the flag set to true.
                TypeFactory.create(ClassMapping.kotlinClassOf(p1 as Class<*>), emptyList(), false, emptyList())
            }
            20 -> {
                p1 as Class<*>
                // The class is ignored, and each call returns a new, empty map.
                ConcurrentHashMap<Any, Any>()
            }
            21 -> {
                TypeFactory.create(ClassMapping.kotlinClassOf(p1 as Class<*>), emptyList(), true, emptyList())
            }
            22 -> {
                ClassEntry(p1 as Class<*>)
            }
            23 -> {
                PackageEntry(p1 as Class<*>)
            }
            24 -> {
                (p1 as Number).toLong()
                Unit
            }
            25 -> {
                (p1 as TaskState?) !is FailedState
            }
            26 -> {
                (p1 as SkuInfo).iapItem != null
            }
            27 -> {
                ValueOps.convert(p1)
            }
            28 -> {
                p1 as IgnoredItem?
                null
            }
            else -> {
                // Reached by selector 29 and by any other selector not listed above.
                p1 as PaintScope?
                Unit
            }
        }
    }
}
