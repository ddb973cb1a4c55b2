/* Stand-in for the FlycoDialog library (com.flyco.dialog, not served here): a Material-style alert:
 * white card, bold title, message, text buttons at the bottom right. */
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class MaterialDialog extends BaseAlertDialog<MaterialDialog> {

    public MaterialDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(3));
        root.setBackgroundDrawable(bg);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#DE000000"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setPadding(dp(20), dp(20), dp(20), 0);
        root.addView(tvTitle);

        tvContent = new TextView(context);
        tvContent.setTextColor(Color.parseColor("#8A000000"));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvContent.setPadding(dp(20), dp(16), dp(20), dp(16));
        root.addView(tvContent);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(dp(8), 0, dp(8), dp(8));
        for (int i = 0; i < tvBtns.length; i++) {
            TextView btn = new TextView(context);
            btn.setTextColor(Color.parseColor("#468ED0"));
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            btn.setGravity(Gravity.CENTER);
            btn.setMinWidth(dp(64));
            btn.setPadding(dp(12), dp(10), dp(12), dp(10));
            btn.setClickable(true);
            tvBtns[i] = btn;
            buttons.addView(btn);
        }
        root.addView(buttons);
        return root;
    }
}
