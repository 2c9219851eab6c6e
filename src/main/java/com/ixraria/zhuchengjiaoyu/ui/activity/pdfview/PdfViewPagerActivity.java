/*
 * Shows one PDF, taken from the "path" extra, in a swipeable pager titled by the "title" extra, as
 * launched by openPdf on the downloads detail page. The pager view is looked up in initData and
 * loaded in initView, so that load depends on initData having run first. onDestroy closes the
 * pager's adapter.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.pdfview;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutBuilder;
import com.ixraria.zhuchengjiaoyu.util.pdfviewpager.PDFViewPager;

import es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter;

public class PdfViewPagerActivity extends BaseActivity {

    private PDFViewPager pdfViewPager;

    @Override
    public final void initStatusLayout() {
        statusLayoutManager = StatusLayoutBuilder
                .newBuilder(this)
                .contentView(R.layout.pdf_viewpager_content_layout)
                .emptyDataView()
                .errorView()
                .loadingView()
                .netWorkErrorView()
                .build();
        // The content view is shown at once because there is no separate loading step to wait for.
        statusLayoutManager.showContent();
    }

    @Override
    public final int titleLayoutId() {
        return R.layout.base_title_layout;
    }

    @Override
    public final String titleString() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public final void initData() {
        super.initData();
        pdfViewPager = (PDFViewPager) findViewById(R.id.pdf_viewpager);
    }

    @Override
    public final void initView() {
        super.initView();
        // The path is the file path that openPdf put into the intent.
        pdfViewPager.loadPdf(getIntent().getStringExtra("path"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the adapter releases the opened PDF. The null check covers a destroy before
        // initData assigned the pager.
        if (pdfViewPager != null) {
            ((BasePDFPagerAdapter)pdfViewPager.getAdapter()).close();
        }
    }
}
