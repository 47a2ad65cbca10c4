/*
 * Holds ranking rows and a total count behind plain getters and setters; getRankingList returns
 * the stored list itself, so callers share it, and it stays null until set.
 */
package com.cyrilia.task.cpl.bean;

import com.cyrilia.task.entity.BaseEntity;

import java.util.List;

public class CplGameRankEntity extends BaseEntity {

        private List<CplGameRankListEntity> rankingList;
    private int rankingTotal;

    public List<CplGameRankListEntity> getRankingList() {
        return rankingList;
    }

    public int getRankingTotal() {
        return rankingTotal;
    }

    public void setRankingList(List<CplGameRankListEntity> rankingList) {
        this.rankingList = rankingList;
    }

    public void setRankingTotal(int rankingTotal) {
        this.rankingTotal = rankingTotal;
    }
}
