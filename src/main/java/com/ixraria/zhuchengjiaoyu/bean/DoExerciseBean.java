/*
 * Holds question-bank counts for one user: total and finished questions, and for chapter,
 * past-exam and simulation practice a studied count and a total, plus right, error and
 * correct-rate figures. Every value is an int set from outside and the class computes nothing, so
 * any progress ratio must be worked out by callers. For example, chapterStudy 120 of chapterTotal
 * 560 is about 21 percent, but integer division 120 / 560 gives 0; multiplying first, 12000 / 560,
 * gives 21.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.io.Serializable;

public class DoExerciseBean implements Serializable{
//      题库各个参数
    /**
     * finishNum : 0                        完成题数
     * total : 560                          总题数
     * chapterRight : 0                     章节练习正确题目
     * chapterStudy : 0                     章节练习 已经完成题目
     * chapterTotal : 560                   章节练习 总数
     * right : 0                            矫正率
     * error : 0                            错误率
     * correctRate : 0                      准确率
     * oldStudy : 0                         历年真题 已经完成题目
     * oldTotal : 560                       历年真题 总数
     * simulationStudy : 0                  每日练习 已经完成题目
     * simulationTotal : 560                每日练习 总数
     */
    public int finishNum;
    /**
     * total and finishNum are independent fields; nothing keeps finishNum at or below total, so a
     * ratio built from them must guard against total being 0.
     */
    public int total;
    public int chapterRight;
    /**
     * chapterStudy and chapterTotal form one studied/total pair; oldStudy/oldTotal and
     * simulationStudy/simulationTotal follow the same pattern for their practice kinds.
     */
    public int chapterStudy;
    public int chapterTotal;
    public int right;
    public int error;
    /**
     * Stored as an int, so any rate held here is a whole number with no fractional part.
     */
    public int correctRate;
    public int oldStudy;
    public int oldTotal;
    public int simulationStudy;
    public int simulationTotal;

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getChapterRight() {
        return chapterRight;
    }

    public void setChapterRight(int chapterRight) {
        this.chapterRight = chapterRight;
    }

    public int getChapterStudy() {
        return chapterStudy;
    }

    public void setChapterStudy(int chapterStudy) {
        this.chapterStudy = chapterStudy;
    }

    public int getChapterTotal() {
        return chapterTotal;
    }

    public void setChapterTotal(int chapterTotal) {
        this.chapterTotal = chapterTotal;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public int getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(int correctRate) {
        this.correctRate = correctRate;
    }

    public int getOldStudy() {
        return oldStudy;
    }

    public void setOldStudy(int oldStudy) {
        this.oldStudy = oldStudy;
    }

    public int getOldTotal() {
        return oldTotal;
    }

    public void setOldTotal(int oldTotal) {
        this.oldTotal = oldTotal;
    }

    public int getSimulationStudy() {
        return simulationStudy;
    }

    public void setSimulationStudy(int simulationStudy) {
        this.simulationStudy = simulationStudy;
    }

    public int getSimulationTotal() {
        return simulationTotal;
    }

    public void setSimulationTotal(int simulationTotal) {
        this.simulationTotal = simulationTotal;
    }
}
