package unnamed

import android.content.Context
import co.solvaza.lgremote.objects.streak.StreakRewardType
import co.solvaza.lgremote.objects.streak.StreakStep

fun DailyStreakContent(state: StreakUiState, onIntent: (Any?) -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(544963040)
    // Each parameter owns a bit slot: state gets 4 when it changed and 2 when it did not, onIntent
    // gets 32 or 16, and 0x180 marks the third slot as static.
    val dirty = (if (composer.changedInstance(state)) 4 else 2) or changed or
        (if (composer.changedInstance(onIntent)) 32 else 16) or 0x180
    // Bits 0x93 cover the two parameter slots plus the low force bit; 146 means neither state nor
    // onIntent changed and no recomposition is forced, so the whole body can be skipped.
    if ((dirty and 0x93) == 146 && composer.getSkipping()) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(515444208)
        val enabled = state.enabled
        // While loading, only the overlay is drawn and the function returns early, so the restart
        // group must be closed and its restart block set here as well as at the normal exit.
        if (state.isLoading) {
            LoadingOverlay.render(
                androidx.compose.foundation.a.b(
                    androidx.compose.foundation.layout.c.b,
                    StreakColors.background,
                    StreakShapes.fullScreen
                ),
                composer,
                6
            )
            // This closes the replace group opened just above; skipping it would leave the group
            // stack unbalanced before endRestartGroup.
            composer.end(false)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block re-enters with the original changed flags plus bit 1, forcing
                // a full recomposition of this scope instead of a skip.
                scope.block = { nestedComposer: Composer, _: Int ->
                    DailyStreakContent(state, onIntent, nestedComposer, changed or 1)
                }
            }
            return
        }
        composer.end(false)
        val step = state.step
        val empty = ComposerDefaults.empty
        // Remembered callbacks are rebuilt whenever onIntent has changed
        val intentChanged = (dirty and 0x70) == 32
        if (step == StreakStep.Intro) {
            composer.startReplaceGroup(515456434)
            composer.startReplaceGroup(515457087)
            var onClose = composer.rememberedValue()
            // A callback is rebuilt when onIntent changed or when the slot is still empty on first
            // composition; otherwise the cached instance is reused so the dialog sees stable
            // lambdas.
            if (intentChanged || onClose === empty) {
                onClose = StreakIntentAction(9, onIntent)
                composer.updateRememberedValue(onClose)
            }
            composer.end(false)
            val body = StringResources.stringResource(StringIds.daily_streak_intro_body_1, composer)
            val days = state.days
            val buttonText = StringResources.stringResource(StringIds.daily_streak_got_it, composer)
            composer.startReplaceGroup(515472191)
            var onButtonClick = composer.rememberedValue()
            if (intentChanged || onButtonClick === empty) {
                onButtonClick = StreakIntentAction(10, onIntent)
                composer.updateRememberedValue(onButtonClick)
            }
            composer.end(false)
            StreakDialog.render(
                onClose as () -> Unit,
                StreakIcons.introIcon,
                false,
                null,
                body,
                true,
                days,
                buttonText,
                onButtonClick as () -> Unit,
                false,
                null,
                false,
                false,
                null,
                null,
                null,
                composer,
                197040,
                196608,
                32264
            )
            composer.end(false)
        } else {
            // Each step branch opens its own replace group with a distinct key, so switching steps
            // replaces the subtree instead of reusing slots from another branch.
            if (step is StreakStep.Current) {
                composer.startReplaceGroup(515482958)
                composer.startReplaceGroup(515483647)
                var onClose = composer.rememberedValue()
                if (intentChanged || onClose === empty) {
                    onClose = StreakIntentAction(11, onIntent)
                    composer.updateRememberedValue(onClose)
                }
                composer.end(false)
                val icon = ComposableLambdas.rememberComposableLambda(-1959123203, CurrentStepIcon(step), composer)
                val day = step.day
                val body = StringResources.stringResource(
                    when (day) {
                        1 -> StringIds.daily_streak_intro_body_1
                        2 -> StringIds.daily_streak_intro_body_2
                        3 -> StringIds.daily_streak_intro_body_3
                        4 -> StringIds.daily_streak_intro_body_4
                        5 -> StringIds.daily_streak_intro_body_5
                        else -> StringIds.daily_streak_intro_body_6
                    },
                    composer
                )
                val days = state.days
                val buttonText = StringResources.stringResource(StringIds.daily_streak_got_it, composer)
                composer.startReplaceGroup(515497599)
                var onButtonClick = composer.rememberedValue()
                if (intentChanged || onButtonClick === empty) {
                    onButtonClick = StreakIntentAction(12, onIntent)
                    composer.updateRememberedValue(onButtonClick)
                }
                composer.end(false)
                StreakDialog.render(
                    onClose as () -> Unit,
                    icon,
                    false,
                    null,
                    body,
                    true,
                    days,
                    buttonText,
                    onButtonClick as () -> Unit,
                    false,
                    null,
                    false,
                    false,
                    null,
                    null,
                    null,
                    composer,
                    196656,
                    196608,
                    32268
                )
                composer.end(false)
            } else {
                // RewardReady and RewardOpen share one dialog, taken in the else branch below;
                // every other step is dispatched here.
                if (step !is StreakStep.RewardReady && step !is StreakStep.RewardOpen) {
                    if (step is StreakStep.RewardReveal) {
                        composer.startReplaceGroup(515581479)
                        // Shifting dirty left by 3 moves the onIntent slot from 0x70 into 0x380,
                        // which is where RewardRevealContent reads the onClaim slot.
                        RewardRevealContent(step.type, enabled, onIntent, composer, (dirty shl 3) and 0x1f80)
                        composer.end(false)
                    } else if (step is StreakStep.AtRisk) {
                        composer.startReplaceGroup(-1196719116)
                        val title = StringResources.stringResource(StringIds.daily_streak_at_risk_title, composer)
                        val body = StringResources.stringResource(StringIds.daily_streak_at_risk_body, composer)
                        val buttonText = StringResources.stringResource(StringIds.daily_streak_save_my_streak, composer)
                        composer.startReplaceGroup(515586111)
                        var onClose = composer.rememberedValue()
                        if (intentChanged || onClose === empty) {
                            onClose = StreakIntentAction(1, onIntent)
                            composer.updateRememberedValue(onClose)
                        }
                        composer.end(false)
                        val icon = ComposableLambdas.rememberComposableLambda(-2008176448, AtRiskIcon(step), composer)
                        composer.startReplaceGroup(515601956)
                        var onButtonClick = composer.rememberedValue()
                        if (intentChanged || onButtonClick === empty) {
                            onButtonClick = StreakIntentAction(2, onIntent)
                            composer.updateRememberedValue(onButtonClick)
                        }
                        composer.end(false)
                        StreakDialog.render(
                            onClose as () -> Unit,
                            icon,
                            false,
                            title,
                            body,
                            false,
                            null,
                            buttonText,
                            onButtonClick as () -> Unit,
                            false,
                            null,
                            true,
                            false,
                            null,
                            null,
                            null,
                            composer,
                            48,
                            197040,
                            26212
                        )
                        composer.end(false)
                    } else if (step is StreakStep.Ended) {
                        composer.startReplaceGroup(-1196067589)
                        val title = StringResources.stringResource(StringIds.daily_streak_ended_title, composer)
                        val body = StringResources.stringResource(StringIds.daily_streak_ended_body, composer)
                        val buttonText = StringResources.stringResource(StringIds.daily_streak_start_new, composer)
                        composer.startReplaceGroup(515607167)
                        var onClose = composer.rememberedValue()
                        if (intentChanged || onClose === empty) {
                            onClose = StreakIntentAction(3, onIntent)
                            composer.updateRememberedValue(onClose)
                        }
                        composer.end(false)
                        val icon = ComposableLambdas.rememberComposableLambda(838784001, EndedIcon(step), composer)
                        composer.startReplaceGroup(515621702)
                        var onButtonClick = composer.rememberedValue()
                        if (intentChanged || onButtonClick === empty) {
                            onButtonClick = StreakIntentAction(6, onIntent)
                            composer.updateRememberedValue(onButtonClick)
                        }
                        composer.end(false)
                        StreakDialog.render(
                            onClose as () -> Unit,
                            icon,
                            false,
                            title,
                            body,
                            false,
                            null,
                            buttonText,
                            onButtonClick as () -> Unit,
                            false,
                            null,
                            false,
                            false,
                            null,
                            null,
                            null,
                            composer,
                            48,
                            196992,
                            28260
                        )
                        composer.end(false)
                    } else if (step is StreakStep.Protected) {
                        composer.startReplaceGroup(-1195448302)
                        val title = StringResources.stringResource(StringIds.daily_streak_protected_title, composer)
                        val body = StringResources.stringResource(StringIds.daily_streak_protected_body, composer)
                        val days = state.days
                        val buttonText = StringResources.stringResource(StringIds.daily_streak_continue, composer)
                        val accent = StreakColors.protectedAccent
                        composer.startReplaceGroup(515627103)
                        var onClose = composer.rememberedValue()
                        if (intentChanged || onClose === empty) {
                            onClose = StreakIntentAction(7, onIntent)
                            composer.updateRememberedValue(onClose)
                        }
                        composer.end(false)
                        val icon = StreakIcons.protectedIcon
                        composer.startReplaceGroup(515643136)
                        var onButtonClick = composer.rememberedValue()
                        if (intentChanged || onButtonClick === empty) {
                            onButtonClick = StreakIntentAction(8, onIntent)
                            composer.updateRememberedValue(onButtonClick)
                        }
                        composer.end(false)
                        StreakDialog.render(
                            onClose as () -> Unit,
                            icon,
                            false,
                            title,
                            body,
                            true,
                            days,
                            buttonText,
                            onButtonClick as () -> Unit,
                            false,
                            accent,
                            false,
                            false,
                            null,
                            null,
                            null,
                            composer,
                            196656,
                            196614,
                            31236
                        )
                        composer.end(false)
                    } else {
                        // Congrats is the last known step; any other value reaches this point and
                        // throws rather than rendering nothing.
                        if (step !is StreakStep.Congrats) {
                            // The empty group is opened and closed before throwing so the group
                            // stack stays balanced.
                            composer.startReplaceGroup(515454202)
                            composer.end(false)
                            throw NoMatchingBranchException(0)
                        }
                        composer.startReplaceGroup(515647109)
                        // Shifting dirty right by 3 moves the onIntent slot down into the first
                        // parameter slot, where CongratsContent reads onIntent.
                        CongratsContent.render(onIntent, composer, (dirty shr 3) and 0x7e)
                        composer.end(false)
                    }
                } else {
                    composer.startReplaceGroup(-1199218615)
                    val isOpen = step is StreakStep.RewardOpen
                    composer.startReplaceGroup(515505539)
                    // The effect captures the step, so it is rebuilt when either the step or
                    // onIntent changes.
                    val stepChanged = composer.changed(step) or intentChanged
                    var effect = composer.rememberedValue()
                    if (stepChanged || effect === empty) {
                        effect = SuspendAction(step, onIntent, null, 17)
                        composer.updateRememberedValue(effect)
                    }
                    composer.end(false)
                    // The effect is keyed on step, so it restarts whenever the step changes,
                    // including the move from RewardReady to RewardOpen.
                    Effects.launchedEffect(composer, step, effect as Function2<Any?, Any?, Any?>)
                    val title = StringResources.stringResource(StringIds.daily_streak_reward_ready_title, composer)
                    val body = StringResources.stringResource(StringIds.daily_streak_reward_ready_body, composer)
                    val days = state.days
                    val buttonText = StringResources.stringResource(
                        if (isOpen) StringIds.daily_streak_get_prizes else StringIds.daily_streak_watch_ads_to_earn,
                        composer
                    )
                    val notOpen = !isOpen
                    val notOpenOrDisabled: Boolean
                    // The button is disabled unless the box is open and the state is enabled; a
                    // ready but unopened box always shows a disabled button.
                    if (isOpen && enabled) {
                        notOpenOrDisabled = false
                    } else {
                        notOpenOrDisabled = true
                    }
                    composer.startReplaceGroup(515513471)
                    var onClose = composer.rememberedValue()
                    if (intentChanged || onClose === empty) {
                        onClose = StreakIntentAction(13, onIntent)
                        composer.updateRememberedValue(onClose)
                    }
                    composer.end(false)
                    val icon = ComposableLambdas.rememberComposableLambda(
                        887837246,
                        RewardBoxContent(isOpen, state, onIntent),
                        composer
                    )
                    composer.startReplaceGroup(515575435)
                    // The button callback captures isOpen, so a flip between ready and open must
                    // rebuild it even when onIntent is unchanged.
                    val openChanged = intentChanged or composer.changed(isOpen)
                    var onButtonClick = composer.rememberedValue()
                    if (openChanged || onButtonClick === empty) {
                        onButtonClick = RewardButtonAction(0, onIntent, isOpen)
                        composer.updateRememberedValue(onButtonClick)
                    }
                    composer.end(false)
                    StreakDialog.render(
                        onClose as () -> Unit,
                        icon,
                        false,
                        title,
                        body,
                        true,
                        days,
                        buttonText,
                        onButtonClick as () -> Unit,
                        notOpenOrDisabled,
                        null,
                        notOpen,
                        false,
                        null,
                        null,
                        null,
                        composer,
                        196656,
                        196608,
                        29700
                    )
                    composer.end(false)
                }
            }
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { nestedComposer: Composer, _: Int ->
            DailyStreakContent(state, onIntent, nestedComposer, changed or 1)
        }
    }
}

/**
 * This shows the dialog for a reward that has just been revealed, with a primary use action and a
 * secondary later action; the type picks the feature name placed in the title.
 */
fun RewardRevealContent(type: StreakRewardType, enabled: Boolean, onClaim: (Any?) -> Unit, composer: Composer, changed: Int) {
    var dirty: Int
    composer.startRestartGroup(-1902384624)
    // A slot is compared only when the caller left it undetermined, meaning both of its bits are
    // zero; otherwise the caller's value is kept.
    if ((changed and 6) == 0) {
        dirty = changed or if (composer.changed(type)) 4 else 2
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(enabled)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changedInstance(onClaim)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        // The fourth slot always compares against null, so it acts as a fixed argument that still
        // takes part in the skip check.
        dirty = dirty or if (composer.changed(null)) 2048 else 1024
    }
    // Skipping is allowed only when all four slots report unchanged (bit patterns 2, 16, 128 and
    // 1024) and the force bit is clear.
    if ((dirty and 0x493) == 1170 && composer.getSkipping()) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(34431158)
        // Bits 0x380 hold onClaim; the value 256 means it changed.
        val claimChanged = (dirty and 0x380) == 256
        var effect = composer.rememberedValue()
        val empty = ComposerDefaults.empty
        if (claimChanged || effect === empty) {
            effect = RewardRevealEffect(0, onClaim, null)
            composer.updateRememberedValue(effect)
        }
        composer.end(false)
        // Keyed on Unit, this effect starts once when the content enters composition and is not
        // restarted by later changes.
        Effects.launchedEffect(composer, Unit, effect as Function2<Any?, Any?, Any?>)
        val titleId = StringIds.daily_streak_reward_earned_title
        // Only the photo, video and music types are supported; any other type throws.
        val featureId = when (type) {
            StreakRewardType.PHOTO -> StringIds.daily_streak_feature_photo
            StreakRewardType.VIDEO -> StringIds.daily_streak_feature_video
            StreakRewardType.MUSIC -> StringIds.daily_streak_feature_music
            else -> throw NoMatchingBranchException(0)
        }
        val formatArgs = arrayOf<Any>(StringResources.stringResource(featureId, composer))
        // The configuration is read so that the manual getString below recomposes when the
        // configuration, such as the locale, changes.
        composer.consume(AndroidLocals.localConfiguration)
        // The formatted title goes through Resources.getString with a format argument, so the
        // localized feature name fills the placeholder in the title string.
        val title = (composer.consume(AndroidLocals.localContext) as Context).resources
            .getString(titleId, *formatArgs)
        val body = StringResources.stringResource(StringIds.daily_streak_reward_earned_body, composer)
        val buttonText = StringResources.stringResource(StringIds.daily_streak_ready_to_use, composer)
        val disabled = !enabled
        val laterText = StringResources.stringResource(StringIds.daily_streak_maybe_later, composer)
        val style = ActionStyle.CTA
        composer.startReplaceGroup(34438649)
        var onClose = composer.rememberedValue()
        if (claimChanged || onClose === empty) {
            onClose = StreakIntentAction(4, onClaim)
            composer.updateRememberedValue(onClose)
        }
        composer.end(false)
        val icon = ComposableLambdas.rememberComposableLambda(-80775118, RewardIconContent(1, type, onClaim), composer)
        composer.startReplaceGroup(34461378)
        // Bits 0xe hold the type slot; the use callback captures type, so it is rebuilt on a type
        // change as well as on an onClaim change.
        val typeOrClaimChanged = ((dirty and 0xe) == 4) or claimChanged
        var onUse = composer.rememberedValue()
        if (typeOrClaimChanged || onUse === empty) {
            onUse = RewardTypeAction(3, onClaim, type)
            composer.updateRememberedValue(onUse)
        }
        composer.end(false)
        composer.startReplaceGroup(34465916)
        var onLater = composer.rememberedValue()
        if (claimChanged || onLater === empty) {
            onLater = StreakIntentAction(5, onClaim)
            composer.updateRememberedValue(onLater)
        }
        composer.end(false)
        StreakDialog.render(
            onClose as () -> Unit,
            icon,
            false,
            title,
            body,
            false,
            null,
            buttonText,
            onUse as () -> Unit,
            disabled,
            null,
            false,
            false,
            laterText,
            onLater as () -> Unit,
            style,
            composer,
            48,
            384,
            3172
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { nestedComposer: Composer, _: Int ->
            RewardRevealContent(type, enabled, onClaim, nestedComposer, changed or 1)
        }
    }
}
