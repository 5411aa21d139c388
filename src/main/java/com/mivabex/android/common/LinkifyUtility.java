/*
 * Sets HTML text on a TextView and keeps links from two sources clickable: the anchors written in
 * the HTML and the patterns that auto-linking detects. The HTML is parsed twice, once to capture
 * the anchor spans and once to supply the text that is displayed.
 */
package com.mivabex.android.common;

import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

///////////////////////////////////////////////////////////////////////////////
public class LinkifyUtility {

///////////////////////////////////////////////////////////////////////////////
private LinkifyUtility() {}

///////////////////////////////////////////////////////////////////////////////
public static TextView enableAll(final TextView view, final String text) {

  // Throws on any thread other than the main one.
  if(Looper.myLooper() != Looper.getMainLooper())
      throw new IllegalThreadStateException(
          "Must call from main thread! Modifying the user interface always must occur on main thread.");

  Spanned spanned = Html.fromHtml(text);

  // These spans come from a separate parse, so they still exist after setText has applied the
  // auto-link mask.
  Object[] objects = spanned.getSpans(0, spanned.length(), URLSpan.class);

  view.setMovementMethod(LinkMovementMethod.getInstance());

  view.setAutoLinkMask(Linkify.ALL);

  view.setText(Html.fromHtml(text));

  // The cast assumes the view keeps its text as a SpannableString after auto-linking.
  SpannableString spannable = (SpannableString) view.getText();

  // re-apply the HTML link spans that auto-linking replaced
  for (Object object : objects) {

    URLSpan u = (URLSpan) object;

    // Both parses read the same text, so the start and end offsets from the first one fit the
    // displayed text; flags 0 applies the default span behaviour.
    spannable.setSpan(u, spanned.getSpanStart(u), spanned.getSpanEnd(u), 0);
  }

  return view;
}

///////////////////////////////////////////////////////////////////////////////
}
