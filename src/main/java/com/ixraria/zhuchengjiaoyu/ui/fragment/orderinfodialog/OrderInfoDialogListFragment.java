/*
 * Shows one order's details as a full-screen bottom dialog and lets the user confirm or decline
 * it. initView reads an OrderBean.DatasBean from the "bean" argument and fills the data-binding
 * views. It picks which rows and which confirm-button state to show from the confirm state, order
 * type and paid amount. Clicks reach onViewClicked, which sends the confirm or decline edit, dials
 * a contact number, or fetches the receipt, draws it into a layout, snapshots it and opens the
 * image in PreviewActivity. Viewing the receipt sets the confirm state to 1 and enables
 * confirming; a successful confirm is reported to the host through backListener, taken from the
 * context in onAttach.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.orderinfodialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.FinacePostBean;
import com.ixraria.zhuchengjiaoyu.bean.JsonObjectBean;
import com.ixraria.zhuchengjiaoyu.bean.OrderBean;
import com.ixraria.zhuchengjiaoyu.calback.DialogBackListener;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.databinding.DialogOrderInfoListBinding;
import com.ixraria.zhuchengjiaoyu.imageselector.PreviewActivity;
import com.ixraria.zhuchengjiaoyu.imageselector.entry.Image;
import com.ixraria.zhuchengjiaoyu.ui.activity.basemain.BaseDialogFragment;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.util.StringUtil;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderInfoDialogListFragment extends BaseDialogFragment {

    @Override
    public int setLayoutId() {
        return R.layout.dialog_order_info_list;
    }

    /**
     * Assigned in onAttach from the host context and null-checked before use; receives an empty
     * string after a confirm succeeds.
     */
    public DialogBackListener<String> backListener;
    public DialogOrderInfoListBinding binding;
    /**
     * The order on display, read from the arguments in initView; the receipt flow changes its
     * confirm state in place.
     */
    public OrderBean.DatasBean bean;

    /**
     * Creates the loading dialog on first use and reuses it for later confirm attempts.
     */
    private void showDialog() {
        if (sureDialog == null) sureDialog = new LoadDialog().loadDialog(getContext(), "确认中");
        sureDialog.show();
    }

    public Dialog sureDialog;

    //确认 是否确认订单
    private void sureOrNotOrder(String sure) {
        // sure is "YES" or "NOT". Both send the order id and state to /member/order/edit. Only YES
        // shows the loading dialog and reacts to the result; NOT dismisses as soon as the request
        // is started, so its outcome is never shown.
        try {

            if ("YES".equals(sure)) showDialog();

            JSONObject object =new JSONObject();
            object.put("id",bean.getId());
            object.put("state",sure);
            new MyHttpUtil().getDataNotSame(getContext(), "/member/order/edit", "/member/order/edit", object,  new OnHttpCallBack() {
                @Override
                public void onSuccess(Object o) {
                    // The callbacks ignore NOT. On YES success the toast is shown, the loading
                    // dialog closed and the host notified before the dialog is dismissed.
                    if ("YES".equals(sure)){
                        ToastUtils.showShort("确认成功");
                        Util.closeLoadingDialog(sureDialog);
                        if (backListener!=null){
                            backListener.sure("");
                        }
                        dismiss();
                    }
                }

                @Override
                public void onFail(String message) {
                    if ("YES".equals(sure)){
                        Util.t(getContext(), message);
                        Util.closeLoadingDialog(sureDialog);
                    }
                }
            });
            if ("NOT".equals(sure)) dismiss();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Clicks arrive through the debounced listeners set up in the view binding; NoDoubleClick also
     * drops rapid repeats per view id.
     */
    public void onViewClicked(View view) {
        if (NoDoubleClick.isFastClick(view.getId())) return;
        switch (view.getId()) {
            // Shows the full course list as one comma-joined message; for example, courses named A
            // and B give "A,B".
            case R.id.tv_class://课程列表
                Util.t(getContext(),
                        com.annimon.stream.Stream.of(bean.getClassList())
                                .map(chat_chat -> chat_chat.getName())
                                .collect(com.annimon.stream.Collectors.joining(",")));
                break;
            case R.id.tv_cancel:
                sureOrNotOrder("NOT");
                break;
            case R.id.tv_sure:
                sureOrNotOrder("YES");
                break;
            case R.id.root_constraint_layout:
                dismiss();
                break;
            case R.id.tv_contact://联系电话
                // Opens the dialer with the number filled in instead of calling directly, so no
                // call permission is needed.
                Intent phoneIntent = new Intent()
                        .setAction(Intent.ACTION_DIAL)//设置意图，打电话
                        .setData(Uri.parse("tel:4000000000"));//填入电话号码
                startActivity(phoneIntent);
                break;
            case R.id.tv_see://查看收据
                JsonObjectBean jsonObjectBean = new JsonObjectBean();
                jsonObjectBean.put("orderId",bean.getId());
                jsonObjectBean.put("type",0);
               // Requests receipt type 0 for this order id. On success the receipt data is drawn
               // into layout_receipt, which is captured as a bitmap and previewed as a single
               // image.
               RequestUtil.postRequest(getActivity(),"/member/order/list","/member/order/receipt",jsonObjectBean,true)
                   .execute(new MyStringCallback<BaseCallModel<FinacePostBean.DatasBean>>(getActivity()) {
                       @Override
                       public void onResponseError(int code, String err) {
                           super.onResponseError(code, err);
                           ToastUtils.showShort(err);
                       }

                       @Override
                       public void onResponseSuccess(Response<BaseCallModel<FinacePostBean.DatasBean>> response) {
                           super.onResponseSuccess(response);
                           View v = mRootView.findViewById(R.id.layout_receipt);
                           new ViewUtil().initRecipt(response.body().getData(), v);
                           ViewUtil.viewShot(v, bitmap -> {
                               // After the receipt is captured the red tip is hidden, the state
                               // becomes 1 and confirm is enabled, so the state now passes the
                               // odd-parity checks that initView applies.
                               binding.cvTipRed.setVisibility(View.GONE);
                               bean.setIsConfirmState(1);
                               binding.tvSure.setEnabled(true);
                               ArrayList<Image> images = new ArrayList<>();
                               images.add(new Image(bitmap, 0L, ""));
                               PreviewActivity.openActivity(getActivity(), images, 0, false, false);
                           });
                       }
                   });
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.black);
        mImmersionBar.init();
    }

    @Override
    public void initView() {
        super.initView();
        // Binds to the root view the base class has already inflated, not to a new inflation.
        binding = (DialogOrderInfoListBinding) DataBindingUtil.bind(mRootView);
        bean = getArguments().getParcelable("bean");


        // Without the argument the dialog reports the failure and closes before any view is
        // filled.
        if (bean == null) {
            Util.t(getContext(), "打开订单详情失败");
            dismiss();
            return;
        }
        binding.tvName.setText(bean.getUserName());
        binding.tvPhone.setText(String.valueOf(bean.getUserPhone()));
        binding.tvMoney.setText(StringUtil.doubleFormat(bean.getPayMoney()) + "（元）");

        binding.tvOrderType.setText(bean.getOrderTypeMsg());
        // An even confirm state shows the red tip and disables confirm, and an odd state does the
        // reverse. For example, 0 shows the tip with confirm disabled, and 1 hides it with confirm
        // enabled.
        binding.cvTipRed.setVisibility(bean.getIsConfirmState() % 2 == 0 ? View.VISIBLE : View.GONE);
        String class_str = com.annimon.stream.Stream.of(bean.getClassList())
                .map(chat_chat -> chat_chat.getName())
                .collect(com.annimon.stream.Collectors.joining(","));
        // An empty course list joins to an empty string, which is shown as "无".
        binding.tvClass.setText(ObjectUtils.isEmpty(class_str) ? "无" : class_str);

        binding.tvTime.setText(bean.getExpireDate());
        binding.tvClassType.setText(bean.getClassType());
        binding.tvSure.setEnabled(bean.getIsConfirmState() % 2 != 0);

        // Types 1, 2, 3 and 5 keep the course rows. Type 8 relabels the amount and hides them.
        // Type 6 hides them only when recordType is 0, and any other type hides them.
        switch (bean.getOrderType()) {
            case 1:
            case 2:
            case 3:
            case 5:
                break;
            case 8:
                binding.tvTipMoney.setText("已退金额：");
                initCourseType();
                break;
            case 6:
                if (bean.getRecordType() == 0) {
                    initCourseType();
                }
                break;
            default:
                initCourseType();
                break;

        }
        // For a zero amount the receipt prompts, red tip and receipt button are hidden, and
        // confirm is enabled whatever the confirm state is.
        if (bean.getPayMoney()==0f){
            binding.tvTipReceipt.setVisibility(View.GONE);

            binding.cvTipRed.setVisibility(View.GONE);
            binding.tvTipReceiptConfirm.setVisibility(View.GONE);
            binding.tvTipReceipt.setVisibility(View.GONE);
            binding.tvSee.setVisibility(View.GONE);

            binding.tvSure.setEnabled(true);
        }

    }

    /**
     * Hides the course-type, course-list and expiry rows together with their labels.
     */
    public void initCourseType() {

        binding.tvTipClassType.setVisibility(View.GONE);
        binding.tvClassType.setVisibility(View.GONE);

        binding.tvTipClass.setVisibility(View.GONE);
        binding.tvClass.setVisibility(View.GONE);

        binding.tvTime.setVisibility(View.GONE);
        binding.tvTimeTip.setVisibility(View.GONE);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.backListener = (DialogBackListener<String>) context;
    }

    @Override
    public void onStart() {
        // Sizes the dialog window to fill the screen and anchors it at the bottom with the
        // BottomDialog window animation.
        super.onStart();
        mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        mHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.BottomDialog);
        mWindow.setLayout(mWidth, mHeight);
    }
}
