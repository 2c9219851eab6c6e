/*
 * Builds a RecyclerView whose header shows the signed-in user and whose rows come from three
 * parallel arrays: the row at index i shows TITLES[i] with ICONS[i] and opens SCREENS[i]. Every
 * tap, on the header or a row, goes through open, which swaps in LoginActivity when nobody is
 * signed in and the target is not in OPEN_SCREENS. onResume refreshes the header from the stored
 * user info each time the tab shows. onRedDotUpdate keeps a flag that reaches the adapter whenever
 * the adapter exists.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.mine.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.MineAdapter;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseFragment;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.course.offlinecourse.OffLineCourseTestActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.ContractSignActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.contactus.ContactUsActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.discount.DiscountCouponActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.feedback.FeedBacksActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.mydatabase.MyDataBaseActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.myorder.MyOrderActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.myquestion.MyQuestionActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.mystudy.MyStudyActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.myteacher.MyTeacherActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter.PersonalCenterActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.setting.SettingActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.signin.FacesActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.systemmsg.SystemMsgActivity;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.glide.GlideUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Mine tab: the user's portrait, name and phone on top (tap: personal centre, or login when
 * signed out), then one row per Mine screen. Screens with the user's own data ask for login first.
 */
public class MineFragment2 extends BaseFragment {

    /**
     * TITLES, ICONS and SCREENS must keep the same order and the same length of 13; a row added to
     * one array and not the others shifts every later row onto the wrong icon or screen.
     */
    private static final String[] TITLES = {"我的订单", "学习报告", "我的资料", "我的老师", "我的答疑", "面授签到", "离线缓存", "我的消息",
            "我的优惠券", "合同签署", "意见建议", "联系我们", "设置"};
    /**
     * Integer rather than int, because Arrays.asList on an int[] would give a one-element
     * List<int[]> instead of a List<Integer>.
     */
    private static final Integer[] ICONS = {R.drawable.ic_mine_order, R.drawable.ic_mine_study, R.drawable.ic_mine_data,
            R.drawable.ic_mine_teacher, R.drawable.ic_mine_question, R.drawable.ic_mine_face, R.drawable.ic_mine_cache,
            R.drawable.ic_mine_message, R.drawable.ic_mine_coupon, R.drawable.ic_mine_contract, R.drawable.ic_mine_feedback,
            R.drawable.ic_mine_contact, R.drawable.ic_mine_setting};
    private static final Class<?>[] SCREENS = {MyOrderActivity.class, MyStudyActivity.class, MyDataBaseActivity.class,
            MyTeacherActivity.class, MyQuestionActivity.class, FacesActivity.class, OffLineCourseTestActivity.class,
            SystemMsgActivity.class, DiscountCouponActivity.class, ContractSignActivity.class, FeedBacksActivity.class,
            ContactUsActivity.class, SettingActivity.class};
    /**
     * The offline cache, contact and settings rows open without login.
     */
    private static final List<Class<?>> OPEN_SCREENS = Arrays.asList(OffLineCourseTestActivity.class,
            ContactUsActivity.class, SettingActivity.class);

    public RecyclerView recyclerView;
    public MineAdapter mineAdapter;
    public ImageView headImage;
    public TextView nameText;
    public TextView phoneText;
    /**
     * Holds 1 or 0 from onRedDotUpdate; initView passes it to the adapter it builds.
     */
    public int faceTeachingNew;

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "我的";
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(requireActivity())
                .contentView(R.layout.fragment_mine)
                .build();
        statusLayoutManager.showContent();
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView = findViewById(R.id.mine_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Inflating against recyclerView without attaching gives the header the RecyclerView's
        // layout params; addHeaderView attaches it.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.mine_header_layout, recyclerView, false);
        headImage = header.findViewById(R.id.head_image);
        nameText = header.findViewById(R.id.name_text);
        phoneText = header.findViewById(R.id.phone_text);
        // PersonalCenterActivity is not in OPEN_SCREENS, so a signed-out tap on the header opens
        // LoginActivity.
        header.setOnClickListener(v -> open(PersonalCenterActivity.class));

        // The arrays are copied into ArrayLists because Arrays.asList alone is fixed-size, so the
        // adapter receives lists that can change size.
        mineAdapter = new MineAdapter(new ArrayList<>(Arrays.asList(ICONS)), new ArrayList<>(Arrays.asList(TITLES)));
        mineAdapter.addHeaderView(header);
        mineAdapter.setFaceTeachingNew(faceTeachingNew);
        // position indexes SCREENS directly; e.g. position 7 (我的消息) opens SystemMsgActivity when
        // signed in and LoginActivity when signed out, while position 12 (设置) opens
        // SettingActivity either way.
        mineAdapter.setOnItemClickListener((adapter, view, position) -> open(SCREENS[position]));
        recyclerView.setAdapter(mineAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from login or the personal centre shows the current
        // name and portrait without rebuilding the list.
        showUser();
    }

    private void showUser() {
        // Without the header views from initView there is nothing to fill, so the call does
        // nothing.
        if (headImage == null) {
            return;
        }
        if (Util.isLoggedIn()) {
            // Missing keys read as empty strings, so a signed-in user with no saved nickname shows
            // a blank name.
            SharedPreferences sp = requireActivity().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
            GlideUtil.loadObject(requireActivity(), sp.getString("head_portrait", ""), headImage, GlideUtil.optionsCrop);
            nameText.setText(sp.getString("nickname", ""));
            phoneText.setText(sp.getString("phone", ""));
        } else {
            GlideUtil.loadObject(requireActivity(), "", headImage, GlideUtil.optionsCrop);
            nameText.setText("登录/注册");
            phoneText.setText("");
        }
    }

    private void open(Class<?> screen) {
        // contains compares Class objects by equality, so only those three exact classes skip the
        // login check.
        if (!Util.isLoggedIn() && !OPEN_SCREENS.contains(screen)) {
            screen = LoginActivity.class;
        }
        startActivity(new Intent(getContext(), screen));
    }

    /**
     * Shows or hides the red point on the 面授签到 row. HomeActivity may call this before the tab's
     * view exists; the flag is applied once the list is built.
     */
    public void onRedDotUpdate(boolean show) {
        faceTeachingNew = show ? 1 : 0;
        if (mineAdapter != null) {
            mineAdapter.setFaceTeachingNew(faceTeachingNew);
        }
    }
}
