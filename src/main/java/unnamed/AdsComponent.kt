package unnamed

/** The ads plugin the Application hands to the library (BaseApplication.createPlugin): the app's AdsManager. */
interface AdsComponent
