package com.vallavel.lida.ui.mvp.view;

/**
 * The sent-transfers tab: the view that RevokeRecordPresenter feeds.
 */
public interface MarkerLlView extends RevokeRecordView {
}
