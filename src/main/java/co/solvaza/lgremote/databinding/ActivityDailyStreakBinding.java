/*
 * Binds the activity_daily_streak layout, whose root is itself a single ComposeView. The same
 * object is stored as both the private root and the public composeView field, and inflate always
 * ends in bind.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ActivityDailyStreakBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private ActivityDailyStreakBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyStreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so bind receives the layout
    // root rather than the parent; passing true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(LayoutIds.activity_daily_streak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyStreakBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the ComposeView; a root of any other type
    // fails here with ClassCastException.
    ComposeView composeView = (ComposeView) rootView;

    return new ActivityDailyStreakBinding((ComposeView) rootView, composeView);
  }
}
