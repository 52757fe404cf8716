/*
 * Extends BaseListView with one callback that receives a List of the nested HotActivity.hotData
 * type.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.HotActivity;
import com.tellelia.common.mvp.BaseListView;

import java.util.List;

public interface HotActivityView3 extends BaseListView {

  public abstract void showHotActivities(List<HotActivity.hotData> list);
}
