package com.tellelia.widget.roundprogressbar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.res.R;
import com.tellelia.widget.roundprogressbar.common.RxBaseRoundProgressBar;

/**
 * RxRoundProgressBar - 圆角水平进度条组件
 * <p>
 * 基于RxBaseRoundProgressBar的具体实现，进度条本身为圆角矩形，
 * 通过调整宽度来显示进度。
 *
 * @see RxBaseRoundProgressBar 基础圆角进度条组件
 */
public class RxRoundProgressBar extends RxBaseRoundProgressBar {
    /**
     * 构造函数
     *
     * @param context 应用程序或活动的上下文
     * @param attrs 视图属性集
     */
    public RxRoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造函数
     *
     * @param context 应用程序或活动的上下文
     * @param attrs 视图属性集
     * @param defStyleAttr 默认样式属性
     */
    public RxRoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 返回此组件的布局ID
     *
     * @return 布局资源ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_round_corner_progress_bar;
    }

    /**
     * 初始化此组件的属性
     * <p>
     * 注意：当前为空实现
     *
     * @param context 应用程序或活动的上下文
     * @param attrs 视图属性集
     */
    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
    }

    /**
     * 初始化进度条的视图组件
     * <p>
     * 注意：当前为空实现
     */
    @Override
    protected void initViews() {
    }

    /**
     * 初始化组件的数据和状态
     * <p>
     * 注意：当前为空实现
     */
    @Override
    protected void initData() {
    }

    /**
     * 应用圆角进度条的背景和宽度
     * <p>
     * 宽度计算原理：
     * final_width = (container_width - 2 * border_width) * (progress / maxProgress)
     *
     * @param progressBar         进度条视图
     * @param progress            当前进度
     * @param maxProgress         最大进度
     * @param containerWidth      容器宽度
     * @param borderRadius        圆角半径
     * @param borderWidth         边框宽度
     * @param solidColor          实心颜色
     * @param isFirstProgressBar  是否为第一个进度条（未使用）
     */
    @Override
    protected void applyProgressStyle(LinearLayout progressBar,
                                      float progress,
                                      float maxProgress,
                                      float containerWidth,
                                      int borderRadius,
                                      int borderWidth,
                                      int solidColor,
                                      boolean isFirstProgressBar) {
        // 创建圆角矩形背景drawable
        GradientDrawable progressBarBg = createGradientDrawable(solidColor);
        // The fill's corners are pulled in by half the border width. A radius of 10 with a border
        // of 4 gives 8, and a border of 3 gives 9 because of integer division.
        int progressBarRadius = borderRadius - borderWidth / 2;
        // Eight values are needed: an x and a y radius for each of the four corners, in top-left,
        // top-right, bottom-right, bottom-left order.
        progressBarBg.setCornerRadii(new float[]{progressBarRadius, progressBarRadius, progressBarRadius, progressBarRadius, progressBarRadius, progressBarRadius, progressBarRadius, progressBarRadius});
        // setBackground exists only from API 16, so older versions use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            progressBar.setBackground(progressBarBg);
        } else {
            progressBar.setBackgroundDrawable(progressBarBg);
        }
        // 计算进度条宽度
        // 公式：final = (容器宽度 - 2 * 边框宽度) * (进度 / 最大进度)
        float progressPercentage = progress / maxProgress;
        int finalWidth = (int) ((containerWidth - 2 * borderWidth) * progressPercentage);

        // 应用宽度调整
        ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
        // This requires the bar to already have layout params, meaning it has been added to a
        // parent.
        layoutParams.width = finalWidth;
        // Setting the params again is what triggers a new layout with the changed width.
        progressBar.setLayoutParams(layoutParams);



    }
}
