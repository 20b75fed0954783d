package unnamed

import ads_mobile_sdk.AdDefaults
import ads_mobile_sdk.DefaultConfig
import ads_mobile_sdk.FlagDefaults
import ads_mobile_sdk.FlagParsers
import ads_mobile_sdk.FlagReader
import ads_mobile_sdk.RequestDefaults
import ads_mobile_sdk.SdkLogger
import ads_mobile_sdk.TimeDefaults
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.LocaleList
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Base64
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import okhttp3.Request

abstract class SdkUtils {

    companion object {

        /**
         * Throws the error for a null argument or a null return value of the type checking procedure.
         * Indexes 7 and 10 report a null return value, all others a null argument.
         */
        @JvmStatic
        fun reportNull(index: Int) {
            // The message template and the argument count depend on the index: 3 arguments for a
            // null parameter, 2 for a null return value.
            val format = if (index != 7 && index != 10) {
                "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            } else {
                "@NotNull method %s.%s must not return null"
            }
            // Sized to match the template, so String.format gets no unused or missing argument.
            val args = arrayOfNulls<Any>(if (index != 7 && index != 10) 3 else 2)
            args[0] = when (index) {
                1, 3, 18, 20 -> "supertype"
                4 -> "typeCheckingProcedureCallbacks"
                5, 8, 23 -> "parameter"
                6, 9 -> "argument"
                7, 10 -> "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure"
                11 -> "type1"
                12 -> "type2"
                13 -> "typeParameter"
                14 -> "typeArgument"
                15 -> "typeParameterVariance"
                16 -> "typeArgumentVariance"
                21 -> "subtypeArgumentProjection"
                22 -> "supertypeArgumentProjection"
                else -> "subtype"
            }
            // For a null return value this slot holds the method name; otherwise it holds the
            // class name.
            args[1] = when (index) {
                7 -> "getOutType"
                10 -> "getInType"
                else -> "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure"
            }
            // Indexes 7 and 10 leave args[2] unset, which their two-argument template never reads.
            when (index) {
                5, 6 -> args[2] = "getOutType"
                7, 10 -> {}
                8, 9 -> args[2] = "getInType"
                11, 12 -> args[2] = "equalTypes"
                13, 14, 15, 16 -> args[2] = "getEffectiveProjectionKind"
                17, 18 -> args[2] = "isSubtypeOf"
                19, 20 -> args[2] = "checkSubtypeForTheSameConstructor"
                21, 22, 23 -> args[2] = "capture"
                else -> args[2] = "findCorrespondingSupertype"
            }
            val message = String.format(format, *args)
            // A null argument throws IllegalArgumentException, a null return value
            // IllegalStateException; the function never returns normally.
            throw if (index != 7 && index != 10) IllegalArgumentException(message) else IllegalStateException(message)
        }

        @JvmStatic
        fun createDefaultConfig(): DefaultConfig {
            // Builds a fresh config from default-constructed parts on each call.
            return DefaultConfig(RequestDefaults(), FlagDefaults(), TimeDefaults(), AdDefaults())
        }

        /**
         * Describes a request as JSON: first line, headers (if any) and the Base64 of the body's string form.
         */
        @JvmStatic
        fun requestToJson(request: Request): JsonObject {
            val json = JsonObject()
            val firstline = JsonObject()
            firstline.addProperty("uri", request.url.toString())
            firstline.addProperty("verb", request.method)
            json.add("firstline", firstline)
            val headers = request.headers
            // The "headers" key is only present when the request carries at least one header.
            if (headers.size > 0) {
                val headersArray = JsonArray()
                // Header names may repeat; each occurrence becomes its own array entry, in request
                // order.
                for ((name, value) in headers) {
                    val header = JsonObject()
                    header.addProperty("name", name)
                    header.addProperty("value", value)
                    headersArray.add(header)
                }
                json.add("headers", headersArray)
            }
            // Without a body the "body" key is left out. The encoded text is the body's toString()
            // result, not the bytes it would send.
            request.body?.let { body ->
                val bodyBytes = body.toString().toByteArray(Charsets.UTF_8)
                // Base64.DEFAULT inserts line breaks, so long values contain newlines.
                val bodyEncoded = Base64.encodeToString(bodyBytes, Base64.DEFAULT)
                json.addProperty("body", bodyEncoded)
            }
            return json
        }

        @JvmStatic
        fun logWithPrefix(label: String) {
            // Every message gets the "4: " prefix, e.g. "start" is logged as "4: start".
            SdkLogger.log("4: $label", null)
        }

        @JvmStatic
        fun configureThreadPool(
            threadPool: ThreadPoolExecutor,
            threadCount: Int,
            flags: FlagReader,
        ) {
            // Defaults to 10 seconds when the flag is absent or unreadable.
            val keepAlive: FlagDuration = flags.read(
                "gad:thread_keep_alive_time",
                FlagValues.durationFlag(10, FlagDurationUnit.SECONDS, "gad:thread_keep_alive_time"),
                FlagParsers.DURATION
            )
            // Sets keep-alive in milliseconds, so a 10 second value becomes 10000.
            threadPool.setKeepAliveTime(keepAlive.inWholeMilliseconds, TimeUnit.MILLISECONDS)
            // The core size may never exceed the maximum size, so the order of the updates matters.
            if (threadCount > threadPool.maximumPoolSize) {
                // Growing: the maximum is raised first so the new core size never goes above it.
                threadPool.setMaximumPoolSize(threadCount)
                threadPool.corePoolSize = threadCount
            } else {
                // Shrinking or equal: the core is lowered first so the maximum never drops below
                // it.
                threadPool.corePoolSize = threadCount
                threadPool.maximumPoolSize = threadCount
            }
        }

        @JvmStatic
        fun saveBitmapToFile(
            context: Context?,
            bitmap: Bitmap,
            fileNameToSave: String
        ): File? {
            var file: File? = null
            try {
                // With a null context the parent is null, so "outputs" becomes a relative path.
                val outputDir = File(context?.getExternalFilesDir(null), "outputs")
                // The result is ignored; if the folder is missing, createTempFile throws and the
                // catch handles it.
                outputDir.mkdir()
                // A random part is inserted between prefix and suffix. The prefix needs at least 3
                // characters or this throws.
                file = File.createTempFile(
                    fileNameToSave, // prefix
                    ".png", /* suffix */
                    outputDir /* directory */
                )
                val bytes = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bytes)
                val bitmapData = bytes.toByteArray()
                //write the bytes in file
                val fos = FileOutputStream(file)
                fos.write(bitmapData)
                fos.flush()
                // Not in a finally block: if write fails, the stream stays open.
                fos.close()
            } catch (e: Exception) {
                // Failures are only printed. The returned file may be null, or may exist empty or
                // partly written.
                e.printStackTrace()
            }
            return file
        }

        @JvmStatic
        fun unwrapInlineDescriptor(descriptor: TypeDescriptor, module: SerialModule): TypeDescriptor {
            // Contextual descriptors are returned unchanged; the contextual lookup result is not
            // used.
            return if (descriptor.kind == ContextualKind) {
                val capturedClass = SerialHelpers.capturedClass(descriptor)
                if (capturedClass != null) {
                    module.getContextual(capturedClass, emptyList())
                }
                descriptor
            } else {
                // Inline descriptors are unwrapped recursively through element 0 until a
                // non-inline one is reached.
                if (descriptor.isInline) unwrapInlineDescriptor(descriptor.getElementDescriptor(0), module) else descriptor
            }
        }

        @JvmStatic
        fun approximateType(type: UnwrappedType, incorporateArgumentRecursivePart: Boolean): UnwrappedType {
            // A not-null form takes priority; intersections are tried next, then the plain
            // not-nullable copy.
            NotNullTypes.makeNotNull(type, incorporateArgumentRecursivePart)?.let { return it }
            val approximatedIntersectionType =
                approximateIntersectionType(type)
            return approximatedIntersectionType ?: type.makeNullableAsSpecified(false)
        }

        /**
         * Rebuilds an intersection type with its nullable members approximated; null when nothing changed.
         */
        @JvmStatic
        fun approximateIntersectionType(type: UnwrappedType): SimpleType? {
            (type.getTypeConstructor() as? IntersectionType)?.let { intersectionType ->
                var changed = false
                // The members must stay in order because LinkedHashSet keeps insertion order for
                // the new intersection.
                val approximatedIntersectedTypes =
                    intersectionType.intersectedTypes.map { intersectedType ->
                        if (TypeNullability.isNullable(intersectedType)) {
                            // One nullable member is enough to trigger a rebuild; otherwise the
                            // result is null.
                            changed = true
                            approximateType(intersectedType.unwrap(), false)
                        } else {
                            intersectedType
                        }
                    }
                val updatedType = if (changed) {
                    // The underlying type, when present, is approximated by the same rule as the
                    // members.
                    val newUnderlyingType = intersectionType.underlyingType?.let {
                        if (TypeNullability.isNullable(it)) approximateType(it.unwrap(), false) else it
                    }
                    IntersectionType(LinkedHashSet(approximatedIntersectedTypes)).also { type ->
                        type.underlyingType = newUnderlyingType
                    }
                } else {
                    null
                }
                if (updatedType != null) {
                    return updatedType.createMemberScope()
                }
            }
            return null
        }

        /**
         * Fills every unset attribute of the style with its default value.
         */
        @JvmStatic
        fun resolveTextStyle(style: TextStyle, layoutDirection: LayoutDirection): TextStyle {
            val span = style.spanStyle
            val foreground = if (span.foreground == ForegroundStyles.UNSPECIFIED) {
                SpanStyleDefaults.FOREGROUND
            } else {
                span.foreground
            }
            val fontSize = if (TextUnits.isUnspecified(span.fontSize)) SpanStyleDefaults.FONT_SIZE else span.fontSize
            val fontWeight = span.fontWeight ?: FontWeight.NORMAL
            // A missing font style becomes value 0 and a missing synthesis value 1.
            val fontStyle = FontStyle(span.fontStyle?.value ?: 0)
            val fontSynthesis = FontSynthesis(span.fontSynthesis?.value ?: 1)
            val fontFamily = span.fontFamily ?: FontFamily.DEFAULT
            val fontFeatureSettings = span.fontFeatureSettings ?: ""
            val letterSpacing =
                if (TextUnits.isUnspecified(span.letterSpacing)) SpanStyleDefaults.LETTER_SPACING else span.letterSpacing
            val baselineShift = BaselineShift(span.baselineShift?.multiplier ?: 0.0f)
            val textGeometricTransform = span.textGeometricTransform ?: TextGeometricTransform.NONE
            // Without an own locale list the platform's default list is used; the converted list is cached.
            val localeList = span.localeList ?: run {
                val cache = PlatformLocales.cache
                val platformList = LocaleList.getDefault()
                // The check and update run under the cache lock, so concurrent callers never see a
                // half-updated pair.
                synchronized(cache.lock) {
                    var current = cache.cachedList
                    if (current == null || platformList !== cache.lastPlatformList) {
                        val size = platformList.size()
                        val locales = ArrayList<TextLocale>(size)
                        for (index in 0 until size) {
                            locales.add(TextLocale(platformList[index]))
                        }
                        current = TextLocaleList(locales)
                        cache.lastPlatformList = platformList
                        cache.cachedList = current
                    }
                    current
                }
            }
            // 16 marks an unspecified color.
            val background = if (span.background == 16L) SpanStyleDefaults.BACKGROUND else span.background
            val textDecoration = span.textDecoration ?: TextDecoration.NONE
            val shadow = span.shadow ?: Shadow.NONE
            val drawStyle: BaseKind = span.drawStyle ?: DrawStyles.FILL
            val spanStyle = SpanStyle(
                foreground,
                fontSize,
                fontWeight,
                fontStyle,
                fontSynthesis,
                fontFamily,
                fontFeatureSettings,
                letterSpacing,
                baselineShift,
                textGeometricTransform,
                localeList,
                background,
                textDecoration,
                shadow,
                drawStyle
            )

            val paragraph = style.paragraphStyle
            // Int.MIN_VALUE marks an unset alignment, which resolves to 5.
            val textAlign = if (paragraph.textAlign == Int.MIN_VALUE) 5 else paragraph.textAlign
            // 3 is the content-dependent direction and unset directions follow the layout direction.
            val textDirection = when (paragraph.textDirection) {
                3 -> when (layoutDirection) {
                    LayoutDirection.Ltr -> 4
                    LayoutDirection.Rtl -> 5
                }
                Int.MIN_VALUE -> when (layoutDirection) {
                    LayoutDirection.Ltr -> 1
                    LayoutDirection.Rtl -> 2
                }
                else -> paragraph.textDirection
            }
            val lineHeight = if (TextUnits.isUnspecified(paragraph.lineHeight)) {
                ParagraphStyleDefaults.LINE_HEIGHT
            } else {
                paragraph.lineHeight
            }
            val textIndent = paragraph.textIndent ?: TextIndent.NONE
            // A lineBreak of 0 means unset and an unset hyphens value resolves to 1.
            val lineBreak = if (paragraph.lineBreak == 0) LineBreakDefaults.DEFAULT else paragraph.lineBreak
            val hyphens = if (paragraph.hyphens == Int.MIN_VALUE) 1 else paragraph.hyphens
            val textMotion = paragraph.textMotion ?: TextMotion.STATIC
            val paragraphStyle = ParagraphStyle(
                textAlign,
                textDirection,
                lineHeight,
                textIndent,
                paragraph.platformStyle,
                paragraph.lineHeightStyle,
                lineBreak,
                hyphens,
                textMotion
            )
            // The platform style is carried over unchanged.
            return TextStyle(spanStyle, paragraphStyle, style.platformStyle)
        }

        @JvmStatic
        fun highlightKeywords(fullText: SpannableString, paths: Array<String>, color: Int): SpannableString {
            val inputString = fullText.toString()
            // A copy of the text is made; spans already on fullText are not copied over.
            val spanText = SpannableStringBuilder().append(inputString)

            paths.forEach { keyword ->
                if (keyword.isEmpty()) {
                    return@forEach
                }
                var keywordIndex = spanText.toString().indexOf(keyword, 0)
                while (keywordIndex >= 0) {
                    val endIndex = keywordIndex + keyword.length
                    // Matches may overlap: the search advances by 1, so "aa" in "aaa" colors 0–2
                    // and 1–3.
                    if (keywordIndex >= 0 && endIndex <= spanText.length && keywordIndex <= endIndex) {
                        spanText.setSpan(
                            ForegroundColorSpan(color),
                            keywordIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    keywordIndex = spanText.toString().indexOf(keyword, keywordIndex + 1)
                }
            }
            return SpannableString.valueOf(spanText)
        }

        @JvmStatic
        fun registerLayoutListener(activity: Activity) {
            val activityHash = activity.hashCode()
            // Listeners are keyed by the hash code, so at most one exists per activity hash.
            val layoutListener = ActivityLayoutListener.listeners.getOrPut(activityHash) {
                ActivityLayoutListener(activity)
            }
            // getAndSet makes the attach happen once until unregister resets the flag.
            if (!layoutListener.isListenerAttached.getAndSet(true)) {
                val activityWindowContentView = ActivityViews.contentView(layoutListener.activity.get())
                if (activityWindowContentView != null) {
                    val observer = activityWindowContentView.viewTreeObserver
                    if (observer.isAlive) {
                        observer.addOnGlobalLayoutListener(layoutListener)
                        val onGlobalLayoutRunnable = Runnable {
                            layoutListener.onGlobalLayout()
                        }
                        val mainThead = Looper.getMainLooper().thread
                        val currentThread = Thread.currentThread()
                        // The first layout pass runs at once on the main thread; from other
                        // threads it is posted to the handler.
                        if (currentThread === mainThead) {
                            onGlobalLayoutRunnable.run()
                        } else {
                            layoutListener.handler.post(onGlobalLayoutRunnable)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun unregisterLayoutListener(activity: Activity) {
            val activityHash = activity.hashCode()
            // Removing the entry first means a later register call creates a new listener.
            val layoutListener = ActivityLayoutListener.listeners.remove(activityHash)
            // Detach happens only if this listener was attached, clearing the flag at the same
            // time.
            if (layoutListener != null && layoutListener.isListenerAttached.getAndSet(false)) {
                val activityWindowContentView = ActivityViews.contentView(layoutListener.activity.get())
                if (activityWindowContentView != null) {
                    val observer = activityWindowContentView.viewTreeObserver
                    if (observer.isAlive) {
                        observer.removeOnGlobalLayoutListener(layoutListener)
                    }
                }
            }
        }

        @JvmStatic
        fun determineSerialKind(json: JsonFormat, desc: TypeDescriptor): WriteMode {
            val actual: BaseKind = desc.kind
            return when {
                actual is PolymorphicKind -> WriteMode.POLY_OBJ
                actual == StructureKinds.LIST -> WriteMode.LIST
                // Map mode needs primitive or enum keys; structured keys fall back to list mode
                // only if allowed, else it throws.
                actual == StructureKinds.MAP ->
                    unwrapInlineDescriptor(desc.getElementDescriptor(0), json.module).let { key ->
                        val keyKind = key.kind
                        when {
                            keyKind is PrimitiveKind || keyKind == EnumKind -> {
                                WriteMode.MAP
                            }
                            json.configuration.allowStructuredMapKeys -> WriteMode.LIST
                            else -> throw SerialHelpers.invalidKeyKind(key)
                        }
                    }
                else -> WriteMode.OBJ
            }
        }

        @JvmStatic
        fun withAbbreviation(simpleType: SimpleType, abbreviatedType: SimpleType): SimpleType {
            // Error types are returned as is, without an abbreviation.
            if (ErrorTypes.isError(simpleType)) return simpleType

            return AbbreviatedSimpleType(simpleType, abbreviatedType)
        }
    }
}
