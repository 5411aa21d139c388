/*
 * Draws a view into an ARGB bitmap and blurs it with RenderScript's intrinsic Gaussian blur.
 * blurViewOnDrawn passes the result to a callback, either at once or after the view's next layout.
 * blurView returns the result directly. Both capture the view with loadBitmapFromView and then
 * blur the capture with blurBitmap.
 */
package com.solvenex.utility.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import com.solvenex.utility.extensions.postLayout

object BlurViewHelper {
    fun blurViewOnDrawn(
        context: Context,
        view: View,
        blurRadius: Float = 15f,
        onBlurredBitmap: (Bitmap) -> Unit,
    ) {
        // A view that already has a measured width and height can be blurred now; otherwise blurring
        // waits for layout so width and height are not zero.
        if (view.width > 0 && view.height > 0) {
            onBlurredBitmap.invoke(blurView(context, view, blurRadius))
        } else {
            // The size check is not repeated here, so blurView reads width and height at the
            // moment the posted block runs.
            view.postLayout {
                onBlurredBitmap.invoke(blurView(context, view, blurRadius))
            }
        }
    }

    fun blurView(
        context: Context,
        view: View,
        blurRadius: Float = 15f,
    ): Bitmap {
        return blurBitmap(context, loadBitmapFromView(view), blurRadius)
    }

    private fun loadBitmapFromView(v: View): Bitmap {
        // Bitmap.createBitmap rejects a zero width or height, which is why blurViewOnDrawn waits
        // for layout when the view has no size yet.
        val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        v.draw(c)
        return b
    }

    private fun blurBitmap(
        context: Context,
        bitmap: Bitmap,
        blurRadius: Float,
    ): Bitmap {
        // The output bitmap has the same size as the input, so the two allocations have matching
        // dimensions for the blur kernel.
        val outBitmap = Bitmap.createBitmap(bitmap)
        val renderScript = RenderScript.create(context)
        val tmpIn = Allocation.createFromBitmap(renderScript, bitmap)
        val tmpOut = Allocation.createFromBitmap(renderScript, outBitmap)

        // Element.U8_4 matches the four 8-bit channels of ARGB_8888. setRadius accepts values
        // above 0 up to 25, so the default of 15 is within range.
        ScriptIntrinsicBlur.create(
            renderScript,
            Element.U8_4(renderScript),
        )
            .run {
                setRadius(blurRadius)
                setInput(tmpIn)
                forEach(tmpOut)
            }

        // forEach writes into the output allocation, not the bitmap, so the pixels must be copied
        // back before the bitmap is returned.
        tmpOut.copyTo(outBitmap)

        return outBitmap
    }
}
