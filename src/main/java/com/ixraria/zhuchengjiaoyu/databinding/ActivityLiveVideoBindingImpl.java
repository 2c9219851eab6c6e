/*
 * Concrete binding for activity_live_video. It gathers the twenty-two id views plus the root into
 * one array. Each view is then cast to its field type and passed to the parent constructor. A
 * single dirty-flag word records whether a bind pass is pending, and no variables or observed
 * fields feed into it.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixraria.zhuchengjiaoyu.R;

public class ActivityLiveVideoBindingImpl extends ActivityLiveVideoBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view id a slot from 1 to 22; slot 0 is the root. The slots must agree with the
     * casts below: et_send is put at 18 and read back as the EditText bindings[18].
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bar, 1);
        sViewsWithIds.put(R.id.rel_top, 2);
        sViewsWithIds.put(R.id.live_video_view, 3);
        sViewsWithIds.put(R.id.live_room_layout, 4);
        sViewsWithIds.put(R.id.lin_doc, 5);
        sViewsWithIds.put(R.id.liveDoc, 6);
        sViewsWithIds.put(R.id.lin_doc_loading, 7);
        sViewsWithIds.put(R.id.iv_doc_loading, 8);
        sViewsWithIds.put(R.id.iv_switch, 9);
        sViewsWithIds.put(R.id.iv_double, 10);
        sViewsWithIds.put(R.id.rel_bottom, 11);
        sViewsWithIds.put(R.id.recyclerView_chat, 12);
        sViewsWithIds.put(R.id.heart_layout, 13);
        sViewsWithIds.put(R.id.tv_single, 14);
        sViewsWithIds.put(R.id.tv_enroll, 15);
        sViewsWithIds.put(R.id.tv_star, 16);
        sViewsWithIds.put(R.id.lin_send, 17);
        sViewsWithIds.put(R.id.et_send, 18);
        sViewsWithIds.put(R.id.ck_flower, 19);
        sViewsWithIds.put(R.id.tv_flowers, 20);
        sViewsWithIds.put(R.id.layout_notice, 21);
        sViewsWithIds.put(R.id.tv_notice, 22);
    }

    public ActivityLiveVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 is the array length: the root plus 22 id slots, one more than the largest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActivityLiveVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields are registered, which matches onFieldChange returning false. Each cast
        // must match the view's class in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (android.widget.EditText) bindings[18]
            , (com.ixraria.zhuchengjiaoyu.view.heart.widget.HeartLayout) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[21]
            , (com.ixraria.zhuchengjiaoyu.view.RelativeLayoutM) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (com.bokecc.sdk.mobile.live.widget.DocView) bindings[6]
            , (com.bokecc.livemodule.live.room.LiveRoomLayout) bindings[4]
            , (com.bokecc.livemodule.live.video.LiveVideoView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (com.ixraria.zhuchengjiaoyu.view.MarqueeTextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            );
        // linMain is slot 0, the root, so no separate root field is kept. Its plain tag is cleared
        // before setRootTag attaches this binding.
        this.linMain.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and requests a bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing; any id is reported as accepted.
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
            // With no expressions to evaluate, the pass only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
