/*
 * Re-routes focus changes to the SearchView's w listener, reporting the SearchView itself as the
 * view rather than the view passed in; when w is null the event is dropped.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class SearchViewFocusListener implements View.OnFocusChangeListener {
    public final SearchView searchView;

    public SearchViewFocusListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        View.OnFocusChangeListener listener = this.searchView.w;
        if (listener != null) {
            listener.onFocusChange(this.searchView, hasFocus);
        }
    }
}
