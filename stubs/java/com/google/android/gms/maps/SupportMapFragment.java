/*
 * Stand-in for the Google Maps SDK (play-services-maps), which cannot initialise under Robolectric:
 * an androidx Fragment whose view is a plain View that draws its GoogleMap (see GoogleMap) and
 * passes taps and one-finger drags to it. getMapAsync hands the map to the callback on the main thread.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map.view = new MapView(inflater.getContext(), map);
        return map.view;
    }

    @Override
    public void onDestroyView() {
        map.view = null;
        super.onDestroyView();
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    private static class MapView extends View {

        private final GoogleMap map;
        private float lastX, lastY;
        private boolean dragged;

        MapView(Context context, GoogleMap map) {
            super(context);
            this.map = map;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            map.draw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    dragged = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Pinch, tilt and rotate gestures, which the real Google Maps view reacts to,
                    // do nothing here. A move with more than one pointer is ignored and does not
                    // count as a drag.
                    if (event.getPointerCount() == 1 && (event.getX() != lastX || event.getY() != lastY)) {
                        map.drag(event.getX() - lastX, event.getY() - lastY);
                        lastX = event.getX();
                        lastY = event.getY();
                        dragged = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (!dragged) map.tap(event.getX(), event.getY());
                    dragged = false;
                    break;
                default:
                    break;
            }
            return true;
        }
    }
}
