/*
 * Renders the like row and action bar of a feed post: up to six faded liker avatars, a like total,
 * and delete, like and share buttons with a forwarding count. setData(Condition) fills the avatars
 * and records how many likers there are in size, which setDataCount later reads to decide whether
 * the total is shown. The four-argument setData wires the buttons for one list position and keeps
 * a local is_like that survives rebinding of that same position. Sharing hands off to
 * TimelineShare and then calls getData, which raises the forwarding count once the server answers.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.PraisePersonListActivity;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.ConditionLikeItem;
import com.vallavel.lida.ui.mvp.presenter.TwitterPresenter2;
import com.vallavel.lida.ui.widget.dialog.DeleteHintsDialog;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.utils.share.TimelineShare;
import com.tellelia.widget.shapview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PraiseListAndFabulous extends LinearLayout {
    private CircleImageView circle;
    private CircleImageView circleFive;
    private CircleImageView circleFour;
    private CircleImageView circleSix;
    private CircleImageView circleThree;
    private CircleImageView circleTwo;
    private ImageView imageComment;
    private ImageView imageDelete;
    private ImageView imageLike;
    private ImageView imageLikeClick;
    private ImageView imageShare;
    private ImageView[] imageViews;
    private LinearLayout linearComment;
    private LinearLayout linearDelete;
    private LinearLayout linearLike;
    private LinearLayout linearShare;
    private LinearLayout linearhide;
    private TextView tvLikeCount;
    private TextView tvForwarding;
    Context con;
    /**
     * Number of likers from the last setData(Condition); setDataCount needs it above 4 before it
     * shows the total.
     */
    private int size = 0;
    private String type = "1";
    /**
     * Set only when the context is a BaseActivity; getData, setDataCount and the click checks call
     * getContext() through it.
     */
    private BaseActivity view;
    int count;
    private int likeCount;
    /**
     * Position of the last bind or like click; it starts at -1 so the first bind loads is_like
     * from the data.
     */
    int position = -1;
    private String userId;
    private List<ConditionLikeItem> like_list;
    /**
     * Like state local to this widget: loaded from the Condition only when the bound position
     * changes, then flipped by each like click.
     */
    int is_like;

    public PraiseListAndFabulous(Context context) {
        this(context, null);
    }

    public PraiseListAndFabulous(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PraiseListAndFabulous(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }

        inflate(context, R.layout.widget_praise_list_fabuous_view, this);
        // linearhide and linearLike below both resolve R.id.linear_like, so they are one view.
        linearhide = findViewById(R.id.linear_like);
        imageLike = findViewById(R.id.image_like);
        circle = findViewById(R.id.circle);
        circleTwo = findViewById(R.id.circle_two);
        circleThree = findViewById(R.id.circle_three);
        circleFour = findViewById(R.id.circle_four);
        circleFive = findViewById(R.id.circle_five);
        circleSix = findViewById(R.id.circle_six);
        tvLikeCount = findViewById(R.id.tv_like_count);
        // Slot i of this array holds the i-th liker's avatar, and setBackgrund fades later slots.
        imageViews = new ImageView[]{circle, circleTwo, circleThree, circleFour, circleFive,circleSix};
        imageDelete = findViewById(R.id.image_delete);
        imageLikeClick = findViewById(R.id.image_like_click);
        imageComment = findViewById(R.id.image_comment);
        imageShare = findViewById(R.id.image_share);
        tvForwarding = findViewById(R.id.tv_forwarding);
        linearDelete = findViewById(R.id.linear_delete);
        linearLike = findViewById(R.id.linear_like);
        linearComment = findViewById(R.id.linear_comment);
        linearShare = findViewById(R.id.linear_share);
        SpUtils.init();
        // Id of the signed-in user, compared with the post's user_id to decide whether the delete
        // button appears.
        userId= SpUtils.get("user_id");

    }

    /**
     * Hides all six circles and resets them to the default avatar so a reused view does not keep
     * the previous post's likers.
     */
    private void initVisibility() {
        circle.setVisibility(View.GONE);
        circleTwo.setVisibility(View.GONE);
        circleThree.setVisibility(View.GONE);
        circleFour.setVisibility(View.GONE);
        circleFive.setVisibility(View.GONE);
        circleSix.setVisibility(View.GONE);

        circle.setImageResource(R.drawable.ic_default_avatar);
        circleTwo.setImageResource(R.drawable.ic_default_avatar);
        circleThree.setImageResource(R.drawable.ic_default_avatar);
        circleFour.setImageResource(R.drawable.ic_default_avatar);
        circleFive.setImageResource(R.drawable.ic_default_avatar);
        circleSix.setImageResource(R.drawable.ic_default_avatar);
    }


    /**
     * 得到此动态的单独转发次数
     */
    public void getData(String id,final Condition item) {
        // Asks the server to record a forward of the post; on requestId "1" the shown count goes
        // up by one, so "7" becomes "8". If the post's count is "999+" the text stays as it is,
        // and if the text does not parse it becomes "1" only when the post's count was empty or
        // "0". On "-1" nothing happens, and any other code toasts the server message.
        Map<String, String> map = new HashMap<>();
        map.put("twitter_id", id);
        RequestUtils.request(view.getContext(), "User/Twitter/zhuanfa_num", map, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object data, String message, String requestId) {
                if (requestId.equals("-1")) {


                } else if (requestId.equals("1")) {
                    tvForwarding.setVisibility(VISIBLE);

                    if ("999+".equals(item.zhuanfa_num)){
                        return false;
                    }

                    try {
                        // Counting from the label rather than from item.zhuanfa_num lets repeated
                        // shares keep adding one each.
                        int i = Integer.parseInt(tvForwarding.getText().toString().trim());
                        i = i + 1;
                        tvForwarding.setText(String.valueOf(i));

                    } catch (Exception e) {
                        if (TextUtils.isEmpty(item.zhuanfa_num) || item.zhuanfa_num.equals("0")){
                            tvForwarding.setText("1");
                        }
                        return false;
                    }


                } else {
                    ToastUtils.show(view.getContext(), message);
                }


                return false;
            }
        });
    }

    public ImageView getImageLikeClick() {
        return imageLikeClick;
    }

    public LinearLayout getLinearhide() {
        return linearhide;
    }

    /**
     * Fades avatar slot i: 0 to 4 give alpha 255, 204, 153, 102 and 51, each 51 below the last;
     * any other index, such as 5, returns and leaves the alpha as it was.
     */
    public void setBackgrund(int i, ImageView view) {
        int count = 255;
        switch (i) {
            case 0:
                count = 255;
                break;
            case 1:
                count = 204;
                break;
            case 2:
                count = 153;
                break;
            case 3:
                count = 102;
                break;
            case 4:
                count = 51;
                break;
            default:
                return;
        }
        view.setImageAlpha(count);
    }

    public void setData(Condition condition) {
        // Reset first; with a null or empty like list the method stops after this with every
        // circle hidden.
        initVisibility();

        if (condition.like_list != null && condition.like_list.size() > 0) {
            linearLike.setVisibility(VISIBLE);
            // Tapping the like row opens the full list of likers for this post.
            linearLike.setOnClickListener(view -> {
               ActivityNavigator.startActivityWithBundle(getContext(), PraisePersonListActivity.class, new BundleBuilder()
                       .put("twitter_id", condition.twitter_id).getBundle());
           });
            size = condition.like_list.size();
            // Under six likers each gets a circle; with six or more only the first five are shown,
            // so eight likers fill slots 0 to 4 and slot 5 stays hidden.
            if (size < 6) {
                for (int i = 0; i < size; i++) {
                    if (size < 6) {
                        imageViews[i].setVisibility(View.VISIBLE);
                        // Only a non-null URL containing jpg, png or http is handed to
                        // ImageLoader; anything else gets the default avatar.
                        if (condition.like_list.get(i).user_avatar != null && (condition.like_list.get(i).user_avatar.contains("jpg") || condition.like_list.get(i).user_avatar.contains("png")
                                || condition.like_list.get(i).user_avatar.contains("http") || condition.like_list.get(i).user_avatar.contains("https"))) {
                            ImageLoader.load(
                                    getContext(),
                                    condition.like_list.get(i).user_avatar,
                                    imageViews[i],
                                    null,
                                    true);
                        } else {
                            imageViews[i].setImageResource(R.drawable.ic_default_avatar);
                        }
                    }
                    // Three likers, for example, get alphas 255, 204 and 153.
                    setBackgrund(i, imageViews[i]);
                }
            } else {
                for (int i = 0; i < 5; i++) {
                    imageViews[i].setVisibility(View.VISIBLE);
                    if (condition.like_list.get(i).user_avatar != null && (condition.like_list.get(i).user_avatar.contains("jpg") || condition.like_list.get(i).user_avatar.contains("png")
                            || condition.like_list.get(i).user_avatar.contains("http") || condition.like_list.get(i).user_avatar.contains("https"))) {
                        ImageLoader.load(
                                getContext(),
                                condition.like_list.get(i).user_avatar,
                                imageViews[i],
                                null,
                                true);
                    } else {
                        imageViews[i].setImageResource(R.drawable.ic_default_avatar);
                    }
                    setBackgrund(i, imageViews[i]);
                }

            }

        }
    }

    public void setData(Condition condition, int position, TwitterPresenter2 presenter, String url) {

        // A new position means the view now shows another post, so take that post's like state and
        // clear the overlay image so the background drawable set below shows through. Rebinding
        // the same position keeps the state the user toggled.
        if (this.position != position) {
            is_like = condition.is_like;
            imageLikeClick.setImageDrawable(null);
        }
        // Only the post's own author sees the delete button.
        if(userId.equals(condition.user_id)){
            linearDelete.setVisibility(VISIBLE);
            linearDelete.setOnClickListener(view->{
                // a freshly posted video whose file is not yet a remote URL is still uploading
                if(condition.time.equals(this.view.getContext().getString(R.string.just))&&condition.affix_type.equals("2")&&(!condition.affix.startsWith("http://")&&!condition.affix.startsWith("https://"))){
                    ToastUtils.show(getContext(),this.view.getContext().getString(R.string.please_delete_it_later));
                    return;
                }
                // The dialog receives the post id and the list position.
                DeleteHintsDialog deleteHintsDialog = new DeleteHintsDialog(getContext(), "dynamic1", condition.twitter_id,position,"1");
                deleteHintsDialog.show();
            });
        } else{
            linearDelete.setVisibility(GONE);
        }

        // The background reflects the server's is_like; like clicks draw their own image over it.
        imageLikeClick.setBackgroundResource(condition.is_like == 1 ? R.drawable.icon_new_condition_praise : R.drawable.icon_new_condition_praise_normal);
        linearLike.setOnClickListener(view -> {
            if(condition.time.equals(this.view.getContext().getString(R.string.just))&&condition.affix_type.equals("2")&&(!condition.affix.startsWith("http://")&&!condition.affix.startsWith("https://"))){
                ToastUtils.show(getContext(),this.view.getContext().getString(R.string.please_give_a_like_it_later));
                return;
            }
            // Recording the position before toggling keeps the next rebind of this row from
            // overwriting is_like.
            this.position = position;
            // Liked: shrink the icon from 1.5× to nothing over 300 ms, show the plain icon and
            // mark it unliked; without fillAfter the icon returns to full size when the animation
            // ends.
            if (is_like == 1) {
                // Shrinks from 1.5× to 0 about the icon's centre: 0.5 of the view itself is its
                // middle.
                ScaleAnimation anim = new ScaleAnimation(1.5f,0f,1.5f,0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                //设置动画执行的时间
                anim.setDuration(300);
                imageLikeClick.setAnimation(anim);

                imageLikeClick.setImageResource(R.drawable.icon_new_condition_praise_normal);
                type = "1";
                handler.sendEmptyMessageDelayed(0x110, 500);
                is_like = 0;
                anim.startNow();
            } else {
                is_like = 1;
                // Not liked: grow the filled icon from nothing to 1.5× about its centre over 300
                // ms, after which it drops back to normal size.
                ScaleAnimation anim = new ScaleAnimation(0f,1.5f,0f,1.5f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                //设置动画执行的时间
                anim.setDuration(300);
                imageLikeClick.setAnimation(anim);
                imageLikeClick.setImageResource(R.drawable.icon_new_condition_praise);
                type = "2";
                handler.sendEmptyMessageDelayed(0x110, 500);
                anim.startNow();
            }


        });
        linearShare.setOnClickListener(view -> {
            if(condition.time.equals(this.view.getContext().getString(R.string.just))&&condition.affix_type.equals("2")&&(!condition.affix.startsWith("http://")&&!condition.affix.startsWith("https://"))){
                ToastUtils.show(getContext(),this.view.getContext().getString(R.string.please_share_it_later));
                return;
            }
            // After the link and images go to TimelineShare, getData records the forward and
            // raises the count.
            if(getContext()!=null){
                TimelineShare.shareToTimeline(getContext(),url,condition.images,null,-1);
                getData(condition.twitter_id,condition);
            }
        });
        // An empty count leaves the label as the previous bind set it; "0" hides it but stores
        // "0", so a later share through getData shows "1".
        if (!TextUtils.isEmpty(condition.zhuanfa_num)){
         if ("0".equals(condition.zhuanfa_num)){
             tvForwarding.setVisibility(GONE);
             tvForwarding.setText("0");
         }else {
             tvForwarding.setVisibility(VISIBLE);
             tvForwarding.setText(condition.zhuanfa_num);
         }
        }


        this.position = position;


    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x110:

            }
        }
    };

    /**
     * Empty text or "0" leaves the label's visibility unchanged, and any other text must be
     * numeric or Integer.parseInt throws. The total shows only when both it and size exceed 4:
     * "12" with six likers shows it, while "12" with three likers hides it but keeps its space, as
     * INVISIBLE does.
     */
    public void setDataCount(String zanCount) {
        if (!TextUtils.isEmpty(zanCount) && !"0".equals(zanCount)) {
            likeCount = Integer.parseInt(zanCount);
            if (likeCount > 4 && size > 4) {
                tvLikeCount.setVisibility(View.VISIBLE);
                tvLikeCount.setText(view.getContext().getString(R.string.wait_one) + zanCount + view.getContext().getString(R.string.point_people_praise));
            } else {
                tvLikeCount.setVisibility(View.INVISIBLE);
            }
        }
    }
}
