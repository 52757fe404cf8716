/*
 * Turns a list of SearchTrainCourse entries into course rows. RecyclerView's create and bind calls
 * go to createHolder and bindHolder. bindHolder fills the text, images and type icon, and wires
 * several click targets: the teacher area opens the teacher screen, and the lock area depends on
 * the purchase flag. If is_buy is "0", tapping the content opens a CustomDialog shown through the
 * stored FragmentManager. If it is "1", tapping the details area opens the course news screen.
 * Because rows are recycled, the holder saves the lock views' original styling when it is created,
 * and unpurchased rows restore it.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.TrainCourseNewsActivity;
import com.vallavel.lida.ui.activity.TrainCourseTeacherActivity;
import com.vallavel.lida.ui.mvp.model.SearchTrainCourse;
import com.vallavel.lida.ui.widget.dialog.CustomDialog;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class SearchTrainCourseAdapter extends BaseAdapter {

    /**
     * Used only to show the CustomDialog for unpurchased courses.
     */
    FragmentManager fragmentManager;
    /**
     * The same context that was passed to super. It is used to inflate rows, load images and build
     * the dialog.
     */
    Context viewContext;

    public SearchTrainCourseAdapter(Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
        this.viewContext = context;
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // With a null root, the inflater ignores the layout_* attributes on the item layout's root
        // element.
        View root = LayoutInflater.from(viewContext).inflate(R.layout.item_search_train_course, null);
        return new VHolder(root);
    }

    public void bindHolder(IRecyclerViewHolder h, int p) {
        if (h != null) {
            final VHolder holder = (VHolder) h;
            // The cast assumes every element of data is a SearchTrainCourse.
            SearchTrainCourse item = (SearchTrainCourse) data.get(p);

            // The teacher screen receives author_id under the "author_id" key.
            holder.linearTeacher.setOnClickListener(v->{
                ActivityNavigator.startActivityWithBundle(getContext(), TrainCourseTeacherActivity.class,
                        new BundleBuilder().put("author_id",item.author_id).getBundle());

            });

            // The price is joined with the 票 suffix, so a price of 5 shows as "5票".
            holder.tvNum.setText(item.price+"票");

            // Both click areas are cleared before branching, because a recycled row may still
            // carry a listener from an earlier purchase state. A flag that is neither "0" nor "1"
            // leaves both areas unclickable.
            holder.linearContent.setOnClickListener(null);
            holder.linearContent.setClickable(false);
            holder.linearDetials.setOnClickListener(null);
            holder.linearDetials.setClickable(false);
            // is_buy is compared with equals on the field itself, so it must be non-null.
            if(item.is_buy.equals("0")){
                // These lines restore the visibility, text colours and background that the holder
                // saved at creation, undoing the white-on-drawable look set by the "1" branch.
                holder.linearLock.setVisibility(holder.lockContainerVisibility);
                holder.tvLock.setTextColor(holder.lockTextColors);
                holder.tvLock.setBackgroundDrawable(holder.lockBackground);
                holder.tvLock.setVisibility(View.VISIBLE);
                holder.imageStar.setImageResource(R.drawable.icon_new_articles_star_normal);
                holder.tvLock.setText("一键拿下");
                holder.linearContent.setOnClickListener(v->{
                    // The dialog receives the author id, price, zhuanti_id and position p, with
                    // empty strings in the other text slots and as the fragment tag.
                    new CustomDialog("",item.author_id,item.price,item.zhuanti_id,p,"", viewContext).show(fragmentManager,"");

                });
            }else if(item.is_buy.equals("1")){
                // A purchased row always shows the lock container, whatever its layout default
                // was.
                holder.linearLock.setVisibility(View.VISIBLE);
                holder.tvLock.setText("已拿下");
                holder.tvLock.setTextColor(Color.WHITE);
                holder.tvLock.setBackgroundResource(R.drawable.bg_modify_rect_small);
                holder.linearDetials.setOnClickListener(v->{

                    // The course news screen receives zhuanti_id under the "zhuanti_id" key.
                    ActivityNavigator.startActivityWithBundle(getContext(), TrainCourseNewsActivity.class,
                            new BundleBuilder().put("zhuanti_id",item.zhuanti_id).getBundle());
                });
            }

            ImageLoader.loadImage(viewContext, item.author_img, holder.imageAvatar);

            // Only "1", "2" and "3" set an icon. Any other value keeps whatever icon the recycled
            // view already had, and affix_type must be non-null.
            if(item.affix_type.equals("1")) holder.imgType.setImageResource(R.drawable.course_img);
            if(item.affix_type.equals("2")) holder.imgType.setImageResource(R.drawable.course_audio);
            if(item.affix_type.equals("3")) holder.imgType.setImageResource(R.drawable.course_video);

            holder.tvTitle.setText(item.title);
            holder.tvJob.setText(item.author_job);
            holder.tvContent.setText(item.subtitle);
            holder.tvName.setText(item.author_name);

            // reader is parsed as an int, so non-numeric text throws NumberFormatException. Above
            // 9999 the value is divided by 1000 in integer math, so 12345 shows as 12千. Up to 9999
            // the raw text is shown.
            if(!TextUtils.isEmpty(item.reader)){

                if(Integer.parseInt(item.reader) > 9999){
                    int reader = Math.round(Integer.parseInt(item.reader) / 1000);
                    holder.tvCount.setText(reader + "千人学习");
                }else{
                    holder.tvCount.setText(item.reader+"人学习");
                }

            }

            // With no image, the picture is cleared and an error background is set in its place,
            // so an earlier row's picture does not stay on the recycled view.
            if (!TextUtils.isEmpty(item.image)) {
                ImageLoader.loadImage(viewContext, item.image, holder.coursePic);
            } else {
                holder.coursePic.setImageDrawable(null);
                holder.coursePic.setBackgroundResource(R.drawable.bg_need_error);
            }

            // Each bind replaces the listener, so a click reports this bind's position and item.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(p, item, v);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindHolder((IRecyclerViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return createHolder(group, i);
    }

    static class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.image_avatar)
        CircleImageView imageAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_job)
        TextView tvJob;
        @BindView(R.id.image_star)
        ImageView imageStar;
        @BindView(R.id.linear_teacher)
        LinearLayout linearTeacher;
        @BindView(R.id.course_pic)
        ImageView coursePic;
        @BindView(R.id.img_type)
        ImageView imgType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_lock)
        TextView tvLock;
        @BindView(R.id.linear_lock)
        LinearLayout linearLock;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.linear_detials)
        LinearLayout linearDetials;
        @BindView(R.id.linear_content)
        LinearLayout linearContent;
        @BindView(R.id.linear)
        LinearLayout linear;

        /**
         * Copies of the lock views' original state from the inflated layout, read by bindHolder
         * when is_buy is "0".
         */
        ColorStateList lockTextColors;
        Drawable lockBackground;
        int lockContainerVisibility;

        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
                // Read straight after binding, before any bindHolder call has changed tvLock or
                // linearLock. If binding throws, these lines are skipped and the fields keep their
                // defaults.
                lockTextColors = tvLock.getTextColors();
                lockBackground = tvLock.getBackground();
                lockContainerVisibility = linearLock.getVisibility();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
