/*
 * Shows NewMYNCTeam items as list rows, each drawn by a NewMyTeamView. onCreateViewHolder and
 * onBindViewHolder forward to createHolder and bindHolder, which use data, context and
 * mOnItemClickListener inherited from BaseAdapter. Each holder looks up its view once when
 * created, and the list then rebinds it to any position.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.NewMYNCTeam;
import com.vallavel.lida.ui.widget.NewMyTeamView;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class NewMYNCTeamAdapter extends BaseAdapter {

    public NewMYNCTeamAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_new_myncteam, null);
        return new VHolder(itemView);
    }

    public void bindHolder(final IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            final VHolder h = (VHolder) holder;
            final NewMYNCTeam data = (NewMYNCTeam) this.data.get(position);
            // Every row passes the same fixed second argument, so rows differ only by their item.
            h.team.setData(data, "1");
            // data and position are captured from this bind, so a reused row reports its latest
            // item; the listener field is read at click time, so one set after binding still
            // fires.
            h.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, data, v);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.team)
        NewMyTeamView team;

        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
