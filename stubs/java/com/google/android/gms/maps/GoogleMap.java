/*
 * Stand-in for the Google Maps SDK (play-services-maps), which cannot initialise under Robolectric:
 * the map a SupportMapFragment hands out. It keeps what it is given (markers, polylines, ground
 * overlays, camera, map type, UI settings, listeners, the my-location flag) and draws it plainly,
 * with no tiles, on a sea-coloured ground in the Web Mercator projection (a world 256 dp wide at
 * zoom 0). The fragment's view and snapshot show that drawing. Camera moves take effect at once;
 * the camera-change listener hears of each on the main thread. A one-finger drag on the view moves
 * the camera with it, through moveCamera. A tap on a marker's image goes to the marker-click listener.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_HYBRID = 4;

    private static final int SEA_COLOR = 0xFF1C3F5E;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<GroundOverlay> groundOverlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final BitmapDescriptor defaultIcon = BitmapDescriptorFactory.defaultMarker(0f);
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
    private int mapType = 1; // normal
    private boolean myLocationEnabled;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMarkerClickListener onMarkerClickListener;

    /** The fragment's view while it has one; its size is the map's size. */
    View view;

    GoogleMap() {
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        invalidate();
    }

    public int getMapType() {
        return mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only stores the flag. The SDK throws SecurityException when location permission is not
     * granted, which this stub never checks.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : cameraPosition.target;
        float zoom = Float.isNaN(update.zoom) ? cameraPosition.zoom : update.zoom;
        if (update.bounds != null) {
            LatLngBounds bounds = update.bounds;
            double spanX = longitudeSpan(bounds) / 360.0;
            double north = mercatorY(bounds.northeast.latitude);
            double south = mercatorY(bounds.southwest.latitude);
            target = new LatLng(latitudeAt((north + south) / 2), bounds.southwest.longitude + spanX * 180.0);
            int width = width() - 2 * update.padding;
            int height = height() - 2 * update.padding;
            // With no layout yet, the zoom stays as it was. The SDK throws IllegalStateException
            // for a bounds update on a map of size zero.
            if (width > 0 && height > 0 && spanX > 0 && south > north) {
                double scale = Math.min(width / (spanX * tileSize()), height / ((south - north) * tileSize()));
                zoom = (float) (Math.log(scale) / Math.log(2));
            }
        }
        // Zoom is not clamped to a zoom range here, unlike the SDK.
        cameraPosition = new CameraPosition(target, zoom);
        final CameraPosition moved = cameraPosition;
        invalidate();
        mainHandler.post(() -> {
            if (onCameraChangeListener != null) onCameraChangeListener.onCameraChange(moved);
        });
    }

    /** Moves at once, like moveCamera. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Projection getProjection() {
        double world = worldSize();
        LatLng target = cameraPosition.target;
        double halfX = width() / 2.0 / world;
        double halfY = height() / 2.0 / world;
        double west = target.longitude - halfX * 360.0;
        double east = target.longitude + halfX * 360.0;
        if (halfX >= 0.5) {
            west = -180.0;
            east = Math.nextDown(180.0);
        }
        double centreY = mercatorY(target.latitude);
        LatLng southwest = new LatLng(latitudeAt(Math.min(1.0, centreY + halfY)), west);
        LatLng northeast = new LatLng(latitudeAt(Math.max(0.0, centreY - halfY)), east);
        return new Projection(new VisibleRegion(new LatLngBounds(southwest, northeast)));
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        invalidate();
        return polyline;
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = new GroundOverlay(options, groundOverlays);
        groundOverlays.add(overlay);
        invalidate();
        return overlay;
    }

    /** Takes every marker, polyline and ground overlay off the map. */
    public void clear() {
        markers.clear();
        polylines.clear();
        groundOverlays.clear();
        invalidate();
    }

    /** Hands a picture of the map, the size of the fragment's view, to the callback on the main thread. */
    public void snapshot(final SnapshotReadyCallback callback) {
        final Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width()), Math.max(1, height()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        mainHandler.post(() -> callback.onSnapshotReady(bitmap));
    }

    /** Draws the ground overlays, then the polylines, then the markers in z-index order. */
    void draw(Canvas canvas) {
        canvas.drawColor(SEA_COLOR);
        Context context = view != null ? view.getContext() : null;
        double world = worldSize();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        for (GroundOverlay overlay : new ArrayList<>(groundOverlays)) {
            Bitmap image = overlay.getImage() != null ? overlay.getImage().toBitmap(context) : null;
            LatLngBounds bounds = overlay.getBounds();
            if (image == null || bounds == null) continue;
            float left = screenX(bounds.southwest.longitude, world);
            RectF area = new RectF(left, screenY(bounds.northeast.latitude, world),
                    left + (float) (longitudeSpan(bounds) / 360.0 * world), screenY(bounds.southwest.latitude, world));
            paint.setAlpha(Math.round((1f - overlay.getTransparency()) * 255));
            canvas.drawBitmap(image, null, area, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline polyline : new ArrayList<>(polylines)) {
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            List<LatLng> points = polyline.getPoints();
            for (int i = 1; i < points.size(); i++) {
                canvas.drawLine(screenX(points.get(i - 1).longitude, world), screenY(points.get(i - 1).latitude, world),
                        screenX(points.get(i).longitude, world), screenY(points.get(i).latitude, world), paint);
            }
        }
        for (Marker marker : markersByZIndex()) {
            Bitmap icon = iconOf(marker, context);
            if (icon == null) continue;
            RectF area = markerArea(marker, icon, world);
            canvas.drawBitmap(icon, area.left, area.top, null);
        }
    }

    /** A drag of (dx, dy) view pixels: the ground under the finger moves with it, so the centre goes the other way. */
    void drag(float dx, float dy) {
        double world = worldSize();
        double y = Math.max(0.0, Math.min(1.0, mercatorY(cameraPosition.target.latitude) - dy / world));
        moveCamera(CameraUpdateFactory.newLatLng(new LatLng(latitudeAt(y), cameraPosition.target.longitude - dx / world * 360.0)));
    }

    /** A tap at view pixel (x, y): the top-most marker whose image is there goes to the marker-click listener. */
    void tap(float x, float y) {
        Context context = view != null ? view.getContext() : null;
        List<Marker> ordered = markersByZIndex();
        for (int i = ordered.size() - 1; i >= 0; i--) {
            Marker marker = ordered.get(i);
            Bitmap icon = iconOf(marker, context);
            if (icon != null && markerArea(marker, icon, worldSize()).contains(x, y)) {
                // The listener's result is ignored. In the SDK, a false result also centres the
                // camera on the marker and opens its info window.
                if (onMarkerClickListener != null) onMarkerClickListener.onMarkerClick(marker);
                return;
            }
        }
    }

    private List<Marker> markersByZIndex() {
        List<Marker> ordered = new ArrayList<>(markers);
        ordered.sort((a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        return ordered;
    }

    private Bitmap iconOf(Marker marker, Context context) {
        return (marker.getIcon() != null ? marker.getIcon() : defaultIcon).toBitmap(context);
    }

    private RectF markerArea(Marker marker, Bitmap icon, double world) {
        float left = screenX(marker.getPosition().longitude, world) - marker.getAnchorU() * icon.getWidth();
        float top = screenY(marker.getPosition().latitude, world) - marker.getAnchorV() * icon.getHeight();
        return new RectF(left, top, left + icon.getWidth(), top + icon.getHeight());
    }

    private void invalidate() {
        if (view != null) view.invalidate();
    }

    private int width() {
        return view != null ? view.getWidth() : 0;
    }

    private int height() {
        return view != null ? view.getHeight() : 0;
    }

    private double tileSize() {
        return 256.0 * (view != null ? view.getResources().getDisplayMetrics().density : 1f);
    }

    /** The world's width in pixels at the camera's zoom. */
    private double worldSize() {
        return tileSize() * Math.pow(2, cameraPosition.zoom);
    }

    private float screenX(double longitude, double world) {
        double dx = (longitude - cameraPosition.target.longitude) / 360.0;
        if (dx >= 0.5) dx -= 1.0;
        else if (dx < -0.5) dx += 1.0;
        return (float) (width() / 2.0 + dx * world);
    }

    private float screenY(double latitude, double world) {
        return (float) (height() / 2.0 + (mercatorY(latitude) - mercatorY(cameraPosition.target.latitude)) * world);
    }

    /** Degrees east from the west edge to the east edge, across the antimeridian if need be. */
    private static double longitudeSpan(LatLngBounds bounds) {
        double span = bounds.northeast.longitude - bounds.southwest.longitude;
        return span < 0 ? span + 360.0 : span;
    }

    /** 0 at the top of the Mercator world (about 85.05 N), 1 at the bottom. */
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitudeAt(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }
}
