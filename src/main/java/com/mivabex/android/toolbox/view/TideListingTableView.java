/*
 * A vertical table of tide rows built entirely in code. initialize() reads the row height,
 * paddings and two background colors from resources once, at construction. present() then removes
 * all children and rebuilds one row per view model, so each call replaces the table rather than
 * appending to it. Each row overlays three text columns in a FrameLayout and pins them left,
 * center and right by gravity, with the row color alternating by index.
 */
package com.mivabex.android.toolbox.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivabex.android.R;
import com.mivabex.android.toolbox.viewmodel.TideRowViewModel;

import java.util.ArrayList;

public class TideListingTableView extends LinearLayout
{
    private int leftRightPadding;
    private int topBottomPadding;
    private int rowHeight;
    private int rowBackgroundColor;
    private int rowAlternateBackgroundColor;


    public TideListingTableView(Context context, AttributeSet attrs)
    {
        // The context-and-attributes constructor is the one layout inflation calls, which lets the
        // solunar card find this table by id in its inflated layout.
        super(context, attrs);

        initialize(context);
    }


    /*
        initialize() - this function obtains values for constant properties of
        entries within the table from the resources to configure the UI elements of this custom view.
     */
    private void initialize(Context context)
    {
        setOrientation(LinearLayout.VERTICAL);

        // Row height is four times ten of the one_dp dimension; if one_dp resolves to 3 px, the
        // row is 4 * (3 * 10) = 120 px tall. Resolving pixels here keeps present() free of
        // resource lookups per row.
        rowHeight = 4 * (context.getResources().getDimensionPixelSize(R.dimen.one_dp) * 10);
        rowBackgroundColor = context.getResources().getColor(R.color.toolbox_fortune_teller_tide_listing_row_background_color);
        rowAlternateBackgroundColor = context.getResources().getColor(R.color.toolbox_fortune_teller_tide_listing_row_alternate_background_color);
        // Side padding is three times eight_dp, and top and bottom use four_dp unchanged; with
        // eight_dp at 16 px, each side gets 48 px.
        leftRightPadding = context.getResources().getDimensionPixelSize(R.dimen.eight_dp) * 3;
        topBottomPadding = context.getResources().getDimensionPixelSize(R.dimen.four_dp);
    }


    /*
        present() - this function receives a list of data, each of which represent
        a row in the table.  The view will be dynamically modifed by removing child views
        and then recreating and configuring the row elements and displaying them within
        the table.  An empty or missing list hides the table.

        Each row is a FrameLayout holding three TextView columns: time, tide level
        and tide height.
     */
    public void present(ArrayList<TideRowViewModel> tideTableRowsList)
    {
        // Clearing first keeps repeated calls from stacking rows, and it also runs for an empty
        // list, so a hidden table holds no stale rows.
        removeAllViews();

        if(tideTableRowsList == null || tideTableRowsList.size() == 0)
        {
            setVisibility(GONE);

            return;
        }

        setVisibility(VISIBLE);

        int rowCount = tideTableRowsList.size();

        for(int rowIndex = 0; rowIndex < rowCount; rowIndex++)
        {
            // Each row gets its own params: full width and the fixed rowHeight, whatever the text
            // size.
            LinearLayout.LayoutParams tideTableRowLayoutParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, rowHeight);

            FrameLayout frameLayout = new FrameLayout(getContext());
            frameLayout.setPadding(leftRightPadding, topBottomPadding, leftRightPadding, topBottomPadding);

            TideRowViewModel tideTableRowViewModel = tideTableRowsList.get(rowIndex);

            // Columns use WRAP_CONTENT width inside a FrameLayout, so their positions come only
            // from gravity and not from each other's widths.
            FrameLayout.LayoutParams timeColumnTextLayoutParams = new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            timeColumnTextLayoutParams.gravity = Gravity.LEFT;

            TextView timeTextView = new TextView(getContext());
            timeTextView.setGravity(Gravity.CENTER_VERTICAL);
            timeTextView.setText(tideTableRowViewModel.timeDisplay);
            timeTextView.setLayoutParams(timeColumnTextLayoutParams);
            timeTextView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));

            frameLayout.addView(timeTextView);


            FrameLayout.LayoutParams tideLevelColumnTextLayoutParams = new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tideLevelColumnTextLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;

            TextView tideLevelTextView = new TextView(getContext());
            tideLevelTextView.setGravity(Gravity.CENTER_VERTICAL);
            tideLevelTextView.setText(tideTableRowViewModel.tideLevel);
            tideLevelTextView.setLayoutParams(tideLevelColumnTextLayoutParams);
            tideLevelTextView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));

            frameLayout.addView(tideLevelTextView);


            FrameLayout.LayoutParams tideHeightColumnTextLayoutParams = new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tideHeightColumnTextLayoutParams.gravity = Gravity.RIGHT;

            TextView tideHeightTextView = new TextView(getContext());
            tideHeightTextView.setGravity(Gravity.CENTER_VERTICAL);
            tideHeightTextView.setText(tideTableRowViewModel.tideHeight);
            tideHeightTextView.setLayoutParams(tideHeightColumnTextLayoutParams);
            tideHeightTextView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));

            frameLayout.addView(tideHeightTextView);

            // Even indices get rowBackgroundColor and odd ones the alternate color, so rows 0, 2
            // and 4 share one shade and rows 1 and 3 the other.
            frameLayout.setBackgroundColor((rowIndex % 2 == 0) ? rowBackgroundColor : rowAlternateBackgroundColor);

            frameLayout.setLayoutParams(tideTableRowLayoutParams);

            addView(frameLayout);
        }
    }
}
