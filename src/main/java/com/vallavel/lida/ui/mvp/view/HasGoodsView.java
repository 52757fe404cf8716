/*
 * View contract that shows a HasGoods object or a single key-value string pair.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.HasGoods;
import com.tellelia.common.mvp.BaseActivity;

public interface HasGoodsView extends BaseActivity {
    void showHasGoods(HasGoods hasGoods);

    void showGoodsPair(String key,String value);
}
