/*
 * Binds the activity_intro layout to its three required children: the dots container, the start
 * button and the view pager. inflate works through LayoutInflater, then bind looks up each id from
 * ViewIds2 under the root. The first id that finds no view ends the lookup with a
 * NullPointerException naming that resource. Otherwise the root, which must be a ConstraintLayout,
 * and the three views are wrapped in a binding that only holds references.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final AppCompatButton startBtn;

  @NonNull
  public final ViewPager viewPager;

  private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutDots,
      @NonNull AppCompatButton startBtn, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutDots = layoutDots;
    this.startBtn = startBtn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_intro, parent, false);
    // parent must be non-null when attachToParent is true; inflation above always uses
    // attachToRoot false, so the view is added here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run layoutDots, startBtn, viewPager, and id keeps the one being tried, so a layout
    // that lacks only viewPager reports viewPager after the first two succeed.
    missingId: {
      id = ViewIds2.layoutDots;
      LinearLayout layoutDots = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = ViewIds2.startBtn;
      AppCompatButton startBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = ViewIds2.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ActivityIntroBinding((ConstraintLayout) rootView, layoutDots, startBtn, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
