// Stand-in for the MuPDF viewer's DocumentActivity (com.artifex.mupdf:viewer): shows plainly which
// document it was given (the "title" extra and the intent's Uri).
package com.artifex.mupdf.viewer;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

public class DocumentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        String title = getIntent().getStringExtra("title");
        TextView textView = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(16);
        textView.setText((title == null ? "" : title + "\n") + (uri == null ? "" : uri.getPath()));
        setTitle(title);
        setContentView(textView);
    }
}
