/*
 * Holds a set of named int identifiers as public static fields that are not final, listed with
 * values that rise strictly from top to bottom. Because every value is larger than the one before
 * it, no two fields share a value, and the span from first to last is 2131297875 minus 2131296331,
 * or 1544. The class has no methods, so readers fetch a field directly and get whatever value it
 * holds at that moment.
 */
package unnamed;

/**
 * Being abstract only stops direct instantiation; subclasses are still allowed, and no instance is
 * needed because every member is static.
 */
public abstract class ViewIds2 {

   /**
    * These fields are not final, so they are not constant expressions: they cannot be switch case
    * labels or annotation element values, and each read loads the field instead of using a value
    * copied into the caller at compile time.
    */
   public static int action_connect_tv_to_help_us = 2131296331;
   public static int action_connect_welcome_to_connect_tv = 2131296332;
   /**
    * Consecutive fields do not have consecutive values: action_connect_welcome_to_connect_tv is
    * 2131296332 and this field is 2131296336, a gap of 4, so one field's value must never be
    * computed from another by adding an offset.
    */
   public static int action_go_to_store_april = 2131296336;
   public static int action_intro1_to_intro2 = 2131296338;
   public static int action_intro2_to_intro3 = 2131296339;
   public static int action_intro3_to_help_us = 2131296340;
   public static int action_intro_to_store_april = 2131296341;
   /**
    * Any class can assign a new value to these fields. A later read on the same thread sees it,
    * but a read on another thread is only guaranteed to see it once a happens-before edge, such as
    * synchronization, links the write to the read.
    */
   public static int adView = 2131296351;
   public static int ad_badge = 2131296352;
   /**
    * Since no field here is a compile-time constant, reading any of them triggers initialization
    * of the class, and all assignments run in declaration order before that first read returns.
    */
   public static int adsContainer = 2131296360;
   public static int appsBtn = 2131296393;
   public static int audioView = 2131296398;
   public static int backBtn = 2131296404;
   public static int backgroundView = 2131296405;
   public static int backwardBtn = 2131296406;
   public static int blink = 2131296417;
   public static int body = 2131296419;
   public static int bodyScroll = 2131296420;
   /**
    * botomView (2131296426) and bottomView (2131296429) are separate fields with separate values;
    * using one in place of the other compiles and runs with a different number and no error.
    */
   public static int botomView = 2131296426;
   public static int bottomNavigation = 2131296428;
   public static int bottomView = 2131296429;
   public static int bottom_sheet = 2131296430;
   /**
    * From btnCancelSubscription to btnSkip the values run without a gap, 2131296441 through
    * 2131296453, thirteen fields for thirteen values.
    */
   public static int btnCancelSubscription = 2131296441;
   public static int btnClaimNow = 2131296442;
   public static int btnConnect = 2131296443;
   public static int btnContinue = 2131296444;
   public static int btnHowToCancel = 2131296445;
   public static int btnNext = 2131296446;
   public static int btnPlay = 2131296447;
   public static int btnPremium = 2131296448;
   public static int btnPrevious = 2131296449;
   public static int btnReSelectMedia = 2131296450;
   public static int btnResultContinue = 2131296451;
   public static int btnShareThisApp = 2131296452;
   public static int btnSkip = 2131296453;
   /**
    * After btnSkip at 2131296453 the sequence jumps to 2131296461 here, so the seven values from
    * 2131296454 to 2131296460 are held by no field in this class.
    */
   public static int cancelBtn = 2131296461;
   public static int cardImage = 2131296464;
   public static int castBtn = 2131296466;
   public static int ccBtn = 2131296467;
   public static int channelColumn = 2131296476;
   public static int channelConnectImg = 2131296477;
   public static int channelDownBtn = 2131296478;
   public static int channelUpBtn = 2131296479;
   /**
    * checkbox (2131296481) and chkBox (2131296483) are two apart, so a value matched against one
    * never matches the other.
    */
   public static int checkbox = 2131296481;
   public static int chkBox = 2131296483;
   public static int circleIndicator = 2131296485;
   public static int click = 2131296488;
   public static int clickToCancel = 2131296489;
   public static int closeButton = 2131296493;
   /**
    * colonHour and colonMinute sit at 2131296497 and 2131296498; as with every neighbouring pair
    * in this list, the later field has the larger value.
    */
   public static int colonHour = 2131296497;
   public static int colonMinute = 2131296498;
   public static int composeView = 2131296509;
   public static int confirmBtn = 2131296512;
   public static int connectTvFragment = 2131296515;
   public static int connectWelcomeFragment = 2131296516;
   public static int connectedImg = 2131296517;
   public static int container = 2131296520;
   public static int content = 2131296522;
   public static int contentAudioTxt = 2131296523;
   public static int contentChannelConnectTxt = 2131296524;
   public static int contentScroll = 2131296526;
   public static int continueContainer = 2131296529;
   public static int coverButton = 2131296536;
   public static int crownBtn = 2131296538;
   public static int cstBenefits = 2131296539;
   public static int cta = 2131296540;
   public static int cv_cta = 2131296545;
   public static int cv_image = 2131296546;
   public static int descriptionTextView = 2131296556;
   public static int deviceBtn = 2131296564;
   public static int deviceConnectionStatusTxt = 2131296565;
   public static int deviceNameTxt = 2131296566;
   public static int divider = 2131296576;
   public static int downBtn = 2131296579;
   public static int downChannelBtn = 2131296580;
   public static int dpad = 2131296581;
   public static int dsCountdownTimer = 2131296592;
   public static int dsTitle = 2131296593;
   public static int editText = 2131296599;
   public static int eightBtn = 2131296602;
   public static int endSkuView = 2131296608;
   /**
    * exitBtn (2131296615) and exitButton (2131296616) differ by one and are not interchangeable.
    */
   public static int exitBtn = 2131296615;
   public static int exitButton = 2131296616;
   public static int fade = 2131296620;
   public static int firstBenefit = 2131296631;
   public static int fiveBtn = 2131296637;
   public static int flip = 2131296640;
   public static int floatingButton = 2131296642;
   public static int floatingPromotion = 2131296643;
   public static int floatingText = 2131296644;
   public static int forwardBtn = 2131296646;
   public static int fourBtn = 2131296647;
   public static int fourthBenefit = 2131296648;
   /**
    * frameAds at 2131296650 is followed by gestureImg at 2131296870, a gap of 220, so code that
    * walks a range of values must not assume every value in it belongs to a field.
    */
   public static int frameAds = 2131296650;
   public static int gestureImg = 2131296870;
   public static int gradientView = 2131296876;
   public static int groupDevices = 2131296879;
   public static int groupNonTrial = 2131296880;
   public static int groupSearching = 2131296881;
   public static int groupTrial = 2131296882;
   public static int guideCenter = 2131296886;
   public static int guidelineXmas = 2131296887;
   public static int guildTop = 2131296888;
   public static int headerLayout = 2131296890;
   public static int heavy = 2131296892;

   public static int highlightTxt = 2131296899;
   public static int homeBtn = 2131296902;
   public static int homeV2BackBtn = 2131296903;
   /**
    * hourDigit1 and hourDigit2 are 2131296908 and 2131296909. Code that picks a digit field by
    * position should pick it by name, because the class enforces no rule that keeps these values
    * adjacent.
    */
   public static int hourDigit1 = 2131296908;
   public static int hourDigit2 = 2131296909;
   public static int icClosePairing = 2131296952;
   public static int icon = 2131296953;
   public static int iconImage = 2131296954;
   public static int iconSection = 2131296955;
   public static int image = 2131296962;
   public static int imageHeader = 2131296963;
   /**
    * imgApp through imgTop run unbroken from 2131296966 to 2131296989, twenty-four fields for
    * twenty-four consecutive values.
    */
   public static int imgApp = 2131296966;
   public static int imgBack = 2131296967;
   public static int imgBlackFriday = 2131296968;
   public static int imgClose = 2131296969;
   public static int imgConnect = 2131296970;
   public static int imgFound = 2131296971;
   public static int imgGradient = 2131296972;
   public static int imgHeader = 2131296973;
   public static int imgHeart = 2131296974;
   public static int imgIntro = 2131296975;
   public static int imgLogo = 2131296976;
   public static int imgMain = 2131296977;
   public static int imgNotFound = 2131296978;
   public static int imgPremiumLogo = 2131296979;
   public static int imgRating = 2131296980;
   public static int imgResultFailed = 2131296981;
   public static int imgResultSuccess = 2131296982;
   public static int imgScanState = 2131296983;
   public static int imgScroll = 2131296984;
   public static int imgStreakFlame = 2131296985;
   /**
    * imgThumbnail is 2131296986 and imgThumnail is 2131296987. The names differ by one letter and
    * the values by one, and both spellings compile, so check the spelling against the value you
    * intend.
    */
   public static int imgThumbnail = 2131296986;
   public static int imgThumnail = 2131296987;
   public static int imgThumnailMedia = 2131296988;
   public static int imgTop = 2131296989;
   public static int indicator = 2131296994;
   public static int indicator1 = 2131296995;
   public static int indicator2 = 2131296996;
   public static int indicator3 = 2131296997;
   public static int infoBtn = 2131296999;
   public static int inputBtn = 2131297008;
   /**
    * intro1Fragment through introViewPager hold 2131297013 through 2131297018, six consecutive
    * values.
    */
   public static int intro1Fragment = 2131297013;
   public static int intro2Fragment = 2131297014;
   public static int intro3Fragment = 2131297015;
   public static int introContainerFragment = 2131297016;
   public static int introHelpUsFragment = 2131297017;
   public static int introViewPager = 2131297018;
   public static int invisibleBtn = 2131297020;
   public static int itemSwitch = 2131297025;
   public static int itemView = 2131297026;
   public static int item_subs_view = 2131297028;
   public static int ivSecondSkuBg = 2131297030;
   public static int ivThirdSkuBg = 2131297031;
   public static int iv_content = 2131297032;
   public static int iv_sub_content = 2131297033;
   public static int keyboardBtn = 2131297036;
   public static int largeControl = 2131297039;
   public static int layoutBestOffer = 2131297041;
   public static int layoutDone = 2131297042;
   public static int layoutDots = 2131297043;
   public static int layoutHeader = 2131297044;
   public static int layoutReselectMedia = 2131297045;
   public static int layoutTermPolicy = 2131297046;
   public static int layoutTopContent = 2131297047;
   public static int layoutTopVideo = 2131297048;
   public static int layoutTree = 2131297049;
   public static int leftBtn = 2131297051;
   public static int leftIcon = 2131297052;
   /**
    * linearAds through linearTermAndCondition cover 2131297059 to 2131297069 with no gap, eleven
    * fields in a row.
    */
   public static int linearAds = 2131297059;
   public static int linearDSOnboardItemFull = 2131297060;
   public static int linearDSOnboardItemFullTrial = 2131297061;
   public static int linearDSOnboardItemShort = 2131297062;
   public static int linearDSOnboardSelector = 2131297063;
   public static int linearIntro1Title = 2131297064;
   public static int linearIntro2Title = 2131297065;
   public static int linearIntro3Title = 2131297066;
   public static int linearLayout = 2131297067;
   public static int linearLayout2 = 2131297068;
   public static int linearTermAndCondition = 2131297069;
   public static int listApps = 2131297071;
   public static int listDeviceTxt = 2131297072;
   public static int listDevices = 2131297073;
   public static int listView = 2131297076;
   public static int llLeftButton = 2131297078;
   public static int llRightButton = 2131297079;
   public static int ll_title_des = 2131297081;
   public static int logoImageView = 2131297084;
   public static int lookingAudioImg = 2131297085;
   public static int lookingAudioTxt = 2131297086;
   public static int loopingViewPager = 2131297087;
   public static int mainBtn = 2131297091;
   public static int mainFragment = 2131297092;
   public static int mainView = 2131297093;
   /**
    * mainView at 2131297093 is followed by media_view at 2131297309, a jump of 216 with no field
    * in between.
    */
   public static int media_view = 2131297309;
   public static int menuBtn = 2131297310;
   public static int miniController = 2131297315;
   public static int minusVolumeBtn = 2131297316;
   public static int minuteDigit1 = 2131297318;
   public static int minuteDigit2 = 2131297319;
   public static int musicList = 2131297357;
   public static int muteBtn = 2131297358;
   public static int nameTextView = 2131297359;
   public static int nativeAdContainer = 2131297360;
   /**
    * nativeAdContainer (2131297360) and nativeAdsContainer (2131297361) are distinct fields; the
    * extra letter changes the value by one.
    */
   public static int nativeAdsContainer = 2131297361;
   public static int navigation_cast = 2131297375;
   public static int navigation_other_apps = 2131297377;
   public static int navigation_remote = 2131297378;
   /**
    * navigation_setting is 2131297379 and navigation_settings is 2131297380, so a comparison
    * against one value will not match the other field.
    */
   public static int navigation_setting = 2131297379;
   public static int navigation_settings = 2131297380;
   public static int navigation_store = 2131297381;
   public static int nestedScrollView = 2131297382;
   public static int netflixBtn = 2131297383;
   public static int nextImg = 2131297388;
   public static int nextSection = 2131297389;
   public static int nineBtn = 2131297390;
   public static int noConnectedDeviceView = 2131297391;
   public static int nonTrialGroup = 2131297395;
   public static int numberPadBtn = 2131297402;
   public static int numberPadContainer = 2131297403;
   public static int numberPadView = 2131297404;
   public static int okBtn = 2131297406;
   public static int okControlSwitch = 2131297407;
   public static int okControlView = 2131297408;
   public static int onboardContainer = 2131297413;
   public static int onboard_nav_graph = 2131297414;
   public static int oneBtn = 2131297415;
   public static int overlayResult = 2131297438;
   public static int parentLayout = 2131297445;
   /**
    * parentView (2131297448) and parent_view (2131297450) are different fields two apart and
    * cannot stand in for each other.
    */
   public static int parentView = 2131297448;
   public static int parent_view = 2131297450;
   public static int passcodeEdt = 2131297451;
   public static int pauseBtn = 2131297455;
   public static int pbStreak = 2131297456;
   public static int photoList = 2131297459;
   public static int photoView = 2131297460;
   public static int playBtn = 2131297463;
   public static int plusVolumeBtn = 2131297465;
   /**
    * plusVolumeBtn at 2131297465 and powerBtn at 2131297518 are 53 apart.
    */
   public static int powerBtn = 2131297518;
   public static int premiumBtn = 2131297519;
   public static int priceDuration = 2131297521;
   public static int priceTextView = 2131297522;
   public static int primary = 2131297523;
   public static int primeVideoBtn = 2131297524;
   public static int privacyPolicyTextView = 2131297525;
   public static int privacyPolicyView = 2131297526;
   public static int privacyTextView = 2131297527;

   /**
    * Class.getDeclaredFields returns fields in no particular order, so code that gathers these
    * identifiers by reflection should sort them by value or name instead of relying on the order
    * written here.
    */
   public static int progressBar = 2131297529;
   public static int progressContinueNewFlow = 2131297530;
   public static int reSelectMedias = 2131297544;
   public static int refreshBtn = 2131297548;
   public static int remoteView = 2131297549;
   public static int remoteViewPager = 2131297550;
   public static int rightBtn = 2131297559;
   public static int rightIcon = 2131297560;
   public static int rippleViewSubs = 2131297564;
   public static int rltGetOffer = 2131297565;
   public static int rltOnboard = 2131297566;
   public static int rltOnboardContinue = 2131297567;
   public static int rootView = 2131297568;
   public static int root_item_view = 2131297569;
   public static int rpView = 2131297573;
   public static int rvContinue = 2131297575;
   public static int rvDevices = 2131297576;
   public static int rvDirectStore = 2131297577;
   public static int rvDirectStoreBenefit = 2131297578;
   public static int rvLanguage = 2131297579;
   public static int rvSettings = 2131297580;
   public static int rvSkuList = 2131297581;
   public static int secondBenefit = 2131297606;
   public static int secondDigit1 = 2131297607;
   public static int secondDigit2 = 2131297608;
   public static int seekBar = 2131297609;
   public static int separator = 2131297615;
   public static int separator_term_policy = 2131297616;
   public static int settingBadgeXmas = 2131297617;
   public static int settingBtn = 2131297618;
   public static int setting_language_title = 2131297619;
   /**
    * settingBtn is 2131297618 and settingsBtn is 2131297620, with setting_language_title at
    * 2131297619 between them; the three are separate fields.
    */
   public static int settingsBtn = 2131297620;
   public static int sevenBtn = 2131297621;
   public static int sheetHeaderItem = 2131297624;
   public static int sixBtn = 2131297634;
   public static int skuIcon = 2131297637;
   public static int skuNameTextView = 2131297638;
   public static int skuTextView = 2131297639;
   public static int skuTrialTextView = 2131297640;
   public static int slide = 2131297641;
   public static int splashLoading = 2131297656;
   public static int splash_select_language_sub_title = 2131297657;
   public static int splash_select_language_title = 2131297658;
   public static int startBtn = 2131297671;
   public static int storeAprilFragment = 2131297680;
   public static int streakCard = 2131297681;
   public static int streakCardRoot = 2131297682;
   public static int subSection = 2131297684;
   public static int subscriptionTermsView = 2131297689;
   public static int subscriptionTitleTextView = 2131297690;
   public static int swTrial = 2131297692;
   public static int swipeContainer = 2131297693;
   public static int switchControl = 2131297694;
   public static int switchIcon = 2131297695;
   public static int switchView = 2131297696;
   public static int termAndConditionsTextView = 2131297713;
   public static int termAndConditionsView = 2131297714;
   public static int termConditionTextView = 2131297715;
   public static int termTextView = 2131297716;
   public static int textView = 2131297724;
   public static int thenPriceTextView = 2131297735;
   public static int thirdBenefit = 2131297736;
   public static int threeBtn = 2131297737;
   public static int tick = 2131297738;
   public static int title = 2131297740;
   public static int titleSection = 2131297742;
   public static int titleTextView = 2131297743;
   public static int titleToolbarTextView = 2131297744;
   public static int titleTxt = 2131297745;
   public static int toolbar = 2131297748;
   public static int toolbarView = 2131297749;
   /**
    * topGuideline through topGuideline4 hold four consecutive values, 2131297751 to 2131297754.
    */
   public static int topGuideline = 2131297751;
   public static int topGuideline2 = 2131297752;
   public static int topGuideline3 = 2131297753;
   public static int topGuideline4 = 2131297754;
   public static int trackingGestureSwitch = 2131297758;
   public static int trackingGestureView = 2131297759;
   public static int tvClose = 2131297771;
   public static int tvNo = 2131297772;
   public static int tvNotNow = 2131297773;

   /**
    * tvNotNow at 2131297773 and tvStreakDay at 2131297775 skip 2131297774, and tvSubTitle at
    * 2131297778 and tvTitle at 2131297780 skip 2131297779; no field here holds either skipped
    * value.
    */
   public static int tvStreakDay = 2131297775;
   public static int tvStreakGoal = 2131297776;
   public static int tvStreakSub = 2131297777;
   public static int tvSubTitle = 2131297778;
   public static int tvTitle = 2131297780;
   public static int tvYes = 2131297781;
   public static int tv_content = 2131297782;
   public static int tv_cta = 2131297783;
   public static int tv_sub_content = 2131297784;
   public static int twoBtn = 2131297785;
   /**
    * From txtArtistDuration to txtTrialTitle the values climb by exactly one per field, 2131297786
    * through 2131297825, which is forty fields for forty values.
    */
   public static int txtArtistDuration = 2131297786;
   public static int txtBack = 2131297787;
   public static int txtBlackFridayOffer = 2131297788;
   public static int txtBlackFridayTime = 2131297789;
   public static int txtContent = 2131297790;
   public static int txtContinueLimited = 2131297791;
   public static int txtContinueNewFlow = 2131297792;
   public static int txtDSOnboardItemFullDescription = 2131297793;
   public static int txtDSOnboardItemFullTitle = 2131297794;
   public static int txtDSOnboardItemShortDescription = 2131297795;
   public static int txtDSOnboardItemShortTitle = 2131297796;
   public static int txtDSTrialDayForFree = 2131297797;
   public static int txtDesPrice = 2131297798;
   public static int txtDeviceName = 2131297799;
   public static int txtErrorInfo = 2131297800;
   public static int txtFeature1 = 2131297801;
   public static int txtFeature2 = 2131297802;
   public static int txtGuildDevicePair = 2131297803;
   public static int txtHowToCancel = 2131297804;
   public static int txtIntro2Title = 2131297805;
   public static int txtIntro3Title = 2131297806;
   public static int txtIntro4Title = 2131297807;
   public static int txtName = 2131297808;
   public static int txtNoConnection = 2131297809;
   public static int txtPairingMsg = 2131297810;
   public static int txtPremiumDescription = 2131297811;
   public static int txtPremiumTitle = 2131297812;
   public static int txtPrivacyPolicy = 2131297813;
   public static int txtReSelectMedia = 2131297814;
   public static int txtResultMessage = 2131297815;
   public static int txtResultTitle = 2131297816;
   public static int txtSearching = 2131297817;
   public static int txtSubContent = 2131297818;
   public static int txtSubsTitle = 2131297819;
   public static int txtTermAndCondition = 2131297820;
   public static int txtTermContent = 2131297821;
   public static int txtTitle = 2131297822;
   public static int txtTrialDescription = 2131297823;
   public static int txtTrialMain = 2131297824;
   public static int txtTrialTitle = 2131297825;
   /**
    * upBtn at 2131297832 follows txtTrialTitle at 2131297825, so the six values from 2131297826 to
    * 2131297831 are held by no field in this class.
    */
   public static int upBtn = 2131297832;
   public static int upChannelBtn = 2131297833;
   public static int vBottomLine = 2131297835;
   public static int verticalGuideline = 2131297837;
   public static int videoList = 2131297839;
   public static int videoView = 2131297840;
   /**
    * viewBottom through view_native_ads hold 2131297841 to 2131297849, nine consecutive values.
    */
   public static int viewBottom = 2131297841;
   public static int viewCenter = 2131297842;
   public static int viewChannel = 2131297843;
   public static int viewContainer = 2131297844;
   public static int viewContinue = 2131297845;
   public static int viewPager = 2131297846;
   public static int viewTop = 2131297847;
   public static int viewVolumn = 2131297848;
   public static int view_native_ads = 2131297849;
   public static int volumeColumn = 2131297858;
   public static int volumeDownBtn = 2131297859;
   public static int volumeUpBtn = 2131297860;
   public static int youtubeBtn = 2131297874;
   /**
    * zeroBtn holds the largest value in the class, 2131297875, one above youtubeBtn. A new field
    * keeps the ascending order only if it is added after this line with a higher value.
    */
   public static int zeroBtn = 2131297875;

}
