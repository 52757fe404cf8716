/*
 * Single list-view callback that receives a QueDetialBean to display.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.QueDetialBean;
import com.tellelia.common.mvp.BaseListView;

public interface QueDetailView extends BaseListView {
    /**
     * 显示问卷详情
     */
    void showQueDetail(QueDetialBean queDetialBean);
}
