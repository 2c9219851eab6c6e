/*
 * Shows a welcome image; tapping one of its areas records that the welcome was seen and opens
 * HomeActivity. The arguments supply the image id and a "show" flag that controls the second tap
 * area. The home image button is hidden, although it still has a click listener. Taps are
 * throttled, and both tap areas are passed to HookHelper after their listeners are set.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.util.HookHelper;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.glide.GlideUtil;

import com.annimon.stream.Exceptional;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

/**
 * 欢迎界面
 */

public class WelcomeFragment extends Fragment implements View.OnClickListener {

    public View view1, view2;
    public ImageView imageView, toHomeImageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.welcome_fragment_layout, container, false);
        imageView = (ImageView) view.findViewById(R.id.imageView);
        toHomeImageView = view.findViewById(R.id.to_home_img);
        view1 = view.findViewById(R.id.view1);
        view2 = view.findViewById(R.id.view2);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Optional.get throws when the arguments are absent, so the fragment must be created with
        // arguments.
        int id = ((Bundle) Optional.ofNullable(getArguments()).get()).getInt("id");
        GlideUtil.loadObject(getActivity(), id, imageView, GlideUtil.optionsMNull);

        if (getArguments().getBoolean("show", false)) {
            view2.setVisibility(View.VISIBLE);
        } else {
            view2.setVisibility(View.GONE);
        }

        toHomeImageView.setVisibility(View.GONE);
        toHomeImageView.setOnClickListener(this);
        view1.setOnClickListener(this);
        view2.setOnClickListener(this);

        // Exceptional.of captures any exception the hook throws, so a failure on one view does not
        // stop setup; hooking comes after the listeners above are set.
        Stream.of(new View[]{view1, view2}).forEach(view -> {
            Exceptional.of(() -> {
                return HookHelper.hookOnClickListener(view);
            });
        });
    }

    @Override
    public void onClick(View v) {
        // A repeat tap on the same view id within 3500 ms is ignored.
        if (NoDoubleClick.isFastClick(v.getId(), 3500)) {
            return;
        }

        ((Context) Optional.ofNullable(getContext()).get()).getSharedPreferences("welcome", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("welcome", true)
                .putInt("version", Util.getVersionCode(getContext()))
                .apply();
        // The flag and version code are saved first through apply, which writes in the background.
        // The activity is then finished, so Back does not return to the welcome screen.
        startActivity(new Intent(getContext(), HomeActivity.class));
        Optional.ofNullable(getActivity()).ifPresent(Activity::finish);
    }
}
