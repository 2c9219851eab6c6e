// Stand-in for PdfViewPager's library.adapter.PDFPagerAdapter (es.voghdev.pdfviewpager) and its
// Builder: the pager adapter for the PDF file at a path.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;

/**
 * The Builder passes its path and offScreenSize (0 when unset) straight to the constructor.
 */
public class PDFPagerAdapter extends BasePDFPagerAdapter {
    public PDFPagerAdapter(Context context, String pdfPath, int offScreenSize) {
        super(context, pdfPath, offScreenSize);
    }

    public static class Builder {
        private final Context context;
        private String pdfPath;
        private int offScreenSize;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPdfPath(String pdfPath) {
            this.pdfPath = pdfPath;
            return this;
        }

        public Builder setOffScreenSize(int offScreenSize) {
            this.offScreenSize = offScreenSize;
            return this;
        }

        public PDFPagerAdapter create() {
            return new PDFPagerAdapter(context, pdfPath, offScreenSize);
        }
    }
}
