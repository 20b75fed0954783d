/*
 * Builds the settings screen: a list of setting rows, a premium card, device and store buttons,
 * and a daily streak card. Row clicks and the streak card's click both go through
 * onItemSettingClick, which picks an action by the row's icon. The streak card is filled from
 * remote config and the streak state, and its bar is reset to empty. startStreakAnimation then
 * runs a ValueAnimator that calls updateStreakProgress on each frame to fill the bar. onResume and
 * onHiddenChanged bind first and animate second, and the animator is kept in a field so it can be
 * cancelled.
 */
package co.solvaza.lgremote.views.settings

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import co.solvaza.lgremote.databinding.FragmentSettingBinding
import co.solvaza.lgremote.views.language.SelectLanguageActivity
import co.solvaza.lgremote.views.settings.managesubcription.ManageSubscriptionActivity
import co.solvaza.library.objects.Setting
import co.solvaza.library.views.base.CommonBaseActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import unnamed.ActionRunner
import unnamed.AdsManager
import unnamed.AppPrefsStore
import unnamed.AppReviewManager
import unnamed.BillingClientManager
import unnamed.ConsentHelper
import unnamed.DailyStreakManager
import unnamed.DrawableRes
import unnamed.EventSink
import unnamed.HomeLayoutHelper
import unnamed.ImageTextItem
import unnamed.InsetsListener
import unnamed.ItemListAdapter
import unnamed.RemoteConfigKeys
import unnamed.SettingClickListener
import unnamed.SettingsClickListener
import unnamed.StringResourceIds
import unnamed.SwitchedFunction1
import unnamed.openUrlChooser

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

    @Inject
    lateinit var eventTrackingManager: EventSink

    @Inject
    lateinit var reviewManager: AppReviewManager

    /**
     * Must be assigned before runAction or a device button click, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var showDivicesDialog: () -> Unit

    /**
     * Read only in setupContent, so it has to be set before the view is built to take effect.
     */
    var insetsListener: InsetsListener? = null

    /** Set by the Home V2 layout, where this screen gets a back button to the home screen. */
    var onBackToHome: (() -> Unit)? = null

    /**
     * Holds the running animator so that a new start can cancel the old one and onDestroyView can
     * stop it.
     */
    private var streakAnimator: ValueAnimator? = null

    override fun runAction() {
        showDivicesDialog.invoke()
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        val showXmasBadge = RemoteConfigKeys.isXmasAndroid.second
        // With no binding, nothing on the screen is set up, including the observers below.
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
        // Inserting at index 0 puts the store row at the top of the list when not in tier 3
        // country mode.
        if (!RemoteConfigKeys.isTier3CountryMode()) {
            list.add(0, ImageTextItem(DrawableRes.ic_settings_store, getString(StringResourceIds.store)))
        }
        // The consent entry is only offered where the privacy options form is required
        if (UserMessagingPlatform.getConsentInformation(optimizedAdsManager.context).privacyOptionsRequirementStatus
            == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        ) {
            // The consent row is appended, so it is always the last row when present.
            list.add(ImageTextItem(DrawableRes.ic_manage_consent, getString(StringResourceIds.manage_consent)))
        }

        val adapter = ItemListAdapter(list)
        ItemListAdapter.setupRecyclerView(adapter, binding.rvSettings)
        adapter.onItemClick = ::onItemSettingClick
        // Only the vibration row is drawn as a switch. Its state is read from and written straight
        // to appPrefsStore, so it never reaches onItemSettingClick's when.
        adapter.isSwitchItem = { item -> item.icon == DrawableRes.ic_settings_haptic }
        adapter.isSwitchChecked = { _ -> appPrefsStore.isVibrationEnabled }
        adapter.onSwitchChanged = { _, isChecked -> appPrefsStore.isVibrationEnabled = isChecked }

        // Every loading emission rebinds the card, which also resets its progress bar to zero.
        billingClientManager.loadingLiveData.observe(viewLifecycleOwner) { _ ->
            bindStreakCard(binding)
        }
        // The premium card follows the premium state (SwitchedFunction1 kind 9).
        val premiumCard = SwitchedFunction1(9, this, binding)
        // Applied once with the current premium value so the card is right before purchaseStatus
        // first emits.
        premiumCard(billingClientManager.isPremium)
        billingClientManager.purchaseStatus.observe(viewLifecycleOwner) { premiumCard(it) }

        binding.deviceBtn.setOnClickListener {
            showDivicesDialog()
        }
        binding.crownBtn.setOnClickListener {
            startActivity(Intent(requireContext(), StoreFromSettingActivity::class.java))
        }

        bindStreakCard(binding)

        insetsListener?.let {
            HomeLayoutHelper.applyInsets(binding.root, false, it)
        }
        onBackToHome?.let {
            HomeLayoutHelper.configureHomeLayout(binding.root, true, it)
        }
    }

    /** Each row by its icon (the list's order changes with the store and consent rows). */
    private fun onItemSettingClick(position: Int, setting: Setting) {
        // Clicks that arrive while the fragment is detached from an activity are ignored.
        val activity = activity ?: return
        // The streak card sends this synthetic setting, and the click is forwarded with the card's
        // root view.
        if (setting is Setting.Dailychallenge) {
            SettingClickListener(this, 0).onClick(binding?.streakCard?.root)
            return
        }
        // Every other setting must be an ImageTextItem, or this cast throws. Icons with no branch,
        // such as the vibration icon, do nothing.
        when ((setting as ImageTextItem).icon) {
            DrawableRes.ic_settings_store -> startActivity(Intent(activity, StoreFromSettingActivity::class.java))
            DrawableRes.ic_settings_manage_sub -> startActivity(Intent(activity, ManageSubscriptionActivity::class.java))
            DrawableRes.ic_settings_language -> startActivity(
                Intent(activity, SelectLanguageActivity::class.java)
                    .putExtra("EXTRA_OPEN_FROM", SelectLanguageActivity.Source2.SETTING.name)
            )
            DrawableRes.ic_settings_faqs -> activity.openUrlChooser(FAQ_URL, "Open FAQs URL")
            DrawableRes.ic_settings_other_apps -> activity.openUrlChooser(OTHER_APPS_URL, "Open Other Apps")
            DrawableRes.ic_settings_email -> reviewManager.submitFeedback(activity)
            DrawableRes.ic_settings_review -> reviewManager.dispatch(activity) {}
            DrawableRes.ic_settings_share -> startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${activity.packageName}"),
                    getString(StringResourceIds.share_this_app),
                )
            )
            // Needs the host activity to be a CommonBaseActivity, or the cast throws.
            DrawableRes.ic_settings_privacy_policy -> SettingsClickListener(activity as CommonBaseActivity<*>, 0).onClick(null)
            DrawableRes.ic_manage_consent -> consentHelper.showPrivacyOptions(activity) {}
        }
    }

    fun bindStreakCard(binding: FragmentSettingBinding) {
        if (!RemoteConfigKeys.isDailyStreakEnabled()) {
            binding.streakCard.root.visibility = View.GONE
            return
        }

        // finalDay comes from remote config and sets both the day shown and the goal number.
        val finalDay = RemoteConfigKeys.getStreakConfig().finalDay
        val state = streakManager.cachedState ?: streakManager.loadState()
        // Clamps the day into 1..finalDay. For example, with finalDay 7, a currentDay of 0 shows 1
        // and a currentDay of 10 shows 7.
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
        
        // Leaves the bar empty so that a later startStreakAnimation fills it from zero.
        updateStreakProgress(binding, 0f)
    }

    fun startStreakAnimation(binding: FragmentSettingBinding) {
        if (!RemoteConfigKeys.isDailyStreakEnabled()) return

        // Cancelling first stops two animators from writing to the same bar.
        streakAnimator?.cancel()
        // Posting waits for layout, so the bar and flame have real widths when the flame is
        // placed.
        binding.streakCard.root.post {
            // This is a multiplier on the real fraction, not an absolute progress, so the
            // animation ends at the true streak value.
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
     * multiplier scales the streak fraction, with 0 giving an empty bar and 1 the full current
     * progress.
     */
    fun updateStreakProgress(binding: FragmentSettingBinding, multiplier: Float) {
        val (currentValue, totalValue) = getStreakProgressRange()
        if (totalValue <= 0) return

        val baseProgress = currentValue.toFloat() / totalValue
        val finalProgress = baseProgress * multiplier
        
        // For example, progress 2 of total 6 with multiplier 1 gives 0.333 and sets the bar to 333
        // of 1000.
        binding.streakCard.pbStreak.progress = (finalProgress * 1000).roundToInt()
        
        // Align flame icon with the dynamic progress, clamped to the bar's boundaries
        val icon = binding.streakCard.imgStreakFlame
        val parentWidth = binding.streakCard.pbStreak.width.toFloat()
        // Before layout the width is 0, so the flame is left where it is.
        if (parentWidth > 0) {
            // Centers the flame on the fill edge. With a bar 500 wide, an icon 40 wide and 0.333
            // progress, it sits at 146.5. At zero progress it would be at -20, so it is clamped to
            // 0.
            icon.translationX = ((finalProgress * parentWidth) - (icon.width / 2))
                .coerceIn(0f, parentWidth - icon.width)
        }
    }

    fun getStreakProgressRange(): Pair<Int, Int> {
        val finalDay = RemoteConfigKeys.getStreakConfig().finalDay
        // Counts the steps between day 1 and finalDay, with at least 1, so the division in
        // updateStreakProgress never divides by zero.
        val total = (finalDay - 1).coerceAtLeast(1)
        val state = streakManager.cachedState ?: streakManager.loadState()
        val displayDay = state.currentDay.coerceAtLeast(1).coerceIn(1, finalDay)
        // Day 1 maps to 0 progress. For example, with finalDay 7 and day 3, this returns 2 to 6,
        // and the last day fills the bar.
        val progress = (displayDay - 1).coerceIn(0, total)
        return progress to total
    }

    override fun onDestroyView() {
        // Stops update callbacks from touching the view binding after the view is gone.
        streakAnimator?.cancel()
        streakAnimator = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Registers an observer owned by the fragment itself rather than the view lifecycle,
            // each time the fragment becomes visible.
            billingClientManager.loadingLiveData.observe(this) { _ ->
                binding?.let { bindStreakCard(it) }
            }
            binding?.let { startStreakAnimation(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment skips the work, because onHiddenChanged handles it when the fragment
        // is shown again.
        if (!isHidden) {
            binding?.let { 
                bindStreakCard(it)
                startStreakAnimation(it)
            }
        }
    }

    companion object {
        const val FAQ_URL = "https://support.example/en/support/solutions/folders/69000652886"
        const val OTHER_APPS_URL = "https://play.google.com/store/apps/dev?id=0000000000000000000"
    }
}
