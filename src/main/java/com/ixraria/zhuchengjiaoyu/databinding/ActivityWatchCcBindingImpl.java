/*
 * Binds the video-watching screen's layout to typed view references. A static table gives 48 view
 * ids the slots 1 to 48, mapBindings fills a 49-slot array from the inflated tree with the root
 * ConstraintLayout in slot 0, and the constructor passes those slots to the superclass. The only
 * binding state is one dirty-flag word, read and written under a lock on the binding:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reads it, and executeBindings
 * clears it without writing to any view.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixraria.zhuchengjiaoyu.R;

public class ActivityWatchCcBindingImpl extends ActivityWatchCcBinding {

    /**
     * Null means the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; every slot must be unique and below 49,
     * the array size passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is read back as the TextureView, the last argument of the super call; renumbering
        // any entry here means changing the matching bindings[...] index in the constructor.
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
        sViewsWithIds.put(R.id.bottom, 30);
        sViewsWithIds.put(R.id.restart_or_pause, 31);
        sViewsWithIds.put(R.id.position, 32);
        sViewsWithIds.put(R.id.seek, 33);
        sViewsWithIds.put(R.id.duration, 34);
        sViewsWithIds.put(R.id.triple_speed, 35);
        sViewsWithIds.put(R.id.clarity, 36);
        sViewsWithIds.put(R.id.ck_full, 37);
        sViewsWithIds.put(R.id.length, 38);
        sViewsWithIds.put(R.id.center_start, 39);
        sViewsWithIds.put(R.id.center_restart_or_pause, 40);
        sViewsWithIds.put(R.id.lock_layout, 41);
        sViewsWithIds.put(R.id.ck_lock, 42);
        sViewsWithIds.put(R.id.lin_tip, 43);
        sViewsWithIds.put(R.id.play_title_text, 44);
        sViewsWithIds.put(R.id.play_teacher_text, 45);
        sViewsWithIds.put(R.id.rel_recycler, 46);
        sViewsWithIds.put(R.id.recyclerView, 47);
        sViewsWithIds.put(R.id.contact_qq_img, 48);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Walks root once through mapBindings, which puts the root at slot 0 and each view whose id is
     * in sViewsWithIds at its slot, then hands the filled array to the other constructor.
     */
    public ActivityWatchCcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments follow the superclass's parameter order, not slot order, which is why battery
     * at slot 26 comes first; each cast must match the real view class at that id, or a
     * ClassCastException is thrown while the binding is built.
     */
    public ActivityWatchCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[26]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.CheckBox) bindings[37]
            , (android.widget.CheckBox) bindings[42]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[22]
            , (android.widget.SeekBar) bindings[33]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[29]
            , (android.view.TextureView) bindings[1]
            );
        // Slot 0 is the root; it is kept in this class because the superclass takes no parameter
        // for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root's view tag to null now that mapping is finished.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Sets the dirty flag to 0x1 and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Overwrites any earlier flag value with bit 0 only; requestRebind then schedules
     * executeBindings rather than running it at once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or from invalidateAll until executeBindings runs. For
     * example, a flag of 0x1 gives true and 0 gives false.
     */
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

    /**
     * The super call registers 0 local fields, so no observed field can change and nothing is ever
     * marked dirty here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag to 0 and writes to no view; after this, hasPendingBindings returns false
     * until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
