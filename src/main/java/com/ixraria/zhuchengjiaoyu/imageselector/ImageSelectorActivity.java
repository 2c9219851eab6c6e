/*
 * Builds its whole screen in code: a dark bar with a back button, a title and a counter button,
 * above a three-column RecyclerView of square cells. onCreate reads the options from the Intent,
 * queries the media store once, then refreshes the grid and the counter. toggle and confirm work
 * on selected, the one list that both the cell marks and the returned result read. Callers start
 * the screen through openActivity and read the paths from the result Intent.
 */
package com.ixraria.zhuchengjiaoyu.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks pictures from the device's media store, newest first, in a grid of three. In single mode
 * a tap returns that picture at once; otherwise taps mark up to maxSelectCount pictures, and
 * "完成" returns them. The result is the list of file paths under "select_result".
 */
public class ImageSelectorActivity extends AppCompatActivity {

    /**
     * SELECT_RESULT is public so callers can read the path list from the returned Intent. The
     * other keys are used only between openActivity and onCreate.
     */
    public static final String SELECT_RESULT = "select_result";
    private static final String KEY_SINGLE = "single";
    private static final String KEY_MAX = "maxSelectCount";
    private static final String KEY_SELECTED = "selected";

    /**
     * images holds the path of every existing file found, newest first. selected holds the chosen
     * paths in tap order, and that order gives each cell its number.
     */
    private final ArrayList<String> images = new ArrayList<>();
    private ArrayList<String> selected;
    private boolean single;
    private int maxSelectCount;
    private TextView confirmView;

    public static void openActivity(Activity activity, int requestCode, boolean isSingle, int maxSelectCount, ArrayList<String> selected) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(KEY_SINGLE, isSingle);
        intent.putExtra(KEY_MAX, maxSelectCount);
        // A null list is allowed, and onCreate replaces it with an empty one. A non-null list
        // opens the screen with those paths already marked.
        intent.putStringArrayListExtra(KEY_SELECTED, selected);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        single = getIntent().getBooleanExtra(KEY_SINGLE, false);
        // Defaults to 1. If the passed list is longer than this limit, it is kept whole, and taps
        // can only remove paths until the count drops below the limit.
        maxSelectCount = getIntent().getIntExtra(KEY_MAX, 1);
        selected = getIntent().getStringArrayListExtra(KEY_SELECTED);
        if (selected == null) {
            selected = new ArrayList<>();
        }
        float density = getResources().getDisplayMetrics().density;
        // 12 dp in pixels: at density 3.0 this is 36 px.
        int padding = (int) (12 * density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.parseColor("#333333"));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setPadding(padding, padding, padding, padding);
        back.setOnClickListener(v -> finish());
        bar.addView(back);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextColor(Color.WHITE);
        title.setTextSize(17);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        confirmView = new TextView(this);
        confirmView.setTextColor(Color.WHITE);
        confirmView.setPadding(padding, padding, padding, padding);
        confirmView.setOnClickListener(v -> confirm());
        // In single mode there is no confirm button, because a tap on a cell returns at once.
        confirmView.setVisibility(single ? View.GONE : View.VISIBLE);
        bar.addView(confirmView);
        root.addView(bar);

        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        // The cell side is a third of the screen width in whole pixels. A 1080 px screen gives 360
        // px cells, and any remainder of the division is left unused.
        grid.setAdapter(new ImageAdapter(getResources().getDisplayMetrics().widthPixels / 3));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        // Loading runs on the main thread before the first layout. The adapter is then told once
        // that its data has changed.
        loadImages();
        grid.getAdapter().notifyDataSetChanged();
        updateConfirm();
    }

    private void loadImages() {
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor after the loop or on an exception. Sorting by
        // DATE_ADDED in descending order puts the newest pictures first.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // If the query returns no cursor, the grid stays empty.
            if (cursor == null) {
                return;
            }
            int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(column);
                // Rows with no path, or whose file no longer exists, are skipped.
                if (path != null && new File(path).exists()) {
                    images.add(path);
                }
            }
        }
    }

    private void updateConfirm() {
        confirmView.setText("完成(" + selected.size() + "/" + maxSelectCount + ")");
        // With nothing selected the button is disabled, so multi mode cannot return an empty
        // result through it.
        confirmView.setEnabled(!selected.isEmpty());
    }

    private void toggle(String path) {
        // Single mode replaces the whole selection with this path and returns at once. The
        // updateConfirm call after it runs on an activity that is already finishing.
        if (single) {
            selected.clear();
            selected.add(path);
            confirm();
        } else if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < maxSelectCount) {
            selected.add(path);
        }
        updateConfirm();
    }

    private void confirm() {
        Intent data = new Intent();
        // The result is the selected list itself, in tap order.
        data.putStringArrayListExtra(SELECT_RESULT, selected);
        setResult(RESULT_OK, data);
        finish();
    }

    private class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Side length in pixels of each square cell.
         */
        private final int size;

        ImageAdapter(int size) {
            this.size = size;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Child 0 is the picture and child 1 the number mark. onBindViewHolder finds them by
            // that index order.
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            cell.setPadding(2, 2, 2, 2);
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView mark = new TextView(parent.getContext());
            mark.setTextColor(Color.WHITE);
            mark.setGravity(Gravity.CENTER);
            // The mark is a fifth of the cell side, for example 72 px in a 360 px cell, pinned to
            // the top-right corner.
            int markSize = size / 5;
            cell.addView(mark, new FrameLayout.LayoutParams(markSize, markSize, Gravity.TOP | Gravity.END));
            // An anonymous ViewHolder is enough because binding fetches the child views by index.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView imageView = (ImageView) cell.getChildAt(0);
            TextView mark = (TextView) cell.getChildAt(1);
            String path = images.get(position);
            Glide.with(ImageSelectorActivity.this).load(new File(path)).into(imageView);
            // The position in selected decides the mark. -1 shows an empty translucent box, 0
            // shows "1" on the orange fill, 1 shows "2", and so on.
            int index = selected.indexOf(path);
            mark.setVisibility(single ? View.GONE : View.VISIBLE);
            mark.setText(index >= 0 ? String.valueOf(index + 1) : "");
            mark.setBackgroundColor(index >= 0 ? Color.parseColor("#F58F46") : 0x66000000);
            cell.setOnClickListener(v -> {
                toggle(path);
                // The whole grid is refreshed, not only this cell, because removing one path
                // changes the numbers shown on others.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
