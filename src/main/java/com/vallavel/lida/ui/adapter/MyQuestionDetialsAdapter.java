/*
 * Shows the answers under a question as RecyclerView rows and decides, per row, which controls
 * appear: the hot-answer badge, the text for marking an answer hot, and the delete icon. That
 * choice depends on a string mode, the current user id read from SpUtils at construction, and the
 * is_hot flag of the first item. resetMode, enableGoodMode and enableDeleteMode switch the mode
 * and redraw the rows. RecyclerView's callbacks forward to createHolder and bindHolder. bindHolder
 * also wires delete to a confirmation UnifiedDialog and set-hot to the presenter's
 * markQuestionHot.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welralia.ResourceConfig;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.MyQuestionDetials;
import com.vallavel.lida.ui.mvp.presenter.QuestionDetailPresenter3;
import com.vallavel.lida.ui.widget.ConditionImageView;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

import java.util.ArrayList;

public class MyQuestionDetialsAdapter extends BaseAdapter {

    /**
     * Receives the answer id when a row's set-hot text is tapped.
     */
    QuestionDetailPresenter3 presenter;
    /**
     * 0-正常模式，1-允许设置精华答案，2-隐藏删除按钮
     */
    private String mode  = "0";
    /**
     * Read once in the constructor and compared with each item's user_id: a match shows the delete
     * icon and hides the set-hot text for that answer.
     */
    private final String currentUserId;
    /**
     * The first item's is_hot, refreshed on every bind; "1" here hides the set-hot text on all
     * other rows.
     */
    private String hotState = "0";

    public MyQuestionDetialsAdapter(Context context, QuestionDetailPresenter3 presenter) {
        super(context);
        this.presenter = presenter;
        currentUserId = SpUtils.getInstance().getString("user_id");
    }

    /**
     * mode is only read while binding, so each mode setter redraws the list after changing it.
     */
    public void resetMode(){
        mode = "0";
        notiDataSetChanged();
    }


    public void enableGoodMode(){
        mode = "1";
        notiDataSetChanged();
    }

    public void enableDeleteMode(){
        mode = "2";
        notiDataSetChanged();
    }

    @Override
    public ArrayList getData() {
        return super.getData();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params on the row layout's root are not
        // resolved against the RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_my_question_detials, null);
        return new VHolder(inflate);
    }

    public void bindHolder(IRecyclerViewHolder holder, int position) {
        if (holder == null)
            return;

        VHolder vHolder = ((VHolder) holder);
        // data must hold MyQuestionDetials items; any other type fails this cast.
        MyQuestionDetials item = (MyQuestionDetials) data.get(position);
        // A null or empty avatar url falls back to the default drawable, so a recycled row never
        // keeps the previous user's picture.
        if(!TextUtils.isEmpty(item.user_avatar)){
           ImageLoader.loadAvatar(getContext(),item.user_avatar,vHolder.image);
        }else{
            vHolder.image.setImageResource(R.drawable.ic_default_avatar);
        }
        vHolder.tvName.setText(item.name);
        // The hot answer is expected at position 0. Its flag is cached so the other rows know a
        // hot answer already exists. Other rows read it from the first item of the current data.
        if(position ==0){
            hotState = item.is_hot;
        }else{
            hotState = ((MyQuestionDetials) data.get(0)).is_hot;
        }
        // images must be non-null; an empty list hides the image grid entirely.
        if(item.images.size()>0) {
            vHolder.conditionImage.setVisibility(View.VISIBLE);
            vHolder.conditionImage.setImages(item.images);
        }else {

            vHolder.conditionImage.setVisibility(View.GONE);

        }
        if(item.user_level!=null){
            vHolder.itemLevel.setVisibility(View.VISIBLE);
            // user_level is 1-based: "1" picks levelIcons[0] and "3" picks levelIcons[2]. A
            // non-numeric value throws NumberFormatException, and "0" or a value past the array
            // length throws ArrayIndexOutOfBoundsException.
            vHolder.itemLevel.setImageResource(ResourceConfig.levelIcons[Integer.parseInt(item.user_level)-1]);

        }else{
            vHolder.itemLevel.setVisibility(View.GONE);
        }
        vHolder.tvTime.setText(item.addtime);
        vHolder.tvDesc.setText(item.answer);

        // The badge appears only on row 0 when it is hot. Example with mode "1": if the first item
        // has is_hot "0", another user's answer at position 2 shows the set-hot text. If the first
        // item has is_hot "1", the same row shows neither the badge nor the text.
        if(item.is_hot.equals("1") &&position == 0 ){
            vHolder.imageGood.setVisibility(View.VISIBLE);
            vHolder.tvSetGood.setVisibility(View.GONE);
        }else{
            vHolder.imageGood.setVisibility(View.GONE);
            if(!"1".equals(hotState)){
                if("1".equals(mode)){
                    if(!currentUserId.equals(item.user_id)){
                        vHolder.tvSetGood.setVisibility(View.VISIBLE);
                    }else{
                        vHolder.tvSetGood.setVisibility(View.GONE);
                    }
                }else {
                    vHolder.tvSetGood.setVisibility(View.GONE);
                    vHolder.imageGood.setVisibility(View.GONE);
                }
            }else{
                vHolder.tvSetGood.setVisibility(View.GONE);
            }
        }
        // The delete icon shows only on the current user's own answers; mode "2" then hides it on
        // every row.
        if(currentUserId.equals(item.user_id)){
            vHolder.imageDelete.setVisibility(View.VISIBLE);
        }else{
            vHolder.imageDelete.setVisibility(View.GONE);
        }
        if(mode.equals("2")){
            vHolder.imageDelete.setVisibility(View.GONE);
        }

        // The listener is rebuilt on each bind so it captures this row's item. The dialog receives
        // an entity of type "answer" carrying the answer id, and a prompt built from string
        // resources.
        vHolder.imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogModelEntity entity = new DialogModelEntity("answer",item.answer_id);
                new UnifiedDialog(getContext(), "0", "2", getContext().getString(R.string.prompt), getContext().getString(R.string.delete_this_dynamic)+getContext().getString(R.string.answer)+ getContext().getString(R.string.question_mark), entity, null, getContext().getString(R.string.cancel), getContext().getString(R.string.delete), null).show();
            }
        });
        // Passes this row's answer id to the presenter; the list itself is not changed here.
        vHolder.tvSetGood.setOnClickListener((view)->{
            presenter.markQuestionHot(item.answer_id);
        });

    }

    /**
     * The fields are filled through ButterKnife's binding. If binding throws, the exception is
     * only printed and the fields stay null.
     */
    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.image)
        CircleImageView image;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.item_level)
        ImageView itemLevel;
        @BindView(R.id.image_delete)
        ImageView imageDelete;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.image_good)
        ImageView imageGood;
        @BindView(R.id.condition_image)
        ConditionImageView conditionImage;
        @BindView(R.id.tv_set_good)
        TextView tvSetGood;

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
