/*
 * Shows a full-screen version-update dialog built from three string arguments: a force flag, a
 * change log and a version. newInstance packs them into the arguments bundle, onCreate reads them
 * back, onCreateView binds the views and fills in the title and log, and onStart sizes the window
 * and sets how the dialog can be closed. The host context must implement
 * OnFragmentInteractionListener. Tapping the positive text reports to that listener, while the
 * close icon only dismisses the dialog. View bindings are released in onDestroyView, and the
 * listener is dropped in onDetach.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.fragment.app.DialogFragment;

import com.ixraria.zhuchengjiaoyu.R;

import com.gyf.immersionbar.ImmersionBar;

public class UpdateVerFragment extends DialogFragment {

    /**
     * These keys are shared by newInstance and onCreate. Renaming a key on only one side leaves
     * the matching field null.
     */
    public static final String ARG_FORCE = "force";
    public static final String ARG_LOG = "log";
    public static final String ARG_VERSION = "version";

    public TextView titleTextView;
    public TextView contentTextView;
    public TextView positiveTextView;
    public ImageView negativeImageView;
    public Unbinder unbinder;
    /**
     * Only the exact string "YES" makes the update forced in onStart. Any other value, including
     * null, leaves the dialog cancellable.
     */
    public String force;
    public String log;
    public String version;

    public OnFragmentInteractionListener mListener;

    public UpdateVerFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment UpdateVerFragment.
     */
    public static UpdateVerFragment newInstance(String force, String log, String version) {
        // The values travel in the arguments Bundle rather than in fields, so they are still there
        // when the system recreates the fragment through the empty constructor.
        UpdateVerFragment fragment = new UpdateVerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FORCE, force);
        args.putString(ARG_LOG, log);
        args.putString(ARG_VERSION, version);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is checked here, when the fragment is attached, rather than when the button
        // is tapped. A host that does not implement it fails straight away with its own name in
        // the message.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            force = getArguments().getString(ARG_FORCE);
            log = getArguments().getString(ARG_LOG);
            // Change-log entries arrive separated by "|". Each one becomes its own line, so "Fix
            // A|Add B" is shown on two lines.
            log = log.replace("|", "\n");
            version = getArguments().getString(ARG_VERSION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.dialog_version_update, container, false);

        // The four view fields are assigned only by this bind call, through
        // UpdateVerFragment_ViewBinding, so they must not be touched before this line.
        unbinder = ButterKnife.bind(this, rootView);

        // The version string is appended to a fixed title prefix.
        titleTextView.setText("最新版本：示例应用".concat(version));
        contentTextView.setText(log);

        negativeImageView.setOnClickListener(v -> {
            onCancel();
        });
        positiveTextView.setOnClickListener(v -> {
            onUpdate();
        });

        // This sets a dark status-bar font while the dialog's view exists. It is undone by
        // ImmersionBar.destroy in onDestroyView.
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ImmersionBar.destroy(this);

        // Unbinding nulls the view fields. A second unbind on the same binder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    private void onCancel() {
        dismiss();
    }

    /**
     * The positive action does not dismiss the dialog itself; the host's listener decides what
     * happens next. After onDetach the listener is null, so taps do nothing.
     */
    private void onUpdate() {
        if (mListener != null) {
            mListener.onFragmentInteraction();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window view = dialog.getWindow();
        // A value of -1 is MATCH_PARENT for both width and height. A ColorDrawable with color 0 is
        // fully transparent, so only the layout's own background shows.
        view.setLayout(-1, -1);
        view.setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(true);

        // onStart runs after onCreateView, so negativeImageView is already bound here. For a
        // forced update, neither back nor an outside tap closes the dialog, and the close icon is
        // removed, leaving only the positive action.
        if ("YES".equals(force)) {
            // 按返回键不可取消
            dialog.setCancelable(false);

            // 点空白区域不消失
            dialog.setCanceledOnTouchOutside(false);

            negativeImageView.setVisibility(View.GONE);
        } else {
            // 按返回键可取消
            dialog.setCancelable(true);

            // 点空白区域消失
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction();
    }
}
