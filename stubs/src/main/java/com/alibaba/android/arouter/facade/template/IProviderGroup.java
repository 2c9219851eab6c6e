// Stand-in for ARouter's IProviderGroup (com.alibaba:arouter-api): implemented by the generated
// ARouter$$Providers$$<module> class, which maps service interface names to providers.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

public interface IProviderGroup {
    void loadInto(Map<String, RouteMeta> providers);
}
