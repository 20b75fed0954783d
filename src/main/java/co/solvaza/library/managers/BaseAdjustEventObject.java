/*
 * Reads a raw JSON resource into a string-to-string map when the object is constructed. The
 * constructor opens the resource through the application instance's resources and wraps it in a
 * buffered reader. Gson then parses it with the map type token into the public events field. Any
 * failure, including a null parse result, is logged and leaves events as the empty map it starts
 * with.
 */
package co.solvaza.library.managers;

import co.solvaza.library.views.BaseApplication;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.HashMap;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CharsetConstants;
import unnamed.DebugLogger;

public final class BaseAdjustEventObject {
  public HashMap<String, String> events = new HashMap<>();

  public BaseAdjustEventObject(int eventJsonRawResource) {
    try {
      InputStream stream =
          BaseApplication.getInstance().getResources().openRawResource(eventJsonRawResource);
      Intrinsics.checkNotNullExpressionValue(stream, "openRawResource(...)");
      Charset UTF_8 = CharsetConstants.DEFAULT_CHARSET;
      InputStreamReader streamReader = new InputStreamReader(stream, UTF_8);
      BufferedReader reader;
      if ((Object) streamReader instanceof BufferedReader) {
        reader = (BufferedReader) (Object) streamReader;
      } else {
        reader = new BufferedReader(streamReader, 8192);
      }

      try {
        final Gson gson = new Gson();
        final Type type = new BaseAdjustEventObject$1$1().getType();
        Object fromJson = gson.fromJson(reader, type);
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        events = (HashMap<String, String>) fromJson;
      } catch (Throwable readError) {
        try {
          throw readError;
        } catch (Throwable rethrown) {
          // Close the reader, attaching any close failure to the original error.
          CloseableKt.closeFinally(reader, readError);
          throw rethrown;
        }
      }
      CloseableKt.closeFinally(reader, null);
    } catch (Exception e) {
      DebugLogger.logException(new Exception("Adjust: " + e));
    }
  }
}
