/*
 * Manages the current user's columns for a ColumnListView. loadMyColumn and getData both request
 * with the inherited page counter, getData through the paged list helper, and both switch the view
 * to its empty state when the server message contains a fixed marker text. deleteColumn2 and
 * checkLessonClosed forward a single result to the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.ColumnManagement;
import com.vallavel.lida.ui.mvp.view.ColumnListView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class MyColumnPresenter extends BasePageListPresenter<ColumnListView> {

    public void loadMyColumn() {
        requestNormalData(NetEngine.getService().getMyColumn(page), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if(res.getStatus() == 1){
                    ArrayList datas = (ArrayList) res.getData();
                    view.showColumns(datas);
                }else if(res.getMsg().contains("还不是专栏作者")){
                    view.onEmpty();
                }
                return false;
            }
        });
    }

    public void deleteColumn2(String id, int position) {
        requestNormalData(NetEngine.getService().deleteColumn(id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int status) {
                // The row position passed in is echoed back to the view along with the server
                // message.
                view.showMessageCode(msg, position);
                return false;
            }
        });
    }
    public void checkLessonClosed(String courseid, String lessonId) {
        requestNormalData(NetEngine.getService().getIsCloseLesson(courseid, lessonId), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int status) {
                // Only the lessonId the caller passed is forwarded; the response data and message
                // are not used.
                view.showMessage(lessonId);
                return false;
            }
        });
    }

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().getMyColumnLessons(page), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if(res.getStatus() == 1){
                    // Only the first page dismisses the dialog and reports the first item's
                    // column_id. A first page with a null or empty list dismisses the dialog
                    // without calling showToast.
                    if(page == 1){
                        DialogUtils.dismiss();
                        ArrayList<ColumnManagement> datas = (ArrayList<ColumnManagement>) res.getData();
                        if(datas != null) {
                            if (datas.size() > 0) {
                                ColumnManagement d = datas.get(0);
                                view.showToast(d.column_id);
                            }
                        }
                    }
                }else if(res.getMsg().contains("还不是专栏作者")){
                    view.onEmpty();
                }
                return false;
            }
        });
    }
}
