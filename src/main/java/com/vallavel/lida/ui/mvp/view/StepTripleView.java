/*
 * Extends BaseListView with three argument-free callbacks: start, middle and end.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface StepTripleView extends BaseListView {
    void onTripleStart();

    void onTripleMiddle();

    void onTripleEnd();
}
