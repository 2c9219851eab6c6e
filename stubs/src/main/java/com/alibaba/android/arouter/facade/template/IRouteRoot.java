// Stand-in for ARouter's IRouteRoot (com.alibaba:arouter-api): implemented by the generated
// ARouter$$Root$$<module> class, which lists the route groups.
package com.alibaba.android.arouter.facade.template;

import java.util.Map;

public interface IRouteRoot {
    void loadInto(Map<String, Class<? extends IRouteGroup>> routes);
}
