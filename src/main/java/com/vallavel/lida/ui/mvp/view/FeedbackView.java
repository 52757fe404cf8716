/*
 * Feedback outcome callbacks: done, failed, or a message body string.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface FeedbackView extends BaseListView {
    void showFeedbackDone();
    void showFeedbackFailed();
    void showFeedbackMessage(String body);
}
