// Stand-in for SCardView (not served by any registry here): a card container; it is AndroidX's CardView, which
// reads the usual card attributes (corner radius, elevation, background colour) from the layout.
package com.meetsl.scardview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class SCardView extends CardView {

    public SCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
