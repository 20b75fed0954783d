/*
 * Supplies two Compose content bodies as one Function2 taking a composer and a flags int, choosing
 * the body by type and casting the held activity to match: type 0 for DailyStreakActivity, any
 * other for PromotionActivity. Both bodies skip their work when the flags and composer allow it.
 * Both cache derived objects in the composer through startGroup, rememberedValue,
 * updateRememberedValue and endGroup. Both return Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;

import co.solvaza.lgremote.views.promotion.PromotionActivity;
import co.solvaza.lgremote.views.streak.DailyStreakActivity;
import co.solvaza.library.objects.SkuInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActivityContentLambda implements Function2 {
    public final int type;
    public final ComponentActivity activity;

    public ActivityContentLambda(int t, ComponentActivity c) {
        this.type = t;
        this.activity = c;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int n = this.type;
        // rememberedValue is compared against EMPTY to detect a slot that was never written, which
        // forces the first computation.
        emptyComposer empty = EmptyValue.EMPTY;
        ComponentActivity activity = this.activity;
        switch (n) {
            case 0: {
                ComposerHandle comp = (ComposerHandle)composerArg;
                int flags = ((Number)flagsArg).intValue();
                DailyStreakActivity streakActivity = (DailyStreakActivity)activity;
                // When the low two flag bits equal 2 and the composer is skipping, skipGroup
                // replaces the whole body.
                if ((flags & 3) == 2 && comp.isSkipping()) {
                    comp.skipGroup();
                } else {
                    int stability = DailyStreakActivity.stability;
                    // The view model's uiState is collected here and passed on to
                    // DailyStreakContent.
                    ObservedState state = ComposeStates.collect(streakActivity.getViewModel().uiState, comp, 0);
                    CompositionLocalKey l = TextStyleLocals.LOCAL_TEXT_STYLE;
                    ComposeTextStyle current = (ComposeTextStyle) comp.read(l);
                    comp.startGroup(394868376);
                    boolean invalid = comp.changed((Object)current);
                    Object value = comp.rememberedValue();
                    // The derived text style is rebuilt only when the ambient style changed or
                    // nothing is stored yet; otherwise the cached copy is reused.
                    if (invalid || value == empty) {
                        value = ComposeTextStyle.copyDefault((ComposeTextStyle)current, 0L, (FontSpec)FontSpec.DEFAULT_FONT, (ComposeColorValue)ColorDefaults.DEFAULT_COLOR, 0L, 0L, null, (int)16777179);
                        comp.updateRememberedValue(value);
                    }
                    comp.endGroup(false);
                    // The cached style is paired with the same local key via provide and handed,
                    // together with the remembered DailyStreakContent lambda, to provideLocals.
                    SharedHelpers.provideLocals(l.provide((ComposeTextStyle)value), PackageUtils.rememberLambda(-274009496, new DailyStreakContent(0, streakActivity, state), comp), comp, 56);
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerHandle comp = (ComposerHandle)composerArg;
                int flags = ((Number)flagsArg).intValue();
                PromotionActivity promotionActivity = (PromotionActivity)activity;
                if ((flags & 3) == 2 && comp.isSkipping()) {
                    comp.skipGroup();
                } else {
                    // Nothing is composed unless fullSkuSelection holds a value, and the screen
                    // also needs yearlySkuSelection.
                    SkuInfo yearly = (SkuInfo)promotionActivity.fullSkuSelection.getValue();
                    if (yearly != null) {
                        SkuInfo monthStep = (SkuInfo)promotionActivity.yearlySkuSelection.getValue();
                        // This group opens before the null check on monthStep and closes after it,
                        // so start and end stay balanced whether or not the screen is emitted.
                        comp.startGroup(2091382085);
                        if (monthStep != null) {
                            Context ctx = (Context)comp.read(AndroidLocals.CONTEXT);
                            Unit key = Unit.INSTANCE;
                            comp.startGroup(1465499902);
                            // Each cache below is rebuilt when its changedInstance checks report
                            // true or its slot is still EMPTY; otherwise the stored callback
                            // object is reused.
                            boolean inv = comp.changedInstance((Object)promotionActivity);
                            Object v = comp.rememberedValue();
                            if (inv || v == empty) {
                                v = new CoroutineTaskRunner(promotionActivity, null, 5);
                                comp.updateRememberedValue(v);
                            }
                            Function2 launcher = (Function2)v;
                            comp.endGroup(false);
                            // The effect key is the constant Unit.INSTANCE, and the launcher
                            // passed in is the remembered CoroutineTaskRunner.
                            AdsHelper.launchEffect(comp, key, launcher);
                            long countdown = promotionActivity.promotionCountdown.longValue();
                            comp.startGroup(1465509631);
                            boolean invClose = comp.changedInstance((Object)promotionActivity);
                            Object closeObj = comp.rememberedValue();
                            if (invClose || closeObj == empty) {
                                // The close callback is a bound reference to the activity's
                                // no-argument, void onClose method, as the descriptor onClose()V
                                // states.
                                closeObj = (Object)(new BoundMethodRef(0, promotionActivity, PromotionActivity.class, "onClose", "onClose()V", 0, 7));
                                comp.updateRememberedValue(closeObj);
                            }

                            Function0 onClose = (Function0)((ReflectedFunction)closeObj);
                            comp.endGroup(false);
                            comp.startGroup(1465511080);
                            boolean invAct = comp.changedInstance((Object)promotionActivity);
                            boolean invPair = comp.changedInstance((Object)monthStep);
                            Object pairObj = comp.rememberedValue();
                            // The purchase callback captures both the activity and monthStep, so
                            // it is rebuilt when either instance changes.
                            if (invAct || invPair || pairObj == empty) {
                                pairObj = new DispatchCallable(20, (Object)promotionActivity, (Object)monthStep);
                                comp.updateRememberedValue(pairObj);
                            }

                            Function0 onPurchase = (Function0)pairObj;
                            comp.endGroup(false);
                            comp.startGroup(1465513136);
                            boolean invCtxA = comp.changedInstance((Object)ctx);
                            Object ctxAObj = comp.rememberedValue();
                            if (invCtxA || ctxAObj == empty) {
                                // The terms and privacy callbacks both wrap the current Context,
                                // differ only in the int 0 or 1, and are rebuilt when the Context
                                // instance changes.
                                ctxAObj = new ContextServiceProvider(ctx, 0);
                                comp.updateRememberedValue(ctxAObj);
                            }

                            Function0 onTerms = (Function0)ctxAObj;
                            comp.endGroup(false);
                            comp.startGroup(1465521462);
                            boolean invCtxB = comp.changedInstance((Object)ctx);
                            Object ctxBObj = comp.rememberedValue();
                            if (invCtxB || ctxBObj == empty) {
                                ctxBObj = new ContextServiceProvider(ctx, 1);
                                comp.updateRememberedValue(ctxBObj);
                            }

                            Function0 onPrivacy = (Function0)ctxBObj;
                            comp.endGroup(false);
                            // Every value gathered above meets here; the first argument is passed
                            // as null.
                            SharedHelpers.promotionScreen((String)null, yearly, monthStep, countdown, onClose, onPurchase, onTerms, onPrivacy, comp, 0);
                        }

                        comp.endGroup(false);
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}
