/*
 * Forwards one kind of value, chosen by the constructor's integer, to the stored
 * androidx.fragment.app.s object: 0 takes a Configuration, 1 an Integer, 2 a MultiWindowModeInfo
 * and any other number a PictureInPictureModeInfo. Each call goes ahead only while L() returns
 * true and passes false as its last argument.
 */
package unnamed;

import android.content.res.Configuration;

public final class FragmentConfigListener implements ValueConsumer {
    public final int kind;
    public final androidx.fragment.app.s fragment;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                androidx.fragment.app.s sVar = this.fragment;
                // The cast throws ClassCastException when the value does not match the kind chosen
                // at construction.
                Configuration configuration = (Configuration) obj;
                if (sVar.L()) {
                    sVar.h(false, configuration);
                    return;
                }
                return;
            case 1:
                androidx.fragment.app.s sVar2 = this.fragment;
                Integer num = (Integer) obj;
                // Only the value 80 is forwarded; because L() is checked first, a null Integer is
                // unboxed, and so throws, only when L() returns true.
                if (sVar2.L() && num.intValue() == 80) {
                    sVar2.l(false);
                    return;
                }
                return;
            case 2:
                androidx.fragment.app.s sVar3 = this.fragment;
                MultiWindowModeInfo info = (MultiWindowModeInfo) obj;
                if (sVar3.L()) {
                    sVar3.m(info.enabled, false);
                    return;
                }
                return;
            default:
                androidx.fragment.app.s sVar4 = this.fragment;
                PictureInPictureModeInfo pipInfo = (PictureInPictureModeInfo) obj;
                if (sVar4.L()) {
                    sVar4.r(pipInfo.enabled, false);
                    return;
                }
                return;
        }
    }

    public FragmentConfigListener(androidx.fragment.app.s sVar, int i) {
        this.kind = i;
        this.fragment = sVar;
    }
}
