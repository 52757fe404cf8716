/*
 * Renders a feed of Condition posts in a RecyclerView, each row showing an author header, text,
 * images, a sound or video attachment, likes and a comment preview. onCreateViewHolder inflates
 * the item layout into a VHolder, and onBindViewHolder pushes the Condition at that position into
 * each widget. View tags are used to skip reloading an avatar or comment preview that already
 * matches the recycled row. Binding also wires taps to open the detail screen, the author's list,
 * the video player and an options dialog, while insertToFirst can place a new item at
 * insertPosition instead of the top.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ConditionDetailActivity;
import com.vallavel.lida.ui.activity.PersonsConditionActivity;
import com.vallavel.lida.ui.activity.TaConditionActivity;
import com.vallavel.lida.ui.activity.VideoPlayActivity;
import com.vallavel.lida.ui.mvp.presenter.TwitterPresenter;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.widget.ConditionCenterFunctionView;
import com.vallavel.lida.ui.widget.ConditionCommentView;
import com.vallavel.lida.ui.widget.ConditionImageView;
import com.vallavel.lida.ui.widget.ConditionSoundView;
import com.vallavel.lida.ui.widget.ConditionVideoView;
import com.vallavel.lida.ui.widget.DisplayTextView;
import com.vallavel.lida.ui.widget.DynamicHeadView;
import com.vallavel.lida.ui.widget.PraiseListView;
import com.vallavel.lida.ui.widget.dialog.ConditionDialog;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.umeng.analytics.MobclickAgent;

public class CdListTAdapter extends BaseAdapter {
    /**
     * Passed to every DisplayTextView fill call together with the row position.
     */
    SparseArray<Integer> positionMap;
    /**
     * Context handed to the video widget, kept apart from the base class's context.
     */
    Context adapterContext;
    /**
     * When -1, insertToFirst defers to the base class; any other value is the index used by the
     * next insert, after which it is reset to -1.
     */
    int insertPosition;
    protected CdListTAdapter() {
        super(null);
    }
    @Override
    public void remove(int position) {
        super.remove(position);
    }
    /**
     * Inflated with no parent root, so the root element's XML layout parameters are not applied
     * here; the holder binds its widgets in its constructor.
     */
    public IRecyclerViewHolder createConditionHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_conditions, null);
        return new VHolder(view);
    }

    /**
     * Fills one row from data.get(position); a null holder is ignored, and any other holder must
     * be a VHolder.
     */
    public void bindConditionHolder(IRecyclerViewHolder baseHolder, int position) {
        if (baseHolder == null){
            return;
        }
        VHolder holder = (VHolder) baseHolder;
        final Condition condition = (Condition) data.get(position);

        // The glide_tag_id tag records which avatar URL this recycled image view last loaded, so
        // an unchanged URL skips the reload.
        Object imgAvartar = holder.dynamicheadview.getImgAvatar().getTag(R.id.glide_tag_id);
        if (imgAvartar == null || imgAvartar == "") {
            // A URL counts as loadable only if it is non-empty and contains "http", which also
            // covers "https"; a value such as "/a.png" gets the default avatar instead.
            if (TextUtils.isEmpty(condition.user_avatar) || !condition.user_avatar.contains("http")&& !condition.user_avatar.contains("https")){
                holder.dynamicheadview.getImgAvatar().setImageResource(R.drawable.ic_default_avatar);
            }else {
                ImageLoader.loadImage(context, condition.user_avatar, holder.dynamicheadview.getImgAvatar() , null, true);
                // Recording the requested URL makes the next bind with the same URL fall through
                // both branches without reloading.
                holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, condition.user_avatar);
                holder.dynamicheadview.setData(condition);
                holder.conditionFeatures.setNEWData(condition,position, (TwitterPresenter) presenter,holder.disPlayTextView.getContentv().getText().toString(),"0");
            }
        }else
        if (!((String) imgAvartar).equals(condition.user_avatar)){
            if (TextUtils.isEmpty(condition.user_avatar) || !condition.user_avatar.contains("http")&& !condition.user_avatar.contains("https")){
                holder.dynamicheadview.getImgAvatar().setImageResource(R.drawable.ic_default_avatar);
                // Clearing the tag sends the next bind of this view back through the first branch.
                holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, null);
            }else {
                ImageLoader.loadImage(context, condition.user_avatar, holder.dynamicheadview.getImgAvatar() , null, true);
                holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, condition.user_avatar);
                holder.dynamicheadview.setData(condition);
                holder.conditionFeatures.setNEWData(condition,position, (TwitterPresenter) presenter,holder.disPlayTextView.getContentv().getText().toString(),"0");
            }
        }
        // Header data is set on every bind, whether or not the avatar was reloaded.
        holder.dynamicheadview.setData(condition);


        // Posts with a topic name are rendered with a label as well as the content; others show
        // the content alone. Both calls take position and positionMap.
        if (!TextUtils.isEmpty(condition.talk_name)){
            holder.disPlayTextView.choseLabel("1",condition.talk_name,condition.content,position,positionMap);
        }else {
            holder.disPlayTextView.choseDisplay(condition.content,position,positionMap);
        }
        // This call runs after the text view is filled, because it reads the displayed text back
        // from that view.
        holder.conditionFeatures.setNEWData(condition,position, (TwitterPresenter) presenter,holder.disPlayTextView.getContentv().getText().toString(),"0");
        holder.praiseList.setConditionListData(condition);
        holder.praiseList.setDataCount(condition.likes);
        holder.conditionImage.setImages(condition.images);
        // affix_type picks the attachment: "3" shows the sound view in place of the images and "2"
        // shows the video view. A null or any other value hides the sound view.
        if (condition.affix_type == null){
            if (holder.conditionsound != null){
                holder.conditionsound.setVisibility(View.GONE);
            }
        }else if (condition.affix_type.equals("3")){
            holder.conditionImage.setVisibility(View.GONE);
            holder.conditionsound.setVisibility(View.VISIBLE);
            holder.conditionsound.setData(condition.affix);
        }else {
            if (holder.conditionsound != null){
                holder.conditionsound.setVisibility(View.GONE);
            }
        }
        if (condition.affix_type != null){
            if (condition.affix_type.equals("2")){
                holder.conditionvideo.setVisibility(View.VISIBLE);
                holder.conditionImage.setVisibility(View.GONE);
                // Images count as empty when the list is null or prints as "[]"; otherwise the
                // first image is used as the video cover.
                if (condition.images == null || condition.images.toString().equals("[]")) {
                    holder.conditionvideo.setData(null,adapterContext);
                }else {
                    holder.conditionvideo.setData(condition.images.get(0),adapterContext);
                }
                // On tap, the cover is worked out again from the condition captured at bind time
                // and passed with the affix URL to the player.
                holder.conditionvideo.getFrameLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityNavigator.startActivityWithBundle(context, VideoPlayActivity.class,
                                new BundleBuilder().put("imagesurl",condition.images == null || condition.images.toString().equals("[]") ? null : condition.images.get(0)).put("url",condition.affix).getBundle());
                    }
                });
            }else {
                holder.conditionvideo.setVisibility(View.GONE);
            }
        }else {
            holder.conditionvideo.setVisibility(View.GONE);
        }

        // The image_tag_id tag holds the name on the first comment last shown, so setData runs
        // only when that name changes. For example, with tag "A" and a first comment still by "A",
        // the old preview is kept.
        Object imgComemnt = holder.conditionComment.getTag(R.id.image_tag_id);
        if (imgComemnt == null || imgComemnt == "") {
            if (condition.comment_list != null && condition.comment_list.size() > 0) {
                holder.conditionComment.setVisibility(View.VISIBLE);
                holder.conditionComment.setData(condition);
                holder.conditionComment.setTag(R.id.image_tag_id,condition.comment_list.get(0).name);
            }else{
                holder.conditionComment.setVisibility(View.GONE);
            }
        }else{
            if (condition.comment_list != null && condition.comment_list.size() > 0) {
              holder.conditionComment.setVisibility(View.VISIBLE);
              // equals is called on the first comment's name, so that name must be non-null here.
              if (!condition.comment_list.get(0).name.equals((String) imgComemnt)) {
                  holder.conditionComment.setData(condition);
                  holder.conditionComment.setTag(R.id.image_tag_id,condition.comment_list.get(0).name);
              }
            }else{
                holder.conditionComment.setVisibility(View.GONE);
            }
        }
        // Text info is refreshed on every bind, whatever the tag check decided.
        holder.conditionComment.setTextInfo(condition);

        // Tapping the text opens the detail screen for this post's twitter_id.
        holder.disPlayTextView.setOnClickListener((v)->{
            ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class,
                    new BundleBuilder().put("twitter_id", condition.twitter_id).getBundle());
        });

        // Compares the stored user_id with the post's author. The user's own posts open the
        // personal list with type "3"; other authors log an analytics event and open that user's
        // list with type "1". condition.user_id must be non-null.
        holder.dynamicheadview.setOnClickListener((v)->{
              SpUtils.getInstance();
            String s = SpUtils.getString("user_id");
            if (condition.user_id.equals(s)){
                ActivityNavigator.startActivityWithBundle(getContext(), PersonsConditionActivity.class,
                        new BundleBuilder().put("type", "3").getBundle());
            }else{   MobclickAgent.onEvent(getContext(),"Need_Dynamic4");
                ActivityNavigator.startActivityWithBundle(getContext(), TaConditionActivity.class,
                        new BundleBuilder().put("user_id",condition.user_id).put("type", "1").getBundle());
            }
      });
       // Reports the bind-time position and the post to the listener only if one is set.
       holder.itemView.setOnClickListener((v)->{
           if (mOnItemClickListener != null){
               mOnItemClickListener.onItemClick(position,condition,v);
           }
       });
       // The header's bottom image opens an options dialog; context is cast to Activity, so the
       // adapter's context must be one.
       holder.dynamicheadview.getImageBottom().setOnClickListener((v)->{
           new ConditionDialog((Activity) context,(TwitterPresenter) presenter,condition.user_id,condition.is_friend,condition.twitter_id,condition.name,condition.talk_name,condition.content).show();
       });
    }

    @Override
    public void insertToFirst(Object object) {
        if (insertPosition == -1){
            super.insertToFirst(object);
        }else {
            // Inserts at the stored index, announces the insertion, then marks every row from
            // there to the end as changed so their bound positions refresh. For example,
            // insertPosition 2 with 10 items after the insert refreshes 8 rows, 2 to 9.
            getData().add(insertPosition,object);
            getAdapter().notifyItemInserted(insertPosition);
            notifyItemRangeChanged(insertPosition,getItemCount() - insertPosition);
            // Resetting sends the next call back to the base behaviour.
            insertPosition = -1;
        }
    }

    /**
     * Holds the eight row widgets, filled by ButterKnife from their ids. A binding exception is
     * printed and swallowed, so some fields may stay unset.
     */
    public static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.displaytextview)
        DisplayTextView disPlayTextView;
        @BindView(R.id.condition_image)
        ConditionImageView conditionImage;
        @BindView(R.id.condition_features)
        ConditionCenterFunctionView conditionFeatures;
        @BindView(R.id.praise_list)
        PraiseListView praiseList;
        @BindView(R.id.condition_comment)
        ConditionCommentView conditionComment;
        @BindView(R.id.condition_sound)
        ConditionSoundView conditionsound;
        @BindView(R.id.condition_video)
        ConditionVideoView conditionvideo;
        @BindView(R.id.dynamicheadview)
        DynamicHeadView dynamicheadview;

        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Routes RecyclerView's bind and create callbacks to the condition-specific methods above.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindConditionHolder((IRecyclerViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createConditionHolder(parent, viewType);
    }

}
