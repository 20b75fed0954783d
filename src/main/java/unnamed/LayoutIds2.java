/*
 * Seven layout resource ids stored as non-final static ints, which any code can reassign.
 */
package unnamed;

public abstract class LayoutIds2 {
    public static int item_purchase_store = 2131493099;
    public static int item_setting = 2131493100;
    public static int loading_view = 2131493108;
    public static int loading_view_ds = 2131493109;
    public static int setting_fragment = 2131493278;
    public static int store_fragment = 2131493281;
    public static int subcription_terms_view = 2131493282;
}
