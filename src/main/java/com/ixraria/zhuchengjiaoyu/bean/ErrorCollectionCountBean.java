/*
 * Holds five int counts, one per practice category: chapter, daily practice, simulation, day and
 * old exam. No total is kept, so a combined count must be summed by callers, for example 3 + 0 + 2
 * + 1 + 4 = 10. Each value is 0 until it is set.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class ErrorCollectionCountBean {

    public int chapterCount;
    public int dailyPracticeCount;
    public int simulationCount;
    public int dayCount;
    public int oldExamCount;

    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public int getDailyPracticeCount() {
        return dailyPracticeCount;
    }

    public void setDailyPracticeCount(int dailyPracticeCount) {
        this.dailyPracticeCount = dailyPracticeCount;
    }

    public int getSimulationCount() {
        return simulationCount;
    }

    public void setSimulationCount(int simulationCount) {
        this.simulationCount = simulationCount;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public int getOldExamCount() {
        return oldExamCount;
    }

    public void setOldExamCount(int oldExamCount) {
        this.oldExamCount = oldExamCount;
    }
}
