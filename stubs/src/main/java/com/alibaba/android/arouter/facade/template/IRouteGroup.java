// Stand-in for ARouter's IRouteGroup (com.alibaba:arouter-api): implemented by the ARouter$$Group$$x
// classes that the arouter-compiler annotation processor generates.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

public interface IRouteGroup {
    void loadInto(Map<String, RouteMeta> atlas);
}
