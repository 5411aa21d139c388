/*
 * A daily tides and solunar card. The constructor inflates a fixed layout, styled through the
 * ForecastDailyCardViewStyles theme attribute, and caches the sun, moon, major-time and minor-time
 * views plus a nested TideListingTableView. present() copies the view model's display strings into
 * those views and sets the moon phase icon from a resource id. It hands the tide rows to the
 * nested table, which rebuilds itself and hides when there are none.
 */
package com.mivabex.android.toolbox.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivabex.android.R;
import com.mivabex.android.toolbox.viewmodel.SolunarTideDailyCardViewModel;

public class TidesSolunarDailyCardView extends LinearLayout
{

    private TextView headerDateTitleTv;

    private TextView sunRiseTv;
    private TextView sunSetTv;

    private TideListingTableView tideListingTableView;

    private TextView moonRiseTv;
    private TextView moonSetTv;
    private TextView moonPhaseTv;
    private TextView moonTransitTv;
    private TextView moonUnderfootTv;
    private ImageView moonPhaseIcon;

    private TextView majorTimeLowTv;
    private TextView majorTimeHighTv;

    private TextView minorTimeLowTv;
    private TextView minorTimeHighTv;


    public TidesSolunarDailyCardView(Context context)
    {
        // The third argument is a default style attribute resolved from the theme, so the card can
        // be styled through the theme even though no XML attributes are passed.
        super(context, null, R.attr.ForecastDailyCardViewStyles);

        inflate(context, R.layout.view_toolbox_solunar_tides_daily_card, this);

        headerDateTitleTv = (TextView) findViewById(R.id.solunar_tides_daily_card_date_header_title);

        sunRiseTv = (TextView) findViewById(R.id.solunar_tides_daily_card_sunrise_display);
        sunSetTv = (TextView) findViewById(R.id.solunar_tides_daily_card_sunset_display);

        // The cast requires the layout to declare this id as a TideListingTableView; any other
        // view type fails here, at construction, with a ClassCastException.
        tideListingTableView = (TideListingTableView) findViewById(R.id.solunar_tides_daily_card_tides_table);

        moonRiseTv = (TextView) findViewById(R.id.solunar_tides_daily_card_moonrise_display);
        moonSetTv = (TextView) findViewById(R.id.solunar_tides_daily_card_moon_set_display);
        moonTransitTv = (TextView) findViewById(R.id.solunar_tides_daily_card_moon_transit_display);
        moonUnderfootTv = (TextView) findViewById(R.id.solunar_tides_daily_card_moon_underfoot_display);


        moonPhaseTv = (TextView) findViewById(R.id.solunar_tides_daily_card_moon_phase_display);
        moonPhaseIcon = (ImageView) findViewById(R.id.solunar_tides_daily_card_moon_phase_icon);

        majorTimeLowTv = (TextView) findViewById(R.id.solunar_tides_daily_card_major_times_low_display);
        majorTimeHighTv = (TextView) findViewById(R.id.solunar_tides_daily_card_major_times_high_display);

        minorTimeLowTv = (TextView) findViewById(R.id.solunar_tides_daily_card_minor_times_low_display);
        minorTimeHighTv = (TextView) findViewById(R.id.solunar_tides_daily_card_minor_times_high_display);
    }


    public void present(SolunarTideDailyCardViewModel viewModel)
    {
        headerDateTitleTv.setText(viewModel.dateHeaderTitle);

        sunRiseTv.setText(viewModel.sunriseTimeDisplay);
        sunSetTv.setText(viewModel.sunsetTimeDisplay);

        // The tide list is passed through as is. A null or empty list makes the nested table clear
        // its rows and go GONE, while the rest of the card still shows.
        tideListingTableView.present(viewModel.tidesData);

        moonRiseTv.setText(viewModel.moonDataRiseTimeDisplay);
        moonSetTv.setText(viewModel.moonDataSetTimeDisplay);
        moonTransitTv.setText(viewModel.moonDataTransitTimeDisplay);
        moonUnderfootTv.setText(viewModel.moonDataUnderfootTimeDisplay);

        moonPhaseTv.setText(viewModel.moonPhaseDescription);
        // The model supplies a drawable resource id that is set as the image source, unlike the
        // marine card's flags, which are set as backgrounds.
        moonPhaseIcon.setImageResource(viewModel.moonPhaseIconResourceId);

        majorTimeLowTv.setText(viewModel.majorTimesFirstIntervalTimeDisplay);
        majorTimeHighTv.setText(viewModel.majorTimesSecondIntervalTimeDisplay);

        minorTimeLowTv.setText(viewModel.minorTimesFirstIntervalTimeDisplay);
        minorTimeHighTv.setText(viewModel.minorTimesSecondIntervalTimeDisplay);
    }
}
