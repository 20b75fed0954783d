/*
 * Binds the daily streak card layout, a ConstraintLayout root with a flame image, a progress bar
 * and three text views, to final typed fields. inflate builds the view tree and hands it to bind.
 * bind looks up each required child in a fixed order and either builds the binding or throws for
 * the first id it cannot find. After construction the fields never change, so a binding stays tied
 * to the one view tree it was made from.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public final class ViewDailyStreakCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStreakFlame;

  @NonNull
  public final ProgressBar pbStreak;

  /**
   * Same object as the root: bind casts the root itself into this field rather than searching for
   * it by id.
   */
  @NonNull
  public final ConstraintLayout streakCardRoot;

  @NonNull
  public final TextView tvStreakDay;

  @NonNull
  public final TextView tvStreakGoal;

  @NonNull
  public final TextView tvStreakSub;

  private ViewDailyStreakCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgStreakFlame, @NonNull ProgressBar pbStreak,
      @NonNull ConstraintLayout streakCardRoot, @NonNull TextView tvStreakDay,
      @NonNull TextView tvStreakGoal, @NonNull TextView tvStreakSub) {
    this.rootView = rootView;
    this.imgStreakFlame = imgStreakFlame;
    this.pbStreak = pbStreak;
    this.streakCardRoot = streakCardRoot;
    this.tvStreakDay = tvStreakDay;
    this.tvStreakGoal = tvStreakGoal;
    this.tvStreakSub = tvStreakSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailyStreakCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDailyStreakCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. When attachToParent is
    // true, a null parent makes addView throw before bind runs.
    View root = inflater.inflate(LayoutIds.view_daily_streak_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDailyStreakCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if the flame image
      // exists but pbStreak does not, the exception names pbStreak's resource.
      id = ViewIds2.imgStreakFlame;
      ImageView imgStreakFlame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgStreakFlame == null) {
        break missingId;
      }

      id = ViewIds2.pbStreak;
      ProgressBar pbStreak = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbStreak == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout this cast throws ClassCastException. It runs after
      // two lookups, so a missing flame image or progress bar is reported before a wrong root
      // type.
      ConstraintLayout streakCardRoot = (ConstraintLayout) rootView;

      id = ViewIds2.tvStreakDay;
      TextView tvStreakDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStreakDay == null) {
        break missingId;
      }

      id = ViewIds2.tvStreakGoal;
      TextView tvStreakGoal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStreakGoal == null) {
        break missingId;
      }

      id = ViewIds2.tvStreakSub;
      TextView tvStreakSub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStreakSub == null) {
        break missingId;
      }

      return new ViewDailyStreakCardBinding((ConstraintLayout) rootView, imgStreakFlame, pbStreak,
          streakCardRoot, tvStreakDay, tvStreakGoal, tvStreakSub);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
