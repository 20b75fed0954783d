/*
 * Fetches a file from a URL and returns it as Json text or BinaryFrameData, caching it in the
 * context's cache directory under a name built from the URL's hash code. createView first looks in
 * the cache, checking the .json file for URLs containing ".json" and the .bytes file for all
 * others. On a miss it downloads synchronously with OkHttp and compares the body's first four
 * bytes with CoroutineBuilders.magicBytes to pick binary or text. It then writes the body to the
 * matching cache file and wraps it.
 */
package unnamed

import android.content.Context

import java.io.File
import java.io.IOException

import okhttp3.OkHttpClient
import okhttp3.Request

class NetworkFileLoader(context: Context, private val url: String) :
    MultiTypeHolder<FrameData, Context>(context) {
    private val httpClient = OkHttpClient()

    override fun createView(): FrameData {
        val context = value

        val cacheName = HelperUtils.concatIntAndString(url.hashCode(), ".json")

        if (url.contains(".json")) {
            val cacheFilePath = File(context.cacheDir, cacheName)
            if (cacheFilePath.exists()) {
                val content = cacheFilePath.readText()
                if (content != null) {
                    return Json(content)
                }
            }
        } else {
            val cacheFilePath = File(context.cacheDir, HelperUtils.concatIntAndString(url.hashCode(), ".bytes"))
            if (cacheFilePath.exists()) {
                val content = cacheFilePath.readBytes()
                if (content != null) {
                    return BinaryFrameData(content)
                }
            }
        }

        val request = Request.Builder()
            .url(url)
            .build()

        // execute() blocks until the response arrives, so on Android this must run off the main
        // thread.
        val response = httpClient.newCall(request).execute()

        if (!response.isSuccessful) {
            // Closing the response before throwing releases its connection.
            response.close()
            throw IOException("[NetworkLoader]: Failed to download file: $url")
        }

        val body = response.body

        if (body != null) {
            val source = body.source()
            // Perform a peek to avoid consuming the stream
            val isBinary: Boolean = try {
                val peek = source.peek()
                val buffer = CoroutineBuilders.magicBytes
                var isBinary = true
                // A body shorter than four bytes makes readByte throw, and the catch below then
                // treats the body as text.
                for (i in 0 until 4) {
                    if (peek.readByte() != buffer[i]) {
                        isBinary = false
                        break
                    }
                }
                if (isBinary) {
                    peek.close()
                }
                isBinary
            } catch (e: NoSuchMethodError) {
                false
            } catch (e: Exception) {
                false
            }

            if (isBinary) {
                // The peek did not consume anything, so bytes() still returns the whole body,
                // magic bytes included.
                val bytes = body.bytes()

                val cacheFilePath = File(context.cacheDir, HelperUtils.concatIntAndString(url.hashCode(), ".bytes"))
                cacheFilePath.writeBytes(bytes)

                return BinaryFrameData(bytes)
            }
        }

        val body1 = response.body
        if (body1 != null) {
            // string() decodes with the response's charset, but the cache copy is always written
            // as UTF-8.
            val content = body1.string()

            val cacheFilePath = File(context.cacheDir, cacheName)
            cacheFilePath.writeText(content, Charsets.UTF_8)

            return Json(content)
        }

        throw IOException("Response body is null: $url")
    }
}
