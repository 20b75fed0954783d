/*
 * Gives typed access to an intro item layout with a ConstraintLayout root and four required
 * children: a logo image, a LinearLayout, and two text views in different weights. Inflation and
 * binding of an existing view both reach bind. bind resolves the children one by one in a fixed
 * order and stops at the first one that is absent. Because of this, an instance only exists when
 * all four children were found.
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

public final class ItemIntro1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final LinearLayout linearIntro1Title;

  @NonNull
  public final SFCompactW500TextView textView;

  @NonNull
  public final SFCompactW700TextView txtIntro2Title;

  private ItemIntro1Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgLogo,
      @NonNull LinearLayout linearIntro1Title, @NonNull SFCompactW500TextView textView,
      @NonNull SFCompactW700TextView txtIntro2Title) {
    // The constructor only stores references and is private, so bind is the single place where
    // instances are checked and created.
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.linearIntro1Title = linearIntro1Title;
    this.textView = textView;
    this.txtIntro2Title = txtIntro2Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntro1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root takes no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntro1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root and not parent, while parent
    // still shapes the layout params. The explicit addView below then needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_intro1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntro1Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookups run in this order: imgLogo, linearIntro1Title, textView, txtIntro2Title. That
      // order decides which id is reported when more than one child is absent.
      id = ViewIds2.imgLogo;
      AppCompatImageView imgLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = ViewIds2.linearIntro1Title;
      // Each cast throws ClassCastException if a view with that id exists but has a different
      // type.
      LinearLayout linearIntro1Title = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearIntro1Title == null) {
        break missingId;
      }

      id = ViewIds2.textView;
      SFCompactW500TextView textView = (SFCompactW500TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds2.txtIntro2Title;
      SFCompactW700TextView txtIntro2Title = (SFCompactW700TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtIntro2Title == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. Any other root type throws before the binding
      // is returned.
      return new ItemIntro1Binding((ConstraintLayout) rootView, imgLogo, linearIntro1Title,
          textView, txtIntro2Title);
    }
    // id holds the last lookup that was attempted. For example, if imgLogo and linearIntro1Title
    // resolve but textView does not, the message names ViewIds2.textView's resource even when
    // txtIntro2Title is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
