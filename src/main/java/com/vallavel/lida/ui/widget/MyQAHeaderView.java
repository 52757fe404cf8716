/*
 * Header bar for a Q&A list with three controls: a sort-order dropdown, a category dropdown and a
 * toggle for waiting questions. Each dropdown's content view is inflated lazily on its first tap
 * and cached. Later taps wrap the cached view in a new PopWindowHelper anchored below the header.
 * Choices are not returned to the caller. They go out on RxBus as EventMessage codes 26, 31 and
 * 32, and the sort choice is also saved in SpUtils under "is_check". The category list must be
 * supplied through setClassData before the category dropdown is opened.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.QACLassListAdapter;
import com.vallavel.lida.ui.mvp.model.AnswerComment;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;

import java.util.ArrayList;

public class MyQAHeaderView extends LinearLayout {

    private LinearLayout linearOrder;
    private TextView tvOrder;
    private ImageView imageOrder;
    private LinearLayout linearOrderNum;
    private TextView tvOrderNum;
    private ImageView imageOrderNum;
    private LinearLayout linearOrderWait;
    private TextView tvOrderWait;
    private ImageView imageOrderWait;
    /**
     * Category list shared by the adapter and the item click handler. It is null until
     * setClassData is called.
     */
    private ArrayList<AnswerComment> qaClass;
    private QACLassListAdapter adapter;
    public String cat_id;

    /**
     * The root returned by inflate, which here is this view itself. Both dropdowns use it as their
     * anchor.
     */
    private View inflate;
    private View viewDemo;
    private View orderNumView;
    /**
     * Both dropdowns share this one field, and it is replaced on each open. Every dismiss call
     * therefore acts on the popup that was shown most recently.
     */
    private PopWindowHelper popWindowHelper;
    private BaseActivity view;
    /**
     * Toggle state of the waiting filter. It flips on every tap of linearOrderWait.
     */
    boolean isClick = false;

    public MyQAHeaderView(Context context) {
        this(context, null);
    }

    public MyQAHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyQAHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * initListener runs after the lookups, because it attaches handlers to the found layouts.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate = inflate(context, R.layout.widget_q_a, this);
        linearOrder = (LinearLayout) findViewById(R.id.linear_order);
        tvOrder = (TextView) findViewById(R.id.tv_order);
        imageOrder = (ImageView) findViewById(R.id.image_order);
        linearOrderNum = (LinearLayout) findViewById(R.id.linear_order_num);
        tvOrderNum = (TextView) findViewById(R.id.tv_order_num);
        imageOrderNum = (ImageView) findViewById(R.id.image_order_num);
        linearOrderWait = (LinearLayout) findViewById(R.id.linear_order_wait);
        tvOrderWait = (TextView) findViewById(R.id.tv_order_wait);
        imageOrderWait = (ImageView) findViewById(R.id.image_order_wait);
        initListener();
    }

    /**
     * Index of the checked sort option (0, 1 or 2). It is reloaded from SpUtils on each tap of the
     * sort control.
     */
    private int is_check = 0;

    /**
     * The cached popup view is built on the first call only. The check mark from is_check is
     * therefore applied only then, and later opens show the marks left by the tap handlers.
     */
    private void initDataListener() {
        if (viewDemo == null) {
            viewDemo = LayoutInflater.from(getContext()).inflate(R.layout.dialog_screening_demo, null);
            // The linear_visibility section is shown only on Android 7.0 (API 24, N) and later,
            // and is hidden below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                viewDemo.findViewById(R.id.linear_visibility).setVisibility(VISIBLE);
            else
                viewDemo.findViewById(R.id.linear_visibility).setVisibility(GONE);
            TextView tvOne = (TextView) viewDemo.findViewById(R.id.tv_one);
            TextView tvTwo = (TextView) viewDemo.findViewById(R.id.tv_two);
            TextView tvThree = (TextView) viewDemo.findViewById(R.id.tv_three);

            ImageView imageA = (ImageView) viewDemo.findViewById(R.id.image_a);
            ImageView imageB = (ImageView) viewDemo.findViewById(R.id.image_b);
            ImageView imageC = (ImageView) viewDemo.findViewById(R.id.image_c);
            //-------刚进来选中状态--------
            if (is_check == 0) {
                imageA.setVisibility(VISIBLE);
            } else if (is_check == 1) {
                imageB.setVisibility(VISIBLE);
            } else if (is_check == 2) {
                imageC.setVisibility(VISIBLE);
            }
            // Each option updates the header label, stores its index in position and moves the
            // check mark to itself. It then persists the index, posts code 26 with the index and
            // "1", and closes the popup. For example, tapping tvTwo gives position 1 and
            // "is_check" = 1.
            tvOne.setOnClickListener(v -> {
                tvOrder.setText(view.getContext().getString(R.string.comprehensive_ranking));
                position = 0;
                if (imageA != null && imageB != null && imageC != null) {
                    imageA.setVisibility(VISIBLE);
                    imageB.setVisibility(GONE);
                    imageC.setVisibility(GONE);
                }
                SpUtils.getInstance().put("is_check", 0);
                RxBus.getDefault().post(new EventMessage(26,position,"1"));
                popWindowHelper.dismiss();
            });
            tvTwo.setOnClickListener(v -> {
                tvOrder.setText(view.getContext().getString(R.string.answer_numbwe_sort));
                position = 1;
                RxBus.getDefault().post(new EventMessage(26,position,"1"));
                if (imageA != null && imageB != null && imageC != null) {
                    imageA.setVisibility(GONE);
                    imageB.setVisibility(VISIBLE);
                    imageC.setVisibility(GONE);
                }
                SpUtils.getInstance().put("is_check", 1);
                popWindowHelper.dismiss();
            });
            tvThree.setOnClickListener(v -> {
                tvOrder.setText(view.getContext().getString(R.string.answer_time_sort));
                position = 2;
                RxBus.getDefault().post(new EventMessage(26,position,"1"));
                if (imageA != null && imageB != null && imageC != null) {
                    imageA.setVisibility(GONE);
                    imageB.setVisibility(GONE);
                    imageC.setVisibility(VISIBLE);
                }
                SpUtils.getInstance().put("is_check", 2);
                popWindowHelper.dismiss();
            });
            // Tapping the area outside the options only closes the popup and posts no event.
            viewDemo.findViewById(R.id.linear).setOnClickListener(v -> {
                popWindowHelper.dismiss();
            });
        }
        // A new helper is made for every open, with the cached viewDemo as its content.
        popWindowHelper = new PopWindowHelper(viewDemo);
        popWindowHelper.showAsDropDown(inflate);
    }

    /**
     * The sort and category taps set their arrow icon to the red variant before opening a
     * dropdown. The icon is not reset here; callers can reach it through getImageOrder and
     * getImageOrderNum.
     */
    private void initListener() {
        linearOrder.setOnClickListener(v -> {
            imageOrder.setImageResource(R.drawable.ic_qa_top_red);
            is_check = SpUtils.getInstance().getInt("is_check");
            initDataListener();
        });

        linearOrderNum.setOnClickListener(v -> {
            imageOrderNum.setImageResource(R.drawable.ic_qa_top_red);
            initOrderNumData();
        });

        // The first tap posts code 32 with "1" and changes the text colour. The next tap posts "0"
        // and sets the other colour. The events alternate in that way from then on.
        linearOrderWait.setOnClickListener(v -> {
            if (!isClick) {
                tvOrderWait.setTextColor(Color.parseColor("#ff6977"));
                RxBus.getDefault().post(new EventMessage(32, "1", "1"));
                isClick = true;
            } else {
                if (isClick) {
                    isClick = false;
                    tvOrderWait.setTextColor(Color.parseColor("#262e39"));
                    RxBus.getDefault().post(new EventMessage(32, "0", "1"));
                }
            }
        });
    }

    /**
     * The last chosen sort index, sent with code 26.
     */
    int position = 0;
    /**
     * The index of the last chosen category. It is given back to the adapter on every open, so the
     * current choice stays highlighted.
     */
    int selectPosition = 0;

    /**
     * This method needs qaClass to be set. A null list reaches the adapter, and a tap on an item
     * calls qaClass.size().
     */
    private void initOrderNumData() {
        if (orderNumView == null) {
            orderNumView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order_num, null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                orderNumView.findViewById(R.id.linear_visibility).setVisibility(VISIBLE);
            else
                orderNumView.findViewById(R.id.linear_visibility).setVisibility(GONE);
            // The adapter and the list are created once, together with the cached orderNumView,
            // and are reused on every later open.
            ListView listView = (ListView) orderNumView.findViewById(R.id.listview);
            adapter = new QACLassListAdapter(getContext());
            listView.setAdapter(adapter);
            // The adapter gets qaClass when the popup is first built and again on every open, so
            // it follows the latest list passed to setClassData.
            if (adapter.getComments() == null || adapter.getComments().size() <= 0)
                adapter.setComments(qaClass);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Inside this method the parameter position hides the field of the same name,
                    // so the field keeps the last sort index. The loop body runs only when the
                    // tapped index is less than qaClass.size(). It then records the index, shows
                    // the category name and posts code 31 with that item's cat_id and "1".
                    for (int i = 0; i < qaClass.size(); i++) {
                        if (i == position) {
                            selectPosition = position;
                            tvOrderNum.setText(qaClass.get(position).name);
                            tvOrderNum.setTextColor(Color.parseColor("#ff6977"));
                            RxBus.getDefault().post(new EventMessage(31, qaClass.get(position).cat_id, "1"));
                        }
                    }
                    popWindowHelper.dismiss();
                }
            });
            orderNumView.findViewById(R.id.linear).setOnClickListener(v -> {
                popWindowHelper.dismiss();
            });
        }
        // The adapter is refreshed from qaClass and selectPosition on every open, and only after
        // that is the popup shown.
        popWindowHelper = new PopWindowHelper(orderNumView);
        adapter.setComments(qaClass);
        adapter.setSelectedPosition(selectPosition);
        popWindowHelper.showAsDropDown(inflate);
    }

    public ImageView getImageOrder() {
        return imageOrder;
    }

    public ImageView getImageOrderNum() {
        return imageOrderNum;
    }

    public TextView getTvOrder() {
        return tvOrder;
    }

    public TextView getTvOrderNum() {
        return tvOrderNum;
    }

    /**
     * Keeps the list by reference. The item listener reads this field on later taps, and the
     * adapter is given it again each time the class popup opens.
     */
    public void setClassData(ArrayList<AnswerComment> qaClass) {
        this.qaClass = qaClass;
    }

    public TextView getTvOrderWait() {
        return tvOrderWait;
    }
}
