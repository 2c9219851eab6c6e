package com.ixraria.zhuchengjiaoyu.ui.activity.pdfview;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutBuilder;
import com.ixraria.zhuchengjiaoyu.util.pdfviewpager.PDFViewPager;

import es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter;

public class PdfViewPagerActivity extends BaseActivity {

    private PDFViewPager pdfViewPager;

    @Override
    protected final void initStatusLayout() {
        statusLayoutManager = StatusLayoutBuilder
                .newBuilder(this)
                .contentView(R.layout.pdf_viewpager_content_layout)
                .emptyDataView()
                .errorView()
                .loadingView()
                .netWorkErrorView()
                .build();
        // Shows content at once with no loading step, since the file path arrives in the intent.
        statusLayoutManager.showContent();
    }

    @Override
    protected final int getTitleLayoutId() {
        return R.layout.base_title_layout;
    }

    @Override
    protected final String getTitleText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected final void initView() {
        super.initView();
        pdfViewPager = (PDFViewPager) findViewById(R.id.pdf_viewpager);
    }

    @Override
    protected final void initData() {
        super.initData();
        // The path comes from the "path" extra set by openPdf in MyDataBaseDetailActivity.
        pdfViewPager.setPdfPath(getIntent().getStringExtra("path"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the adapter releases the opened PDF. The null check covers a destroy before
        // initView assigned the pager.
        if (pdfViewPager != null) {
            ((BasePDFPagerAdapter)pdfViewPager.getAdapter()).close();
        }
    }
}
