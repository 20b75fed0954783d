/*
 * Turns an object into an OkHttp JSON request body: the type adapter writes it through a Gson
 * JsonWriter into an in-memory Okio buffer as UTF-8, and the buffered bytes become the body with a
 * JSON media type.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

public final class GsonRequestBodyConverter implements RequestConverter
{
    public static final MediaType JSON_MEDIA_TYPE;
    public final Gson      gson;
    public final TypeAdapter adapter;

    static {
        JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    }
    
    public GsonRequestBodyConverter(final Gson gson, final TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }
    
    @Override
    public final Object convert(final Object o) {
        try {
            final Buffer buffer = new Buffer();
            final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
            final JsonWriter jsonWriter = this.gson.newJsonWriter(outputStreamWriter);
            this.adapter.write(jsonWriter, o);
            // Closing the writer flushes the OutputStreamWriter's pending characters into the
            // buffer; reading the buffer before this could miss bytes.
            jsonWriter.close();
            return RequestBody.create(GsonRequestBodyConverter.JSON_MEDIA_TYPE, buffer.readByteString());
        }
        catch (final Throwable thrown) {
            // Any failure, including a checked IOException from the adapter, is rethrown as it is,
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so the original throwable
        // propagates; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
