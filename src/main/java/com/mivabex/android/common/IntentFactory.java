/*
 * Builds a chooser intent for composing an email. The shorter overloads pass null for the missing
 * title, subject and message to the four-argument version, which fills in defaults.
 */
package com.mivabex.android.common;

import android.content.Intent;
import android.net.Uri;

///////////////////////////////////////////////////////////////////////////////
public class IntentFactory {

///////////////////////////////////////////////////////////////////////////////
private IntentFactory() {}

///////////////////////////////////////////////////////////////////////////////
public static Intent getEmailChooserIntent(String recipient) {

  return getEmailChooserIntent(null, recipient, null, null);
}

///////////////////////////////////////////////////////////////////////////////
public static Intent getEmailChooserIntent(String title, String recipient) {

  return getEmailChooserIntent(title, recipient, null, null);
}

///////////////////////////////////////////////////////////////////////////////
public static Intent getEmailChooserIntent(String title, String recipient, String subject) {

  return getEmailChooserIntent(title, recipient, subject, null);
}

///////////////////////////////////////////////////////////////////////////////
public static Intent getEmailChooserIntent(String title, String recipient, String subject, String message) {

  // A null or empty title becomes "Post email...".
  title = (title == null || title.isEmpty()) ? "Post email..." : title;

  // A null or empty recipient becomes a single space, so the mailto URI is still built.
  recipient = (recipient == null || recipient.isEmpty()) ? " " : recipient;

  // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
  Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", recipient, null));

  // Subject and body extras are added only when given.
  if(subject != null) intent.putExtra(Intent.EXTRA_SUBJECT, subject);

  if(message != null) intent.putExtra(Intent.EXTRA_TEXT, message);

  return Intent.createChooser(intent, title);
}

///////////////////////////////////////////////////////////////////////////////
}
