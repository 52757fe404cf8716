/*
 * Lists applications (DaiLiAuditManage.ItemsBean) in a RecyclerView, each row showing a level
 * name, name, phone, WeChat id and an address field. One button opens ApplyFailReasonDialog for
 * the record. The other asks for confirmation, then submitAuditResult sends the record id and an
 * operation code to a server with an OkHttp GET. A parsed reply shows the server message, posts an
 * RxBus event carrying the row position and closes the dialog. A failed or unparsable reply shows
 * a fixed toast instead.
 */
package com.vallavel.lida.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.DaiLiAuditManage;
import com.vallavel.lida.ui.widget.dialog.ApplyFailReasonDialog;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DaiLiAuditManageAdapter extends BaseAdapter {
    private Context mContext;

    public DaiLiAuditManageAdapter(Context context) {
        super(context);
        this.mContext=context;
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.imageview)
        ImageView imageview;
        @BindView(R.id.textview)
        TextView textview;
        @BindView(R.id.rect_delate)
        Button rectDelate;
        @BindView(R.id.rect_success)
        Button rectSuccess;

        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_phone)
        TextView textPhone;
        @BindView(R.id.text_wx)
        TextView textWx;
        @BindView(R.id.text_adress)
        TextView textAdress;

        /**
         * A binding failure is only printed, which leaves the fields null for bindHolder.
         */
        VHolder(View view){
            super(view);
            try {
                ButterKnife.bind(this,view);
            }catch (Exception e){e.printStackTrace();}
        }
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_dai_li_audit_manage,null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder viewHolder, int position) {
        if (viewHolder!=null){
            VHolder holder= (VHolder) viewHolder;
            // The data list must hold only ItemsBean objects for this cast.
            DaiLiAuditManage.ItemsBean item= (DaiLiAuditManage.ItemsBean) data.get(position);
            holder.textview.setText(item.BrandLevelName);
            holder.textName.setText(item.Name);
            holder.textPhone.setText(item.Phone);
            holder.textWx.setText(item.WeChat);
            // The address line is filled from CustomField5.
            holder.textAdress.setText(item.CustomField5);
            holder.rectDelate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog receives the row position, the record id as a string and the
                    // operation code "1".
                    new ApplyFailReasonDialog(context,position,String.valueOf(item.ID),"1").show();
                }
            });
            holder.rectSuccess.setOnClickListener(v -> {
                // Cancel only closes the confirmation. On confirm, the request is sent and the
                // dialog is closed later by the response callbacks.
                DialogUtils.showConfirm(getContext(), "确定设置该申请记录通过？", new DialogUtils.ConfirmCallback() {
                    @Override
                    public void cancel() {
                        DialogUtils.dismiss();
                    }

                    @Override
                    public void confirm() {
                        submitAuditResult(String.valueOf(item.ID),"1",position);

                    }

                });

            });

            holder.textPhone.setOnClickListener(v -> {
                // ACTION_DIAL only opens the dialer prefilled with the number and places no call.
                // context must be an Activity for the cast below.
                if (item.Phone!=null) {
                    //打开拨号界面
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.Phone));
                    ((Activity) context).startActivity(intent);
                }
            });



            // Forwards the tap, row position and item to mOnItemClickListener when one is set.
            holder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener!=null)
                    mOnItemClickListener.onItemClick(position, item, view);
            });
        }
    }

    /**
     * 提交申请审核操作
     */
    public void submitAuditResult(String Id, String Operate, int position) {
        Map<String, String> par =new HashMap<>();
        par.put("Id", Id);
        par.put("Operate",Operate);
        // Id and Operate travel as query parameters of the GET request.
        OkHttpUtils.get().url("http://service.example/ServiceAPI/usercenter/Manager.aspx?action=customerapplyoperate")
                .params(par)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Uses the inherited view field for the toast's context, so that view must
                        // still be set when the callback runs.
                        ToastUtils.show(DaiLiAuditManageAdapter.this.view.getContext(),"暂时无法同意申请");
                        DialogUtils.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("----","response="+response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The response must be JSON with a "messages" string. If parsing
                            // fails, a toast is shown and the dialog closes; no
                            // event is posted.
                            String messages = jsonObject.getString("messages");
                            ToastUtils.show(DaiLiAuditManageAdapter.this.view.getContext(),messages);
                            // Posted only after the server message has been read, with the row
                            // position as payload.
                            RxBus.getInstance().post(new EventMessage(2042, position));
                            DialogUtils.dismiss();
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            ToastUtils.show(DaiLiAuditManageAdapter.this.view.getContext(),"暂时无法同意申请");
                            DialogUtils.dismiss();
                        }
                    }
                });

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder returns a VHolder.
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Creation is delegated to createHolder, which inflates the row and binds its views.
        return createHolder(parent, viewType);
    }

}
