// Stand-in for OkGo 3's callback.StringCallback: the answer's body as text.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.StringConvert;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) {
        return new StringConvert().convertResponse(response);
    }
}
