/*
 * Starts the app's HTTP media server under Robolectric and fetches from it over real HTTP. Once a
 * file URI and name are set and the server is started, url must return the file's exact bytes as
 * video/mp4, and iconUrl must return a PNG that decodes. With nothing picked, url must answer 404.
 * @After stops the server after each test.
 */
package unnamed

import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The media server hands the picked file and an icon to whoever asks over HTTP (the TV). */
@RunWith(RobolectricTestRunner::class)
class MyHTTPDTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MyHTTPD(app)

    @After
    fun stop() = server.stop()

    private fun get(url: String): HttpURLConnection = (URL(url).openConnection() as HttpURLConnection)

    @Test
    fun servesThePickedFileAndItsIcon() {
        // The bytes cycle 0, 1, …, 250 and then start again at 0, so any offset or reordering in
        // the served body fails the array comparison.
        val bytes = ByteArray(100_000) { (it % 251).toByte() }
        // The name keeps its space. The file sits in the app's cache directory.
        val file = File(app.cacheDir, "clip one.mp4").apply { writeBytes(bytes) }
        server.fileUri = Uri.fromFile(file)
        server.fileName = file.name
        server.start()

        val media = get(server.url)
        assertEquals(200, media.responseCode)
        assertEquals("video/mp4", media.contentType)
        assertArrayEquals(bytes, media.inputStream.use { it.readBytes() })

        val icon = get(server.iconUrl)
        assertEquals("image/png", icon.contentType)
        assertNotNull(BitmapFactory.decodeStream(icon.inputStream))
    }

    @Test
    fun answersNotFoundBeforeAnythingIsPicked() {
        server.start()
        assertEquals(404, get(server.url).responseCode)
    }
}
