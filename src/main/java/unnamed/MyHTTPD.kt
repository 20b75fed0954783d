package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import co.solvaza.lgremote.R
import fi.iki.elonen.NanoHTTPD
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.logging.Logger

/** The screens and the clean-up service name the media server so too. */
typealias HttpServer = MyHTTPD
typealias LocalHttpServer = MyHTTPD

/**
 * The phone's media server: serves the picked file ([fileUri], named [fileName]) at [url] and its
 * icon at [iconUrl], on this device's network address, for the TV to fetch. The port is a free one,
 * chosen when the server starts.
 */
class MyHTTPD(private val context: Context) : NanoHTTPD(0) {
    @Volatile
    var fileUri: Uri? = null

    @Volatile
    var fileName: String = ""

    val isRunning: Boolean
        get() = isAlive

    val url: String
        get() = "http://${hostAddress()}:$listeningPort/media/${Uri.encode(fileName)}"

    val iconUrl: String
        get() = "http://${hostAddress()}:$listeningPort$ICON_PATH"

    override fun serve(session: IHTTPSession): Response {
        val uri = fileUri ?: return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Nothing to serve")
        return try {
            if (session.uri == ICON_PATH) {
                val png = icon(uri)
                newFixedLengthResponse(Response.Status.OK, "image/png", ByteArrayInputStream(png), png.size.toLong())
            } else {
                val resolver = context.contentResolver
                val mime = resolver.getType(uri)
                    ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substringAfterLast('.', "").lowercase())
                    ?: "application/octet-stream"
                val length = if (uri.scheme == "file") File(uri.path!!).length() else resolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
                    ?.use { if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else null } ?: -1L
                val input = resolver.openInputStream(uri) ?: throw IllegalStateException("Cannot open $uri")
                if (length >= 0) {
                    newFixedLengthResponse(Response.Status.OK, mime, input, length)
                } else {
                    newChunkedResponse(Response.Status.OK, mime, input)
                }
            }
        } catch (e: Exception) {
            logException(e)
            newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Cannot read $fileName")
        }
    }

    /** A frame of the picked video; for other files, the app's icon. As PNG. */
    private fun icon(uri: Uri): ByteArray {
        val frame = try {
            MediaMetadataRetriever().run {
                try {
                    setDataSource(context, uri)
                    frameAtTime
                } finally {
                    release()
                }
            }
        } catch (e: Exception) {
            null
        }
        val bitmap = frame ?: ContextCompat.getDrawable(context, R.drawable.ic_playstore)!!.toBitmap()
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    /** This device's address on the local network; the loopback address when it has none. */
    private fun hostAddress(): String =
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address && it.isSiteLocalAddress }?.hostAddress
            ?: InetAddress.getLoopbackAddress().hostAddress

    companion object {
        const val ICON_PATH = "/icon.png"

        val logger: Logger = Logger.getLogger(MyHTTPD::class.java.name)
    }
}
