package androidx.recyclerview;

public final class R {
   private R() {
   }

   public static final class attr {
      public static int fastScrollEnabled = 2130903745;
      public static int fastScrollHorizontalThumbDrawable = 2130903746;
      public static int fastScrollHorizontalTrackDrawable = 2130903747;
      public static int fastScrollVerticalThumbDrawable = 2130903748;
      public static int fastScrollVerticalTrackDrawable = 2130903749;
      public static int layoutManager = 2130904122;
      public static int recyclerViewStyle = 2130904540;
      public static int reverseLayout = 2130904547;
      public static int spanCount = 2130904677;
      public static int stackFromEnd = 2130904713;

      private attr() {
      }
   }

   public static final class dimen {
      public static int fastscroll_default_thickness = 2131100564;
      public static int fastscroll_margin = 2131100565;
      public static int fastscroll_minimum_range = 2131100566;
      public static int item_touch_helper_max_drag_scroll_per_frame = 2131100738;
      public static int item_touch_helper_swipe_escape_max_velocity = 2131100739;
      public static int item_touch_helper_swipe_escape_velocity = 2131100740;

      private dimen() {
      }
   }

   public static final class id {
      public static int item_touch_helper_previous_elevation = 2131297029;

      private id() {
      }
   }

   public static final class styleable {
      public static int[] RecyclerView = new int[]{16842948, 16842987, 16842993, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130904122, 2130904547, 2130904677, 2130904713};
      public static int RecyclerView_android_clipToPadding = 1;
      public static int RecyclerView_android_descendantFocusability = 2;
      public static int RecyclerView_android_orientation = 0;
      public static int RecyclerView_fastScrollEnabled = 3;
      public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
      public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
      public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
      public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
      public static int RecyclerView_layoutManager = 8;
      public static int RecyclerView_reverseLayout = 9;
      public static int RecyclerView_spanCount = 10;
      public static int RecyclerView_stackFromEnd = 11;

      private styleable() {
      }
   }
}
