/*
 * Dialog that holds a heading, message, button texts, hint, subtitle, footer, a DialogCallback and
 * a DialogListener, all set once by the constructor. The context goes to ThreeYDialog and is also
 * kept here, and the style is set to 2, replacing the base default of 1.
 */
package com.tellelia.widget.unifeddialog;

import android.content.Context;

import com.tellelia.widget.unifeddialog.listener.DialogListener;

public class ActionDialog extends ThreeYDialog {

    private String heading;
    private String message;
    private String positiveText;
    private String negativeText;
    private DialogCallback callback;
    private DialogListener listener;
    private String mode = "0";
    private Context context2;
    /**
     * dimAmount, scale and level are package-visible with defaults 0.1, 1.0 and 1, and no
     * constructor argument sets them.
     */
    float dimAmount = 0.1f;
    private String hint;
    float scale = 1.0f;
    int level = 1;
    private String subtitle;
    private String footer;

    public ActionDialog(Context context, String heading, String message, String positiveText, String negativeText, DialogCallback callback, String hint, String subtitle, String footer, DialogListener listener) {
        super(context);
        this.mode = "0";
        this.context2 = context;
        this.heading = heading;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.callback = callback;
        this.hint = hint;
        this.subtitle = subtitle;
        this.footer = footer;
        this.listener = listener;
        this.setStyle(2);
    }
}
