/*
 * Builds its screen in code as a full-size ViewPager under a top-centered page counter.
 * openActivity copies the given list into the Intent, and onCreate reads it back, falling back to
 * an empty list. The pager adapter creates one ImageView per page on demand and removes it when
 * the pager discards that page. The counter is set once for the start page and then updated on
 * each page change.
 */
package com.ixraria.zhuchengjiaoyu.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ixraria.zhuchengjiaoyu.imageselector.entry.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows pictures full screen on black, one per page, starting at the given one, with "n/total"
 * at the top. A tap on a picture closes the viewer. Every caller opens the plain viewer
 * (isSingle false, isConfirm false); the viewer has no selecting mode.
 */
public class PreviewActivity extends AppCompatActivity {

    private static final String KEY_IMAGES = "images";
    private static final String KEY_POSITION = "position";
    private static final String KEY_SINGLE = "isSingle";
    private static final String KEY_CONFIRM = "isConfirm";

    public static void openActivity(Activity activity, List<Image> images, int position, boolean isSingle, boolean isConfirm) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        // Copied into an ArrayList because this Intent call takes one, and Image must be
        // Parcelable for the call to accept it.
        intent.putParcelableArrayListExtra(KEY_IMAGES, new ArrayList<>(images));
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_SINGLE, isSingle);
        intent.putExtra(KEY_CONFIRM, isConfirm);
        // Started without a request code, so the viewer returns nothing to the caller.
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Image> images = getIntent().getParcelableArrayListExtra(KEY_IMAGES);
        // A missing list gives an empty pager and a blank counter.
        if (images == null) {
            images = new ArrayList<>();
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        indicator.setPadding(padding, padding, padding, padding);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        // An effectively final alias, needed because images is reassigned above while the
        // anonymous classes and lambdas below capture the list.
        final ArrayList<Image> pages = images;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the view itself, so the key returned by instantiateItem is
                // matched by identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(PreviewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Image image = pages.get(position);
                // A bitmap already held in memory is shown directly; otherwise Glide loads the
                // picture from its path.
                if (image.bitmap != null) {
                    imageView.setImageBitmap(image.bitmap);
                } else {
                    Glide.with(PreviewActivity.this).load(image.path).into(imageView);
                }
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes a page view once the pager drops it from the range of pages it keeps
                // alive.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Fires when the user moves to another page. For a start position of 0 the current
            // item does not change, so no selection is reported, which is why the text is also set
            // directly below.
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + pages.size());
            }
        });
        // Clamps the start position into 0..size-1. With 5 pictures, 7 becomes 4 and -2 becomes 0.
        // With none, min gives -1 and max lifts it to 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra(KEY_POSITION, 0), pages.size() - 1));
        viewPager.setCurrentItem(position, false);
        // Shows "1/5" on the first of five pictures. An empty list leaves the counter blank rather
        // than showing "1/0".
        indicator.setText(pages.isEmpty() ? "" : (position + 1) + "/" + pages.size());
    }
}
