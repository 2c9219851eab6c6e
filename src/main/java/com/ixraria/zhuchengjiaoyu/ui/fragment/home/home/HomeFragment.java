/*
 * Builds the home screen around one selected intention, the category whose id drives every content
 * request. initView asks the presenter for the intention groups. getIntentionsSuccess picks the
 * first entry of the first group, stores its id and name, and requests banners, two audition
 * courses and four exam-info items. getBannersSuccess then requests live notices and shows the
 * content. Pull-to-refresh and the title drop-down popup rerun the same three requests with the
 * stored intentionId, and click handlers pass that id, the name and the list to other screens. A
 * self-restarting 5-second timer pages the exam-info ViewPager.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.home.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.HomeExamInfoPagerAdapter;
import com.ixraria.zhuchengjiaoyu.adapter.HomeTabAdapter;
import com.ixraria.zhuchengjiaoyu.adapter.LiveRecyclerAdapter;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;
import com.ixraria.zhuchengjiaoyu.bean.ExamInfoBean;
import com.ixraria.zhuchengjiaoyu.bean.HomeAuditionBean;
import com.ixraria.zhuchengjiaoyu.bean.HomeBannerBean;
import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.bean.HomeTabBean;
import com.ixraria.zhuchengjiaoyu.bean.JsonObjectBean;
import com.ixraria.zhuchengjiaoyu.bean.LiveVideoBean;
import com.ixraria.zhuchengjiaoyu.bean.ShareBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.common.UiHandler;
import com.ixraria.zhuchengjiaoyu.databinding.FragmentHomeAuditionCourseBinding;
import com.ixraria.zhuchengjiaoyu.databinding.FragmentHomeContentBinding;
import com.ixraria.zhuchengjiaoyu.databinding.FragmentHomeMenuBinding;
import com.ixraria.zhuchengjiaoyu.databinding.PageExaminationInformationBinding;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseFragment;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.auditioncourse.AuditionCourseActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.clockin.ClockInActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.database.DataBaseActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.onlinetest.OnlineTestActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.recruitstudent.RecruitStudentActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.livevideo.LiveVideoActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.watchvideo.WatchLivedTestActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.web.WebActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.livevideo.LiveVideoContract;
import com.ixraria.zhuchengjiaoyu.ui.fragment.livevideo.LiveVideoModel;
import com.ixraria.zhuchengjiaoyu.ui.fragment.sharefragment.ShareFragment;
import com.ixraria.zhuchengjiaoyu.util.CountDownTimerM;
import com.ixraria.zhuchengjiaoyu.util.HomePopupUtil;
import com.ixraria.zhuchengjiaoyu.util.HookHelper;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.util.RefreshLayout;
import com.ixraria.zhuchengjiaoyu.util.SharedPreferencesUtils;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;
import com.ixraria.zhuchengjiaoyu.util.glide.GlideUtil;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTip;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;
import com.ixraria.zhuchengjiaoyu.view.HomePopupWin;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Receives the presenter's success and failure callbacks as HomeContract.IHomeView, and acts as
 * the BGARefreshLayout delegate so a pull-down reloads the sections for the current intention.
 */
public class HomeFragment extends BaseFragment implements HomeContract.IHomeView, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Bound in initStatusLayout to the status layout's content view. Every section (banner, menu,
     * audition, examination, live) is reached through it, so it must be bound before initView or
     * any presenter callback runs.
     */
    public FragmentHomeContentBinding contentBinding;

    public ConstraintLayout titleConstraintLayout;
    public TextView titleTextView;
    public ImageView titleImageView;
    public ConstraintLayout actionConstraintLayout;
    public ImageView actionImageView;

    /**
     * Zero when no user is logged in. It is set in getBannersSuccess and reused by subscribe when
     * it reloads live notices.
     */
    public int userId;
    /**
     * One shared loading dialog. Entering a live room and subscribing both replace it, so each
     * callback dismisses whichever dialog was created last.
     */
    public Dialog dialog;
    /**
     * Read from the stored user info in getBannersSuccess and sent with the live-notice request.
     */
    public int buyClass;
    /**
     * Id of the selected intention. It comes from the first list entry on load or from the popup
     * choice, and is read by every request and every navigation extra.
     */
    public long intentionId;
    public String intentionName;
    public HomePopupWin popupWindow;
    public LiveRecyclerAdapter liveRecyclerAdapter;
    public LiveVideoContract.ILiveVideoModel liveVideoModel;
    public HomeContract.IHomePresenter homePresenter;
    /**
     * Auto-advance timer for the exam-info pager. It is created in initData, started after each
     * exam-info render, and cancelled while the user drags.
     */
    public CountDownTimerM countDownTimer;
    public ShareFragment shareFragment;
    /**
     * The raw group list from the presenter. It is passed to other activities as a Serializable
     * extra, which works only if the list object the presenter returns is Serializable.
     */
    public List<HomePopupBean> intentionList;
    /**
     * A value of 1 means the check-in tab shows a red point, and the next check-in click asks the
     * presenter to clear it.
     */
    public int dailyPracticeRedPoint;
    public HomeTabAdapter homeTabAdapter;
    /**
     * Kept so that each exam-info re-render can remove the previous listener before adding a new
     * one; otherwise listeners would pile up and start or cancel the timer repeatedly.
     */
    private ViewPager.OnPageChangeListener examPageChangeListener;


    @Override
    public int titleLayoutId() {
        return R.layout.layout_droppable_actionbar;
    }

    @Override
    public String titleString() {
        // Placeholder title meaning "fetching". getIntentionsSuccess replaces it with the selected
        // intention's name.
        return "正在获取";
    }

    @Override
    public void initStatusLayout() {
        // The retry action shows loading and calls getIntentions again, which restarts the whole
        // request chain from the first step.
        statusLayoutManager = StatusLayoutManager.newBuilder(getContext())
                //根布局
                .contentView(R.layout.fragment_home_content)
                //空数据布局
                .emptyDataView(R.layout.empty_data_layout)
                //错误布局
                .errorView(R.layout.error_layout)
                //加载布局
                .loadingView(R.layout.loading_data_layout)
                //网络错误布局
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(() -> {
                    statusLayoutManager.showLoading();
                    homePresenter.getIntentions();
                })
                .build();
        // Loading stays visible until getBannersSuccess calls showContent or getIntentionsSuccess
        // shows the empty view.
        statusLayoutManager.showLoading();
        // Binds the inflated content view so that contentBinding's section bindings point at the
        // views the status layout displays.
        contentBinding = (FragmentHomeContentBinding) androidx.databinding.DataBindingUtil.bind(statusLayoutManager.getContent());
    }

    @Override
    public void initData() {
        super.initData();
        // The total time equals the interval, so onFinish fires once after 5 s. Because onFinish
        // restarts the timer, it keeps paging every 5 s until it is cancelled.
        countDownTimer = new CountDownTimerM(5000, 5000) {

            @Override
            public void onFinish() {
                // The pager's attached child count serves as the page count. For example, with 3
                // children and current item 2 it wraps to 0, and with current item 0 it moves to
                // 1. With one child nothing moves.
                int childCount = contentBinding.examinationLayout.examinationViewPager.getChildCount();
                int currentItem = contentBinding.examinationLayout.examinationViewPager.getCurrentItem();
                if (childCount > 1) {
                    if (currentItem == childCount - 1) {
                        contentBinding.examinationLayout.examinationViewPager.setCurrentItem(0, true);
                    } else {
                        contentBinding.examinationLayout.examinationViewPager.setCurrentItem(currentItem + 1, true);
                    }
                }
                // Restarts even when no page changed, so the loop keeps running for a single page
                // or an empty pager.
                countDownTimer.start();
            }
        };
        liveVideoModel = new LiveVideoModel();
        // The presenter holds this fragment as its view. Its results arrive through the
        // get…Success and get…Failure methods below.
        homePresenter = new HomePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();

        // Sets the drop-arrow and share icons and reveals the share action area, which setListener
        // wires to the share sheet.
        titleImageView.setImageResource(R.drawable.ic_drop_white);
        actionImageView.setImageResource(R.drawable.ic_shared_white);
        actionConstraintLayout.setVisibility(View.VISIBLE);

        // A single share sheet instance is reused. setListener toggles it instead of creating a
        // new one per click.
        shareFragment = new ShareFragment();

        //设置RecyclerView
        liveRecyclerAdapter = new LiveRecyclerAdapter(new ArrayList<>());
        contentBinding.liveLayout.liveRecyclerView.setAdapter(liveRecyclerAdapter);
        contentBinding.liveLayout.liveRecyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        contentBinding.liveLayout.liveRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Disabling nested scrolling lets the live list scroll with the surrounding page instead
        // of scrolling on its own.
        contentBinding.liveLayout.liveRecyclerView.setNestedScrollingEnabled(false);

        /*直播公告item 点击事件*/
        liveRecyclerAdapter.setOnItemClickListener((view, bean) -> {
            //防止多次点击
            if (NoDoubleClick.isFastClick(view.getId())) {
                // A fast repeat click on the same view id is ignored here, so the room join or
                // subscription runs once.
                return;
            }
            // The subscribe button inside an item goes to subscribe. A click anywhere else on the
            // item goes through the room-entry flow below.
            if (view.getId() == R.id.tv_subscribe) {
                subscribe(bean);
                return;
            }


            // Optional.get throws NoSuchElementException when getContext() is null, so this path
            // assumes the fragment is still attached.
            dialog = LoadDialog.getInstance(com.annimon.stream.Optional.ofNullable(getContext()).get()).loadDialog(getContext(), "正在进入直播间...");
            dialog.show();

            //判断是否可以观看直播
            liveVideoModel.joinLiveRoom(bean, new OnHttpCallBack<String>() {
                @Override
                public void onFail(String msg) {
                    dialog.dismiss();
                    ToastUtils.showShort(msg);
                }

                @Override
                public void onSuccess(String msg) {
                    // Runs only after the join check succeeds. It builds the live SDK login from
                    // the item's room id and account id.
                    LoginInfo loginInfo = new LoginInfo();
                    loginInfo.setRoomId(bean.ccRoomId);
                    loginInfo.setUserId(bean.ccId);
                    // Logged-in users are named by their user id. Anonymous viewers get "ZC" plus
                    // the last six digits of the current Unix seconds; if those seconds end in
                    // 482913, the name is ZC482913.
                    String curTimestamp = String.valueOf(System.currentTimeMillis() / 1000);
                    loginInfo.setViewerName(
                            Util.isLoggedIn() ? "" + Util.getUserId(requireActivity()) :
                                    "ZC" + curTimestamp.substring(curTimestamp.length() - 6));
                    // For a room with nature 0 and no logged-in user, the token is a fixed string.
                    // In every other case it is the stored phone number.
                    loginInfo.setViewerToken(
                            bean.nature == 0 && !Util.isLoggedIn() ? "YOUR_VIEWER_TOKEN" :
                                    Util.getPhone(requireActivity()));
                    // Both the success and the exception callback open LiveVideoActivity with the
                    // same bean, so the player screen opens even when SDK login fails. Each
                    // callback cancels the dialog through UiHandler instead of directly.
                    DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
                        @Override
                        public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                            LogUtils.d("登录成功了，跳转到直播播放页面");
                            LiveVideoActivity.callActivity(getContext(), bean);
                            UiHandler.INSTANCE.post(() -> dialog.cancel());
                        }

                        @Override
                        public void onException(DWLiveException e) {
                            LogUtils.d("登录失败:" + e.getMessage());
                            LiveVideoActivity.callActivity(getContext(), bean);
                            UiHandler.INSTANCE.post(() -> dialog.cancel());
                        }
                    }, loginInfo);
                    // Nature 0 rooms start the SDK login at once. Any other nature first runs
                    // checkLogin, and a failure there stops before the SDK login.
                    if (bean.nature == 0) {
                        DWLive.getInstance().startLogin();
                        return;
                    }
                    liveVideoModel.checkLogin(getContext(), bean, new OnHttpCallBack<String>() {
                        @Override
                        public void onSuccess(String msg) {
                            // hide keeps the dialog object so the login listener can cancel it
                            // after startLogin reports back.
                            dialog.hide();
                            DWLive.getInstance().startLogin();
                        }

                        @Override
                        public void onFail(String msg) {
                            dialog.dismiss();
                            ToastUtils.showShort(msg);
                        }
                    });
                }
            });
        });
        // Starts the load chain. The check-in red point is fetched only for a logged-in user, so
        // dailyPracticeRedPoint stays 0 for guests.
        homePresenter.getIntentions();
        if (Util.isLoggedIn())
            homePresenter.getMobileRedPoint();

        // An empty list makes the banner show the default image until getBannersSuccess supplies
        // real URLs.
        initBanner(new ArrayList<>());
        contentBinding.refreshLayout.setRefreshViewHolder(new RefreshLayout().getRefreshLayout(getContext(), false));
        contentBinding.refreshLayout.setDelegate(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Live notices are not requested here. They follow from getBannersSuccess, so if the
        // banner request fails the live list keeps its old content.
        homePresenter.getBanners(intentionId);
        homePresenter.getAuditions(intentionId, 1, 2);
        homePresenter.getExamInfos(intentionId, 1, 4);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout there is no load-more.
        return false;
    }

    /***
     * 初始化首页滚动栏布局
     */
    private void initScrollTab() {
        // Builds the horizontal menu of five fixed tabs. The click switch below depends on this
        // exact order: positions 0 to 4 match the five list entries.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),
                RecyclerView.HORIZONTAL, false);
        contentBinding.menuLayout.tabRecyclerView.setLayoutManager(manager);

        List<HomeTabBean> list = new ArrayList<>();
        list.add(new HomeTabBean("每日打卡", R.drawable.img_clock_in));
        list.add(new HomeTabBean("在线测试", R.drawable.img_online_exam));
        list.add(new HomeTabBean("考试日历", R.drawable.img_examination_calendar));
        list.add(new HomeTabBean("招生简章", R.drawable.img_recruitment_brochure));
        list.add(new HomeTabBean("免费资料", R.drawable.img_data_bank));

        homeTabAdapter = new HomeTabAdapter(getActivity(),
                R.layout.item_home_tab, list);
        contentBinding.menuLayout.tabRecyclerView.setAdapter(homeTabAdapter);

        FragmentHomeMenuBinding menuLayout = contentBinding.menuLayout;
        RecyclerView mRecyclerView = menuLayout.tabRecyclerView;
        SeekBar seekBar = menuLayout.seekBar;
        // The SeekBar only shows horizontal scroll position. It is disabled and non-focusable so
        // the user cannot drag it.
        seekBar.setPadding(0, 0, 0, 0);
        seekBar.setClickable(false);
        seekBar.setEnabled(false);
        seekBar.setSelected(false);
        seekBar.setFocusable(false);
        seekBar.setThumbOffset(0);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Maps the scroll onto the SeekBar: max = range − extent and progress = offset.
                // For example, range 1500 and extent 1000 give max 500, and an offset of 250 puts
                // the thumb halfway. A callback with dx 0 resets the progress to 0.
                int extent = mRecyclerView.computeHorizontalScrollExtent(); // view的滑动范围

                int range = mRecyclerView.computeHorizontalScrollRange();   // 控件内容的总长度

                int offset = mRecyclerView.computeHorizontalScrollOffset(); // 已经向右滑动的距离
                int mWidthCenter = seekBar.getWidth() / 2;

                // The thumb is cast to GradientDrawable and resized to 40×15 on every scroll. A
                // thumb of any other drawable type would throw ClassCastException here.
                GradientDrawable gradientDrawable = (GradientDrawable) seekBar.getThumb();
                gradientDrawable.setSize(40, 15);

                seekBar.setMax(range - extent);
                if (dx == 0) {
                    seekBar.setProgress(0);
                } else if (dx > 0) {
                    seekBar.setProgress(offset);
                } else if (dx < 0) {
                    seekBar.setProgress(offset);
                }
            }

        });


        homeTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Each position opens its own screen: 0 check-in, 1 online test, 2 exam calendar,
                // 3 admission brochure, 4 free materials.
                switch (position) {
                    case 0://每日打卡
                        // Guests get a prompt with a button that opens LoginActivity. The check-in
                        // screen is not opened for them.
                        if (!Util.isLoggedIn()) {
                            CustomDialogTipBtn customDialogTipBtn = new CustomDialogTipBtn(com.annimon.stream.Optional.ofNullable(getContext()).get());
                            customDialogTipBtn.setTvTitle("您尚未登录，登录后可查看打卡");
                            customDialogTipBtn.getSureText().setText("前往登录");
                            customDialogTipBtn.setActionLisenter(view1 -> {
                                startActivity(new Intent(getContext(), LoginActivity.class));
                                customDialogTipBtn.dismiss();
                            });
                            customDialogTipBtn.setNoLisenter(view1 -> customDialogTipBtn.dismiss());
                            customDialogTipBtn.show();
                            return;
                        }
                        // Clears the red point on the server only when it is currently shown.
                        if (dailyPracticeRedPoint == 1) {
                            homePresenter.clickRedPoint();
                        }

                        Intent intent = new Intent(getContext(), ClockInActivity.class);
                        startActivity(intent);
                        break;
                    // Passes the intention id, the full group list and the current title text to
                    // the online test screen.
                    case 1:
                        //在线测试
                        startActivity(new Intent(getContext(), OnlineTestActivity.class)

                                .putExtra("id", intentionId)
                                .putExtra("intentionList", (Serializable) intentionList)
                                .putExtra("title", titleTextView.getText().toString()));
                        break;
                    // Routes through ARouter. When an interceptor stops the navigation,
                    // onInterrupt shows the same login prompt used for check-in.
                    case 2:
                        //考试日历
                        ARouter.getInstance().build("/examcalendar/examcalendaractivity")
                                .withLong("intentionId", intentionId)
                                .withString("intentionName", intentionName)
                                .navigation(getContext(), new NavCallback() {
                                    // 未登录拦截
                                    @Override
                                    public void onInterrupt(Postcard postcard) {
                                        super.onInterrupt(postcard);
                                        // The prompt is built through runOnUiThread, and ifPresent
                                        // skips it when the fragment has no activity.
                                        com.annimon.stream.Optional.ofNullable(getActivity()).ifPresent(activity -> activity.runOnUiThread(() -> {
                                            CustomDialogTipBtn customDialogTipBtn = new CustomDialogTipBtn(com.annimon.stream.Optional.ofNullable(getContext()).get());
                                            customDialogTipBtn.setTvTitle("您尚未登录，登录后可查看考试日历");
                                            customDialogTipBtn.getSureText().setText("前往登录");
                                            customDialogTipBtn.setActionLisenter(view1 -> {
                                                startActivity(new Intent(getContext(), LoginActivity.class));
                                                customDialogTipBtn.dismiss();
                                            });
                                            customDialogTipBtn.setNoLisenter(view1 -> customDialogTipBtn.dismiss());
                                            customDialogTipBtn.show();
                                        }));
                                    }

                                    @Override
                                    public void onArrival(Postcard postcard) {

                                    }
                                });
                        break;
                    // Unlike cases 1 and 4, this case trims the title before passing it.
                    case 3:
                        //招生简章
                        startActivity(new Intent(getContext(), RecruitStudentActivity.class)
                                .putExtra("id", intentionId)
                                .putExtra("title", titleTextView.getText().toString().trim()));
                        break;
                    case 4:
                        //免费资料
                        startActivity(new Intent(getContext(), DataBaseActivity.class)
                                .putExtra("id", intentionId)
                                .putExtra("title", titleTextView.getText().toString()));
                        break;
                }
            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        // Throttles repeat clicks, fills the sheet with the default share text and download page,
        // then toggles the sheet: it dismisses it if it is already added, otherwise shows it.
        actionConstraintLayout.setOnClickListener(view -> {
            //防止多次点击
            if (NoDoubleClick.isFastClick(view.getId())) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("DATA", new ShareBean(
                            getString(R.string.share_title_default)
                            , getString(R.string.share_content_default)
                            , "http://a.app.qq.com/o/simple.jsp?pkgname=com.ixraria.zhuchengjiaoyu&fromcase=40003"
                    )
            );
            shareFragment.setArguments(bundle);

            if (shareFragment.isAdded()) {
                shareFragment.dismiss();
            } else {
                shareFragment.show(getChildFragmentManager(), ShareFragment.class.getSimpleName());
            }
        });

        //滚动标志栏
        initScrollTab();

        //试听课程点击事件
        View.OnClickListener listener = view ->
                startActivity(new Intent(getContext(), AuditionCourseActivity.class)
                        .putExtra("intentionId", intentionId)
                        .putExtra("intentionName", intentionName)
                        .putExtra("intentionList", (Serializable) intentionList));
        // The audition "more" link opens the audition list with the current id, name and group
        // list.
        contentBinding.auditionLayout.auditionMoreTextView.setOnClickListener(listener);

        //考试资讯界面跳转
        View.OnClickListener listener1 = view ->
                ARouter.getInstance().build("/examinfo/examinfoactivity")
                        .withLong("intentionId", intentionId)
                        .greenChannel().navigation();
        // greenChannel skips ARouter interceptors, so the exam-info screen opens without the login
        // check the calendar route has.
        contentBinding.examinationLayout.examinationMoreTextView.setOnClickListener(listener1);

        // Applies HookHelper to both "more" views after their listeners are set.
        // Consumer.Util.safe ignores any exception the hook throws for a view.
        Stream.of(contentBinding.auditionLayout.auditionMoreTextView,
                contentBinding.examinationLayout.examinationMoreTextView
        ).forEach(Consumer.Util.safe(HookHelper::hookOnClickListener));
    }

    @Override
    public void clickTitle() {
        super.clickTitle();
        // Does nothing until getIntentionsSuccess has built the popup. The arrow rotated here is
        // turned back by the popup's dismiss listener.
        com.annimon.stream.Optional.ofNullable(popupWindow).ifPresent(win -> {
            win.showAsDropDown(titleConstraintLayout);
            ViewUtil.titleDown(titleImageView);
        });
    }

    @Override
    public void getIntentionsSuccess(List<HomePopupBean> obj) {
        // The list is stored even when it is null or empty, so later navigation extras always
        // carry the latest result.
        intentionList = obj;
        com.annimon.stream.Optional.ofNullable(obj)
                .filter(l -> !l.isEmpty())
                .map(l -> l.get(0))
                .map(HomePopupBean::getDataList)
                .filter(l -> !l.isEmpty())
                .map(l -> l.get(0))
                .ifPresentOrElse(bean -> {
                    // Each assignment inside a call updates both the field and the request: the
                    // title gets intentionName, and the banner request gets the new intentionId.
                    titleTextView.setText(intentionName = bean.getName());
                    homePresenter.getBanners(intentionId = bean.getId());
                    homePresenter.getAuditions(intentionId, 1, 2);
                    homePresenter.getExamInfos(intentionId, 1, 4);
                }, () -> {
                    statusLayoutManager.showEmptyData(0, "没有相关数据，敬请期待");
                });
        initPopupWindow(obj);
    }

    @Override
    public void getIntentionsFailure(String msg) {
        // Falls back to the application context when the fragment is detached, so the message can
        // still be shown.
        Util.showMsg(com.annimon.stream.Optional.ofNullable(getContext()).orElse(MyApp.getApplication()), msg, statusLayoutManager);
    }

    @Override
    public void getBannersSuccess(List<HomeBannerBean> obj) {
        // Live notices are requested only from here, with userId 0 for guests. Content becomes
        // visible on banner success even if the audition or exam requests are still pending.
        initBanner(obj);

        boolean loggedIn = Util.isLoggedIn();
        buyClass = SharedPreferencesUtils.UserInfo.newInstance().getBuyClass();
        userId = !loggedIn ? 0 : Util.getUserId(MyApp.getApplication());
        homePresenter.getLiveNotices(userId, intentionId, buyClass);
        statusLayoutManager.showContent();
    }

    @Override
    public void getBannersFailure(String msg) {
        // Resets the banner to the default image and stops the refresh spinner, then reports the
        // error without switching to the empty view.
        initBanner(new ArrayList<>());
        Util.endRefreshOrLoadMore(contentBinding.refreshLayout);
        Util.showMsgWithoutEmpty(requireActivity(), msg, statusLayoutManager);
    }

    @Override
    public void getAuditionsSuccess(List<HomeAuditionBean.DatasBean> obj) {
        // The audition callbacks end the refresh animation. The exam-info callbacks do not.
        initAuditionCourse(obj);
        Util.endRefreshOrLoadMore(contentBinding.refreshLayout);
    }

    @Override
    public void getAuditionsFailure(String msg) {
        initAuditionCourse(new ArrayList<>());
        Util.endRefreshOrLoadMore(contentBinding.refreshLayout);
    }

    @Override
    public void getExamInfosSuccess(List<ExamInfoBean.DataBean> obj) {
        initExaminationInformation(obj);
    }

    @Override
    public void getExamInfosFailure(String msg) {
        initExaminationInformation(new ArrayList<>());
    }

    @Override
    public void getLiveNoticesFailure(String msg) {
        initLatestLiveAnnouncement(new ArrayList<>());
        // A failure hides the whole live section and the divider under it, as an empty success
        // does.
        contentBinding.liveLayout.conLive.setVisibility(View.GONE);
        contentBinding.liveBottomView.setVisibility(View.GONE);
    }

    @Override
    public void getLiveNoticesSuccess(List<LiveVideoBean> obj) {
        initLatestLiveAnnouncement(obj);
        // The section and its divider are shown only when at least one notice came back.
        contentBinding.liveLayout.conLive.setVisibility(obj.isEmpty() ? View.GONE : View.VISIBLE);
        contentBinding.liveBottomView.setVisibility(obj.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getMobileRedPoint(int redPoint) {
        // The value is stored even before the menu exists. The null check skips the adapter update
        // until initScrollTab has created homeTabAdapter.
        this.dailyPracticeRedPoint = redPoint;
        if (null != homeTabAdapter) {
            homeTabAdapter.setClockRedPoint(redPoint);
            homeTabAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Maps an audition item to the bean the video screen takes. media_url fills both URL fields,
     * the view count becomes text such as "120次" for 120, and parentId is set to -1.
     */
    private CourseVideoBean convertAuditionBean(HomeAuditionBean.DatasBean bean) {
        CourseVideoBean courseVideoBean = new CourseVideoBean();
        courseVideoBean.setVideoUrl(bean.getMedia_url());
        courseVideoBean.setMedia_url(bean.getMedia_url());
        courseVideoBean.setVideoTeacher(bean.getTeacher_name());
        courseVideoBean.setVideoImgUrl(bean.getImage_url());
        courseVideoBean.setVideoTitle(bean.getName());
        courseVideoBean.setVideoPlayNum(String.format(Locale.getDefault(), "%d次", bean.getViewers()));
        courseVideoBean.setId(bean.getMedia_id());
        courseVideoBean.setCcId(bean.getCcId());
        courseVideoBean.setDefaultMediaImage(bean.getDefaultMediaImage());
        courseVideoBean.setParentId(-1);
        return courseVideoBean;
    }

    /**
     * 初始化试听课程布局
     *
     * @param auditionsResult 试听课程数据
     */
    private void initAuditionCourse(List<HomeAuditionBean.DatasBean> auditionsResult) {
        // At most two auditions are shown. With 0 items the section is hidden, with 1 only the
        // first card is visible, and any items after the second are ignored.
        contentBinding.auditionLayout.conAudition.setVisibility(auditionsResult.isEmpty() ? View.GONE : View.VISIBLE);
        contentBinding.auditionLayout.firstConstraintLayout.setVisibility(auditionsResult.isEmpty() ? View.GONE : View.VISIBLE);
        contentBinding.auditionLayout.secondConstraintLayout.setVisibility(auditionsResult.size() > 1 ? View.VISIBLE : View.GONE);
        if (!auditionsResult.isEmpty()) {
            FragmentHomeAuditionCourseBinding auditionLayout = contentBinding.auditionLayout;
            setAuditionView(auditionLayout.firstTitleTextView, auditionLayout.firstSubtitleTextView,
                    auditionLayout.firstPlayTextView, auditionLayout.firstTeacherTextView,
                    auditionLayout.firstImageView, auditionLayout.firstConstraintLayout,
                    auditionsResult.get(0));
        }
        if (auditionsResult.size() > 1) {
            FragmentHomeAuditionCourseBinding auditionLayout = contentBinding.auditionLayout;
            setAuditionView(auditionLayout.secondTitleTextView, auditionLayout.secondSubtitleTextView,
                    auditionLayout.secondPlayTextView, auditionLayout.secondTeacherTextView,
                    auditionLayout.secondImageView, auditionLayout.secondConstraintLayout,
                    auditionsResult.get(1));
        }
    }

    /**
     * 加载试听课程视图
     */
    private void setAuditionView(TextView titleTextView, TextView TextView, TextView playTextView,
                                 TextView typeTextView, ImageView imageView,
                                 ConstraintLayout layout, HomeAuditionBean.DatasBean auditionsResultBean) {
        // The first text view shows the intention name, not the course name. The course name goes
        // into the second parameter, whose name is TextView.
        titleTextView.setText(intentionName);
        TextView.setText(auditionsResultBean.getName());
        playTextView.setText(String.format(Locale.getDefault(), "%d次", auditionsResultBean.getViewers()));
        typeTextView.setText(auditionsResultBean.getTeacher_name());
        GlideUtil.loadObject(getActivity(), auditionsResultBean.getImage_url(), imageView, null);
        // The throttle uses the fixed key 0 instead of a view id, so rapid taps on either audition
        // card count against the same key.
        layout.setOnClickListener(view -> {
            //防止多次点击
            if (NoDoubleClick.isFastClick(0)) {
                return;
            }
            WatchLivedTestActivity.
                    startSelf(requireActivity(), 0, false, true, "",
                            convertAuditionBean(auditionsResultBean), null);
        });
    }

    /** 初始化Banner图片 */
    private void initBanner(List<HomeBannerBean> bannersResult) {
        // Releases the running banner before it is reconfigured, since this method runs again
        // after every banner result.
        contentBinding.banner.releaseBanner();
        List<String> bannerList = Stream.of(bannersResult)
                .map((Function<HomeBannerBean, String>) HomeBannerBean::getDataUrl)
                .toList();

        //设置显示图片
        contentBinding.banner.setImages(bannerList.isEmpty() ? Collections.singletonList(R.drawable.img_banner_default) : bannerList);
        contentBinding.banner.setBannerStyle(1);
        contentBinding.banner.setIndicatorGravity(6);
        //设置图片加载器
        contentBinding.banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideUtil.loadObject(context, path, imageView, null);
            }
        });

        contentBinding.banner.setBannerAnimation(com.youth.banner.Transformer.Default);
        contentBinding.banner.isAutoPlay(true);
        // Auto-play advances the banner every 5000 ms.
        contentBinding.banner.setDelayTime(5000);

        //设置点击事件
        contentBinding.banner.setOnBannerListener(position -> {
            if (!bannersResult.isEmpty()) {
                // The banner position indexes bannersResult directly, which matches because
                // bannerList keeps the same order. Items with empty content are not clickable.
                if (!bannersResult.get(position).getContent().isEmpty()) {
                    startActivity(new Intent(getContext(), WebActivity.class)
                            .putExtra("title", "详情")
                            .putExtra("url", bannersResult.get(position).getContent()));
                }
            }
        });

        contentBinding.banner.start();
    }

    /** 初始化考试资讯 */
    private void initExaminationInformation(List<ExamInfoBean.DataBean> examInfoResult) {

        // Packs two news items per page. For example, 5 items give pages (0,1), (2,3) and (4); the
        // last page hides its divider and second slot. An empty list gives no pages, but the timer
        // still starts.
        List<View> examinationInformationList = new ArrayList<>();
        for (int i = 0; i < examInfoResult.size(); i += 2) {

            // Each page is inflated fresh with no parent. The ViewPager adapter adds it to the
            // pager later.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.page_examination_information, null);
            PageExaminationInformationBinding binding = (PageExaminationInformationBinding) androidx.databinding.DataBindingUtil.bind(view);

            initNews(binding.firstTitleTextView, binding.firstTimeTextView,
                    binding.firstConstraintLayout, binding.firstInfoImageView,
                    binding.firstRecommendedImageView,
                    examInfoResult.get(i));

            if (examInfoResult.size() > (i + 1)) {
                initNews(binding.secondTitleTextView, binding.secondTimeTextView,
                        binding.secondConstraintLayout, binding.secondInfoImageView,
                        binding.secondRecommendedImageView
                        , examInfoResult.get(i + 1));
            } else {
                binding.viewDivider.setVisibility(View.GONE);
                binding.secondConstraintLayout.setVisibility(View.GONE);
            }
            examinationInformationList.add(view);
        }

        // A new adapter replaces the old pages on every exam-info result.
        contentBinding.examinationLayout.examinationViewPager
                .setAdapter(new HomeExamInfoPagerAdapter(examinationInformationList));

        //滑动监听
        if (examPageChangeListener != null) {
            // Removing the old listener keeps exactly one listener that starts and stops the
            // timer.
            contentBinding.examinationLayout.examinationViewPager
                    .removeOnPageChangeListener(examPageChangeListener);
        }
        examPageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                        // Dragging cancels auto-advance. Settling restarts it, so the next
                        // automatic page comes 5 s after the user lets go.
                        switch (i) {
                            case ViewPager.SCROLL_STATE_DRAGGING:
                                countDownTimer.cancel();
                                break;
                            case ViewPager.SCROLL_STATE_SETTLING:
                                countDownTimer.start();
                                break;
                        }
                    }
                };
        contentBinding.examinationLayout.examinationViewPager
                .addOnPageChangeListener(examPageChangeListener);

        //关联ViewPager
        contentBinding.examinationLayout.circleIndicator
                .setViewPager(contentBinding.examinationLayout.examinationViewPager);

        // Starts auto-paging for the new pages.
        countDownTimer.start();
    }

    /** 设置信息视图 */
    private void initNews(TextView titleTextView, TextView timeTextView,
                          ConstraintLayout nameConstraintLayout, ImageView infoImageView,
                          ImageView recommendedImageView,
                          ExamInfoBean.DataBean dataBean) {
        titleTextView.setText(dataBean.getTitle());
        timeTextView.setText(dataBean.getCreateDate());
        // Tapping the item opens its content URL in WebActivity, titled with the item title.
        nameConstraintLayout.setOnClickListener(view ->
                startActivity(new Intent(getContext(), WebActivity.class)
                        .putExtra("title", dataBean.getTitle())
                        .putExtra("url", dataBean.getContentUrl())));
        // Exceptional.of captures any exception from the hook instead of letting it propagate.
        com.annimon.stream.Exceptional.of(() -> HookHelper.hookOnClickListener(nameConstraintLayout));
        GlideUtil.loadObject(getActivity(), dataBean.getImgUrl(), infoImageView, GlideUtil.optionsMe);

        // Views are inflated fresh for each render, so hiding the badge for recommend 0 never
        // needs to be undone.
        if (dataBean.getRecommend() == 0) {
            recommendedImageView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化直播公告
     */
    private void initLatestLiveAnnouncement(List<LiveVideoBean> result) {
        // Replaces the adapter's whole content instead of appending, so a refresh never shows
        // duplicate notices.
        liveRecyclerAdapter.deleteContainerItems();
        liveRecyclerAdapter.insertContainerItems(result);
    }

    /**
     * 初始化弹出框
     */
    private void initPopupWindow(List<HomePopupBean> obj) {
        // The popup is rebuilt on each intentions result. Picking an entry shows loading, stores
        // the name and id, and reuses the refresh handler to reload banners, auditions and exam
        // info.
        popupWindow = new HomePopupUtil().initPopup(getContext(), obj, (id, name, url) -> {
            statusLayoutManager.showLoading();
            titleTextView.setText(intentionName = name);
            intentionId = id;
            onBGARefreshLayoutBeginRefreshing(contentBinding.refreshLayout);
        });
        // Turns the title arrow back when the popup closes, matching the rotation in clickTitle.
        popupWindow.setOnDismissListener(() -> ViewUtil.titleUp(titleImageView));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling stops the pending onFinish, which would otherwise keep paging the ViewPager
        // after the fragment is destroyed.
        countDownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Records whether a timer existed before initData replaces it. The old timer is cancelled
        // so its pending onFinish cannot fire. The new timer, model and presenter are created, and
        // the new timer starts only when there was a previous one.
        boolean hadTimer = countDownTimer != null;
        if (hadTimer) {
            countDownTimer.cancel();
        }
        initData();
        if (hadTimer) {
            countDownTimer.start();
        }
    }

    /**
     * 直播预约
     */
    public void subscribe(LiveVideoBean bean) {
        //0是未预约，1是已预约
        if (bean.liveState == 2 && bean.subscribe == 0) {
            // liveState 2 (ended) and liveState 1 (started) block both subscribing and
            // unsubscribing with a tip. Only other states continue to the login check and the
            // request.
            new CustomDialogTip(requireActivity(), "直播已结束，无法订阅！").show();
            return;
        }
        if (bean.liveState == 2 && bean.subscribe == 1) {
            new CustomDialogTip(requireActivity(), "直播已结束，无法取消订阅！").show();
            return;
        }

        if (bean.liveState == 1 && bean.subscribe == 0) {
            new CustomDialogTip(requireActivity(), "直播已开始，无法订阅！").show();
            return;
        }

        if (bean.liveState == 1 && bean.subscribe == 1) {
            new CustomDialogTip(requireActivity(), "直播已开始，无法取消订阅！").show();
            return;
        }

        // A guest is offered a login prompt, and no request is sent.
        if (!Util.isLoggedIn()) {
            CustomDialogTipBtn customDialogTipBtn = new CustomDialogTipBtn(com.annimon.stream.Optional.ofNullable(getContext()).get());
            customDialogTipBtn.setTvTitle("您尚未登录，登录后可订阅直播");
            customDialogTipBtn.getSureText().setText("前往登录");
            customDialogTipBtn.setActionLisenter(view -> {
                startActivity(new Intent(getContext(), LoginActivity.class));
                customDialogTipBtn.dismiss();
            });
            customDialogTipBtn.setNoLisenter(view -> customDialogTipBtn.dismiss());
            customDialogTipBtn.show();
            return;
        }

        dialog = LoadDialog.getInstance(com.annimon.stream.Optional.ofNullable(getContext()).get())
                .loadDialog(getContext(), "执行中...");
        dialog.show();


        JsonObjectBean paramsBean = new JsonObjectBean();
        paramsBean.put("roomId", bean.roomId);
        // The requested state is the opposite of the current one: subscribe 0 sends 1 and
        // subscribe 1 sends 0.
        paramsBean.put("state", bean.subscribe == 0 ? 1 : 0);

        // Sends the toggle as a POST through RequestUtil. The shared loading dialog is dismissed
        // in both the error and the success callback.
        RequestUtil.postRequest(getActivity(),
                "/auth/user/current",
                "/online_live/live/subscribe", paramsBean, true
        ).execute(new MyStringCallback<BaseCallModel<String>>(getActivity()) {
            @Override
            public void onResponseError(int statusCode, String msg) {
                super.onResponseError(statusCode, msg);
                dialog.dismiss();
                ToastUtils.showShort(msg);
            }

            @Override
            public void onResponseSuccess(com.lzy.okgo.model.Response<BaseCallModel<String>> response) {
                super.onResponseSuccess(response);
                dialog.dismiss();
                // Shows the server's returned message in a tip that only its own button can close,
                // then reloads the live notices with the stored user, intention and buy-class
                // values so the item shows its new state.
                CustomDialogTip customDialogTip = new CustomDialogTip(requireActivity(), response.body().getData());
                customDialogTip.setCancelable(false);
                customDialogTip.setCanceledOnTouchOutside(false);
                customDialogTip.show();
                homePresenter.getLiveNotices(userId, intentionId, buyClass);
            }
        });
    }


}
