// Stand-in for Bean.EncryptionBean, an addition of the app's own fork of OkServer: a saved download's
// extra data that carries course information.
package com.lzy.okserver.Bean;

import java.io.Serializable;

public class EncryptionBean implements Serializable {
    protected String courseiInfo;

    public String getCourseiInfo() {
        return courseiInfo;
    }
}
