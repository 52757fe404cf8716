/*
 * Extends BaseActivity with one callback receiving a list of strings.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public interface StringListView extends BaseActivity {
    void showStringList(ArrayList<String> eleLiShatsSearF);
}
