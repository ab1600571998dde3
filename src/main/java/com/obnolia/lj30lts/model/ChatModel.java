/*
 * A chat record stored in Realm that links two users by id and keeps a creation time and the id of
 * its newest message. Message rows point back to a chat through their own chatId.
 */
package com.obnolia.lj30lts.model;

import io.realm.RealmObject;

/**
 * A chat from userId to toUserId; lastChatId is the id of its newest message.
 */
public class ChatModel extends RealmObject {

    /**
     * id is set by callers; nothing here assigns it or checks that it is unique.
     */
    private long id;
    private long userId;
    private long toUserId;
    private long createTime;
    private long lastChatId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getLastChatId() {
        return lastChatId;
    }

    public void setLastChatId(long lastChatId) {
        this.lastChatId = lastChatId;
    }
}
