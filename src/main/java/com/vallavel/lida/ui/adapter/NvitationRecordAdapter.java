/*
 * Lists invitation records. Each row shows open and apply counts after their string-resource
 * labels, plus a time computed from the record's Second field. createHolder and bindHolder do the
 * work, and the RecyclerView callbacks forward to them. Clicks go to the inherited item listener
 * with the row's position and record.
 */
package com.vallavel.lida.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.ShareUrListlInfo;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class NvitationRecordAdapter extends BaseAdapter{
    public NvitationRecordAdapter(Context context) {
        super(context);
    }


    public IRecyclerViewHolder createHolder(ViewGroup parent, final int viewType) {
        // With no parent, the layout's root layout_ attributes are ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.item_nvitation_record, null);
        return new VHolder(view);
    }
    /**
     * Returns the current time shifted by sec seconds, formatted as yyyy-MM-dd HH:mm:ss in the
     * default time zone, and logs it. For example, if it is 10:00:00 now, sec 90 gives 10:01:30 of
     * the same day, and a negative sec gives an earlier time. The result depends on when the row
     * is bound, so rebinding the same record can show a different time.
     */
    public String  formatTime(int sec){
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date=new Date();
        Calendar ca= Calendar.getInstance();//得到一个Calendar的实例
        ca.setTime(date); //设置时间为当前时间
        ca.add(Calendar.SECOND, sec);
        Date time=ca.getTime(); //结果
        String hui=new String(""+df.format(time));
        Log.e("-shy-","shi="+hui);
        return hui;
    }
    @SuppressLint("SetTextI18n")
    public void bindHolder(IRecyclerViewHolder holderbase, final int position) {
        if (holderbase != null) {
            VHolder holder = (VHolder) holderbase;
            final ShareUrListlInfo.ListsBean item = (ShareUrListlInfo.ListsBean) data.get(position);
            // Rows whose Second is 0 show empty open, apply and time texts.
            if (item.Second!=0){
                holder.tvopen.setText(context.getString(R.string.turn_on)+item.OpenCount);
                holder.tvapply.setText(context.getString(R.string.apply_for)+item.ApplyCount);
                int sec=item.Second;
                holder.tvtime.setText(""+formatTime(item.Second));
            } else {
                holder.tvopen.setText("");
                holder.tvapply.setText("");
                holder.tvtime.setText("");
            }
            holder.itemView.setOnClickListener((v) -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, item, v);
                }
            });
        }
    }


    static class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.tv_open)
        TextView tvopen;
        @BindView(R.id.tv_apply)
        TextView tvapply;
        @BindView(R.id.tv_time)
        TextView tvtime;

        VHolder(View itemView) {
            super(itemView);
            // Errors from ButterKnife.bind are only printed, leaving the fields null.
            try
            {
                ButterKnife.bind(this, itemView);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createHolder.
        bindHolder((IRecyclerViewHolder) holder, position);
    }
}
