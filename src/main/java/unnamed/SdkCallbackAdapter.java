/*
 * Forwards an SDK controller event to one of three static handlers chosen by kind: 0 and 1 call
 * Wb.c and Wb.f with target cast to Wb, and any other kind calls e.a. target must match the kind,
 * or the cast throws.
 */
package unnamed;

import com.ironsource.Wb;

public final class SdkCallbackAdapter implements com.ironsource.sdk.controller.l.a {
    public final int kind;
    public final Object target;

    public SdkCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(com.ironsource.sdk.controller.f.a event) {
        switch (kind) {
            case 0: {
                Wb.c((Wb) target, event);
                break;
            }
            case 1: {
                Wb.f((Wb) target, event);
                break;
            }
            default: {
                com.ironsource.sdk.controller.e.a((com.ironsource.sdk.controller.e) target, event);
                break;
            }
        }
    }
}
