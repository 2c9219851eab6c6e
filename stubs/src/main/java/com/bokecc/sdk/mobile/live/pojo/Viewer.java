// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live, not served; its cloud cannot be reached here): the
// viewer a login made. With no cloud to hand out viewer ids, the stand-in's viewer id is the viewer name the
// login gave.
package com.bokecc.sdk.mobile.live.pojo;

public class Viewer {
    private final String id;
    private final String name;

    public Viewer(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
