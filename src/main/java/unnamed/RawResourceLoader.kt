/*
 * Loads a raw resource into FrameData: the stream is read fully and closed by use, then wrapped as
 * ByteResource when its first four bytes equal ResourceSignatures.MAGIC, otherwise as Json text.
 */
package unnamed

import android.content.Context

internal class RawResourceLoader(
    private val context: Context,
    private val resId: Int,
) : MultiTypeHolder(context) {
    override fun createView(): FrameData =
        context.resources.openRawResource(resId).use { stream ->
            val bytes = stream.readBytes()
            // Data starting with the binary signature stays raw; anything else is read as UTF-8 text.
            val hasSignature =
                try {
                    // Data under four bytes, such as an empty file, is never treated as binary and
                    // becomes Json.
                    bytes.size >= 4 && (0 until 4).all { bytes[it] == ResourceSignatures.MAGIC[it] }
                } catch (e: Exception) {
                    false
                }
            if (hasSignature) {
                ByteResource(bytes)
            } else {
                Json(String(bytes, Charsets.UTF_8))
            }
        }
}
