/*
 * Serializable wrapper that groups one user, one circle record, one topic and a list of resources,
 * so they travel and are stored as a single object. There is no logic, only get/set pairs.
 */
package com.obnolia.lj30lts.entity;

import java.io.Serializable;
import java.util.List;

public class TotalCircleEntity implements Serializable {

    /**
     * Java serialization of this object also writes each referenced object, so each one must be
     * serializable at run time.
     */
    private UserEntity userVo;
    private PE_CircleEntity circleVo;
    private PE_TopicEntity topicVo;
    /**
     * Null until it is set; callers must handle both a null list and an empty one.
     */
    private List<PE_CircleResourceEntity> circleResourceVos;

    public UserEntity getUserVo() {
        return userVo;
    }

    public void setUserVo(UserEntity userVo) {
        this.userVo = userVo;
    }

    public PE_CircleEntity getCircleVo() {
        return circleVo;
    }

    public void setCircleVo(PE_CircleEntity circleVo) {
        this.circleVo = circleVo;
    }

    public PE_TopicEntity getTopicVo() {
        return topicVo;
    }

    public void setTopicVo(PE_TopicEntity topicVo) {
        this.topicVo = topicVo;
    }

    public List<PE_CircleResourceEntity> getCircleResourceVos() {
        return circleResourceVos;
    }

    public void setCircleResourceVos(List<PE_CircleResourceEntity> circleResourceVos) {
        this.circleResourceVos = circleResourceVos;
    }

}
