/*
 * Carries a user's answer and check-in record as public int fields; the constructor sets only
 * correct and adhereDays, so every other count stays 0 until assigned.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class AddUserRecord {

    public int correct; //是否答对
    public int doneExerciseDay; //累计打卡天数
    public int orFinish; //考试状态
    public int result;  //是否做过
    public int topicId; //当前答案id
    public int correctRate; //累积打卡率
    public int adhereDays; //坚持天数

    public AddUserRecord(int correct, int adhereDays) {
        this.correct = correct;
        this.adhereDays = adhereDays;
    }
}
