/*
 * Reads the asset at assetPath on each createView call, returning a text JsonResource for .json or
 * .lot paths and a ByteResource otherwise.
 */
package unnamed

import android.content.Context

class AssetResourceLoader(context: Context, @JvmField val assetPath: String) :
    MultiTypeHolder(context) {
    override fun createView(): FrameData {
        // The stream is closed by use even when reading throws.
        return (context as Context).assets.open(assetPath).use { inputStream ->
            if (assetPath.endsWith(".json") || assetPath.endsWith(".lot")) {
                JsonResource(inputStream.reader(Charsets.UTF_8).readText())
            } else {
                ByteResource(inputStream.readBytes())
            }
        }
    }
}
