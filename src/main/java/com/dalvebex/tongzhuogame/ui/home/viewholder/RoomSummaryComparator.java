/*
 * Orders room summaries in three tiers by uid: uids in priorityUids come first, then those in
 * secondaryUids, then the rest. Within a tier, the higher recommend value comes first. setUidLists
 * must be called before sorting, since compare reads both lists.
 */
package com.dalvebex.tongzhuogame.ui.home.viewholder;

import com.dalvebex.model.game_live.types.RoomSummary;

import java.util.Comparator;
import java.util.List;

public class RoomSummaryComparator implements Comparator<RoomSummary> {

   List<Long> priorityUids;
   List<Long> secondaryUids;

   /**
    * Descending: a recommend of 9 sorts before 3, and equal values compare as 0.
    */
   private int compareByRecommend(RoomSummary o1, RoomSummary o2) {
      int i1;
      if (o1.recommend() > o2.recommend()) {
         i1 = -1;
      } else if (o1.recommend() == o2.recommend()) {
         i1 = 0;
      } else {
         i1 = 1;
      }
      return i1;

   }

   public void setUidLists(List<Long> priorityUids, List<Long> secondaryUids) {
      this.priorityUids = priorityUids;
      this.secondaryUids = secondaryUids;
   }

   @Override
   public int compare(RoomSummary o1, RoomSummary o2) {

      // A uid in both lists counts as priority, since this check runs first; each contains call
      // scans its list.
      if (priorityUids.contains(o1.uid())) {
         if (priorityUids.contains(o2.uid())) {
            return compareByRecommend(o1, o2);
         } else {
            return -1;
         }
      } else if (priorityUids.contains(o2.uid())) {
         return 1;
      }

      if (secondaryUids.contains(o1.uid())) {
         if (secondaryUids.contains(o2.uid())) {
            return compareByRecommend(o1, o2);
         } else {
            return -1;
         }
      } else if (secondaryUids.contains(o2.uid())) {
         return 1;
      }

      return compareByRecommend(o1, o2);
   }
}
