/*
 * Builds a table from Variance ordinals to the case numbers 1, 2 and 3 for INVARIANT, IN and OUT,
 * and any other ordinal reads 0.
 */
package unnamed;

public abstract class VarianceSwitchMap {

   public static final int[] $SwitchMap$unnamed$Variance;

   static
   {
      int[] is = new int[Variance.values().length];
      try
      {
         is[Variance.INVARIANT.ordinal()] = 1;
      }
      catch( NoSuchFieldError e )
      {
      }
      // Each write has its own try block, so if one constant is absent at run time its slot stays
      // 0 and the later slots still fill.
      try
      {
         is[Variance.IN.ordinal()] = 2;
      }
      catch( NoSuchFieldError e )
      {
      }
      try
      {
         is[Variance.OUT.ordinal()] = 3;
      }
      catch( NoSuchFieldError e )
      {
      }
      $SwitchMap$unnamed$Variance = is;
   }

}
