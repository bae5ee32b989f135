/*
 * Scores how alike two strings are as one minus their Levenshtein edit distance divided by the
 * longer length. Identical strings score 1.0, and strings differing in every position score 0.0.
 */
package com.dalvebex.tongzhuogame.utils;

public final class StringSimilarity {

    private StringSimilarity() {
    }

    //求三者中的最小值
    private static int min3(int x, int y, int z) {
        return Math.min(Math.min(x, y), z);
    }

    /*
     * Cost：
     * 1，替换，字符相同 cost 为 0，否则为 1
     * 2，插入跟删除 cost为 1
     */
    private static int levenshteinDistance(String s, String t) {

        int lens = s.length();
        int lent = t.length();

        if (lens == 0)
            return lent;
        if (lent == 0)
            return lens;
        // arr[i][j] holds the distance between the first i chars of s and the first j chars of t;
        // the first row and column count pure insertions or deletions.
        int arr[][] = new int[lens + 1][lent + 1];
        for (int i = 0; i <= lens; i++) {
            arr[i][0] = i;
        }
        for (int j = 0; j <= lent; j++) {
            arr[0][j] = j;
        }
        for (int i = 1; i <= lens; i++) {
            for (int j = 1; j <= lent; j++) {
                int cost = s.charAt(i - 1) == t.charAt(j - 1) ? 0 : 1;
                arr[i][j] = min3(arr[i - 1][j - 1] + cost, arr[i - 1][j] + 1,
                        arr[i][j - 1] + 1);
            }
        }
        return arr[lens][lent];
    }

    /**
     * 得到相似度
     */
    public static double similarity(String source, String target) {
        // For "kitten" and "sitting" the distance is 3 and the longer length is 7, so the result
        // is 1 - 3/7, about 0.571.
        return 1.0 - (double) levenshteinDistance(source, target)
                * 1.0D / (double) Math.max(source.length(), target.length());
    }
}
