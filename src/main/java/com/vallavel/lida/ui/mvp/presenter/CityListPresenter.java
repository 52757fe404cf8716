/*
 * Builds a fixed local list of User items from the static cityNames array, sorts it by pinyin and
 * binds it to the view, without a network request.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.CouponListView;
import com.vallavel.lida.ui.mvp.model.User;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.utils.pinyin.PinyinBean;

import java.util.ArrayList;

public class CityListPresenter  extends BasePageListPresenter<CouponListView> {
    /**
     * Public, mutable static array that getData reads on every call, so a change to it shows up on
     * the next load.
     */
    public static String[] cityNames = {"邳州", "新沂", "金坛", "溧阳", "常熟", "张家港", "太仓", "昆山", "吴江", "如皋", "通州", "海门", "启东", "大丰", "东台", "高邮", "仪征", "江都", "扬中", "句容", "丹阳", "兴化", "姜堰", "泰兴", "靖江", "福州", "南平", "三明", "复兴", "高领", "共兴", "柯家寨", "匹克", "匹夫", "旗舰", "启航", "如阳", "如果", "科比", "韦德", "诺维斯基", "麦迪", "乔丹", "姚明"};

    @Override
    public void getData() {
        ArrayList<User> users=new ArrayList<>();
        for (String cityName : cityNames) {
            User user=new User();
            user.setName(cityName);
            users.add(user);
        }
        // Sorting happens in place before binding, so the view gets the names in pinyin order
        // rather than array order.
        PinyinBean.sortWithPinyin(users);
        view.bindData(users,true);
    }



}
