/*
 * Downloads an image over HTTP on the calling thread and decodes it into a Bitmap, returning null
 * on any failure. The public overloads use either a default client or one with the same connect
 * and read timeout, and both call the private worker.
 */
package com.mivabex.android.common;

import android.graphics.Bitmap;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.util.concurrent.TimeUnit;

///////////////////////////////////////////////////////////////////////////////
public class SimpleBitmapDownloader {

public final static String TAG = "SimpleBitmapDownloader";

///////////////////////////////////////////////////////////////////////////////
public static Bitmap synchronouslyDownloadBitmap(String absoluteUrl) {

  // A null client makes the worker create a default OkHttpClient.
  return synchronouslyDownloadBitmap(absoluteUrl, null);
}

///////////////////////////////////////////////////////////////////////////////
private static Bitmap synchronouslyDownloadBitmap(String absoluteUrl, OkHttpClient client) {

  Bitmap bitmap = null;

  try {

    client = (client != null) ? client : new OkHttpClient();

    Request request = OkHttp3Instrumentation.build(new Request.Builder().url(absoluteUrl));

    // execute blocks until the response arrives, so calling this on Android's main thread raises a
    // network error, which is caught and gives null.
    Response response = OkHttp3Instrumentation.newCall(client, request).execute();

    if(response == null || response.body() == null) return null;

    try {
      bitmap = BitmapFactoryInstrumentation
          .decodeStream(response.body().byteStream());
    } finally {
      // Closing in finally releases the connection even if decoding throws.
      response.close();
    }
  }

  catch (Exception e) {}

  return bitmap;
}

///////////////////////////////////////////////////////////////////////////////
public static Bitmap synchronouslyDownloadBitmap(final String absoluteUrl, int timeout) {

  // The timeout is in seconds and applies to both connect and read, so 10 allows 10 seconds to
  // connect and 10 seconds for each read.
  return synchronouslyDownloadBitmap(absoluteUrl, new OkHttpClient.Builder()
      .connectTimeout(timeout, TimeUnit.SECONDS)
      .readTimeout(timeout, TimeUnit.SECONDS)
      .build());
}

///////////////////////////////////////////////////////////////////////////////
}
