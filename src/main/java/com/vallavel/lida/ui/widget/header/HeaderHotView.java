/*
 * Shows a looping, auto-advancing carousel of "hot" items in a ViewPager. setData hands the list
 * to MyViewpagerAdapter, which pads it with a copy of the last item at the front and the first
 * item at the end. It stores the padded size in the shared public count field, and its page
 * listener silently jumps from either padded end back to the matching real page. When the list has
 * more than two items, a java.util.Timer task fires every 5 s and posts a message to
 * bannerHandler, which advances the pager modulo count. Detaching cancels the timer and drops
 * queued messages; reattaching restarts it only if a task was made before.
 */
package com.vallavel.lida.ui.widget.header;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ArticleAndCommentDetialActivity;
import com.vallavel.lida.ui.mvp.model.HotActivity;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.RectImageView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HeaderHotView extends LinearLayout {
    private ViewPager adViewpager;
    /**
     * Set only when the inflating context is a BaseActivity; instantiateItem reads its context for
     * image loading.
     */
    private BaseActivity view;
    /**
     * Padded page count (list size + 2, or 0 for an empty list), written by the adapter and read
     * by both getCount and bannerHandler.
     */
    public int count;
    private Timer timer = new Timer();
    private BannerTimerTask mBannerTimerTask;
    private int mBannerPosition;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    public HeaderHotView(Context context) {
        this(context, null);
    }

    public HeaderHotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderHotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_header_hot, this);
        adViewpager = findViewById(R.id.view_pager);
        adViewpager.setCurrentItem(0);

    }
    /**
     * Built with no explicit Looper, so messages run on the thread that constructs this view,
     * which is where the pager is touched.
     */
    Handler bannerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Nothing to page through yet (no adapter or an empty list); this also avoids a modulo
            // by zero below.
            if (count == 0) {
                return true;
            }
            mBannerPosition = adViewpager.getCurrentItem();
            // With [C,A,B,C,A] (count 5), current page 3 becomes (3+1)%5 = 4, the padded copy of
            // A, which the page listener then maps back to page 1.
            mBannerPosition = (mBannerPosition + 1) % count;
            adViewpager.setCurrentItem(mBannerPosition);
            return true;
        }
    });

    /**
     * A TimerTask cannot be scheduled again once it has been scheduled or cancelled, so each start
     * cancels the old task and makes a new one. The Timer is recreated because
     * onDetachedFromWindow cancels and nulls it, and a cancelled Timer refuses new tasks.
     */
    private void startBannerTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (mBannerTimerTask != null) {
            mBannerTimerTask.cancel();
        }
        mBannerTimerTask = new BannerTimerTask(bannerHandler);
        if (timer != null && mBannerTimerTask != null) {
            timer.schedule(mBannerTimerTask, 5000, 5000);
        }
    }

    public BannerTimerTask getmBannerTimerTask() {
        return mBannerTimerTask;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A task exists only if the carousel was started earlier, so a view attached before
        // setData does not start ticking.
        if (mBannerTimerTask != null) {
            startBannerTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            // Cancelling discards every scheduled task; the field is cleared so startBannerTimer
            // builds a fresh Timer on the next attach.
            timer.cancel();
            timer = null;
        }
        // Drops advance messages already queued, so none moves the pager after detach.
        bannerHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public void setData(List<HotActivity.hotData> list) {
        // Auto-advance starts only for three or more items. The adapter built below adds two
        // entries to this same list object, so the caller's list grows.
        if (list != null && list.size() > 2) {
            startBannerTimer();
        }
        // Keeps up to list.size() pages retained on each side of the current one.
        adViewpager.setOffscreenPageLimit(list.size());
        // 10 dp gap between pages, converted to pixels for this screen.
        adViewpager.setPageMargin(ScreenUtils2.dip2px(getContext(), 10.0F));
        adViewpager.setAdapter(new MyViewpagerAdapter(list, getContext()));
    }

    public void setmBannerTimerTask(BannerTimerTask mBannerTimerTask) { this.mBannerTimerTask = mBannerTimerTask;
    }
    /**
     * Runs on the Timer's background thread and only posts an empty message, leaving all pager
     * changes to bannerHandler.
     */
    public class BannerTimerTask extends TimerTask {
        Handler handler;

        public BannerTimerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    }


    public class MyViewpagerAdapter extends PagerAdapter {
        private Context context;
        private List<HotActivity.hotData> list;
        private LayoutInflater inflater;
        public MyViewpagerAdapter(List<HotActivity.hotData> list, Context context) {
            this.context = context;
            this.list = list;
            inflater = LayoutInflater.from(context);
            initListener();
        }
        /**
         * Pads the list in place and installs the wrap-around listener. For [A,B,C] the list
         * becomes [C,A,B,C,A] and count becomes 5.
         */
        private  void initListener() {

            int size = list.size();
            if (size > 0 ) {
                count = size + 2;
                HotActivity.hotData firstItem = list.get(0);
                HotActivity.hotData lastItem = list.get(list.size() - 1);
                list.add(list.size(), firstItem);
                list.add(0, lastItem);
                // Removes the listener from an earlier adapter so repeated setData calls do not
                // stack wrap-around handlers on the one pager.
                if (mPageChangeListener != null) {
                    adViewpager.removeOnPageChangeListener(mPageChangeListener);
                }
                mPageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }
                    @Override
                    public void onPageSelected(int position) {
                        int count = getCount();
                        // Landing on page 0 (the copy of the last item) jumps at once without
                        // animation to count - 2, the real last item (page 3 for count 5).
                        if (position == 0) {
                            adViewpager.setCurrentItem(count - 2, false);
                        }else if (position == count - 1) {
                            // Landing on the final copy of the first item jumps to page 1, the
                            // real first item, after 600 ms through a Handler on the current
                            // thread's looper.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    adViewpager.setCurrentItem(1, false);
                                }
                            }, 600);

                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                };
                adViewpager.addOnPageChangeListener(mPageChangeListener);
            }else {
                // Empty list: no padding or listener, and count 0 keeps bannerHandler idle.
                count = size;
            }
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
        @Override
        public int getCount() {
            return count;
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Each page is inflated fresh and added to the container; destroyItem removes the same
            // view object, which isViewFromObject matches by identity.
            View v = inflater.inflate(R.layout.widget_hot_header_item, container, false);
            container.addView(v);
            RectImageView img = v.findViewById(R.id.img);
            TextView title = v.findViewById(R.id.tv_title);
            ImageLoader.loadRoundImage(view.getContext(), list.get(position).image, img,7);
            title.setText(list.get(position).title);
            // The click reads the item at this padded position, so the copies at both ends open
            // the same article as the real pages they mirror.
            img.setOnClickListener(v1 -> {
                ActivityNavigator.startActivity(getContext(), ArticleAndCommentDetialActivity.class,
                        new BundleBuilder()
                                .put("article_id", list.get(position).article_id)
                                .put("style", "3")
                                .put("content", list.get(position).content)
                                .put("affix", list.get(position).affix)
                                .put("affix_type", list.get(position).affix_type)
                                .put("image", list.get(position).image)
                                .put("title", list.get(position).title)
                                .put("read", list.get(position).reader)
                                .put("time", list.get(position).addtime)
                                .put("play_time", list.get(position).pay_time)
                                .put("collect_status", list.get(position).is_collect)
                                .put("like_status", list.get(position).is_like)
                                .put("likes", list.get(position).likes)
                                .put("comments", list.get(position).comment)
                                .getBundle());
            });

            return v;
        }

    }
}
