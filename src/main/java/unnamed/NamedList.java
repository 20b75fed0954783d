/*
 * Pairs a mutable name, null until assigned, with an always-created list.
 */
package unnamed;

import java.util.ArrayList;

public final class NamedList {
   public final ArrayList items;
   public String name;

   public NamedList()
   {
      this.items = new ArrayList();
   }
}
