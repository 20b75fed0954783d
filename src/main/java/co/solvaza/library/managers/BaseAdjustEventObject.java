package co.solvaza.library.managers;

import co.solvaza.library.views.BaseApplication;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.CharsetConstants;
import unnamed.CloseableUtils;
import unnamed.RuntimeChecks;

/**
 * Loads an event-name map from a raw JSON resource; any failure is logged and leaves events as an
 * empty map.
 */
public final class BaseAdjustEventObject {
  public HashMap<String, String> events = new HashMap<>();

  public BaseAdjustEventObject(int eventJsonRawResource) {
    try {
      InputStream stream =
          BaseApplication.getInstance().getResources().openRawResource(eventJsonRawResource);
      RuntimeChecks.checkExpressionNotNull(stream, "openRawResource(...)");
      Charset UTF_8 = CharsetConstants.UTF_8;
      InputStreamReader streamReader = new InputStreamReader(stream, UTF_8);
      BufferedReader reader;
      // An InputStreamReader is never a BufferedReader, so this branch always wraps it with an
      // 8192-char buffer.
      if ((Object) streamReader instanceof BufferedReader) {
        reader = (BufferedReader) (Object) streamReader;
      } else {
        reader = new BufferedReader(streamReader, 8192);
      }

      try {
        final Gson gson = new Gson();
        final Type type = new BaseAdjustEventObject$1$1().getType();
        Object fromJson = gson.fromJson(reader, type);
        RuntimeChecks.checkExpressionNotNull(fromJson, "fromJson(...)");
        events = (HashMap<String, String>) fromJson;
      } catch (Throwable readError) {
        try {
          throw readError;
        } catch (Throwable rethrown) {
          // Close the reader, attaching any close failure to the original error.
          CloseableUtils.closeFinally(reader, readError);
          throw rethrown;
        }
      }
      CloseableUtils.closeFinally(reader, null);
    } catch (Exception e) {
      AppUtils.logException(new Exception("Adjust: " + e));
    }
  }
}
