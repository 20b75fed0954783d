/*
 * Holds named int identifiers as public static fields that are not final, so any class may
 * reassign them and none can serve as a switch case label.
 */
package unnamed;

public abstract class DrawableIds
{

   public static int ds = 2131886083;
   public static int ic_crown = 2131886086;
   public static int ic_ds_promoted_crown = 2131886087;
   public static int lg_adjust = 2131886090;
   public static int sorry_anim = 2131886095;
   public static int streak_flame_idle = 2131886096;
   public static int streak_flame_spin = 2131886097;
   public static int streak_gift_idle = 2131886098;
   public static int streak_gift_open = 2131886099;
   public static int streak_reward_music = 2131886100;
   public static int streak_reward_photo = 2131886101;
   public static int streak_reward_video = 2131886102;

}
