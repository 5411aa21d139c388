package com.mivabex.android.savedimagery;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.mivabex.android.R;
import com.mivabex.android.databinding.ActivityStaticImageryBinding;
import com.mivabex.android.databinding.ContentStaticImageryBinding;
import com.mivabex.android.databinding.DialogWaypointBinding;
import com.mivabex.android.singletons.StringUtility;
import com.mivabex.android.singletons.Utility;
import com.mivabex.android.waypoints.WaypointsModel;

import java.io.InputStream;
import java.util.Map;

/**
 * The offline viewer of one saved map image (intent extra "staticImg", the SavedImageryModel as
 * JSON): pinch to zoom and drag, the position under the crosshair, the saved waypoints and toggled
 * routes drawn on it, and a new waypoint added at the crosshair.
 */
public class StaticImageryActivity extends AppCompatActivity implements ZoomImageView.CenterLatLngCallback {

    private ActivityStaticImageryBinding binding;
    private ContentStaticImageryBinding content;
    private StaticImageryWaypoints staticImageryWaypoints;
    private SavedImageryModel savedImagery;
    private Bitmap image;
    private Dialog waypointDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityStaticImageryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        content = ContentStaticImageryBinding.bind(findViewById(R.id.static_imagery_content));

        // parseStaticImg may give null. The screen then closes, as it does with no bounds or an
        // unreadable image, since every conversion needs both.
        savedImagery = Utility.parseStaticImg(getIntent().getStringExtra("staticImg"));
        if (savedImagery != null) {
            image = readImage(savedImagery.getImgSrc());
        }
        if (savedImagery == null || savedImagery.getBounds() == null || image == null) {
            finish();
            return;
        }
        setSupportActionBar(binding.toolbar);
        setTitle(savedImagery.getRegionName());

        // Both must be set before the view first draws or is tapped.
        content.ivStaticMapImg.setCenterLatLngCallback(this);
        staticImageryWaypoints = new StaticImageryWaypoints(this, content.ivStaticMapImg, getWindow());
        content.ivStaticMapImg.setStaticImageryWaypoints(staticImageryWaypoints);
        content.ivStaticMapImg.setImageBitmap(image);
        staticImageryWaypoints.enableAddWaypoints(this);

        binding.fabWaypoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addWaypointAtCenter();
            }
        });
        // No behaviour of the man-overboard button is known here, so it is not offered.
        binding.fabMOB.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        // Null when onCreate finished early, yet onPause still runs.
        if (staticImageryWaypoints != null) {
            staticImageryWaypoints.dismissSnackbar();
        }
        if (waypointDialog != null) {
            waypointDialog.dismiss();
            waypointDialog = null;
        }
        super.onPause();
    }

    /**
     * Marks the crosshair with a new waypoint and asks for its name and notes; Save stores it with
     * the saved waypoints, Cancel drops it.
     */
    private void addWaypointAtCenter() {
        // The marker is drawn first, so the user sees where the waypoint goes while naming it.
        content.ivStaticMapImg.drawWaypoint();
        content.ivStaticMapImg.invalidate();

        final DialogWaypointBinding dialogBinding = DialogWaypointBinding.inflate(getLayoutInflater());
        waypointDialog = new Dialog(this);
        waypointDialog.setContentView(dialogBinding.getRoot());
        // Not cancelable by back or an outside tap, so only the two buttons close it.
        waypointDialog.setCancelable(false);

        dialogBinding.btnWaypointCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                waypointDialog.dismiss();
                waypointDialog = null;
                content.ivStaticMapImg.clearWaypoint();
                content.ivStaticMapImg.invalidate();
            }
        });
        dialogBinding.btnWaypointSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = dialogBinding.etWaypointName.getText().toString().trim();
                // An empty or blank name keeps the dialog open with an error; notes may be empty.
                if (name.isEmpty()) {
                    dialogBinding.etWaypointName.setError("Enter a name");
                    return;
                }
                // The marker's image pixel is turned into a position only when Save is pressed.
                PointXY point = content.ivStaticMapImg.getWaypoint();
                LatLng position = calculatePxToLatLng(point);
                staticImageryWaypoints.saveNewWaypoint(new WaypointsModel(name,
                        dialogBinding.etNotes.getText().toString(),
                        position.latitude, position.longitude, null, null));

                waypointDialog.dismiss();
                waypointDialog = null;
                content.ivStaticMapImg.clearWaypoint();
                staticImageryWaypoints.enableAddWaypoints(StaticImageryActivity.this);
                content.ivStaticMapImg.invalidate();
            }
        });
        waypointDialog.show();
    }

    private Bitmap readImage(String fileName) {
        // try-with-resources closes the stream. A missing file or an undecodable image gives null,
        // which closes the activity.
        try (InputStream stream = openFileInput(fileName)) {
            return BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            StringUtility.recordNewRelicError("Saved Image", e.toString(), "StaticImageryActivity", "readImage");
            return null;
        }
    }

    /**
     * Called on every draw of the image: shows the position under the crosshair.
     */
    @Override
    public void updateCenterLatLng() {
        Map<String, Double> center = content.ivStaticMapImg.centerPoint();
        // centerPoint gives the crosshair in image pixels, keyed "x" and "y".
        LatLng position = calculatePxToLatLng(new PointXY(center.get("x"), center.get("y")));
        Map<String, String> display = StringUtility.updateCoordinateDisplay(position.latitude, position.longitude);

        // Text is set only when it changes, since this runs on every draw.
        String lat = display.get("lat");
        String lon = display.get("lon");
        if (!lat.contentEquals(content.tvLatValue.getText())) {
            content.tvLatValue.setText(lat);
        }
        if (!lon.contentEquals(content.tvLonValue.getText())) {
            content.tvLonValue.setText(lon);
        }
    }

    /**
     * The image's pixel that shows the given position, with the image taken as a Mercator map of
     * the saved bounds; the view draws in image pixels at every zoom.
     */
    public PointXY calculateLatLngToPx(LatLng latLng) {
        LatLngBounds bounds = savedImagery.getBounds();
        double west = bounds.southwest.longitude;
        double east = bounds.northeast.longitude;
        double longitude = latLng.longitude;
        // Example: west 170, east -170. East becomes 190, longitude -175 becomes 185, and x is
        // (185 - 170) / 20 = 0.75 of the width.
        if (east < west) {
            // The bounds cross the antimeridian.
            east += 360;
            if (longitude < west) {
                longitude += 360;
            }
        }
        // Mercator y grows northward, so top exceeds bottom. Latitudes are spaced unevenly: with
        // bounds 0° to 60° (0 to 1.317), 30° (0.549) lies at 0.583 of the height, not half.
        double top = mercatorY(bounds.northeast.latitude);
        double bottom = mercatorY(bounds.southwest.latitude);

        // Longitude is linear: x is 0 at the west edge and the width at the east. Positions
        // outside the bounds fall outside the image.
        double imageX = (longitude - west) / (east - west) * image.getWidth();
        double imageY = (top - mercatorY(latLng.latitude)) / (top - bottom) * image.getHeight();
        return new PointXY(imageX, imageY);
    }

    /**
     * The inverse of calculateLatLngToPx.
     */
    private LatLng calculatePxToLatLng(PointXY point) {
        LatLngBounds bounds = savedImagery.getBounds();
        double west = bounds.southwest.longitude;
        double east = bounds.northeast.longitude;
        if (east < west) {
            east += 360;
        }
        // With crossing bounds the sum can pass 180 and is wrapped. Example: west 170, east 190, x
        // at 0.75 of the width gives 185, which becomes -175.
        double longitude = west + point.x / image.getWidth() * (east - west);
        if (longitude > 180) {
            longitude -= 360;
        }
        double top = mercatorY(bounds.northeast.latitude);
        double bottom = mercatorY(bounds.southwest.latitude);
        // Interpolated in Mercator y and converted back to degrees, mirroring calculateLatLngToPx.
        double latitude = inverseMercatorY(top - point.y / image.getHeight() * (top - bottom));
        return new LatLng(latitude, longitude);
    }

    private static double mercatorY(double latitude) {
        double radians = Math.toRadians(latitude);
        // 0° gives 0 and 60° about 1.317; the value grows without limit toward ±90°.
        return Math.log(Math.tan(Math.PI / 4 + radians / 2));
    }

    private static double inverseMercatorY(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp(y)) - Math.PI / 2);
    }
}
