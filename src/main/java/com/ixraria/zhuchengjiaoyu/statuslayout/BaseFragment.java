/*
 * Base fragment whose root is the ConstraintLayout from fragment_base. onActivityCreated places an
 * optional title bar pinned to the top and the StatusLayoutManager root that subclasses create in
 * initStatusLayout. The body fills the space under the title, or the whole root when there is no
 * title. After ButterKnife binding, the subclass hooks run as initData, initView, setListener.
 * Immersion bar styling applies only with a title bar, and analytics page tracking only when
 * OpenAuthority is set.
 */
package com.ixraria.zhuchengjiaoyu.statuslayout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.util.SharedPreferencesUtils;

import com.annimon.stream.function.Consumer;

public abstract class BaseFragment extends Fragment {

    public Unbinder unbinder;
    public ConstraintLayout view;
    public com.gyf.immersionbar.ImmersionBar mImmersionBar;
    public TextView titleText;
    public View titleLayout;
    public Toolbar toolbar;
    public StatusLayoutManager statusLayoutManager;

    public abstract int titleLayoutId();

    public abstract String titleString();

    public void clickTitle() {
    }

    public abstract void initStatusLayout();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the empty base root is returned here; its content is added once the activity
        // exists.
        view = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.fragment_base, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // statusLayoutManager must be set here, because its root layout is read further down.
        initStatusLayout();
        if (titleLayoutId() != 0) {
            titleLayout = LayoutInflater.from(getContext()).inflate(titleLayoutId(), null);
            ConstraintLayout.LayoutParams titleLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            titleLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            titleLayout.setLayoutParams(titleLayoutParams);
            view.addView(titleLayout);
            // Uses this class's findViewById, which searches the fragment root now that the title
            // is attached.
            toolbar = findViewById(R.id.toolbar);
            if (isImmersionBarEnabled())
                initImmersionBar();
            titleText = titleLayout.findViewById(R.id.title_text_view);
            com.annimon.stream.Optional.ofNullable(titleText).ifPresent(t -> t.setText(titleString()));
            com.annimon.stream.Optional.ofNullable((ConstraintLayout) titleLayout.findViewById(R.id.title_constraint_layout)).ifPresent(c -> c.setOnClickListener(v -> clickTitle()));
        }

        View rootView = statusLayoutManager.getRootLayout();
        ConstraintLayout.LayoutParams rootLayoutParams;
        if (titleLayoutId() != 0) {
            rootLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
            // A height of 0 with top and bottom constraints stretches the body between the view
            // with the title's id and the parent bottom.
            rootLayoutParams.topToBottom = titleLayout.getId();
            rootLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        }else rootLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(rootLayoutParams);
        view.addView(rootView);
        // Binding comes after both title and body are attached, so annotated views in either are
        // found. The Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initData();
        initView();
        setListener();
        com.annimon.stream.Optional.ofNullable(toolbar).ifPresent(t -> t.setTitle(""));


    }

    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void initData() {
    }

    public void initView() {
    }

    public void setListener() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void initImmersionBar() {
        mImmersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        mImmersionBar.statusBarColor(android.R.color.white);
        mImmersionBar.fitsSystemWindows(false);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        com.annimon.stream.Optional.ofNullable(toolbar).ifPresent(t -> {
            mImmersionBar.titleBar(t);
            mImmersionBar.init();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SharedPreferencesUtils.OpenAuthority.newInstance().getOpenAuthority()) {
            // Page tracking uses the concrete subclass name, paired with onPageEnd in onPause.
            MobclickAgent.onPageStart(getClass().getName());
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (SharedPreferencesUtils.OpenAuthority.newInstance().getOpenAuthority()) {
            MobclickAgent.onPageEnd(getClass().getName());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bar is torn down only if initImmersionBar ran, which needs a title bar and
        // isImmersionBarEnabled returning true.
        com.annimon.stream.Optional.ofNullable(mImmersionBar).ifPresent((Consumer<com.gyf.immersionbar.ImmersionBar>) m -> com.gyf.immersionbar.ImmersionBar.destroy(this));
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Valid only after onCreateView has assigned view, and searches only this fragment's layout.
     */
    public <T extends View> T findViewById(int resId) {
        return view.findViewById(resId);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again after being hidden, the status bar styling is
        // reapplied; hiding does nothing.
        com.annimon.stream.Optional.ofNullable(mImmersionBar).ifPresent(m -> {
            if (!hidden)
                m.init();
        });
    }
}
