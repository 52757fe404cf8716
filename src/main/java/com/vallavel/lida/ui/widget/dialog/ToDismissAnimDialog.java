package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;

/**
 * Layout dialog that shrinks and fades its content before it closes. Built lazily on the first
 * show, as YDialog.
 */
public abstract class ToDismissAnimDialog extends YDialog {

    private boolean closing;

    public ToDismissAnimDialog(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        if (_Dialog == null || !_Dialog.isShowing() || closing || _Layout == null) {
            super.dismiss();
            return;
        }
        closing = true;
        _Layout.animate().scaleX(0.3f).scaleY(0.3f).alpha(0f).setDuration(200).withEndAction(() -> {
            closing = false;
            ToDismissAnimDialog.super.dismiss();
            _Layout.setScaleX(1f);
            _Layout.setScaleY(1f);
            _Layout.setAlpha(1f);
        }).start();
    }
}
