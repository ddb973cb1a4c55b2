package com.example.oa.activityanalyze.activityanalyzesee;

/**
 * Visit analysis of one month: visits made against the minimum, and visits per customer star.
 */
public class AnalyseseeBean {
    private int minVisitCount;
    private int totalVisitCount;
    private int upToStandardVisitCount;
    private int belowStandardVisitCount;
    private int star5;
    private int star4;
    private int star3;
    private int star2;
    private int star1;
    private int star0;

    public int getMinVisitCount() {
        return minVisitCount;
    }

    public int getTotalVisitCount() {
        return totalVisitCount;
    }

    public int getUpToStandardVisitCount() {
        return upToStandardVisitCount;
    }

    public int getBelowStandardVisitCount() {
        return belowStandardVisitCount;
    }

    public int getStar5() {
        return star5;
    }

    public int getStar4() {
        return star4;
    }

    public int getStar3() {
        return star3;
    }

    public int getStar2() {
        return star2;
    }

    public int getStar1() {
        return star1;
    }

    public int getStar0() {
        return star0;
    }
}
