/*
 * Shows coupons of one status in a pull-to-refresh list and counts their remaining time down on
 * the device. setData posts the status to the coupon query through MyHttpUtil, refills the shared
 * beans list in place under its lock, and then shows either the empty view or the list. For a
 * non-empty result, a Timer ticks every 100 ms: on its background thread it lowers each coupon's
 * endTime and posts to a main-looper Handler that redraws the adapter. onStop cancels the timer,
 * and if data arrived while the fragment was not started, onStart begins the countdown.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.discount;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.DiscountCouponAdapter;
import com.ixraria.zhuchengjiaoyu.bean.DiscountCouponBean;
import com.ixraria.zhuchengjiaoyu.bean.JsonObjectBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseFragment;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.RefreshLayout;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DiscountCouponFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Shared between the UI thread and CountTask's timer thread, and both sides lock on this list
     * object; the adapter holds this same instance.
     */
    public List<DiscountCouponBean> beans;
    public int status;    //状态  0.未使用（可用）  1.已使用

    public RecyclerView  recyclerView;
    public BGARefreshLayout refreshLayout;

    public DiscountCouponAdapter  adapter;

    public Handler mHandler;
    public Timer timer;
    public CountTask mTask;
    /**
     * Set when a non-empty result arrives before the fragment is started, so that onStart begins
     * the countdown instead.
     */
    private boolean countPending;

    @Override
    public void initStatusLayout() {
        // Builds the content, empty, error, loading and network-error views; content is shown at
        // once so the list is visible before the first response.
        statusLayoutManager = StatusLayoutManager.newBuilder(getContext())
                .contentView(R.layout.fragment_discount_coupon)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .build();
        statusLayoutManager.showContent();
    }

    @Override
    public void initView() {
        super.initView();
        // Needs an arguments bundle; a missing STATUS key reads as 0, the unused list.
        status = getArguments().getInt("STATUS");
        beans = new ArrayList<>();
        recyclerView   = (RecyclerView) findViewById (R.id.recyclerView);
        refreshLayout  = (BGARefreshLayout) findViewById(R.id.relayout);
        // The adapter gets the beans list itself, so setData must change that list in place rather
        // than assign a new one.
        adapter = new DiscountCouponAdapter(status,beans,getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new RefreshLayout().getRefreshLayout(getContext(),false));
        onBGARefreshLayoutBeginRefreshing(refreshLayout);

        setData();
    }

    private void setData() {
        JsonObjectBean bean = new JsonObjectBean();
        bean.put("status",status);
        new MyHttpUtil().getDataNotSame(getActivity(), "/auth/user/current", "/event/coupon/query_coupon_list", bean, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                // The response body is a JSON array, parsed into coupon beans.
                List<DiscountCouponBean> list = new Gson().fromJson(string, new TypeToken<List<DiscountCouponBean>>() {}.getType());
                refreshLayout.endRefreshing();
                // Locked against CountTask, which may be walking the same list on the timer thread
                // at this moment.
                synchronized (beans) {
                    beans.clear();
                    beans.addAll(list);
                }
                if(beans.isEmpty()){
                    // Status 0 picks the no-usable-coupons text; any other status picks the
                    // no-used-coupons text.
                    statusLayoutManager.showEmptyData(0,status == 0?"暂无可使用优惠券！":"暂无已使用优惠券" );
                }else{
                    // The countdown only runs while the fragment is started, because onStop
                    // cancels it; a result that arrives earlier just sets countPending for
                    // onStart.
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) initCountTime(); else countPending = true;
                    statusLayoutManager.showContent();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String errorInfo) {
                refreshLayout.endRefreshing();
                Util.showMsg(getActivity(),errorInfo,statusLayoutManager);
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        setData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so the list only changes through full refreshes.
        return false;
    }

    private void initCountTime() {
        // Stops any earlier timer and drops its queued messages, so repeated refreshes never leave
        // two tasks counting down the same beans.
        cancelTimers();
        mTask = new CountTask();
        // TimerTask runs off the UI thread, so redraws are posted to a Handler on the main looper;
        // it ignores arg1 and refreshes the whole list.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    adapter.notifyDataSetChanged();
                }
            }
        };
        timer = new Timer();
        // mHandler is assigned above before this call, because the first run starts with no delay
        // and uses it at once.
        timer.schedule(mTask, 0, 100);

    }

    @Override
    public int titleLayoutId() {
        return 0;
    }

    @Override
    public String titleString() {
        return null;
    }

    private void cancelTimers() {
        if (mHandler != null)
            mHandler.removeMessages(1);
        if (timer != null) {
            // A cancelled Timer cannot be scheduled again, so it is dropped and initCountTime
            // creates a new one.
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (countPending) {
            countPending = false;
            initCountTime();
        }
    }

    @Override
    public void onStop() {
        cancelTimers();
        super.onStop();
    }

    // Counts down the remaining time of each coupon every 100 ms
    public class CountTask extends TimerTask {
        @Override
        public void run() {
            synchronized (beans) {
                for (int i = 0; i < beans.size(); i++) {
                    if (beans.get(i).endTime > 0) {
                        // Each 100 ms tick subtracts 100, so endTime is counted in milliseconds.
                        // For example, 250 becomes 150, then 50; the next tick gives -50, which is
                        // clamped to 0, and after that the coupon is skipped.
                        long times = beans.get(i).endTime - 100;
                        if (times <= 0) {
                            beans.get(i).endTime = 0;
                        } else {
                            beans.get(i).endTime = times;
                            beans.get(i).isCountDown = true;
                            Message message = Message.obtain();
                            message.what = 1;
                            message.arg1 = i;
                            mHandler.sendMessage(message);
                        }
                    }
                }
            }
        }
    }
}
