package com.tellelia.common.inter;

import android.app.Dialog;
import android.view.View;

/**
 * Told when a dialog's button is tapped, after the dialog has closed.
 */
public interface OnDialogClickListener {
    void onClick(View view, Dialog dialog);
}
