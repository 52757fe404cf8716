/*
 * Animation resource ids for showing and hiding dialogs, plus a fully transparent color int.
 */
package com.tellelia.cons;

import android.graphics.Color;

public class DialogConstants {
    public static final int dialogShowAnimation = com.vallavel.lida.R.anim.dialog_main_show_amination;
    public static final int dialogHideAnimation = com.vallavel.lida.R.anim.dialog_main_hide_amination;
    public static int transparentColor = Color.parseColor("#00000000");
}
