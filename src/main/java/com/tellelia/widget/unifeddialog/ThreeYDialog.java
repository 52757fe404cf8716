/*
 * Abstract DialogHandle base that keeps a Context and a public style number, default 1; setStyle
 * returns this so calls can be chained.
 */
package com.tellelia.widget.unifeddialog;

import android.content.Context;

import com.tellelia.widget.dialog.DialogHandle;

public abstract class ThreeYDialog implements DialogHandle {

    private Context context;
    public int style = 1;

    public ThreeYDialog(Context context) {
        this.context = context;
    }

    public ThreeYDialog setStyle(int style) {
        this.style = style;
        return this;
    }
}
