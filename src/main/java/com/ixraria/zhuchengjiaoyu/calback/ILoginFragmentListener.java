package com.ixraria.zhuchengjiaoyu.calback;

public interface ILoginFragmentListener {
    /**
     * Switches the login host to another page: 1 register, 2 reset password, 3 SMS login. The
     * phone typed so far goes along.
     */
    void toFragment(int type, String phone);

    /**
     * Called after a registration or a password reset, to go back to the password login with the
     * phone and password filled in.
     */
    void registerSuccess(String phone, String pwd);
}
