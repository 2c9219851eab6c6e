/*
 * Carries study counters for one subject and exam season as ints, plus the season name, with a
 * getter and setter for each. It implements Serializable without a serialVersionUID, so changing
 * its fields makes earlier serialized copies unreadable.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.io.Serializable;

public class MyStudyBean implements Serializable{
    public int subjectId;
    public int examSeasonId;
    public String examSeasonName;
    /**
     * A plain int that stays 0 when unset, the same as every other counter here.
     */
    public int finishDay;
    /**
     * chapterStudy, chapterTotal and chapterRight, and the media, simulation and oldExam pairs
     * after them, are independent ints. Nothing here keeps a count at or below its total, or a
     * total above zero. A caller dividing them must guard a zero total: chapterStudy 3 over
     * chapterTotal 0 throws ArithmeticException in int division. Likewise, 3 over 4 gives 0 rather
     * than 0.75 unless one side is converted to double first.
     */
    public int chapterStudy;
    public int chapterTotal;
    public int chapterRight;
    public int mediaStudyNum;
    public int mediaTotalNum;
    /**
     * Set on its own, beside mediaStudyNum and mediaTotalNum, with no relation among the three
     * enforced.
     */
    public int mediaDownloadNum;
    public int simulationStudy;
    public int simulationTotal;
    public int oldExamStudy;
    public int oldExamTotal;

    public int getChapterRight() {
        return chapterRight;
    }

    public int getChapterStudy() {
        return chapterStudy;
    }

    public int getChapterTotal() {
        return chapterTotal;
    }

    public int getExamSeasonId() {
        return examSeasonId;
    }

    public String getExamSeasonName() {
        return examSeasonName;
    }

    public int getFinishDay() {
        return finishDay;
    }

    public int getMediaDownloadNum() {
        return mediaDownloadNum;
    }

    public int getMediaStudyNum() {
        return mediaStudyNum;
    }

    public int getMediaTotalNum() {
        return mediaTotalNum;
    }

    public int getOldExamStudy() {
        return oldExamStudy;
    }

    public int getOldExamTotal() {
        return oldExamTotal;
    }

    public int getSimulationStudy() {
        return simulationStudy;
    }

    public int getSimulationTotal() {
        return simulationTotal;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setChapterRight(int chapterRight) {
        this.chapterRight = chapterRight;
    }

    public void setChapterStudy(int chapterStudy) {
        this.chapterStudy = chapterStudy;
    }

    public void setChapterTotal(int chapterTotal) {
        this.chapterTotal = chapterTotal;
    }

    public void setExamSeasonId(int examSeasonId) {
        this.examSeasonId = examSeasonId;
    }

    public void setExamSeasonName(String examSeasonName) {
        this.examSeasonName = examSeasonName;
    }

    public void setFinishDay(int finishDay) {
        this.finishDay = finishDay;
    }

    public void setMediaDownloadNum(int mediaDownloadNum) {
        this.mediaDownloadNum = mediaDownloadNum;
    }

    public void setMediaStudyNum(int mediaStudyNum) {
        this.mediaStudyNum = mediaStudyNum;
    }

    public void setMediaTotalNum(int mediaTotalNum) {
        this.mediaTotalNum = mediaTotalNum;
    }

    public void setOldExamStudy(int oldExamStudy) {
        this.oldExamStudy = oldExamStudy;
    }

    public void setOldExamTotal(int oldExamTotal) {
        this.oldExamTotal = oldExamTotal;
    }

    public void setSimulationStudy(int simulationStudy) {
        this.simulationStudy = simulationStudy;
    }

    public void setSimulationTotal(int simulationTotal) {
        this.simulationTotal = simulationTotal;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }
}
