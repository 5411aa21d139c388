/*
 * A pannable, pinch-zoomable ImageView that moves its drawable through one Matrix and paints
 * waypoint markers, route lines and a highlighted marker on top, in the image's own pixel
 * coordinates. Each touch event goes first to a ScaleGestureDetector, whose listener rescales the
 * matrix, and then to a drag and tap switch that translates it. Both paths end in fixTrans, which
 * clamps the translation against a content size of origWidth or origHeight times saveScale.
 * onMeasure sets the first fit scale and those sizes. The centre callback must be set before the
 * first draw, and the StaticImageryWaypoints handler before the first short tap, because both are
 * called without a null check.
 */
package com.mivabex.android.savedimagery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Debug;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.mivabex.android.R;
import com.mivabex.android.singletons.Utility;
import com.mivabex.android.singletons.WaypointsUtility;
import com.mivabex.android.waypoints.RoutesModel;
import com.mivabex.android.waypoints.WaypointsModel;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Setters such as drawWaypoints, drawRoutes and activatedMarker only store their argument; the
 * data shows on the next onDraw.
 */
public class ZoomImageView extends ImageView {

    /**
     * NONE, DRAG and ZOOM are the gesture states kept in mode; CLICK is not a state but the pixel
     * distance a finger may move on each axis and still count as a click.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private static final int CLICK = 3;
    /**
     * Milliseconds between ACTION_DOWN and ACTION_UP below which a release is passed to the marker
     * hit test.
     */
    private static final int MAX_CLICK_DURATION = 200;

    private Matrix matrix;
    /**
     * onScaleBegin sets ZOOM, which stops ACTION_MOVE from panning during a pinch; only a new
     * ACTION_DOWN returns to DRAG.
     */
    private int mode = NONE;

    CenterLatLngCallback centerLatLngCallback;

    /**
     * last is the previous touch point, used for incremental drag deltas; start keeps the
     * ACTION_DOWN point for the click distance check.
     */
    private PointF last = new PointF();
    private PointF start = new PointF();

    /**
     * Cumulative zoom relative to the first fit, held between 1 and 5 by ScaleListener; onMeasure
     * refits only while it is exactly 1.
     */
    private float saveScale = 1f;
    /**
     * Set to twice the view size in onMeasure; times saveScale they are the content size used by
     * the drag and clamp math, e.g. a 1080 px wide view gives 2160, so panning is allowed even at
     * saveScale 1.
     */
    private float origWidth;
    private float origHeight;
    private Bitmap currentMarkerIcon;
    private Bitmap staticMarkerIcon;
    private Bitmap activeMarkerIcon;
    /**
     * Last measured size, so onMeasure can skip the refit when the size has not changed.
     */
    private int oldMeasuredWidth;
    private int oldMeasuredHeight;

    private ScaleGestureDetector mScaleDetector;
    private Context context;

    private long startClickTime;

    private int viewWidth;
    private int viewHeight;
    private PointXY waypoint;
    private PointXY userLocation;
    private ArrayList<WaypointsModel> userWaypoints;
    private ArrayList<RoutesModel> userRoutes;
    /**
     * Nine-value scratch buffer shared by getScale, getDrawableOffset and fixTrans, each of which
     * refreshes it from the matrix before reading.
     */
    private float[] matrixValues;
    /**
     * Last drag step applied on each axis, after getFixDragTrans has zeroed any axis where the
     * content fits.
     */
    private float fixTransX;
    private float fixTransY;
    private WaypointsModel activeMarker = null;
    private StaticImageryWaypoints staticImageryWaypoints;

    public ZoomImageView(Context context) {
        super(context);
        sharedConstructing(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sharedConstructing(context);
    }

    /**
     * Decodes the three marker bitmaps once, switches to MATRIX scale type so the image matrix
     * alone places the drawable, and installs the touch handler.
     */
    private void sharedConstructing(Context context) {
        super.setClickable(true);
        this.context = context;
        currentMarkerIcon = BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.mapped_waypoint_new);
        staticMarkerIcon = BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.waypoint_static_black);
        activeMarkerIcon = BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.mapped_waypoints_active);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        matrix = new Matrix();
        matrixValues = new float[9];
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);


        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The scale detector sees every event first, so onScaleBegin can switch mode to
                // ZOOM before the move handling below runs.
                mScaleDetector.onTouchEvent(event);

                PointF curr = new PointF(event.getX(), event.getY());

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startClickTime = Calendar.getInstance().getTimeInMillis();
                        last.set(curr);
                        start.set(last);
                        mode = DRAG;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Moves pan only in DRAG; after a pinch, mode stays ZOOM or NONE until the
                        // next ACTION_DOWN.
                        if (mode == DRAG) {
                            float deltaX = curr.x - last.x;
                            float deltaY = curr.y - last.y;
                            // Axes where the content is no wider or taller than the view get a
                            // zero step; fixTrans then pulls any overshoot back inside the bounds.
                            fixTransX = getFixDragTrans(deltaX, viewWidth, origWidth * saveScale);
                            fixTransY = getFixDragTrans(deltaY, viewHeight, origHeight * saveScale);
                            matrix.postTranslate(fixTransX, fixTransY);
                            fixTrans();
                            // Updating last on each move keeps every delta relative to the
                            // previous event instead of the first touch.
                            last.set(curr.x, curr.y);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                        if(clickDuration < MAX_CLICK_DURATION) {
                            // The translation and scale are read here so the hit test can map the
                            // screen tap into image pixels as (eventX + offset) / scale; e.g. a
                            // tap at x 300 with translation -200 and scale 2 gives (300 + 200) / 2
                            // = 250.
                            Map<String, Double> offsetDrawable = getDrawableOffset();
                            PointF scale = getScale();
                            if(Debug.isDebuggerConnected()) {
                                debugUserClickLocation(event, offsetDrawable, scale);
                            }
                            staticImageryWaypoints.checkIfMarkerWasClicked(event, userWaypoints, userRoutes, offsetDrawable, scale);
                        }
                        mode = NONE;
                        // The click test uses distance only and is separate from the duration
                        // test, so a slow tap that barely moved still calls performClick, and a
                        // quick flick still reaches the marker check.
                        int xDiff = (int) Math.abs(curr.x - start.x);
                        int yDiff = (int) Math.abs(curr.y - start.y);
                        if (xDiff < CLICK && yDiff < CLICK) {
                            performClick();
                        }
                        break;

                    // Lifting one finger of a pinch ends the gesture, so the remaining finger does
                    // not start panning.
                    case MotionEvent.ACTION_POINTER_UP:
                        mode = NONE;
                        break;
                }

                // The matrix is reapplied after every event; returning true consumes the stream,
                // so later move and up events keep arriving.
                setImageMatrix(matrix);
                invalidate();
                return true;
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Returns without changes when the size is unchanged or either side is zero, leaving the
        // fit and origWidth/origHeight as they were.
        if (oldMeasuredWidth == viewWidth && oldMeasuredHeight == viewHeight || viewWidth == 0 || viewHeight == 0)
            return;
        oldMeasuredHeight = viewHeight;
        oldMeasuredWidth = viewWidth;

        // The fit is set only while unzoomed, so a layout pass after a pinch keeps the user's
        // zoom.
        if (saveScale == 1) {
            Drawable img = this.getDrawable();
            if (img == null || img.getIntrinsicWidth() == 0 || img.getIntrinsicHeight() == 0)
                return;

            int bmWidth = img.getIntrinsicWidth();
            int bmHeight = img.getIntrinsicHeight();

            float scaleX = (float) viewWidth / (float) bmWidth;
            float scaleY = (float) viewHeight / (float) bmHeight;
            // The smaller ratio makes the whole drawable fit; e.g. a 1080x1920 view and a
            // 2160x2160 drawable give 0.5 and 0.889, so the scale is 0.5.
            float scale = Math.min(scaleX, scaleY);
            matrix.setScale(scale, scale);

            origWidth = viewWidth * 2;
            origHeight = viewHeight * 2;

            // The image starts at the view's top left, so onDraw, centerPoint and the tap test
            // work in the image's own pixels at every zoom.
            setImageMatrix(matrix);
        }

        // Runs on both the refit and zoomed paths, so the translation is clamped against the new
        // view size.
        fixTrans();
    }

    /**
     * "line" and "activeLine" give red strokes 5 and 10 px wide; any other name gives a bold fill
     * paint, which onDraw uses for bitmaps.
     */
    private Paint getPaintType(String type) {
        Paint paint = new Paint();
        switch (type) {
            case "line":
                paint.setColor(ContextCompat.getColor(context, R.color.red_10));
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(5);
                break;
            case "activeLine":
                paint.setColor(ContextCompat.getColor(context, R.color.red_10));
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(10);
                break;
            default:
                paint.setStyle(Paint.Style.FILL);
                Typeface typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
                paint.setTypeface(typeface);
                break;
        }
        return paint;
    }

    public void setCenterLatLngCallback(CenterLatLngCallback centerLatLngCallback) {
        this.centerLatLngCallback = centerLatLngCallback;
    }

    /**
     * Maps the view centre into image pixels: half the view size divided by the scale, plus the
     * scale-divided offset; e.g. width 1080, scale 0.5 and translation -100 give 540 / 0.5 + 200 =
     * 1280.
     */
    public Map<String, Double> centerPoint() {
        Map<String, Double> offset = getMapOffset();
        Map<String, Double> center = new HashMap();
        PointF scale = getScale();
        center.put("x", (viewWidth / 2.0) / scale.x + offset.get("offsetx"));
        center.put("y", (viewHeight / 2.0) / scale.y + offset.get("offsety"));

        return center;
    }

    public void setStaticImageryWaypoints(StaticImageryWaypoints staticImageryWaypoints) {
        this.staticImageryWaypoints = staticImageryWaypoints;
    }

    public void drawUserLocation(PointXY userLocation) {
        this.userLocation = userLocation;
    }

    public void drawWaypoint() {
        // Places the pending waypoint at the image point now under the view centre.
        this.waypoint = new PointXY(centerPoint().get("x"), centerPoint().get("y"));
    }

    public PointXY getWaypoint() {
        return waypoint;
    }

    public void clearWaypoint() {
        this.waypoint = null;
    }

    public void drawWaypoints(ArrayList<WaypointsModel> userWaypoints) {
        this.userWaypoints = userWaypoints;
    }

    public void clearWaypoints() {
        this.userWaypoints = null;
    }

    public void drawRoutes(ArrayList<RoutesModel> userRoutes) {
        this.userRoutes = userRoutes;
    }

    public void clearRoutes() {
        this.userRoutes = null;
    }

    /**
     * True draws the plain active icon; false draws a numbered icon plus a thick line from the
     * marker's line points.
     */
    public boolean isWaypointActivated = true;

    public void isWaypointActivated(Boolean isWaypointActivated) {
        this.isWaypointActivated = isWaypointActivated;
    }

    public void activatedMarker(WaypointsModel marker) {
        this.activeMarker = marker;
    }

    /**
     * The canvas is shifted by the matrix translation and then scaled, so every marker below is
     * drawn in image pixels and moves with the drawable.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PointF scale = getScale();

        canvas.save();
        Map<String, Double> offset = getDrawableOffset();
        canvas.translate(-(offset.get("offsetx").floatValue()), -(offset.get("offsety").floatValue()));
        canvas.scale(scale.x, scale.y);

        // Called on every frame, with no null check.
        centerLatLngCallback.updateCenterLatLng();

        canvas.drawColor(Color.TRANSPARENT);

        Paint circle = getPaintType("circle");
        Paint line = getPaintType("line");
        Paint activeLine = getPaintType("activeLine");

        float staticMarkerIconHeight = staticMarkerIcon.getHeight();
        // Half widths centre each icon horizontally, and full heights lift it so its bottom edge
        // sits on the point; getWidth() / 2 is integer division, so a 45 px icon gives 22.
        float staticMarkerIconWidth = staticMarkerIcon.getWidth() / 2;
        float activeMarkerIconHeight = activeMarkerIcon.getHeight();
        float activeMarkerIconWidth = activeMarkerIcon.getWidth() / 2;
        float currentMarkerIconHeight = currentMarkerIcon.getHeight();
        float currentMarkerIconWidth = currentMarkerIcon.getWidth() / 2;
        if (userWaypoints != null) {
            for (WaypointsModel wp : userWaypoints) {
                double x = wp.getPointXY().x;
                double y = wp.getPointXY().y;
                canvas.drawBitmap(staticMarkerIcon, (float) (x - staticMarkerIconWidth), (float) (y - staticMarkerIconHeight), circle);
            }
        }
        if (userRoutes != null) {
            // Each route point after the first is joined to the one before it; the first point is
            // joined to the second when the route has at least two points.
            for (int route = 0; route < userRoutes.size(); route++){
                for (int waypoint = 0; waypoint < userRoutes.get(route).getRoute().size(); waypoint++){
                    if (waypoint > 0){
                        float startPointX = (float) userRoutes.get(route).getRoute().get(waypoint - 1).getPointXY().x;
                        float startPointY = (float) userRoutes.get(route).getRoute().get(waypoint - 1).getPointXY().y;
                        float endPointX = (float) userRoutes.get(route).getRoute().get(waypoint).getPointXY().x;
                        float endPointY = (float) userRoutes.get(route).getRoute().get(waypoint).getPointXY().y;

                        canvas.drawLine(startPointX, startPointY, endPointX, endPointY, line);
                    }
                    else if (userRoutes.get(route).getRoute().size() > 1) {
                        float startPointX = (float) userRoutes.get(route).getRoute().get(waypoint).getPointXY().x;
                        float startPointY = (float) userRoutes.get(route).getRoute().get(waypoint).getPointXY().y;
                        // The first point draws its segment to the second when the route has
                        // at least two points.
                        float endPointX = (float) userRoutes.get(route).getRoute().get(waypoint + 1).getPointXY().x;
                        float endPointY = (float) userRoutes.get(route).getRoute().get(waypoint + 1).getPointXY().y;

                        canvas.drawLine(startPointX, startPointY, endPointX, endPointY, line);
                    }
                    float drawWaypointX = (float)userRoutes.get(route).getRoute().get(waypoint).getPointXY().x;
                    float drawWaypointY = (float)userRoutes.get(route).getRoute().get(waypoint).getPointXY().y;
                    // Each route point gets a bitmap built by WaypointsUtility from the static
                    // icon at 22 by 7.5 dp with its 1-based index, placed with the static icon's
                    // offsets.
                    int bitmapID = R.drawable.waypoint_static_black;
                    int bitmapWidth = (int) Utility.convertDpToPixel(22, getContext());
                    int bitmapHeight = (int) Utility.convertDpToPixel(7.5f, getContext());
                    String index = Integer.toString(waypoint + 1); //add 1 since it starts with 0 INDEX

                     canvas.drawBitmap(WaypointsUtility.getMutableBitmap(bitmapID, bitmapWidth, bitmapHeight, index, getContext()),
                             drawWaypointX - staticMarkerIconWidth, drawWaypointY - staticMarkerIconHeight, circle);
                }
            }
        }
        if (activeMarker != null) {
            if (isWaypointActivated) {
                canvas.drawBitmap(activeMarkerIcon, (float) activeMarker.getPointXY().x - activeMarkerIconWidth, (float) activeMarker.getPointXY().y - activeMarkerIconHeight, circle);
            }else
            {
                int bitmapID = R.drawable.mapped_waypoints_active;
                int bitmapWidth = (int) Utility.convertDpToPixel(39, getContext());
                int bitmapHeight = (int) Utility.convertDpToPixel(20, getContext());
                // The label comes from the marker's own position value rather than its index in a
                // list.
                String counter = Integer.toString(activeMarker.getPosition());

               canvas.drawBitmap(WaypointsUtility.getMutableBitmap(bitmapID, bitmapWidth, bitmapHeight, counter, getContext()),
                       (float) activeMarker.getPointXY().x - activeMarkerIconWidth, (float) activeMarker.getPointXY().y - activeMarkerIconHeight, circle);
                // In this branch the marker's line list is read at indices 0 and 1, so it needs at
                // least two points.
                canvas.drawLine((float)(activeMarker.getLine().get(0)).x, (float)(activeMarker.getLine().get(0)).y, (float)(activeMarker.getLine().get(1)).x, (float)(activeMarker.getLine().get(1)).y, activeLine);
            }
        }
        // Set by drawWaypoint from the view centre and removed by clearWaypoint.
        if (waypoint != null) {
            canvas.drawBitmap(currentMarkerIcon, (float) waypoint.x - currentMarkerIconWidth, (float) waypoint.y - currentMarkerIconHeight, circle);
        }
        // only draw clickable areas and the last click location in debug mode
        if(Debug.isDebuggerConnected()) {

            if(pointRects != null){
                for (Rect rect: pointRects) {
                    canvas.drawLine(rect.top, rect.left, rect.bottom, rect.right, line);
                }
            }
            if (userClickedLocation != null) {
                canvas.drawCircle((float)userClickedLocation.x, (float)userClickedLocation.y, 10, activeLine);
            }
        }
        // Restores the unshifted canvas so later drawing by the view is unaffected.
        canvas.restore();
    }

    /**
     * Divides the negated translation by the scale to get an image-space offset; its own getScale
     * call refreshes matrixValues first.
     */
    private Map<String, Double> getMapOffset() {
        Map<String, Double> offset = new HashMap<>();
        PointF scale = getScale();

        // Translation is divided by the scale to give an image-space offset.
        Double leftOffset = -(double) matrixValues[2] / scale.x;
        Double topOffset = (-(double) matrixValues[5]) / scale.y;
        offset.put("offsetx", leftOffset);
        offset.put("offsety", topOffset);
        return offset;
    }

    /**
     * Returns the negated translation in screen pixels, without dividing by the scale; onDraw and
     * the tap path use this form.
     */
    private Map<String, Double> getDrawableOffset() {
        matrix.getValues(matrixValues);

        Map<String, Double> offset = new HashMap<>();

        Double leftOffset = (-(double) matrixValues[2]) ;
        Double topOffset = (-(double) matrixValues[5]);
        offset.put("offsetx", leftOffset);
        offset.put("offsety", topOffset);
        return offset;
    }

    /**
     * Reads only the diagonal entries, which equal the zoom because the matrix is built from
     * uniform scales and translations.
     */
    private PointF getScale() {
        matrix.getValues(matrixValues);

        float scaleX = matrixValues[Matrix.MSCALE_X];
        float scaleY = matrixValues[Matrix.MSCALE_Y];
        return new PointF(scaleX, scaleY);
    }

    private ArrayList<Rect> pointRects;
    public void debugClickableRect(ArrayList<Rect> pointRects) {
        this.pointRects = pointRects;
    }

    private PointXY userClickedLocation;
    /**
     * Inverts the onDraw transform for the tap; e.g. x 400, offset 100 and scale 0.5 give (400 +
     * 100) / 0.5 = 1000.
     */
    private void debugUserClickLocation(MotionEvent event, Map<String, Double> offsetDrawable, PointF scale) {
        double eventX = event.getX();
        double eventY = event.getY();
        double x = (eventX + offsetDrawable.get("offsetx")) / scale.x;
        double y = (eventY + offsetDrawable.get("offsety")) / scale.y;

        this.userClickedLocation = new PointXY(x, y);
    }

    /**
     * Drag step for one axis: no movement while the content fits inside the view,
     * otherwise the delta is passed through unchanged.
     */
    float getFixDragTrans(float delta, float viewSize, float originalSize) {
        // E.g. a 1080 px view with origWidth 2160 at saveScale 1 has content 2160, so the delta
        // passes through.
        if (originalSize <= viewSize) {
            return 0;
        }
        return delta;
    }

    /**
     * Correction needed on one axis so that the content stays within the view bounds.
     */
    float getFixTrans(float trans, float viewSize, float contentSize) {
        float minTrans, maxTrans;

        // Content smaller than the view may sit anywhere from 0 to viewSize - contentSize; larger
        // content may range from viewSize - contentSize to 0. E.g. view 1080 and content 2160
        // allow -1080 to 0, so trans 50 returns -50 and trans -1200 returns 120.
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }

        if (trans < minTrans) return -trans + minTrans;
        if (trans > maxTrans) return -trans + maxTrans;
        return 0;
    }

    /**
     * Keeps saveScale between 1 and 5 and scales the matrix by the factor that was actually
     * allowed.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            mode = ZOOM;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float mScaleFactor = detector.getScaleFactor();
            float origScale = saveScale;
            saveScale *= mScaleFactor;
            // Clamping recomputes the step from the earlier scale; e.g. saveScale 4 times 1.5
            // would be 6, so it becomes 5 with factor 5 / 4 = 1.25.
            if (saveScale > 5f) {
                saveScale = 5f;
                mScaleFactor = 5f / origScale;
            } else if (saveScale < 1f) {
                saveScale = 1f;
                mScaleFactor = 1f / origScale;
            }

            // While the scaled content is no larger than the view on either axis, zoom pivots on
            // the view centre; otherwise it pivots on the pinch focus.
            if (origWidth * saveScale <= viewWidth || origHeight * saveScale <= viewHeight)
                matrix.postScale(mScaleFactor, mScaleFactor, viewWidth / 2, viewHeight / 2);
            else
                matrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());

            fixTrans();
            return true;
        }
    }

     /**
      * Reads the current translation, asks getFixTrans for each axis against the view size and the
      * scaled content size, and applies a correction only when one is needed.
      */
     void fixTrans() {
        matrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        float fixTransX = getFixTrans(transX, viewWidth, origWidth * saveScale);
        float fixTransY = getFixTrans(transY, viewHeight, origHeight * saveScale);

        if (fixTransX != 0 || fixTransY != 0)
            matrix.postTranslate(fixTransX, fixTransY);
    }

    /**
     * Implemented by the owner and called from onDraw on every frame, so it runs each time the
     * view is redrawn.
     */
    public interface CenterLatLngCallback {
        void updateCenterLatLng();
    }
}
