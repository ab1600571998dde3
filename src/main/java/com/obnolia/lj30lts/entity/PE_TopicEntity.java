package com.obnolia.lj30lts.entity;

import java.io.Serializable;

/**
 * A field type of {@link TotalCircleEntity}; it carries no data of its own yet.
 */
public class PE_TopicEntity implements Serializable {
}
