/* Stand-in for the FlycoDialog library (com.flyco.dialog, not served here): an alert with a title,
 * a message and one to three buttons. Buttons are counted, labelled and given listeners in the
 * order they appear; a button without a listener closes the dialog. */
package com.flyco.dialog.widget.internal;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog<T> {
    protected String title = "温馨提示";
    protected String content = "";
    protected int btnNum = 2;
    protected final String[] btnTexts = {"取消", "确定", "继续"};
    private OnBtnClickL[] listeners = new OnBtnClickL[0];

    /** Filled by the subclass in onCreateView. */
    protected TextView tvTitle;
    protected TextView tvContent;
    protected final TextView[] tvBtns = new TextView[3];
    /** Separators before buttons 2 and 3 (may stay null). */
    protected final View[] btnDividers = new View[3];

    public BaseAlertDialog(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public T content(String content) {
        this.content = content;
        return (T) this;
    }

    /** Number of buttons, 1 to 3. */
    @SuppressWarnings("unchecked")
    public T btnNum(int btnNum) {
        if (btnNum >= 1 && btnNum <= 3) {
            this.btnNum = btnNum;
        }
        return (T) this;
    }

    /** Labels of the buttons in the order they appear. */
    @SuppressWarnings("unchecked")
    public T btnText(String... texts) {
        for (int i = 0; i < texts.length && i < btnTexts.length; i++) {
            btnTexts[i] = texts[i];
        }
        return (T) this;
    }

    /** Listeners of the buttons in the order they appear. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners == null ? new OnBtnClickL[0] : listeners;
    }

    @Override
    public void setUiBeforShow() {
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
        }
        tvContent.setText(content);
        for (int i = 0; i < tvBtns.length; i++) {
            final int index = i;
            int visibility = i < btnNum ? View.VISIBLE : View.GONE;
            tvBtns[i].setVisibility(visibility);
            if (btnDividers[i] != null) {
                btnDividers[i].setVisibility(visibility);
            }
            tvBtns[i].setText(btnTexts[i]);
            tvBtns[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnBtnClickL l = index < listeners.length ? listeners[index] : null;
                    if (l != null) {
                        l.onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
        }
    }
}
