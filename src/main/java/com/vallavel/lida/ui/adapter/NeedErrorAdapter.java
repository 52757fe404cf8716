/*
 * ListView adapter for wrongly answered exam questions. Each row shows the numbered question, its
 * time, the text of the option the user picked and the text of the correct option. setData keeps a
 * shallow clone of the given list, so later adds or removes on the caller's list do not reach the
 * adapter until setData is called again. clear empties that copy. Tapping a row opens
 * NeedErrorAginActivity with the row's index in the bundle under "position".
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.NeedErrorAginActivity;
import com.vallavel.lida.ui.mvp.model.ExamInfo;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;

import java.util.ArrayList;

public class NeedErrorAdapter extends BaseAdapter{

    private Context context;
    private ArrayList<ExamInfo> examList;

    public NeedErrorAdapter(Context context) {
        this.context = context;
    }
    /**
     * Empties only the adapter's own copy, never the caller's list, and is harmless before any
     * data has been set.
     */
    public void clear(){
        if(examList!=null){
                    examList .clear();
        }
        notifyDataSetChanged();
    }
    public void setData(ArrayList<ExamInfo> list){
// A null list is ignored, leaving the current data and rows as they were.
if(list!=null){
    examList =(ArrayList<ExamInfo>)list.clone();
    notifyDataSetChanged();
}

    }


    @Override
    public int getCount() {

        // No data set yet counts as zero rows, so getView is never called.
        return examList==null?0:examList.size();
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A recycled view reuses the ItemHolder stored in its tag, so findViewById runs once per
        // inflated row.
        if(view==null){
            view = LayoutInflater.from(context).inflate(R.layout.neederror_listitem,viewGroup,false);
            view.setTag(new ItemHolder(view));
        }
        ItemHolder holder = (ItemHolder) view.getTag();
        ExamInfo examInfo = examList.get(position);
        // Numbering is 1-based: position 0 shows "1." before the question text.
        holder.title.setText(String.valueOf(position+1)+"."+examInfo.question);
        holder.time.setText(examInfo.time);
        // answererror holds the picked option as an index string "0" to "3"; for example "2" shows
        // option_c. Any other value leaves optionOne with whatever text a recycled row already
        // had.
        switch (examInfo.answererror){
            case "0":
                holder.optionOne.setText(examInfo.option_a);
                break;
            case "1":
                holder.optionOne.setText(examInfo.option_b);
                break;
            case "2":
                holder.optionOne.setText(examInfo.option_c);
                break;
            case "3":
                holder.optionOne.setText(examInfo.option_d);
                break;
        }
        // answer holds the correct option as a letter "A" to "D", unlike the index form above; "B"
        // shows option_b. A null value here throws NullPointerException, because switching on a
        // String dereferences it.
        switch (examInfo.answer){
            case "A":
                holder.optionTwo.setText(examInfo.option_a);
                break;
            case "B":
                holder.optionTwo.setText(examInfo.option_b);
                break;
            case "C":
                holder.optionTwo.setText(examInfo.option_c);
                break;
            case "D":
                holder.optionTwo.setText(examInfo.option_d);
                break;
        }
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index passed is the row's position in this adapter's list, captured when the
                // row was bound.
                ActivityNavigator.startActivityWithBundle(context, NeedErrorAginActivity.class, new BundleBuilder().put("position", position).getBundle());
            }
        });
        return view;

    }

    /**
     * Caches the row's five views; container is the LinearLayout with id ll that receives the row
     * click.
     */
    public class ItemHolder{
        private TextView title;
        private TextView time;
        private TextView optionOne;
        private TextView optionTwo;
        private LinearLayout container;

        public ItemHolder(View view) {
            container = (LinearLayout) view.findViewById(R.id.ll);
            title = (TextView) view.findViewById(R.id.tv_title);
            time = (TextView) view.findViewById(R.id.tv_time);
            optionOne = (TextView) view.findViewById(R.id.tv_one);
            optionTwo = (TextView) view.findViewById(R.id.tv_two);
        }
    }
}
