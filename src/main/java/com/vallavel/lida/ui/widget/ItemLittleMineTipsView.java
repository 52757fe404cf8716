/*
 * Renders one row of a vertical tracking timeline: a station text, a time, a dot (viewShape) and
 * connector lines above and below the dot. init inflates the row layout, caches the child views
 * and keeps the dot's original background so that every later bind can restore it. setTip and
 * setTipTo apply the same styling rules, chosen by the sign of the int line argument, and differ
 * only in which entity type they read AcceptStation and AcceptTime from.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MineOrderContent;
import com.vallavel.lida.ui.mvp.model.ShipListEntity;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.IconTvView;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class ItemLittleMineTipsView extends BaseLinearLayout {
    /**
     * Set only when the constructing context is a BaseActivity; otherwise it stays null.
     */
    private BaseActivity      view;
    private TextView          tvTitle;
    private TextView          tvTime;
    private IconTvView        tvPageView;
    private IconTvView        tvPraiseCount;
    private View              viewShape;
    private View              viewTop;
    private View              viewBottom;
    private View              ll_topLine;
    /**
     * Captured once in init from the inflated layout. The binds restore it to undo the red oval
     * that a line > 0 bind sets.
     */
    private Drawable          defaultShapeBackground;


    public ItemLittleMineTipsView(Context context) {
        this(context, null);
    }

    public ItemLittleMineTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemLittleMineTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        // Passing this as the root attaches the layout's children directly to this LinearLayout,
        // which is why findViewById on this finds them below.
        inflate(context, R.layout.widget_little_mine_tips, this);
        setOrientation(LinearLayout.VERTICAL);
        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        tvTime = (TextView) this.findViewById(R.id.tv_time);
        viewShape = (View) this.findViewById(R.id.view_shape);
        viewTop = (View) this.findViewById(R.id.leftLine_top);
        viewBottom = (View) this.findViewById(R.id.leftLine_bottom);
        ll_topLine= (View) this.findViewById(R.id.ll_topLine);
        // This must run after inflate, while viewShape still has the layout's own background, or
        // the reset in each bind would restore the wrong drawable.
        defaultShapeBackground = viewShape.getBackground();



    }
    //这是快递列表的
    public void setTip(MineOrderContent.KuaidiListBean entity,int line) {
        // Colors, the dot's background and ll_topLine are reset first because only the line > 0
        // branch changes them, and
        // a reused row must not keep them. line > 0 means highlighted, ll_topLine gone and only
        // the lower connector; line < 0 means only the upper connector; 0 means both.
        tvTitle.setTextColor(getResources().getColor(R.color.text_color_three));
        tvTime.setTextColor(getResources().getColor(R.color.text_color_three));
        ll_topLine.setVisibility(View.VISIBLE);
        viewShape.setBackgroundDrawable(defaultShapeBackground);
        if(line>0){
            tvTitle.setTextColor(getResources().getColor(R.color.bg_select_text_pressed));
            tvTime.setTextColor(getResources().getColor(R.color.bg_select_text_pressed));
            viewShape.setBackgroundResource(R.drawable.shape_oval_mine_red);
            ll_topLine.setVisibility(View.GONE);
            // INVISIBLE, unlike GONE, keeps the upper connector's space, so the dot stays at the
            // same height as in other rows.
            viewTop.setVisibility(View.INVISIBLE);
            viewBottom.setVisibility(View.VISIBLE);
        }else {
            // A negative line hides only the lower connector and keeps its space. With any
            // magnitude, -1 and -5 give the same result.
            if(line<0){
                viewTop.setVisibility(View.VISIBLE);
                viewBottom.setVisibility(View.INVISIBLE);
            }else {
                viewTop.setVisibility(View.VISIBLE);
                viewBottom.setVisibility(View.VISIBLE);
            }
        }
        // The text is set after the styling, so a row is fully restyled before its new content
        // shows.
        tvTitle.setText(entity.AcceptStation);
        tvTime.setText(entity.AcceptTime);

    }
    //这是运输的
    public void setTipTo(ShipListEntity.KuaidiListBean entity, int line) {
        tvTitle.setTextColor(getResources().getColor(R.color.text_color_three));
        tvTime.setTextColor(getResources().getColor(R.color.text_color_three));
        // The same reset as in setTip. It is needed because the row may still carry the highlight
        // from an earlier line > 0 bind.
        ll_topLine.setVisibility(View.VISIBLE);
        viewShape.setBackgroundDrawable(defaultShapeBackground);
        if(line>0){
            tvTitle.setTextColor(getResources().getColor(R.color.bg_select_text_pressed));
            tvTime.setTextColor(getResources().getColor(R.color.bg_select_text_pressed));
            viewShape.setBackgroundResource(R.drawable.shape_oval_mine_red);
            ll_topLine.setVisibility(View.GONE);
            viewTop.setVisibility(View.INVISIBLE);
            viewBottom.setVisibility(View.VISIBLE);
        }else {
            if(line<0){
                viewTop.setVisibility(View.VISIBLE);
                viewBottom.setVisibility(View.INVISIBLE);
            }else {
                viewTop.setVisibility(View.VISIBLE);
                viewBottom.setVisibility(View.VISIBLE);
            }
        }

        tvTitle.setText(entity.AcceptStation);
        tvTime.setText(entity.AcceptTime);

    }

}
