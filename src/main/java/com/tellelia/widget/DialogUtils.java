/*
 * Shows progress and confirm dialogs from static methods. Progress dialogs go through
 * showProgress, which dismisses the previous one and keeps the new one in the shared dialog field,
 * so at most one is tracked and dismiss() closes it. Confirm dialogs are built by
 * buildConfirmDialog as local objects, not stored, and each of their buttons dismisses them. The
 * static context holds the last context passed in, and cancelOnTouchOutside is sticky:
 * showCancelableWait changes it for every later progress dialog.
 */
package com.tellelia.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.res.R;

public class DialogUtils {
    /**
     * Passes type 2, so the ok button keeps its layout visibility. The context must be an
     * Activity, since the width lookup casts it.
     */
    public static Dialog showConfirm(Context context, String content, ConfirmCallback confirmCallback) {
        DialogUtils.context = context;
        return buildConfirmDialog(context, context.getString(R.string.prompt_information), content, confirmCallback, 2);
    }

    public static Dialog showPleaseWait(Context context) {
        DialogUtils.context = context;
        if (context != null) {
            return showProgress(context, context.getString(R.string.please_wait_for_a_while));
        }
        return null;
    }

    /**
     * messageId is a string resource shown as the progress text.
     */
    public static Dialog showMessage(Context context, int messageId) {
        DialogUtils.context = context;
        if (context != null) {
            return showProgress(context, context.getString(messageId));
        }
        return null;
    }

    public static Dialog showCancelableWait(Context context, boolean iscancelable) {
        DialogUtils.context = context;
        // Stays in effect after this call until set again, so showPleaseWait and showMessage
        // inherit it.
        DialogUtils.cancelOnTouchOutside = iscancelable;
        if (context != null) {
            return showProgress(context, context.getString(R.string.please_wait_for_a_while));
        }
        return null;
    }


    public static Dialog showProgress(Context context, String msg) {
        if (context == null) {
            return null;
        }
        DialogUtils.context = context;
        // Closes the progress dialog from an earlier call before the field is replaced.
        dismiss();
        View view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_progress, null);
        dialog = new Dialog(context, R.style.dialog_progress);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.CENTER;
        p.windowAnimations = R.style.dialogAnimCenter;
        window.setAttributes(p);
        TextView tvTip = view.findViewById(R.id.tv_tip);
        // An empty or null message hides the text view, leaving the rest of the layout.
        if (!TextUtils.isEmpty(msg)) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(msg);
        } else {
            tvTip.setVisibility(View.GONE);
        }
        dialog.setCanceledOnTouchOutside(DialogUtils.cancelOnTouchOutside);
        if (!dialog.isShowing() && DialogUtils.context != null) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * Dismisses the tracked progress dialog if it is showing; the dialog reference is always cleared.
     */
    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
        if (dialog != null) {
            dialog = null;
        }
    }

    /**
     * 回调接口
     */
    public interface ConfirmCallback {
        /**
         * Runs 200 ms after the dialog closes, from either the confirm or the ok button; cancel()
         * runs the same way from the cancel button.
         */
        void confirm();

        void cancel();
    }

    /**
     * The progress dialog from the latest showProgress, or null once dismissed; confirm dialogs
     * are never stored here.
     */
    private static Dialog dialog;
    private static Context context;
    private static boolean cancelOnTouchOutside = true;

    private static Dialog buildConfirmDialog(Context context, String point, String toast, final ConfirmCallback confirmCallback, int type) {
        if (context == null) {
            return null;
        }
        DialogUtils.context = context;
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // Back presses and outside touches do not close it; only its buttons do.
        dialog.setCancelable(false);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog, null);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.point)).setText(point);
        ((TextView) view.findViewById(R.id.toast)).setText(toast);
        // Any type other than 2 forces the ok button visible.
        if (type != 2) {
            view.findViewById(R.id.ok).setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cancel).setOnClickListener(v1 -> {
            dialog.dismiss();

            // The callback waits 200 ms after dismiss; a Handler built here uses the looper of the
            // thread handling the click, the main thread.
            new Handler().postDelayed(() -> {
                if (confirmCallback != null) {
                    confirmCallback.cancel();
                }
            }, 200);

        });
        view.findViewById(R.id.confirm).setOnClickListener(v1 -> {
            dialog.dismiss();
            new Handler().postDelayed(() -> {
                if (confirmCallback != null) {
                    confirmCallback.confirm();
                }
            }, 200);
        });
        view.findViewById(R.id.ok).setOnClickListener(v1 -> {
            dialog.dismiss();
            new Handler().postDelayed(() -> {
                if (confirmCallback != null) {
                    confirmCallback.confirm();
                }
            }, 200);
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int width = getScreenWidth(context);
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = getScreenHeight(context);
        }
        // 80% of the screen width, or of the height in landscape, with the tenth rounded down
        // first: 1080 gives 864, and 1085 also gives 864.
        layoutParams.width = width / 10 * 8;
        window.setAttributes(layoutParams);

        dialog.show();
        return dialog;
    }


    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }
}
