/*
 * Runs the scanning screen's server calls through RequestUtils and reports the results to an
 * AutoCodeView. Each method builds a parameter map and, except for loadAgentStatus, calls the
 * static RequestUtils.setBaseUrl right before sending. The base is either a fixed address or the
 * value SpUtils.getToken returns. In the listener, the agent, delete and confirm calls branch on
 * the result code: "-1" calls clearAutoCode, "1" maps the data with Gson for a view method, and
 * any other code calls hideLoading. The create and add calls pass the mapped data on whatever the
 * code is.
 */
package com.vallavel.lida.ui.administration.presenter;

import com.google.gson.Gson;
import com.vallavel.lida.ui.mvp.model.AutoCode;
import com.vallavel.lida.ui.mvp.model.AutoCodeDel;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.view.AutoCodeView;
import com.vallavel.lida.ui.widget.LineAddCodeView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import java.util.HashMap;
import java.util.Map;

public class ScanCodePresenter extends BasePresenter<AutoCodeView> {

    public ScanCodePresenter() {
    }

    /**
     * 获取代理信息
     */
    public void loadAgentStatus() {
        // Sends no parameters and, unlike every other request here, sets no base URL first.
        HashMap<String, String> maps = new HashMap<>();
        RequestUtils.request(view.getContext(), "User/Daili/index2", maps, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object data, String message, String resultCode) {
                AutoCode bean = new Gson().fromJson(String.valueOf(data), AutoCode.class);
                if (view != null) {
                    // Code "-1" clears the auto code, "1" maps the same data onto Daili for
                    // showDaili, and any other code calls hideLoading.
                    if (resultCode.equals("-1")) {
                        view.clearAutoCode();
                    } else if (resultCode.equals("1")) {
                        Daili agent = new Gson().fromJson(String.valueOf(data), Daili.class);
                        if (view != null)
                            view.showDaili(agent);
                    } else {
                        view.hideLoading();
                    }
                }
                return false;
            }
        });
    }

    /**
     * 自动生成编码
     */
    public void createAutoCodes(String type) {
        // Any exception thrown inside this try, including one from view.getContext, is dropped
        // without telling the view.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("ScanType", type);
            RequestUtils.setBaseUrl("http://en.api.example/ServiceAPI/usercenter/");
            RequestUtils.post(view.getContext(), "Manager.aspx?action=autocreatecode", map, new OnStringAcceptListener() {
                @Override
                public boolean onAcceptData(Object data, String message, String resultCode) {
                    // The result is mapped onto AutoCode and shown whatever the result code is.
                    AutoCode bean = new Gson().fromJson(String.valueOf(data), AutoCode.class);
                    if (view != null)
                        view.showAutoCode(bean);
                    return false;
                }
            });
        } catch (Exception e) {
        }
    }


    public void login(String username, String password) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("UserName", username);
            map.put("password", password);
            RequestUtils.setBaseUrl("http://en.api.example/ServiceAPI/usercenter/");
            RequestUtils.request(view.getContext(), "Manager.aspx?action=login", map, new OnStringAcceptListener() {
                @Override
                public boolean onAcceptData(Object data, String message, String resultCode) {
                    // Code "-1" does nothing, "1" maps the data onto MYNCLogin for showLogin, and
                    // any other code shows the server message as a toast.
                    if (resultCode.equals("-1")) {

                    } else if (resultCode.equals("1")) {
                        MYNCLogin bean = new Gson().fromJson(String.valueOf(data), MYNCLogin.class);
                        if (view != null)
                            view.showLogin(bean);
                    } else if (view != null) {
                        ToastUtils.show(view.getContext(), message);
                    }
                    return false;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 删除子条码
     */
    public void deleteSalesDetail(final String UserName, final String newCode, final String BarCode, final int position) {
        // The value SpUtils returns as the token is used as the base URL for this request.
        String url = SpUtils.getToken(view.getContext());
        Map<String, String> params = new HashMap<>();
        params.put("UserName", UserName);
        params.put("newCode", newCode);
        params.put("BarCode", BarCode);
        RequestUtils.setBaseUrl(url);
        // On code "1", position and newCode are handed back unchanged, together with the
        // AutoCodeDel result.
        RequestUtils.request(view.getContext(), "Manager.aspx?action=salesdetaildel", params, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object data, String message, String resultCode) {
                if (view != null) {
                    if (resultCode.equals("-1")) {
                        view.clearAutoCode();
                    } else if (resultCode.equals("1")) {
                        AutoCodeDel bean = new Gson().fromJson(String.valueOf(data), AutoCodeDel.class);
                        view.showDeleteMessage(bean, position, newCode);
                    } else {
                        view.hideLoading();
                    }
                }
                return false;
            }
        });
    }

    /**
     * 删除子条码
     */
    public void deleteSalesDetailWithView(String UserName, final String newCode, final String BarCode, final int position, final LineAddCodeView lineView) {
        String url = SpUtils.getToken(view.getContext());
        Map<String, String> params = new HashMap<>();
        params.put("UserName", UserName);
        params.put("newCode", newCode);
        params.put("BarCode", BarCode);
        RequestUtils.setBaseUrl(url);
        // This is the same request as deleteSalesDetail; only the success call differs, passing
        // the caller's LineAddCodeView to showDeleteLine.
        RequestUtils.request(view.getContext(), "Manager.aspx?action=salesdetaildel", params, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object data, String message, String resultCode) {
                if (view != null) {
                    if (resultCode.equals("-1")) {
                        view.clearAutoCode();
                    } else if (resultCode.equals("1")) {
                        AutoCodeDel bean = new Gson().fromJson(String.valueOf(data), AutoCodeDel.class);
                        view.showDeleteLine(bean, position, lineView);
                    } else {
                        view.hideLoading();
                    }
                }
                return false;
            }
        });
    }

    /**
     * 增加主条码扫描数据
     *
     * @param Cusername      用戶名
     */
    public void addScanData(String Cusername, String ScanType, String newCode, String ToCustomer_ID) {
        Map<String, String> map = new HashMap<>();
        map.put("UserName", Cusername);
        map.put("ScanType", ScanType);
        map.put("newCode", newCode);
        map.put("ToCustomer_ID", ToCustomer_ID);
        RequestUtils.setBaseUrl("http://en.api.example/ServiceAPI/usercenter/");
        // The mapped AutoCode goes to showAutoCodeResult regardless of the result code.
        RequestUtils.post(view.getContext(), "Manager.aspx?action=scandataadd", map, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object data, String message, String resultCode) {
                AutoCode bean = new Gson().fromJson(String.valueOf(data), AutoCode.class);
                if (view != null)
                    view.showAutoCodeResult(bean);
                return false;
            }
        });
    }

    public void addScanDetail(String Cusername, String ScanType, String newCode, String Barcode, String itemCode) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("UserName", Cusername);
            map.put("ScanType", ScanType);
            map.put("newCode", newCode);
            map.put("Barcode", Barcode);
            RequestUtils.setBaseUrl("http://en.api.example/ServiceAPI/usercenter/");
            // itemCode is not sent; it and Barcode are only handed back to showAutoCodeDetail
            // along with the result.
            RequestUtils.post(view.getContext(), "Manager.aspx?action=scandatadetailadd", map, new OnStringAcceptListener() {
                @Override
                public boolean onAcceptData(Object data, String message, String resultCode) {
                    AutoCode bean = new Gson().fromJson(String.valueOf(data), AutoCode.class);
                    if (view != null)
                        view.showAutoCodeDetail(bean, Barcode, itemCode);
                    return false;
                }
            });
        } catch (Exception e) {
        }

    }

    public void changePassword(String formid) {
        requestNormalData(NetEngine.getService().changePsw(formid));
    }


    public void confirmPdaSales(String code) {
        // Uses the stored token value as the base URL, as the delete calls do. Code "1" maps the
        // data onto AutoCodeDel for showDelete.
        String url = SpUtils.getToken(view.getContext());
        Map<String, String> params = new HashMap<>();
        params.put("Code", code);
        RequestUtils.setBaseUrl(url);
        RequestUtils.request(view.getContext(), "Manager.aspx?action=pdasalesconfirm", params, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object data, String message, String resultCode) {
                if (view != null) {
                    if (resultCode.equals("-1")) {
                        view.clearAutoCode();
                    } else if (resultCode.equals("1")) {
                        AutoCodeDel bean = new Gson().fromJson(String.valueOf(data), AutoCodeDel.class);
                        view.showDelete(bean);
                    } else {
                        view.hideLoading();
                    }
                }
                return false;
            }
        });
    }
}
