/*
 * Keeps a final reference to one AbstractComposeView, set once by the constructor.
 */
package unnamed;

import androidx.compose.ui.platform.AbstractComposeView;

public final class ComposeViewHolder {
    public final AbstractComposeView view;

    public ComposeViewHolder(AbstractComposeView abstractComposeView) {
        this.view = abstractComposeView;
    }
}
