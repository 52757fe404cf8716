/*
 * Shows a progress readout made of a read count, a current/total label and a ProgressBar, all
 * filled from one NeedTextDemo by setProgressData.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.NeedTextDemo;
import com.tellelia.common.mvp.BaseActivity;

public class NeedTestProgress extends LinearLayout {

    private TextView tvCount;

    private ProgressBar progress;

    private TextView tvNum;

    private BaseActivity view;

    public NeedTestProgress(Context context) {
        this(context, null);
    }

    public NeedTestProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NeedTestProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_need_progress, this);
        tvCount = (TextView) findViewById(R.id.tv_count);
        progress = (ProgressBar) findViewById(R.id.progress);
        tvNum = (TextView) findViewById(R.id.tv_num);
    }

    public void setProgressData(NeedTextDemo demo) {
        tvCount.setText("" + demo.read_num);
        // view must be non-null, which means this widget was created with a BaseActivity context;
        // otherwise this line throws NullPointerException. Example: key 3 and count 10 give "3",
        // the the_backslash string, then "10", and set the bar to 3 out of 10.
        tvNum.setText(demo.key + view.getContext().getString(R.string.the_backslash) + demo.count);
        progress.setMax(demo.count);
        progress.setProgress(demo.key);
    }

}
