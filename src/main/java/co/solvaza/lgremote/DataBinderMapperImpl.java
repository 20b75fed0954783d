/*
 * Maps layout resource ids to the app's data-binding classes. The static block gives each of 20
 * layouts a local number from 1 to 20 in LAYOUT_IDS. getDataBinder turns a layout id into that
 * number and then picks the binding class by the root view's tag, which names the resource folder,
 * so layouts with a layout-w600dp copy get a separate class. An unknown layout id yields null, a
 * missing tag throws RuntimeException and an unmatched tag throws IllegalArgumentException.
 */
package co.solvaza.lgremote;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.solvaza.lgremote.databinding.ActivityDirectStorePromotionBindingImpl;
import co.solvaza.lgremote.databinding.ActivityDirectStoreStreakBindingImpl;
import co.solvaza.lgremote.databinding.ActivityLanguageSelectBindingImpl;
import co.solvaza.lgremote.databinding.FragmentApologzieDialogBindingImpl;
import co.solvaza.lgremote.databinding.FragmentCastBindingImpl;
import co.solvaza.lgremote.databinding.FragmentCastBindingW600dpImpl;
import co.solvaza.lgremote.databinding.FragmentDirectStoreIntroFourBindingImpl;
import co.solvaza.lgremote.databinding.FragmentDirectStoreIntroOneBindingImpl;
import co.solvaza.lgremote.databinding.FragmentDirectStoreIntroThreeBindingImpl;
import co.solvaza.lgremote.databinding.FragmentDirectStoreIntroTwoBindingImpl;
import co.solvaza.lgremote.databinding.FragmentHelpUsGrowBindingImpl;
import co.solvaza.lgremote.databinding.FragmentNativeHelpUsGrowBindingImpl;
import co.solvaza.lgremote.databinding.FragmentNumberPadControlBindingImpl;
import co.solvaza.lgremote.databinding.FragmentNumberPadControlBindingW600dpImpl;
import co.solvaza.lgremote.databinding.FragmentOtherAppsBindingImpl;
import co.solvaza.lgremote.databinding.FragmentOtherAppsBindingW600dpImpl;
import co.solvaza.lgremote.databinding.FragmentRemoteControlBindingImpl;
import co.solvaza.lgremote.databinding.FragmentRemoteControlBindingW600dpImpl;
import co.solvaza.lgremote.databinding.FragmentRemoteVer2BindingImpl;
import co.solvaza.lgremote.databinding.FragmentRemoteVer2BindingW600dpImpl;
import co.solvaza.lgremote.databinding.FragmentReviewDialogBindingImpl;
import co.solvaza.lgremote.databinding.ItemAppNativeAdsBindingImpl;
import co.solvaza.lgremote.databinding.ItemNativeAdsBindingImpl;
import co.solvaza.lgremote.databinding.ViewCastSectionBindingImpl;
import co.solvaza.lgremote.databinding.ViewNumberPadBindingImpl;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDataBinderMapper;
import unnamed.LayoutIds;

public class DataBinderMapperImpl extends BaseDataBinderMapper {
   /**
    * SparseIntArray.get returns 0 for a missing key, so the local numbers start at 1 and a result
    * of 0 means the layout is not handled here; the initial capacity of 20 matches the entries.
    */
   public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(20);

   @Override
   public final List collectDependencies() {
      // Returns a one-element list holding the base adapters library's mapper, the only dependency
      // this mapper declares.
      ArrayList list = new ArrayList(1);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return list;
   }

   @Override
   public final ViewDataBinding getDataBinder(int layoutId, View view) {
      // Example: for fragment_cast the lookup gives 5. A tag of "layout-w600dp/fragment_cast_0"
      // then selects FragmentCastBindingW600dpImpl, and "layout/fragment_cast_0" selects
      // FragmentCastBindingImpl.
      int localId = LAYOUT_IDS.get(layoutId);
      if (localId > 0) {
         // The tag is checked before the switch, so a known layout whose root view has no tag
         // fails at once.
         Object tag = view.getTag();
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         }

         switch(localId) {
         // A single-variant layout accepts exactly one tag string. The literal's equals is called,
         // so a tag that is not a String never matches and falls through to the exception.
         case 1:
            if ("layout/activity_direct_store_promotion_0".equals(tag)) {
               // Each binding is created with a null first argument and the tagged view.
               return new ActivityDirectStorePromotionBindingImpl(null, view);
            }

            // The message includes the received tag, so the mismatched layout variant can be
            // identified.
            throw new IllegalArgumentException("The tag for activity_direct_store_promotion is invalid. Received: " + tag);
         case 2:
            if ("layout/activity_direct_store_streak_0".equals(tag)) {
               return new ActivityDirectStoreStreakBindingImpl(null, view);
            }

            throw new IllegalArgumentException("The tag for activity_direct_store_streak is invalid. Received: " + tag);
         case 3:
            if ("layout/activity_language_select_0".equals(tag)) {
               return new ActivityLanguageSelectBindingImpl(null, view);
            }

            throw new IllegalArgumentException("The tag for activity_language_select is invalid. Received: " + tag);
         case 4:
            if ("layout/fragment_apologzie_dialog_0".equals(tag)) {
               return new FragmentApologzieDialogBindingImpl(null, view);
            }

            throw new IllegalArgumentException("The tag for fragment_apologzie_dialog is invalid. Received: " + tag);
         // A two-variant layout tests both tags. The order does not matter because each comparison
         // is an exact match, and a tag from neither folder throws.
         case 5:
            if ("layout-w600dp/fragment_cast_0".equals(tag)) {
               return new FragmentCastBindingW600dpImpl(null, view);
            }

            if ("layout/fragment_cast_0".equals(tag)) {
               return new FragmentCastBindingImpl(null, view);
            }

            throw new IllegalArgumentException("The tag for fragment_cast is invalid. Received: " + tag);
         case 6:
            if ("layout/fragment_direct_store_intro_four_0".equals(tag)) {
               return new FragmentDirectStoreIntroFourBindingImpl(null, view);
            }

            throw new IllegalArgumentException("The tag for fragment_direct_store_intro_four is invalid. Received: " + tag);
         case 7:
            if ("layout/fragment_direct_store_intro_one_0".equals(tag)) {
               return new FragmentDirectStoreIntroOneBindingImpl(null, view);
            }

            throw new IllegalArgumentException("The tag for fragment_direct_store_intro_one is invalid. Received: " + tag);
         case 8:
            if ("layout/fragment_direct_store_intro_three_0".equals(tag)) {
               return new FragmentDirectStoreIntroThreeBindingImpl(null, view);
            }

            throw new IllegalArgumentException("The tag for fragment_direct_store_intro_three is invalid. Received: " + tag);
         case 9:
            if ("layout/fragment_direct_store_intro_two_0".equals(tag)) {
               return new FragmentDirectStoreIntroTwoBindingImpl(null, view);
            }

            throw new IllegalArgumentException("The tag for fragment_direct_store_intro_two is invalid. Received: " + tag);
         case 10:
            if ("layout/fragment_help_us_grow_0".equals(tag)) {
               return new FragmentHelpUsGrowBindingImpl(null, view);
            }

            throw new IllegalArgumentException("The tag for fragment_help_us_grow is invalid. Received: " + tag);
         case 11:
            if ("layout/fragment_native_help_us_grow_0".equals(tag)) {
               return new FragmentNativeHelpUsGrowBindingImpl(null, view);
            }

            throw new IllegalArgumentException("The tag for fragment_native_help_us_grow is invalid. Received: " + tag);
         // Same two-variant pattern as case 5, but the default folder's tag is tested first.
         case 12:
            if ("layout/fragment_number_pad_control_0".equals(tag)) {
               return new FragmentNumberPadControlBindingImpl(null, view);
            }

            if ("layout-w600dp/fragment_number_pad_control_0".equals(tag)) {
               return new FragmentNumberPadControlBindingW600dpImpl(null, view);
            }

            throw new IllegalArgumentException("The tag for fragment_number_pad_control is invalid. Received: " + tag);
         case 13:
            if ("layout/fragment_other_apps_0".equals(tag)) {
               return new FragmentOtherAppsBindingImpl(null, view);
            }

            if ("layout-w600dp/fragment_other_apps_0".equals(tag)) {
               return new FragmentOtherAppsBindingW600dpImpl(null, view);
            }

            throw new IllegalArgumentException("The tag for fragment_other_apps is invalid. Received: " + tag);
         case 14:
            if ("layout/fragment_remote_control_0".equals(tag)) {
               return new FragmentRemoteControlBindingImpl(null, view);
            }

            if ("layout-w600dp/fragment_remote_control_0".equals(tag)) {
               return new FragmentRemoteControlBindingW600dpImpl(null, view);
            }

            throw new IllegalArgumentException("The tag for fragment_remote_control is invalid. Received: " + tag);
         case 15:
            if ("layout/fragment_remote_ver2_0".equals(tag)) {
               return new FragmentRemoteVer2BindingImpl(null, view);
            }

            if ("layout-w600dp/fragment_remote_ver2_0".equals(tag)) {
               return new FragmentRemoteVer2BindingW600dpImpl(null, view);
            }

            throw new IllegalArgumentException("The tag for fragment_remote_ver2 is invalid. Received: " + tag);
         case 16:
            if ("layout/fragment_review_dialog_0".equals(tag)) {
               return new FragmentReviewDialogBindingImpl(null, view);
            }

            throw new IllegalArgumentException("The tag for fragment_review_dialog is invalid. Received: " + tag);
         case 17:
            if ("layout/item_app_native_ads_0".equals(tag)) {
               return new ItemAppNativeAdsBindingImpl(null, view);
            }

            throw new IllegalArgumentException("The tag for item_app_native_ads is invalid. Received: " + tag);
         case 18:
            if ("layout/item_native_ads_0".equals(tag)) {
               return new ItemNativeAdsBindingImpl(null, view);
            }

            throw new IllegalArgumentException("The tag for item_native_ads is invalid. Received: " + tag);
         case 19:
            if ("layout/view_cast_section_0".equals(tag)) {
               return new ViewCastSectionBindingImpl(null, view);
            }

            throw new IllegalArgumentException("The tag for view_cast_section is invalid. Received: " + tag);
         // Case 20 is the highest number the static block assigns. A number put into LAYOUT_IDS
         // with no case here drops out of the switch and returns null.
         case 20:
            if ("layout/view_number_pad_0".equals(tag)) {
               return new ViewNumberPadBindingImpl(null, view);
            }

            throw new IllegalArgumentException("The tag for view_number_pad is invalid. Received: " + tag);
         }
      }

      // Reached for layout ids absent from LAYOUT_IDS, or for numbers with no case.
      return null;
   }

   @Override
   public final ViewDataBinding getDataBinderForViews(View[] views, int layoutId) {
      // Never builds a binding for several root views. When the layout is known, it only checks
      // that the first view has a tag, and it returns null in every other case, including an empty
      // array.
      if (views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }

      return null;
   }

   static {
      // Runs at class initialisation, before any lookup; each number here must match a case in
      // getDataBinder.
      LAYOUT_IDS.put(LayoutIds.activity_direct_store_promotion, 1);
      LAYOUT_IDS.put(LayoutIds.activity_direct_store_streak, 2);
      LAYOUT_IDS.put(LayoutIds.activity_language_select, 3);
      LAYOUT_IDS.put(LayoutIds.fragment_apologzie_dialog, 4);
      LAYOUT_IDS.put(LayoutIds.fragment_cast, 5);
      LAYOUT_IDS.put(LayoutIds.fragment_direct_store_intro_four, 6);
      LAYOUT_IDS.put(LayoutIds.fragment_direct_store_intro_one, 7);
      LAYOUT_IDS.put(LayoutIds.fragment_direct_store_intro_three, 8);
      LAYOUT_IDS.put(LayoutIds.fragment_direct_store_intro_two, 9);
      LAYOUT_IDS.put(LayoutIds.fragment_help_us_grow, 10);
      LAYOUT_IDS.put(LayoutIds.fragment_native_help_us_grow, 11);
      LAYOUT_IDS.put(LayoutIds.fragment_number_pad_control, 12);
      LAYOUT_IDS.put(LayoutIds.fragment_other_apps, 13);
      LAYOUT_IDS.put(LayoutIds.fragment_remote_control, 14);
      LAYOUT_IDS.put(LayoutIds.fragment_remote_ver2, 15);
      LAYOUT_IDS.put(LayoutIds.fragment_review_dialog, 16);
      LAYOUT_IDS.put(LayoutIds.item_app_native_ads, 17);
      LAYOUT_IDS.put(LayoutIds.item_native_ads, 18);
      LAYOUT_IDS.put(LayoutIds.view_cast_section, 19);
      LAYOUT_IDS.put(LayoutIds.view_number_pad, 20);
   }
}
