package com.mivabex.android.toolbox.ImageryOverlay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid of the imagery chooser (toolbox_chooser_listview); a plain GridView.
 */
public class ImageryGridview extends GridView {
    /**
     * Layout inflation calls this two-argument constructor.
     */
    public ImageryGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
