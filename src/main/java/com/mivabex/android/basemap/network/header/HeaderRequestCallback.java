/*
 * Receives the finished header result from a HeaderRequestTask run.
 */
package com.mivabex.android.basemap.network.header;

public interface HeaderRequestCallback {

    void onRequestComplete(HeaderRequestResult requestResult);
}
