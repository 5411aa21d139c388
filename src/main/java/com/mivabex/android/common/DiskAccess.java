/*
 * Static helpers that write and read text files, write and read PNG bitmaps, and delete every file
 * under a directory tree. Each file operation locks on the interned canonical path, so calls
 * through these helpers on the same path, from threads in one process, run one at a time. The
 * writers and readBitmap throw on bad arguments, read returns an empty string instead, and I/O
 * failures inside the locked sections are swallowed.
 */
package com.mivabex.android.common;

import android.graphics.Bitmap;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

///////////////////////////////////////////////////////////////////////////////
public class DiskAccess {

///////////////////////////////////////////////////////////////////////////////
private DiskAccess() {}

///////////////////////////////////////////////////////////////////////////////
public static void write(final File target, final String data) {

  // canWrite is false for a file that does not yet exist, so the target must already exist or this
  // throws.
  if(target == null)
      throw new NullPointerException("Target file is null.");

  if(!target.canWrite())
      throw new IllegalStateException("Target file is not writable.");

  if(data == null)
      throw new NullPointerException("Data is null");

  try {

    // Interning makes equal path strings the same object, so every caller using the same path
    // shares one lock.
    synchronized (target.getCanonicalPath().intern()) {

      // The false flag replaces the file contents rather than appending to them.
      FileWriter writer = new FileWriter(target, false);
      writer.write(data);
      target.setLastModified(System.currentTimeMillis());

      try { writer.close(); } catch(Exception e) {}
    }
  }

  catch (Exception e) {}
}

///////////////////////////////////////////////////////////////////////////////
public static String read(final File target) {

  // Returns an empty string for a null or unreadable target instead of throwing.
  if(target == null)
      return "";

  if(!target.canRead())
      return "";

  StringBuilder builder = new StringBuilder();

  try {

    synchronized (target.getCanonicalPath().intern()) {

      BufferedReader reader = new BufferedReader(new FileReader(target));

      builder.setLength(0);

      // readLine strips line terminators and no separator is added, so a file holding "a",
      // newline, "b" reads back as "ab".
      for (String line; (line = reader.readLine()) != null;)
        builder.append(line);

      try { reader.close(); } catch(Exception e) {}
    }
  }

  catch (Exception e) {}

  // After a failure partway through, whatever lines were read so far are returned.
  return builder.toString();
}

///////////////////////////////////////////////////////////////////////////////
public static void writeBitmap(final Bitmap bitmap, final File target) {

  if(bitmap == null)
      throw new NullPointerException("Source bitmap is null");

  if(target == null)
      throw new NullPointerException("Target file is null");

  // As in write, a file that does not exist fails this check.
  if(!target.canWrite())
      throw new IllegalStateException("Target file is not writtable");

  FileOutputStream outputStream = null;

  try {

    synchronized (target.getCanonicalPath().intern()) {

      outputStream = new FileOutputStream(target);

      // PNG is lossless, so Android ignores the quality value of 100.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
    }
  }

  catch (Exception e) {}

  finally {

    // The stream is closed in the finally block even when compress throws.
    try { if(outputStream != null) outputStream.close(); }

    catch (IOException ignored) {}
  }
}

///////////////////////////////////////////////////////////////////////////////
public static Bitmap readBitmap(final File source) {

  if(source == null)
      throw new NullPointerException("Source file is null.");

  if(!source.canRead())
      throw new IllegalStateException("Source file is not writable.");

  Bitmap bitmap = null;

  try {

    // Uses the same per-path lock as writeBitmap, so a read does not overlap a write made through
    // this class.
    synchronized (source.getCanonicalPath().intern()) {

      bitmap = BitmapFactoryInstrumentation.decodeFile(source.getAbsolutePath());
    }
  }

  catch (Exception e) {}

  return bitmap;
}

///////////////////////////////////////////////////////////////////////////////
public static void decimateDirectory(final File target) {

  // Missing or null targets are a no-op.
  if(target == null)
      return;

  if(!target.exists())
      return;

  File files[] = target.listFiles();

  // Recurses into each subdirectory and deletes only plain files, so the directory tree itself
  // remains.
  for(int i = 0; i < files.length; i++) {

    if(files[i].isDirectory())
        decimateDirectory(files[i]);

   else if(!target.exists()) continue;

    else {

      try {

        // Takes each file's own path lock so a deletion waits for a read or write in progress
        // through this class.
        synchronized(files[i].getCanonicalPath().intern()) {

          files[i].delete();
        }
      }

      catch(Exception e) {}
    }
  }
}

///////////////////////////////////////////////////////////////////////////////
}
