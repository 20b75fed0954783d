/*
 * Wraps one Compose snapshot state, made by ComposeStates.createState from a LongValue holding 0.
 */
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class StateHolder {
   public final ParcelableSnapshotMutableState state;

   public StateHolder()
   {
      LongValue longValue = new LongValue(0L);
      this.state = ComposeStates.createState(longValue);
   }
}
