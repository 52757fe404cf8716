/*
 * Relays a dialog result to one of two listeners held in static fields, so any code can fire them
 * without a reference to the dialog. Each doCallBack method forwards the entity to its own slot
 * and does nothing while that slot is empty.
 */
package com.vallavel.lida.ui.widget.callback;

import com.vallavel.lida.ui.mvp.model.DialogModelEntity;

public class CallBackData {

    private static DialogButtonTwoBack dialogButtonTwoBack;
    private static DialogButtonTwoBack dialogButtonTwoBackto;

    /**
     * 设置dialog回调
     */
    public static void setDialogButtonTwoBack(DialogButtonTwoBack dialogBack) {
        dialogButtonTwoBack = dialogBack;
    }
    public CallBackData(DialogButtonTwoBack dialogButtonTwoBackto) {
        // The constructor writes a static field, so each new instance replaces the listener seen
        // by every caller of doCallBackto.
        CallBackData.dialogButtonTwoBackto = dialogButtonTwoBackto;
    }
    public static void doCallBack(DialogModelEntity dialogModelEntity) {
        if (dialogButtonTwoBack != null) {
            dialogButtonTwoBack.buttonTwoBalck(dialogModelEntity);
        }
    }

    public static void doCallBackto(DialogModelEntity dialogModelEntity) {
        if (dialogButtonTwoBackto != null) {
            dialogButtonTwoBackto.buttonTwoBalck(dialogModelEntity);
        }
    }

}
