/*
 * Gives typed, non-null access to the views of the settings screen built from
 * LayoutIds.fragment_setting, so callers use fields instead of repeated id lookups. inflate
 * creates the view tree and passes its root to bind, and a caller that already holds the tree
 * calls bind directly. bind resolves thirteen required children by ViewIds2 id in a fixed order,
 * stops at the first one absent and throws an exception naming it, and otherwise builds the
 * instance. The streak card is held as its own ViewDailyStreakCardBinding, so its inner views are
 * reached through that object.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.lgremote.customViews.SFCompactW400TextView;
import co.solvaza.lgremote.customViews.SFCompactW500TextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

/**
 * Only bind calls the private constructor, and only after every lookup has succeeded, so every
 * public field is non-null once an instance exists.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The layout's top ConstraintLayout, kept private and handed out through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final ConstraintLayout btnPremium;

  @NonNull
  public final LottieAnimationView crownBtn;

  @NonNull
  public final AppCompatImageButton deviceBtn;

  @NonNull
  public final Guideline guidelineXmas;

  @NonNull
  public final ImageView imgPremiumLogo;

  @NonNull
  public final AppCompatImageView nextImg;

  @NonNull
  public final RecyclerView rvSettings;

  @NonNull
  public final AppCompatImageView settingBadgeXmas;

  /**
   * Wraps the included streak card view; its children are bound by
   * ViewDailyStreakCardBinding.bind, not by this class.
   */
  @NonNull
  public final ViewDailyStreakCardBinding streakCard;

  @NonNull
  public final SFCompactW500TextView title;

  @NonNull
  public final SFCompactW400TextView txtPremiumDescription;

  @NonNull
  public final TextView txtPremiumTitle;

  private FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adView,
      @NonNull ConstraintLayout btnPremium, @NonNull LottieAnimationView crownBtn,
      @NonNull AppCompatImageButton deviceBtn, @NonNull Guideline guidelineXmas,
      @NonNull ImageView imgPremiumLogo, @NonNull AppCompatImageView nextImg,
      @NonNull RecyclerView rvSettings, @NonNull AppCompatImageView settingBadgeXmas,
      @NonNull ViewDailyStreakCardBinding streakCard, @NonNull SFCompactW500TextView title,
      @NonNull SFCompactW400TextView txtPremiumDescription, @NonNull TextView txtPremiumTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnPremium = btnPremium;
    this.crownBtn = crownBtn;
    this.deviceBtn = deviceBtn;
    this.guidelineXmas = guidelineXmas;
    this.imgPremiumLogo = imgPremiumLogo;
    this.nextImg = nextImg;
    this.rvSettings = rvSettings;
    this.settingBadgeXmas = settingBadgeXmas;
    this.streakCard = streakCard;
    this.title = title;
    this.txtPremiumDescription = txtPremiumDescription;
    this.txtPremiumTitle = txtPremiumTitle;
  }

  /**
   * Returns the same root view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied and the root stays
   * unattached until the caller adds it.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so that the inflater returns the layout root, which bind needs;
   * if it attached, inflate would return parent instead. A non-null parent with attachToParent
   * false still supplies layout params. attachToParent true with a null parent makes
   * parent.addView throw NullPointerException.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root; each lookup searches the views beneath it
   * by id.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Always holds the id of the current lookup, so after a break it names the view that was
    // missing.
    int id;
    // Any null lookup leaves this block at once; if adView and title were both absent, only adView
    // would be reported because it is checked first.
    missingId: {
      id = ViewIds2.adView;
      LinearLayout adView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = ViewIds2.btnPremium;
      ConstraintLayout btnPremium = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = ViewIds2.crownBtn;
      LottieAnimationView crownBtn = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (crownBtn == null) {
        break missingId;
      }

      id = ViewIds2.deviceBtn;
      AppCompatImageButton deviceBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (deviceBtn == null) {
        break missingId;
      }

      id = ViewIds2.guidelineXmas;
      Guideline guidelineXmas = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineXmas == null) {
        break missingId;
      }

      id = ViewIds2.imgPremiumLogo;
      ImageView imgPremiumLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPremiumLogo == null) {
        break missingId;
      }

      id = ViewIds2.nextImg;
      AppCompatImageView nextImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (nextImg == null) {
        break missingId;
      }

      id = ViewIds2.rvSettings;
      RecyclerView rvSettings = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }

      id = ViewIds2.settingBadgeXmas;
      AppCompatImageView settingBadgeXmas = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingBadgeXmas == null) {
        break missingId;
      }

      id = ViewIds2.streakCard;
      // Kept as a plain View and passed to the nested binding, which is reached only once this
      // lookup has succeeded.
      View streakCard = ViewBindings.findChildViewById(rootView, id);
      if (streakCard == null) {
        break missingId;
      }
      ViewDailyStreakCardBinding binderstreakCard = ViewDailyStreakCardBinding.bind(streakCard);

      id = ViewIds2.title;
      SFCompactW500TextView title = (SFCompactW500TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds2.txtPremiumDescription;
      SFCompactW400TextView txtPremiumDescription = (SFCompactW400TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumDescription == null) {
        break missingId;
      }

      id = ViewIds2.txtPremiumTitle;
      TextView txtPremiumTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded; the root is cast here, so a root
      // that is not a ConstraintLayout fails with ClassCastException only after every child was
      // found.
      return new FragmentSettingBinding((ConstraintLayout) rootView, adView, btnPremium, crownBtn,
          deviceBtn, guidelineXmas, imgPremiumLogo, nextImg, rvSettings, settingBadgeXmas,
          binderstreakCard, title, txtPremiumDescription, txtPremiumTitle);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message, and
    // itself throws Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
