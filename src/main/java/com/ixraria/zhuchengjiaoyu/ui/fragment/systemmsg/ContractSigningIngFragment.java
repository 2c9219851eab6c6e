/*
 * Shows unsigned contracts from the "DATA" argument one per ViewPager page, each page a QR code
 * built from the contract's sealImage. The card above the pager shows the contract that is
 * selected. initView returns early on a null or empty list; otherwise it reveals the card and
 * calls getData. getData fills the card for item 0, builds the pages and refreshes the card
 * through reView on each page change. reView also stores sealImage, which the btn_zxing click
 * opens as an ACTION_VIEW uri. The arrow clicks step pages within bounds, and a long press on a QR
 * code opens a one-row popup that opens the same uri.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.systemmsg;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SpanUtils;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.AskSortAdapter;
import com.ixraria.zhuchengjiaoyu.adapter.HomeExamInfoPagerAdapter;
import com.ixraria.zhuchengjiaoyu.bean.AskSortDataBean;
import com.ixraria.zhuchengjiaoyu.bean.ContractBean;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseFragment;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.cuteqr.CuteR;
import com.ixraria.zhuchengjiaoyu.util.glide.GlideUtil;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.Collections;
import java.util.List;

/**
 * @description :未签署
 */

public class ContractSigningIngFragment extends BaseFragment {

  public ViewPager viewPager;
  public ImageView ivLeft;
  public ImageView ivRight;
  public TextView tvName;
  public TextView tvContent;
  public RelativeLayout cardView;
  public TextView btnZxing;
  public LinearLayout layoutEmpty;

  /**
   * Page positions equal indices in this list, because getData builds the pages from it in order.
   */
  public List<ContractBean.ContractChildBean> data;
  /**
   * Holds the sealImage of the contract that reView last showed. It stays "" until a contract is
   * shown, so btn_zxing then parses an empty uri.
   */
  public String sealImage = "";
  /**
   * Decoded by the view binding and used as the centre logo of every generated QR code.
   */
  public Bitmap qrLogoBitmap;
  public Dialog dialog;

  @Override
  public String titleString() {
    return null;
  }

  @Override
  public int titleLayoutId() {
    return 0;
  }

  @Override
  public void initStatusLayout() {
    statusLayoutManager = StatusLayoutManager.newBuilder(getContext())
        .contentView(R.layout.fragment_contract_ing)
        .build();
    // Starts in the empty-data state; only getData switches to content, and only when the list has
    // items.
    statusLayoutManager.showEmptyData();
  }

  @Override
  public void initView() {
    super.initView();
    data = getArguments().getParcelableArrayList("DATA");
    if (data == null) {
      return;
    }
    if (data.size() == 0) {
      return;
    }
    cardView.setVisibility(View.VISIBLE);
    layoutEmpty.setVisibility(View.GONE);
    getData();
  }

  /**
   * Fills the card for one contract and records its sealImage for btn_zxing. The message is three
   * 14dp spans (converted to px): "您有一份" in c3, the contract name in ce6, then a line break and
   * the hint_contract string in c3.
   */
  private void reView(ContractBean.ContractChildBean contractBean) {
    tvName.setText(contractBean.customerName + "学员，您好！");
    sealImage = contractBean.sealImage;
    SpanUtils spanUtils = new SpanUtils();
    spanUtils.append("您有一份");
    spanUtils.setFontSize(ConvertUtils.dp2px(14.0F));
    spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.c3));
    spanUtils.append(contractBean.contractName);
    spanUtils.setFontSize(ConvertUtils.dp2px(14.0F));
    spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.ce6));
    spanUtils.appendLine();
    spanUtils.append(getContext().getString(R.string.hint_contract));
    spanUtils.setFontSize(ConvertUtils.dp2px(14.0F));
    spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.c3));
    tvContent.setText(spanUtils.create());
  }

  /**
   * 初始化ViewPager
   */
  public void getData() {
    statusLayoutManager.showContent();
    // The page listener below does not fire for the initial page, so the card is filled for item 0
    // here.
    reView(data.get(0));
    List<View> views = Stream.of(data)
        .map((Function<ContractBean.ContractChildBean, View>) contractBean -> {
          View view = LayoutInflater.from(getContext())
              .inflate(R.layout.item_contract_sign, null);
          ImageView iv_code = view.findViewById(R.id.iv_code);
          // The QR code encodes sealImage as given with qrLogoBitmap as its logo. That
          // bitmap is assigned during view binding, which must happen before this runs.
          GlideUtil
              .loadObject(getContext(), CuteR.productLogo(qrLogoBitmap,
                  contractBean.sealImage, false, Color.BLACK), iv_code,
                  null);
          iv_code.setOnLongClickListener(v -> {
            if (!iv_code.isLongClickable()) {
              iv_code.setLongClickable(true);
            }
            // The popup receives a one-element list holding this page's contract, so its single
            // row maps to index 0.
            initSortPopup(Collections.singletonList(contractBean), v);
            return true;
          });
          return view;
        })
        .toList();
    // The views keep the order of data, so page i displays data.get(i).
    viewPager.setAdapter(new HomeExamInfoPagerAdapter(views));
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {
        // Keeps the card text and sealImage in step with the visible page.
        reView(data.get(i));
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
  }

  /**
   * The popup shows one row, "识别二维码"; choosing row i opens data.get(i).sealImage, and with the
   * single-element list i is always 0. The transparent background together with focusable and
   * outside-touchable settings lets a tap outside the popup dismiss it.
   */
  private void initSortPopup(List<ContractBean.ContractChildBean> data, View viewAnchor) {
    View contentView = getLayoutInflater().inflate(R.layout.sort_popup_layout
        , null);
    ListView listView = contentView.findViewById(R.id.listView);
    listView.setAdapter(new AskSortAdapter(getContext()
        , Collections.singletonList(new AskSortDataBean(0, "识别二维码"))));
    PopupWindow window = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT
        , LinearLayout.LayoutParams.WRAP_CONTENT);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.setFocusable(true);
    window.setOutsideTouchable(true);
    window.setAnimationStyle(R.style.AnimationPreview);
    listView.setOnItemClickListener((adapterView, view, i, l) -> {
      Uri uri = Uri.parse(data.get(i).sealImage);
      // startActivity throws ActivityNotFoundException when no app can handle the parsed uri.
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      startActivity(intent);
      window.dismiss();
    });
    window.showAsDropDown(viewAnchor);
  }

  /**
   * Invoked by the view binding's click listeners for iv_left, iv_right and btn_zxing.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_left:
        // Steps back one page and stops at 0: from page 2 it goes to 1, and from page 0 it stays
        // at 0.
        viewPager.setCurrentItem(viewPager.getCurrentItem() > 0 ? viewPager.getCurrentItem() - 1
            : 0);
        break;
      case R.id.iv_right:
        // Steps forward and stops at the last index: with 3 contracts, page 1 goes to 2 and page 2
        // stays at 2.
        viewPager.setCurrentItem(
            viewPager.getCurrentItem() < data.size() - 1 ? viewPager.getCurrentItem() + 1
                : viewPager.getCurrentItem());
        break;
      case R.id.btn_zxing:
        // Opens the sealImage of the page that reView last displayed.
        Uri uri = Uri.parse(sealImage);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
        break;
    }
  }
}
