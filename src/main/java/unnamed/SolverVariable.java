/*
 * Holds one variable of a constraint solver along with the rows that refer to it. addConstraint
 * and removeConstraint keep a packed, duplicate-free array of RowOwner references; applyAndClear
 * stores a value and passes the variable to each row's updateFromFinalVariable, and
 * updateReferences passes a replacement row to each row's updateFromRow, both then dropping every
 * reference. Variables order by priority, and reset returns one to its unused state.
 */
package unnamed;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
  public VariableType type;
  /**
   * -1 after construction and reset; compareTo orders variables by this.
   */
  public int priority = -1;
  /**
   * -1 after construction, reset and applyAndClear.
   */
  public int position = -1;
  public int mode = 0;
  public boolean inUse = false;
  public float computedValue;
  public final float[] startMatrix = new float[9];
  public final float[] endMatrix = new float[9];
  /**
   * Only the first constraintCount slots are in use; the array doubles when full.
   */
  public RowOwner[] constraints = new RowOwner[16];
  public int constraintCount = 0; // number of constraints
  public int sizeHint = 0;
  public boolean resolved;

  public SolverVariable(VariableType type) {
    this.type = type;
  }

  /**
   * Duplicates are found by identity with a linear scan and ignored; adding a 17th row grows the
   * array from 16 to 32 slots.
   */
  public final void addConstraint(RowOwner constraint) {
    for (int i = 0; i < constraintCount; i++) {
      if (constraints[i] == constraint) {
        return;
      }
    }
    if (constraintCount >= constraints.length) {
      constraints = Arrays.copyOf(constraints, constraints.length * 2);
    }
    constraints[constraintCount] = constraint;
    constraintCount++;
  }

  public final void removeConstraint(RowOwner constraint) {
	  // Later entries shift left one place to close the gap, keeping the used slots packed and in
	  // order; a row not present leaves everything unchanged.
	  for (int i = 0; i < constraintCount; i++) {
		      if (constraints[i] == constraint) {
		        for (int j = i; j < constraintCount - 1; j++) {
		          constraints[j] = constraints[j + 1];
		        }
		        constraintCount--;
		        return;
		      }
		    }
  }

  @Override
  public final int compareTo(Object o) {
    // Negative when this priority is lower: priorities 3 and 7 give -4.
    return this.priority - ((SolverVariable) o).priority;
  }

  public final void reset() {
    this.type = VariableType.UNKNOWN;
    this.mode = 0;
    this.priority = -1;
    this.position = -1;
    this.computedValue = 0;
    inUse = false;
    // Only used slots are nulled, which is enough because every slot at or above constraintCount
    // is ignored.
    for (int i = 0; i < constraintCount; i++) {
      constraints[i] = null;
    }
    constraintCount = 0;
    sizeHint = 0;
    resolved = false;
	Arrays.fill(endMatrix, 0f);
  }

  public final void applyAndClear(EquationSystem validateConstraint, float candidateValue) {
    this.computedValue = candidateValue;
    inUse = true;
    // The loop bound is read once, so any change to constraintCount made during the callbacks does
    // not alter how many rows are visited.
    int cstCount = constraintCount;
    this.position = -1;
    for (int i = 0; i < cstCount; i++) {
      constraints[i].updateFromFinalVariable(validateConstraint, this, false);
    }
    constraintCount = 0;
  }

  public final void updateReferences(EquationSystem variable, RowOwner variableOwner) {
    // Like applyAndClear, this visits the rows counted at the start and then empties the list.
    for (int i = 0, cstCount = constraintCount; i < cstCount; i++) {
      constraints[i].updateFromRow(variable, variableOwner, false);
    }
    constraintCount = 0;
  }

  @Override
  public final String toString() {
    return "" + priority;
  }
}
