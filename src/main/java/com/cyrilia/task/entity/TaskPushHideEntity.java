/*
 * Record of one hidden push entry: the ad id, the weight it used, and disposeAt stored as a long.
 * The explicit no-argument constructor only calls super, just as the implicit one would.
 */
package com.cyrilia.task.entity;

public class TaskPushHideEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    public int adId;
    public int weightUsed;


    /**
     * disposeAt
     */
    public long disposeAt;

    public TaskPushHideEntity() {
        super();
    }

    @Override
    public String toString() {
        return "TaskPushHideEntity{" +
                "adId=" + adId +
                ", weightUsed=" + weightUsed +
                ", disposeAt=" + disposeAt +
                '}';
    }

}
