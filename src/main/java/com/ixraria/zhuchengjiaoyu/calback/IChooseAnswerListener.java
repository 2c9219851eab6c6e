/*
 * Callbacks for an answer choice: one takes a position with a pass chance, one takes a record
 * bean, and one has no arguments.
 */
package com.ixraria.zhuchengjiaoyu.calback;

import com.ixraria.zhuchengjiaoyu.bean.DoExerciseRecordBean;

public interface IChooseAnswerListener {
    void chooseAnswerOldBack(int pos,double passedChance);
    void chooseAnswerBack(DoExerciseRecordBean bean);
    void addUserTestDailyPracticeRecord();
}
