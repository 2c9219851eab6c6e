/*
 * Holds a flat set of int statistics, all as getter-only public fields. Overall there are total,
 * finished, right, correct-rate, day, sign-in and day-topic values. For the chapter, old-exam and
 * simulation sections there is a study count, a total and an isNew value, and chapter also has a
 * right count.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class ExerciseStatisticsBean {
    public int total;
    public int finishNum;
    public int right;
    /**
     * correctRate is stored as given, not computed here from right and total, and as an int it
     * holds no fraction.
     */
    public int correctRate;
    public int day;
    public int signInType;
    /**
     * isExistDayTopic, signInType and each isNew field are int codes that this class gives no
     * meaning.
     */
    public int isExistDayTopic;
    public int chapterStudy;
    public int chapterRight;
    public int chapterTotal;
    public int chapterIsNew;
    public int oldExamStudy;
    public int oldExamTotal;
    public int oldExamIsNew;
    public int simulationStudy;
    public int simulationTotal;
    public int simulationIsNew;

    public int getTotal() {
        return total;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public int getRight() {
        return right;
    }

    public int getCorrectRate() {
        return correctRate;
    }

    public int getDay() {
        return day;
    }

    public int getSignInType() {
        return signInType;
    }

    public int getIsExistDayTopic() {
        return isExistDayTopic;
    }

    public int getChapterStudy() {
        return chapterStudy;
    }

    public int getChapterRight() {
        return chapterRight;
    }

    public int getChapterTotal() {
        return chapterTotal;
    }

    public int getChapterIsNew() {
        return chapterIsNew;
    }

    public int getOldExamStudy() {
        return oldExamStudy;
    }

    public int getOldExamTotal() {
        return oldExamTotal;
    }

    public int getOldExamIsNew() {
        return oldExamIsNew;
    }

    public int getSimulationStudy() {
        return simulationStudy;
    }

    public int getSimulationTotal() {
        return simulationTotal;
    }

    public int getSimulationIsNew() {
        return simulationIsNew;
    }
}
