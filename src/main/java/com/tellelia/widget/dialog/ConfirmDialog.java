package com.tellelia.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.library.app.R;

/**
 * Asks the user to confirm: shows the content with a cancel button and a confirm button labelled
 * confirmText. Confirm closes the dialog and calls the listener with the button.
 */
public class ConfirmDialog implements DialogHandle {

    public interface OnConfirmListener {
        void onConfirm(View view, DialogHandle dialog);
    }

    private AlertDialog dialog;

    /**
     * @param show whether to show the dialog at once
     */
    public ConfirmDialog(Context context, String content, String confirmText, OnConfirmListener listener, boolean show) {
        // A dialog needs a live activity window; from any other context nothing is shown.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new AlertDialog.Builder(context)
                .setMessage(content)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(confirmText, (d, which) -> {
                    if (listener != null) {
                        listener.onConfirm(dialog.getButton(DialogInterface.BUTTON_POSITIVE), this);
                    }
                })
                .create();
        if (show) {
            show();
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
