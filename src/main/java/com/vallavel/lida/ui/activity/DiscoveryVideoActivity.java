/*
 * Shows a full-screen, vertically paged feed of short videos, with a sliding comment panel and an
 * input bar for comments and replies. The presenter sends pages of videos into VideoPagerAdapter
 * through showRecommended or showRecommendedMore, and pages of comments into the list adapter
 * through showComments and showMoreComments. The page counters, the hasMoreVideos and loadingMore
 * flags, the reply fields and the current item's share data are shared between these callbacks and
 * the UI listeners. Selecting a page starts a player, a release callback frees players, and
 * reaching the last item asks for the next page.
 */
package com.vallavel.lida.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.FindPatListAdapter;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.jzvd.JZVideoPlayerStandard;
import com.vallavel.lida.ui.mvp.presenter.FindPresenter;
import com.vallavel.lida.ui.mvp.view.FindCommentView;
import com.vallavel.lida.ui.mvp.model.FindComment;
import com.vallavel.lida.ui.mvp.model.FindRecommended;
import com.vallavel.lida.ui.widget.dialog.FindShareDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.CircleImageView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements FindCommentView so the presenter can push video pages, comments and errors back;
 * presenter is cast to FindPresenter for every request, which matches what newPresenter creates.
 */
public class DiscoveryVideoActivity extends BaseActivity implements FindCommentView {
    @BindView(R.id.swiperefresh_layout)
    SwipeRefreshLayout swiperefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    /**
     * Next video page to request; a refresh resets it to 1 and every page delivered through
     * showRecommended adds one.
     */
    private int refreshPage = 1;//刷新页码
    /**
     * Gate for paging: cleared when a next-page request goes out so only one is sent per page, set
     * again by showRecommended, and left false by showRecommendedMore or showFindError so no
     * further pages are requested.
     */
    private boolean hasMoreVideos = true; //如果有更多视频
    private ViewPagerLayoutManager layoutManager;
    private VideoPagerAdapter videoAdapter;//视频适配器
    @BindView(R.id.activity_discovery_video)
    FrameLayout relative;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.lay_send)
    FrameLayout laySend;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.img_share)
    ImageView ivShare;
    @BindView(R.id.hihed)
    LinearLayout hihed;
    @BindView(R.id.tv_content_to)
    TextView tvContentTo;
    @BindView(R.id.tv_sendTo)
    TextView tvSendTo;
    @BindView(R.id.fl_bottom_hide)
    FrameLayout flBottomHide;
    @BindView(R.id.list_comment)
    ListView myListyview;
    @BindView(R.id.tv_count)
    TextView tvCount;
    private InputMethodManager inputMethodManager;
    /**
     * Target of a reply, filled from a tapped comment row; sent only while replyMode is non-empty.
     */
    String replyUserId = "";
    String replyName = "";
    /**
     * Stops the scroll listener from sending a second comment-page request before showMoreComments
     * clears it.
     */
    boolean loadingMore = false;//是否在加载数据
    /**
     * Comment page last requested for currentId; loadDynamic resets it to 1.
     */
    int commentPage = 1;//评论页码
    /**
     * Rows behind the comment list; a tapped row position is used directly as an index here, and
     * showComments replaces the reference with the presenter's list.
     */
    List<FindComment> comments = new ArrayList<>();//评论的集合

    /**
     * Non-empty means the next sent comment is a reply to replyUserId and replyName; tapping a
     * comment row sets it to "1".
     */
    private String replyMode;
    /**
     * dynam_id of the item whose comment panel is open; sendComment and loadComments both use it.
     */
    private String currentId;
    /**
     * Id from the launch extras, made non-null in initThings; passed to the first load and to
     * pull-to-refresh.
     */
    String id = "";
    /**
     * Data of the current item, read by the share button; set by bindVideo and again by
     * onPageSelected.
     */
    private String affix;
    String videoTitle;
    String subTitle;
    String image;
    String dynamId;
    String userName;

    /**
     * Starts playback in the player of the first attached child, whichever page that is; if no
     * child is attached yet, the exception is swallowed and nothing plays.
     */
    private void pauseFirstVideo(int position) {
        try {
            JZVideoPlayerStandard jzVideoPlayerStandard = (JZVideoPlayerStandard) mRecyclerView.getChildAt(0).findViewById(R.id.videoplayer);
            jzVideoPlayerStandard.startVideo();
        } catch (Exception e) {
        }
    }

    /**
     * Builds the vertical pager: ViewPagerLayoutManager shows one item per screen and reports page
     * changes through the listener set in initListeners.
     */
    private void initRecyclerView() {
        swiperefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swiperefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
        layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        videoAdapter = new VideoPagerAdapter();
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(videoAdapter);

        swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh waits one second, then requests page 1 with type "1";
                // showRecommended treats type "1" as a refresh, stopping the spinner and clearing
                // old items before adding the new ones.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshPage = 1;
                        ((FindPresenter) presenter).loadDynamic(refreshPage + "", "1", id);
                    }
                }, 1000);
            }
        });

    }

    /**
     * Looks up the child at index, then releases every player through the static releaseAllVideos;
     * if no child is attached at index, the lookup throws, the exception is swallowed and nothing
     * is released.
     */
    private void releaseVideoAt(int index) {
        try {
            View itemView = mRecyclerView.getChildAt(index);
            JZVideoPlayerStandard jzvdPlayer = (JZVideoPlayerStandard) itemView.findViewById(R.id.videoplayer);
            JZVideoPlayerStandard.releaseAllVideos();
        } catch (Exception e) {
        }
    }

    /**
     * Holds the video items plus one footer row at the end; items stays null until the first
     * addItems call, and while it is null there are no rows at all, not even the footer.
     */
    class VideoPagerAdapter extends RecyclerView.Adapter {


        ArrayList<FindRecommended> items;

        /**
         * Empties the list but keeps the instance, so the next addItems appends instead of
         * cloning; with items null only the notify runs.
         */
        public void clearItems() {
            if (items != null) items.clear();
            notifyDataSetChanged();
        }


        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return createItemView(parent, viewType);
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is the footer: with 4 items getItemCount is 5, so position 4 gets
            // type 1 and positions 0 to 3 get type 0.
            if (position + 1 == getItemCount()) {
                //最后一项，加载更多。
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            bindItem((BaseViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size() + 1;
        }

        /**
         * Returns null for any type other than 0 or 1; getItemViewType only yields those two.
         */
        public BaseViewHolder createItemView(ViewGroup parent, int viewType) {
            BaseViewHolder holder = null;
            if (viewType == 1) {
                //最后一项，加载更多。
                View view = LayoutInflater.from(getContext()).inflate(R.layout.refresh_footview_layout, parent, false);
                holder = new FooterViewHolder(view);
            } else if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager, parent, false);
                holder = new VideoViewHolder(view);
            }
            return holder;
        }

        public void bindItem(BaseViewHolder bholder, int position) {
            if (bholder instanceof VideoViewHolder) {
                VideoViewHolder holder = (VideoViewHolder) bholder;
                // Every video row has a matching item, because the footer takes the only position
                // past the end of the list.
                ImageLoader.loadImage(getContext(), items.get(position).image, holder.videoPlayer.getThumbImageView());
                holder.videoPlayer.setUp(items.get(position).affix, 0, "");
                bindVideo(items.get(position), holder);
            } else {
                if (items != null && items.size() > 0) {
                    // The footer treats a count that is a multiple of 10 as a full page: 20 items
                    // show the progress bar and loading text, 23 show all completed, and an empty
                    // list shows the no-content text.
                    if (items.size() % 10 == 0) {
                        ((FooterViewHolder) bholder).progressBar.setVisibility(View.VISIBLE);
                        ((FooterViewHolder) bholder).footText.setText(R.string.load);
                    } else {
                        ((FooterViewHolder) bholder).progressBar.setVisibility(View.GONE);
                        ((FooterViewHolder) bholder).footText.setText(R.string.all_completed);
                    }
                } else {
                    ((FooterViewHolder) bholder).progressBar.setVisibility(View.GONE);
                    ((FooterViewHolder) bholder).footText.setText(R.string.no_content_information);
                }
            }
        }

        /**
         * Copies the item's data into the activity fields read by the share button; RecyclerView
         * may bind a row before it is on screen, so onPageSelected sets the same fields again for
         * the page actually selected.
         */
        public void bindVideo(final FindRecommended item, final VideoViewHolder holder) {
            affix = item.affix;
            videoTitle = item.title;
            subTitle = item.sub_title;
            image = item.image;
            dynamId = item.dynam_id;
            userName = item.user_name;
            ImageLoader.loadCircleImage(getContext(), item.user_avatar, holder.avatarView);

            holder.nameView.setText(item.user_name);
            holder.titleView.setText(item.sub_title);
            holder.commentNumView.setText(item.comment);
            holder.likeNumView.setText(item.likes);
            // Back releases every player before finishing, so no video keeps playing once the
            // activity closes.
            holder.backView.setOnClickListener(v -> {
                if (holder.videoPlayer != null) {
                    holder.videoPlayer.releaseAllVideos();
                }
                finish();
            });
            // The rect view and the comment layout both open the comment panel for this item
            // through the activity's loadDynamic.
            holder.rectView.setOnClickListener(v -> loadDynamic(item.dynam_id));
            holder.commentLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    loadDynamic(item.dynam_id);
                }
            });
            holder.likeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only items not yet liked send a request; is_like becomes 1 after a
                    // successful response, so later taps show the already-liked toast without
                    // another request.
                    if (item.is_like == 0) {
                        likeDynamic(item, item.dynam_id, "3", holder.likeNumView);
                    } else {
                        ToastUtils.show(getContext(), "您已经点过赞了");
                    }

                }
            });
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DiscoveryVideoActivity.this != null) {
                        // Opens the poster's page, passing their user_id under the key user_id.
                        ActivityNavigator.startActivityWithBundle(DiscoveryVideoActivity.this, TaFindPatActivity.class,
                                new BundleBuilder().put("user_id", item.user_id).getBundle());
                    }
                }
            });
        }

        /**
         * Sends a like as a GET to User/Find/likes with data_id and type, then updates the item
         * and the visible count on success; network errors are ignored and nothing changes.
         */
        public void likeDynamic(final FindRecommended item, String dynam_id, String type, TextView likes) {
            final String url = AppConfig.baseUrl + "User/Find/likes";
            OkHttpUtils
                    .get()
                    .url(url)
                    .addParams("data_id", dynam_id)
                    .addParams("type", type)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // Returns early when getContext() is null, before any toast or
                                // view update.
                                if (getContext() == null) return;
                                JSONObject job = new JSONObject(response);
                                String status = job.getString("status");
                                String info = job.getString("info");
                                // The server's info text is shown for both success and failure.
                                ToastUtils.show(getContext(), info);
                                // Only status "1" counts as liked. An empty count becomes "1" and
                                // "9" becomes "10"; a count that does not parse as an integer is
                                // left as it is, though is_like has already been set.
                                if (status.equals("1")) {
                                    Log.e("-99999-", "------ ");
                                    item.is_like = 1;
                                    if (TextUtils.isEmpty(item.likes)) {
                                        Log.e("-99999-", "111111 ");
                                        likes.setText("1");
                                        item.likes = "1";
                                    } else {
                                        Log.e("-99999-", "22222 ");
                                        try {
                                            int likeNum = Integer.parseInt(item.likes);
                                            likeNum++;
                                            likes.setText(String.valueOf(likeNum));
                                            item.likes = String.valueOf(likeNum);
                                        } catch (Exception e) {
                                            Log.e("-99999-", "33333 ");
                                        }

                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

        /**
         * The first call stores a shallow clone of the caller's list, so later changes to that
         * list do not reach the adapter; later calls append.
         */
        public void addItems(ArrayList<FindRecommended> items) {
            if (this.items == null) {
                this.items = (ArrayList<FindRecommended>) items.clone();
            } else {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        /**
         * Common holder type so createItemView can return either row kind.
         */
        public class BaseViewHolder extends RecyclerView.ViewHolder {

            public BaseViewHolder(View itemView) {
                super(itemView);
            }
        }
        //底部
        class FooterViewHolder extends BaseViewHolder {
            /**
             * Footer widgets, set in bindItem according to how many items are loaded.
             */
            ProgressBar progressBar;
            TextView footText;

            public FooterViewHolder(View itemView) {
                super(itemView);
                progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
                footText = (TextView) itemView.findViewById(R.id.textView2);
            }
        }

        /**
         * Views of one video page; click listeners are set on each bind in bindVideo, so a
         * recycled holder always acts on the item it currently shows.
         */
        class VideoViewHolder extends BaseViewHolder {
            private JZVideoPlayerStandard videoPlayer;
            private CircleImageView avatarView;
            private TextView nameView;
            private TextView titleView;
            ImageView backView;         //返回
            TextView rectView;          //矩形
            LinearLayout commentLayout; //评论
            TextView commentNumView;    //评论数
            LinearLayout likeLayout;    //点赞
            ImageView likeImage;        //点赞图片
            TextView likeNumView;       //点赞数


            public VideoViewHolder(View itemView) {
                super(itemView);
                videoPlayer = (JZVideoPlayerStandard) itemView.findViewById(R.id.videoplayer);
                avatarView = (CircleImageView) itemView.findViewById(R.id.img_avator);
                nameView = (TextView) itemView.findViewById(R.id.tv_name);
                titleView = (TextView) itemView.findViewById(R.id.tv_title);
                backView = (ImageView) itemView.findViewById(R.id.img_back);
                rectView = (TextView) itemView.findViewById(R.id.rect);
                commentLayout = (LinearLayout) itemView.findViewById(R.id.lay_comment);
                commentNumView = (TextView) itemView.findViewById(R.id.tv_comment_num);
                likeLayout = (LinearLayout) itemView.findViewById(R.id.lay_like);
                likeImage = (ImageView) itemView.findViewById(R.id.img_like);
                likeNumView = (TextView) itemView.findViewById(R.id.tv_like_num);
            }
        }
    }

    /**
     * createPresenter returns this, so presenter can be cast to FindPresenter everywhere in the
     * activity.
     */
    public FindPresenter newPresenter() {
        return new FindPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Opens the comment panel for one item: makes it currentId, resets the page, the loading flag
     * and any reply target, empties old rows, then asks for page 1 of type "3" comments. The
     * parameter hides the id field, so the launch id is unchanged.
     */
    public void loadDynamic(String id) {
        this.currentId = id;
        commentAdapter.setDynamId(id);
        commentPage = 1;
        loadingMore = false;
        replyMode = null;
        replyUserId = "";
        replyName = "";
        // Old rows are cleared in both comments and the adapter, so the two start the new item
        // empty together.
        if (comments.size() > 0) {
            comments.clear();
            commentAdapter.clearData();
        }
        flBottomHide.setVisibility(View.VISIBLE);
        ((FindPresenter) presenter).loadCommentsByType(id, "3", "1");
    }

    /**
     * Called after a comment is sent: the adapter gets the new comment, comments gets it at the
     * front, and the header count grows by one, e.g. 5 comments become (6).
     */
    @Override
    public void showCommentUpdate(String content, FindComment update) {
        if (commentAdapter != null) {
            commentAdapter.addComment(update);
        }
        // Rebuilt through a temporary list to put the new comment at index 0.
        List<FindComment> temp = new ArrayList<>();
        if (comments.size() > 0) {
            temp.add(update);
            temp.addAll(comments);
            comments.clear();
            comments.addAll(temp);
        } else
            comments.add(update);
        tvCount.setText(getString(R.string.see_all_comments_) + getString(R.string.left_parenthesis) + comments.size() + getString(R.string.right_parenthesis));
    }

    @Override
    public void showRecommended(ArrayList<FindRecommended> results, String type) {
        // Type "1" marks a refresh result: the spinner stops and old items are cleared before the
        // new page is added; type "2" only appends.
        if (type.equals("1")) {
            swiperefreshLayout.setRefreshing(false);
            videoAdapter.clearItems();
        }
        if (type.equals("2")) {

        }
        // A delivered page moves on to the next page number and allows another request once the
        // end is reached.
        refreshPage++;
        hasMoreVideos = true;
        videoAdapter.addItems(results);
    }

    @Override
    public void showComments(List<FindComment> results) {
        // Keeps the presenter's list as comments, so later appends go into that same list; an
        // empty or null result shows the adapter's own count instead.
        comments = results;
        if (comments != null && comments.size() > 0) {
            commentAdapter.addComments((ArrayList<FindComment>) comments);
            tvCount.setText(getString(R.string.see_all_comments_) + getString(R.string.left_parenthesis) + comments.size() + getString(R.string.right_parenthesis));
        } else {
            tvCount.setText(getString(R.string.see_all_comments_) + getString(R.string.left_parenthesis) + commentAdapter.getCount() + getString(R.string.right_parenthesis));
        }
    }

    /**
     * Stops the refresh spinner for a failed refresh and turns paging off, so reaching the last
     * item sends no request until a new page arrives.
     */
    @Override
    public void showFindError(String type) {
        if (type.equals("1")) {
            swiperefreshLayout.setRefreshing(false);
        }
        if (type.equals("2")) {

        }
        hasMoreVideos = false;
    }

    /**
     * Same as showRecommended but for the final page: refreshPage stays as it is and hasMoreVideos
     * becomes false, so no next page is requested.
     */
    @Override
    public void showRecommendedMore(ArrayList<FindRecommended> data, String type) {
        if (type.equals("1")) {
            swiperefreshLayout.setRefreshing(false);
            videoAdapter.clearItems();
        }
        if (type.equals("2")) {

        }
        hasMoreVideos = false;
        videoAdapter.addItems(data);
    }

    /**
     * Appends a further page of comments; clearing loadingMore lets the scroll listener request
     * the page after it.
     */
    @Override
    public void showMoreComments(List<FindComment> results) {
        if (comments == null) {
            comments = results;
        } else {
            comments.addAll(results);
        }
        loadingMore = false;
        commentAdapter.addComments((ArrayList<FindComment>) results);
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Adapter of the comment list, created in initThings; loadDynamic, the show callbacks and the
     * scroll listener all read it.
     */
    FindPatListAdapter commentAdapter;

    @Override
    protected void initThings(@Nullable Bundle savedInstanceState) {
        // Records a custom analytics event each time the activity is set up.
        MobclickAgent.onEvent(getContext(), "Need_discover4");
        Bundle bundle = this.getIntent().getExtras();
        // A missing bundle or key ends with id empty rather than null before it goes into
        // requests.
        if (bundle != null) id = bundle.getString("id");
        if (TextUtils.isEmpty(id)) id = "";
        initRecyclerView();
        // The first request uses type "2", so showRecommended appends to the empty adapter instead
        // of treating the result as a refresh.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        ((FindPresenter) presenter).loadDynamic(refreshPage + "", "2", id);
        commentAdapter = new FindPatListAdapter(this);
        myListyview.setAdapter(commentAdapter);
    }

    /**
     * Wires the comment panel, the input box, keyboard detection, comment paging and the pager; it
     * dereferences layoutManager, so initRecyclerView must have run first.
     */
    @Override
    public void initListeners() {
        // Closing hides the keyboard, the input bar and the comment panel together.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
                laySend.setVisibility(View.GONE);
                flBottomHide.setVisibility(View.GONE);
            }
        });
        tvContentTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the input bar with the default hint and forces focus, so toggleSoftInput
                // shows the keyboard for this box.
                laySend.setVisibility(View.VISIBLE);
                editContent.setHint(getString(R.string.what_do_you_say));
                editContent.setFocusable(true);
                editContent.setFocusableInTouchMode(true);
                editContent.requestFocus();
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        tvSendTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only shows the empty-content toast; comments are sent through tvSend.
                ToastUtils.show(DiscoveryVideoActivity.this, getString(R.string.cotent_empty_not_permitted));
            }
        });
        hihed.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
                laySend.setVisibility(View.GONE);
                flBottomHide.setVisibility(View.GONE);
            }
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box shows the reply target or the default hint and greys the send text;
                // any text switches it to the accent colour.
                if (TextUtils.isEmpty(editContent.getText().toString())) {
                    editContent.setHint(TextUtils.isEmpty(replyName) ? getString(R.string.what_do_you_say) : "回复:" + replyName + ":");
                    tvSend.setTextColor(Color.parseColor("#BCBCBC"));
                } else {
                    tvSend.setTextColor(Color.parseColor("#FF6977"));
                }
            }
        });
        // Consumes the IME send or enter action and only prompts for content, so the keyboard
        // action never sends a comment.
        editContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEND) {
                ToastUtils.show(getContext(), getString(R.string.enter_comment_content));
            }
            return true;
        });
        editContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back hides the input bar but returns false, so the event still reaches the
                // normal back handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    laySend.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // Watches layout changes to tell when the soft keyboard opens or closes.
        editContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean keyboardShown;

            @Override
            public void onGlobalLayout() {
//            获取当前界面可视部分
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
//              弹出键盘的高度
                int heightDifference = screenHeight - r.bottom;
                // The keyboard counts as shown when the hidden part is over a quarter of the root
                // height: with a 2000px root and a visible bottom of 1200, 800 is over 500, so it
                // is shown; a gap of 100 would not be.
                boolean visible = heightDifference > screenHeight / 4;
                if (visible) {
                    keyboardShown = true;
                    laySend.setVisibility(View.VISIBLE);
                } else if (keyboardShown) {//隐藏键盘
                    keyboardShown = false;
                    editContent.setText(null);
                    replyName = null;
                    replyMode = null;
                    editContent.setHint(getString(R.string.what_do_you_say));
                }
            }
        });
        // Sends to currentId, as a reply only while replyMode is set; in every case the box is
        // emptied and the keyboard and input bar are hidden, even after the empty-content toast.
        tvSend.setOnClickListener(v -> {
            String content = editContent.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(getContext(), getContext().getString(R.string.cotent_empty_not_permitted));
            } else {
                if (TextUtils.isEmpty(replyMode)) {
                    ((FindPresenter) presenter).sendComment(currentId, content, "", "", "3");
                } else {
                    ((FindPresenter) presenter).sendComment(currentId, content, replyUserId, replyName, "3");
                }
                // Clears the reply target after sending so the next comment is a plain one;
                // replyUserId is kept but only read while replyMode is set.
                replyMode = null;
                replyName = null;
            }
            editContent.setText(null);
            inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
            laySend.setVisibility(View.GONE);
        });
        myListyview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                replyMode = "1";
                // Uses the row position as an index into comments, so comments must hold the rows
                // in the same order as the list.
                FindComment findComment = comments.get(position);
                replyUserId = findComment.user_id;
                replyName = findComment.name;
                Log.e("--name--", "f_user_name=: " + replyName);
                editContent.setHint("回复:" + replyName + ":");
                editContent.setFocusable(true);
                editContent.requestFocus();
                inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });


        myListyview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The load fires once scrolling stops on the last
                // row, not on every scroll step.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    int actualSize = comments.size();
                    // A request goes out only when the adapter holds a nonzero multiple of 10
                    // rows: 10 or 20 asks for the next page, while 15 means the last page was
                    // short and nothing more is asked.
                    if (commentAdapter.getCount() > 0 && commentAdapter.getCount() % 10 == 0) {
                        if (!loadingMore) {
                            commentPage++;
                            loadingMore = true;
                            ((FindPresenter) presenter).loadComments(commentPage + "", currentId);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        //滑动监听
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // On the first layout, the player in the first attached child starts.
                Log.e(TAG, "onInitComplete");
                //初始化完成
                pauseFirstVideo(0);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                Log.e(TAG, "选中位置:" + position + "  是否是滑动到底部:" + isBottom);
                // Every page change starts the player in child 0 again.
                pauseFirstVideo(0);
                if (videoAdapter != null && videoAdapter.items != null && videoAdapter.items.size() > 0) {
                    Log.e("-8888--", videoAdapter.getItemCount() + "");
                    // Reaching the last real item asks for the next page: with 10 items, position
                    // 9 triggers it. The flag is cleared first so repeated selection of that page
                    // sends one request; this load passes an empty id instead of the launch id.
                    if (position + 1 == videoAdapter.items.size()) {//下一页
                        if (hasMoreVideos) {
                            hasMoreVideos = false;
                            ((FindPresenter) presenter).loadDynamic(refreshPage + "", "2", "");
                        }
                    }
                }
                // Records the selected item's data for the share button, replacing whatever
                // bindVideo stored last.
                if (videoAdapter.items != null && videoAdapter.items.size() > position) {
                    affix = videoAdapter.items.get(position).affix;
                    videoTitle = videoAdapter.items.get(position).title;
                    subTitle = videoAdapter.items.get(position).sub_title;
                    image = videoAdapter.items.get(position).image;
                    dynamId = videoAdapter.items.get(position).dynam_id;
                    userName = videoAdapter.items.get(position).user_name;
                }
            }

            @Override
            public void onPageRelease(boolean b, int position) {
                // b true looks up child 0 and false looks up child 1; releaseVideoAt releases all
                // players in either case.
                Log.e(TAG, "释放位置:" + position + " 下一页:" + b);
                int index = 0;
                if (b) {
                    index = 0;
                } else {
                    index = 1;
                }
                releaseVideoAt(index);
            }
        });
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity(DiscoveryVideoActivity.this, FindSearchActivity.class);
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share link and the dialog use the fields last set by onPageSelected or
                // bindVideo.
                String url = AppConfig.baseUrl + "H5/finding/shoot.html?dynam_id=" + dynamId;
                FindShareDialog shareLiveDialog = new FindShareDialog(DiscoveryVideoActivity.this, url, image, affix, videoTitle, subTitle, userName, dynamId);
                shareLiveDialog.show();
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_discovery_video;
    }


    /**
     * Clears the adapter's items and drops the reference; the null check keeps a second clear from
     * running after onKeyDown has done the same.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoAdapter != null) {
            videoAdapter.clearItems();
            videoAdapter = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back clears the adapter, finishes and removes the activity from the App's list; every
        // key, back included, returns false, reporting the event as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (videoAdapter != null) {
                videoAdapter.clearItems();
                videoAdapter = null;
            }
            DiscoveryVideoActivity.this.finish();
            App.getInstance().removeActivity(this);
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar translucent over the root frame layout.
        StatusBarHelper.setTranslucentForView(this, 1, relative);
    }

}
