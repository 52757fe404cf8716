/*
 * View contract for Condition data: it shows the condition and its comments with an int type,
 * reports errors as a message, clears content, and shows or hides a filter.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.ConditionComment;
import com.tellelia.common.mvp.BaseView;

public interface ConditionView extends BaseView {
    void showCondition(Condition conditoiot);

    void showConditionComment(ConditionComment datas,int type);
    void showConditionError(String msg);

    void clearCondition();

    void showFilter();
    void hideFilter();

}
