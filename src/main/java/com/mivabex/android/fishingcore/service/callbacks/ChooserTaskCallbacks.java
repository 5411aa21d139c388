package com.mivabex.android.fishingcore.service.callbacks;

import android.graphics.Bitmap;

import com.mivabex.android.toolbox.view.chooser.ImageryGridElementViewModel;

import java.util.ArrayList;

/**
 * <p>A callback interface for receiving the imagery sets prepared by a chooser task.</p>
 */
public interface ChooserTaskCallbacks
{
    void onPremiumSetReady(ArrayList<ImageryGridElementViewModel> imageryGridElementViewModels);
    /**
     * Delivers the non-premium set together with its bitmaps and a separate list of contoured view
     * models.
     */
    void onNonPremiumSetReady(ArrayList<ImageryGridElementViewModel> imageryGridElementViewModels,
                              Bitmap[] bitmaps,
                              ArrayList<ImageryGridElementViewModel> contouredViewModels);
}
