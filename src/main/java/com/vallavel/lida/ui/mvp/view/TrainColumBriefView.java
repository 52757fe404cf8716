/*
 * Extends RefreshView with a callback delivering TrainColumDetails and a data-free hideLoading
 * call; TrainColumDetailsView takes the same details type.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.TrainColumDetails;
import com.tellelia.common.mvp.RefreshView;

public interface TrainColumBriefView extends RefreshView {

    void showDetails(TrainColumDetails details);

    void hideLoading();
}
