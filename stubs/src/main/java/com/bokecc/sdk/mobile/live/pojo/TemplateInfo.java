// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live, not served; its cloud cannot be reached here): the
// room's layout template. getPdfView is "1" when the room shows a document beside the video, "0" when not.
package com.bokecc.sdk.mobile.live.pojo;

public class TemplateInfo {
    private final String pdfView;

    public TemplateInfo(String pdfView) {
        this.pdfView = pdfView;
    }

    public String getPdfView() {
        return pdfView;
    }
}
