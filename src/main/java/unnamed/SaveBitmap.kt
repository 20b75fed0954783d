package unnamed

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/** Writes [bitmap] as a JPEG named after [name] in the cache; the media server serves it from there. */
fun saveBitmapToFile(context: Context, bitmap: Bitmap, name: String): File {
    val file = File(context.cacheDir, name.substringBeforeLast('.', name) + ".jpg")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return file
}
