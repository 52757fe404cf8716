package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

/**
 * Course topics found by the super search; the rows are the course topic rows of
 * TrainCourseTopicAdapter.
 */
public class SearchFourAdapter extends TrainCourseTopicAdapter {

    public SearchFourAdapter(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
    }
}
