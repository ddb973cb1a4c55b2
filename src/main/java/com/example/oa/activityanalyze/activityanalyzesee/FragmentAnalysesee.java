/*
 * Shows visit statistics for one period. initAfter binds the text views and the pie chart and
 * starts the pie at 135 of 150. setDate then fills in the minimum and actual visit counts, pie
 * progress, completion percentage, shortfall, standard counts and the star-level breakdown.
 */
package com.example.oa.activityanalyze.activityanalyzesee;

import android.os.Bundle;
import android.widget.TextView;

import com.example.base_library.BaseFragment;
import com.example.jswoa.R;
import com.example.oa.view.pie.HPie;

public class FragmentAnalysesee extends BaseFragment {
    private TextView tvMinVisite;
    private TextView tvVisited;
    private TextView tvPieLess;
    private TextView tvProgressPercent;
    private TextView tvPieVisited;
    private TextView tvPieProgress;
    private TextView tvStarted;
    private TextView tvNotStandard;
    private TextView tvFive;
    private TextView tvFour;
    private TextView tvThree;
    private TextView tvTow;
    private TextView tvOne;
    private TextView tvZero;
    private HPie hPie;


    @Override public int getLayoutResource() {
        return R.layout.item_analysesee_title;
    }

    @Override public void initAfter(Bundle savedInstanceState) {
        tvMinVisite = (TextView) findViewById(R.id.tvMinVisite);
        tvVisited = (TextView) findViewById(R.id.tvVisited);
        tvPieLess = (TextView) findViewById(R.id.tvPieLess);
        tvProgressPercent = (TextView) findViewById(R.id.tvProgressPercent);
        tvPieVisited = (TextView) findViewById(R.id.tvPieVisited);
        tvPieProgress = (TextView) findViewById(R.id.tvPieProgress);
        tvStarted = (TextView) findViewById(R.id.tvStarted);
        tvNotStandard = (TextView) findViewById(R.id.tvNotStandard);
        tvFive = (TextView) findViewById(R.id.tvFive);
        tvFour = (TextView) findViewById(R.id.tvFour);
        tvThree = (TextView) findViewById(R.id.tvThree);
        tvTow = (TextView) findViewById(R.id.tvTow);
        tvOne = (TextView) findViewById(R.id.tvOne);
        tvZero = (TextView) findViewById(R.id.tvZero);
        hPie = (HPie) findViewById(R.id.pie);
        // The pie shows 135 of 150 until setDate replaces both values with the received counts.
        hPie.setMax(150);
        hPie.setProgress(135);
    }

    @Override protected void lazyLoad() {

    }

    public void setDate(AnalyseseeBean bean) {
        int minVisite = bean.getMinVisitCount();
        int totleVisite = bean.getTotalVisitCount();
        tvMinVisite.setText("" + minVisite);
        tvVisited.setText("" + totleVisite);
        // The pie's maximum is the minimum visit count and its progress is the actual total.
        hPie.setMax(minVisite);
        hPie.setProgress(totleVisite);
        String percent;
        // Integer percentage of the minimum reached. 30 of 40 gives 75%, 7 of 9 truncates to 77%,
        // and 50 of 40 gives 125%. A minimum of 0 prints 0% and avoids dividing by zero.
        if (minVisite > 0) {
            percent = totleVisite * 100 / minVisite + "%";
        } else {
            percent = "0%";
        }
        tvProgressPercent.setText(percent);
        tvPieProgress.setText(percent);
        // Remaining visits to the minimum. 40 - 30 shows 10, while 40 - 50 is negative and shows
        // 0.
        int cha = minVisite - totleVisite;
        String s;
        if (cha > 0) s = "" + cha;
        else s = "0";
        tvPieLess.setText(s);
        tvPieVisited.setText("" + totleVisite);
        tvStarted.setText("" + bean.getUpToStandardVisitCount());
        tvNotStandard.setText("" + bean.getBelowStandardVisitCount());
        // Star-level counts from five down to zero are shown as received, each converted to text
        // by concatenation.
        tvFive.setText("" + bean.getStar5());
        tvFour.setText("" + bean.getStar4());
        tvThree.setText("" + bean.getStar3());
        tvTow.setText("" + bean.getStar2());
        tvOne.setText("" + bean.getStar1());
        tvZero.setText("" + bean.getStar0());
    }
}
