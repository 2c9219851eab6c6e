/*
 * Fills the activity's intentionId from the launching intent's "intentionId" long extra during
 * ARouter injection, after first fetching ARouter's serialization service.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.examinfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ExamInfoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExamInfoActivity substitute = (ExamInfoActivity)target;
    // The field's current value is the default, so a missing extra leaves intentionId unchanged.
    substitute.intentionId = substitute.getIntent().getLongExtra("intentionId", substitute.intentionId);
  }
}
