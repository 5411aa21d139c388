/*
 * Defines a pager adapter that builds each page's fragment by class name from mFragments and
 * titles it with the matching icons entry. Every fragment gets the region name in its arguments,
 * and it gets the display type and its own position only when a display type was supplied.
 */
package com.mivabex.android.toolbox.ImageryOverlay;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mivabex.android.basemap.model.ImageryTypeEnum;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Indexed by page position, so count must not exceed the length of icons or mFragments.
     */
    String[]         icons;
    int              count;
    Context          context;
    String           mFragments[];
    ImageryTypeEnum  displayType;
    String           regionName;

    public ViewPagerAdapter(FragmentManager childManager, String[] icons, int count, Context context, String[]mFragments, ImageryTypeEnum displayType, String regionName) {
        super(childManager);
        this.icons      = icons;
        this.count      = count;
        this.context    = context;
        this.mFragments = mFragments;
        this.displayType= displayType;
        this.regionName = regionName;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();

        // Without a display type, the fragment also gets no position argument.
        if (displayType != null) {
            args.putString( "displayType", displayType.toString());
            args.putInt("position", position);
        }
        args.putString("region", this.regionName);
        // Each mFragments entry must be a fully qualified Fragment class name, which
        // Fragment.instantiate loads reflectively.
        return Fragment.instantiate(context, mFragments[position], args);
    }

    @Override
    public CharSequence getPageTitle (int position){
        return icons[position];
    }
    @Override
    public int getCount() {
        return count;
    }

    @Override
    public int getItemPosition(Object object) {
        // Keeps the default behaviour, so existing pages are not recreated when
        // notifyDataSetChanged is called.
        return super.getItemPosition(object);
    }

}
