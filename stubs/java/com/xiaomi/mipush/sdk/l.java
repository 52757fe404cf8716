// Stand-in for the Xiaomi push SDK (a vendor jar no registry serves): MiPushMessage under the shrunk
// name the app uses: c() = getContent, d() = getAlias, e() = getUserAccount, f() = getTopic,
// h() = getMessageId, i() = getTitle, l() = getExtra. The setters let a sender build a message.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class l implements Serializable {
    private String messageId;
    private String content;
    private String title;
    private String description;
    private String alias;
    private String userAccount;
    private String topic;
    private int passThrough;
    private boolean notified;
    private HashMap<String, String> extra = new HashMap<>();

    public String c() {
        return content;
    }

    public String d() {
        return alias;
    }

    public String e() {
        return userAccount;
    }

    public String f() {
        return topic;
    }

    public String h() {
        return messageId;
    }

    public String i() {
        return title;
    }

    public Map<String, String> l() {
        return extra;
    }

    public l setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    public l setContent(String content) {
        this.content = content;
        return this;
    }

    public l setTitle(String title) {
        this.title = title;
        return this;
    }

    public l setAlias(String alias) {
        this.alias = alias;
        return this;
    }

    /** 1 for a message handed to the app without a notification; 0 for a notification. */
    public l setPassThrough(int passThrough) {
        this.passThrough = passThrough;
        return this;
    }

    public int getPassThrough() {
        return passThrough;
    }

    /** For a notification: true once it was shown, false when the user tapped it. */
    public l setNotified(boolean notified) {
        this.notified = notified;
        return this;
    }

    public boolean isNotified() {
        return notified;
    }

    public l setExtra(Map<String, String> extra) {
        this.extra = extra != null ? new HashMap<>(extra) : new HashMap<>();
        return this;
    }

    @Override
    public String toString() {
        return "messageId={" + messageId + "},passThrough={" + passThrough + "},alias={" + alias
                + "},topic={" + topic + "},userAccount={" + userAccount + "},content={" + content
                + "},description={" + description + "},title={" + title + "},isNotified={" + notified
                + "},extra={" + extra + "}";
    }
}
