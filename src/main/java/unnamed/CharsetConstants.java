package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Shortcut access to some of the supported charsets. */
public abstract class CharsetConstants {
  /**
   * UTF-8, the charset the app's raw JSON resources are read in.
   */
  public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
}
