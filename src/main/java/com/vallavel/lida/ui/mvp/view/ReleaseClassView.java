/*
 * Extends BaseListView with two list callbacks, one of ReleaseConditionClass and one of
 * ReleaseConditions entries.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ReleaseConditionClass;
import com.vallavel.lida.ui.mvp.model.ReleaseConditions;
import com.tellelia.common.mvp.BaseListView;

import java.util.ArrayList;

public interface ReleaseClassView extends BaseListView{
    void showReleaseClasses(ArrayList<ReleaseConditionClass> releaseConditionClasses);

    /**
     * ConditionPickView and ConditionView2 also take ReleaseConditions lists.
     */
    void showReleaseConditions(ArrayList<ReleaseConditions> releaseConditionses);
}
