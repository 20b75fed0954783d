/*
 * View binding for the home remote layout that resolves every control in the inflated view tree by
 * id and keeps each as a typed final field. inflate inflates the layout without attaching it,
 * optionally adds it to the parent, and then calls bind. bind looks up the views one by one in a
 * fixed order, and only when all are found does it call the private constructor with the root cast
 * to ConstraintLayout. The first id not found stops the lookup and raises a NullPointerException
 * naming that resource, so a returned binding never holds a null view.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.solvaza.lgremote.customViews.RobotoW500TextView;
import co.solvaza.lgremote.customViews.SFCompactW700TextView;
import co.solvaza.lgremote.customViews.controlbutton.ControlButton;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class FragmentHomeV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final ControlButton appsBtn;

  @NonNull
  public final ControlButton backBtn;

  /**
   * Fully qualified type; the matching lookup in bind casts to the same class, so the two must
   * change together.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView bodyScroll;

  @NonNull
  public final ControlButton castBtn;

  /**
   * A MaterialCardView from the Material Components library; bind casts to that class, as it does
   * for volumeColumn.
   */
  @NonNull
  public final MaterialCardView channelColumn;

  @NonNull
  public final AppCompatImageButton channelDownBtn;

  @NonNull
  public final AppCompatImageButton channelUpBtn;

  @NonNull
  public final AppCompatImageButton deviceBtn;

  @NonNull
  public final AppCompatImageButton downBtn;

  @NonNull
  public final FrameLayout dpad;

  @NonNull
  public final EditText editText;

  /**
   * A ConstraintLayout rather than a button widget, so its cast in bind matches that container
   * type.
   */
  @NonNull
  public final ConstraintLayout floatingButton;

  @NonNull
  public final AppCompatImageView floatingPromotion;

  @NonNull
  public final SFCompactW700TextView floatingText;

  @NonNull
  public final AppCompatTextView highlightTxt;

  @NonNull
  public final ControlButton homeBtn;

  @NonNull
  public final ControlButton keyboardBtn;

  @NonNull
  public final AppCompatImageButton leftBtn;

  @NonNull
  public final ControlButton muteBtn;

  @NonNull
  public final ControlButton netflixBtn;

  @NonNull
  public final ControlButton numberPadBtn;

  @NonNull
  public final ControlButton okBtn;

  @NonNull
  public final ControlButton powerBtn;

  /**
   * A LottieAnimationView from the Lottie library; bind casts to that class, so the layout must
   * declare this view as one.
   */
  @NonNull
  public final LottieAnimationView premiumBtn;

  @NonNull
  public final ControlButton primeVideoBtn;

  @NonNull
  public final AppCompatImageButton rightBtn;

  @NonNull
  public final ControlButton settingsBtn;

  @NonNull
  public final RobotoW500TextView title;

  @NonNull
  public final AppCompatImageButton upBtn;

  @NonNull
  public final MaterialCardView volumeColumn;

  @NonNull
  public final AppCompatImageButton volumeDownBtn;

  @NonNull
  public final AppCompatImageButton volumeUpBtn;

  @NonNull
  public final ControlButton youtubeBtn;

  /**
   * Private so that bind is the only caller; bind checks each argument for null before passing it,
   * which backs the NonNull marks here.
   */
  private FragmentHomeV2Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adView,
      @NonNull ControlButton appsBtn, @NonNull ControlButton backBtn,
      @NonNull androidx.core.widget.NestedScrollView bodyScroll, @NonNull ControlButton castBtn,
      @NonNull MaterialCardView channelColumn, @NonNull AppCompatImageButton channelDownBtn,
      @NonNull AppCompatImageButton channelUpBtn, @NonNull AppCompatImageButton deviceBtn,
      @NonNull AppCompatImageButton downBtn, @NonNull FrameLayout dpad, @NonNull EditText editText,
      @NonNull ConstraintLayout floatingButton, @NonNull AppCompatImageView floatingPromotion,
      @NonNull SFCompactW700TextView floatingText, @NonNull AppCompatTextView highlightTxt,
      @NonNull ControlButton homeBtn, @NonNull ControlButton keyboardBtn,
      @NonNull AppCompatImageButton leftBtn, @NonNull ControlButton muteBtn,
      @NonNull ControlButton netflixBtn, @NonNull ControlButton numberPadBtn,
      @NonNull ControlButton okBtn, @NonNull ControlButton powerBtn,
      @NonNull LottieAnimationView premiumBtn, @NonNull ControlButton primeVideoBtn,
      @NonNull AppCompatImageButton rightBtn, @NonNull ControlButton settingsBtn,
      @NonNull RobotoW500TextView title, @NonNull AppCompatImageButton upBtn,
      @NonNull MaterialCardView volumeColumn, @NonNull AppCompatImageButton volumeDownBtn,
      @NonNull AppCompatImageButton volumeUpBtn, @NonNull ControlButton youtubeBtn) {
    this.rootView = rootView;
    this.adView = adView;
    this.appsBtn = appsBtn;
    this.backBtn = backBtn;
    this.bodyScroll = bodyScroll;
    this.castBtn = castBtn;
    this.channelColumn = channelColumn;
    this.channelDownBtn = channelDownBtn;
    this.channelUpBtn = channelUpBtn;
    this.deviceBtn = deviceBtn;
    this.downBtn = downBtn;
    this.dpad = dpad;
    this.editText = editText;
    this.floatingButton = floatingButton;
    this.floatingPromotion = floatingPromotion;
    this.floatingText = floatingText;
    this.highlightTxt = highlightTxt;
    this.homeBtn = homeBtn;
    this.keyboardBtn = keyboardBtn;
    this.leftBtn = leftBtn;
    this.muteBtn = muteBtn;
    this.netflixBtn = netflixBtn;
    this.numberPadBtn = numberPadBtn;
    this.okBtn = okBtn;
    this.powerBtn = powerBtn;
    this.premiumBtn = premiumBtn;
    this.primeVideoBtn = primeVideoBtn;
    this.rightBtn = rightBtn;
    this.settingsBtn = settingsBtn;
    this.title = title;
    this.upBtn = upBtn;
    this.volumeColumn = volumeColumn;
    this.volumeDownBtn = volumeDownBtn;
    this.volumeUpBtn = volumeUpBtn;
    this.youtubeBtn = youtubeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, so it is the same object a caller inflated or passed in.
    return rootView;
  }

  @NonNull
  public static FragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is inflated on its own and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params; attaching is done by
    // addView below instead.
    View root = inflater.inflate(LayoutIds.fragment_home_v2, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind only searches below root, so the optional attach above does not change which views it
    // finds.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeV2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to the shared error path after it, with
    // id still holding the id that failed.
    missingId: {
      // id is set before each lookup so that the error path can report exactly the view that was
      // not found.
      id = ViewIds2.adView;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id; the cast throws ClassCastException if the found view has another type.
      LinearLayout adView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Lookups run in alphabetical field order, and that order decides which id is reported when
      // several are missing.
      id = ViewIds2.appsBtn;
      ControlButton appsBtn = (ControlButton) ViewBindings.findChildViewById(rootView, id);
      if (appsBtn == null) {
        break missingId;
      }

      id = ViewIds2.backBtn;
      ControlButton backBtn = (ControlButton) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = ViewIds2.bodyScroll;
      androidx.core.widget.NestedScrollView bodyScroll = (androidx.core.widget.NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (bodyScroll == null) {
        break missingId;
      }

      id = ViewIds2.castBtn;
      ControlButton castBtn = (ControlButton) ViewBindings.findChildViewById(rootView, id);
      if (castBtn == null) {
        break missingId;
      }

      id = ViewIds2.channelColumn;
      MaterialCardView channelColumn = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (channelColumn == null) {
        break missingId;
      }

      id = ViewIds2.channelDownBtn;
      AppCompatImageButton channelDownBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (channelDownBtn == null) {
        break missingId;
      }

      id = ViewIds2.channelUpBtn;
      AppCompatImageButton channelUpBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (channelUpBtn == null) {
        break missingId;
      }

      id = ViewIds2.deviceBtn;
      AppCompatImageButton deviceBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (deviceBtn == null) {
        break missingId;
      }

      id = ViewIds2.downBtn;
      AppCompatImageButton downBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (downBtn == null) {
        break missingId;
      }

      // Example: if both dpad and title are absent, this check fails first and breaks out, so the
      // message names dpad and title is never looked up.
      id = ViewIds2.dpad;
      FrameLayout dpad = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dpad == null) {
        break missingId;
      }

      id = ViewIds2.editText;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds2.floatingButton;
      ConstraintLayout floatingButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = ViewIds2.floatingPromotion;
      AppCompatImageView floatingPromotion = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (floatingPromotion == null) {
        break missingId;
      }

      id = ViewIds2.floatingText;
      SFCompactW700TextView floatingText = (SFCompactW700TextView) ViewBindings.findChildViewById(rootView, id);
      if (floatingText == null) {
        break missingId;
      }

      id = ViewIds2.highlightTxt;
      AppCompatTextView highlightTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (highlightTxt == null) {
        break missingId;
      }

      id = ViewIds2.homeBtn;
      ControlButton homeBtn = (ControlButton) ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = ViewIds2.keyboardBtn;
      ControlButton keyboardBtn = (ControlButton) ViewBindings.findChildViewById(rootView, id);
      if (keyboardBtn == null) {
        break missingId;
      }

      id = ViewIds2.leftBtn;
      AppCompatImageButton leftBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = ViewIds2.muteBtn;
      ControlButton muteBtn = (ControlButton) ViewBindings.findChildViewById(rootView, id);
      if (muteBtn == null) {
        break missingId;
      }

      id = ViewIds2.netflixBtn;
      ControlButton netflixBtn = (ControlButton) ViewBindings.findChildViewById(rootView, id);
      if (netflixBtn == null) {
        break missingId;
      }

      id = ViewIds2.numberPadBtn;
      ControlButton numberPadBtn = (ControlButton) ViewBindings.findChildViewById(rootView, id);
      if (numberPadBtn == null) {
        break missingId;
      }

      id = ViewIds2.okBtn;
      ControlButton okBtn = (ControlButton) ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = ViewIds2.powerBtn;
      ControlButton powerBtn = (ControlButton) ViewBindings.findChildViewById(rootView, id);
      if (powerBtn == null) {
        break missingId;
      }

      id = ViewIds2.premiumBtn;
      // premiumBtn must be a LottieAnimationView in the layout, or this cast fails before the null
      // check is reached.
      LottieAnimationView premiumBtn = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (premiumBtn == null) {
        break missingId;
      }

      id = ViewIds2.primeVideoBtn;
      ControlButton primeVideoBtn = (ControlButton) ViewBindings.findChildViewById(rootView, id);
      if (primeVideoBtn == null) {
        break missingId;
      }

      id = ViewIds2.rightBtn;
      AppCompatImageButton rightBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = ViewIds2.settingsBtn;
      ControlButton settingsBtn = (ControlButton) ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = ViewIds2.title;
      // title must be a RobotoW500TextView; a plain text view with this id would fail at the cast
      // here rather than at the null check.
      RobotoW500TextView title = (RobotoW500TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds2.upBtn;
      AppCompatImageButton upBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (upBtn == null) {
        break missingId;
      }

      id = ViewIds2.volumeColumn;
      MaterialCardView volumeColumn = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (volumeColumn == null) {
        break missingId;
      }

      id = ViewIds2.volumeDownBtn;
      AppCompatImageButton volumeDownBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (volumeDownBtn == null) {
        break missingId;
      }

      id = ViewIds2.volumeUpBtn;
      AppCompatImageButton volumeUpBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (volumeUpBtn == null) {
        break missingId;
      }

      id = ViewIds2.youtubeBtn;
      ControlButton youtubeBtn = (ControlButton) ViewBindings.findChildViewById(rootView, id);
      if (youtubeBtn == null) {
        break missingId;
      }

      // All views were found: rootView must itself be a ConstraintLayout, and the arguments follow
      // the constructor's parameter order, which matches field order.
      return new FragmentHomeV2Binding((ConstraintLayout) rootView, adView, appsBtn, backBtn,
          bodyScroll, castBtn, channelColumn, channelDownBtn, channelUpBtn, deviceBtn, downBtn,
          dpad, editText, floatingButton, floatingPromotion, floatingText, highlightTxt, homeBtn,
          keyboardBtn, leftBtn, muteBtn, netflixBtn, numberPadBtn, okBtn, powerBtn, premiumBtn,
          primeVideoBtn, rightBtn, settingsBtn, title, upBtn, volumeColumn, volumeDownBtn,
          volumeUpBtn, youtubeBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name, and it throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps every field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
