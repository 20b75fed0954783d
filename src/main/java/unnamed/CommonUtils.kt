package unnamed

import ads_mobile_sdk.lm1
import ads_mobile_sdk.qw2

import android.content.Context
import android.text.TextUtils
import android.util.Pair
import android.util.TypedValue
import android.view.View
import androidx.core.content.edit

import co.solvaza.lgremote.streaknoti.StreakNotiWorker

import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.util.ArrayList

var tempTypedValue: TypedValue? = null

/**
 * Maps by ordinal, so reordering either enum silently changes the mapping; ordinals beyond 8
 * throw.
 */
fun qw2.toAdFormat(): lm1 = when (ordinal) {
    0 -> lm1.FORMAT_UNKNOWN
    1 -> lm1.FORMAT_APP_OPEN
    2 -> lm1.FORMAT_BANNER
    3 -> lm1.FORMAT_ICON
    4 -> lm1.FORMAT_INTERSTITIAL
    5 -> lm1.FORMAT_NATIVE
    6 -> lm1.FORMAT_REWARDED
    7 -> lm1.FORMAT_REWARDED_INTERSTITIAL
    8 -> lm1.FORMAT_SWIPEABLE_INTERSTITIAL
    else -> throw UnmatchedBranchException(0)
}

fun requireSet(element: Any?, javaType: Class<*>) {
    if (element == null) {
        throw IllegalStateException(javaType.getCanonicalName() + " must be set")
    }
}

/**
 * Returns [key0, value0, key1, value1, ...], e.g. 3 pairs give an array of 6.
 */
fun Throwable.buildErrorParams(error: ErrorInfo?): Array<Any?> {
    val errorData = ArrayList<Pair<String, Any?>>(3)
    errorData.add(Pair("exception_name", this.javaClass.getSimpleName()))
    errorData.add(Pair("description", this.message))

    val sw = StringWriter()
    this.printStackTrace(PrintWriter(sw))
    val stacktrace = sw.buffer.toString()
    // The stack trace entry is skipped when empty, so the result may hold 2, 3 or 4 pairs.
    if (!TextUtils.isEmpty(stacktrace)) {
        PairListHelper.addPair(errorData, "stack_trace", stacktrace)
    }

    if (error != null) {
        errorData.add(Pair("error_code", error.errorCode()))
    }

    // Flatten the pairs into alternating key/value entries.
    val errorDataArray = arrayOfNulls<Any>(errorData.size * 2)
    var keyIndex = 0
    var valueIndex = 1
    repeat(errorData.size) {
        val data = errorData[it]
        errorDataArray[keyIndex] = data.first
        errorDataArray[valueIndex] = data.second
        keyIndex += 2
        valueIndex += 2
    }

    return errorDataArray
}

fun TypeNode.asSimpleType(): PlainTypeNode {
    val info = nameInfo()
    return info as? PlainTypeNode
        ?: error("This is should be simple type: $this")
}

fun <T> checkProvided(provided: T) {
    if (provided == null) {
        throw NullPointerException("Cannot return null from a non- @Provides method")
    }
}

fun dpToPx(context: Context, dp: Int): Int {
    val displayMetrics = context.getResources().getDisplayMetrics()
    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP; adding 0.5 before truncation rounds, e.g. 10dp at
    // density 2.625 gives 26.25 + 0.5 = 26.
    return (TypedValue.applyDimension(
        1,
        dp.toFloat(),
        displayMetrics,
    ) + 0.5f).toInt()
}

fun getThemeColor(context: Context, attrColor: Int, defaultColor: Int): Int {
    // One shared TypedValue is reused across calls, so this is not safe from several threads at
    // once.
    if (tempTypedValue == null) {
        tempTypedValue = TypedValue()
    }
    try {
        val theme = context.theme
        if (theme != null &&
            theme.resolveAttribute(attrColor, tempTypedValue, true)
        ) {
            // Integer types hold the color itself; strings refer to a color resource.
            if (tempTypedValue!!.type >= TypedValue.TYPE_FIRST_INT &&
                tempTypedValue!!.type <= TypedValue.TYPE_LAST_INT
            ) {
                return tempTypedValue!!.data
            } else if (tempTypedValue!!.type == TypedValue.TYPE_STRING) {
                return context.getResources().getColor(tempTypedValue!!.resourceId)
            }
        }
    } catch (e: Exception) {
    }

    return defaultColor
}

// Five-bit field starting at the given shift.
fun extractBits(value: Int, shift: Int): Int = (value shr shift) and 0x0000001F

fun getOrCreateFile(path: String, name: String): File {
    val dir = File(path)
    // A plain file occupying the directory path is deleted so the directory can be created.
    if (dir.isFile()) {
        dir.delete()
    }
    if (!dir.exists()) {
        dir.mkdirs()
    }

    // Only the directory is created; the returned file itself may not exist yet.
    return File(dir, name)
}

fun getOrCreateTempFile(path: String, name: String): File {
    val dir = File(path)
    if (dir.isFile()) {
        dir.delete()
    }
    if (!dir.exists()) {
        dir.mkdirs()
    }

    // Same as getOrCreateFile but the name gets a .temp suffix.
    return File(dir, name + ".temp")
}

fun PlainTypeNode.withArgumentsAndAttributes(newArguments: List<*>, newAttributes: TypeAttributeSet): PlainTypeNode {
    // Returns the same instance when nothing changes, so identity checks downstream keep working.
    if (newArguments.isEmpty() && newAttributes === annotationSource()) return this

    if (newArguments.isEmpty()) return replaceAttributes(newAttributes)

    // Error types are rebuilt directly instead of through TypeFactory, keeping their kind and a
    // copy of the format arguments.
    if (this is ErrorTypeNode) {
        return ErrorTypeNode(
            owner,
            scope,
            kind,
            newArguments,
            nullable,
            formatArgs.copyOf(),
        )
    }

    return TypeFactory.simpleType(newAttributes, typeConstructor(), newArguments, isNullable())
}

fun TypeNode.replaceTypeArguments(
    newArguments: List<*>,
    newAnnotations: AnnotationSet = annotations,
): TypeNode {
    // An empty argument list means keep the current arguments, not clear them.
    if ((newArguments.isEmpty() || newArguments === parameters()) && newAnnotations === annotations) return this

    val attributes = TypeAttributeUtils.withAnnotations(
        annotationSource(),
        if (newAnnotations is AnnotationGroup && newAnnotations.isEmpty()) {
            AnnotationDefaults.empty
        } else {
            newAnnotations
        },
    )

    val info = nameInfo()
    return when (info) {
        is BoundedTypeNode -> TypeFactory.flexibleType(
            info.lowerBound.withArgumentsAndAttributes(newArguments, attributes),
            info.upperBound.withArgumentsAndAttributes(newArguments, attributes),
        )

        is PlainTypeNode -> {
            info.withArgumentsAndAttributes(newArguments, attributes)
        }

        else -> throw UnmatchedBranchException(0)
    }
}

fun PlainTypeNode.copyWithOptional(
    newArguments: List<*> = parameters(),
    newAttributes: TypeAttributeSet = annotationSource(),
): PlainTypeNode = withArgumentsAndAttributes(newArguments, newAttributes)

fun View.setViewModelStoreOwner(viewModelStoreOwner: ModelStoreOwner?) {
    setTag(ViewTreeIds.view_tree_view_model_store_owner, viewModelStoreOwner)
}

fun scheduleStreakNotifications(
    context: Context,
    enabled: Boolean,
    windows: List<*>,
    guiding: Boolean,
) {
    // Settings are stored before scheduling so the worker can read the current windows, saved
    // comma-joined.
    context.getApplicationContext().getSharedPreferences("streak_noti", Context.MODE_PRIVATE)
        .edit {
            putBoolean("enabled", enabled)
            putString("windows", windows.joinToString(","))
        }

    val scheduler = WorkScheduler.getInstance(context.getApplicationContext())

    // Disabling cancels the named heartbeat and returns without enqueuing.
    if (!enabled) {
        scheduler.taskExecutor.execute(
            CancelByNameTask(scheduler, "streak_noti_heartbeat", true),
        )
        return
    }

    // Heartbeat repeats every 30 minutes.
    val workRequest =
        PeriodicRequestBuilder(StreakNotiWorker::class.java, 30L).build() as PeriodicRequest

    // While guiding, the existing heartbeat is cancelled and restarted; otherwise it is updated in
    // place, keeping its schedule.
    scheduler.enqueueUniquePeriodic(
        "streak_noti_heartbeat",
        if (guiding) {
            PeriodicWorkPolicy.CANCEL_AND_REENQUEUE
        } else {
            PeriodicWorkPolicy.UPDATE
        },
        workRequest,
    )
}
