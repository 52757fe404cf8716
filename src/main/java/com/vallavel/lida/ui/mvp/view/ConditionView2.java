/*
 * Extends BaseActivity with callbacks for one Condition at a position, a ReleaseConditions list,
 * and an argument-free empty case.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.ReleaseConditions;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public interface ConditionView2 extends BaseActivity {
    void showCondition(Condition condition, int position);

    void showConditionList(ArrayList<ReleaseConditions> condition);

    void onConditionEmpty();

}
