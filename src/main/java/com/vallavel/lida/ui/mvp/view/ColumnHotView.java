/*
 * View contract that receives a status with a message and an error flag, a message-value pair, or
 * a list of HotColumnEntity.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.HotColumnEntity;
import com.tellelia.common.mvp.BaseView;

import java.util.ArrayList;

public interface ColumnHotView extends BaseView{
    void showResult(int status, String msg, boolean isErr);

    void showPair(String msg, String value);

    void showHotColumns(ArrayList<HotColumnEntity> hotColumnEntitys);
}
