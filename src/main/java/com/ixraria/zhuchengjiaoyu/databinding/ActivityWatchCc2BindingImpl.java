/*
 * Fills the fields of ActivityWatchCc2Binding from an inflated activity_watch_cc2 tree. A static
 * table gives each of the 51 id-bearing views a slot in the array that mapBindings builds. The
 * constructor casts those slots to the types and parameter order the superclass expects. After
 * that, invalidateAll, hasPendingBindings and executeBindings share a single dirty flag guarded by
 * the object's lock. No bound expression is evaluated, and executeBindings only clears the flag.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixraria.zhuchengjiaoyu.R;

public class ActivityWatchCc2BindingImpl extends ActivityWatchCc2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 belongs to the root, so the ids take slots 1 to 51. Each number must match the
        // index the constructor reads: for example, video_player at 1 is cast to TextureView for
        // videoPlayer.
        sViewsWithIds.put(R.id.video_player, 1);
        sViewsWithIds.put(R.id.lin_volume, 2);
        sViewsWithIds.put(R.id.img_volume, 3);
        sViewsWithIds.put(R.id.pro_volume, 4);
        sViewsWithIds.put(R.id.lin_light, 5);
        sViewsWithIds.put(R.id.img_light, 6);
        sViewsWithIds.put(R.id.pro_light, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.loading, 9);
        sViewsWithIds.put(R.id.load_text, 10);
        sViewsWithIds.put(R.id.change_position, 11);
        sViewsWithIds.put(R.id.change_position_current, 12);
        sViewsWithIds.put(R.id.change_position_progress, 13);
        sViewsWithIds.put(R.id.change_brightness, 14);
        sViewsWithIds.put(R.id.change_brightness_progress, 15);
        sViewsWithIds.put(R.id.change_volume, 16);
        sViewsWithIds.put(R.id.change_volume_progress, 17);
        sViewsWithIds.put(R.id.completed, 18);
        sViewsWithIds.put(R.id.replay, 19);
        sViewsWithIds.put(R.id.play_next, 20);
        sViewsWithIds.put(R.id.error, 21);
        sViewsWithIds.put(R.id.retry, 22);
        sViewsWithIds.put(R.id.top, 23);
        sViewsWithIds.put(R.id.battery_time, 24);
        sViewsWithIds.put(R.id.time, 25);
        sViewsWithIds.put(R.id.battery, 26);
        sViewsWithIds.put(R.id.iv_back, 27);
        sViewsWithIds.put(R.id.title, 28);
        sViewsWithIds.put(R.id.video_list_img, 29);
        sViewsWithIds.put(R.id.iv_portrait_projection, 30);
        sViewsWithIds.put(R.id.bottom, 31);
        sViewsWithIds.put(R.id.restart_or_pause, 32);
        sViewsWithIds.put(R.id.position, 33);
        sViewsWithIds.put(R.id.seek, 34);
        sViewsWithIds.put(R.id.duration, 35);
        sViewsWithIds.put(R.id.triple_speed, 36);
        sViewsWithIds.put(R.id.clarity, 37);
        sViewsWithIds.put(R.id.ck_full, 38);
        sViewsWithIds.put(R.id.length, 39);
        sViewsWithIds.put(R.id.center_start, 40);
        sViewsWithIds.put(R.id.center_restart_or_pause, 41);
        sViewsWithIds.put(R.id.lock_layout, 42);
        sViewsWithIds.put(R.id.ck_lock, 43);
        sViewsWithIds.put(R.id.lin_tip, 44);
        sViewsWithIds.put(R.id.play_title_text, 45);
        sViewsWithIds.put(R.id.play_teacher_text, 46);
        sViewsWithIds.put(R.id.rel_recycler, 47);
        sViewsWithIds.put(R.id.contact_qq_img, 48);
        sViewsWithIds.put(R.id.tabLayout, 49);
        sViewsWithIds.put(R.id.viewPager, 50);
        // btn_feedback holds 51, the highest slot, which sets the array size used in the
        // constructor.
        sViewsWithIds.put(R.id.btn_feedback, 51);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWatchCc2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 52 is the array length, made of root slot 0 plus slots 1 to 51.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    public ActivityWatchCc2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, then the views in the superclass's parameter order, so
        // the indices jump: battery is slot 26 and goes first, and viewPager is slot 50 and goes
        // last. A wrong index throws ClassCastException if the types differ, or silently wires the
        // wrong view if they agree.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[26]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[51]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.CheckBox) bindings[38]
            , (android.widget.CheckBox) bindings[43]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[22]
            , (android.widget.SeekBar) bindings[34]
            , (com.ixraria.zhuchengjiaoyu.view.tablayout.SlidingTabLayout) bindings[49]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[29]
            , (android.view.TextureView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[50]
            );
        // The root sits in slot 0 and must be a ConstraintLayout for this cast to succeed.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain view tag after mapBindings has walked the tree.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be found from there.
        setRootTag(root);
        // Runs after all fields are assigned, so the first rebind is requested only for a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only bit this binding uses. It overwrites the all-ones start value, so
                // the flag reads 1 after construction.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a rebind, which ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means pending. With sIncludes null there is no included binding to
            // check as well.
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
            // Clearing under the same lock as invalidateAll means an invalidation that arrives
            // later is not lost, because it sets the flag again after this.
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
