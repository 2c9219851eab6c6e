// Stand-in for the CC live module's HeadView (com.bokecc.livemodule, whose source is not in the project): the
// picture of a chat user.
package com.bokecc.livemodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class HeadView extends ImageView {
    public HeadView(Context context) {
        super(context);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
