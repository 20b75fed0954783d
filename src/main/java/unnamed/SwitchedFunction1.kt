package unnamed

import android.app.Application
import android.content.Context
import android.database.Cursor
import android.view.View
import androidx.fragment.app.Fragment
import co.solvaza.lgremote.databinding.ActivityDsAug25Binding
import co.solvaza.lgremote.databinding.FragmentSettingBinding
import co.solvaza.lgremote.objects.MediaItem
import co.solvaza.lgremote.views.directstore.aug.DirectStoreAug25Activity
import co.solvaza.lgremote.views.settings.SettingFragment
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Ej
import com.inmobi.media.Hd
import com.inmobi.media.Jg
import com.inmobi.media.sm
import com.inmobi.media.ub
import com.ironsource.Ge
import com.ironsource.se
import com.ironsource.ue
import com.ironsource.wd
import com.ironsource.zd
import com.unity3d.ads.core.data.datasource.AndroidUnityBootConfigDataSource
import java.util.ArrayList

// One Function1 shared by several callbacks; the tag picks which body runs
final class SwitchedFunction1(val tag: Int, val first: Any, val second: Any?) : Function1<Any?, Any?> {
    /**
     * Every branch casts first, second and the argument to the types its tag expects, so a
     * mismatched tag throws ClassCastException on the first call.
     */
    override fun invoke(v: Any?): Any? {
        when (tag) {
            0 -> return AndroidUnityBootConfigDataSource.a(
                first as String,
                second as ResultCallback,
                v as String
            )
            1 -> {
                val binding = first as ActivityDsAug25Binding
                val context = second as DirectStoreAug25Activity
                val buttonUp = v as Boolean
                // A true argument shows the try-for-free label and false shows claim-now; the text
                // is replaced on every call, so the last value wins.
                binding.btnClaimNow.text =
                    context.getString(if (buttonUp) Strings.msg_try_for_free else Strings.msg_claim_now)
                return Unit
            }
            2 -> return Ge.q(
                first as Ge,
                second as ResultCallback,
                v as ue
            )
            3 -> return Ge.k(
                first as Ge,
                second as Context,
                v as se
            )
            4 -> {
                val scheduler = first as HandlerScheduler
                val it = second as ResumeRunnable
                val t = v as Throwable
                // The throwable is ignored; any failure only removes the pending runnable from the
                // handler, so a completed or cancelled run never fires late.
                scheduler.handler.removeCallbacks(it)
                return Unit
            }
            5 -> return Hd.a(
                first as Hd,
                second as InMobiAdRequestStatus,
                v as InMobiNative
            )
            6 -> return Hd.a(
                first as Hd,
                second as AdMetaInfo,
                v as InMobiNative
            )
            7 -> return Hd.a(
                first as Hd,
                (second as sm),
                v as InMobiNative
            )
            8 -> return MediaItem.addAudioFromCursor(
                first as Application,
                (second as ArrayList<*>),
                v as Cursor
            )
            9 -> {
                val fragment: Fragment = first as SettingFragment
                val binding = second as FragmentSettingBinding
                val isPremium = v as Boolean
                // Tier-3 country mode is checked first and hides both premium entry points
                // whatever the premium flag says.
                when {
                    PremiumConfig.isTier3CountryMode() -> {
                        binding.crownBtn.visibility = View.GONE
                        binding.btnPremium.visibility = View.GONE
                    }
                    !isPremium -> {
                        binding.imgPremiumLogo.setImageResource(Drawables.ic_premium)
                        binding.txtPremiumTitle.text = fragment.getString(Strings.premium_upgrade)
                        // Nothing here hides the description or shows the next arrow again, so
                        // those stay as the layout or an earlier call left them.
                        binding.txtPremiumDescription.visibility = View.VISIBLE
                        binding.btnPremium.isEnabled = true
                        // A fresh click listener is attached on each non-premium call, replacing
                        // any earlier one.
                        binding.btnPremium.setOnClickListener(SwitchedClickListener(3, fragment, false))
                        binding.crownBtn.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.imgPremiumLogo.setImageResource(Drawables.ic_premium_crown_3d)
                        binding.txtPremiumTitle.text = fragment.getString(Strings.youre_on_premium)
                        binding.nextImg.visibility = View.GONE
                        // Only clickability is turned off; the enabled state and listener set by
                        // an earlier non-premium call are left as they were.
                        binding.btnPremium.isClickable = false
                        binding.crownBtn.visibility = View.GONE
                    }
                }
                return Unit
            }
            10 -> return ub.a(
                first as ub,
                (second as Jg),
                v as Ej
            )
            else -> return zd.b(
                first as wd,
                (second as zd),
                v as Boolean?
            )
        }
    }
}
