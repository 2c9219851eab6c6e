package com.ixraria.zhuchengjiaoyu.ui.fragment.home;

/**
 * Holds the callback through which an order sheet reports back to its host activity.
 */
public class OrderInfoFragment {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int orderNum);
    }
}
