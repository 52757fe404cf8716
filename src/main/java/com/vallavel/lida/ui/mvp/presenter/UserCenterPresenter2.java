/*
 * Feeds a MineView with user-center data: profile, user info, navigation menu, invite experience,
 * upgrade result, news counts and sign-in state. Most methods pass a service call to
 * requestNormalData and cast the listener's data to the model the view expects. loadNavMenu
 * instead goes through RequestUtils with a language code and parses the menu JSON with Gson.
 * loadNavMenu, loadUserInfo and loadAllNews end with setRefreshing(false), which turns the view's
 * refresh state off once they answer.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallavel.lida.ui.mvp.view.MineView;
import com.vallavel.lida.ui.mvp.model.AllNews;
import com.vallavel.lida.ui.mvp.model.CheckIn;
import com.vallavel.lida.ui.mvp.model.MineNewUserInfoBean;
import com.vallavel.lida.ui.mvp.model.NavigationMenuTo;
import com.vallavel.lida.ui.mvp.model.UserCenterBean;
import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.SpUtils;
import com.utils.NetEngine;
import com.utils.RES;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserCenterPresenter2 extends BasePresenter<MineView> {


    public void loadNewUserInfo() {
        requestNormalData(NetEngine.getService().getNewUserInfo(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.showMineUserInfo((MineNewUserInfoBean) res.getData());
                return false;
            }
        });
    }

    /**
     * The caller supplies the listener, so this method does not push any result into the view
     * itself. Depot is "1" for a stored Depot of 1, otherwise "6".
     */
    public void loadInviteExperience(OnAcceptResListener l) {
        String depot="1";
        if (SpUtils.getInt("Depot")!=1){
            depot="6";
        }
        requestNormalData(NetEngine.getService().getInviteExperience(depot), l);
    }

    public void loadNavMenu(String code) {
        Map<String,String> params=new HashMap<>();
        params.put("language",code);
        RequestUtils.request(view.getContext(), "User/Nav/user_center",params,new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object o, String base, String type) {
                // Only type "1" parses the menu; every other value, "-1" included, calls
                // onUserCenterDone instead.
                if(type.equals("-1") || !type.equals("1")) {
                    view.onUserCenterDone();
                }else {
                    Gson gson = new Gson();
                    // The data object is turned into text with String.valueOf and parsed as a list
                    // of NavigationMenuTo. A null or empty list leaves showNavMenus uncalled.
                    ArrayList datas = gson.fromJson(String.valueOf(o), new TypeToken<List<NavigationMenuTo>>() {
                    }.getType());
                    if (datas != null && datas.size() > 0) {
                        view.showNavMenus(datas);
                    }
                }
                // setRefreshing(false) runs after both branches, so the refresh state is turned
                // off whatever the type.
                view.setRefreshing(false);
                return false;
            }
        });
    }

    public void loadUserCenter() {
        requestNormalData(NetEngine.getService().userCenter(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.showUserCenter((UserCenterBean) res.getData());
                return false;
            }
        });
    }



    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        requestNormalData(NetEngine.getService().getUserInfo(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int code) {
                UserInfo userInfo = (UserInfo) o;
                view.showUserProfile(userInfo);
                // The profile is passed to the view first, then the refresh state is turned off.
                view.setRefreshing(false);
                return false;
            }
        });
    }

    /**
     * 升级
     */
    public void applyUpgrade2() {
        requestNormalData(NetEngine.getService().applyUpgrade(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The listener's Res is cast to RES before being shown, so the response object
                // must be of that subtype.
                view.showImageResult((RES)res);
                return false;
            }
        },true);
    }


    public void loadAllNews() {
        requestNormalData(NetEngine.getService().getAllNews(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int code) {
                AllNews allNews = (AllNews) o;
                // All three nested counts are read, but only xitong reaches the view, through
                // showUploadUrl. A null nested count object throws here before
                // setRefreshing(false).
                String twitter = allNews.twitter_num.num;
                String xitong = allNews.xitong_num.num;
                String activity = allNews.activity_num.num;
                view.showUploadUrl(xitong);
                view.setRefreshing(false);
                return false;
            }
        });
    }

    public void loadSign() {
        requestNormalData(NetEngine.getService().getSign2(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int code) {
                CheckIn checkIn = (CheckIn) o;
                return false;
            }
        });
    }

    public void checkSign2() {
        requestNormalData(NetEngine.getService().checkSign(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int code) {
                // The server message goes to onUserCenterError without checking the code.
                view.onUserCenterError(msg);
                return false;
            }
        });
    }
}
