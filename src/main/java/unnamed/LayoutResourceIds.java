/*
 * Holds seven layout resource IDs in static fields, all assigned in the static initializer when
 * the class first loads. The fields are not final, so other code can overwrite them at runtime.
 */
package unnamed;

public abstract class LayoutResourceIds {
    public static int item_purchase_store;
    public static int item_setting;
    public static int loading_view;
    public static int loading_view_ds;
    public static int setting_fragment;
    public static int store_fragment;
    public static int subcription_terms_view;

    static {
        item_purchase_store = 2131493099;
        item_setting = 2131493100;
        loading_view = 2131493108;
        loading_view_ds = 2131493109;
        setting_fragment = 2131493278;
        store_fragment = 2131493281;
        subcription_terms_view = 2131493282;
    }
}
