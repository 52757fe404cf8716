/*
 * Listener for a dialog's cancel and confirm buttons, one method for each button.
 */
package com.vallavel.lida.ui.widget.callback;

public interface DialogButtonBack {

    /**
     * 取消按钮回调
     */
    public void buttonCancelBalck();

    /**
     * 确定按钮回调
     */
    public void buttonSureBalck();



}
