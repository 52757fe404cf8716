/*
 * Extends BaseListView with four callbacks: a result carrying code, message and a hasNext flag, a
 * ConditionTaBgImage, and two plain string channels.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ConditionTaBgImage;
import com.tellelia.common.mvp.BaseListView;

public interface ConditionBgView extends BaseListView {
    void showConditionBgResult(int code, String msg, boolean hasNext);

    void showConditionBgImage(ConditionTaBgImage conditionTaBgImage);

    void showConditionBgMessage(String msg);

    void showConditionBgError(String msg);


}
