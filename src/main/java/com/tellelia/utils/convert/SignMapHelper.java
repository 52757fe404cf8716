package com.tellelia.utils.convert;

import com.vallavel.lida.ui.mvp.model.ImageSign;

import java.util.HashMap;

/**
 * The form fields of an OSS upload, taken from the sign the server issued.
 */
public class SignMapHelper {

    public static HashMap<String, String> toMap(ImageSign sign) {
        HashMap<String, String> params = new HashMap<>();
        if (sign == null) {
            return params;
        }
        params.put("key", sign.key);
        params.put("policy", sign.policy);
        params.put("OSSAccessKeyId", sign.OSSAccessKeyId);
        params.put("success_action_status", String.valueOf(sign.success_action_status));
        params.put("Signature", sign.Signature);
        return params;
    }
}
