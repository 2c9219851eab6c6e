/*
 * Handles one swiped item at a time through shared fields. A down press while the button is hidden
 * captures the touched holder's content view, position and button width. Moves scroll that content
 * view sideways within 0 to the button width. On release, velocity or the halfway point picks the
 * target, and a 200 ms Scroller run starts, which computeScroll drives frame by frame. slideState
 * moves 0 to 1 or 2, then to 0 or 3 when the run ends. While the button is shown, the next press
 * only scrolls back, and every event that reaches the end of onTouchEvent also goes to
 * RecyclerView so the list still scrolls.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Scroller;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.listener.OnItemClickListener;

/**
 * Swiping an item left reveals its delete button. Every view holder must be a BaseViewHolder
 * with item_layout and item_delete views, or the cast fails. A tap on the delete button reaches
 * the item click listener with the button as its view.
 */
public class SideslipDelRecyclerView extends RecyclerView {
    /**
     * Content view and adapter position of the item last pressed while hidden. Later move, release
     * and delete-click handling reuse them.
     */
    View contentView;
    int position;
    private ImageView deleteButton;
    /**
     * Measured on each captured press; upper bound for the content view's scrollX.
     */
    private int deleteWidth;
    /**
     * Coordinates of the previous event, updated only when an event reaches the end of
     * onTouchEvent.
     */
    private int lastX;
    private int lastY;
    private Context context;
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    /**
     * Set by any move with more horizontal than vertical travel. It stops the release from
     * counting as a tap.
     */
    private boolean horizontalSlide;
    /**
     * True while RecyclerView itself is being dragged, so a list drag is not taken as a tap.
     */
    private boolean dragging;
    /**
     * Marks a release run so computeScroll settles slideState once when it ends.
     */
    private boolean scrollPending;

    //0隐藏状态,1正在隐藏删除按钮,2正在显示删除按钮,3已经显示删除按钮
    int slideState = 0;

    public SideslipDelRecyclerView(Context context) {
        this(context, null);
    }

    public SideslipDelRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideslipDelRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        scroller = new Scroller(context, new LinearInterpolator());
        velocityTracker = VelocityTracker.obtain();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        velocityTracker.addMovement(e);
        int moveX = (int) e.getX();
        int moveY = (int) e.getY();
        boolean b = false;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(slideState==0) {
                    View v = findChildViewUnder(moveX, moveY);
                    // Returning false on a press in empty space means no further events of this
                    // gesture arrive here.
                    if (v == null) return b;
                    //获取内容View和删除Button宽度
                    BaseViewHolder h = (BaseViewHolder) getChildViewHolder(v);
                    contentView = h.getView(R.id.item_layout);
                    position = h.getAdapterPosition();
                    deleteButton = (ImageView) h.getView(R.id.item_delete);
                    deleteWidth = deleteButton.getWidth();
                    // The lambda reads the position field when tapped, which is the item captured
                    // here unless a later press replaced it.
                    deleteButton.setOnClickListener(button -> itemClickListener.onItemClick(button, position));
                }else{
                    if(slideState==3){
                        //滚动回第一个View
                        //开始位置是scrollX
                        scroller.startScroll(contentView.getScrollX(), 0, -deleteWidth, 0, 200);
                        invalidate();
                        slideState = 0;
                    }
                    return b;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //处理滑动
                int dx = lastX - moveX;
                int dy = lastY - moveY;
                int scrollX = contentView.getScrollX();
                if (Math.abs(dx) > Math.abs(dy)) {
                    horizontalSlide = true;
                    if (scrollX + dx >= deleteWidth) {
                        contentView.scrollTo(deleteWidth, 0);
                        return true;
                    } else if (scrollX + dx <= 0) {
                        contentView.scrollTo(0, 0);
                        return true;
                    }else{
                        contentView.scrollBy(dx, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!horizontalSlide&&!dragging&&itemClickListener!=null) {
                    itemClickListener.onItemClick(contentView, position);
                }
                horizontalSlide = false;
                // Velocity in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float xv = velocityTracker.getXVelocity();
                float yv = velocityTracker.getYVelocity();
                int moveStaff = 100;
                int scrollX2 = contentView.getScrollX();
                int dist = 0;
                // A mainly horizontal fling of at least 100 px/s decides by direction: rightward
                // hides, leftward shows.
                if(Math.abs(xv)>Math.abs(yv)&&Math.abs(xv)>=moveStaff){
                    //水平移动速率最大值大于竖直方向，且大于指定值
                    if(xv>=moveStaff ){
                        //隐藏删除
                        dist = -scrollX2;
                        slideState = 1;
                    }else if(xv<=-moveStaff){
                        dist = deleteWidth - scrollX2;
                        slideState = 2;
                    }
                }else{
                    //根据当前滑动距离选择显示还是隐藏删除按钮
                    if (scrollX2 >= deleteWidth / 2) {
                        dist = deleteWidth - scrollX2;
                        slideState = 2;
                    } else {
                        dist = -scrollX2;
                        slideState = 1;
                    }
                }
                //滚动显示或隐藏删除按钮
                scroller.startScroll(scrollX2, 0, dist, 0, 200);
                scrollPending = true;
                invalidate();
                // Cleared so the next gesture's velocity does not include these samples.
                velocityTracker.clear();
                break;
            default:
                break;
        }
        lastX = moveX;
        lastY = moveY;
        // RecyclerView still gets the event so vertical list scrolling keeps working.
        b = super.onTouchEvent(e);
        return b;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame moves the content view to the scroller's position, and invalidate asks
            // for the next frame.
            contentView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        } else if (scrollPending) {
            //滚动完毕
            scrollPending = false;
            // Settles the run: hiding (1) ends hidden (0), showing (2) ends shown (3).
            if (slideState == 1) {
                slideState = 0;
            }
            if (slideState == 2) {
                slideState = 3;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreated here because detaching recycles and nulls the tracker.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        velocityTracker.recycle();
        velocityTracker = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        dragging = state == RecyclerView.SCROLL_STATE_DRAGGING;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    OnItemClickListener itemClickListener;
}
