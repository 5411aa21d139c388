/*
 * Holds the dateCreated, cached and rediskey strings of the region lookup's "_metadata" object.
 * RegionLookup_ uses this type.
 */
package com.mivabex.android.region.network.lookup;

import com.google.gson.annotations.Expose;

public class Metadata {
    @Expose private String dateCreated;
    @Expose private String cached;
    @Expose private String rediskey;

    public String getDateCreated() {
        return dateCreated;
    }

    public String getCached() {
        return cached;
    }

    public String getRediskey() {
        return rediskey;
    }
}
