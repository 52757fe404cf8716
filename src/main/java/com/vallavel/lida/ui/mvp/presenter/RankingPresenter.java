/*
 * Loads ranking entries as a page list for a FlagView. Each bind tells the view whether the total
 * count exceeds the current page times ten.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.RankingBean;
import com.vallavel.lida.ui.mvp.view.FlagView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class RankingPresenter extends BasePageListPresenter<FlagView> {

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().ranking(), new OnAcceptResListener<RankingBean>() {
            @Override
            public boolean onResAccept(Res<RankingBean> res) {
                // With a count of 25, page 2 gives 25 > 20 and passes true, while page 3 gives 25
                // > 30 and passes false.
                if (res.getCount() > page * 10) {
                    view.bindData(res.getData().m,true);
                } else {
                    view.bindData(res.getData().m,false);
                }
                return false;
            }
        });
    }
}
