// Stand-in for OkGo 3's convert.StringConvert: reads an OkHttp answer's body as text.
package com.lzy.okgo.convert;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.ResponseBody;

public class StringConvert {
    public String convertResponse(okhttp3.Response response) {
        ResponseBody body = response.body();
        if (body == null) return null;
        try {
            return body.string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
