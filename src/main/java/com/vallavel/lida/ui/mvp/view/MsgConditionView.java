/*
 * Two callbacks take the same List of MsgCondition, one for conditions and one for filters, next
 * to a no-argument completion signal.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.MsgCondition;
import com.tellelia.common.mvp.BaseListView;

import java.util.List;

public interface MsgConditionView extends BaseListView {

  public abstract void showMsgConditions(List<MsgCondition> list);

  public abstract void showMsgFilters(List<MsgCondition> list);

  public abstract void onMsgDone();
}
