/*
 * Backs a feed screen: it pages through and searches posts, loads and sets the background image,
 * loads news, adds an attention entry, deletes a condition by twitter_id and refreshes a forward
 * count. Every call goes through the requestNormalData or paging helpers of BasePageListPresenter,
 * and results reach NewsView3 through its callbacks. getData reads a String array from the view to
 * choose between keyword search and id-based paging, and the id-based path reports the last
 * twitter_id of each page through showNewsText.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.ConditionBgImage;
import com.vallavel.lida.ui.mvp.model.News;
import com.vallavel.lida.ui.mvp.view.NewsView3;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class FeedPresenter extends BasePageListPresenter<NewsView3> {


    public void loadBgImage() {
        // Only a status of 1 passes the ConditionBgImage to showConditionBg; other statuses leave
        // the view unchanged.
        requestNormalData(NetEngine.getService().getBgImage(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    ConditionBgImage data = (ConditionBgImage) res.getData();
                    view.showConditionBg(data);
                }
                return false;
            }
        });
    }

    public void addAttention8(int id, String remark) {
        // The server message is toasted and the returned data is ignored.
        requestNormalData(NetEngine.getService().addAttention(id, remark), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int what) {
                ToastUtils.show(view.getContext(),msg);
                return false;
            }
        });
    }

    public void deleteCondition(String twitter_id) {
        // After the delete request the message is toasted and onNewsDone lets the view react.
        requestNormalData(NetEngine.getService().deteleCondition(twitter_id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int what) {
                ToastUtils.show(view.getContext(),msg);
                view.onNewsDone();
                return false;
            }
        });
    }

    /**
     * forwardNum is the count currently shown. On success the view gets that count plus one with a
     * true flag; on failure it gets forwardNum unchanged with a false flag.
     */
    public void loadForwardCount(String id, int position, String forwardNum) {
        requestNormalData(NetEngine.getService().getZhuanFaNum(id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    String zhuanfa = null;
                    // Example: "7" becomes "8", and an empty or null value becomes "1". Text that
                    // does not parse, such as "abc", makes parseInt throw and is kept as it is.
                    if (!TextUtils.isEmpty(forwardNum)) {
                        try {
                            int z = Integer.parseInt(forwardNum) + 1;
                            zhuanfa = String.valueOf(z);
                        } catch (Exception e) {
                            if (!TextUtils.isEmpty(forwardNum) && !forwardNum.equals("0"))
                                zhuanfa = forwardNum;
                            else zhuanfa = "1";
                        }
                    } else {
                        zhuanfa = "1";
                    }
                    view.showNewsState(position, String.valueOf(zhuanfa), true);
                } else {
                    view.showNewsState(position, forwardNum, false);
                }
                return false;
            }
        });
    }

    /**
     * Same delete request as deleteCondition, but the caller's listener receives the raw Res, so
     * this method shows no toast and calls no onNewsDone.
     */
    public void deleteConditionAsync(String twitter_id, OnAcceptResListener onAcceptResListener) {
        requestNormalData(NetEngine.getService().deteleCondition(twitter_id), onAcceptResListener);
    }

    public void loadNews() {
        // Status 1 passes the News object to showNews; otherwise nothing is shown.
        requestNormalData(NetEngine.getService().getNews(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    News data = (News) res.getData();
                    view.showNews(data);
                }
                return false;
            }
        });
    }

    public void setBgImage2(String path) {
        // path is sent as given. On status 1 the view's onNewsFail callback is invoked; other
        // statuses do nothing.
        requestNormalData(NetEngine.getService().setBgImage(path), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    view.onNewsFail();
                }
                return false;
            }
        });
    }

    public void loadConditionLike(String twitter_id, OnAcceptResListener onAcceptResListener) {
        // The caller's listener handles the like result directly; this method only builds the
        // request.
        requestNormalData(NetEngine.getService().getConditionLike(twitter_id), onAcceptResListener);
    }

    @Override
    public void getData() {
        // The array holds type, keyword, id, list id and an optional condition, in that order. A
        // null array makes getData do nothing.
        String[] params2 = (String[]) view.getParamsObject();
        if (params2 != null) {
            String type = params2[0];
            String keyword = params2[1];
            String id = params2[2];
            String listIdParam = params2[3];
            String condition = null;
            // Index 4 is optional: a four-element array throws here, the exception is swallowed
            // and condition stays null, which selects the first list branch below.
            try {
                condition = params2[4];
            } catch (Exception e) {

            }

            // Type "4" calls getSearchTwitter with the page number; other types page through
            // getTeitterLists.
            if (type.equals("4")) {
                requestPageListData(NetEngine.getService().getSearchTwitter(keyword, page), true);
            } else {
                // the request uses the list id field, not the passed parameters
                if (TextUtils.isEmpty(condition)) {
                    // With no condition the caller's type is sent. The listener reports the
                    // twitter_id of the page's last Condition through showNewsText, or an empty
                    // string when the page is null or empty.
                    requestPageListIdData(NetEngine.getService().getTeitterLists(listid, type, keyword), new OnAcceptResListener() {
                        @Override
                        public boolean onResAccept(Res res) {
                            ArrayList<Condition> infoBeans = (ArrayList<Condition>) res.getData();
                            String twitterId = "";
                            if (infoBeans != null && infoBeans.size() > 0)
                                twitterId = infoBeans.get(infoBeans.size() - 1).twitter_id;
                            view.showNewsText(twitterId);
                            return false;
                        }
                    }, true);
                } else {
                    // With a condition present the type sent is fixed to "4"; the last twitter_id
                    // is reported the same way.
                    requestPageListIdData(NetEngine.getService().getTeitterLists(listid, "4", keyword), new OnAcceptResListener() {
                        @Override
                        public boolean onResAccept(Res res) {
                            ArrayList<Condition> infoBeans = (ArrayList<Condition>) res.getData();
                            String twitterId = "";
                            if (infoBeans != null && infoBeans.size() > 0)
                                twitterId = infoBeans.get(infoBeans.size() - 1).twitter_id;
                            view.showNewsText(twitterId);
                            return false;
                        }
                    }, true);
                }
            }

        }
    }
}
