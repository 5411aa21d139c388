/*
 * A single cell of the imagery chooser, showing a thumbnail with a region title, an imagery type
 * label, date and time texts and a colored selection footer. The constructor inflates the cell
 * layout and reads the region name once from the current in-memory map model. display(model) maps
 * the imagery type to a short label, stores the model in the view's tag and loads the thumbnail
 * asynchronously with Picasso, switching the cell's parts on or off in the load callback. The
 * three-argument display() instead shows a supplied bitmap directly.
 */
package com.mivabex.android.toolbox.view.chooser;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivabex.android.R;
import com.mivabex.android.basemap.model.MapModel;
import com.mivabex.android.basemap.service.InMemoryMapModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ImageryGridElementView extends FrameLayout {

    private static final String EMPTY = "";
    private TextView title;
    private TextView type;
    private ImageView preview;
    private View selectionIndicator;
    private TextView dayMonthYearTitle, hourMinuteTitle;
    private View failureToLoadMessage;
    private int defaultSelectorColor;
    private int selectedSelectorColor;
    // Fallback title when no current map model is available
    private String region = "Region";


    /**
     * Both colors are kept per cell, and each display call picks one by the model's isActive flag.
     */
    public ImageryGridElementView(Context context, int defaultBorderSelectedColor, int selectedBorderColor) {
        super(context);

        defaultSelectorColor = defaultBorderSelectedColor;
        selectedSelectorColor = selectedBorderColor;

        inflate(context, R.layout.row_imagery_chooser_element, this);
        title = findViewById(R.id.tvTitle);
        type = findViewById(R.id.tvType);
        preview = findViewById(R.id.toolbox_chooser_gridview_element_thumbnail_preview);
        dayMonthYearTitle = findViewById(R.id.toolbox_chooser_gridview_element_day_month_year_title);
        hourMinuteTitle = findViewById(R.id.toolbox_chooser_gridview_element_hour_minute_title);
        selectionIndicator = findViewById(R.id.toolbox_chooser_gridview_element_selector_footer);
        failureToLoadMessage = findViewById(R.id.toolbox_chooser_gridview_element_thumbnail_failure_message);


        // The region is captured once, at construction; a null current model leaves the fallback
        // title in place.
        MapModel currentMapModel = InMemoryMapModel.get().getCurrentMapModel();
        if(null != currentMapModel){
            region = currentMapModel.regionName;
        }

    }


    public void display(ImageryGridElementViewModel model, Bitmap bitmap, ViewTreeObserver.OnPreDrawListener dp)
    {
        // This overload puts the raw enum text in both the title and the type, unlike the
        // one-argument display(), which shows the region and a short label.
        title.setText(model.imageryType.toString());
        type.setText(model.imageryType.toString());
        selectionIndicator.setBackgroundColor(model.isActive ? selectedSelectorColor : defaultSelectorColor);

        String dayMonth = model.dayMonthYer;
        String hourMinute = model.minuteHour;
        if(null!=dayMonth)
            dayMonthYearTitle.setText(dayMonth);
        else
            dayMonthYearTitle.setText(EMPTY);
        if(null!=hourMinute)
            hourMinuteTitle.setText(hourMinute);
        else
            hourMinuteTitle.setText(EMPTY);

        preview.setVisibility(View.VISIBLE);
        dayMonthYearTitle.setVisibility(View.VISIBLE);
        hourMinuteTitle.setVisibility(View.VISIBLE);
        selectionIndicator.setVisibility(View.VISIBLE);

        preview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        preview.setImageBitmap(bitmap);
        // Each call adds the caller's pre-draw listener to the preview's view tree observer.
        preview.getViewTreeObserver().addOnPreDrawListener(dp);
    }


    /*
        display() - this function receives a data model object and updates UI elements
        to present the data, loading the thumbnail when a path is available.
    */
    public void display(ImageryGridElementViewModel model)
    {
        String imageryTypeName = "";

        // Types not listed leave the label empty: a type whose toString() is "Chlorophyll" shows
        // "Chloro", while an unlisted name shows no type text.
        switch (model.imageryType.toString())
        {
            case "Chlorophyll" :
                imageryTypeName = "Chloro";
                break;

            case "TrueColorAqua" :
            case "TrueColorTerra" :
                imageryTypeName = "True Color";
                break;

            case "SstAvhrrOceania" :
            case "SstAvhrrAmericas" :
            case "SstViirs" :
            case "SstModis" :
                imageryTypeName = "SST";
                break;
        }

        title.setText(this.region);
        type.setText(imageryTypeName);
        selectionIndicator.setBackgroundColor(model.isActive ? selectedSelectorColor : defaultSelectorColor);

        String dayMonth = model.dayMonthYer;
        String hourMinute = model.minuteHour;

        if(null!=dayMonth)
            dayMonthYearTitle.setText(dayMonth);
        else
            dayMonthYearTitle.setText(EMPTY);
        if(null!=hourMinute)
            hourMinuteTitle.setText(hourMinute);
        else
            hourMinuteTitle.setText(EMPTY);

        // The tag ties this cell to its model; HorizontalRowView clears it again when the cell's
        // slot is empty.
        setTag(R.id.tag_imagery_map_layer_view_model, model);

        if(model.thumbPath != null)
        {
            // Picasso loads the image in the background and runs the callback afterwards. On
            // success it shows the preview, date, time and footer; on error it hides them and
            // shows the failure message.
            Picasso.get().load(model.thumbPath).into(preview, new Callback() {
                @Override
                public void onSuccess() {
                    preview.setVisibility(View.VISIBLE);
                    dayMonthYearTitle.setVisibility(View.VISIBLE);
                    hourMinuteTitle.setVisibility(View.VISIBLE);
                    selectionIndicator.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Exception e) {
                    preview.setVisibility(View.GONE);
                    dayMonthYearTitle.setVisibility(View.GONE);
                    hourMinuteTitle.setVisibility(View.GONE);
                    selectionIndicator.setVisibility(View.GONE);
                    failureToLoadMessage.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
