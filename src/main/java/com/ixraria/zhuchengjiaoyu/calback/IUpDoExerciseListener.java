/*
 * Callback pair: one reports an int type, the other passes an AddUserRecord.
 */
package com.ixraria.zhuchengjiaoyu.calback;

import com.ixraria.zhuchengjiaoyu.bean.AddUserRecord;

public interface IUpDoExerciseListener {
    void upDoExerciseListener(int type);
    void upClockDoExerciseListener(AddUserRecord data);
}
