package com.vallavel.lida.ui.mvp.view;

/**
 * The received-transfers tab: the view that MoveRecordPresenter feeds.
 */
public interface MarkerLjView extends MoveRecordView {
}
