package com.xiaomi.mipush.sdk;

/**
 * Stand-in for MiPush's MiPushMessage (the MiPush SDK is not served). c: message id; g: topic;
 * a: alias; i: user account.
 */
public class MiPushMessage {

    private final String messageId;
    private final String topic;
    private final String alias;
    private final String userAccount;

    public MiPushMessage(String messageId, String topic, String alias, String userAccount) {
        this.messageId = messageId;
        this.topic = topic;
        this.alias = alias;
        this.userAccount = userAccount;
    }

    public String a() {
        return alias;
    }

    public String c() {
        return messageId;
    }

    public String g() {
        return topic;
    }

    public String i() {
        return userAccount;
    }
}
