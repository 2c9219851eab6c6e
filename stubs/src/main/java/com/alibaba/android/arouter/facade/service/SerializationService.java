// Stand-in for ARouter's facade.service.SerializationService (com.alibaba:arouter-api): the service
// type that the app's $$ARouter$$Autowired injectors look up.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface SerializationService extends IProvider {
}
