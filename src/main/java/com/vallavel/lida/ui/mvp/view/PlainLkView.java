package com.vallavel.lida.ui.mvp.view;

/**
 * The transfer record screen: the view that ShareNoticePresenter binds.
 */
public interface PlainLkView extends ShareNoticeView {
}
