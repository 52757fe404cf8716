package com.vallavel.lida.ui.mvp.view;

/**
 * The application record screen: the view that ApplyRecordPresenter feeds.
 */
public interface MarkerMView extends ApplyRecordView {
}
