package unnamed;

/**
 * Generated view ids; each value must match the id in the app's resources.
 */
public abstract class ViewIds {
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
}
