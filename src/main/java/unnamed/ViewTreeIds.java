package unnamed;

import androidx.lifecycle.viewmodel.R;

/** View tag ids of the view-tree owners (lifecycle's). */
public abstract class ViewTreeIds {
    public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
}
