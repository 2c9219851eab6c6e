/*
 * Wires PCMyPasswordByMsgActivity to its layout. The two eye icons, new_pwd_img and
 * new_again_pwd_img, get click listeners that call target.showEyes with the tapped view, and the
 * seven message string fields of the activity are filled from string resources. unbind removes
 * those listeners, drops the references and may run only once.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter.mypassword.mypasswordbymsg;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class PCMyPasswordByMsgActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public PCMyPasswordByMsgActivity target;

    public View view7f09038f;
    public View view7f09038b;

    public PCMyPasswordByMsgActivity_ViewBinding(PCMyPasswordByMsgActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PCMyPasswordByMsgActivity_ViewBinding(final PCMyPasswordByMsgActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming showEyes when the id is missing, rather than
        // handing back null.
        view = Utils.findRequiredView(source, R.id.new_pwd_img, "method 'showEyes'");
        view7f09038f = view;
        // DebouncingOnClickListener drops a click that follows another too closely before showEyes
        // is reached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showEyes(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_again_pwd_img, "method 'showEyes'");
        view7f09038b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showEyes(p0);
            }
        });

        // The strings come from the source view's context, so they follow its current language and
        // configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.phoneEmpty = res.getString(R.string.phone_empty);
        target.phoneWrong = res.getString(R.string.phone_wrong);
        target.passwordEmpty = res.getString(R.string.password_empty);
        target.passwordWrong = res.getString(R.string.password_wrong);
        target.passwordAtypism = res.getString(R.string.password_atypism);
        target.verificationEmpty = res.getString(R.string.verification_empty);
        target.verificationWrong = res.getString(R.string.verification_wrong);
    }

    @Override
    public void unbind() {
        // A second call throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f09038f.setOnClickListener(null);
        view7f09038f = null;
        view7f09038b.setOnClickListener(null);
        view7f09038b = null;
    }
}
