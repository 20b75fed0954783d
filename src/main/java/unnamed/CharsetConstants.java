package unnamed;

import java.nio.charset.Charset;

/** Shortcut access to some of the supported charsets. */
public abstract class CharsetConstants {
  /**
   * Set from CharsetTable.PREFERRED when the class loads.
   */
  public static final Charset DEFAULT_CHARSET = CharsetTable.PREFERRED;

  static {
    // ALTERNATE is read during class initialization but not stored.
    Charset alternate = CharsetTable.ALTERNATE;
  }
}
