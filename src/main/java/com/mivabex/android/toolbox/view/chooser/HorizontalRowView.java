/*
 * One horizontal row of the imagery chooser grid. The constructor creates numberOfElements
 * equal-width ImageryGridElementView cells that start invisible and share one click listener.
 * onRowDisplayed() later fills them from an array of view models, showing a cell for each non-null
 * entry and hiding and untagging the cell for each null one.
 */
package com.mivabex.android.toolbox.view.chooser;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.mivabex.android.R;

public class HorizontalRowView extends LinearLayout
{

    public HorizontalRowView(Context context, OnClickListener rowItemClickListener, int numberOfElements, int totalRowWidth, int padding, int defaultBorderSelectedColor, int selectedBorderColor)
    {
        super(context);

        removeAllViews();

        setOrientation(HORIZONTAL);

        for(int i = 0; i < numberOfElements; i++)
        {

            ImageryGridElementView elementView = new ImageryGridElementView(getContext(), defaultBorderSelectedColor, selectedBorderColor);

            // Zero width with weight 1 splits the row evenly among the cells; with four cells,
            // each takes a quarter of the width.
            LayoutParams elementViewLayoutParams = new LayoutParams(
                    0,
                    LayoutParams.MATCH_PARENT,
                    1f);

            elementView.setLayoutParams(elementViewLayoutParams);

            // Cells start INVISIBLE rather than GONE, so empty slots still take their share of the
            // width and keep the columns aligned.
            elementView.setVisibility(View.INVISIBLE);

            elementView.setOnClickListener(rowItemClickListener);


            /*
                 The first and last elements of the row get double
                 horizontal padding.
             */
            int leftPadding =  (i == 0 || i == numberOfElements - 1) ? padding * 2: padding;
            int rightPadding = (i == 0 || i == numberOfElements - 1) ? padding * 2: padding;

            elementView.setPadding(
                leftPadding,
                padding,
                rightPadding,
                padding
            );

            addView(elementView);
        }
    }


    public void onRowDisplayed(ImageryGridElementViewModel[] viewModel)
    {
        // The array may be shorter than the row but not longer: getChildAt returns null past the
        // last child, and that result is then dereferenced.
        int numberOfElements = viewModel.length;

        for(int i = 0; i < numberOfElements; i++)
        {
            ImageryGridElementView elementView = ((ImageryGridElementView) this.getChildAt(i));
            ImageryGridElementViewModel elementViewModel = viewModel[i];

            if(elementViewModel == null) {

                elementView.setVisibility(View.INVISIBLE);

                // Clearing the tag removes any model that an earlier display() stored on this
                // cell.
                elementView.setTag(R.id.tag_imagery_map_layer_view_model, null);
            }
            else {

                elementView.setVisibility(View.VISIBLE);

                elementView.display(elementViewModel);

                this.setOnClickListener(null);
            }
        }
    }
}
