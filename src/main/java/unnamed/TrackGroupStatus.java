/*
 * Snapshot of one track group: each track's support level and selection flag, plus whether
 * adaptive selection applies, with value equality. The constructor checks that both arrays have
 * one entry per track and stores clones, so the caller's later writes to its own arrays do not
 * show here.
 */
package unnamed;

import java.util.Arrays;

public final class TrackGroupStatus {
   public final h27 trackGroup;
   public final boolean adaptiveSupported;
   public final int[] trackSupport;
   public final boolean[] trackSelected;
   public final int length;

   static {
      Keys.keyFor(0);
      Keys.keyFor(1);
      Keys.keyFor(3);
      Keys.keyFor(4);
   }

   public TrackGroupStatus(h27 trackGroup, boolean enableAdaptiveSelection, int[] trackSupport, boolean[] trackSelected) {
      int length = trackGroup.a;
      this.length = length;
      // Both arrays must have exactly trackGroup.a entries; otherwise checkArgument rejects them.
      DescriptorFactory.checkArgument(length == trackSupport.length && length == trackSelected.length);
      this.trackGroup = trackGroup;
      // Adaptive applies only when it is requested and the group has two or more tracks, so a
      // one-track group always gives false.
      this.adaptiveSupported = enableAdaptiveSelection && length > 1;
      this.trackSupport = trackSupport.clone();
      this.trackSelected = trackSelected.clone();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && TrackGroupStatus.class == other.getClass()) {
         TrackGroupStatus that = (TrackGroupStatus)other;
         // length is not compared on its own because it equals both array lengths.
         return this.adaptiveSupported == that.adaptiveSupported && this.trackGroup.equals(that.trackGroup) && Arrays.equals(this.trackSupport, that.trackSupport) && Arrays.equals(this.trackSelected, that.trackSelected);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Hashes the same four fields that equals compares, using a factor of 31, so equal objects
      // share a hash.
      int hash = (31 * this.trackGroup.hashCode() + (this.adaptiveSupported ? 1 : 0))*31;
      hash +=  Arrays.hashCode(trackSupport);
      hash*= 31;
      hash+= Arrays.hashCode(trackSelected);
      return hash;
   }
}
