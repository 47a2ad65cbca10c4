/*
 * Holds one apprentice's income card: avatar URL, name and total money, with each income entry as
 * a Child. A Child holds the entry's date, description, amount and tag. A null children list is
 * shown as an empty one.
 */
package com.cyrilia.task.invite.entity;

import com.cyrilia.task.entity.BaseEntity;

import java.util.List;

/** Income from one apprentice with its entries (user/recom/incomList). */
public class TotalRewardEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    public String faceUrl;
    public String nickName;
    public float money;
    public List<Child> children;

    public static class Child extends BaseEntity {
        private static final long serialVersionUID = 1L;

        public String date;
        public String desc;
        public float money;
        public String tag;
    }
}
