/*
 * Gives typed access to the three id views of the activity_my_teacher layout and provides static
 * factories to inflate or wrap that layout. The non-deprecated factories supply the default
 * binding component and delegate to deprecated overloads that fix R.layout.activity_my_teacher.
 * The concrete subclass's constructor fills the fields once.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixraria.zhuchengjiaoyu.R;

public abstract class ActivityMyTeacherBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final TextView teacherNameText;

    public final TextView teacherPhoneText;

    /**
     * teacherNameText and teacherPhoneText are both TextView, so a caller that swaps them compiles
     * but shows each view under the wrong field.
     */
    public ActivityMyTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, TextView teacherNameText, TextView teacherPhoneText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.teacherNameText = teacherNameText;
        this.teacherPhoneText = teacherPhoneText;
    }

    public static ActivityMyTeacherBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result has no parent because null and false are passed on. The caller attaches
     * getRoot().
     */
    public static ActivityMyTeacherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an activity_my_teacher inflation, since binding checks that
     * layout id.
     */
    public static ActivityMyTeacherBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyTeacherBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityMyTeacherBinding>inflateInternal(inflater, R.layout.activity_my_teacher, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityMyTeacherBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.<ActivityMyTeacherBinding>inflateInternal(inflater, R.layout.activity_my_teacher, null, false, component);
    }

    @Deprecated
    public static ActivityMyTeacherBinding bind(View view, Object component) {
        return (ActivityMyTeacherBinding)bind(component, view, R.layout.activity_my_teacher);
    }
}
