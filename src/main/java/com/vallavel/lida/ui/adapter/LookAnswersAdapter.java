/*
 * Lists answers in a RecyclerView, one row per AjaxListBean taken from the inherited data list,
 * showing the user's avatar, name and answer text. The RecyclerView callbacks forward to
 * createHolder and bindHolder, which inflate item_look_answers and fill its three views.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.AjaxListBean;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class LookAnswersAdapter extends BaseAdapter {

    public LookAnswersAdapter(Context context) {
        super(context);
    }

    @NonNull
    public IRecyclerViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it keeps the RecyclerView's layout params
        // for the row; the RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_look_answers, parent, false);
        return new VHolder(view);
    }

    public void bindHolder(@NonNull IRecyclerViewHolder viewHolder, int position) {
        if (viewHolder == null)
            return;
        VHolder holder = (VHolder) viewHolder;
        AjaxListBean bean = (AjaxListBean) data.get(position);
        // The avatar is loaded through ImageLoader with the adapter's context. The text fields are
        // set straight from the bean, so a null name or answer shows as empty text.
        ImageLoader.loadImage(context, bean.user_avatar, holder.ivImg);
        holder.tvName.setText(bean.name);
        holder.tvContent.setText(bean.answer);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.iv_img)
        CircleImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;

        VHolder(View view) {
            super(view);
            try {
                // A binding failure is printed rather than thrown, so the holder is created even
                // if not all of its views were found.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
