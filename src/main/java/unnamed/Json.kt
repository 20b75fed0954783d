/*
 * Carries a raw JSON string as one kind of FrameData.
 */
package unnamed

data class Json(val jsonString: String) : FrameData()
