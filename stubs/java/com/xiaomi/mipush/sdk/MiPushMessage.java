// Stand-in for the Xiaomi push SDK (a vendor jar no registry serves): its MiPushMessage, a message
// pushed to the app (content, title, alias, topic, user account, extra map, ...). The setters let
// a sender build a message.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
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

    public String getContent() {
        return content;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getTopic() {
        return topic;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public MiPushMessage setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    public MiPushMessage setContent(String content) {
        this.content = content;
        return this;
    }

    public MiPushMessage setTitle(String title) {
        this.title = title;
        return this;
    }

    public MiPushMessage setAlias(String alias) {
        this.alias = alias;
        return this;
    }

    /** 1 for a message handed to the app without a notification; 0 for a notification. */
    public MiPushMessage setPassThrough(int passThrough) {
        this.passThrough = passThrough;
        return this;
    }

    public int getPassThrough() {
        return passThrough;
    }

    /** For a notification: true once it was shown, false when the user tapped it. */
    public MiPushMessage setNotified(boolean notified) {
        this.notified = notified;
        return this;
    }

    public boolean isNotified() {
        return notified;
    }

    public MiPushMessage setExtra(Map<String, String> extra) {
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
