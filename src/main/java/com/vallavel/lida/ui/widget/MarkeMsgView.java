/*
 * Shows a vertical ticker of course titles: an AdapterViewFlipper inflated from the widget layout
 * is fed by the inner MBaseA adapter, which owns the list of HealthCourses. Callers push data
 * through setNotifyMsg, which swaps the adapter's list and notifies the flipper to rebuild its
 * rows. Each row is a single text view that shows one course title, animated in from the bottom
 * and out at the top.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.HealthCourses;
import com.tellelia.common.mvp.BaseActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class MarkeMsgView extends LinearLayout {

    /**
     * Row holder kept in each inflated row's tag, so a reused row finds its text view without
     * another lookup.
     */
    class ViewHolder {
        public TextView tvContent;
    }

    private BaseActivity view;
    private ViewHolder viewHolder = null;
    private AdapterViewFlipper flipper;
    /**
     * Created during field initialisation, which runs before the constructor body, so the adapter
     * already exists when init attaches it to the flipper.
     */
    private MBaseA mBaseA = new MBaseA();

    public MarkeMsgView(Context context) {
        this(context, null);
    }

    public MarkeMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarkeMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_marke_msg_view, this);
        setOrientation(VERTICAL);
        flipper = findViewById(R.id.flipper);
        // Both are animator resources; each flip slides the next row in from below while the
        // current one leaves at the top.
        flipper.setInAnimation(context, R.animator.bottom_in);
        flipper.setOutAnimation(context, R.animator.top_out);
        //适配器
        flipper.setAdapter(mBaseA);
    }

    /**
     * Replaces everything shown with the given list; the flipper refreshes through the adapter's
     * change notification.
     */
    public void setNotifyMsg(ArrayList<HealthCourses> data) {
        mBaseA.setIndexMsg(data);
    }

    class MBaseA extends BaseAdapter {
        private ArrayList<HealthCourses> oList = new ArrayList<>();

        @Override
        public int getCount() {
            return oList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A null view means no row to recycle, so one is inflated, its holder stored in the
            // tag and its sizes scaled once by AutoUtils; a recycled row already carries both.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_flipper, null);
                viewHolder = new ViewHolder();
                viewHolder.tvContent = view.findViewById(R.id.tv_content);
                viewHolder.tvContent.setText("");
                view.setTag(viewHolder);
                AutoUtils.autoSize(view);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Position indexes straight into the list; e.g. position 2 shows the third course's
            // title.
            viewHolder.tvContent.setText(oList.get(position).title);
            return view;
        }

        public void setIndexMsg(ArrayList<HealthCourses> data) {
            // Stores the caller's list reference itself, so the adapter reads whatever that list
            // holds at later redraws.
            this.oList = data;
            notifyDataSetChanged();
        }
    }
}
