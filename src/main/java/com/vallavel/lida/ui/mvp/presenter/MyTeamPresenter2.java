/*
 * Loads the team list, sorts members by the uppercase pinyin initial of each name, and caches the
 * result in the local database. loadTeam runs a bubble sort over the list, and sortTeamPair
 * compares and swaps one adjacent pair. Computing each key also writes it into that member's
 * nameKey field. The keyword decides what follows: "1" binds and saves, while other values replace
 * the cached members, and only "3" then dismisses the dialog and binds.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.github.promeg.pinyinhelper.Pinyin;
import com.vallavel.lida.ui.mvp.model.MyteamEntity;
import com.vallavel.lida.ui.mvp.view.TeamListView;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.utils.db.DbHelper;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

import java.util.ArrayList;
import java.util.List;

public class MyTeamPresenter2 extends BasePageListPresenter<TeamListView> {

    @Override
    public void getData() {
    }

    /**
     * Swaps the members at j and j+1 when the first one-letter key is greater; for example, keys
     * "Z" and "A" swap, while two "#" keys stay put. j+1 must be a valid index and each Name must
     * be non-empty.
     */
    public void sortTeamPair(int j, ArrayList<MyteamEntity> members) {

        String name1 = members.get(j).Name;
        String name2 = members.get(j + 1).Name;
        String char1 = name1.charAt(0) + "";
        String char2 = name2.charAt(0) + "";
        char1 = computeNameKey(j, members, char1.charAt(0), j);
        char2 = computeNameKey(j, members, char2.charAt(0), j + 1);
        int size = char1.length() > char2.length() ? char2.length() : char1.length();
        for (int a = 0; a < size; a++) {
            char char1_ = char1.charAt(a);
            char char2_ = char2.charAt(a);
            if (char1_ < char2_) {
                break;
            } else if (char1_ > char2_) {
                MyteamEntity temp = members.get(j);
                members.set(j, members.get(j + 1));
                members.set(j + 1, temp);
                break;
            }
        }
    }

    private String computeNameKey(int j, ArrayList<MyteamEntity> members, char charAt, int j1) {
        String char1;
        // Only the first pinyin letter is kept. A Latin letter is uppercased, so "z" becomes "Z",
        // and anything else becomes "#" through getNameKeyDefault.
        char1 = Pinyin.toPinyin(charAt).substring(0, 1);
        java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("[a-zA-Z]");
        java.util.regex.Matcher matcher = pattern.matcher(char1);
        if (matcher.matches()) {
            char1 = char1.toUpperCase();
        } else {
            char1 = getNameKeyDefault(char1);
        }

        members.get(j1).nameKey = char1;

        return members.get(j1).nameKey;
    }

    /**
     * Always returns "#" whatever the input, so all non-letter keys compare equal and group
     * together.
     */
    public String getNameKeyDefault(String str_) {
        return "#";
    }

    public void loadTeam(final String keyword) {
        requestNormalData(NetEngine.getService().getAnswerList("1"), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    ArrayList<MyteamEntity> data = (ArrayList<MyteamEntity>) res.getData();
                    if (data != null && data.size() > 0) {
                        // Bubble sort: pass k moves the greatest remaining key to position
                        // size-1-k, so n members need at most n-1 passes.
                        for (int k = 0; k < data.size() - 1; k++) {
                            for (int j = 0; j < data.size() - 1 - k; j++) {
                                sortTeamPair(j, data);
                            }
                        }
                        if (keyword.equals("1")) {
                            view.bindData(data, false);

                            DbHelper.saveAll((List<?>) data);

                        } else {

                            List<MyteamEntity> members = DbHelper.findAll(MyteamEntity.class);
                            if (members != null && members.size() > 0)
                                DbHelper.deleteAll(members);

                            DbHelper.saveAll((List<?>) data);


                            // Keywords other than "1" and "3" stop after caching, so the view is
                            // neither bound nor given showTeamList.
                            if (!keyword.equals("3")) return false;
                            DialogUtils.dismiss();
                            view.bindData(data, false);
                        }
                        view.showTeamList(data, false);
                    } else {
                        if (keyword.equals("3"))
                            DialogUtils.dismiss();

                        // With an empty response, onTeamListDone fires only when the local cache
                        // also holds no members.
                        List<MyteamEntity> members = DbHelper.findAll(MyteamEntity.class);
                        if (members == null || members.size() == 0)
                            view.onTeamListDone();

                    }
                }
                return false;
            }
        });
    }
}
