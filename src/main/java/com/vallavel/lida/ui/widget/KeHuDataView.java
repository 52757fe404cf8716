/*
 * Shows one client as "name · mobile" and, when that text is tapped, hands all of the client's
 * fields to a caller-supplied Handler. setData copies the Client fields into this view, so the
 * getters and the outgoing message reflect the last client bound. Before setData, the getters
 * return null. The tap sends a Message whose Bundle holds nine string entries, keyed by the field
 * names.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Client;
import com.tellelia.common.mvp.BaseActivity;

public class KeHuDataView extends LinearLayout {
    private BaseActivity view;
    private TextView tvName;
    private String name;
    private String kehu_id;
    private String mobile;
    private String province_id;
    private String city_id;
    private String province_name;
    private String city_name;
    private String address;
    private String agent_code;
    /**
     * Set to true on the first tap and never reset inside this class. It is package-private, so
     * other code in this package can read it.
     */
    boolean isClick=false;

    public KeHuDataView(Context context) {
        this(context, null);
    }

    public KeHuDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeHuDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        // There is no setOrientation call, so the LinearLayout default of horizontal applies.
        inflate(context, R.layout.dialog_search_kehu, this);

        tvName = (TextView) this.findViewById(R.id.tv_name);
    }

    public String getAddress() {
        return address;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getKehu_id() {
        return kehu_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    /**
     * The handler is captured by the click lambda and used only when the text is tapped. A null
     * handler fails at click time, not here.
     */
    public void setData(Client client, Handler handler) {
        this.name = client.name;
        this.kehu_id = client.kehu_id;
        this.mobile = client.mobile;
        this.province_id = client.province_id;
        this.city_id = client.city_id;
        this.province_name = client.province_name;
        this.city_name = client.city_name;
        this.address = client.address;
        this.agent_code = client.agent_code;
        // With name A and mobile B, the text reads "A · B". A null field appears as the word null,
        // because of string concatenation.
        tvName.setText(name + " · " + mobile);
        tvName.setOnClickListener(view -> {
           isClick=true;
            // obtain() takes a Message from the shared pool with what left at 0, so the receiving
            // handler gets its information only from the Bundle.
            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            // The lambda reads the fields when the click happens, so it always sends the values
            // from the latest setData.
            bundle.putString("name",name);
            bundle.putString("kehu_id",kehu_id);
            bundle.putString("mobile",mobile);
            bundle.putString("province_id",province_id);
            bundle.putString("city_id",city_id);
            bundle.putString("province_name",province_name);
            bundle.putString("city_name",city_name);
            bundle.putString("address",address);
            // agent_code has no getter, so this Bundle is its only way out of the view.
            bundle.putString("agent_code",agent_code);
            msg.setData(bundle);
            // The message is queued and handled later on the handler's thread, not synchronously
            // inside the click.
            handler.sendMessage(msg);
        });
    }
}
