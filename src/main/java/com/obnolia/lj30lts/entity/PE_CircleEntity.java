/*
 * Serializable bean for one circle record, with a get/set pair for each field and no other logic.
 * Counts and time are stored twice, once as raw numbers and once as display strings, and the two
 * forms are set independently, so nothing here keeps them consistent. The primitive fields default
 * to 0 and the object fields default to null until they are set.
 */
package com.obnolia.lj30lts.entity;

import java.io.Serializable;

public class PE_CircleEntity implements Serializable {

    /**
     * Primitive, so a record that never had its id set reads 0 instead of null.
     */
    private long id;
    private long userId;
    private String content;
    private int resourceType;
    /**
     * Boxed, so unlike the int and long fields it stays null when unset. getCircleLevel can then
     * return null, and unboxing that result into an int throws NullPointerException.
     */
    private Integer circleLevel;
    private String circleLevelDesc;
    /**
     * likesStr is not derived from this value; changing likes leaves the string as it was.
     */
    private long likes;
    private String likesStr;
    /**
     * Same as likes: commentsStr has to be set separately to match.
     */
    private long comments;
    private String commentsStr;
    private String timeStr;
    /**
     * timeStr is a separate field and is not computed from this value.
     */
    private long createTime;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public Integer getCircleLevel() {
        return circleLevel;
    }

    public void setCircleLevel(Integer circleLevel) {
        this.circleLevel = circleLevel;
    }

    public String getCircleLevelDesc() {
        return circleLevelDesc;
    }

    public void setCircleLevelDesc(String circleLevelDesc) {
        this.circleLevelDesc = circleLevelDesc;
    }

    public long getLikes() {
        return likes;
    }

    public void setLikes(long likes) {
        this.likes = likes;
    }

    public String getLikesStr() {
        return likesStr;
    }

    public void setLikesStr(String likesStr) {
        this.likesStr = likesStr;
    }

    public long getComments() {
        return comments;
    }

    public void setComments(long comments) {
        this.comments = comments;
    }

    public String getCommentsStr() {
        return commentsStr;
    }

    public void setCommentsStr(String commentsStr) {
        this.commentsStr = commentsStr;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
