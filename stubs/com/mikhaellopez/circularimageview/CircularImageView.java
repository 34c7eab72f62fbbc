package com.mikhaellopez.circularimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for CircularImageView: a plain ImageView. */
public class CircularImageView extends ImageView {
    /**
     * Border and shadow attributes are ignored.
     */
    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
