/*
 * Presenter bound to CommentEmptyView that adds no members to BasePresenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.CommentEmptyView;
import com.tellelia.common.mvp.BasePresenter;

public class CommentEmptyPresenter extends BasePresenter<CommentEmptyView> {

}
