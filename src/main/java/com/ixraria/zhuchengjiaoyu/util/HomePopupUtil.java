/*
 * Builds a HomePopupWin whose content is a non-scrolling list of HomePopupBean items, and acts as
 * the list's click handler. When an item is clicked, the choice is passed to the
 * IHomePopupChooseText given to the latest initPopup call and the popup is closed. Each initPopup
 * call replaces the stored popup and callback, so clicks only ever reach the most recent ones.
 */
package com.ixraria.zhuchengjiaoyu.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.PopupAdapter;
import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.calback.IHomePopupChooseText;
import com.ixraria.zhuchengjiaoyu.view.HomePopupWin;

import java.util.List;

public class HomePopupUtil implements PopupAdapter.IClickItem {

    public HomePopupWin homePopoup;
    public IHomePopupChooseText chooseText;

    @Override
    public void clickItem(int position, String ID, String title) {
        if (chooseText != null) {
            chooseText.onTextChosen(position, ID, title);
        }
        if (homePopoup != null) {
            homePopoup.dismiss();
        }
    }

    public HomePopupWin initPopup(Context context, List<HomePopupBean> popupDatas, IHomePopupChooseText chooseText) {
        // Passing 0 for color and style selects the adapter's default look.
        return initPopup(context, popupDatas, chooseText, 0, 0);
    }

    public HomePopupWin initPopup(Context context, List<HomePopupBean> popupDatas, IHomePopupChooseText chooseText, int popColor, int style) {
        this.chooseText = chooseText;
        homePopoup = new HomePopupWin();
        View view = LayoutInflater.from(context).inflate(R.layout.home_popup_layout, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Turning off vertical scrolling stops the list from scrolling its own items inside the
        // popup.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        PopupAdapter adapter;
        // A style is used only together with a positive color; for example, color 0 with style 2
        // still falls to the default adapter.
        if (popColor > 0) {
            if (style > 0) {
                adapter = new PopupAdapter(context, popupDatas, popColor, style);
            } else {
                adapter = new PopupAdapter(context, popupDatas, popColor);
            }
        } else {
            adapter = new PopupAdapter(context, popupDatas);
        }
        recyclerView.setAdapter(adapter);
        homePopoup.setContentView(view);
        // Clicks in the adapter come back to clickItem on this object.
        adapter.setIClickItem(this);
        return homePopoup;
    }


}
