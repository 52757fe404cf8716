/*
 * Carries signature-related parameters (policy, Signature, OSSAccessKeyId, key, host, expire and
 * success_action_status) as public fields. Each setter returns this, so values can be filled in
 * one chained expression such as new ImageSign().setHost(h).setKey(k).
 */
package com.vallavel.lida.ui.mvp.model;

public class ImageSign {

    public int success_action_status;
    public long expire;
    public String policy;
    public String key;
    public String host;
    public String Signature;
    public String OSSAccessKeyId;

    public ImageSign setExpire(long expire) {
        this.expire = expire;
        return this;
    }

    public ImageSign setHost(String host) {
        this.host = host;
        return this;
    }

    public ImageSign setKey(String key) {
        this.key = key;
        return this;
    }

    public ImageSign setOSSAccessKeyId(String OSSAccessKeyId) {
        this.OSSAccessKeyId = OSSAccessKeyId;
        return this;
    }

    public ImageSign setPolicy(String policy) {
        this.policy = policy;
        return this;
    }

    /**
     * The field is capitalized Signature while the parameter is lowercase, which is why no this
     * qualifier is needed; renaming the field to signature would turn this line into a
     * self-assignment.
     */
    public ImageSign setSignature(String signature) {
        Signature = signature;
        return this;
    }

    public ImageSign setSuccess_action_status(int success_action_status) {
        this.success_action_status = success_action_status;
        return this;
    }
}
