/*
 * Extends BaseActivity with one callback receiving a single HasGoods object.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.HasGoods;
import com.tellelia.common.mvp.BaseActivity;

public interface HasGoodsView2 extends BaseActivity {
    void showHasGoods(HasGoods hasGoods);
}
