/*
 * Reduces the first SparseIntArray of an array to three counts: all values summed, those with keys
 * above 16 and those with keys above 700. Two such snapshots can be differenced. A null array or
 * null first entry gives all zeros, and entries past index 0 are ignored.
 */
package stats;

import android.util.SparseIntArray;

public class Histogram {
    public static class Totals {
        int totalCount;
        int countAbove16;
        int countAbove700;

        public Totals(int totalCount, int countAbove16, int countAbove700) {
            this.totalCount = totalCount;
            this.countAbove16 = countAbove16;
            this.countAbove700 = countAbove700;
        }

        /**
         * Subtracts field by field: (10, 5, 2) minus (4, 1, 0) gives (6, 4, 2).
         */
        public Totals subtract(Totals previous) {
            int totalCount = this.totalCount - previous.getTotalCount();
            int countAbove16 = this.countAbove16 - previous.getCountAbove16();
            int countAbove700 = this.countAbove700 - previous.getCountAbove700();
            return new Totals(totalCount, countAbove16, countAbove700);
        }

        public int getCountAbove700() {
            return countAbove700;
        }

        public int getCountAbove16() {
            return countAbove16;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }

    /**
     * Sums the counts of the first histogram, in total and for the keys above 16 and above 700.
     */
    public static Totals summarize(SparseIntArray[] histograms) {
        int totalCount = 0;
        int countAbove16 = 0;
        int countAbove700 = 0;
        if (histograms != null) {
            SparseIntArray totalHistogram = histograms[0];
            if (totalHistogram != null) {
                for (int i = 0; i < totalHistogram.size(); ++i) {
                    int millis = totalHistogram.keyAt(i);
                    int count = totalHistogram.valueAt(i);
                    totalCount += count;
                    // Both tests are strict and independent, so a key of 800 counts in both and a
                    // key of 16 in neither; {10:5, 20:3, 800:2} yields (10, 5, 2).
                    if (millis > 700) {
                        countAbove700 += count;
                    }
                    if (millis > 16) {
                        countAbove16 += count;
                    }
                }
            }
        }
        return new Totals(totalCount, countAbove16, countAbove700);
    }
}
