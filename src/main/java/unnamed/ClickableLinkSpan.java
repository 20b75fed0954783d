/*
 * Android text span that holds a LinkTarget. A click only dereferences that callback, so a null
 * callback fails there with a NullPointerException.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLinkSpan extends ClickableSpan {
    public final LinkTarget callback;

    public ClickableLinkSpan(LinkTarget callback) {
        this.callback = callback;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        this.callback.getClass();
    }
}
