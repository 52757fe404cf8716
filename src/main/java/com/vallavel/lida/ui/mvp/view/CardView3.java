/*
 * Callbacks delivering a CardBean and, separately, an RES object, so each can arrive on its own.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.CardBean;
import com.tellelia.common.mvp.BaseActivity;
import com.utils.RES;

public interface CardView3 extends BaseActivity {
    /**
     * 显示卡片
     */
    void showCard(CardBean card);

    /**
     * 显示资源
     */
    void showCardResource(RES res);
}
