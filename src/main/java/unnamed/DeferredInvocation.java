/*
 * Kotlin no-argument function that defers one of three static calls, chosen by kind, over five
 * values captured at construction. Nothing is checked when it is built. Each field is cast only at
 * invoke time, so a value of the wrong type surfaces then as a ClassCastException. Kind 0 calls
 * HandleInvocationsFromAdViewer.v with the handler, three Strings and an AdObject.
 */
package unnamed;

import com.inmobi.media.Rn;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import org.xmlpull.v1.XmlPullParser;

public final class DeferredInvocation implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Serializable third;
    public final Serializable fourth;
    public final Object fifth;

    public DeferredInvocation(Object obj, Object obj2, Serializable serializable, Serializable serializable2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = serializable;
        this.fourth = serializable2;
        this.fifth = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HandleInvocationsFromAdViewer.v((HandleInvocationsFromAdViewer) this.first, (String) this.second, (String) this.third, (String) this.fourth, (AdObject) this.fifth);
            case 1:
                // Kind 1 and the default branch both call Rn.a. The casts of third and fourth
                // (ArrayList and AdsRequestHolder, or two FlagHolders) select the overload. Any
                // kind other than 0 or 1 takes the default branch.
                return Rn.a((XmlPullParser) this.first, (Rn) this.second, (ArrayList) this.third, (AdsRequestHolder) this.fourth, (ArrayList) this.fifth);
            default:
                return Rn.a((XmlPullParser) this.first, (Rn) this.second, (FlagHolder) this.third, (FlagHolder) this.fourth, (ArrayList) this.fifth);
        }
    }
}
