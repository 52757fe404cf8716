/*
 * Fills a RecyclerView of search-result posts, showing each Condition in an item_search_condition
 * row. RecyclerView's onCreateViewHolder and onBindViewHolder forward to createHolder and
 * bindHolder. bindHolder sets the avatar, image grid, comments, likes, text, audio or video, and
 * the click handlers from one post. Three values last across binds: userId decides whether a row
 * shows its menu button, positionMap is handed to the text view, and fromType decides whether
 * opening a post's detail also closes the hosting Activity.
 */
package com.vallavel.lida.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welralia.ResourceConfig;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ConditionDetailActivity;
import com.vallavel.lida.ui.activity.VideoPlayActivity;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.presenter.FeedPresenter;
import com.vallavel.lida.ui.widget.ConditionCommentView;
import com.vallavel.lida.ui.widget.ConditionErrorView;
import com.vallavel.lida.ui.widget.ConditionSoundView;
import com.vallavel.lida.ui.widget.ConditionVideoView;
import com.vallavel.lida.ui.widget.ConditionfeaturesView;
import com.vallavel.lida.ui.widget.DisplayTextView;
import com.vallavel.lida.ui.widget.PraiseListView;
import com.vallavel.lida.ui.widget.dialog.ConditionDialog;
import com.vallavel.lida.ui.widget.nine.NineGridTestLayout;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class SearchConditionAdapter extends BaseAdapter {
    private boolean enabled=true;

    /**
     * Null or "1" keeps the host open after a text or row click opens the detail screen; any other
     * value also finishes it. The constructor overwrites this default, possibly with null.
     */
    private String fromType="1";

    /**
     * The constructor's context, cast to Activity when the host is finished, so a fromType other
     * than null or "1" needs an Activity here.
     */
    private Context activityContext;

    /**
     * A post whose user_id equals this id hides its menu button.
     */
    private final  String userId;

    /**
     * SpUtils.getInstance() is called before the static getString. The user id is read only here,
     * so a change to the stored id after construction is not seen by this adapter.
     */
    public SearchConditionAdapter( Context context, FeedPresenter presenter, String fromType) {
        super(context);
        activityContext=context;
        this.fromType = fromType;
        positionMap=new SparseArray<>();
        SpUtils.getInstance();
        userId = SpUtils.getString("user_id");
    }



    /**
     * With a null parent, the row root's XML layout parameters are not applied against the
     * RecyclerView. type is ignored, so every row uses this one layout.
     */
    public IRecyclerViewHolder createHolder(ViewGroup parent, int type) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_search_condition, null);
        return new VHolder(itemView);
    }

    /**
     * One map for the adapter's whole life, so whatever the text view records for a position
     * outlasts view recycling.
     */
    SparseArray<Integer> positionMap;
    /**
     * A null holder is ignored. Every item in data must be a Condition, or the cast throws.
     */
    public void bindHolder(final IRecyclerViewHolder holder, final int position) {
        if ( holder == null) return;
        final VHolder vHolder = (VHolder) holder;
        final Condition condition = (Condition) data.get(position);
        if(position==0&&!TextUtils.isEmpty(condition.zhuanfa_num)){
            if(condition.zhuanfa_num.contains("+")){

            }

        }

        // The tag holds the avatar URL last loaded into this recycled view. The load is skipped
        // when the URL is unchanged. A value without "http" shows the default avatar and clears
        // the tag.
        Object oldImg = vHolder.imgAvatar.getTag(R.id.glide_tag_id);
        if (oldImg != null && oldImg != "") {
            if (!((String) oldImg).equals(condition.user_avatar)) {
                if (!TextUtils.isEmpty(condition.user_avatar) && (condition.user_avatar.contains("http") || condition.user_avatar.contains("https"))) {
                    ImageLoader.loadImage(context, condition.user_avatar, vHolder.imgAvatar, null, true);
                    vHolder.imgAvatar.setTag(R.id.glide_tag_id, condition.user_avatar);
                } else {
                    vHolder.imgAvatar.setImageResource(R.drawable.ic_default_avatar);
                    // Clearing the tag sends the next bind of this view to the else branch, which
                    // loads any http avatar afresh. Example: the tag holds an old URL and the new
                    // avatar is empty, which gives the default image and a null tag.
                    vHolder.imgAvatar.setTag(R.id.glide_tag_id, null);
                }
            }
        } else {
            if (!TextUtils.isEmpty(condition.user_avatar) && (condition.user_avatar.contains("http") || condition.user_avatar.contains("https"))) {
                ImageLoader.loadImage(context, condition.user_avatar, vHolder.imgAvatar, null, true);
                vHolder.imgAvatar.setTag(R.id.glide_tag_id, condition.user_avatar);
            } else {
                vHolder.imgAvatar.setImageResource(R.drawable.ic_default_avatar);
            }
        }

        // The grid shows only for a non-empty image list with affix_type "1"; any other case hides
        // it, so a recycled row never keeps a previous post's images visible.
        if (condition.images != null && condition.images.size() > 0&&condition.affix_type.equals("1")) {
            vHolder.layoutNineGrid.setIsShowAll(false); //当传入的图片数大于9张时，是否全部显示
            vHolder.layoutNineGrid.setUrlList(condition.images);
            vHolder.layoutNineGrid.setVisibility(View.VISIBLE);
        } else {
            vHolder.layoutNineGrid.setVisibility(View.GONE);
        }
        // The tag holds the post's twitter_id with the name of the first comment last rendered.
        // setData runs only when that key differs or no tag is set yet.
        Object tag_5 = vHolder.conditionComment.getTag(R.id.image_tag_id);

        if (tag_5 != null && tag_5 != "") {
            String user_avatar = (String) tag_5;
            if (condition.comment_list != null && condition.comment_list.size() > 0) {
                vHolder.conditionComment.setVisibility(View.VISIBLE);
                // Example: twitter_id 42 with the first comment by "Ann" gives the key "42Ann".
                // Binding that post again skips setData, while a different post or a new first
                // commenter refreshes the view.
                if (!(String.valueOf(condition.twitter_id) + condition.comment_list.get(0).name).equals(user_avatar)) {
                    vHolder.conditionComment.setData(condition);
                    vHolder.conditionComment.setTag(R.id.image_tag_id, String.valueOf(condition.twitter_id) + condition.comment_list.get(0).name);
                }
            } else {
                vHolder.conditionComment.setVisibility(View.GONE);
            }

        } else {
            if (condition.comment_list != null && condition.comment_list.size() > 0) {
                vHolder.conditionComment.setVisibility(View.VISIBLE);
                vHolder.conditionComment.setData(condition);
                vHolder.conditionComment.setTag(R.id.image_tag_id, String.valueOf(condition.twitter_id) + condition.comment_list.get(0).name);
            } else {
                vHolder.conditionComment.setVisibility(View.GONE);

            }
        }

        // Runs on every bind, outside the tag check that guards setData.
        vHolder.conditionComment.setTextInfo(condition);
        // The count shown comes from the likes field, passed separately, not from the size of
        // like_list.
        if (condition.like_list != null && condition.like_list.size() > 0) {
            vHolder.praiseList.setVisibility(View.VISIBLE);
            vHolder.praiseList.setConditionListData(condition);
            vHolder.praiseList.setDataCount(condition.likes);
        } else {
            vHolder.praiseList.setVisibility(View.GONE);

        }

        // user_id must be non-null. A user's own posts hide the menu button.
        if (condition.user_id.equals(userId)) {
            vHolder.imageBottom.setVisibility(View.GONE);
        } else {
            vHolder.imageBottom.setVisibility(View.VISIBLE);
        }

        // Set again on each bind, so the dialog gets this post's data. context must be an Activity
        // and presenter a FeedPresenter, or the casts throw.
        vHolder.imageBottom.setOnClickListener((l) -> {
            new ConditionDialog((Activity) context, (FeedPresenter) presenter, condition.user_id, condition.is_friend, condition.twitter_id, condition.name,condition.talk_name,condition.content).show();

        });

        vHolder.tvName.setText(condition.name);
        vHolder.tvTime.setText(condition.time);

        // Visibility is only ever turned on here; with a null position the view keeps whatever
        // state it had.
        if (condition.position != null) {
            vHolder.tvPosition.setVisibility(View.VISIBLE);

            vHolder.tvPosition.setText("" + condition.position);
        }

        // user_level is a 1-based index into levelIcons: level "3" picks levelIcons[2]. A
        // non-numeric value throws NumberFormatException, and "0" or a level beyond the array
        // throws ArrayIndexOutOfBoundsException.
        if (condition.user_level != null && !condition.user_level.equals("")) {
            vHolder.person_item_level.setImageResource(ResourceConfig.levelIcons[Integer.parseInt(condition.user_level) - 1]);
        }

        // Both halves of this test reduce to talk_name null with empty content, which hides the
        // row. Example: talk_name "run" goes to choseLabel, and talk_name null with content "hi"
        // goes to choseDisplay. talk_name "" with content "" also reaches choseDisplay, with empty
        // text.
        if(condition.talk_name==null&&TextUtils.isEmpty(condition.talk_name)&&condition.content==null&&TextUtils.isEmpty(condition.content)
                ||condition.talk_name==null&&TextUtils.isEmpty(condition.content)){
            vHolder.linearTalkName.setVisibility(View.GONE);
        }else if(condition.talk_name!=null&& !TextUtils.isEmpty(condition.talk_name)){
            vHolder.disPlayTextView.choseLabel("0",condition.talk_name,condition.content,position,positionMap);
        }else{
            vHolder.disPlayTextView.choseDisplay(condition.content,position,positionMap);
        }

        // affix_type is read here for every post, so it must be non-null. "3" shows the sound view
        // with affix as its data.
        if(condition.affix_type.equals("3")){
            vHolder.conditionsound.setVisibility(View.VISIBLE);
            vHolder.conditionsound.setData(condition.affix);
        }else{
            vHolder.conditionsound.setVisibility(View.GONE);
        }

        // "2" shows the video view, with the first image as its cover when there is one.
        if(condition.affix_type.equals("2")){
            vHolder.conditionvideo.setVisibility(View.VISIBLE);

            // For a list, toString() of "[]" means it is empty. The click below then passes no
            // cover.
            if(condition.images==null||condition.images.toString().equals("[]")){
                vHolder.conditionvideo.setData(null,activityContext);
            }else{
                vHolder.conditionvideo.setData(condition.images.get(0),activityContext);
            }

            // Opens VideoPlayActivity with the cover under "imagesurl" and affix under "url"; the
            // cover is worked out again from images at click time.
            vHolder.conditionvideo.getFrameLayout().setOnClickListener((v)->{
                ActivityNavigator.startActivityWithBundle(context, VideoPlayActivity.class, new BundleBuilder()
                        .put("imagesurl",condition.images==null||condition.images.toString().equals("[]")?null:condition.images.get(0))
                        .put("url", condition.affix)
                        .getBundle());

            });
        }else{
            vHolder.conditionvideo.setVisibility(View.GONE);
        }

        // Must follow choseLabel or choseDisplay, since it takes the text the content view holds
        // after those calls.
        vHolder.conditionFeatures.setData(condition,position,(FeedPresenter) presenter,vHolder.disPlayTextView.getContentv().getText().toString(),"0");

        // Opens the detail screen for this post's twitter_id, then applies the fromType rule: null
        // or "1" leaves the host running, and anything else finishes it if activityContext is set.
        vHolder.disPlayTextView.setOnClickListener((v)->{
            ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class, new BundleBuilder()
                    .put("twitter_id", condition.twitter_id)
                    .getBundle());
            if(fromType==null){
                return;
            }else if(fromType.equals("1")){

            } else{
                if(activityContext!=null){
                    ((Activity)activityContext).finish();
                }

            }

        });

        // Same navigation and fromType rule as the text click above.
        vHolder.linear.setOnClickListener((v)->{
            ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class, new BundleBuilder()
                    .put("twitter_id", condition.twitter_id)
                    .getBundle());
            if(fromType==null){
                return;
            }else if(fromType.equals("1")){

            } else{
                if(activityContext!=null){
                    ((Activity)activityContext).finish();
                }
            }

        });

        // A post with status "0" hides its body and shows the error view with a delete action.
        // Other statuses leave these two views as they are.
        if("0".equals(condition.status)){
            vHolder.baseLinear.setVisibility(View.GONE);
            vHolder.conditionError.setVisibility(View.VISIBLE);
            // Deleting asks the presenter to delete the post, then removes the item at the
            // position captured at bind time and notifies a change there.
            vHolder.conditionError.getTvDetele().setOnClickListener((l)->{
                ((FeedPresenter)presenter).deleteCondition(condition.twitter_id);
                remove(position);
                notifyItemChanged(position);
            });
        }

        // Reports the bind-time position and post to the item listener, if one is set.
        vHolder.itemView.setOnClickListener((l -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, condition, l);
            }
        }));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createHolder(parent, type);
    }

    /**
     * Fields are filled by ButterKnife.bind through the matching _ViewBinding class. If binding
     * throws, the exception is only printed and the fields stay null.
     */
    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.person_item_level)
        ImageView person_item_level;
        @BindView(R.id.img_avatar)
        CircleImageView imgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.lintime)
        LinearLayout lintime;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.image_bottom)
        ImageView imageBottom;
        @BindView(R.id.lay_a)
        LinearLayout layA;
        @BindView(R.id.linear)
        LinearLayout linear;
        @BindView(R.id.displaytextview)
        DisplayTextView disPlayTextView;
        @BindView(R.id.condition_features)
        ConditionfeaturesView conditionFeatures;
        @BindView(R.id.linear_talk_name)
        LinearLayout linearTalkName;
        @BindView(R.id.layout_nine_grid)
        NineGridTestLayout layoutNineGrid;
        @BindView(R.id.praise_list)
        PraiseListView praiseList;
        @BindView(R.id.condition_comment)
        ConditionCommentView conditionComment;
        @BindView(R.id.base_linear)
        BaseLinearLayout baseLinear;
        @BindView(R.id.condition_error)
        ConditionErrorView conditionError;
        @BindView(R.id.condition_sound)
        ConditionSoundView conditionsound;
        @BindView(R.id.condition_video)
        ConditionVideoView conditionvideo;
        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
