package unnamed;

import co.solvaza.lgremote.R;

/** Layout resource ids of the settings list. */
public abstract class SettingLayoutIds {
    public static final int item_setting = R.layout.item_setting;
}
