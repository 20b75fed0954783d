/*
 * An abstract value holder whose companion offers static helpers. They choose an enum from a set,
 * run actions that log and swallow exceptions, pack a float's bits below a fixed high bit, and
 * test an XmlPullParser's current event. The three mutable fields live in the companion and are
 * shared by all callers.
 */
package unnamed

import android.util.Log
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
			// onScreen wins over offScreen, and a non-null default overrides both. The exception
			// is that onScreen with default offScreen gives null. Example: with {on, off}, default
			// off gives null and default null gives on.
			if (base) {
				val requestedLocation: Enum<*>? =
					if (locations.contains(onScreenLocation)) {
						onScreenLocation
					} else if (locations.contains(offScreenLocation)) {
						offScreenLocation
					} else {
						null
					}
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
			// Returns the only element of locations plus the default, or null if that union has
			// zero or several elements. For example, {a} with default a gives a.
			return computed.singleOrNull()
		}
		@JvmStatic
		fun runSafelyForResult(name : String, onAction: () -> Any?): Any? {
			val what = try {
				onAction();
			} catch(e : Exception){
				Log.i("VulcanEvent", "error = ${e.message} name = $name")
				// A failure yields false, so callers cannot tell it from an action that returned
				// false.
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
		fun packDouble(doubleNum : Double): Long {
			// 4294967296L is 1 shl 32, so the result has bit 32 set with the float bits below it.
			// The double loses precision when narrowed to float.
			return packFloat(4294967296L, doubleNum.toFloat())
		}
		@JvmStatic
		fun packInt(someInt: Int): Long {
			return packFloat(4294967296L, someInt.toFloat())
		}
		// Keeps the bits of base and puts the float's raw bits into the low 32 bits.
		@JvmStatic
		fun packFloat(base: Long, doubleNum : Float): Long {
			// The mask stops a negative float's sign from spreading into the high word. For
			// example, -1f stays 0xBF800000 in the low 32 bits.
			return base or (java.lang.Float.floatToIntBits(doubleNum).toLong() and 0xffffffffL)
		}
		@JvmStatic
		fun isInRange(value : Long): Boolean {
			// Checks only bits 32 to 39. Any packInt or packDouble result has bit 32 set, so it
			// returns false for them.
			return (value and 0xff00000000L) == 0L
		}
		@JvmStatic
		fun describeValue(value: Any, message: String): String {
			return "$message value: $value"
		}
		@JvmStatic
		fun findAttribute(parser: XmlPullParser, name: String): String? {
			// Returns the value of the first attribute whose name matches exactly, or null when
			// none does.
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
	}
	abstract fun getValue(): Any?
	abstract fun withHandler(s: String, handler: (Any?) -> Any?): PredictionEventLogger
}
