/*
 * Holds one static cancel/confirm listener that dialogs fire through doCallBack and doSureBack; a
 * later set replaces it, and calls do nothing while none is set.
 */
package com.vallavel.lida.ui.widget.callback;

public class CancelBackData {

    private static DialogButtonBack dialogButtonBack;

    /**
     * 设置dialog回调
     */
    public static void setDialogCancelBack(DialogButtonBack dialogBack) {
        dialogButtonBack = dialogBack;
    }
    public static void doCallBack() {
        if (dialogButtonBack != null) {
            dialogButtonBack.buttonCancelBalck();
        }
    }

    public static void doSureBack() {
        if (dialogButtonBack != null) {
            dialogButtonBack.buttonSureBalck();
        }
    }


}
