/*
 * Shows regions in two levels: type 1 rows are parent regions that carry their list of fishing
 * regions, and type 2 rows are fishing regions that carry a core id. Each row stores its data as
 * view tags and shares one click listener, which reads those tags and can pass a child list to
 * updateList. onBack restores a deep-copied snapshot of the top-level list while a type 2 list is
 * shown. The displayed type is read from the first element, so each list passed in is treated as a
 * single type.
 */
package com.mivabex.android.region;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivabex.android.R;
import com.mivabex.android.region.viewmodel.FishingRegionViewModel;
import com.mivabex.android.region.viewmodel.ParentFishingRegionViewModel;
import com.mivabex.android.region.viewmodel.RegionViewModel;

import java.util.ArrayList;

public class RegionsAdapter extends BaseAdapter
{
    private View.OnClickListener rowClickListener;
    /**
     * Holds the type of the list shown, read from its first element: 1 for parent regions, 2 for
     * fishing regions, and 0 until a non-empty list has been set.
     */
    private int whichTypeIsDisplayed;
    /**
     * Deep copy of the top level list, shown again when going back from a
     * list of fishing regions.
     */
    private ArrayList<RegionViewModel> initialTopLevelRegionList;
    /**
     * This getter is synchronized like updateList, which writes the field.
     */
    private synchronized int getWhichTypeIsDisplayed()
    {
        return whichTypeIsDisplayed;
    }
    /**
     * The backing list is cleared and refilled in place rather than replaced, so the snapshot in
     * initialTopLevelRegionList is never altered through it.
     */
    private ArrayList<RegionViewModel> regionViewModels = new ArrayList<>(0);

    RegionsAdapter(ArrayList<RegionViewModel> initialRegionViewModels,
                   final View.OnClickListener rowClickListener)
    {
        super();
        this.rowClickListener = rowClickListener;

        //setup
        initialTopLevelRegionList = new ArrayList<>(initialRegionViewModels.size());
        for(RegionViewModel rvm : initialRegionViewModels)
        {
            // Each element is deep-copied so that later changes to the caller's objects do not
            // alter what onBack restores.
            initialTopLevelRegionList.add(rvm.deepCopy());
        }
        // If the initial list is empty, the adapter stays empty with type 0, and onBack then
        // returns false.
        updateList(initialRegionViewModels);
    }

    synchronized boolean onBack()
    {
        // Only a fishing region list has a parent level to return to; a false result means the
        // back press was not handled here.
        if(2 == getWhichTypeIsDisplayed())
        {
            updateList(initialTopLevelRegionList);//back to the top level list
            return true;
        }
        return false;
    }

    /**
     * <p>Once the rows of a list are clicked on, the list is replaced.</p>
     * @param newViewModels the replacement list
     */
    synchronized void updateList(ArrayList<RegionViewModel> newViewModels)
    {
        if(null == newViewModels || newViewModels.isEmpty())
        {
            //nothing to show, keep the current list
            return;
        }
        // For example, a list whose first element reports type 2 makes onBack restore the top
        // level.
        whichTypeIsDisplayed = newViewModels.get(0).getViewModelType();
        regionViewModels.clear();
        regionViewModels.addAll(newViewModels);
        // This makes the list view call getCount and getView again for the new rows.
        RegionsAdapter.this.notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return null == regionViewModels ? 0 : regionViewModels.size();
    }

    @Override
    public RegionViewModel getItem(int i)
    {
        return regionViewModels.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // The position doubles as the id, so ids change whenever updateList replaces the rows.
        return i;
    }

    @Override
    public View getView(int rowCount, View view, ViewGroup viewGroup)
    {
        RegionsAdapter.ViewHolder viewHolder;
        // When there is no row to recycle, one is inflated and given a new holder, which stores
        // itself as a tag.
        if (view == null)
        {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            view = inflater.inflate(R.layout.row_region_listing_location, viewGroup, false);
            viewHolder = new RegionsAdapter.ViewHolder(view, rowClickListener);
        }
        else
        {
            // A recycled row reuses the holder stored by the ViewHolder constructor instead of
            // looking its views up again.
            viewHolder = (RegionsAdapter.ViewHolder) view.getTag(R.id.tag_view_holder);
        }

        viewHolder.update(this.getItem(rowCount));

        return view;
    }

    static class ViewHolder
    {

        private final View row;
        private final TextView title;
        ViewHolder(View view, View.OnClickListener rowClickListener)
        {
            title = view.findViewById(R.id.region_listing_row_location_title);
            row = view.findViewById(R.id.row_root);
            row.setOnClickListener(rowClickListener);
            // The holder is stored under tag_view_holder so that getView can find it on a recycled
            // row.
            view.setTag(R.id.tag_view_holder, this);
        }

        void update(RegionViewModel viewModel)
        {
            // Writes the tags the shared click listener reads to learn what the row stands for; a
            // type other than 1 or 2 sets no tags but still gets its title.
            switch(viewModel.getViewModelType())
            {
                case 1:
                    ParentFishingRegionViewModel parentFishingRegionViewModel = (ParentFishingRegionViewModel)viewModel;
                    row.setTag(R.id.tag_row_type, 1);
                    row.setTag(R.id.tag_fishing_regions_list, parentFishingRegionViewModel.getFishingRegions());
                    // The core id is cleared because this row may be recycled from a fishing
                    // region row.
                    row.setTag(R.id.tag_fishing_region_core_id, null);
                    //poor man's breadcrumb
                    row.setTag(R.id.tag_navigation_main, viewModel.getTitle());
                    break;
                case 2:
                    FishingRegionViewModel fishingRegionViewModel = (FishingRegionViewModel)viewModel;
                    row.setTag(R.id.tag_row_type, 2);
                    row.setTag(R.id.tag_fishing_region_core_id, fishingRegionViewModel.getFishingRegionCoreId());
                    row.setTag(R.id.tag_fishing_region_core_title_name, fishingRegionViewModel.getTitle());
                    // The child list is cleared for the same reason, since this row may have shown
                    // a parent region before.
                    row.setTag(R.id.tag_fishing_regions_list, null);
                    //poor man's breadcrumb
                    row.setTag(R.id.tag_navigation_main, viewModel.getTitle());
                    break;
            }

            title.setText(viewModel.getTitle());
        }
    }
}
