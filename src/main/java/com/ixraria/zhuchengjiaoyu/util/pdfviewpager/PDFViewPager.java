/*
 * ViewPager that shows a PDF through a PDFPagerAdapter built for a path given by loadPdf or by the
 * view's XML attribute; the layout editor gets a placeholder drawable instead.
 */
package com.ixraria.zhuchengjiaoyu.util.pdfviewpager;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ixraria.zhuchengjiaoyu.R;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

/**
 * ViewPager that will show a .pdf file using a PDFPagerAdapter
 */
public class PDFViewPager extends ViewPager {

    protected Context context;

    private PDFPagerAdapter adapter;

    public PDFViewPager(Context context) {
        super(context);
        this.context = context;
    }

    public PDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // In the layout editor no PDF is loaded and the styled attributes are never read.
        if (isInEditMode()) {
            setBackgroundResource(R.drawable.flaticon_pdf_dummy);
            return;
        }

        if (attrs != null) {
            TypedArray a = this.context.obtainStyledAttributes(attrs, R.styleable.PDFViewPager);
            // Index 0 of the PDFViewPager styleable holds the file path; an empty or absent value
            // loads nothing.
            String pdfFileName = a.getString(0);
            if (pdfFileName != null && pdfFileName.length() > 0) {
                loadPdf(pdfFileName);
            }
            a.recycle();
        }
    }

    public final void loadPdf(String pdfFileName) {
        setUpAdapter(context, pdfFileName);
    }

    /**
     * Each call builds a new adapter, replacing any earlier one. The offscreen limit is read now,
     * so set it before loading.
     */
    private void setUpAdapter(Context context, String pdfFileName) {
        adapter = new PDFPagerAdapter.Builder(context)
                .setPdfPath(pdfFileName)
                .setOffScreenSize(getOffscreenPageLimit())
                .create();


        setAdapter(adapter);
    }

    public int getPagerSize() {
        // Zero until a PDF has been loaded.
        return adapter != null ? adapter.getCount() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException from the base class is swallowed and the event is not
        // intercepted, so children still get it.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }
}
