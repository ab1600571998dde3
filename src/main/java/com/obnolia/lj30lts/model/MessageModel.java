/*
 * A chat message stored in Realm: its own id, the chat it belongs to through chatId, the sender's
 * user id, its text and a creation time. Only the sender, text and time can be read back here; id
 * and chatId have setters only.
 */
package com.obnolia.lj30lts.model;

import io.realm.RealmObject;

/**
 * A message in the chat chatId, sent by userId.
 */
public class MessageModel extends RealmObject {

    private long id;
    private long chatId;
    private long userId;
    private String content;
    private long createTime;

    public void setId(long id) {
        this.id = id;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
