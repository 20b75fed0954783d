/*
 * Groups static helpers on SdkUtils' companion object that share no state and can be called in any
 * order. One builds and throws a not-null failure message for a numbered argument or return value.
 * One turns an OkHttp request into a Gson tree. One writes a bitmap as a PNG under the app's
 * external files directory, and one colours every occurrence of given keywords in a spannable
 * text.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Base64
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import okhttp3.Request
import okio.Buffer

abstract class SdkUtils {

    companion object {

        /**
         * Throws the error for a null argument or a null return value of the type checking procedure.
         * Indexes 7 and 10 report a null return value, all others a null argument.
         */
        @JvmStatic
        fun reportNull(index: Int) {
            // Example: index 11 throws IllegalArgumentException "Argument for @NotNull parameter
            // 'type1' of …TypeCheckingProcedure.equalTypes must not be null", while index 7 throws
            // IllegalStateException "@NotNull method …TypeCheckingProcedure.getOutType must not
            // return null".
            val format = if (index != 7 && index != 10) {
                "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            } else {
                "@NotNull method %s.%s must not return null"
            }
            // The array length matches the placeholder count of the chosen format: three for
            // arguments, two for return values.
            val args = arrayOfNulls<Any>(if (index != 7 && index != 10) 3 else 2)
            args[0] = when (index) {
                1, 3, 18, 20 -> "supertype"
                4 -> "typeCheckingProcedureCallbacks"
                5, 8, 23 -> "parameter"
                6, 9 -> "argument"
                // For the two return-value cases the first slot holds the class path and the
                // second the method name, matching that format's order; indexes 0, 2, 17 and 19
                // fall through to "subtype".
                7, 10 -> "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure"
                11 -> "type1"
                12 -> "type2"
                13 -> "typeParameter"
                14 -> "typeArgument"
                15 -> "typeParameterVariance"
                16 -> "typeArgumentVariance"
                21 -> "subtypeArgumentProjection"
                22 -> "supertypeArgumentProjection"
                else -> "subtype"
            }
            args[1] = when (index) {
                7 -> "getOutType"
                10 -> "getInType"
                else -> "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure"
            }
            when (index) {
                5, 6 -> args[2] = "getOutType"
                // Indexes 7 and 10 must skip any assignment here, since their array has only two
                // slots and writing args[2] would throw ArrayIndexOutOfBoundsException.
                7, 10 -> {}
                8, 9 -> args[2] = "getInType"
                11, 12 -> args[2] = "equalTypes"
                13, 14, 15, 16 -> args[2] = "getEffectiveProjectionKind"
                17, 18 -> args[2] = "isSubtypeOf"
                19, 20 -> args[2] = "checkSubtypeForTheSameConstructor"
                21, 22, 23 -> args[2] = "capture"
                else -> args[2] = "findCorrespondingSupertype"
            }
            val message = String.format(format, *args)
            throw if (index != 7 && index != 10) IllegalArgumentException(message) else IllegalStateException(message)
        }

        /**
         * Describes a request as JSON: first line, headers (if any) and the Base64 of the body's string form.
         */
        @JvmStatic
        fun requestToJson(request: Request): JsonObject {
            val json = JsonObject()
            val firstline = JsonObject()
            firstline.addProperty("uri", request.url.toString())
            firstline.addProperty("verb", request.method)
            json.add("firstline", firstline)
            val headers = request.headers
            if (headers.size > 0) {
                val headersArray = JsonArray()
                // Each header line, including repeated names, becomes its own object in the order
                // OkHttp holds them.
                for ((name, value) in headers) {
                    val header = JsonObject()
                    header.addProperty("name", name)
                    header.addProperty("value", value)
                    headersArray.add(header)
                }
                json.add("headers", headersArray)
            }
            // Without a body the "body" key is left out. The encoded text is the bytes it would send.
            request.body?.let { body ->
                val bodyBytes = Buffer().also { body.writeTo(it) }.readByteArray()
                // Base64.DEFAULT inserts line breaks into the output, so the stored string can
                // contain newlines.
                val bodyEncoded = Base64.encodeToString(bodyBytes, Base64.DEFAULT)
                json.addProperty("body", bodyEncoded)
            }
            return json
        }

        @JvmStatic
        fun saveBitmapToFile(
            context: Context?,
            bitmap: Bitmap,
            fileNameToSave: String
        ): File? {
            // Stays null unless createTempFile succeeds, so a null return means no file was
            // created.
            var file: File? = null
            try {
                // With a null context the parent is null and "outputs" resolves against the
                // working directory; mkdir's result is ignored, so a missing directory surfaces as
                // an exception from createTempFile.
                val outputDir = File(context?.getExternalFilesDir(null), "outputs")
                outputDir.mkdir()
                // createTempFile puts a generated string between prefix and suffix, so the name
                // never equals fileNameToSave; a prefix under three characters throws
                // IllegalArgumentException, which the catch swallows.
                file = File.createTempFile(
                    fileNameToSave, // prefix
                    ".png", /* suffix */
                    outputDir /* directory */
                )
                val bytes = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bytes)
                val bitmapData = bytes.toByteArray()
                //write the bytes in file
                val fos = FileOutputStream(file)
                fos.write(bitmapData)
                fos.flush()
                fos.close()
            } catch (e: Exception) {
                // An exception after createTempFile still returns the created file, which may then
                // be empty or partly written.
                e.printStackTrace()
            }
            return file
        }

        @JvmStatic
        fun highlightKeywords(fullText: SpannableString, paths: Array<String>, color: Int): SpannableString {
            val inputString = fullText.toString()
            // Only the plain characters are copied, so spans already on fullText are not carried
            // into the result.
            val spanText = SpannableStringBuilder().append(inputString)

            paths.forEach { keyword ->
                if (keyword.isEmpty()) {
                    return@forEach
                }
                var keywordIndex = spanText.toString().indexOf(keyword, 0)
                while (keywordIndex >= 0) {
                    val endIndex = keywordIndex + keyword.length
                    if (keywordIndex >= 0 && endIndex <= spanText.length && keywordIndex <= endIndex) {
                        spanText.setSpan(
                            ForegroundColorSpan(color),
                            keywordIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // Searching from one past the last start finds overlapping matches: "aa" in
                    // "aaa" gets spans at 0–2 and 1–3. Keywords are applied in array order and
                    // every span is kept.
                    keywordIndex = spanText.toString().indexOf(keyword, keywordIndex + 1)
                }
            }
            return SpannableString.valueOf(spanText)
        }
    }
}
