/*
 * Holds an array of ad-group entries and returns them by index. A single shared empty group, built
 * once in the static initializer, stands in for negative indexes. Equality and hashing depend only
 * on the contents of the group array.
 */
package unnamed;

import java.util.Arrays;

public final class AdPlaybackState {
   /**
    * Shared result of getAdGroup for every negative index, assigned once in the static block.
    */
   public static final n40 c;
   /**
    * Shared instance with zero groups.
    */
   public static final AdPlaybackState NONE = new AdPlaybackState(new n40[0]);
   public final n40[] adGroups;

   static {
      // Empty group returned for negative group indexes
      n40 group = new n40(-1, new int[0], new MediaEntry[0], new long[0]);
      int[] states = group.states;
      int stateCount = states.length;
      int newStateCount = Math.max(0, stateCount);
      int[] newStates = Arrays.copyOf(states, newStateCount);
      Arrays.fill(newStates, stateCount, newStateCount, 0);
      long[] durations = group.durations;
      int durationCount = durations.length;
      int newDurationCount = Math.max(0, durationCount);
      long[] newDurations = Arrays.copyOf(durations, newDurationCount);
      Arrays.fill(newDurations, durationCount, newDurationCount, -9223372036854775807L);
      MediaEntry[] items = Arrays.copyOf(group.items, 0);
      c = new n40(0, newStates, items, newDurations);
      Integer.toString(1, 36);
      Integer.toString(2, 36);
      Integer.toString(3, 36);
      Integer.toString(4, 36);
   }

   public AdPlaybackState(n40[] adGroupsArr) {
      this.adGroups = adGroupsArr;
   }

   /**
    * A negative index gives c; an index at or past the array length throws
    * ArrayIndexOutOfBoundsException.
    */
   public final n40 getAdGroup(int i) {
      if (i < 0) {
         return c;
      }
      return this.adGroups[i];
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (obj != null && AdPlaybackState.class == obj.getClass()) {
         AdPlaybackState adPlaybackState = (AdPlaybackState) obj;
         // Groups are compared element by element with their own equals, so order matters.
         if (AudioConstants.areEqual(null, null) && Arrays.equals(this.adGroups, adPlaybackState.adGroups)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Only Arrays.hashCode of the groups varies and the added term is constant, so equal group
      // arrays give equal hashes, as equals requires.
      return Arrays.hashCode(this.adGroups) + (int) -9223372036854775807L * 961;
   }

   @Override
   public final String toString() {
      return Compat.concat("AdPlaybackState(adsId=null, adResumePositionUs=0, adGroups=[", "])");
   }
}
