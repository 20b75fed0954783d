/*
 * Holds one shared IndexedCallback, constructed once with the argument 13.
 */
package unnamed;

public final class ConstantHolder {

    public static final IndexedCallback DEFAULT = new IndexedCallback(13);
}
