/*
 * Abstract binding for the study item content layout. It exposes the layout's progress bars, text
 * labels, chart card, line chart, chart radio buttons and radio group as public final fields. The
 * constructor only stores the view references and local field count that a subclass passes in. The
 * static factories either inflate R.layout.my_study_item_content_layout or bind an existing view
 * of it; the overloads without a component take the default one from DataBindingUtil.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.meetsl.scardview.SCardView;
import com.ixraria.zhuchengjiaoyu.R;

/**
 * Because the class is abstract, instances come from a subclass, which is reached through the
 * inflate and bind factories below.
 */
public abstract class MyStudyItemContentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final SCardView cardChart;
    @NonNull
    public final TextView chapterAllText;
    @NonNull
    public final ProgressBar chapterProgress;
    @NonNull
    public final TextView chapterProgressText;
    @NonNull
    public final TextView chapterRateText;
    /**
     * LineChart comes from a charting library, not from the platform, so the layout must declare
     * that class for this typed reference to match.
     */
    @NonNull
    public final LineChart linChart;
    @NonNull
    public final ProgressBar oldExamProgress;
    @NonNull
    public final TextView oldExamProgressText;
    @NonNull
    public final TextView oldExamText;
    @NonNull
    public final RadioButton rbCount;
    @NonNull
    public final RadioButton rbPercent;
    @NonNull
    public final RadioButton rbTime;
    @NonNull
    public final RadioGroup rgChart;
    @NonNull
    public final ProgressBar simulationExamProgress;
    @NonNull
    public final TextView simulationExamProgressText;
    @NonNull
    public final TextView simulationExamText;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final ProgressBar videoProgress;
    @NonNull
    public final TextView videoProgressText;
    @NonNull
    public final TextView videoText;

    /**
     * Parameters follow the fields in alphabetical order, and a subclass's super call must pass
     * views in exactly this order. Swapping two views of the same type, such as two ProgressBars,
     * still compiles but binds the wrong view.
     */
    public MyStudyItemContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SCardView cardChart, TextView chapterAllText, ProgressBar chapterProgress,
        TextView chapterProgressText, TextView chapterRateText, LineChart linChart,
        ProgressBar oldExamProgress, TextView oldExamProgressText, TextView oldExamText,
        RadioButton rbCount, RadioButton rbPercent, RadioButton rbTime, RadioGroup rgChart,
        ProgressBar simulationExamProgress, TextView simulationExamProgressText,
        TextView simulationExamText, TextView tvTip, ProgressBar videoProgress,
        TextView videoProgressText, TextView videoText) {
        // Hands the component, root and local field count to ViewDataBinding before any view
        // reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardChart = cardChart;
        this.chapterAllText = chapterAllText;
        this.chapterProgress = chapterProgress;
        this.chapterProgressText = chapterProgressText;
        this.chapterRateText = chapterRateText;
        this.linChart = linChart;
        this.oldExamProgress = oldExamProgress;
        this.oldExamProgressText = oldExamProgressText;
        this.oldExamText = oldExamText;
        this.rbCount = rbCount;
        this.rbPercent = rbPercent;
        this.rbTime = rbTime;
        this.rgChart = rgChart;
        this.simulationExamProgress = simulationExamProgress;
        this.simulationExamProgressText = simulationExamProgressText;
        this.simulationExamText = simulationExamText;
        this.tvTip = tvTip;
        this.videoProgress = videoProgress;
        this.videoProgressText = videoProgressText;
        this.videoText = videoText;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container; use the
     * three-argument form when a parent is available.
     */
    public static MyStudyItemContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot true adds the inflated view to root right away; false uses root only to build
     * layout params.
     */
    public static MyStudyItemContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MyStudyItemContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Forwards to inflateInternal with a null parent and no attach; bindingComponent may be
        // null.
        return ViewDataBinding.<MyStudyItemContentLayoutBinding>inflateInternal(inflater, R.layout.my_study_item_content_layout, null, false, bindingComponent);
    }
    @Deprecated
    public static MyStudyItemContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Same as above, but hands the caller's parent and attach choice to inflateInternal.
        return ViewDataBinding.<MyStudyItemContentLayoutBinding>inflateInternal(inflater, R.layout.my_study_item_content_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static MyStudyItemContentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MyStudyItemContentLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds through ViewDataBinding with this layout id and casts the result to this type.
        return (MyStudyItemContentLayoutBinding)bind(bindingComponent, view, R.layout.my_study_item_content_layout);
    }
}
