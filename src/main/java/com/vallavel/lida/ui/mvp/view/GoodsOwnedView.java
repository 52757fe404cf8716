/*
 * Extends BaseActivity with a single callback that receives a HasGoods object.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.HasGoods;
import com.tellelia.common.mvp.BaseActivity;

public interface GoodsOwnedView extends BaseActivity {

  public abstract void showHasGoods(HasGoods hasGoods);
}
