/*
 * Sends the scan-and-ship requests for an AutoCodeView: fetching a code, adding scanned codes to
 * it, deleting entries, confirming the code, logging in and loading agent data. Most requests set
 * the usercenter base URL on RequestUtils just before sending. Each RequestUtils callback branches
 * on resultCode. "1" parses the result with Gson into a model and passes it to a view method. "-1"
 * either clears the view's code or leaves the view untouched, depending on the method. Any other
 * code toasts the server's prompt. Results reach callers only through the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.google.gson.Gson;
import com.vallavel.lida.ui.mvp.model.AutoCode;
import com.vallavel.lida.ui.mvp.model.AutoCodeDel;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.view.AutoCodeView;
import com.vallavel.lida.ui.widget.LineAddCodeView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.utils.NetEngine;

import java.util.HashMap;
import java.util.Map;

public class ScanCodePresenter extends BasePresenter<AutoCodeView> {

    /**
     * Unlike the other RequestUtils calls here, this one sets no base URL first, so it runs with
     * whatever base URL RequestUtils last held. A "-1" result clears the view's code.
     */
    public void loadDaili() {
        RequestUtils.request(view.getContext(), "User/Daili/index2", null, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object resultJson, String resultPrompt, String resultCode) {
                // resultCode must be non-null because it is the receiver of equals. The same holds
                // in every callback below.
                if (resultCode.equals("-1")) {
                    view.clearAutoCode();
                } else if (resultCode.equals("1")) {
                    Gson gson = new Gson();
                    Daili daili = gson.fromJson(String.valueOf(resultJson), Daili.class);
                    if (view != null)
                        view.showDaili(daili);
                } else {
                    // Only this branch in the file hides the loading indicator before showing the
                    // toast.
                    view.hideLoading();
                    ToastUtils.show(view.getContext(), resultPrompt);
                }
                return false;
            }
        });
    }

    /**
     * Requests a new code for the given scan type and hands a successful result to showAutoCode.
     * Any exception thrown while building or sending the request is swallowed, and the view then
     * gets no callback.
     */
    public void getAutoCode(String scanType) {
        try {
            Map<String, String> pram = new HashMap<>();
            pram.put("ScanType", scanType);
            RequestUtils.setBaseUrl("http://service.example/ServiceAPI/usercenter/");
            RequestUtils.post(view.getContext(), "Manager.aspx?action=autocreatecode", pram, new OnStringAcceptListener() {
                @Override
                public boolean onAcceptData(Object resultJson, String resultPrompt, String resultCode) {
                    if (resultCode.equals("-1")) {
                        // -1 时不处理
                    } else if (resultCode.equals("1")) {
                        Gson gson = new Gson();
                        AutoCode autoCode = gson.fromJson(String.valueOf(resultJson), AutoCode.class);
                        if (view != null)
                            view.showAutoCode(autoCode);
                    } else {
                        ToastUtils.show(view.getContext(), resultPrompt);
                    }
                    return false;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Sends the user name and password to the login action. A success is parsed as MYNCLogin for
     * showLogin, and other failure prompts are toasted only while the view is attached.
     */
    public void login(String UserName, final String password) {
        try {
            Map<String, String> pram = new HashMap<>();
            pram.put("UserName", UserName);
            pram.put("password", password);
            RequestUtils.setBaseUrl("http://service.example/ServiceAPI/usercenter/");
            RequestUtils.request(view.getContext(), "Manager.aspx?action=login", pram, new OnStringAcceptListener() {
                @Override
                public boolean onAcceptData(Object resultJson, String resultPrompt, String resultCode) {
                    if (resultCode.equals("-1")) {
                        // -1 时不处理
                    } else if (resultCode.equals("1")) {
                        Gson gson = new Gson();
                        MYNCLogin mync = gson.fromJson(String.valueOf(resultJson), MYNCLogin.class);
                        if (view != null)
                            view.showLogin(mync);
                    } else if (view != null) {
                        ToastUtils.show(view.getContext(), resultPrompt);
                    }
                    return false;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Removes one barcode from the code newCode. position and newCode are handed back unchanged to
     * showDeleteMessage so the view can locate the entry. A "-1" result clears the view's code.
     */
    public void deleteCode(String UserName, final String newCode, String BarCode, final int position) {
        Map<String, String> pram = new HashMap<>();
        pram.put("UserName", UserName);
        pram.put("newCode", newCode);
        pram.put("BarCode", BarCode);
        RequestUtils.setBaseUrl("http://service.example/ServiceAPI/usercenter/");
        RequestUtils.request(view.getContext(), "Manager.aspx?action=salesdetaildel", pram, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object resultJson, String resultPrompt, String resultCode) {
                if (resultCode.equals("-1")) {
                    view.clearAutoCode();
                } else if (resultCode.equals("1")) {
                    Gson gson = new Gson();
                    AutoCodeDel del = gson.fromJson(String.valueOf(resultJson), AutoCodeDel.class);
                    // Gson reads the string form of resultJson, so resultJson must print as JSON.
                    // Every success branch in this file converts it the same way.
                    view.showDeleteMessage(del, position, newCode);
                } else {
                    ToastUtils.show(view.getContext(), resultPrompt);
                }

                return false;
            }
        });
    }

    /**
     * Same request and parameters as deleteCode, differing only in the callback. The result goes
     * to showDeleteLine together with position and the LineAddCodeView passed in.
     */
    public void deleteCodeLine(String UserName, final String newCode, String BarCode, final int position, final LineAddCodeView line) {
        Map<String, String> pram = new HashMap<>();
        pram.put("UserName", UserName);
        pram.put("newCode", newCode);
        pram.put("BarCode", BarCode);
        RequestUtils.setBaseUrl("http://service.example/ServiceAPI/usercenter/");
        RequestUtils.request(view.getContext(), "Manager.aspx?action=salesdetaildel", pram, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object resultJson, String resultPrompt, String resultCode) {
                if (resultCode.equals("-1")) {
                    view.clearAutoCode();
                } else if (resultCode.equals("1")) {
                    Gson gson = new Gson();
                    AutoCodeDel del = gson.fromJson(String.valueOf(resultJson), AutoCodeDel.class);
                    view.showDeleteLine(del, position, line);
                } else {
                    ToastUtils.show(view.getContext(), resultPrompt);
                }

                return false;
            }
        });
    }

    /**
     * Records newCode against the consignee ToCustomer_ID for the given scan type and passes the
     * parsed AutoCode to showAutoCodeResult.
     */
    public void bindConsignee(String UserName, final String ScanType, String newCode, String ToCustomer_ID) {
        Map<String, String> pram = new HashMap<>();
        pram.put("UserName", UserName);
        pram.put("ScanType", ScanType);
        pram.put("newCode", newCode);
        pram.put("ToCustomer_ID", ToCustomer_ID);
        RequestUtils.setBaseUrl("http://service.example/ServiceAPI/usercenter/");
        // Posted rather than sent through request, like getAutoCode and addCode.
        RequestUtils.post(view.getContext(), "Manager.aspx?action=scandataadd", pram, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object resultJson, String resultPrompt, String resultCode) {
                if (resultCode.equals("-1")) {
                    // -1 时不处理
                } else if (resultCode.equals("1")) {
                    Gson gson = new Gson();
                    AutoCode autoCode = gson.fromJson(String.valueOf(resultJson), AutoCode.class);
                    if (view != null)
                        view.showAutoCodeResult(autoCode);
                } else {
                    ToastUtils.show(view.getContext(), resultPrompt);
                }
                return false;
            }
        });
    }

    /**
     * DetailInfo is never sent. On success, it and ToCustomer_ID are passed back to
     * showAutoCodeDetail. Exceptions thrown while sending are swallowed.
     */
    public void addCode(String UserName, String DngCode, String newCode, final String ToCustomer_ID, final String DetailInfo) {
        try {
            Map<String, String> pram = new HashMap<>();
            pram.put("UserName", UserName);
            // DngCode travels under the ScanType key, so the server receives it as the scan type.
            pram.put("ScanType", DngCode);
            pram.put("newCode", newCode);
            pram.put("ToCustomer_ID", ToCustomer_ID);
            RequestUtils.setBaseUrl("http://service.example/ServiceAPI/usercenter/");
            RequestUtils.post(view.getContext(), "Manager.aspx?action=scandatadetailadd", pram, new OnStringAcceptListener() {
                @Override
                public boolean onAcceptData(Object resultJson, String resultPrompt, String resultCode) {
                    if (resultCode.equals("-1")) {
                        // -1 时不处理
                    } else if (resultCode.equals("1")) {
                        Gson gson = new Gson();
                        AutoCode autoCode = gson.fromJson(String.valueOf(resultJson), AutoCode.class);
                        if (view != null)
                            view.showAutoCodeDetail(autoCode, ToCustomer_ID, DetailInfo);
                    } else {
                        ToastUtils.show(view.getContext(), resultPrompt);
                    }
                    return false;
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Hands psw to NetEngine's changePsw call and leaves the request and its result to the
     * inherited requestNormalData.
     */
    public void submitDailiCode(String psw) {
        requestNormalData(NetEngine.getService().changePsw(psw));
    }

    /**
     * Confirms the code Code. The reply is parsed as AutoCodeDel for showDelete, and "-1" clears
     * the view's code.
     */
    public void commitCodes(String Code) {
        Map<String, String> pram = new HashMap<>();
        pram.put("Code", Code);
        RequestUtils.setBaseUrl("http://service.example/ServiceAPI/usercenter/");
        RequestUtils.request(view.getContext(), "Manager.aspx?action=pdasalesconfirm", pram, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object resultJson, String resultPrompt, String resultCode) {
                if (resultCode.equals("-1")) {
                    view.clearAutoCode();
                } else if (resultCode.equals("1")) {
                    Gson gson = new Gson();
                    AutoCodeDel del = gson.fromJson(String.valueOf(resultJson), AutoCodeDel.class);
                    view.showDelete(del);
                } else {
                    ToastUtils.show(view.getContext(), resultPrompt);
                }
                return false;
            }
        });
    }

}
