/*
 * Full-screen DialogFragment with two tabs, one for the course and one for the instructor, over a
 * WarpContentHeightViewPager. The second constructor stores the course fields. onCreateView
 * inflates the layout, wires the close button and calls setFragment, which builds two TabInfo
 * entries with argument bundles and attaches them through a TabPagerAdapter on the child fragment
 * manager. onStart stretches the window to fill the screen. If context is null, setFragment
 * returns early and the pager stays empty.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.fragment.TrainsCourseIntroFragment;
import com.vallavel.lida.ui.fragment.TrainsTeacherIntroFragment;
import com.vallavel.lida.ui.widget.WarpContentHeightViewPager;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;

import java.util.ArrayList;

/**
 * Lint's ValidFragment check flags fragments that have non-default constructors, and both
 * constructors here take arguments.
 */
@SuppressLint("ValidFragment")
public class CustomDialog extends DialogFragment {

    TabLayout tabLayout;
    WarpContentHeightViewPager viewPager;
    private Context context;
    ImageView imageClose;
    LinearLayout linss;
    @SuppressLint("ValidFragment")
    public CustomDialog(Context context) {
        this.context = context;
     }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is in place before the dialog window is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogStyle);
    }
    private String author_id, course_id, price,zhuanti_id;
    /**
     * position goes to both tabs as an int; the other fields go in as strings.
     */
    private int position;

    String gone;
    @SuppressLint("ValidFragment")
    public CustomDialog(String course_id, String author_id, String price, String zhuanti_id, int position, String gone, Context context) {
        this.course_id = course_id;
        this.author_id = author_id;
        this.price = price;
        this.zhuanti_id = zhuanti_id;
        this.position = position;
        this.gone = gone;
        this.context = context;
     }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.activity_traincurso_dialog, container);
        tabLayout = (TabLayout) inflate.findViewById(R.id.tab_layout);
        viewPager = (WarpContentHeightViewPager) inflate.findViewById(R.id.view_pager);
        imageClose=(ImageView) inflate.findViewById(R.id.image_close);
        linss=(LinearLayout) inflate.findViewById(R.id.linss);
        imageClose.setOnClickListener(v -> {
              dismiss();
        });
        setFragment();

        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and the check skips
        // resizing in that case.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }
    public void setFragment() {

        if (context == null) {
            return;
        }
        // A limit of 2 keeps both tab pages alive while the user switches between them. The course
        // tab receives course_id, author_id, zhuanti_id, position, price, and gone under "type";
        // the instructor tab receives the same fields except course_id.
        viewPager.setOffscreenPageLimit(2);
        //TAB数据初始化
        ArrayList<TabInfo> tabInfos = new ItemList<TabInfo>()
                .add(new TabInfo(getContext().getString(R.string.course_introduction), new TrainsCourseIntroFragment(), new BundleBuilder()
                        .put("course_id", course_id)
                        .put("author_id", author_id)
                        .put("zhuanti_id", zhuanti_id)
                        .put("position", position)
                        .put("price", price)
                        .put("type", gone)
                        .getBundle()))
                .add(new TabInfo(getContext().getString(R.string.about_instructor), new TrainsTeacherIntroFragment(), new BundleBuilder()
                        .put("author_id", author_id)
                        .put("zhuanti_id", zhuanti_id)
                        .put("price", price)
                        .put("position", position)
                        .put("type", gone)
                        .getBundle()))
                .getItems();

        // The child fragment manager makes the tab fragments children of this dialog rather than
        // of the hosting activity.
        TabPagerAdapter tabPagerAdapter2 = new TabPagerAdapter(getChildFragmentManager(), tabInfos);
        viewPager.setAdapter(tabPagerAdapter2);
        // Linking the TabLayout to the pager takes the tab titles from the adapter and keeps the
        // selected tab and page in sync.
        tabLayout.setupWithViewPager(viewPager);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE); //此处隐藏dialog头部代码

    }

}
