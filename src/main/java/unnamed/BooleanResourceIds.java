/*
 * Holds one boolean resource ID in a static field, set when the class initializes.
 */
package unnamed;

public abstract class BooleanResourceIds {
   public static int is_tablet;

   static {
      is_tablet = 2130968584;
   }
}
