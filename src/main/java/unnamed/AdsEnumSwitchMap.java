/*
 * Builds a lookup table sized to gt1's constants, where only slot 0 holds 1 and every other slot
 * stays 0.
 */
package unnamed;

public abstract class AdsEnumSwitchMap
{
   public static final int[] $SwitchMap$ads_mobile_sdk$gt1;

   static
   {
      int[] is = new int[ads_mobile_sdk.gt1.values().length];
      try
      {
         is[0] = 1;
      }
      catch( NoSuchFieldError e )
      {
      }
      $SwitchMap$ads_mobile_sdk$gt1 = is;
   }
}
