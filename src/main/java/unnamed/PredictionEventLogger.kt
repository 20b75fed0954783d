package unnamed

import ads_mobile_sdk.cc2
import ads_mobile_sdk.ji3
import ads_mobile_sdk.y11
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.lang.reflect.Field
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

abstract class PredictionEventLogger {
	companion object {
		@JvmField
		var firstSeenTime = -1L
		@JvmField
		var lastSeenTime = -1L
		@JvmField
		var sampleRate = 2
		@JvmStatic
		fun resolveEnum(
			locations: Set<Enum<*>>,
			onScreenLocation : Enum<*>,
			offScreenLocation : Enum<*>,
			defaultLocation : Enum<*>?,
			base: Boolean
		) : Any? {
			if (base) {
				val requestedLocation: Enum<*>? =
					if (locations.contains(onScreenLocation)) {
						onScreenLocation
					} else if (locations.contains(offScreenLocation)) {
						offScreenLocation
					} else {
						null
					}
				// An on-screen request paired with an off-screen default yields null. Otherwise a
				// non-null default wins over the request.
				return if (requestedLocation == onScreenLocation && defaultLocation == offScreenLocation) {
					null
				} else if (defaultLocation == null) {
					requestedLocation
				} else {
					defaultLocation
				}
			}
			val computed: Set<Enum<*>>
			if (defaultLocation == null) {
				computed = locations
			} else {
				computed = locations.plus(defaultLocation)
			}
			// Non-null only when exactly one element remains. For example, {A} with default A
			// gives A, while {A} with default B, or an empty set, gives null.
			return computed.singleOrNull()
		}
		@JvmStatic
		fun runSafelyForResult(name : String, onAction: () -> Any?): Any? {
			// On an exception this returns false, which callers cannot tell apart from an action
			// that returned false. Errors are not caught.
			val what = try {
				onAction();
			} catch(e : Exception){
				Log.i("VulcanEvent", "error = ${e.message} name = $name")
				false
			}
			return what
		}
		@JvmStatic
		fun runSafely(name : String, onAction: () -> Any?) {
			try {
				onAction();
			} catch(e : Exception){
				Log.i("VulcanEvent", "error = ${e.message} name = $name")
			}
		}
		@JvmStatic
		fun logSuggestedEvent(
			event: String,
			buttonText: String?,
			dense: FloatArray,
		) {
			// An event found in both sets is only logged locally and never uploaded.
			if (SuggestedEventRegistry.loggedEvents.contains(event)) {
				val applicationContext = com.facebook.w.a()
				val accessors = com.facebook.appevents.k(applicationContext, null)
				val params2 = Bundle()
				params2.putString("_is_suggested_event", "1")
				params2.putString("_button_text", buttonText)
				accessors.a(event, params2)
			} else if (SuggestedEventRegistry.uploadedEvents.contains(event)) {
				val params = Bundle()

				// A JSONException silently skips the upload.
				try {
					params.putString("event_name", event)
					val json = JSONObject()
					val densestr = StringBuilder()
					// Each value gets a trailing comma, so [1.0, 2.5] becomes "1.0,2.5,".
					for(i in dense) {
						densestr.append(i).append(",")
					}
					json.put("dense", densestr.toString())
					json.put("button_text", buttonText)
					params.putString("metadata", json.toString())
					val applicationId = com.facebook.w.b()
					val str = String.format(java.util.Locale.US, "%s/suggested_events", applicationId)
					val request = com.facebook.c.w(null, str, null, null)
					request.d = params
					request.c()
				} catch (e: JSONException) {
				}

			}
		}
		@JvmStatic
		fun packDouble(doubleNum : Double): Long {
			// 4294967296 is 1L shl 32, so bit 32 is set above the float bits. The double is
			// narrowed to float first and loses precision.
			return packFloat(4294967296L, doubleNum.toFloat())
		}
		@JvmStatic
		fun packInt(someInt: Int): Long {
			// Example: 1 becomes 1.0f with bits 0x3F800000, giving 0x1_3F80_0000.
			return packFloat(4294967296L, someInt.toFloat())
		}
		// Keeps the bits of base and puts the float's raw bits into the low 32 bits.
		@JvmStatic
		fun packFloat(base: Long, doubleNum : Float): Long {
			// The mask is needed because toLong() sign-extends, so a negative float such as -1.0f
			// would otherwise set every high bit of base.
			return base or (java.lang.Float.floatToIntBits(doubleNum).toLong() and 0xffffffffL)
		}
		@JvmStatic
		fun isInRange(value : Long): Boolean {
			// True only when bits 32 to 39 are clear, so results of packInt and packDouble always
			// return false.
			return (value and 0xff00000000L) == 0L
		}
		@JvmStatic
		fun describeValue(value: Any, message: String): String {
			return "$message value: $value"
		}
		@JvmStatic
		fun buildFailure(t : Exception, something : Exception?): cc2 {
			return ji3.a().let {
				it.a(something)
				it.e()
			}
		}
		@JvmStatic
		fun hookViewClick(hostView : View, rootView : View, activityName : String) {
			val hashCode = hostView.hashCode()
			// Views with equal hash codes count as already hooked.
			if (PredictionHelper.trackedViewHashes.contains(hashCode)) {
				return
			}
			val predictionProcessor = PredictionHelper(hostView, rootView, activityName)
			try {
				var viewFieldLs: Field? = null
				var viewListenerInfo: Any? = null
				var viewListenerInfoClass: Field? = null
				// Reach the click listener through View's internal ListenerInfo when possible.
				try {
					val class1 = Class.forName("android.view.View")
					viewFieldLs = class1.getDeclaredField("mListenerInfo")
					val class2 = Class.forName("android.view.View\$ListenerInfo")
					viewListenerInfoClass = class2.getDeclaredField("mOnClickListener")
				} catch (ignored: ClassNotFoundException) {
				} catch (ignored: NoSuchFieldException) {
				}
				if (viewFieldLs != null && viewListenerInfoClass != null) {
					viewFieldLs.setAccessible(true)
					viewListenerInfoClass.setAccessible(true)
					try {
						viewFieldLs.setAccessible(true)
						viewListenerInfo = viewFieldLs[hostView]
					} catch (ignored: IllegalAccessException) {
					}
					// Without existing ListenerInfo there is no field to write into, so the public
					// setter is used.
					if (viewListenerInfo == null) {
						hostView.setOnClickListener(predictionProcessor)
					} else {
						viewListenerInfoClass[viewListenerInfo] = predictionProcessor
					}
				} else {
					hostView.setOnClickListener(predictionProcessor)
				}
			} catch (ignored: Exception) {
			}
			// The hash is recorded even when hooking threw, so a failed view is never retried.
			PredictionHelper.trackedViewHashes.add(hashCode)
		}
		@JvmStatic
		fun findAttribute(parser: XmlPullParser, name: String): String? {
			// The first attribute with this name is returned, with the namespace ignored. Null
			// means the attribute is absent.
			for (i in 0 until parser.attributeCount) {
				if (parser.getAttributeName(i) == name) {
					return parser.getAttributeValue(i)
				}
			}
			return null
		}
		@JvmStatic
		@Throws(XmlPullParserException::class)
		fun isStartTag(parser: XmlPullParser, name: String) =
			parser.eventType == XmlPullParser.START_TAG && parser.name == name
		@JvmStatic
		@Throws(XmlPullParserException::class)
		fun isEndTag(parser: XmlPullParser, name: String) =
			parser.eventType == XmlPullParser.END_TAG && parser.name == name
		@JvmStatic
		fun requestToJson(request: y11): JsonObject {
			val headers = request.c

			return JsonObject().apply {
				add("firstline", JsonObject().apply {
					addProperty("uri", request.a.toString())
					addProperty("verb", request.b)
				})
				// A null or empty header list leaves the "headers" key out entirely.
				if (headers != null && headers.isNotEmpty()) {
					val headerElements = JsonArray().apply {
						headers.forEach { (name, value) ->
							add(JsonObject().apply {
								addProperty("name", name)
								addProperty("value", value)
							})
						}
					}
					add("headers", headerElements)
				}
				request.d?.let {
					// Base64.DEFAULT wraps lines every 76 characters and adds a newline.
					val encodedBody = Base64.encodeToString(it, Base64.DEFAULT)
					addProperty("body", encodedBody)
				}
			}
		}
	}
	abstract fun getValue(): Any?
	abstract fun withHandler(s: String, handler: (Any?) -> Any?): PredictionEventLogger
}
