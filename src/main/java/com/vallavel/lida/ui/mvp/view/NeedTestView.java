/*
 * Extends BaseListView with one callback that receives a list of NeedTest entries.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.NeedTest;
import com.tellelia.common.mvp.BaseListView;

import java.util.ArrayList;

public interface NeedTestView extends BaseListView {
    void showNeedTests(ArrayList<NeedTest> needTests);
}
