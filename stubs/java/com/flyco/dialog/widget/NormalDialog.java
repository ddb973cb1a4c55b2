/* Stand-in for the FlycoDialog library (com.flyco.dialog, not served here): a plain alert: centred
 * title and message, buttons sharing the bottom row between thin separators. */
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class NormalDialog extends BaseAlertDialog<NormalDialog> {

    public NormalDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        int line = Color.parseColor("#DCDCDC");
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(5));
        root.setBackgroundDrawable(bg);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#61AEDC"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(dp(15), dp(12), dp(15), dp(12));
        root.addView(tvTitle);
        root.addView(separator(line), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        tvContent = new TextView(context);
        tvContent.setTextColor(Color.parseColor("#383838"));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setMinHeight(dp(68));
        tvContent.setPadding(dp(15), dp(10), dp(15), dp(10));
        root.addView(tvContent);
        root.addView(separator(line), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < tvBtns.length; i++) {
            if (i > 0) {
                btnDividers[i] = separator(line);
                buttons.addView(btnDividers[i], new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView btn = new TextView(context);
            btn.setTextColor(Color.parseColor("#8A000000"));
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            btn.setGravity(Gravity.CENTER);
            btn.setClickable(true);
            tvBtns[i] = btn;
            buttons.addView(btn, new LinearLayout.LayoutParams(0, dp(45), 1f));
        }
        root.addView(buttons);
        return root;
    }

    private View separator(int color) {
        View v = new View(context);
        v.setBackgroundColor(color);
        return v;
    }
}
