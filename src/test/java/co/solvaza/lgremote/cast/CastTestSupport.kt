package co.solvaza.lgremote.cast

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.MimeTypeMap
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.MainScreenTv
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.tv.TvStandIn
import unnamed.SingletonComponentImpl

/** The app's singletons, as the Application built them. */
fun singletons(): SingletonComponentImpl =
    (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl

/** Starts the TV stand-in and pairs it from the main screen's device list, as a person does. */
fun connectTv(): TvStandIn = MainScreenTv().apply { start(); pair() }.tv

/** Taps the cell at [position] of a list, after laying the list out. */
fun tapCell(list: RecyclerView, position: Int) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * The media store and the document picker of the run: files made for the test, under
 * content://media/external/{images,video,audio}/media/N, with the columns the app asks for.
 */
class TestMediaStore : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
        val cursor = MatrixCursor(projection!!)
        files.filterKeys { it.toString().startsWith(uri.toString()) }.forEach { (item, file) ->
            cursor.addRow(projection.map { column ->
                when (column) {
                    "_id" -> item.lastPathSegment
                    "_data" -> file.path
                    "_display_name", "title" -> file.name
                    "_size" -> file.length().toString()
                    "artist" -> "Test Artist"
                    "bucket_display_name" -> albums[item]
                    "date_added" -> "1700000000"
                    else -> "0"
                }
            })
        }
        return cursor
    }

    override fun getType(uri: Uri) = files[uri]?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.extension) }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        private val files = LinkedHashMap<Uri, File>()
        private val albums = HashMap<Uri, String?>()

        fun install() {
            files.clear()
            albums.clear()
            Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
        }

        /**
         * A file of [size] bytes (a PNG when it is an image) in the store, in [album] (null for one in
         * the storage root); its content URI.
         */
        @JvmOverloads
        fun add(kind: String, name: String, size: Int = 50_000, album: String? = "Test"): Uri {
            val app = RuntimeEnvironment.getApplication()
            val file = File(app.cacheDir, name)
            if (kind == "images") {
                val bitmap = android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888)
                file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            } else {
                file.writeBytes(ByteArray(size) { (it % 127).toByte() })
            }
            val uri = Uri.parse("content://media/external/$kind/media/${files.size + 1}")
            files[uri] = file
            albums[uri] = album
            shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
            return uri
        }
    }
}
