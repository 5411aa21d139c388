/*
 * Shows HTML with tappable links, but parses it only once the view has been measured, so image
 * widths are known. setHtml stores the content and the flag. Every onMeasure sets hasMeasured and
 * renders again. With remote images enabled, a single-thread executor downloads each image span's
 * source and scales it to the view width. It swaps in a new span, then posts the finished text
 * back to the main thread. Download IOExceptions go to errorEvent, and onDestroy clears the text
 * and stops the executor.
 */
package com.solvenex.utility.views

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.solvenex.utility.data.observers.SingleLiveEvent
import java.io.IOException
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Html text view supports images both local and remote.
 * Call [onDestroy] in the lifecycle of view usage to prevent memory leaks
 */
class HtmlTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : AppCompatTextView(context, attributeSet) {
    /**
     * Receives each IOException from an image download; postValue is used because downloads run
     * off the main thread.
     */
    val errorEvent = SingleLiveEvent<IOException>()
    private var currentExecutor: ExecutorService? = null
    /**
     * Until onMeasure sets this, renderHtml does nothing, so calling setHtml before the first
     * measure only stores its arguments.
     */
    var hasMeasured = false
    private var htmlContent: String? = null
    private var loadRemoteImages = false

    fun setHtml(
        htmlContent: String,
        loadRemoteImages: Boolean,
    ) {
        // Without LinkMovementMethod, links in the spanned text would not react to taps.
        movementMethod = LinkMovementMethod.getInstance()
        this.htmlContent = htmlContent
        this.loadRemoteImages = loadRemoteImages
        renderHtml()
    }

    private fun renderHtml() {
        // A null or empty string leaves the current text unchanged.
        if (hasMeasured && htmlContent.isNullOrEmpty().not()) {
            // The overload with flags exists only from API 24, so older devices use the
            // two-argument form.
            val text: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_LEGACY, null, null)
            } else {
                Html.fromHtml(htmlContent, null, null)
            }

            if (loadRemoteImages) {
                // A new executor is created on every render; the previous one is shut down first.
                currentExecutor?.shutdownNow()
                currentExecutor = Executors.newSingleThreadExecutor()
                currentExecutor?.execute {
                    // SpannableStringBuilder gives a mutable Spannable, which extractImages needs
                    // in order to remove and set spans.
                    val builder = SpannableStringBuilder(text)
                    extractImages(builder)
                }
            } else {
                setText(text)
            }
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        hasMeasured = true
        // onMeasure runs on each layout pass, so the HTML is parsed, and remote images are
        // fetched, again each time.
        renderHtml()
    }

    fun onDestroy() {
        text = null
        // shutdownNow interrupts a running image task and drops any queued one.
        currentExecutor?.shutdownNow()
    }

    /**
     * needs to be called from background thread
     */
    private fun extractImages(htmlSpannable: Spannable) {
        // Width is read once before the loop, so every image scales to the same width.
        val width = this.width
        for (imageSpan in htmlSpannable.getSpans(0, htmlSpannable.length, ImageSpan::class.java)) {
            imageSpan.source?.let {
                loadImage(it)?.apply {
                    // Height keeps the aspect ratio. For example, an 800 by 400 image in a
                    // 1080-pixel-wide view gets bounds of 1080 by 540.
                    setBounds(
                        0,
                        0,
                        width,
                        (intrinsicHeight.toFloat() / intrinsicWidth * width).toInt(),
                    )
                    // The new span keeps the source string and takes the old span's start and end,
                    // so it replaces the placeholder in place.
                    val imageSpanNew = ImageSpan(this, it)
                    htmlSpannable.apply {
                        val start = getSpanStart(imageSpan)
                        val end = getSpanEnd(imageSpan)
                        removeSpan(imageSpan)
                        setSpan(imageSpanNew, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
        // Setting text touches the view, so the result is posted to the main looper.
        Handler(Looper.getMainLooper()).post { text = htmlSpannable }
    }

    private fun loadImage(source: String): BitmapDrawable? {
        return try {
            // decodeStream returns null for data it cannot decode, and the original span is then
            // left as the parser produced it.
            val bitmap = BitmapFactoryInstrumentation.decodeStream(URL(source).openStream())
            bitmap?.let {
                return BitmapDrawable(resources, it)
            }
            null
        } catch (e: IOException) {
            errorEvent.postValue(e)
            null
        }
    }
}
