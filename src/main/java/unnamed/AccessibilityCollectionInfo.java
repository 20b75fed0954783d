/*
 * Holds a platform collection-info object behind the AccessibilityItem interface: unwrap returns
 * it as given and release does nothing.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps an {@code AccessibilityNodeInfo.CollectionInfo}.
 */
public final class AccessibilityCollectionInfo implements AccessibilityItem {
    public AccessibilityCollectionInfo(Object collectionInfo) {
        this.info = collectionInfo;
    }

    @Override
    public void release() {
    }

    @Override
    public Object unwrap() {
        return info;
    }

    public final Object info;

    /**
     * The platform obtain call takes hierarchical before selectionMode, so those two are passed in
     * the opposite order to this method's parameters.
     */
    public static AccessibilityCollectionInfo createCollectionInfo(int rowCount, int columnCount, int selectionMode, boolean hierarchical) {
        return new AccessibilityCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode));
    }
}
