package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.view.Window;

/**
 * Layout dialog that stays open on a touch outside it; only its own controls or back close it.
 * Built lazily on the first show, as YDialog.
 */
public abstract class ToYDialog extends YDialog {

    public ToYDialog(Context context) {
        super(context);
    }

    @Override
    protected void onWindowReady(Window window) {
        _Dialog.setCanceledOnTouchOutside(false);
    }
}
