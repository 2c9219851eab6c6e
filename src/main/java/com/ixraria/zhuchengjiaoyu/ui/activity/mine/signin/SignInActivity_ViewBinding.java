/*
 * Looks up SignInActivity's action bar views and QR image view by id in a source view and stores
 * them on the activity, and also decodes the QR logo bitmap for it; unbind clears the view fields.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.signin;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class SignInActivity_ViewBinding implements Unbinder {
    public SignInActivity target;

    public SignInActivity_ViewBinding(SignInActivity target) {
        // Without an explicit source, lookups run against the window's decor view, so the content
        // layout must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SignInActivity_ViewBinding(SignInActivity target, View source) {
        this.target = target;

        target.actionTextView = Utils.findRequiredViewAsType(source, R.id.action_text_view, "field 'actionTextView'", AppCompatTextView.class);
        target.actionConstraintLayout = Utils.findRequiredViewAsType(source, R.id.action_constraint_layout, "field 'actionConstraintLayout'", ConstraintLayout.class);
        target.codeImageView = Utils.findRequiredViewAsType(source, R.id.code_image_view, "field 'codeImageView'", ImageView.class);

        target.qrLogoBitmap = BitmapFactory.decodeResource(source.getContext().getResources(), R.drawable.img_qr_logo);
    }

    @Override
    public void unbind() {
        SignInActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the three view references are cleared; qrLogoBitmap stays on the activity.
        target.actionTextView = null;
        target.actionConstraintLayout = null;
        target.codeImageView = null;
    }
}
