package com.mivabex.android.toolbox.ImageryOverlay;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip over the waypoint and route lists (sliding_tabs); a Material TabLayout.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {
    /**
     * Also built in code, with null attributes, for the imagery chooser.
     */
    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
