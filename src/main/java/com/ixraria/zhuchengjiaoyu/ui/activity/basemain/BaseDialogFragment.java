package com.ixraria.zhuchengjiaoyu.ui.activity.basemain;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.gyf.immersionbar.ImmersionBar;

/**
 * The base of the app's dialog fragments. Once the view exists it runs initImmersionBar (when
 * enabled), initData, initView and setListener; in onStart it hands subclasses the dialog's window
 * and the screen size, for them to place the window.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public View mRootView;
    public Window mWindow;
    public int mWidth;
    public int mHeight;
    public ImmersionBar mImmersionBar;

    public abstract int setLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        initData();
        initView();
        setListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        mWindow = getDialog().getWindow();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
    }

    public boolean isImmersionBarEnabled() {
        return true;
    }

    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    public void initData() {
    }

    public void initView() {
    }

    public void setListener() {
    }

    /**
     * Finds a view of this dialog's layout.
     */
    public <T extends View> T findActivityViewById(int id) {
        return mRootView.findViewById(id);
    }
}
