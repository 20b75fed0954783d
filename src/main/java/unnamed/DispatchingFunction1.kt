/*
 * Turns a function reference into a one-argument callback whose behavior depends on kind. With
 * kind 2 the argument is a streak intent, handled against a DailyStreakState receiver. With kind 4
 * it is a list of SkuInfo, used to fill a StoreFromSettingActivity's terms text. Any other kind
 * does nothing. The receiver is cast only when invoke runs, so it must match the chosen kind.
 */
package unnamed

import co.solvaza.lgremote.databinding.ActivityStoreFromSettingBinding
import co.solvaza.lgremote.management.DailyStreakCheckinEvent
import co.solvaza.lgremote.management.DailyStreakClaimBlockedEvent
import co.solvaza.lgremote.management.DailyStreakMilestoneClaimEvent
import co.solvaza.lgremote.objects.streak.ClaimResult
import co.solvaza.lgremote.objects.streak.StreakRewardType
import co.solvaza.lgremote.objects.streak.StreakStep
import co.solvaza.lgremote.views.settings.StoreFromSettingActivity
import co.solvaza.library.objects.SkuInfo

import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.flow.update

class DispatchingFunction1(
    i: Int,
    o: Any?,
    c: Class<*>,
    s: String,
    s1: String,
    i1: Int,
    val kind: Int
) : AdaptedFunctionReference(i, o, c, s, s1, i1), Function1<Any?, Any?> {
    /**
     * Returns Unit for every kind. An unrecognized kind leaves p1 unused.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            2 -> {
                val intent = p1 as StreakState2
                val receiver = this.receiver as DailyStreakState
                // Most intents are StreakAction constants compared by equality. StreakRewardEvent
                // is matched by type so its reward type can be read.
                if (intent == StreakAction.OPEN_REWARD) {
                    receiver.sendEffect(ShowRewardedAd(AdPlacement.OPEN_REWARD))
                } else if (intent == StreakAction.CLAIM_MILESTONE) {
                    val manager = receiver.streakManager
                    // Loading, checking and saving share one lock, so a second claim entering this
                    // block sees the day already in claimedMilestones.
                    val claimMilestone = synchronized(manager.lock) {
                        val config = RemoteConfigKeys.getStreakConfig()
                        val state = manager.loadState()
                        val day = state.currentDay
                        // Example: with currentDay 7 as a milestone and 7 not yet claimed, the
                        // claim proceeds. If 7 is already claimed, the else branch returns Granted
                        // with no reward.
                        if (config.isMilestone(day) && day !in state.claimedMilestones) {
                            // The trusted-time check runs only when the config requires it. A
                            // suspect clock blocks the claim before any state is written.
                            if (config.claimRequiresTrustedTime && manager.isTimeUntrusted(state, config)) {
                                manager.eventTrackingManager.logEvent(
                                    DailyStreakClaimBlockedEvent("suspect_clock")
                                )
                                ClaimResult.BlockedNeedsTrustedTime
                            } else {
                                // The reward is drawn at random from all StreakRewardType entries
                                // before saving. The claim event logs it by name.
                                val rewardType = StreakRewardType.entries.random()
                                val updated = state.copy(claimedMilestones = state.claimedMilestones + day)
                                val saved = manager.saveState(updated)
                                // Bonus casts and the claim event happen only after the state is
                                // saved. If the save fails, Granted carries no reward.
                                if (saved) {
                                    manager.quotaManager.addBonusCasts(config.milestoneBonusCasts)
                                    manager.eventTrackingManager.logEvent(
                                        DailyStreakMilestoneClaimEvent(
                                            day,
                                            rewardType.name
                                        )
                                    )
                                }

                                ClaimResult.Granted(if (saved) rewardType else null, day)
                            }
                        }
                        else {
                            // A non-milestone or already-claimed day also counts as Granted, but
                            // with a null reward, just like a failed save.
                            ClaimResult.Granted(
                                rewardType = null,
                                day = day
                            )
                        }
                    }
                    // A null reward just redraws the current step. A real reward shows
                    // RewardReveal with the flag set to true, and HIDE_REVEAL later clears that
                    // flag.
                    if (claimMilestone is ClaimResult.Granted) {
                        val rewardType = claimMilestone.rewardType
                        if (rewardType == null) {
                            receiver.showStep(receiver.streakManager.currentStep())
                        } else {
                            val c1 = receiver.uiState
                            val yp = StreakUiState(StreakStep.RewardReveal(rewardType, claimMilestone.day), true)
                            c1.value = yp
                        }
                    } else {
                        // BlockedNeedsTrustedTime is the only other result accepted here.
                        if (claimMilestone != ClaimResult.BlockedNeedsTrustedTime) {
                            throw NoWhenBranchMatchedException()
                        }

                        // The trusted-time block is reported to the view through the NO_NETWORK
                        // command.
                        receiver.sendEffect(StreakCommand.NO_NETWORK)
                    }
                } else if (intent is StreakRewardEvent) {
                    receiver.sendEffect(OpenRewardAction(intent.type))
                } else if (intent == StreakAction.CLOSE) {
                    receiver.sendEffect(StreakCommand.CLOSE)
                } else if (intent == StreakAction.SAVE_STREAK) {
                    // The number of rewarded ads for saving a streak comes from the streak config.
                    receiver.sendEffect(ShowRewardedAds(RemoteConfigKeys.getStreakConfig().saveStreakAdCount, AdPlacement.SAVE_STREAK))
                } else if (intent == StreakAction.RESTART) {
                    val manager = receiver.streakManager
                    val result = synchronized(manager.lock) {
                        val config = RemoteConfigKeys.getStreakConfig()
                        // The loaded state is reset and then time-zone normalized. The step shown
                        // comes from this same state that was saved.
                        val next = manager.normalizeTimeZone(manager.resetStreak(manager.loadState()))
                        manager.saveState(next)
                        manager.eventTrackingManager.logEvent(DailyStreakCheckinEvent(1))
                        manager.stepFor(next, config)
                    }

                    receiver.showStep(result)
                } else if (intent == StreakAction.CLAIM_DAY7) {
                    receiver.sendEffect(ShowRewardedAd(AdPlacement.CLAIM_DAY7))
                } else if (intent == StreakAction.CONTINUE) {
                    // CONTINUE redraws the manager's current step without changing state.
                    receiver.showStep(receiver.streakManager.currentStep())
                } else if (intent == StreakAction.DISMISS) {
                    // DISMISS sends the same CLOSE command as CLOSE.
                    receiver.sendEffect(StreakCommand.CLOSE)
                } else {
                    // HIDE_REVEAL is the last accepted intent, and any other value throws.
                    if (intent != StreakAction.HIDE_REVEAL) {
                        throw NoWhenBranchMatchedException()
                    }

                    // Copies step, trackerCells and showPopup, and sets only the second flag to
                    // false.
                    receiver.uiState.update { valuex ->
                        StreakUiState(valuex.step, false, valuex.trackerCells, valuex.showPopup)
                    }
                }

                return Unit
            }
            4 -> {
                val skuDetailList = p1 as List<SkuInfo>
                val receiver = this.receiver as StoreFromSettingActivity
                // Keeps every product of type "subs" but only the first "inapp" one, or null when
                // there is none.
                val subscriptions = skuDetailList.filter { element ->
                    element.sku.skuDetails.productType == "subs"
                }
                val inAppSku = skuDetailList.firstOrNull { element ->
                    element.sku.skuDetails.productType == "inapp"
                }
                val binding = receiver.binding
                // Replaces the terms text each time the list is delivered.
                binding.termTextView.text = RemoteConfigKeys.buildSubscriptionTerms(subscriptions, inAppSku, receiver)
                return Unit
            }
            else -> return Unit
        }
    }
}
