/*
 * Extends BaseActivity with one callback that receives an Update object.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Update;
import com.tellelia.common.mvp.BaseActivity;

public interface UpdateView2 extends BaseActivity {

  public abstract void showUpdateInfo(Update update);
}
