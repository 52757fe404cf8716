package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * Layout dialog for forms: the window resizes above the soft keyboard, which starts hidden.
 * Built lazily on the first show, as YDialog.
 */
public abstract class TwoYDialog extends YDialog {

    public TwoYDialog(Context context) {
        super(context);
    }

    @Override
    protected void onWindowReady(Window window) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
