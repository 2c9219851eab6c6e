/*
 * Reads the two launch extras into ExamCalendarActivity's routed fields when ARouter injection is
 * run on it.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.examcalendar;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExamCalendarActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExamCalendarActivity substitute = (ExamCalendarActivity) target;
    // If the intent has no "intentionId" extra, the field keeps its current value; a missing
    // "intentionName" leaves it null.
    substitute.intentionId = substitute.getIntent().getLongExtra("intentionId", substitute.intentionId);
    substitute.intentionName = substitute.getIntent().getStringExtra("intentionName");
  }
}
