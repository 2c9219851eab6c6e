/*
 * Carries one topic record as public fields with getters and setters: topic, bank, bank type and
 * subject ids, two mode ints, answer and choice strings, result and state codes, a score and two
 * flags. No method here derives one field from another or checks any value.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class DoExerciseRecordBean {
    public int topicId;
    public int topicBankId;
    public int topicBankType;
    public int subjectId;
    /**
     * dailyPractice and preferenceModel are ints, not booleans, and this class gives their values
     * no meaning.
     */
    public int dailyPractice;
    public int preferenceModel;
    /**
     * answer and choose are both free strings, and nothing here compares them or sets result from
     * them.
     */
    public String answer;
    public String choose;
    public int result;
    /**
     * state has a setter but no getter, so readers use the public field.
     */
    public int state;
    /**
     * score is a double, unlike the int codes, and stays 0.0 until set.
     */
    public double score;
    /**
     * clockIn and collectDays both start false and change only through their setters or the
     * fields.
     */
    public boolean clockIn;
    public boolean collectDays;

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getTopicBankId() {
        return topicBankId;
    }

    public void setTopicBankId(int topicBankId) {
        this.topicBankId = topicBankId;
    }

    public int getTopicBankType() {
        return topicBankType;
    }

    public void setTopicBankType(int topicBankType) {
        this.topicBankType = topicBankType;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getDailyPractice() {
        return dailyPractice;
    }

    public void setDailyPractice(int dailyPractice) {
        this.dailyPractice = dailyPractice;
    }

    public int getPreferenceModel() {
        return preferenceModel;
    }

    public void setPreferenceModel(int preferenceModel) {
        this.preferenceModel = preferenceModel;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getChoose() {
        return choose;
    }

    public void setChoose(String choose) {
        this.choose = choose;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public boolean isClockIn() {
        return clockIn;
    }

    public void setClockIn(boolean clockIn) {
        this.clockIn = clockIn;
    }

    public boolean isCollectDays() {
        return collectDays;
    }

    public void setCollectDays(boolean collectDays) {
        this.collectDays = collectDays;
    }
}
