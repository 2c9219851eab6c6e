// Stand-in for PdfViewPager's library.adapter.BasePDFPagerAdapter (es.voghdev.pdfviewpager): a pager
// adapter over the pages of a PDF file, each page drawn by Android's PdfRenderer into an ImageView.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;

/**
 * Opens the file once in the constructor and keeps one renderer until close(); when opening fails,
 * getCount is 0, so instantiateItem is never asked for a page. Each page is drawn into a new white
 * bitmap twice its size, inside a new ImageView; offScreenSize is only stored.
 */
public class BasePDFPagerAdapter extends PagerAdapter {
    protected final Context context;
    protected final String pdfPath;
    protected final int offScreenSize;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;

    public BasePDFPagerAdapter(Context context, String pdfPath, int offScreenSize) {
        this.context = context;
        this.pdfPath = pdfPath;
        this.offScreenSize = offScreenSize;
        try {
            descriptor = ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException e) {
            // No such file or no PDF: the adapter has no pages.
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        try (PdfRenderer.Page page = renderer.openPage(position)) {
            Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            imageView.setImageBitmap(bitmap);
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void close() {
        try {
            if (renderer != null) renderer.close();
            if (descriptor != null) descriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        renderer = null;
        descriptor = null;
    }
}
