/*
 * ArrayList whose lookup and removal methods accept only ListElement values or null. A non-null
 * object of any other type gets false or -1 at once without a scan. Null still reaches the
 * superclass, so a stored null can be found or removed.
 */
package unnamed;

import java.util.ArrayList;

public final class TypedItemList extends ArrayList implements ItemCollection {

    public TypedItemList(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj != null && !(obj instanceof ListElement)) {
            return false;
        }
        return super.contains((ListElement) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj != null && !(obj instanceof ListElement)) {
            return -1;
        }
        return super.indexOf((ListElement) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj != null && !(obj instanceof ListElement)) {
            return -1;
        }
        return super.lastIndexOf((ListElement) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj != null && !(obj instanceof ListElement)) {
            return false;
        }
        return super.remove((ListElement) obj);
    }
}
