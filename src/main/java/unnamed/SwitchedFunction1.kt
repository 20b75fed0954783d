/*
 * One Function1 class serves several callbacks, and the tag chooses which body runs. The first and
 * second fields hold the captured values, and each branch casts them, and the argument, to the
 * types it expects. Tag 1 relabels a claim button, tag 8 hands a cursor to MediaItem.addAudioItem,
 * and tag 9 sets up the premium section of the settings screen.
 */
package unnamed

import android.app.Application
import android.database.Cursor
import android.view.View
import co.solvaza.lgremote.databinding.ActivityDsAug25Binding
import co.solvaza.lgremote.databinding.FragmentSettingBinding
import co.solvaza.lgremote.objects.MediaItem
import co.solvaza.lgremote.views.directstore.aug.DirectStoreAug25Activity
import co.solvaza.lgremote.views.settings.SettingFragment
import java.util.ArrayList

// One Function1 shared by several callbacks; the tag picks which body runs
final class SwitchedFunction1(val tag: Int, val first: Any, val second: Any?) : Function1<Any?, Any?> {
    /**
     * The casts are not checked against the tag, so a tag paired with the wrong values throws
     * ClassCastException.
     */
    override fun invoke(v: Any?): Any? {
        when (tag) {
            1 -> {
                val binding = first as ActivityDsAug25Binding
                val context = second as DirectStoreAug25Activity
                // True shows the try-for-free label and false shows the claim-now label.
                val buttonUp = v as Boolean
                binding.btnClaimNow.text =
                    context.getString(if (buttonUp) Strings.msg_try_for_free else Strings.msg_claim_now)
                return Unit
            }
            // Only this branch returns a value other than Unit, namely the result of addAudioItem.
            8 -> return MediaItem.addAudioItem(
                first as Application,
                (second as ArrayList<MediaItem>),
                v as Cursor
            )
            9 -> {
                val fragment = first as SettingFragment
                val binding = second as FragmentSettingBinding
                val isPremium = v as Boolean
                when {
                    // Tier-3 country mode takes precedence over the premium flag, so both premium
                    // entries are hidden whatever v is.
                    RemoteConfigKeys.isTier3CountryMode() -> {
                        binding.crownBtn.visibility = View.GONE
                        binding.btnPremium.visibility = View.GONE
                    }
                    // For non-premium users, shows the upgrade prompt and enables the button,
                    // wired to SettingClickListener with the value 3.
                    !isPremium -> {
                        binding.imgPremiumLogo.setImageResource(Drawables.ic_premium)
                        binding.txtPremiumTitle.text = fragment.getString(Strings.premium_upgrade)
                        binding.txtPremiumDescription.visibility = View.VISIBLE
                        binding.btnPremium.isEnabled = true
                        binding.btnPremium.setOnClickListener(SettingClickListener(fragment, 3))
                        binding.crownBtn.visibility = View.VISIBLE
                    }
                    else -> {
                        // For premium users, shows the crown logo and makes the button
                        // non-clickable, so the row no longer acts on taps.
                        binding.imgPremiumLogo.setImageResource(Drawables.ic_premium_crown_3d)
                        binding.txtPremiumTitle.text = fragment.getString(Strings.youre_on_premium)
                        binding.nextImg.visibility = View.GONE
                        binding.btnPremium.isClickable = false
                        binding.crownBtn.visibility = View.GONE
                    }
                }
                return Unit
            }
        }
        // Tags other than 1, 8 and 9 reach this line without doing anything.
        return Unit
    }
}
