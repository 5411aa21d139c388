package com.mivabex.android.toolbox.view.chooser;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.mivabex.android.R;
import com.mivabex.android.fishingcore.service.callbacks.ChooserTaskCallbacks;
import com.mivabex.android.toolbox.ImageryOverlay.ImageryOverlaySelectorFragment;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * adapter displaying imagery elements in the selection grid, grouped into horizontal rows.
 */
public class PremiumChoserAdapter extends BaseAdapter implements ViewTreeObserver.OnGlobalLayoutListener, ChooserTaskCallbacks, View.OnClickListener {

	public static final int SELECTION_NONE = -1;
	// the grid displaying the map items
	protected GridView list;
	
	protected View loadingContainer;
	protected TextView emptySetMessage;
	
	protected int rowHeight;
	protected int elementSquareEdgeLengthSansPadding;
	protected int elementSingleSidedPadding;
	/**
	 * Holds a row count from presetImageUrlToReturn, -1 when nothing is active, or
	 * Integer.MIN_VALUE after an empty set; it is not an index into displayElementSet.
	 */
	protected int currentRowIndexOfSelectedItem = SELECTION_NONE;
	
	/**
	 * Backing set in row-major order; row r shows entries r*numberOfHorizontalElementsPerRow
	 * onward, so this list and displayElementCount must be replaced together.
	 */
	ArrayList<ImageryGridElementViewModel> displayElementSet = new ArrayList<ImageryGridElementViewModel>(25);
	
	/** the number of maps to display in a horizontal row */
	protected int numberOfHorizontalElementsPerRow = 1;
	
	/** 
	 * number of elements to display in the grid based on items horizontally per row and number of items in the backing dataset
	 */
	protected int displayElementCount;
	
	/**
	 * on layout we need to call the size up method 1 time only
	 */
	private AtomicBoolean alreadyCalled = new AtomicBoolean(false);
	
	protected ReadyForSetCallback initiallizedCallback;
	
	/** 
	 * click events on grid elements are passed through to this listener
	 */
	protected View.OnClickListener parentClickCallback;
	
	public PremiumChoserAdapter(Resources resources, ImageryOverlaySelectorFragment parentFragment) {
		initiallizedCallback = parentFragment;
		parentClickCallback = parentFragment;
		
		targetThumbnailSquareEdgeLength = resources.getDimensionPixelSize(R.dimen.imagery_chooser_target_thumbnail_preview_edge_length);
		targetElementSpacing = resources.getDimensionPixelSize(R.dimen.imagery_chooser_target_thumbnail_preview_margin_spacing);
		
		defaultSelectorColor = resources.getColor(R.color.imagery_chooser_default_selector_color);
		chosenSelectorColor = resources.getColor(R.color.imagery_chooser_selected_selector_color);
	}
	
	/** 
	 * the thumbnail size the grid will use when deciding on an ideal dim for the grouping elements
	 */
	private int targetThumbnailSquareEdgeLength;
	private int targetElementSpacing;
	protected int defaultSelectorColor;
	protected int chosenSelectorColor;
	
	/** 
	 * sets the additional views this adapter is responsible for, and waits for the grid's layout.
	 * tapping the loading cover hides it.
	 */
	public void setControlledViews(View getContainer) {
		loadingContainer = getContainer.findViewById(R.id.toolbox_chooser_loading_cover);
		emptySetMessage = (TextView) getContainer.findViewById(R.id.toolbox_chooser_empty_selection_set_message);
		list = (GridView) getContainer.findViewById(R.id.toolbox_chooser_listview);
		list.getViewTreeObserver().addOnGlobalLayoutListener(this);
		
		loadingContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				loadingContainer.setVisibility(View.GONE);
			}
		});
	}

	/** 
	 * once the grid has dimensions, attaches this adapter and sizes the elements, one time only
	 */
	@Override
	public void onGlobalLayout() {
		// cancel asap if we don't have any dim to work with
		if (list.getHeight() == 0 || list.getWidth() == 0) return;	
		
		// Global layout fires repeatedly; the compare-and-set lets only the first call with real
		// dimensions attach the adapter and size the rows.
		if (alreadyCalled.compareAndSet(false, true)) {
			list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			// The adapter is attached only after sizing inputs exist, so getView never builds rows
			// before the grid has a width.
			list.setAdapter(PremiumChoserAdapter.this);	
			sizeUp(targetThumbnailSquareEdgeLength, targetElementSpacing, list.getWidth(), true);
		}
	}
	
	@Override
	public int getCount() {
		return displayElementCount;
	}

	
	
	/**
	 * Example: targetLength 100 and margin 20 give padding 10 per side and rowHeight 120. The
	 * width sets the per-row count.
	 */
	protected void sizeUp(int targetLength, int margin, int fullWidth, boolean backToMainThread) {
		int fillerWidth = margin;
		// at least one element per row, even when the width fits less than one thumbnail
		int elementsPerRow = (fullWidth/(targetLength+fillerWidth));
		numberOfHorizontalElementsPerRow = Math.max(1, elementsPerRow);
		elementSingleSidedPadding = (fillerWidth/2);
		elementSquareEdgeLengthSansPadding = targetLength;
		rowHeight = elementSquareEdgeLengthSansPadding + elementSingleSidedPadding * 2;
		
		/* notify that this class is ready to receive callbacks */
		if (backToMainThread && (initiallizedCallback != null))	initiallizedCallback.onReady();
	}

	/**
	 * Called by the fragment once sizing is done; shows the loading cover until a set arrives.
	 */
	public synchronized void onReady() {
		loadingContainer.setVisibility(View.VISIBLE);
		emptySetMessage.setVisibility(View.GONE);
	}

	@Override
	public void onPremiumSetReady(final ArrayList<ImageryGridElementViewModel> displaySet) {
		// Set callbacks may arrive off the main thread, so view and adapter updates are posted to
		// the grid's thread.
		list.post(new Runnable() {	
			@Override
			public void run() {
				// A null or empty set shows the empty message instead of rows.
				if (displaySet == null || displaySet.size() == 0) {
					displayAsNoSet();
					
				} else {
					displayPreviewSet(displaySet);
					
				}
			}
		});
	}
	
	
	/**
	 * The unlocked and locked extras are ignored; only the display set is shown.
	 */
	@Override
	public void onNonPremiumSetReady(final ArrayList<ImageryGridElementViewModel> displaySet, Bitmap[] unlockedImages, ArrayList<ImageryGridElementViewModel> lockedImages) {
		// just display the backing set
		onPremiumSetReady(displaySet);
	}

	
	protected synchronized void displayAsNoSet() {
		currentRowIndexOfSelectedItem = Integer.MIN_VALUE;
		displayElementCount = 0;
		displayElementSet.clear();
		notifyDataSetChanged();
		emptySetMessage.setVisibility(View.VISIBLE);
		loadingContainer.setVisibility(View.GONE);
		// Posted so the scroll runs after the grid has processed the data change.
		list.post(new Runnable() {
			@Override
			public void run() {
				list.smoothScrollToPosition(0);
			}
		});
	}

	/**
	 * sets flags represent if this backing adapter has data to display, and how much
	 */
	protected synchronized void displayPreviewSet(ArrayList<ImageryGridElementViewModel> displaySet) {
		int elementCount = displaySet.size();
		// Ceiling division giving the row count; 7 elements at 3 per row gives 2 + 1 = 3 rows.
		displayElementCount = (elementCount / numberOfHorizontalElementsPerRow) + ((elementCount % numberOfHorizontalElementsPerRow) != 0 ? 1 : 0);
		currentRowIndexOfSelectedItem = presetImageUrlToReturn(displaySet);
		
		displayElementSet.clear();
		// Copies the entries into the adapter's own list, so later changes to the caller's list do
		// not alter displayed rows.
		displayElementSet.addAll(displaySet);
		notifyDataSetChanged();  
		
		emptySetMessage.setVisibility(View.GONE);
		loadingContainer.setVisibility(View.GONE);
	}
	
	/** 
	 * returns the number of rows of the set if any element in it is active, -1 otherwise
	 */
	private int presetImageUrlToReturn(ArrayList<ImageryGridElementViewModel> array) {
		int max = (array != null ? array.size() : 0);
		for (int i = 0; i < max; i++){
    		if (array.get(i).isActive) {
    			int elementCount = max;
    			
    			// Same ceiling division as displayPreviewSet, applied to the whole set, not to the
    			// active element's position.
    			return ((elementCount / numberOfHorizontalElementsPerRow) + ((elementCount % numberOfHorizontalElementsPerRow) != 0 ? 1 : 0));
    		}
    	}
    	return -1;
	}
	
	// returns null when the index is not in the backing set
	protected final ImageryGridElementViewModel getDisplayedElement(int index) {
		ImageryGridElementViewModel ret;
		// Indexes past the end of the final partial row land here and yield null, so a short last
		// row gets null slots.
		try {
			ret = displayElementSet.get(index);
		} catch (Exception e) {
			ret = null;
		}
		
		return ret;
	}
	

	/**
	 * getItem is not supported; getItemId returns the row position
	 */
	@Override
	public final Object getItem(int position) {
		// Throws a NullPointerException; callers must use getDisplayedElement instead.
		throw null;
	}
	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// One slot per column; slots past the set's end stay null for the row view to handle.
		ImageryGridElementViewModel[] gridElements = new ImageryGridElementViewModel[numberOfHorizontalElementsPerRow];
		int backingSetIndex = position * numberOfHorizontalElementsPerRow;
		for (int offset = 0; offset < numberOfHorizontalElementsPerRow; offset++) {
			gridElements[offset] = getDisplayedElement(backingSetIndex + offset);
		}
		
		// Recycled rows are reused as is, so size and color changes after the first row is built
		// do not reach existing views.
		if (convertView == null) {
			convertView = new HorizontalRowView(parent.getContext(), this, numberOfHorizontalElementsPerRow, elementSquareEdgeLengthSansPadding, elementSingleSidedPadding, defaultSelectorColor, chosenSelectorColor);
		}
		
		((HorizontalRowView)convertView).onRowDisplayed(gridElements);
		return convertView;
	}

	
	
	
	/** 
	 * updates the active flags in the backing set when an element is tapped
	 */
	@Override
	public void onClick(View view) {
		try {
			
			// first update the backing set
			ImageryGridElementViewModel selectedViewModel = (ImageryGridElementViewModel)view.getTag(R.id.tag_imagery_map_layer_view_model);  
			// Tapping the already active element does nothing and does not reach the parent
			// listener.
			if (selectedViewModel.isActive) {
				return;
			}
			
			// first remove the current default model - then, flag as default
            for (ImageryGridElementViewModel viewModel : displayElementSet) {
                if (viewModel.isActive) {
                    viewModel.isActive = false;
                    break;
                }
            }
			
			// activate the newly selected element
			selectedViewModel.isActive = true;
			// now update the copy on the tag
			view.setTag(R.id.tag_imagery_map_layer_view_model, selectedViewModel);
			
			// The parent sees the view after the active flags are updated.
			if (parentClickCallback != null) {
				parentClickCallback.onClick(view);
			}
			
			notifyDataSetChanged();
			
		} catch (Exception e) {}
		
	}

	public final int getNumberOfHorizontalElementsPerRow() {
		return numberOfHorizontalElementsPerRow;
	}

	
	public static interface ReadyForSetCallback {
		void onReady();
	}



}
