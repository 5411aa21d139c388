/*
 * One buoy from a points-of-interest response: id, position, a flag and a title, with a validity
 * check.
 */
package com.mivabex.android.basemap.network.pojo.overlay;

import com.mivabex.android.common.gson.DoubleErrorCatcher;
import com.mivabex.android.common.gson.LongErrorCatcher;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class Buoy {
    /**
     * The numeric fields are parsed through custom adapters; when a key is absent its field stays
     * zero.
     */
    @SerializedName("id")
    @Expose
    @JsonAdapter(LongErrorCatcher.class)
    public long id;

	@SerializedName("latitude")
	@Expose
    @JsonAdapter(DoubleErrorCatcher.class)
    public double latitude;

    @SerializedName("longitude")
    @Expose
    @JsonAdapter(DoubleErrorCatcher.class)
    public double longitude;

    @SerializedName("slBuoy")
    @Expose
    public boolean slBuoy;

    @SerializedName("title")
    @Expose
    public String title;

    /**
     * Only a non-null title makes a buoy valid, so a buoy at zero coordinates or with zero id
     * still passes.
     */
    public boolean isValid() {
        return title != null;
    }
}
