/*
 * Captures a fixed set of arguments and passes them to one of six call targets when run, so the
 * call can be posted elsewhere or executed later. The mode set at construction picks the target.
 * The fields are typed Any? and are cast back in run. Each constructor stores its values so that
 * run passes them on in the order that constructor received them. The mode-2 branch builds its
 * work inline instead of calling a static helper.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.applovin.impl.mediation.MaxAdapterParametersImpl
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.adapter.MaxSignalProvider
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd
import com.ironsource.mediationsdk.ISBannerSize

class DeferredCall : Runnable {
    /**
     * Values 0 to 4 select the matching branch in run; any other value reaches the final branch.
     */
    private val mode: Int
    private val receiver: Any?
    private val argument1: Any?
    private val argument2: Any?
    private val argument3: Any?
    private val argument4: Any?
    private val argument5: Any?

    constructor(
        mediationService: MediationServiceImpl?,
        argument1: com.applovin.impl.x4?,
        argument2: com.applovin.impl.mediation.h?,
        adapterParameters: MaxAdapterParametersImpl?,
        argument4: com.applovin.impl.i5?,
        activity: Activity?
    ) : this(
        mode = 1,
        receiver = mediationService,
        argument1 = argument1,
        argument2 = argument2,
        argument3 = adapterParameters,
        argument4 = argument4,
        argument5 = activity
    )

    /**
     * Only ad may be null. Run casts the owner, placement name, activity, extra info and callback
     * with no null checks, so a null in any of them fails when the call runs.
     */
    constructor(
        ad: AppOpenAd?,
        owner: AppOpenPlacement?,
        placementName: String?,
        activity: AppCompatActivity?,
        extraInfo: Map<*, *>?,
        onDismiss: (() -> Unit)?
    ) : this(
        mode = 2,
        receiver = ad,
        argument1 = placementName,
        argument2 = owner,
        argument3 = extraInfo,
        argument4 = onDismiss,
        argument5 = activity
    )

    /**
     * The only place fields are set. argument5 holds an Activity or Context for every mode except
     * 3, where it holds a String.
     */
    private constructor(mode: Int, receiver: Any?, argument1: Any?, argument2: Any?, argument3: Any?, argument4: Any?, argument5: Any?) {
        this.mode = mode
        this.receiver = receiver
        this.argument1 = argument1
        this.argument2 = argument2
        this.argument3 = argument3
        this.argument4 = argument4
        this.argument5 = argument5
    }

    /**
     * The parameters named argument5 and argument3 come in swapped positions. Run restores this
     * constructor's order, so the string given fourth is passed fourth again.
     */
    constructor(
        argument1: String?,
        argument2: String?,
        adFormat: MaxAdFormat?,
        argument5: String?,
        argument3: com.applovin.impl.sdk.l?,
        argument4: String?
    ) : this(
        mode = 3,
        receiver = adFormat,
        argument1 = argument1,
        argument2 = argument2,
        argument3 = argument3,
        argument4 = argument4,
        argument5 = argument5
    )

    /**
     * The only way to reach modes 0, 4 and the final branch. Context is stored in argument5 and
     * passed fourth in run. The mode is used as given, so passing 1, 2 or 3 here requires that
     * branch's argument types.
     */
    constructor(
        receiver: Any?,
        argument1: Any?,
        argument2: Any?,
        context: Context?,
        argument3: Any?,
        argument4: Any?,
        mode: Int
    ) : this(mode, receiver, argument1, argument2, argument3, argument4, context)

    override fun run() {
        when (mode) {
            0 -> MaxFullscreenAdImpl.q(
                receiver as MaxFullscreenAdImpl?,
                argument1 as String?,
                argument2 as String?,
                argument5 as Activity?,
                argument3 as ViewGroup?,
                argument4 as AdLifecycle?
            )

            1 -> MediationServiceImpl.f(
                receiver as MediationServiceImpl?,
                argument1 as com.applovin.impl.x4?,
                argument2 as com.applovin.impl.mediation.h?,
                argument3 as MaxAdapterParametersImpl?,
                argument4 as com.applovin.impl.i5?,
                argument5 as Activity?
            )

            2 -> {
                val ad = receiver as AppOpenAd?
                val owner = argument2 as AppOpenPlacement
                val placementName = argument1 as String
                val activity = argument5 as AppCompatActivity
                val extraInfo = argument3 as Map<*, *>
                val onDismiss = argument4 as () -> Unit
                // A null ad makes the run do nothing, and no event is logged.
                if (ad != null) {
                    // The event is logged and the owner prepared before the ad is recorded as
                    // current. The event callback is attached before show is called.
                    owner.logEvent(AdEvents.create(placementName, owner.settings))
                    owner.prepareShow()
                    owner.currentAd.set(ad)
                    ad.setAdEventCallback(AppOpenAdEventCallback(placementName, extraInfo, owner, onDismiss, ad))
                    ad.show(activity)
                }
            }

            3 -> com.applovin.impl.mediation.ads.a.b(
                argument1 as String?,
                argument2 as String?,
                receiver as MaxAdFormat?,
                argument5 as String?,
                argument3 as com.applovin.impl.sdk.l?,
                argument4 as String?
            )

            4 -> com.applovin.impl.mediation.h.s(
                receiver as com.applovin.impl.mediation.h?,
                argument1 as MaxSignalProvider?,
                argument2 as MaxAdapterSignalCollectionParameters?,
                argument5 as Activity?,
                argument3 as com.applovin.impl.i5?,
                argument4 as com.applovin.impl.x4?
            )

            else -> com.ironsource.mediationsdk.j.b(
                receiver as com.ironsource.mediationsdk.o?,
                argument1 as View?,
                argument2 as ISBannerSize?,
                argument5 as Context?,
                argument3 as FrameLayout.LayoutParams?,
                argument4 as com.ironsource.u3?
            )
        }
    }

}
