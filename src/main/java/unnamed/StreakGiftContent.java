/*
 * Draws a streak gift image as a two-argument function of a composer and a change mask, returning
 * Unit. When opened and the gift state is not dismissed, it shows the reward photo with no click
 * handler. Otherwise it shows the open or idle gift art, clickable only while unopened, using a
 * ClickFunction around onClick that is kept in the composer until onClick changes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StreakGiftContent implements Function2 {
   public final Function1 onClick;
   public final boolean opened;
   public final GiftState giftState;

   public StreakGiftContent(boolean opened, GiftState giftState, Function1 onClick) {
      this.opened = opened;
      this.giftState = giftState;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      eq0 composer = (eq0) composerArg;
      // Drawing is skipped only when the low two bits of changed equal 2 (for example 6 & 3 = 2)
      // and composer.C() is true.
      if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
         composer.P();
      } else {
         if (this.opened && !this.giftState.dismissed) {
            composer.U(-1412573572);
            SharedUiUtils.giftImage(DrawableIds.streak_reward_photo, AccentColors.openTint, false, false, null, null, composer, 3120, 52);
            composer.q(false);
         } else {
            composer.U(-1412022423);
            int drawable = this.opened ? DrawableIds.streak_gift_open : DrawableIds.streak_gift_idle;
            long tint = this.opened ? AccentColors.openTint : ColorTheme.idleTint;
            boolean enabled = !this.opened;
            composer.U(-599728536);
            boolean clickChanged = composer.f(this.onClick);
            Object gift = composer.L();
            // A new ClickFunction is built only when onClick changed or nothing was stored yet,
            // then passed to d0.
            if (clickChanged || gift == EmptyValue.EMPTY) {
               gift = new ClickFunction(14, this.onClick);
               composer.d0(gift);
            }

            Function0 onGiftClick = (Function0)gift;
            composer.q(false);
            SharedUiUtils.giftImage(drawable, tint, enabled, false, null, onGiftClick, composer, 0, 24);
            composer.q(false);
         }
      }

      return Unit.INSTANCE;
   }
}
