package co.solvaza.lgremote.views.settings

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import co.solvaza.lgremote.databinding.FragmentSettingBinding
import co.solvaza.library.objects.Setting
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import unnamed.ActionRunner
import unnamed.AdsManager
import unnamed.AppPrefsStore
import unnamed.BillingClientManager
import unnamed.ConsentHelper
import unnamed.DailyStreakManager
import unnamed.DrawableRes
import unnamed.HomeLayoutHelper
import unnamed.ImageTextItem
import unnamed.InsetsHelper
import unnamed.InsetsListener
import unnamed.ItemListAdapter
import unnamed.RemoteConfigKeys
import unnamed.StringResourceIds

@AndroidEntryPoint
class SettingFragment : BaseContentFragment<FragmentSettingBinding>(), ActionRunner {

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var appPrefsStore: AppPrefsStore

    @Inject
    lateinit var optimizedAdsManager: AdsManager

    @Inject
    lateinit var consentHelper: ConsentHelper

    @Inject
    lateinit var streakManager: DailyStreakManager

    lateinit var showDivicesDialog: () -> Unit

    var insetsListener: InsetsListener? = null

    private var streakAnimator: ValueAnimator? = null

    /**
     * showDivicesDialog must be assigned before this runs, or the lateinit access throws.
     */
    override fun runAction() {
        showDivicesDialog.invoke()
    }

    /**
     * The two casts throw ClassCastException if the remote values are not a Boolean (here) or
     * Strings (in the store screen).
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        val showXmasBadge = RemoteConfigKeys.settingXmasBadge.second as Boolean
        val binding = this.binding ?: return
        binding.settingBadgeXmas.visibility = if (showXmasBadge) View.VISIBLE else View.GONE

        val list = arrayListOf(
            ImageTextItem(DrawableRes.ic_settings_manage_sub, getString(StringResourceIds.manager_subscription)),
            ImageTextItem(DrawableRes.ic_settings_language, getString(StringResourceIds.msg_language)),
            ImageTextItem(DrawableRes.ic_settings_haptic, getString(StringResourceIds.vibration_feedback)),
            ImageTextItem(DrawableRes.ic_settings_faqs, getString(StringResourceIds.faq)),
            ImageTextItem(DrawableRes.ic_settings_other_apps, getString(StringResourceIds.other_apps)),
            ImageTextItem(DrawableRes.ic_settings_email, getString(StringResourceIds.email_us)),
            ImageTextItem(DrawableRes.ic_settings_review, getString(StringResourceIds.review_this_app)),
            ImageTextItem(DrawableRes.ic_settings_share, getString(StringResourceIds.share_this_app)),
            ImageTextItem(DrawableRes.ic_settings_privacy_policy, getString(StringResourceIds.privacy_policy)),
        )
        if (!RemoteConfigKeys.isStoreHidden) {
            // Store goes first when shown; the consent entry below is always appended last.
            list.add(0, ImageTextItem(DrawableRes.ic_settings_store, getString(StringResourceIds.store)))
        }
        // The consent entry is only offered where the privacy options form is required
        if (UserMessagingPlatform.getConsentInformation(optimizedAdsManager.context).privacyOptionsRequirementStatus
            == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        ) {
            list.add(ImageTextItem(DrawableRes.ic_manage_consent, getString(StringResourceIds.manage_consent)))
        }

        val adapter = ItemListAdapter(list)
        HomeLayoutHelper.setupRecyclerView(adapter, binding.rvSettings)
        adapter.onItemClick = ::onItemSettingClick
        // Only the haptic row is a switch, and its state lives in appPrefsStore.
        adapter.isSwitchItem = { item -> item.iconRes == DrawableRes.ic_settings_haptic }
        adapter.isSwitchChecked = { _ -> appPrefsStore.isVibrationEnabled }
        adapter.onSwitchChanged = { _, isChecked -> appPrefsStore.isVibrationEnabled = isChecked }

        billingClientManager.loadingLiveData.observe(viewLifecycleOwner) { _ ->
            bindStreakCard(binding)
        }

        binding.deviceBtn.setOnClickListener {
            showDivicesDialog()
        }
        binding.crownBtn.setOnClickListener {
            startActivity(Intent(requireContext(), StoreFromSettingActivity::class.java))
        }

        bindStreakCard(binding)

        insetsListener?.let {
            InsetsHelper.applyInsets(binding.root, false, it)
        }
    }

    private fun onItemSettingClick(position: Int, setting: Setting) {
    }

    fun bindStreakCard(binding: FragmentSettingBinding) {
        if (!RemoteConfigKeys.isDailyStreakEnabled()) {
            binding.streakCard.root.visibility = View.GONE
            return
        }

        val finalDay = RemoteConfigKeys.getStreakConfig().finalDay
        val state = streakManager.cachedState ?: streakManager.loadState()
        val displayDay = state.currentDay.coerceAtLeast(1).coerceIn(1, finalDay)

        binding.streakCard.root.visibility = View.VISIBLE
        binding.streakCard.tvStreakDay.text = getString(StringResourceIds.daily_streak_settings_day, displayDay)
        binding.streakCard.tvStreakSub.text = getString(StringResourceIds.daily_streak_settings_challenge, finalDay)
        binding.streakCard.tvStreakGoal.text = finalDay.toString()
        
        // Setup precision progress (1000 steps)
        binding.streakCard.pbStreak.max = 1000
        
        binding.streakCard.root.setOnClickListener {
            onItemSettingClick(0, Setting.Dailychallenge())
        }
        
        // Resets the bar to empty so a later startStreakAnimation fills it from zero.
        updateStreakProgress(binding, 0f)
    }

    fun startStreakAnimation(binding: FragmentSettingBinding) {
        if (!RemoteConfigKeys.isDailyStreakEnabled()) return

        // Cancels any running fill so two animators never write the same bar.
        streakAnimator?.cancel()
        // Posted so the animation starts after pending layout, when the bar width needed for the
        // flame offset is known.
        binding.streakCard.root.post {
            val targetProgress = 1.0f
            
            streakAnimator = ValueAnimator.ofFloat(0f, targetProgress).apply {
                duration = 1200L
                startDelay = 600L
                addUpdateListener { animator ->
                    updateStreakProgress(binding, animator.animatedValue as Float)
                }
                start()
            }
        }
    }

    /**
     * Worked example: finalDay 7 and currentDay 4 give progress 3 of 6, so 0.5 × 1000 = 500 at
     * multiplier 1, and half that at multiplier 0.5.
     */
    fun updateStreakProgress(binding: FragmentSettingBinding, multiplier: Float) {
        val (currentValue, totalValue) = getStreakProgressRange()
        if (totalValue <= 0) return

        val baseProgress = currentValue.toFloat() / totalValue
        val finalProgress = baseProgress * multiplier
        
        binding.streakCard.pbStreak.progress = (finalProgress * 1000).roundToInt()
        
        // Align flame icon with the dynamic progress, clamped to the bar's boundaries
        val icon = binding.streakCard.imgStreakFlame
        val parentWidth = binding.streakCard.pbStreak.width.toFloat()
        if (parentWidth > 0) {
            // Centres the flame on the fill edge but keeps it inside the bar, so day 1 pins it to
            // the left end. This is skipped while the bar has no width yet.
            icon.translationX = ((finalProgress * parentWidth) - (icon.width / 2))
                .coerceIn(0f, parentWidth - icon.width)
        }
    }

    /**
     * Day 1 maps to an empty bar and finalDay to a full one. The total is at least 1, so finalDay
     * 1 gives 0 of 1 instead of dividing by zero. finalDay below 1 makes coerceIn throw.
     */
    fun getStreakProgressRange(): Pair<Int, Int> {
        val finalDay = RemoteConfigKeys.getStreakConfig().finalDay
        val total = (finalDay - 1).coerceAtLeast(1)
        val state = streakManager.cachedState ?: streakManager.loadState()
        val displayDay = state.currentDay.coerceAtLeast(1).coerceIn(1, finalDay)
        val progress = (displayDay - 1).coerceIn(0, total)
        return progress to total
    }

    override fun onDestroyView() {
        // The update listener holds this view's binding, so the animator must stop before the
        // views go away.
        streakAnimator?.cancel()
        streakAnimator = null
        super.onDestroyView()
    }

    /**
     * Show and hide transactions do not call onResume, so the card is re-bound and re-animated
     * here when the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            billingClientManager.loadingLiveData.observe(this) { _ ->
                binding?.let { bindStreakCard(it) }
            }
            binding?.let { startStreakAnimation(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment still resumes with its host, so it is skipped here and animates when
        // shown instead.
        if (!isHidden) {
            binding?.let { 
                bindStreakCard(it)
                startStreakAnimation(it)
            }
        }
    }
}
