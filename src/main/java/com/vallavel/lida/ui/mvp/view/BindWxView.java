/*
 * Extends BaseListView with a single callback that receives a CheckBindWx result object.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.CheckBindWx;
import com.tellelia.common.mvp.BaseListView;

public interface BindWxView extends BaseListView {

  public abstract void showBindStatus(CheckBindWx checkBindWx);
}
