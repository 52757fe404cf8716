/*
 * Loads team members, orders them by the first character of each name's pinyin, caches them with
 * DbHelper and hands them to a MyTeamView2. loadTeam sorts with a bubble sort whose
 * compare-and-swap step is swapIfOutOfOrder, which also fills each item's nameKey with an
 * uppercase letter or "#". getData serves the cached rows only, without a request.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.github.promeg.pinyinhelper.Pinyin;
import com.vallavel.lida.ui.mvp.model.MyteamEntity;
import com.vallavel.lida.ui.mvp.view.MyTeamView2;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.db.DbHelper;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MyTeamPresenter extends BasePageListPresenter<MyTeamView2> {



    /**
     * 设置第 i 项的首字母,并与第 i + 1 项的拼音比较,顺序不对时交换两项
     * @param i
     * @param data
     */
    public void swapIfOutOfOrder(int i, ArrayList<MyteamEntity> data) {
        // Requires i + 1 < data.size() and non-empty names, or get/charAt throws. Item i + 1 takes
        // its nameKey the same way, so the last item has one too.
        String next = Pinyin.toPinyin(data.get(i + 1).Name.charAt(0)).substring(0, 1);
        // A pinyin first letter becomes the uppercase nameKey; any other first character goes
        // through getInitialKey.
        data.get(i + 1).nameKey = Pattern.compile("[a-zA-Z]").matcher(next).matches() ? next.toUpperCase() : getInitialKey(next);
        String name1 = data.get(i).Name;
        String convert1 = Pinyin.toPinyin(name1.charAt(0)).substring(0, 1);
        if (Pattern.compile("[a-zA-Z]").matcher(convert1).matches()) {
            data.get(i).nameKey = convert1.toUpperCase();
        } else {
            data.get(i).nameKey = getInitialKey(convert1);
        }

        String nameKey = data.get(i).nameKey;
        // The neighbour is compared by its full pinyin, not by its nameKey.
        String convert2 = Pinyin.toPinyin(data.get(i + 1).Name.charAt(0)).toUpperCase();

        // nameKey holds one character, so at most one position is compared. Example: "Zoe"
        // followed by "Amy" gives nameKey "Z" and convert2 "A"; 'Z' > 'A' sets result 1 and the
        // two swap. A "#" key never swaps with a following letter, since '#' is below 'A'.
        int length = nameKey.length() >= convert2.length() ? convert2.length() : nameKey.length();
        int result = 0;
        // 0 全相同,不需要交换
        // -1 已有序
        // 1 不相同,需要交换
        for (int k = 0; k < length; k++) {
            char letter1 = nameKey.charAt(k);
            char letter2 = convert2.charAt(k);
            if (letter1 < letter2) {
                result = -1;
                break;
            } else if (letter1 > letter2) {
                result = 1;
                break;
            }
        }
        // Equal first letters leave result 0, so ties keep their order.
        switch (result) {
            case 1:
                MyteamEntity data1 = data.get(i);
                data.set(i, data.get(i + 1));
                data.set(i + 1, data1);
                break;
        }
    }


    /**
     * 非字母开头的名称统一归为 #
     *
     * @param nameKeyStr
     * @return
     */
    public String getInitialKey(String nameKeyStr) {
        // Every non-letter initial gets the same key, whatever is passed in.
        return "#";
    }

    /**
     * 读取本地缓存的团队数据
     */
    @Override
    public void getData() {
        List<MyteamEntity> list = DbHelper.query(MyteamEntity.class);
        // Passes true here, where loadTeam passes false.
        view.bindData(list, true);
    }

    public void loadTeam(String hint) {
        String depot = SpUtils.getInt("Depot")+"";
        // Depot 2 asks for list type "6", and any other value asks for "1".
        String type = "1";
        if (depot.equals("2")) {
            type = "6";
        }
        requestNormalData(NetEngine.getService().getAnswerList(type), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    ArrayList<MyteamEntity> list = (ArrayList<MyteamEntity>) res.getData();
                    if (list != null && list.size() > 0) {
                        // After pass i, the last i + 1 places are settled. A one-item list runs no
                        // pass, so its nameKey stays as received.
                        for (int i = 0; i < list.size() - 1; i++) {
                            for (int j = 0; j < list.size() - 1 - i; j++) {
                                swapIfOutOfOrder(j, list);
                            }
                        }

                        // hint must be non-null. "1" binds the list and saves it on top of the
                        // cache. Any other hint clears the cached rows first. Only "3" then goes
                        // on to dismiss the dialog, bind the list and call showMyTeam; the rest
                        // return after saving.
                        if (hint.equals("1")) {
                            view.bindData(list, false);
                            DbHelper.save(list);
                        } else {
                            List<MyteamEntity> myteamEntities = DbHelper.query(MyteamEntity.class);
                            if (myteamEntities != null && myteamEntities.size() > 0)
                                DbHelper.delete(myteamEntities);
                            DbHelper.save(list);
                            if (!hint.equals("3")) return false;
                            DialogUtils.dismiss();
                            view.bindData(list, false);
                        }
                        view.showMyTeam(list);
                    } else {
                        if (hint.equals("3")) {
                            if (view != null && view.getContext() != null) {
                                DialogUtils.dismiss();
                            }
                        }
                        // onTeamEmpty fires only when the cache is empty too. A reply status other
                        // than 1 skips all of this.
                        List<MyteamEntity> myteamEntities = DbHelper.query(MyteamEntity.class);
                        if (myteamEntities == null || myteamEntities.size() == 0)
                            view.onTeamEmpty();
                    }
                }
                return false;
            }
        });
    }
}
