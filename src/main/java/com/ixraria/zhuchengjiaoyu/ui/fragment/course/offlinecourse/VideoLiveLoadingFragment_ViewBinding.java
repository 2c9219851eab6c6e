/*
 * Binds the fragment's view fields from the inflated layout and routes clicks on the select-all
 * row and on the delete text to onViewClicked, which switches on the view id. Each required lookup
 * fails if its id is missing or the view has the wrong type. unbind clears the fragment's fields
 * and both click listeners, and it may run only once; a second call throws IllegalStateException.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.course.offlinecourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoLiveLoadingFragment_ViewBinding implements Unbinder {
    public VideoLiveLoadingFragment target;

    /**
     * These views are kept so that unbind can remove their click listeners.
     */
    public View allChooseLayoutView;
    public View loadChooseTextView;

    public VideoLiveLoadingFragment_ViewBinding(VideoLiveLoadingFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'recyclerView'", RecyclerView.class);
        target.chooseAllText = Utils.findRequiredViewAsType(source, R.id.choose_all_text, "field 'chooseAllText'", TextView.class);
        // The same view serves as both the field and the click source, and the description string
        // is used in the error message when the view is missing.
        View view = Utils.findRequiredView(source, R.id.all_choose_layout, "field 'allChooseLayout' and method 'onViewClicked'");
        target.allChooseLayout = Utils.castView(view, R.id.all_choose_layout, "field 'allChooseLayout'", LinearLayout.class);
        allChooseLayoutView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, which limits double taps on these
        // controls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.load_choosed_text, "field 'loadChooseText' and method 'onViewClicked'");
        target.loadChooseText = Utils.castView(view, R.id.load_choosed_text, "field 'loadChooseText'", TextView.class);
        loadChooseTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.selectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        VideoLiveLoadingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // bottomLayout is not bound here, so it is not cleared here either.
        target.recyclerView = null;
        target.chooseAllText = null;
        target.allChooseLayout = null;
        target.loadChooseText = null;
        target.selectImg = null;
        target.refreshLayout = null;

        allChooseLayoutView.setOnClickListener(null);
        allChooseLayoutView = null;
        loadChooseTextView.setOnClickListener(null);
        loadChooseTextView = null;
    }
}
