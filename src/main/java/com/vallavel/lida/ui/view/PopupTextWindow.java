package com.vallavel.lida.ui.view;

import android.view.View;

/**
 * The same popup as PopupWindowText, under the name some views use.
 */
public class PopupTextWindow extends PopupWindowText {

    public PopupTextWindow(View contentView) {
        super(contentView);
    }
}
