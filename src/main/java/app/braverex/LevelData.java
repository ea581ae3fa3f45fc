/*
 * Holds five fixed tables of ten rows each, where every row pairs a drawable resource id at index
 * 0 with an integer at index 1. The tables are filled by an instance initializer, so each new
 * LevelData gets its own arrays with the same contents.
 */
package app.braverex;

import com.pelrolia.mathlogicquiz.R;

public class LevelData {
    /**
     * new int[10][2] first allocates zero-filled rows, and the initializer then replaces every one
     * of them with a new two-element array, so row indexes 0 to 9 are all set.
     */
    public int[][] level1Entries = new int[10][2];
    public int[][] level2Entries = new int[10][2];
    public int[][] level3Entries = new int[10][2];
    public int[][] level4Entries = new int[10][2];
    public int[][] level5Entries = new int[10][2];

    {
        // Instance initializer, run on each construction before any constructor body. Level 1
        // values stay between 0 and 13; for example, row 8 is {l1_9, 13}.
        level1Entries[0] = new int[]{ R.drawable.l1_1, 2 };
        level1Entries[1] = new int[]{ R.drawable.l1_2, 5 };
        level1Entries[2] = new int[]{ R.drawable.l1_3, 1 };
        level1Entries[3] = new int[]{ R.drawable.l1_4, 0 };
        level1Entries[4] = new int[]{ R.drawable.l1_5, 7 };
        level1Entries[5] = new int[]{ R.drawable.l1_6, 6 };
        level1Entries[6] = new int[]{ R.drawable.l1_7, 4 };
        level1Entries[7] = new int[]{ R.drawable.l1_8, 1 };
        level1Entries[8] = new int[]{ R.drawable.l1_9, 13 };
        level1Entries[9] = new int[]{ R.drawable.l1_10, 2 };

        // Level 2 values run from 5 to 31, and 31 appears twice, so the integer is not unique
        // within a level.
        level2Entries[0] = new int[]{ R.drawable.l2_1, 16 };
        level2Entries[1] = new int[]{ R.drawable.l2_2, 20 };
        level2Entries[2] = new int[]{ R.drawable.l2_3, 12 };
        level2Entries[3] = new int[]{ R.drawable.l2_4, 7 };
        level2Entries[4] = new int[]{ R.drawable.l2_5, 31 };
        level2Entries[5] = new int[]{ R.drawable.l2_6, 5 };
        level2Entries[6] = new int[]{ R.drawable.l2_7, 21 };
        level2Entries[7] = new int[]{ R.drawable.l2_8, 31 };
        level2Entries[8] = new int[]{ R.drawable.l2_9, 25 };
        level2Entries[9] = new int[]{ R.drawable.l2_10, 16 };

        // Level 3 values run from 6 to 46, the two largest sitting in rows 7 and 8.
        level3Entries[0] = new int[]{ R.drawable.l3_1, 8 };
        level3Entries[1] = new int[]{ R.drawable.l3_2, 26 };
        level3Entries[2] = new int[]{ R.drawable.l3_3, 22 };
        level3Entries[3] = new int[]{ R.drawable.l3_4, 11 };
        level3Entries[4] = new int[]{ R.drawable.l3_5, 6 };
        level3Entries[5] = new int[]{ R.drawable.l3_6, 19 };
        level3Entries[6] = new int[]{ R.drawable.l3_7, 12 };
        level3Entries[7] = new int[]{ R.drawable.l3_8, 44 };
        level3Entries[8] = new int[]{ R.drawable.l3_9, 46 };
        level3Entries[9] = new int[]{ R.drawable.l3_10, 9 };

        // Level 4 holds the largest value in all five tables, 50, at rows 1 and 4, and its last
        // row drops to 2.
        level4Entries[0] = new int[]{ R.drawable.l4_1, 30 };
        level4Entries[1] = new int[]{ R.drawable.l4_2, 50 };
        level4Entries[2] = new int[]{ R.drawable.l4_3, 46 };
        level4Entries[3] = new int[]{ R.drawable.l4_4, 33 };
        level4Entries[4] = new int[]{ R.drawable.l4_5, 50 };
        level4Entries[5] = new int[]{ R.drawable.l4_6, 15 };
        level4Entries[6] = new int[]{ R.drawable.l4_7, 9 };
        level4Entries[7] = new int[]{ R.drawable.l4_8, 22 };
        level4Entries[8] = new int[]{ R.drawable.l4_9, 10 };
        level4Entries[9] = new int[]{ R.drawable.l4_10, 2 };

        // Level 5 values run from 2 to 21, with 5 repeated in four rows.
        level5Entries[0] = new int[]{ R.drawable.l5_1, 11 };
        level5Entries[1] = new int[]{ R.drawable.l5_2, 5 };
        level5Entries[2] = new int[]{ R.drawable.l5_3, 9 };
        level5Entries[3] = new int[]{ R.drawable.l5_4, 5 };
        level5Entries[4] = new int[]{ R.drawable.l5_5, 5 };
        level5Entries[5] = new int[]{ R.drawable.l5_6, 10 };
        level5Entries[6] = new int[]{ R.drawable.l5_7, 8 };
        level5Entries[7] = new int[]{ R.drawable.l5_8, 5 };
        level5Entries[8] = new int[]{ R.drawable.l5_9, 21 };
        level5Entries[9] = new int[]{ R.drawable.l5_10, 2 };
    }
}
