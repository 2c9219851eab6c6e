/*
 * Shows a side dialog that lists course videos, scrolls to the one whose id was given, and hands
 * any other tapped video back to the host activity. The host must implement
 * VideoDialogBackListener, because onAttach casts the context to it. initView builds the list from
 * the constructor's data and id. onStart pins the window to the top end edge, two fifths of mWidth
 * wide and all of mHeight tall.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.watchvideo;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.FullScreenVideoListAdapter;
import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;
import com.ixraria.zhuchengjiaoyu.calback.VideoDialogBackListener;
import com.ixraria.zhuchengjiaoyu.ui.activity.basemain.BaseDialogFragment;
import com.ixraria.zhuchengjiaoyu.util.Util;

import java.util.List;

public class VideoListDialogFragment extends BaseDialogFragment {

    public RecyclerView recyclerView;
    public LinearLayoutManager manager;
    /**
     * A video id, not a row index: the adapter receives it through setPosition, and
     * getPositionById turns it into a row for scrolling.
     */
    public int id;
    public List<CourseVideoBean> dataList;
    public VideoDialogBackListener backListener;

    public VideoListDialogFragment(int id, List<CourseVideoBean> list){
        this.id = id;
        this.dataList = list;
    }

    @Override
    public int setLayoutId() {
        return R.layout.video_list_dialog_fragment_layout;
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView = findActivityViewById(R.id.recyclerView);
        setAdapter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that does not implement VideoDialogBackListener makes this cast throw
        // ClassCastException.
        backListener = (VideoDialogBackListener) context;
    }

    private void setAdapter() {
        manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        FullScreenVideoListAdapter adapter = new FullScreenVideoListAdapter(dataList);
        recyclerView.setAdapter(adapter);
        adapter.setPosition(id);

        moveToPosition( adapter.getPositionById(id));

        adapter.setOnItemClickListener((adapter1, view, position) -> {
           CourseVideoBean bean = (CourseVideoBean) adapter.getData().get(position);
           // Tapping the row whose id matches the adapter's current id leaves the dialog open and
           // reports nothing back.
           if (adapter.getId() == bean.getId()) {
               Util.t(requireActivity(), "\u8be5\u89c6\u9891\u6b63\u5728\u64ad\u653e");
           } else {
               // The dialog is dismissed first, and then the listener receives the tapped bean and
               // its row position.
               dismiss();
               backListener.backListener((CourseVideoBean) adapter.getData().get(position), position);
           }
       });
    }

    /**
     * There are three cases, based on where the target row sits relative to the visible range. At
     * or above the first visible row, scrollToPosition brings it in. Inside the range, the child
     * at offset position minus firstPos is scrolled by its top so it lines up with the list top;
     * for example, with first visible 3 and target 5, child 2's top is used. Below the range,
     * scrollToPosition is used again.
     */
    private void moveToPosition(int position){
        int firstPos = manager.findFirstVisibleItemPosition();
        int endPos = manager.findLastVisibleItemPosition();

        if(position<=firstPos){
            recyclerView.scrollToPosition(position);
        }else if(position<=endPos){
            //先从RecyclerView的LayoutManager中获取要跳转的item的view
            int move = position - firstPos;
            View childAt = recyclerView.getChildAt(move);
            int top = childAt.getTop();
            //RecyclerView 移动到当前位置，偏移量和目标项的顶部对齐
            recyclerView.scrollBy(0, top);
        }else{
            recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        mWindow.setGravity(Gravity.TOP | Gravity.END);
        mWindow.setWindowAnimations(R.style.RightDialog);
        mWindow.setLayout(mWidth*2/5,mHeight);
    }
}
