/*
 * Binds an intro item layout with a ConstraintLayout root to four children: a logo image, a
 * LinearLayout, and two custom-weight text views. Both inflate overloads end in bind. bind tries
 * each child in a fixed sequence and throws a NullPointerException naming the first id it cannot
 * find. When bind returns, every public field therefore refers to a view that is present.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.solvaza.lgremote.customViews.SFCompactW500TextView;
import co.solvaza.lgremote.customViews.SFCompactW700TextView;

import unnamed.LayoutIds;
import unnamed.ViewIds2;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemIntro2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final LinearLayout linearIntro2Title;

  @NonNull
  public final SFCompactW500TextView textView;

  @NonNull
  public final SFCompactW700TextView txtIntro3Title;

  private ItemIntro2Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgLogo,
      @NonNull LinearLayout linearIntro2Title, @NonNull SFCompactW500TextView textView,
      @NonNull SFCompactW700TextView txtIntro3Title) {
    // These assignments are the only writes to the fields, all of them final, so the binding never
    // changes after it is created.
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.linearIntro2Title = linearIntro2Title;
    this.textView = textView;
    this.txtIntro3Title = txtIntro3Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntro2Binding inflate(@NonNull LayoutInflater inflater) {
    // This is a convenience for a detached root: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the item root, and parent only informs the layout params.
    // Attaching is done afterwards by hand, so parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.item_intro2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntro2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The sequence is imgLogo, linearIntro2Title, textView, txtIntro3Title. The first one that
      // is absent ends the search, so any views after it are not looked up.
      id = ViewIds2.imgLogo;
      AppCompatImageView imgLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = ViewIds2.linearIntro2Title;
      // If the id exists but belongs to a view of another type, this cast throws
      // ClassCastException, not the missing-view error.
      LinearLayout linearIntro2Title = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearIntro2Title == null) {
        break missingId;
      }

      id = ViewIds2.textView;
      SFCompactW500TextView textView = (SFCompactW500TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds2.txtIntro3Title;
      SFCompactW700TextView txtIntro3Title = (SFCompactW700TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtIntro3Title == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, and a non-ConstraintLayout root throws
      // ClassCastException.
      return new ItemIntro2Binding((ConstraintLayout) rootView, imgLogo, linearIntro2Title,
          textView, txtIntro3Title);
    }
    // For example, if only txtIntro3Title is absent, the three earlier lookups pass, id is
    // ViewIds2.txtIntro3Title, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
