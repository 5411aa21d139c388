/*
 * Turns annotation spans in a string resource into colored, clickable links on a TextView.
 * addAnnotations loads the styled text and, if an argument is given, first fills the "arg"
 * annotations through applyArgAnnotations. It then covers every annotation that has the chosen key
 * with a ClickableSpan, and a click on that span passes the annotation's value back. Clicks only
 * work when a handler is supplied.
 */
package com.solvenex.utility.extensions.textview

import android.content.Context
import android.text.Annotation
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

fun TextView.addAnnotations(
    context: Context,
    @StringRes textId: Int,
    @ColorRes colorId: Int,
    annotationKey: String = "link",
    annotationArgument: Any? = null,
    annotationClick: ((String) -> Unit)? = null
) {
    val stringResource = context.getText(textId)
    val spannableString = SpannableStringBuilder(stringResource)
    // The single argument is passed as a one-element vararg, so any "arg" annotation in the string
    // must have the value 0.
    if (annotationArgument != null) {
        spannableString.applyArgAnnotations(annotationArgument)
    }
    val annotations = spannableString.getSpans(0, spannableString.length, Annotation::class.java)
    val colorAccent = ContextCompat.getColor(context, colorId)
    annotations.forEach { currAnnotation ->
        if (currAnnotation.key == annotationKey) {
            this.isClickable = false
            // The link span takes the same start and end as the annotation it replaces visually.
            // EXCLUSIVE_EXCLUSIVE keeps it from growing when text is inserted at its edges.
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The handler receives the annotation's value; an annotation whose value
                        // is "terms" calls annotationClick("terms").
                        annotationClick?.invoke(currAnnotation.value)
                    }

                    // Draws the link in the resolved color and turns off the default underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = colorAccent
                        ds.isUnderlineText = false
                    }
                },
                spannableString.getSpanStart(currAnnotation),
                spannableString.getSpanEnd(currAnnotation),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    text = spannableString
    // ClickableSpan clicks only fire with LinkMovementMethod set, so without a handler the links
    // are colored but do nothing.
    if (annotationClick != null) {
        movementMethod = LinkMovementMethod.getInstance()
    }
}

/**
 * Replaces the text under each "arg" annotation with args[index], where the index is the
 * annotation value parsed as an Int. A value that is not a number, or an index past the end of
 * args, throws.
 */
fun SpannableStringBuilder.applyArgAnnotations(vararg args: Any) {
    val annotations = getSpans(0, length, Annotation::class.java)
    annotations.forEach { currAnnotation ->
        if (currAnnotation.key == "arg") {
            replace(
                getSpanStart(currAnnotation), getSpanEnd(currAnnotation), args[currAnnotation.value.toInt()].toString()
            )
        }
    }
}
