/*
 * Binds a LinearLayout-rooted timer layout made of six TimerDigitView digits, two each for hours,
 * minutes and seconds, plus two colon text views. inflate creates the layout and passes its root
 * to bind, which resolves all eight children by id. A caller gets either a binding with every
 * field set or an exception naming the first absent id. The fields are public and final, so
 * holders read the views directly and cannot reassign them.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.solvaza.lgremote.customViews.SFCompactW400TextView;
import co.solvaza.lgremote.customViews.timerview.TimerDigitView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class LayoutTimerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two colon views are SFCompactW400TextView while the six digits are TimerDigitView, so bind
   * casts them to different classes.
   */
  @NonNull
  public final SFCompactW400TextView colonHour;

  @NonNull
  public final SFCompactW400TextView colonMinute;

  @NonNull
  public final TimerDigitView hourDigit1;

  @NonNull
  public final TimerDigitView hourDigit2;

  @NonNull
  public final TimerDigitView minuteDigit1;

  @NonNull
  public final TimerDigitView minuteDigit2;

  @NonNull
  public final TimerDigitView secondDigit1;

  @NonNull
  public final TimerDigitView secondDigit2;

  private LayoutTimerViewBinding(@NonNull LinearLayout rootView,
      @NonNull SFCompactW400TextView colonHour, @NonNull SFCompactW400TextView colonMinute,
      @NonNull TimerDigitView hourDigit1, @NonNull TimerDigitView hourDigit2,
      @NonNull TimerDigitView minuteDigit1, @NonNull TimerDigitView minuteDigit2,
      @NonNull TimerDigitView secondDigit1, @NonNull TimerDigitView secondDigit2) {
    this.rootView = rootView;
    this.colonHour = colonHour;
    this.colonMinute = colonMinute;
    this.hourDigit1 = hourDigit1;
    this.hourDigit2 = hourDigit2;
    this.minuteDigit1 = minuteDigit1;
    this.minuteDigit2 = minuteDigit2;
    this.secondDigit1 = secondDigit1;
    this.secondDigit2 = secondDigit2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and only added to parent when attachToParent is true. That
    // case requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.layout_timer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimerViewBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id for the error below.
    int id;
    missingId: {
      // The eight lookups run in this order: colons, hours, minutes, seconds. id is updated before
      // each one, so a break leaves it on the missing view. If only secondDigit2 is absent, seven
      // lookups succeed and the error names secondDigit2.
      id = ViewIds2.colonHour;
      SFCompactW400TextView colonHour =
          (SFCompactW400TextView) ViewBindings.findChildViewById(rootView, id);
      if (colonHour == null) {
        break missingId;
      }

      id = ViewIds2.colonMinute;
      SFCompactW400TextView colonMinute =
          (SFCompactW400TextView) ViewBindings.findChildViewById(rootView, id);
      if (colonMinute == null) {
        break missingId;
      }

      id = ViewIds2.hourDigit1;
      // Each cast assumes the found view is a TimerDigitView. A view of another class with this id
      // throws ClassCastException.
      TimerDigitView hourDigit1 = (TimerDigitView) ViewBindings.findChildViewById(rootView, id);
      if (hourDigit1 == null) {
        break missingId;
      }

      id = ViewIds2.hourDigit2;
      TimerDigitView hourDigit2 = (TimerDigitView) ViewBindings.findChildViewById(rootView, id);
      if (hourDigit2 == null) {
        break missingId;
      }

      id = ViewIds2.minuteDigit1;
      TimerDigitView minuteDigit1 = (TimerDigitView) ViewBindings.findChildViewById(rootView, id);
      if (minuteDigit1 == null) {
        break missingId;
      }

      id = ViewIds2.minuteDigit2;
      TimerDigitView minuteDigit2 = (TimerDigitView) ViewBindings.findChildViewById(rootView, id);
      if (minuteDigit2 == null) {
        break missingId;
      }

      id = ViewIds2.secondDigit1;
      TimerDigitView secondDigit1 = (TimerDigitView) ViewBindings.findChildViewById(rootView, id);
      if (secondDigit1 == null) {
        break missingId;
      }

      id = ViewIds2.secondDigit2;
      TimerDigitView secondDigit2 = (TimerDigitView) ViewBindings.findChildViewById(rootView, id);
      if (secondDigit2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Nothing checks the root's type before this cast.
      return new LayoutTimerViewBinding((LinearLayout) rootView, colonHour, colonMinute, hourDigit1,
          hourDigit2, minuteDigit1, minuteDigit2, secondDigit1, secondDigit2);
    }
    // getResourceName turns the int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
