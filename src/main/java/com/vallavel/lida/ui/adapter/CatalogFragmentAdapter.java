/*
 * Shows the lessons of a course catalog, one row per Catalog in the inherited data, and highlights
 * the lesson whose course_id equals courseId. onBindViewHolder sets each row's play icon or
 * playing animation, title color and time text from isShowIcon, courseId, is_read and affix_type.
 * It uses formatDuration for types "2" and "3". Tapping the details area posts an RxBus event and
 * opens ArticleDetailActivity for a result, and tapping the player frame posts another event.
 */
package com.vallavel.lida.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ArticleDetailActivity;
import com.vallavel.lida.ui.mvp.model.Catalog;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

/**
 * 课程目录适配器
 */

public class CatalogFragmentAdapter extends BaseAdapter {

    /**
     * The course id of the lesson to highlight, compared with each item's course_id during
     * binding.
     */
    String courseId = "";
    /**
     * Holds the last bound position whose course_id matched courseId, and stays -1 until such a
     * row is bound.
     */
    int selectedPosition = -1;
    public CatalogFragmentAdapter(Context context,String id) {
        super(context);
        courseId = id;
    }

    /*
    格式化播放时长
     */
    private String formatDuration( String duration){
        // Turns a seconds string into a "时长mm:ss" label. An empty or null input is returned
        // unchanged, and non-numeric text makes parseInt throw.
        if (!TextUtils.isEmpty(duration)){
            int durationTime = Integer.parseInt(duration);
            // The integer division happens before widening, so "125" yields 2.0 and never a
            // fraction.
            double doubleInt = durationTime / 60;
            // 分钟
            String miuteString = String.valueOf(Math.floor(doubleInt));
            // For 2.0 the text is "2.0", and cutting at the last dot leaves "2".
            String minutePart = miuteString.substring(0,miuteString.lastIndexOf("."));
            if (!TextUtils.isEmpty(minutePart)){
                int miuteInt = Integer.parseInt(minutePart);
                int seconds = durationTime - (miuteInt * 60);
                String secondsStr = "";
                // Only seconds below 10 get a leading zero. Otherwise secondsStr stays empty and
                // the raw number is used.
                if (seconds<10){
                    secondsStr = "0"+ String.valueOf(seconds);
                }
                // For example, "125" gives 2 minutes and 5 seconds, so "时长02:05". "725" gives
                // "时长12:05", and "610" gives "时长10:10".
                if(miuteInt < 10){
                    miuteString = "0"+ String.valueOf(miuteInt);
                    if(TextUtils.isEmpty(secondsStr)){
                        return "时长"+miuteString+":"+seconds;
                    }else {
                        return "时长"+miuteString+":"+secondsStr;
                    }
                }else{
                    if(TextUtils.isEmpty(secondsStr)){
                        return "时长"+miuteInt+":"+seconds;
                    }else {
                        return "时长"+miuteInt+":"+secondsStr;
                    }
                }
            }
        }
        return duration;
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_catalog_fragment, null);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder vholder, final int position) {
        if(vholder == null){
            return;
        }
        final VHolder holder = (VHolder) vholder;
        final Catalog item = (Catalog) data.get(position);
        // 展示音频播放动画
        if(item.isShowIcon){
            holder.imgPlayer.setVisibility(View.GONE);
            holder.linearPlaying.setVisibility(View.VISIBLE);
        }else{
            holder.imgPlayer.setVisibility(View.VISIBLE);
            holder.linearPlaying.setVisibility(View.GONE);
        }
        // 加载图片
        ImageLoader.loadImage(getContext(), item.image, holder.imgBg,false);
        // The current lesson gets the highlight color. For affix_type "2" or "3" it also gets the
        // playing animation, whatever isShowIcon says.
        if(!TextUtils.isEmpty(courseId) && courseId.equals(item.course_id)){
            selectedPosition = position;
            String hexColor = "#ff6977";
            holder.tvTitle.setTextColor(Color.parseColor(hexColor));
            // 展示音频播放动画
            if("3".equals(item.affix_type) || "2".equals(item.affix_type)){
                holder.imgPlayer.setVisibility(View.GONE);
                holder.linearPlaying.setVisibility(View.VISIBLE);
            }
        }else{
            String hexColor = "#262e39";
            holder.tvTitle.setTextColor(Color.parseColor(hexColor));
        }
        // A read lesson is greyed only when it is not the current one, so the highlight color wins
        // over the read color.
        if(1 == item.is_read){
            if(!courseId.equals(item.course_id)){
                String hexColor = "#a9bcc7";
                holder.tvTitle.setTextColor(Color.parseColor(hexColor));
            }
        }
        holder.tvTitle.setText(item.title);
        // Reset to visible on each bind, because a recycled row may have been hidden by the
        // affix_type "1" branch.
        holder.tvTimeOld.setVisibility(View.VISIBLE);
        // Types "3" and "2" show a formatted duration and the play progress, or "0%" when play_vs
        // is empty. Type "1" shows the subtitle and hides the player icon, the progress and the
        // animation.
        if("3".equals(item.affix_type)){
            String duration = formatDuration(item.alltime);
            holder.tvTime.setText(duration);
            if(TextUtils.isEmpty(item.play_vs)){
                holder.tvTimeOld.setText("0%");
            }else{
                holder.tvTimeOld.setText(""+item.play_vs);
            }
        }else if("2".equals(item.affix_type)){
            String duration = formatDuration(item.alltime);
            holder.tvTime.setText(duration);
            if(TextUtils.isEmpty(item.play_vs)){
                holder.tvTimeOld.setText("0%");
            }else{
                holder.tvTimeOld.setText(""+item.play_vs);
            }
        }else if("1".equals(item.affix_type)){
            holder.imgPlayer.setVisibility(View.GONE);
            holder.tvTimeOld.setVisibility(View.GONE);
            holder.tvTime.setText(item.subtitle);
            holder.linearPlaying.setVisibility(View.GONE);
        }
        // 进入详情
        holder.linearDetials.setOnClickListener( view -> {
            // play_time defaults to 0 when empty, and the value goes to the detail screen under
            // the "video" key.
            int playTime = 0;
            if(!TextUtils.isEmpty(item.play_time)){
                playTime = Integer.parseInt(item.play_time);
            }
            // The event carries the item's affix_type and is posted before the activity starts.
            RxBus.getInstance().post(new EventMessage(59, item.affix_type));
            // The cast needs getContext() to be an Activity. The result comes back under request
            // code 43210.
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), ArticleDetailActivity.class, new BundleBuilder()
                    .put("course_id",item.course_id)
                    .put("type","trainCourse")
                    .put("zhuanti",item.cat_id)
                    .put("article_title",item.title)
                    .put("video",playTime)
                    .getBundle(), 43210);
        });
        holder.framePlayerCertor.setOnClickListener(view -> {
            // Only posts an event with payload "1"; the row does nothing else on this tap.
            RxBus.getInstance().post(new EventMessage(63, "1"));
        });
        holder.itemView.setOnClickListener( view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, item, view);
            }
        });
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.img_bg)
        ImageView imgBg;
        @BindView(R.id.img_player)
        ImageView imgPlayer;
        @BindView(R.id.linear_playing)
        LinearLayout linearPlaying;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_time_old)
        TextView tvTimeOld;
        @BindView(R.id.linear)
        LinearLayout linearLayout;
        @BindView(R.id.linear_detials)
        LinearLayout linearDetials;
        @BindView(R.id.frame_player_certor)
        FrameLayout framePlayerCertor;
        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void setCourseId(String courseId) {
        // A null argument is stored as "", so the checks in onBindViewHolder always see a string.
        // Rows show the new highlight only once they are bound again.
        this.courseId = courseId == null?"":courseId;
    }
}
