package unnamed;

import co.solvaza.lgremote.R;

/** String resource ids of the update prompt. */
public abstract class AppResources {
    public static final int string_content_update = R.string.string_content_update;
    public static final int string_warning = R.string.string_warning;
}
