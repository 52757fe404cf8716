/*
 * View contract with one callback that receives a list of HotColumnEntity items.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.HotColumnEntity;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public interface HotColumnView2 extends BaseActivity{
    void showHotColumns(ArrayList<HotColumnEntity> hotColumnEntitys);
}
