/*
 * Presenter bound to a CollectView; it adds no requests of its own.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.CollectView;
import com.tellelia.common.mvp.BasePresenter;

public class AgentLevelTestPresenter extends BasePresenter<CollectView> {
}
