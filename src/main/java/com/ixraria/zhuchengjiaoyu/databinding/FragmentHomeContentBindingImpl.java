/*
 * Builds the home-content binding from a 14-slot array in which slots 2 to 5 hold four nested
 * bindings from included layouts and the rest hold views. Invalidation, pending checks, lifecycle
 * owner and execution are each forwarded to the four nested bindings in the same order: menu,
 * audition, examination, live. Change notifications from the nested bindings arrive through
 * onFieldChange, which maps local field ids 0 to 3 to one dirty bit each. Bit 0x10 marks a full
 * rebind.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixraria.zhuchengjiaoyu.R;

public class FragmentHomeContentBindingImpl extends FragmentHomeContentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 slots: 0 is the root, 1 the container of the includes, 2 to 5 the nested bindings,
        // and 6 to 13 the id-listed views.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // All four includes sit inside slot 1, and their positions in these arrays line up. For
        // example, the second name, fragment_home_audition_course, goes to slot 3 with the second
        // layout id.
        sIncludes.setIncludes(
            1, new String[] {"fragment_home_menu", "fragment_home_audition_course", "fragment_home_examination_information", "fragment_home_latest_live_announcement"},
            new int[] {2, 3, 4, 5}, new int[] {R.layout.fragment_home_menu, R.layout.fragment_home_audition_course, R.layout.fragment_home_examination_information, R.layout.fragment_home_latest_live_announcement});
        // These ids fill slots 6 to 13. For example, refresh_layout lands at bindings[10].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_image_view, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.card_view, 8);
        sViewsWithIds.put(R.id.banner, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.ae_divider_view, 11);
        sViewsWithIds.put(R.id.el_divider_view, 12);
        sViewsWithIds.put(R.id.live_bottom_view, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentHomeContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 must equal the include table size passed above, so both cover the same
        // slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentHomeContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves one observed-field slot for each nested binding, indexed 0 to 3 as
        // onFieldChange expects. The cast arguments follow the superclass parameter order, not
        // slot order.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[11]
            , (com.ixraria.zhuchengjiaoyu.databinding.FragmentHomeAuditionCourseBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.youth.banner.Banner) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.view.View) bindings[12]
            , (com.ixraria.zhuchengjiaoyu.databinding.FragmentHomeExaminationInformationBinding) bindings[4]
            , (android.view.View) bindings[13]
            , (com.ixraria.zhuchengjiaoyu.databinding.FragmentHomeLatestLiveAnnouncementBinding) bindings[5]
            , (com.ixraria.zhuchengjiaoyu.databinding.FragmentHomeMenuBinding) bindings[2]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[10]
            , (com.ixraria.zhuchengjiaoyu.view.SimpleScrollView) bindings[7]
            );
        // Slot 0 is the root. It is held here because the superclass has no field for it, and its
        // mapping tag is then cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the parent of the four includes and is found by its tag, since it has no id in
        // the table.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll must come after it,
        // because it touches all four nested fields that are now set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is bit 4, one above the four nested-layout bits. It resets the all-ones
                // start value to 16 as the single "rebind all" marker.
                mDirtyFlags = 0x10L;
        }
        // Each nested binding is invalidated too, otherwise they would keep their clean state and
        // skip the next pass.
        menuLayout.invalidateAll();
        auditionLayout.invalidateAll();
        examinationLayout.invalidateAll();
        liveLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether the full-rebind bit or a nested-layout bit, counts as pending
            // before the nested bindings are asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked in the same order used by invalidateAll and executeBindings. The first nested
        // binding with pending work ends the check with true.
        if (menuLayout.hasPendingBindings()) {
            return true;
        }
        if (auditionLayout.hasPendingBindings()) {
            return true;
        }
        if (examinationLayout.hasPendingBindings()) {
            return true;
        }
        if (liveLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed to all four nested bindings so their observers follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        menuLayout.setLifecycleOwner(lifecycleOwner);
        auditionLayout.setLifecycleOwner(lifecycleOwner);
        examinationLayout.setLifecycleOwner(lifecycleOwner);
        liveLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks which nested binding notified, following the flag mapping: 0
        // audition, 1 menu, 2 live, 3 examination. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAuditionLayout((com.ixraria.zhuchengjiaoyu.databinding.FragmentHomeAuditionCourseBinding) object, fieldId);
            case 1 :
                return onChangeMenuLayout((com.ixraria.zhuchengjiaoyu.databinding.FragmentHomeMenuBinding) object, fieldId);
            case 2 :
                return onChangeLiveLayout((com.ixraria.zhuchengjiaoyu.databinding.FragmentHomeLatestLiveAnnouncementBinding) object, fieldId);
            case 3 :
                return onChangeExaminationLayout((com.ixraria.zhuchengjiaoyu.databinding.FragmentHomeExaminationInformationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuditionLayout(FragmentHomeAuditionCourseBinding AuditionLayout, int fieldId) {
        // Only fieldId 0 marks this binding dirty. Any other property id returns false, and no
        // rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, flags 0 become 0x1. Returning true tells the caller a rebind is
                    // needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuLayout(FragmentHomeMenuBinding MenuLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x2 for the menu binding. For example, flags 0x1 become 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveLayout(FragmentHomeLatestLiveAnnouncementBinding LiveLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x4 for the live-announcement binding, leaving the other bits
                    // untouched.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExaminationLayout(FragmentHomeExaminationInformationBinding ExaminationLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x8 for the examination binding. With all four bits set the value
                    // is 0xF, still below the 0x10 full-rebind bit.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Every bit is cleared under the lock before the nested bindings run, so a change that
            // lands during execution sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // This binding sets no views itself. Execution only flushes each nested binding, in the
        // same order as invalidateAll.
        executeBindingsOn(menuLayout);
        executeBindingsOn(auditionLayout);
        executeBindingsOn(examinationLayout);
        executeBindingsOn(liveLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): auditionLayout
        flag 1 (0x2L): menuLayout
        flag 2 (0x4L): liveLayout
        flag 3 (0x8L): examinationLayout
    flag mapping end*/
}
