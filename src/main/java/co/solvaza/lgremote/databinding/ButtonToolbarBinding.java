/*
 * Binds the button_toolbar layout, whose root is a ToolbarButton, and exposes a cover button, two
 * icons and a title text. inflate builds the tree and passes it to bind. bind looks up the four
 * children in order and throws NullPointerException naming the first one missing. It then casts
 * the root to ToolbarButton, so binding a view of another class fails only after all children were
 * found.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.solvaza.lgremote.customViews.SFCompactW500TextView;
import co.solvaza.lgremote.customViews.toolbar.ToolbarButton;

import unnamed.LayoutIds;
import unnamed.ViewIds2;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ButtonToolbarBinding implements ViewBinding {
  @NonNull
  private final ToolbarButton rootView;

  @NonNull
  public final Button coverButton;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final SFCompactW500TextView titleTextView;

  private ButtonToolbarBinding(@NonNull ToolbarButton rootView, @NonNull Button coverButton,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull SFCompactW500TextView titleTextView) {
    this.rootView = rootView;
    this.coverButton = coverButton;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ToolbarButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation so root stays the toolbar button; a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(LayoutIds.button_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonToolbarBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so a break leaves the failing ID here for the message.
    int id;
    missingId: {
      id = ViewIds2.coverButton;
      Button coverButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (coverButton == null) {
        break missingId;
      }

      id = ViewIds2.leftIcon;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds2.rightIcon;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewIds2.titleTextView;
      // This cast throws ClassCastException if the view with this ID is not an
      // SFCompactW500TextView.
      SFCompactW500TextView titleTextView = (SFCompactW500TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // ClassCastException results here if rootView is not a ToolbarButton.
      return new ButtonToolbarBinding((ToolbarButton) rootView, coverButton, leftIcon, rightIcon,
          titleTextView);
    }
    // Example: a missing rightIcon leaves id as ViewIds2.rightIcon, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
