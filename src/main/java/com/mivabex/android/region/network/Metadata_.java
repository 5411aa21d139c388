/*
 * Holds the dateCreated, cached and rediskey strings of the globalRegion's "_metadata" object, in
 * the same shape as Metadata.
 */
package com.mivabex.android.region.network;

import com.google.gson.annotations.Expose;

public class Metadata_ {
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
