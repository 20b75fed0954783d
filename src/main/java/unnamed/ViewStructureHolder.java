/*
 * Keeps one ViewStructure reference, set at construction and never reassigned.
 */
package unnamed;

import android.view.ViewStructure;

/** Wrapper for ViewStructure. */
public final class ViewStructureHolder {

  public final ViewStructure structure;

  public ViewStructureHolder(ViewStructure structure) {
    this.structure = structure;
  }
}
