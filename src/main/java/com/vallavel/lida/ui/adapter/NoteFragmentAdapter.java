/*
 * Lists notes, with each row showing content, source category and time, plus edit and delete
 * actions. Edit opens CourseNoteEditActivity with the note's fields and row position, and delete
 * opens a DeleteHintsDialog for the note. insertToFirst normally adds at the top. A position set
 * through setInsertPosition redirects the next insertion to that position, once.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.CourseNoteEditActivity;
import com.vallavel.lida.ui.mvp.model.Note;
import com.vallavel.lida.ui.widget.dialog.DeleteHintsDialog;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class NoteFragmentAdapter extends BaseAdapter {
    public NoteFragmentAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_note_fragment, null);
        return new VHolder(view);
    }

    /**
     * -1 means no position is pending; any other value is used and then reset by the next
     * insertToFirst. It must lie between 0 and the data size, or the add throws
     * IndexOutOfBoundsException.
     */
    int insertPosition = -1;

    public void setInsertPosition(int insertPosition) {
        this.insertPosition = insertPosition;
    }

    // Inserts at the pending position once if one was set, otherwise at the top
    @Override
    public void insertToFirst(Object object) {
        if (insertPosition == -1) {
            super.insertToFirst(object);
        } else {
            getData().add(insertPosition, object);
            getAdapter().notifyItemInserted(insertPosition);
            // Rows from the insertion point down shift by one, so they are rebound to refresh the
            // positions their listeners captured. For example, inserting at 2 when getItemCount()
            // then returns 6 rebinds 4 rows, 2 to 5.
            notifyItemRangeChanged(insertPosition, getItemCount() - insertPosition);
            insertPosition = -1;
        }
    }

    public void bindHolder(IRecyclerViewHolder holderbase, final int position) {
        if (holderbase != null) {
            VHolder holder = (VHolder) holderbase;
            final Note note = (Note) data.get(position);

            // Null content or a null category leaves the text from whatever note this view showed
            // before.
            if (note.content != null) {
                holder.tvContent.setText(note.content);
            }
            if (note.cat_name != null) {
                holder.tvFrom.setText("来自 <<" + note.cat_name + ">>");
            }
            if (holder.tvTime != null) {
                holder.tvTime.setText(note.addtime);
            }


            holder.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the index at this bind; the range refresh in insertToFirst keeps
                    // it current after inserts.
                    ActivityNavigator.startActivityWithBundle(context, CourseNoteEditActivity.class, new BundleBuilder().put("note_id", note.note_id).put("content", note.content).put("cat_name", note.cat_name).put("type", "1").put("position", position).getBundle());
                }
            });

            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeleteHintsDialog infoDialog = new DeleteHintsDialog(getContext(), "note", note.note_id, position);
                    infoDialog.show();

                }
            });


            holder.itemView.setOnClickListener((v) -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, note, v);
                }
            });
        }
    }


    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_from)
        TextView tvFrom;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        VHolder(View itemView) {
            super(itemView);
            // A failed bind is only printed, leaving the view fields null.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createHolder.
        bindHolder((IRecyclerViewHolder) holder, position);
    }
}
