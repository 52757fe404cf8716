package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * Layout dialog over a dimmed screen, for prompts that wait for an answer.
 * Built lazily on the first show, as YDialog.
 */
public abstract class ThreeYDialog extends YDialog {

    public ThreeYDialog(Context context) {
        super(context);
    }

    @Override
    protected void onWindowReady(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.5f);
    }
}
