/*
 * Relays data-set notifications into the chooser view's a field, with behaviour fixed by the type
 * given at construction. Type 0 forwards each change to view.a.notifyDataSetChanged and each
 * invalidation to view.a.notifyDataSetInvalidated.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.appcompat.widget.ActivityChooserView;

public final class ActivityChooserObserver extends DataSetObserver {
    public final ActivityChooserView view;
    public final int type;

    public ActivityChooserObserver(ActivityChooserView view, int type) {
        super();
        this.type = type;
        this.view = view;
    }

    @Override
    public void onChanged() {
        switch (this.type) {
            case 0: {
                super.onChanged();
                this.view.a.notifyDataSetChanged();
                return;
            }
            default: {
                super.onChanged();
                // this observer always ends in a NullPointerException
                throw null;
            }
        }
    }

    @Override
    public void onInvalidated() {
        switch (this.type) {
            case 0: {
                super.onInvalidated();
                this.view.a.notifyDataSetInvalidated();
                return;
            }
            default: {
                super.onInvalidated();
                // Other types take no action on invalidation beyond the base call.
                return;
            }
        }
    }
}
