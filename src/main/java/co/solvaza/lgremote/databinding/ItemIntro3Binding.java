/*
 * Gives typed access to an intro item layout that has a ConstraintLayout root with a logo image, a
 * LinearLayout and two text views. Callers inflate the layout or bind an existing view, and both
 * paths go through bind. bind resolves each child in a set order and aborts with a
 * NullPointerException at the first one that is absent. Any instance that exists therefore holds
 * four non-null child references and the root.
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

public final class ItemIntro3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final LinearLayout linearIntro3Title;

  @NonNull
  public final SFCompactW500TextView textView;

  @NonNull
  public final SFCompactW700TextView txtIntro4Title;

  private ItemIntro3Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgLogo,
      @NonNull LinearLayout linearIntro3Title, @NonNull SFCompactW500TextView textView,
      @NonNull SFCompactW700TextView txtIntro4Title) {
    // The private constructor trusts its arguments, because bind has already checked each of them
    // for null.
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.linearIntro3Title = linearIntro3Title;
    this.textView = textView;
    this.txtIntro4Title = txtIntro4Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntro3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntro3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater hands back the item root rather than parent.
    // Attachment happens below, which means a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(LayoutIds.item_intro3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntro3Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Children are tried in the order imgLogo, linearIntro3Title, textView, txtIntro4Title.
      // Reordering these steps changes which id the error reports when several are absent.
      id = ViewIds2.imgLogo;
      AppCompatImageView imgLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = ViewIds2.linearIntro3Title;
      // This cast needs the found view to be a LinearLayout. A view of another type under this id
      // throws ClassCastException.
      LinearLayout linearIntro3Title = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearIntro3Title == null) {
        break missingId;
      }

      id = ViewIds2.textView;
      SFCompactW500TextView textView = (SFCompactW500TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds2.txtIntro4Title;
      SFCompactW700TextView txtIntro4Title = (SFCompactW700TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtIntro4Title == null) {
        break missingId;
      }

      // The cast of the root requires a ConstraintLayout, and any other root type throws here.
      return new ItemIntro3Binding((ConstraintLayout) rootView, imgLogo, linearIntro3Title,
          textView, txtIntro4Title);
    }
    // For example, if imgLogo is absent, the first break leaves id as ViewIds2.imgLogo, and that
    // name is reported no matter what else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
