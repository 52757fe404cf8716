/*
 * View contract that shows a CardBean or CollectCardBean and passes a raw RES to either a response
 * or a failure callback.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.CardBean;
import com.vallavel.lida.ui.mvp.model.CollectCardBean;
import com.tellelia.common.mvp.BaseActivity;
import com.utils.RES;

public interface CardView2 extends BaseActivity {
    void showCard(CardBean cardBean);

    void showCollectCard(CollectCardBean collectCardBean);

    void showResponse(RES res);

    void showFailure(RES res);
}
