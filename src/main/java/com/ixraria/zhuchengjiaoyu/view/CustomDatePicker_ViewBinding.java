/*
 * Binds CustomDatePicker's two layout views into its public fields and releases them again on
 * unbind.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class CustomDatePicker_ViewBinding implements Unbinder {
    public CustomDatePicker target;

    public CustomDatePicker_ViewBinding(CustomDatePicker target) {
        // Uses the dialog window's decor view as the root searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public CustomDatePicker_ViewBinding(CustomDatePicker target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is missing or the
        // view has another type.
        target.linPicker = Utils.findRequiredViewAsType(source, R.id.lin_picker, "field 'linPicker'", LinearLayout.class);
        target.headCancelText = Utils.findRequiredViewAsType(source, R.id.head_cancel_text, "field 'headCancelText'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomDatePicker target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linPicker = null;
        target.headCancelText = null;
    }
}
