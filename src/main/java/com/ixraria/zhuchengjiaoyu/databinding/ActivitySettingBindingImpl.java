/*
 * Connects the settings layout's inflated views to the typed fields of ActivitySettingBinding. A
 * static id table gives each id-bearing view a slot in the array that mapBindings fills from the
 * tree. The constructor casts those slots into the superclass fields. invalidateAll,
 * hasPendingBindings and executeBindings then keep one pending-rebind flag between them, and
 * executeBindings sets no view property: it only clears that flag.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixraria.zhuchengjiaoyu.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is kept for the root, so the 18 ids take slots 1 to 18. Each number must equal
        // the index the constructor reads: for example, cache_text at 7 is cast as the first
        // TextView argument.
        sViewsWithIds.put(R.id.download_layout, 1);
        sViewsWithIds.put(R.id.setting_switch, 2);
        sViewsWithIds.put(R.id.play_layout, 3);
        sViewsWithIds.put(R.id.set_play_video_img, 4);
        sViewsWithIds.put(R.id.clear_cache_relative, 5);
        sViewsWithIds.put(R.id.my_right, 6);
        sViewsWithIds.put(R.id.cache_text, 7);
        sViewsWithIds.put(R.id.rel_delete_All, 8);
        sViewsWithIds.put(R.id.version_name_text, 9);
        sViewsWithIds.put(R.id.check_update_relative, 10);
        sViewsWithIds.put(R.id.et_version, 11);
        sViewsWithIds.put(R.id.lin_setting_url, 12);
        sViewsWithIds.put(R.id.et_url_select, 13);
        sViewsWithIds.put(R.id.et_url, 14);
        sViewsWithIds.put(R.id.tv_url, 15);
        sViewsWithIds.put(R.id.et_reg_id, 16);
        sViewsWithIds.put(R.id.tv_yh, 17);
        sViewsWithIds.put(R.id.tv_ys, 18);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length, made of root slot 0 plus slots 1 to 18, so index 18 is the last
        // one that fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. A wrong index throws
        // ClassCastException when the types differ, or wires the wrong view when they agree.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's plain view tag once mapBindings has walked the tree.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Called last, so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 marks a rebind as pending and replaces the all-ones start value, so
                // after construction the flag reads 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll means an invalidation either comes
            // first and is cleared here, or comes after and stays pending.
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
