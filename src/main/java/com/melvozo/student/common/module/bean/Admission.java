/*
 * Holds one admission batch for display: its number and name, its score lines, and its majors as
 * expandable groups pairing a MajorParent header with MajorChild rows. Groups are added one at a
 * time through addExpandableEntity into a list that starts empty, while the score lines are
 * replaced as a whole by their setter.
 */
package com.melvozo.student.common.module.bean;

import com.melvozo.student.common.view.abslist.bean.ExpandableEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个批次的招生信息：分数线和按类分组的招生专业
 */
public class Admission {
    private int batch;
    private String batchName;
    /**
     * Null until setScoreLineList is called.
     */
    private List<ScoreLine> scoreLineList;
    /**
     * Created here so addExpandableEntity never meets null; getMajorBatList returns this same
     * list, so changes made through it show up here.
     */
    private List<ExpandableEntity<MajorParent, MajorChild>> majorBatList = new ArrayList<>();

    public int getBatch() {
        return batch;
    }

    public void setBatch(int batch) {
        this.batch = batch;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public List<ScoreLine> getScoreLineList() {
        return scoreLineList;
    }

    public void setScoreLineList(List<ScoreLine> scoreLineList) {
        this.scoreLineList = scoreLineList;
    }

    public List<ExpandableEntity<MajorParent, MajorChild>> getMajorBatList() {
        return majorBatList;
    }

    public void addExpandableEntity(ExpandableEntity<MajorParent, MajorChild> entity) {
        majorBatList.add(entity);
    }
}
