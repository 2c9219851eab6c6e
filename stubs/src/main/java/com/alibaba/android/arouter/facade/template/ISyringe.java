// Stand-in for ARouter's ISyringe (com.alibaba:arouter-api): the app's $$ARouter$$Autowired injectors.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
