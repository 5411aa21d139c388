/*
 * A daily marine forecast card. The constructor inflates a fixed layout into the view and caches
 * the header, the morning row and the afternoon row views. present() then copies one view model's
 * texts into them, and each of the two indicator images gets a flag drawable that getFlagColor()
 * picks from that half-day's color string. Every field is overwritten on each call, so the same
 * card can be presented again with a new model.
 */
package com.mivabex.android.toolbox.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mivabex.android.R;
import com.mivabex.android.toolbox.viewmodel.MarineForecastDailyCardViewModel;

public class MarineForecastDailyCardView extends LinearLayout
{

    private TextView headerDateTitleTv;

    private ImageView amIndicatorTv;
    private TextView amDescriptionTv;
    private TextView amWindsTv;
    private TextView amSeasTv;

    private ImageView pmIndicatorTv;
    private TextView  pmDescriptionTv;
    private TextView  pmWindsTv;
    private TextView  pmSeasTv;


    public MarineForecastDailyCardView(Context context)
    {
        // Null attributes mean the card is built with no XML attributes or style, and every view
        // lookup below depends on the inflate that follows.
        super(context, null);

        // Inflates the layout with this view as parent and attaches it, so the findViewById calls
        // below search the inflated children; calling them before this line would return null.
        inflate(context, R.layout.view_toolbox_marine_forecast_daily_card, this);

        headerDateTitleTv = (TextView) findViewById(R.id.marine_forecast_daily_card_date_header_title);

        amIndicatorTv    = (ImageView) findViewById(R.id.marine_forecast_daily_card_am_indicator);
        amDescriptionTv = (TextView) findViewById(R.id.marine_forecast_daily_card_am_description);
        amWindsTv       = (TextView) findViewById(R.id.marine_forecast_daily_card_am_winds_display);
        amSeasTv        = (TextView) findViewById(R.id.marine_forecast_daily_card_am_seas_display);

        pmIndicatorTv    = (ImageView) findViewById(R.id.marine_forecast_daily_card_pm_indicator);
        pmDescriptionTv = (TextView) findViewById(R.id.marine_forecast_daily_card_pm_description);
        pmWindsTv       = (TextView) findViewById(R.id.marine_forecast_daily_card_pm_winds_display);
        pmSeasTv        = (TextView) findViewById(R.id.marine_forecast_daily_card_pm_seas_display);
    }


    /*
        present() - this function receives a data model object and updates UI elements
        to present the data.
     */
    public void present(MarineForecastDailyCardViewModel viewModel)
    {
        headerDateTitleTv.setText(viewModel.dateHeaderTitle);

        // Replaces each indicator's background rather than its image source. A null or unknown
        // color still gives a real drawable, because getFlagColor() returns a resource id on every
        // path: "yellow" gives flag_yellow, while "Yellow" gives flag_green.
        amIndicatorTv.setBackground(ContextCompat.getDrawable(getContext(), getFlagColor(viewModel.amIndicatorColor) ));
        pmIndicatorTv.setBackground(ContextCompat.getDrawable(getContext(),getFlagColor( viewModel.pmIndicatorColor) ));

        amDescriptionTv.setText(viewModel.morningDescription);
        amWindsTv.setText(viewModel.morningWindRecap);
        amSeasTv.setText(viewModel.morningSeasRecap);

        pmDescriptionTv.setText(viewModel.afternoonDescription);
        pmWindsTv.setText(viewModel.afternoonWindRecap);
        pmSeasTv.setText(viewModel.afternoonSeasRecap);
    }


    /*
        getFlagColor() - this function receives a string representing
        a color and returns the associated flag drawable resource id.
        Unknown colors fall back to the green flag.
     */
    private int getFlagColor(String color)
    {
        // Any unmatched value, null and case variants like "Green" included, falls to the green
        // flag.
        switch (String.valueOf(color))
        {
            case "green":
                return R.drawable.flag_green;
            case "yellow":
                return R.drawable.flag_yellow;
            case "red":
                return R.drawable.flag_red;

            default:
                return R.drawable.flag_green;
        }
    }
}
