/*
 * Gson adapter that writes dates as UTC ISO-8601 text and reads them leniently. Reading tries the
 * string as epoch milliseconds first, then the Traditional Chinese and US medium date-time
 * formats, then the ISO pattern, and returns null if none of them parse. The three formatters
 * belong to the instance and are used only inside synchronized blocks, because DateFormat objects
 * keep mutable state. A nested factory hands out a new adapter for raw Date types only.
 */
package co.solvaza.library.managers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import unnamed.DebugLogger;



public final class ImprovedDateTypeAdapter extends TypeAdapter<Date> {
    public final DateFormat dateTimeFormat;
    public final DateFormat traditionalChineseFormat;
    public final DateFormat isoFormat;


    /**
     * Null dates become JSON null; every other date is formatted with isoFormat, so output is in
     * UTC to the second, with no milliseconds.
     */
    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        synchronized(this) {
            Intrinsics.checkNotNullParameter(out, "out");
            if (value == null) {
                out.nullValue();
            } else {
                String dateFormatAsString = this.isoFormat.format(value);
                out.value(dateFormatAsString);
            }

        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
                Intrinsics.checkNotNullParameter(in, "in");
                JsonToken token = in.peek();
                JsonToken nullToken = JsonToken.NULL;
                Object object = null;
                // A JSON null is consumed and null is returned, leaving the reader on the next
                // token.
                if (token == nullToken) {
                    in.nextNull();
                } else {
                    String dateAsString = in.nextString();
                    Intrinsics.checkNotNullExpressionValue(dateAsString, "nextString(...)");
                    synchronized(this) {
                        // Try epoch millis first (dots stripped), then the known text formats.
                        try {
                            // Dots are removed before parsing, so "1234.5" becomes 12345 ms after
                            // the epoch; any non-numeric text throws and falls through to the
                            // formats.
                            object = new Date(Long.parseLong(dateAsString.replace(".", "")));
                        } catch (Exception numberError) {
                            try {
                                object = this.traditionalChineseFormat.parse(dateAsString);
                            } catch (ParseException chineseError) {
                                try {
                                    object = this.dateTimeFormat.parse(dateAsString);
                                } catch (ParseException dateTimeError) {
                                    try {
                                        object = this.isoFormat.parse(dateAsString);
                                    } catch (ParseException isoError) {
                                        // When every format fails, the error is logged and null is
                                        // returned rather than thrown.
                                        DebugLogger.logException(isoError);
                                    }
                                }
                            }
                        }
                    }
                }

                return (Date)object;
            }


    public ImprovedDateTypeAdapter() {
        // Style 2 is DateFormat.MEDIUM for both the date and the time.
        DateFormat format = DateFormat.getDateTimeInstance(2, 2, Locale.US);
        Intrinsics.checkNotNullExpressionValue(format, "getDateTimeInstance(...)");
        this.dateTimeFormat = format;
        format = DateFormat.getDateTimeInstance(2, 2, Locale.TRADITIONAL_CHINESE);
        Intrinsics.checkNotNullExpressionValue(format, "getDateTimeInstance(...)");
        this.traditionalChineseFormat = format;
        // 'Z' is a literal in the pattern, so the formatter is set to UTC for the fixed Z suffix
        // to match the time written.
        format = (DateFormat)(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US));
        TimeZone utc = TimeZone.getTimeZone("UTC");
        format.setTimeZone(utc);
        this.isoFormat = format;
    }

    static {
    new TypeAdapterFactory() {
        // Returns an adapter only when the requested raw type is exactly Date; null tells Gson to
        // try its other factories, so Date subclasses are not matched.
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            Intrinsics.checkNotNullParameter(gson, "gson");
            Intrinsics.checkNotNullParameter(typeToken, "typeToken");
            TypeAdapter adapter;
            if (Intrinsics.areEqual(typeToken.getRawType(), Date.class)) {
                adapter = new ImprovedDateTypeAdapter();
            } else {
                adapter = null;
            }

            return adapter;
        }
    };
}

}
