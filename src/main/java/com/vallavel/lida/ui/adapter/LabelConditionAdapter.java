/*
 * Fills a RecyclerView with posts (Condition items). Each row has a header with the avatar, plain
 * or labelled content text, either a nine-cell image grid or a video cover, and a function bar.
 * inflateHolder builds a VHolder whose fields ButterKnife fills. bindHolder reads the Condition at
 * the position from data, sets up header and text, picks grid or video by affix_type, and sets
 * click listeners that open user pages, the video player or an arrow dialog. The RecyclerView
 * entry points onCreateViewHolder and onBindViewHolder just forward to inflateHolder and
 * bindHolder.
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
import com.vallavel.lida.ui.activity.PersonsConditionActivity;
import com.vallavel.lida.ui.activity.TaConditionActivity;
import com.vallavel.lida.ui.activity.VideoPlayActivity;
import com.vallavel.lida.ui.callback.RestuseCallback;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.presenter.TwitterPresenter2;
import com.vallavel.lida.ui.widget.ConditionVideoView;
import com.vallavel.lida.ui.widget.DisplayTextView;
import com.vallavel.lida.ui.widget.DynamicFunctionView;
import com.vallavel.lida.ui.widget.DynamicHeadView;
import com.vallavel.lida.ui.widget.dialog.ConditionDialog;
import com.vallavel.lida.ui.widget.nine.NineGridTestLayout;
import com.vallavel.lida.ui.widget.utils.DynamicBottonArrowDialog;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.umeng.analytics.MobclickAgent;

public class LabelConditionAdapter extends BaseAdapter {
    private boolean enabled = true;
    /**
     * Handed unchanged to DynamicFunctionView.setData on every bind.
     */
    String sourceTag;
    /**
     * One map for the whole adapter, keyed by item position, passed to DisplayTextView on each
     * text bind. Its contents are managed by that view.
     */
    SparseArray<Integer> positionStates;

    public LabelConditionAdapter(Context context, TwitterPresenter2 presenter, String sourceTag) {
        super(context, presenter);
        this.sourceTag = sourceTag;
        positionStates = new SparseArray<>();
    }

    @Override
    public IRecyclerViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // With a null parent the row root gets no layout params from the XML. RecyclerView gives
        // it default ones when it adds the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_label_condition, null);

        return new VHolder(view);
    }

    @Override
    public void bindHolder(IRecyclerViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        VHolder vholder = (VHolder) holder;

        Condition bean = (Condition) data.get(position);
        // The avatar's tag under glide_lable_tag_id holds the twitter_id the header and text were
        // last bound for. It is absent on a fresh row.
        Object lable_tag_id = vholder.dynamicheadview.getImgAvatar().getTag(R.id.glide_lable_tag_id);
        // virage is true when no tag is set, that is, when this row view has never had its header
        // bound.
        boolean virage = lable_tag_id == null || lable_tag_id == "";
        if (!virage) {
            // Nothing is rebound when the tag matches this item's twitter_id, so the view keeps the
            // header and text it already shows.
            if (((String) lable_tag_id).equals(bean.twitter_id)) {

            } else {
                // The new id is recorded first, so a later bind of the same item skips this work.
                // For example, a tag of "42" with bean.twitter_id "43" lands here, rebinds, and
                // stores "43".
                vholder.dynamicheadview.getImgAvatar().setTag(R.id.glide_lable_tag_id, bean.twitter_id);
                vholder.dynamicheadview.setHeaderData(bean);
                // With no topic name the content is shown as plain text. Otherwise choseLabel
                // shows it with talk_name as a label.
                if (bean.talk_name == null || TextUtils.isEmpty(bean.talk_name)) {
                    vholder.disPlayTextView.choseDisplay(bean.content, position, positionStates);

                } else {
                    vholder.disPlayTextView.choseLabel("0", bean.talk_name, bean.content, position, positionStates, bean.twitter_id);

                }
            }
        } else {
            // On a first bind, an item with an empty user_avatar gets neither header nor text and
            // no tag is stored, so the next bind of this row comes through this branch again.
            if (TextUtils.isEmpty(bean.user_avatar)) {

            } else {
                vholder.dynamicheadview.getImgAvatar().setTag(R.id.glide_lable_tag_id, bean.twitter_id);
                vholder.dynamicheadview.setHeaderData(bean);
                if (bean.talk_name == null || TextUtils.isEmpty(bean.talk_name)) {
                    vholder.disPlayTextView.choseDisplay(bean.content, position, positionStates);

                } else {
                    vholder.disPlayTextView.choseLabel("0", bean.talk_name, bean.content, position, positionStates, bean.twitter_id);

                }
            }
        }


        // bean.affix_type is dereferenced directly, so it is required to be non-null. Type "1"
        // with at least one image shows the grid and hides the video view.
        if (bean.affix_type.equals("1") && bean.images != null && bean.images.size() > 0) {
            vholder.layoutNineGrid.setVisibility(View.VISIBLE);
            vholder.layoutNineGrid.setIsShowAll(false);//传入false表示若超出最大数则显示不下...
            vholder.layoutNineGrid.setUrlList(bean.images);
            vholder.conditionvideo.setVisibility(View.GONE);

        } else {
            // The grid is hidden in all other cases; the video view's visibility is settled by the
            // type "2" check below.
            vholder.layoutNineGrid.setVisibility(View.GONE);
        }


        vholder.dynamicheadview.getImageBottom().setOnClickListener(v -> {
            new ConditionDialog((Activity) context, (TwitterPresenter2) presenter, bean.user_id, bean.is_friend, bean.twitter_id, bean.name, bean.talk_name, bean.content).show();
        });
        // Type "2" is the video case: the grid is hidden and the video cover is shown.
        if (bean.affix_type.equals("2")) {
            vholder.layoutNineGrid.setVisibility(View.GONE);
            vholder.conditionvideo.setVisibility(View.VISIBLE);
            // A null list, or one whose toString is "[]" (empty), gives the cover a null image.
            // Otherwise the first image is the cover.
            if (bean.images == null || bean.images.toString().equals("[]")) {
                vholder.conditionvideo.setData(null, context);
            } else {
                vholder.conditionvideo.setData(bean.images.get(0), context);
            }

            // Opens VideoPlayActivity with the cover under "imagesurl" (an empty string when there
            // are no images) and bean.affix under "url".
            vholder.conditionvideo.getFrameLayout().setOnClickListener(view -> {
                if (bean.images != null && bean.images.size() > 0) {
                    ActivityNavigator.startActivityWithBundle(context, VideoPlayActivity.class, new BundleBuilder().put("imagesurl", bean.images.get(0)).put("url", bean.affix).getBundle());
                } else {
                    ActivityNavigator.startActivityWithBundle(context, VideoPlayActivity.class, new BundleBuilder().put("imagesurl", "").put("url", bean.affix).getBundle());
                }

            });
        } else {
            // Any other type hides the video view. For type "1" with images this repeats the hide
            // done above.
            vholder.conditionvideo.setVisibility(View.GONE);
        }
        // Reads the text the content view currently shows, so it must follow the text bind above.
        // When that bind was skipped, it gets whatever text the view kept.
        vholder.conditionFeatures.setData(bean, position, (TwitterPresenter2) presenter, vholder.disPlayTextView.getContentv().getText().toString(), sourceTag, this);
        //onclick

        vholder.dynamicheadview.getImgAvatar().setOnClickListener(view -> {
            // SpUtils.init runs before each read of the stored user_id.
            SpUtils.init();
            String user_id = SpUtils.getString("user_id");
            // bean.user_id must be non-null. The poster's own avatar opens
            // PersonsConditionActivity with type "3"; anyone else's logs the Need_Dynamic4
            // analytics event and opens TaConditionActivity for that user_id.
            if (bean.user_id.equals(user_id)) {
                ActivityNavigator.startActivityWithBundle(getContext(), PersonsConditionActivity.class, new BundleBuilder().put("type", "3").getBundle());
            } else {
                MobclickAgent.onEvent(getContext(), "Need_Dynamic4");

                ActivityNavigator.startActivityWithBundle(getContext(), TaConditionActivity.class, new BundleBuilder().put("user_id", bean.user_id).getBundle());
            }

        });
        // A click turns the arrow to point up and opens the dialog in mode "1" for the viewer's
        // own post, or "2" otherwise. Each callback puts back the gray down arrow.
        vholder.dynamicheadview.getImageBottom().setOnClickListener(view -> {
            vholder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_top);
            SpUtils.init();
            if (SpUtils.getString("user_id").equals(bean.user_id)) {

                DynamicBottonArrowDialog.setShowDialog(getContext(), vholder.dynamicheadview.getImageBottom(), bean, (TwitterPresenter2) presenter, "1", position, this, new RestuseCallback() {
                    @Override
                    public void onRestuse() {
                        vholder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);

                    }
                });
            } else {
                DynamicBottonArrowDialog.setShowDialog(getContext(), vholder.dynamicheadview.getImageBottom(), bean, (TwitterPresenter2) presenter, "2", position, this, new RestuseCallback() {
                    @Override
                    public void onRestuse() {
                        vholder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);

                    }
                });
            }
        });


        // position and bean are captured at bind time, so the listener reports the item this row
        // was last bound to.
        holder.itemView.setOnClickListener(view -> {

            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, bean, view);
            }

        });
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when items before it are inserted
        // or removed.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from inflateHolder.
        bindHolder((IRecyclerViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return inflateHolder(parent, viewType);
    }

    /**
     * Its fields are filled by ButterKnife.bind from the ids in their annotations.
     */
    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.dynamicheadview)
        DynamicHeadView dynamicheadview;
        @BindView(R.id.displaytextview)
        DisplayTextView disPlayTextView;

        @BindView(R.id.layout_nine_grid)
        NineGridTestLayout layoutNineGrid;
        @BindView(R.id.condition_features)
        DynamicFunctionView conditionFeatures;
        @BindView(R.id.condition_video)
        ConditionVideoView conditionvideo;

        VHolder(View view) {
            super(view);
            // A binding failure is only printed, and the fields then stay null.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
