/*
 * Base of the region list rows. viewModelType tells a parent row (1) from a fishing row (2), and
 * it and the title are fixed at construction. Each subclass's deepCopy returns an independent copy
 * of that subclass.
 */
package com.mivabex.android.region.viewmodel;

public abstract class RegionViewModel {
    public static final int VIEW_MODEL_TYPE_REGION_PARENT = 1;
    public static final int VIEW_MODEL_TYPE_REGION_FISHING = 2;

    private final int viewModelType;

    public int getViewModelType() {
        return viewModelType;
    }

    /**
     * Protected so that subclass copy constructors can read a source row's title directly.
     */
    protected final String title;

    public String getTitle() {
        return title;
    }

    public RegionViewModel(int viewModelType, String title) {
        this.viewModelType = viewModelType;
        this.title = title;
    }

    public abstract RegionViewModel deepCopy();
}
