/*
 * View contract with one callback that receives a list of CourseCatBean items.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.CourseCatBean;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public interface CourseCatView extends BaseActivity{

    void showCourseCats(ArrayList<CourseCatBean> courseCatBeans);
}
