/*
 * Binds a list of TrainCourseTopic items to course rows. onCreateViewHolder inflates the item
 * layout and wraps it in a VHolder, and onBindViewHolder fills that holder's views from the item
 * at the given position in the inherited data list. Each row shows the author's avatar, name and
 * job, a type icon chosen from affix_type, the title, the subtitle, a reader count and a course
 * picture. Tapping the author block opens TrainCourseTeacherActivity with the author's id. Tapping
 * the rest of the row goes to the inherited item click listener, if one is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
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
import com.vallavel.lida.ui.activity.TrainCourseTeacherActivity;
import com.vallavel.lida.ui.mvp.model.TrainCourseTopic;
import com.vallavel.lida.ui.widget.dialog.CustomDialog;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class TrainCourseTopicAdapter extends BaseAdapter {
    FragmentManager fragmentManager;

    public TrainCourseTopicAdapter(Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
        // hostContext is the context used to inflate rows and load images, while the inherited
        // getContext() serves string lookups and navigation.
        this.hostContext = context;
    }

    CustomDialog dialog;

    public CustomDialog getDialog() {
        return dialog;
    }


    Context hostContext;

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the inflater attaches nothing and does not apply the item layout's
        // root layout params.
        View view = LayoutInflater.from(hostContext).inflate(R.layout.item_train_course_topic, null);
        return new VHolder(view);
    }


    @Override
    public void onBindViewHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        final VHolder viewHolder = (VHolder) holder;
        // Every element of data must be a TrainCourseTopic, or this cast throws
        // ClassCastException.
        TrainCourseTopic item = (TrainCourseTopic) data.get(position);

        // The listener captures item, so it sends the author_id of the topic bound at this moment,
        // as an extra under the key author_id.
        viewHolder.linearTeacher.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(getContext(), TrainCourseTeacherActivity.class, new BundleBuilder().put("author_id", item.author_id).getBundle()));

        ImageLoader.loadAvatar(hostContext, item.author_img, viewHolder.imageAvatar);
        // affix_type must not be null. Values other than "1", "2" and "3" show no type icon.
        viewHolder.imgType.setImageDrawable(null);
        if (item.affix_type.equals("1")) {
            viewHolder.imgType.setImageResource(R.drawable.course_img);
        }
        if (item.affix_type.equals("2")) {
            viewHolder.imgType.setImageResource(R.drawable.course_audio);
        }
        if (item.affix_type.equals("3")) {
            viewHolder.imgType.setImageResource(R.drawable.course_video);
        }
        viewHolder.tvTitle.setText(item.title);
        viewHolder.tvJob.setText(item.author_job);
        viewHolder.tvContent.setText(item.subtitle);
        viewHolder.tvName.setText(item.author_name);
        String reader = item.reader;
        if(!TextUtils.isEmpty(reader)){
            // reader must hold a plain decimal integer, since any other non-empty text makes
            // parseInt throw NumberFormatException. An empty or null reader leaves tvCount
            // unchanged.
            int i1 = Integer.parseInt(reader);
            // Counts above 9999 are shown divided by 1000
            if(i1>9999){
                // i1/1000 is integer division done before the rounding, so 12999 shows 12k and
                // 10000 shows 10k.
                i1= Math.round(i1/1000);
                // For example, reader "25000" shows "25k" followed by the human_learning string.
                viewHolder.tvCount.setText(i1+"k"+getContext().getString(R.string.human_learning));
            }else {
                // Counts up to 9999 are shown as the original string, so "9999" stays "9999".
                viewHolder.tvCount.setText(reader + getContext().getString(R.string.human_learning));
            }
        }



        if (!TextUtils.isEmpty(item.image)) {
            String url = item.image;
            // Drop the query part of the image URL
            if (url.contains("?")) {
                // For example, "a.jpg?w=200" loads "a.jpg". An empty image clears the row's
                // picture.
                url = url.split("\\?")[0];
            }
            ImageLoader.loadImage(hostContext, url, viewHolder.coursePic);
        } else {
            viewHolder.coursePic.setImageDrawable(null);
        }


        // position is captured at bind time, so the listener reports the index this row had when
        // it was last bound.
        viewHolder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, item, view);
            }
        });
    }

    /**
     * Row holder whose annotated fields are filled by ButterKnife.bind in the constructor.
     */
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

        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.linear_detials)
        LinearLayout linearDetials;
        @BindView(R.id.linear_content)
        LinearLayout linearContent;
        @BindView(R.id.linear)
        LinearLayout linear;

        VHolder(View view) {
            super(view);
            // A binding failure is printed and swallowed, so the holder can exist with its view
            // fields still null.
            try {
                ButterKnife.bind(this, view);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


}
