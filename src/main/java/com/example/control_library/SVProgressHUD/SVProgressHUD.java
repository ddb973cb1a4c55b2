package com.example.control_library.SVProgressHUD;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A small dark box in the middle of the screen, one per activity: a spinner while something is
 * under way (show, showWithStatus), or an icon with a message that goes away by itself
 * (showInfoWithStatus, showErrorWithStatus). dismiss(context) takes the activity's box away.
 * Showing again on the same activity replaces the box's content. Without an activity behind the
 * context (or once it is finishing) no box can be shown: messages then come as a Toast.
 */
public class SVProgressHUD {
    /** How long an info or error message stays. */
    private static final long MESSAGE_MILLIS = 1500;

    private static final Map<Activity, WeakReference<Hud>> HUDS = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(Context context) {
        showHud(context, null, 0, false);
    }

    public static void showWithStatus(Context context, String status) {
        showHud(context, status, 0, false);
    }

    public static void showInfoWithStatus(Context context, String status) {
        showHud(context, status, android.R.drawable.ic_dialog_info, true);
    }

    public static void showErrorWithStatus(Context context, String status) {
        showHud(context, status, android.R.drawable.ic_dialog_alert, true);
    }

    public static void dismiss(Context context) {
        final Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                WeakReference<Hud> ref = HUDS.remove(activity);
                Hud hud = ref == null ? null : ref.get();
                if (hud != null) {
                    hud.close();
                }
            }
        });
    }

    private static void showHud(final Context context, final String status, final int icon, final boolean autoDismiss) {
        if (context == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                final Activity activity = findActivity(context);
                if (activity == null || activity.isFinishing()) {
                    if (status != null && status.length() > 0) {
                        Toast.makeText(context.getApplicationContext(), status, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                Hud hud = hudOf(activity);
                if (hud == null) {
                    hud = new Hud(activity);
                    HUDS.put(activity, new WeakReference<>(hud));
                }
                hud.bind(status, icon);
                if (autoDismiss) {
                    final Hud shown = hud;
                    final int ticket = hud.ticket;
                    MAIN.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Only if nothing else was shown in the box meanwhile.
                            if (shown.ticket == ticket && hudOf(activity) == shown) {
                                HUDS.remove(activity);
                                shown.close();
                            }
                        }
                    }, MESSAGE_MILLIS);
                }
            }
        });
    }

    private static Hud hudOf(Activity activity) {
        WeakReference<Hud> ref = HUDS.get(activity);
        return ref == null ? null : ref.get();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /**
     * The box of one activity.
     */
    private static class Hud {
        final Activity activity;
        final Dialog dialog;
        final ProgressBar spinner;
        final ImageView iconView;
        final TextView statusView;
        int ticket;

        Hud(Activity activity) {
            this.activity = activity;
            int pad = dp(activity, 16);
            LinearLayout box = new LinearLayout(activity);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(pad, pad, pad, pad);
            box.setMinimumWidth(dp(activity, 100));
            box.setMinimumHeight(dp(activity, 100));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.argb(0xCC, 0, 0, 0));
            background.setCornerRadius(dp(activity, 8));
            box.setBackground(background);

            spinner = new ProgressBar(activity);
            box.addView(spinner, new LinearLayout.LayoutParams(dp(activity, 40), dp(activity, 40)));
            iconView = new ImageView(activity);
            box.addView(iconView, new LinearLayout.LayoutParams(dp(activity, 40), dp(activity, 40)));
            statusView = new TextView(activity);
            statusView.setTextColor(Color.WHITE);
            statusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            statusView.setGravity(Gravity.CENTER);
            statusView.setMaxWidth(dp(activity, 220));
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.topMargin = dp(activity, 8);
            box.addView(statusView, textParams);

            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(box);
            // The back key may still close it, so a box whose dismiss never comes does not trap the user.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            // The dialog holds this listener, and with it the box, while it is on screen.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    if (hudOf(Hud.this.activity) == Hud.this) {
                        HUDS.remove(Hud.this.activity);
                    }
                }
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }

        void bind(String status, int icon) {
            ticket++;
            spinner.setVisibility(icon == 0 ? View.VISIBLE : View.GONE);
            iconView.setVisibility(icon == 0 ? View.GONE : View.VISIBLE);
            if (icon != 0) {
                iconView.setImageResource(icon);
            }
            statusView.setText(status == null ? "" : status);
            statusView.setVisibility(status == null || status.length() == 0 ? View.GONE : View.VISIBLE);
            if (!dialog.isShowing() && !activity.isFinishing()) {
                dialog.show();
            }
        }

        void close() {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // The activity's window is already gone.
                }
            }
        }

        static int dp(Context context, float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }
    }
}
