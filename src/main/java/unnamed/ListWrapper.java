/*
 * Builds a ListItemAdapter from the held value, which must be a List when createAdapter runs.
 */
package unnamed;

import java.util.List;

public final class ListWrapper extends MultiTypeHolder {
    @Override
    public final ItemAdapter createAdapter() {
        return new ListItemAdapter((List) this.value);
    }

    public ListWrapper(Object obj, int n) {
        super(obj, n);
    }
}
