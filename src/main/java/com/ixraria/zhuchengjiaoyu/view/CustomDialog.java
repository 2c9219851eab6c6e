/*
 * Creates a dialog from an inflated layout through a fluent Builder. The Builder setters only
 * record values. build first hands the inflated view to the attribute callback, then attaches each
 * stored click handler by id, and finally constructs the dialog. The dialog applies the theme, the
 * content, the outside-touch rule and any positive width or height to its window. view(layoutId)
 * must be called before build, because both build and the constructor use the inflated view.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog built from a layout: the Builder sets the layout, theme, size and click handlers of
 * the layout's views.
 */
public class CustomDialog extends Dialog {

    public interface IGetViewListener {
        void getView(View view);
    }

    private CustomDialog(Builder builder) {
        super(builder.context, builder.style);
        // requestWindowFeature has to run before setContentView, because Android throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(builder.view);
        setCanceledOnTouchOutside(builder.touchOutToCancel);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // A width or height of zero, the Builder's default, leaves the window's existing size
            // for that side unchanged.
            if (builder.width > 0) {
                params.width = builder.width;
            }
            if (builder.height > 0) {
                params.height = builder.height;
            }
            window.setAttributes(params);
        }
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int style;
        private boolean touchOutToCancel;
        private int width;
        private int height;
        private IGetViewListener viewListener;
        private final SparseArray<View.OnClickListener> clicks = new SparseArray<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(int layoutId) {
            // With a null parent, the layout_* attributes on the layout's root have no parent to
            // take effect in, so the dialog's size comes from the window parameters set here.
            view = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        public Builder style(int style) {
            this.style = style;
            return this;
        }

        public Builder touchOutToCancel(boolean touchOutToCancel) {
            this.touchOutToCancel = touchOutToCancel;
            return this;
        }

        public Builder heightDp(int heightDp) {
            // Converts dp to pixels and rounds to the nearest whole number: 200 dp at density 2.75
            // gives 550.5 + 0.5, which becomes 551.
            height = (int) (heightDp * context.getResources().getDisplayMetrics().density + 0.5f);
            return this;
        }

        public Builder widthPx(int widthPx) {
            width = widthPx;
            return this;
        }

        public Builder setViewAttr(IGetViewListener listener) {
            viewListener = listener;
            return this;
        }

        /**
         * Handlers are kept in a map by view id, so adding the same id again replaces the earlier
         * handler.
         */
        public Builder addViewOnclick(int viewId, View.OnClickListener listener) {
            clicks.put(viewId, listener);
            return this;
        }

        public CustomDialog build() {
            if (viewListener != null) {
                viewListener.getView(view);
            }
            for (int i = 0; i < clicks.size(); i++) {
                // Every stored id must exist in the inflated layout, since calling
                // setOnClickListener on a null from findViewById throws.
                view.findViewById(clicks.keyAt(i)).setOnClickListener(clicks.valueAt(i));
            }
            return new CustomDialog(this);
        }
    }
}
