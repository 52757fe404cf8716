/*
 * Shows a course's notes in a recycler list and keeps that list in step with note changes made
 * elsewhere. The fragment arguments supply the topic and course ids. Those ids go to the note
 * editor opened from the exit button, and the topic id is also returned by getParams_2. A bus
 * subscription handles three event types. A delete goes through the presenter, and the row is
 * removed later in onSubmitDone using the position saved from the event. An edit patches the row
 * in place, and an add either inserts into an empty list or reloads the list from page 1.
 */
package com.vallavel.lida.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.CourseNoteEditActivity;
import com.vallavel.lida.ui.adapter.NoteFragmentAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.CourseNotePresenter2;
import com.vallavel.lida.ui.mvp.view.SubmitView;
import com.vallavel.lida.ui.mvp.model.Note;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.shapview.RectButton;

public class NoteFragment extends BaseRecyclerFragment implements SubmitView {

    private String courseId;
    /**
     * Starts as an empty string so getParams_2 returns a non-null value before the arguments are
     * read. If the arguments exist but lack the key, getString sets it to null.
     */
    private String topicId = new String();

    private NoteFragmentAdapter noteAdapter;
    /**
     * Row index taken from the most recent delete event and read back in onSubmitDone.
     */
    private int position;

    @BindView(R.id.exit_note)
    RectButton exitNote;
    private static NoteFragment instance;


    /**
     * Lazily creates one shared fragment without arguments, so the ids keep their defaults unless
     * the caller sets arguments before the view is created.
     */
    public static NoteFragment getInstance() {
        if (instance == null) {
            instance = new NoteFragment();
        }
        return instance;

    }

    public CourseNotePresenter2 newPresenter() {
        return new CourseNotePresenter2();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_note_fragment;
    }

    /**
     * Stores the adapter in noteAdapter so the bus handlers can read and change its rows.
     * getAdapter calls this method, so each call builds a new adapter and replaces the field.
     */
    public BaseAdapter createAdapter() {
        noteAdapter = new NoteFragmentAdapter(getContext());
        return noteAdapter;
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public void onItemClick(int position, Object value, View from) {

    }


    @Override
    public void initListeners() {
        exitNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the editor for a result with request code 123. It passes the current topic
                // and course ids, an empty play_time and type "2".
                ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), CourseNoteEditActivity.class,
                        new BundleBuilder().put("zhuanti_id", topicId).put("course_id", courseId).put("play_time", "").put("type", "2").getBundle(), 123);
            }
        });
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        // The ids are read before the first refresh is requested, so getParams_2 already returns
        // the argument value when the refresh starts.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            topicId = bundle.getString("zhuanti_id");
            courseId = bundle.getString("course_id");
        }
        ((CourseNotePresenter2) presenter).requestFirstRefresh();
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // For the delete event, text is the note id and position is the row. The row is not
            // removed here; removal waits for onSubmitDone.
            if (eventMessage.type == 2024) {
                String id = eventMessage.text;
                position = eventMessage.position;
                ((CourseNotePresenter2) presenter).deleteCourseNote(id);
            } else if (eventMessage.type == 2025) {
                String content = eventMessage.text;
                int editPosition = eventMessage.position;
                ((Note) noteAdapter.getData().get(editPosition)).content = content;
                noteAdapter.notiDataSetChanged();
            } else if (eventMessage.type == 2026) {
                // For the add event, an empty list gets the note inserted at index 0 directly. A
                // non-empty list is instead reset to page 1 and reloaded.
                if (noteAdapter.getData().size() == 0) {
                    Note note = (Note) eventMessage.data;
                    noteAdapter.setInsertPosition(0);
                    noteAdapter.insertToFirst(note);
                } else {
                    ((CourseNotePresenter2) presenter).page = 1;
                    ((CourseNotePresenter2) presenter).requestFirstRefresh();
                }


            }

        }, Throwable::printStackTrace));
    }

    /**
     * Removes the row recorded by the most recent delete event.
     */
    @Override
    public void onSubmitDone() {
        noteAdapter.remove(position);
    }

    @Override
    public Object getParams_2() {
        // Supplies the topic id as this fragment's second request parameter.
        return topicId;
    }


}
