package com.tellelia.common.inter;

import android.view.View;

import com.tellelia.widget.dialog.YDialog;

/**
 * Told when a dialog's button is tapped, after the dialog has closed: the button and the dialog.
 */
public interface OnDialogClickListener {
    void onClick(View view, YDialog dialog);
}
