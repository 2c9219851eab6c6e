package com.ixraria.zhuchengjiaoyu.calback;

public interface IHomePopupChooseText {
    /**
     * Called with the id and the two texts of the entry chosen in the popup.
     */
    void onTextChosen(int id, String text, String extra);
}
