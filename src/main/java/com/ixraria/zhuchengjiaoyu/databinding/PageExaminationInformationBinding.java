/*
 * Declares the typed view references for the page_examination_information layout and the static
 * entry points that produce them. Callers get an instance in one of two ways: inflate the layout
 * through inflate, or wrap an already inflated view through bind. Both go through ViewDataBinding,
 * which builds the concrete subclass and hands the found views to the constructor below. The
 * fields are final and assigned once, so a binding keeps referring to the views of the tree it was
 * made for.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixraria.zhuchengjiaoyu.R;

public abstract class PageExaminationInformationBinding extends ViewDataBinding {

    // views
    public final androidx.cardview.widget.CardView firstCardView;
    public final androidx.constraintlayout.widget.ConstraintLayout firstConstraintLayout;
    public final android.widget.ImageView firstInfoImageView;
    public final android.widget.ImageView firstRecommendedImageView;
    public final android.widget.TextView firstTimeTextView;
    public final android.widget.TextView firstTitleTextView;
    public final androidx.cardview.widget.CardView secondCardView;
    public final androidx.constraintlayout.widget.ConstraintLayout secondConstraintLayout;
    public final android.widget.ImageView secondInfoImageView;
    public final android.widget.ImageView secondRecommendedImageView;
    public final android.widget.TextView secondTimeTextView;
    public final android.widget.TextView secondTitleTextView;
    /**
     * Bound as a plain View with no subtype, so callers get only the base View API for the
     * divider.
     */
    public final android.view.View viewDivider;

    /**
     * Parameters come in alphabetical order of field name, and subclasses must pass views in that
     * order. _localFieldCount sizes ViewDataBinding's table of observed fields. Each view argument
     * is stored as given, so a null would be stored unchanged.
     */
    public PageExaminationInformationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView firstCardView
        , androidx.constraintlayout.widget.ConstraintLayout firstConstraintLayout
        , android.widget.ImageView firstInfoImageView
        , android.widget.ImageView firstRecommendedImageView
        , android.widget.TextView firstTimeTextView
        , android.widget.TextView firstTitleTextView
        , androidx.cardview.widget.CardView secondCardView
        , androidx.constraintlayout.widget.ConstraintLayout secondConstraintLayout
        , android.widget.ImageView secondInfoImageView
        , android.widget.ImageView secondRecommendedImageView
        , android.widget.TextView secondTimeTextView
        , android.widget.TextView secondTitleTextView
        , android.view.View viewDivider
    ) {
        // Java requires the super call first, so the view fields are set only after
        // ViewDataBinding has taken the root.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCardView = firstCardView;
        this.firstConstraintLayout = firstConstraintLayout;
        this.firstInfoImageView = firstInfoImageView;
        this.firstRecommendedImageView = firstRecommendedImageView;
        this.firstTimeTextView = firstTimeTextView;
        this.firstTitleTextView = firstTitleTextView;
        this.secondCardView = secondCardView;
        this.secondConstraintLayout = secondConstraintLayout;
        this.secondInfoImageView = secondInfoImageView;
        this.secondRecommendedImageView = secondRecommendedImageView;
        this.secondTimeTextView = secondTimeTextView;
        this.secondTitleTextView = secondTitleTextView;
        this.viewDivider = viewDivider;
    }

    /**
     * Uses the default DataBindingComponent held by DataBindingUtil, which is null when none was
     * set, and delegates to the four-argument form.
     */
    public static PageExaminationInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, component);
    }
    @Deprecated
    public static PageExaminationInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true the inflated tree is added to root. When it is false, root
        // only supplies layout parameters.
        return ((PageExaminationInformationBinding)inflateInternal(inflater, R.layout.page_examination_information, root, attachToRoot, component));
    }
    public static PageExaminationInformationBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, component);
    }
    @Deprecated
    public static PageExaminationInformationBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false, so the new tree comes back detached with no
        // parent-derived layout parameters until the caller adds it somewhere.
        return ((PageExaminationInformationBinding)inflateInternal(inflater, R.layout.page_examination_information, null, false, component));
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new tree.
     */
    public static PageExaminationInformationBinding bind(View view) {
        androidx.databinding.DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, component);
    }
    @Deprecated
    public static PageExaminationInformationBinding bind(View view, Object component) {
        // The layout id tells ViewDataBinding which concrete binding to build for the view.
        return ((PageExaminationInformationBinding)bind(component, view, R.layout.page_examination_information));
    }
}
