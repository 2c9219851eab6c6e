/*
 * Shows one order's details in a bottom sheet that fills the window, and lets the user view the
 * receipt, confirm the order or decline it. initView reads the order from the "bean" argument and
 * fills the binding. Which rows show depends on order type, confirm state and paid amount. Clicks
 * arrive in onViewClicked. Viewing the receipt marks the order as ready to confirm on this screen.
 * sureOrNotOrder sends the answer and, after a confirmation, reports back to the host through
 * backListener.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.orderinfodialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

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
import com.ixraria.zhuchengjiaoyu.databinding.DialogOrderInfoBinding;
import com.ixraria.zhuchengjiaoyu.imageselector.PreviewActivity;
import com.ixraria.zhuchengjiaoyu.imageselector.entry.Image;
import com.ixraria.zhuchengjiaoyu.ui.activity.basemain.BaseDialogFragment;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderInfoDialogFragment extends BaseDialogFragment {

    public OrderBean.DatasBean bean;
    public DialogOrderInfoBinding binding;
    public Dialog sureDialog;
    /**
     * Taken from the host context in onAttach, so the host must implement DialogBackListener or
     * the cast throws ClassCastException.
     */
    public DialogBackListener<String> backListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        backListener= (DialogBackListener<String>) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // -1 is MATCH_PARENT, so the window fills the screen width and height; it is anchored to
        // the bottom and uses the BottomDialog animation.
        mWidth = -1;
        mHeight = -1;
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.BottomDialog);
        mWindow.setLayout(mWidth, mHeight);
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_order_info;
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
        binding=DataBindingUtil.bind(mRootView);
        bean = getArguments().getParcelable("bean");
        // Without an order there is nothing to show, so a message is shown, the dialog is
        // dismissed and no field is filled.
        if (bean==null){
            Util.t(getContext(),"打开订单详情失败");
            dismiss();
            return;
        }
        binding.tvName.setText(bean.getUserName());
        binding.tvPhone.setText(String.valueOf(bean.getUserPhone()));
        binding.tvMoney.setText(bean.getPayMoney()+"（元）");
        binding.tvOrderType.setText(bean.getOrderTypeMsg());
        // Confirm state parity drives two controls in opposite ways: an even state such as 0 shows
        // the red tip and disables the confirm button, and an odd state such as 1 hides the tip
        // and enables it.
        binding.cvTipRed.setVisibility(bean.getIsConfirmState()%2==0?View.VISIBLE:View.GONE);
        String classNames = Stream.of(bean.getClassList())
                .map(classListBean -> classListBean.getName()).collect(Collectors.joining(","));
        // An empty class list gives an empty joined string, shown as "无".
        binding.tvClass.setText(ObjectUtils.isEmpty(classNames)?"无":classNames);
        binding.tvTime.setText(bean.getExpireDate());
        binding.tvClassType.setText(bean.getClassType());
        binding.tvSure.setEnabled(bean.getIsConfirmState()%2!=0 ? true : false);
        // Order types 1, 2, 3 and 5 keep the course rows. Type 6 hides them only when recordType
        // is 0. Type 8 relabels the money as refunded and hides them. Type 7 and any other type
        // hide them.
        switch (bean.getOrderType()){
            case 1:
            case 2:
            case 3:
            case 5:
                break;
            case 6:
                if (bean.getRecordType()==0){
                    initGoneCourseType();
                }
                break;
            case 8:
                binding.tvTipMoney.setText("已退金额：");
                initGoneCourseType();
                break;
            case 7:
            default:
                initGoneCourseType();
                break;
        }
        // A zero payment has no receipt to view, so the receipt rows, the red tip and the view
        // button are hidden, and confirmation is enabled without viewing.
        if(bean.getPayMoney()==0){
            binding.tvTipReceipt.setVisibility(View.GONE);
            binding.cvTipRed.setVisibility(View.GONE);
            binding.tvTipReceiptConfirm.setVisibility(View.GONE);
            binding.tvTipReceipt.setVisibility(View.GONE);
            binding.tvSee.setVisibility(View.GONE);
            binding.tvSure.setEnabled(true);
        }
    }


    public void onViewClicked(View view) {
        // A click is dropped when NoDoubleClick reports a fast click for the same view id.
        if (NoDoubleClick.isFastClick(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.root_constraint_layout:
                dismiss();
                break;
            case R.id.tv_class:
                String className = Stream.of(bean.getClassList())
                         .map(classListBean -> classListBean.getName()).collect(Collectors.joining(","));
                Util.t(getContext(),className);
                break;
            case R.id.tv_contact://联系客户
                Intent intent = new Intent().setAction(Intent.ACTION_DIAL).setData(Uri.parse("tel:4001234567"));
                startActivity(intent);
                break;
            case R.id.tv_sure://确认
                sureOrNotOrder("YES");
                break;
            case R.id.tv_see://查看
                // Requests the receipt for this order with type 0.
                JsonObjectBean jsonObjectBean=new JsonObjectBean();
                jsonObjectBean.put("orderId",bean.getId());
                jsonObjectBean.put("type",0);
                RequestUtil.postRequest(getActivity(), "/member/order/list","/member/order/receipt",jsonObjectBean,true)
                        .execute(new MyStringCallback<BaseCallModel<FinacePostBean.DatasBean>>(getActivity()) {
                            @Override
                            public void onResponseSuccess(Response<BaseCallModel<FinacePostBean.DatasBean>> response) {
                                super.onResponseSuccess(response);
                                // The receipt data is drawn into the hidden layout_receipt view,
                                // which is then captured as a bitmap for the preview.
                                final View view=mRootView.findViewById(R.id.layout_receipt);
                                ViewUtil viewUtil=new ViewUtil();
                                viewUtil.initRecipt(response.body().getData(),view);
                                ViewUtil.viewShot(view, bitmap -> {
                                    binding.cvTipRed.setVisibility(View.GONE);
                                    // Once the receipt has been captured, the order is treated as
                                    // viewed: the state is set to the odd value 1 and the confirm
                                    // button is enabled, matching the parity rule in initView.
                                    bean.setIsConfirmState(1);
                                    binding.tvSure.setEnabled(true);
                                    ArrayList<Image> images = new ArrayList<>();
                                    images.add(new Image(bitmap, 0, ""));
                                    PreviewActivity.openActivity(getActivity(), images, 0, false, false);
                                });
                            }

                            @Override
                            public void onResponseError(int code, String msg) {
                                super.onResponseError(code, msg);
                                ToastUtils.showShort(msg);
                            }
                        });
                break;
            case R.id.tv_cancel://返回
                sureOrNotOrder("NOT");
                break;
        }
    }

    //是否确认订单
    private void sureOrNotOrder(final String sure){
        // Only "YES" shows the loading dialog and acts on the callbacks. "NOT" still sends the
        // request with state "NOT", but the dialog is dismissed right away and the reply is
        // ignored.
        try {
            if ("YES".equals(sure)) {
                showDialog();
            }
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("id",bean.getId());
            jsonObject.put("state",sure);
            new MyHttpUtil().getDataNotSame(getContext(), "/member/order/edit", "/member/order/edit", jsonObject, new OnHttpCallBack<String>() {
                @Override
                public void onFail(String error) {
                    if ("YES".equals(sure)) {
                        Util.t(getContext(), error);
                        Util.closeLoadingDialog(sureDialog);
                    }
                }

                @Override
                public void onSuccess(String string) {
                    if ("YES".equals(sure)) {
                        ToastUtils.showShort("确认成功");
                        Util.closeLoadingDialog(sureDialog);
                        if (backListener != null) {
                            // The host is told with an empty string that the order was confirmed,
                            // before this dialog closes.
                            backListener.sure("");
                        }
                        dismiss();
                    }
                }
            });
            if("NOT".equals(sure)){
                dismiss();
            }
        } catch (JSONException e) {
            // A JSON error here is only printed, so nothing is sent and no dialog is dismissed.
            e.printStackTrace();
        }

    }

    private void showDialog() {
        // The loading dialog is created on the first confirmation and reused after that.
        if (sureDialog == null) {
            sureDialog = new LoadDialog().loadDialog(getContext(), "确认中");
        }
        sureDialog.show();
    }

    /**
     * Hides the class type, class and validity time rows together with their labels.
     */
    public void initGoneCourseType() {
        binding.tvTipClassType.setVisibility(View.GONE);
        binding.tvClassType.setVisibility(View.GONE);
        binding.tvTipClass.setVisibility(View.GONE);
        binding.tvClass.setVisibility(View.GONE);
        binding.tvTime.setVisibility(View.GONE);
        binding.tvTimeTip.setVisibility(View.GONE);
    }

}
