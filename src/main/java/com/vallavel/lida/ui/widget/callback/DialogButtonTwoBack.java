/*
 * Listener that receives the DialogModelEntity when a dialog button is pressed.
 */
package com.vallavel.lida.ui.widget.callback;

import com.vallavel.lida.ui.mvp.model.DialogModelEntity;

public interface DialogButtonTwoBack {

    /**
     * 按钮回调
     */
    public void buttonTwoBalck(DialogModelEntity dialogModelEntity);


}
