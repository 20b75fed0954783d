/*
 * A table of public, non-final static ints read by name. Any code can reassign one and the change
 * is seen everywhere. Code that copied a value earlier keeps the old one.
 */
package unnamed;

import co.solvaza.lgremote.R;

public abstract class ViewIds {
  /**
   * These values are fixed literals, so they do not follow if the generated R class gets other
   * values.
   */
  public static int btnShareThisApp = 2131296452;
  public static int btn_close = 2131296454;
  public static int descriptionTextView = 2131296556;
  public static int endSkuView = 2131296608;
  public static int iconImage = 2131296954;
  public static int img_background = 2131296990;
  public static int layout = 2131297040;
  public static int listSetingView = 2131297075;
  public static int listView = 2131297076;
  public static int loadingTitleTextView = 2131297082;
  public static int nameTextView = 2131297359;
  public static int priceTextView = 2131297522;
  public static int privacyPolicyTextView = 2131297525;
  public static int progressView = 2131297531;
  public static int skuIcon = 2131297637;
  public static int skuTextView = 2131297639;
  public static int spin_kit = 2131297654;
  public static int subscriptionTermsTextView = 2131297688;
  public static int subscriptionTermsView = 2131297689;
  public static int termAndConditionsTextView = 2131297713;
  public static int termTextView = 2131297716;
  public static int tvPrivacy = 2131297774;
  public static int tvTerm = 2131297779;
  // The app's ids that screens also read through this table (same values as ViewIds2).
  public static int action_go_to_store_april = 2131296336;
  public static int bottom_sheet = 2131296430;
  public static int crownBtn = 2131296538;
  public static int deviceBtn = 2131296564;
  public static int exitButton = 2131296616;
  public static int firstBenefit = 2131296631;
  public static int fourthBenefit = 2131296648;
  public static int headerLayout = 2131296890;
  public static int homeV2BackBtn = 2131296903;
  public static int imageHeader = 2131296963;
  public static int layoutTopVideo = 2131297048;
  public static int layoutTree = 2131297049;
  public static int nestedScrollView = 2131297382;
  public static int onboardContainer = 2131297413;
  public static int secondBenefit = 2131297606;
  public static int thirdBenefit = 2131297736;
  public static int title = 2131297740;
  public static int txtContinueLimited = 2131297791;
  public static int txtPrivacyPolicy = 2131297813;
  public static int txtTermAndCondition = 2131297820;
  public static int txtTermContent = 2131297821;
  public static int videoView = 2131297840;
  /**
   * Only these three take their values from R.id rather than from literals.
   */
  public static int btnContinueDs = R.id.btnContinueDs;
  public static int btnStoreOnboardContinue = R.id.btnStoreOnboardContinue;
  public static int nav_host_fragment_container = R.id.nav_host_fragment_container;
}
