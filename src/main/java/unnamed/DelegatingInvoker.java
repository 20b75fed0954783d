/*
 * Kotlin two-argument function that captures nineteen values at construction. On each call it
 * passes sixteen of them to PromoBannerKt.showPromoCard, together with the Composer and three
 * integers built from the remaining fields. The first argument must be a Composer. The second only
 * has to be a non-null Integer, since it is checked by cast and then discarded. All fields are
 * final, so every call repeats the same arguments.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelegatingInvoker implements Function2 {
    public final boolean enabled;
    public final Function0 onCancel;
    public final ColorScheme state;
    public final String title;
    public final String subtitle;
    public final boolean showIcon;
    public final List items;
    public final String label;
    public final Function0 onConfirm;
    public final boolean dismissible;
    public final BrushBase shape;
    public final boolean visible;
    public final boolean expanded;
    public final String description;
    public final Function0 onValueChange;
    public final ColorSet colors;
    public final int minWidth;
    public final int maxWidth;
    public final int elevation;

    /**
     * The parameter order puts onCancel and state ahead of enabled, unlike the field order, and
     * invoke forwards values in this parameter order. Several neighbours share a type (String,
     * boolean, Function0), so swapping two of them still compiles but sends values to the wrong
     * slots.
     */
    public DelegatingInvoker(Function0 onCancel, ColorScheme state, boolean enabled, String title, String subtitle, boolean showIcon, List items, String label, Function0 onConfirm, boolean dismissible, BrushBase shape, boolean visible, boolean expanded, String description, Function0 onValueChange, ColorSet colors, int minWidth, int maxWidth, int elevation) {
        this.enabled = enabled;
        this.onCancel = onCancel;
        this.state = state;
        this.title = title;
        this.subtitle = subtitle;
        this.showIcon = showIcon;
        this.items = items;
        this.label = label;
        this.onConfirm = onConfirm;
        this.dismissible = dismissible;
        this.shape = shape;
        this.visible = visible;
        this.expanded = expanded;
        this.description = description;
        this.onValueChange = onValueChange;
        this.colors = colors;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.elevation = elevation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        // minWidth and maxWidth are not used as sizes here. Both go through
        // ComposeUtils.updateChangedFlags, with the first given its lowest bit by | 1. elevation
        // is forwarded as is.
        int changed2 = ComposeUtils.updateChangedFlags(this.minWidth | 1);
        int changed3 = ComposeUtils.updateChangedFlags(this.maxWidth);
        final int i = this.elevation;
        PromoBannerKt.showPromoCard(this.onCancel, this.state, this.enabled, this.title, this.subtitle, this.showIcon, this.items, this.label, this.onConfirm, this.dismissible, this.shape, this.visible, this.expanded, this.description, this.onValueChange, this.colors, composer, changed2, changed3, i);
        return Unit.INSTANCE;
    }
}
