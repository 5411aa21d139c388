/*
 * Cuts a number held in a StringBuilder in place so that at most limit characters follow the first
 * decimal point.
 */
package com.mivabex.android.common;

///////////////////////////////////////////////////////////////////////////////
public class Stringy {

///////////////////////////////////////////////////////////////////////////////
private Stringy() {}

///////////////////////////////////////////////////////////////////////////////
public static void limitSignificantDecimalDigits(StringBuilder input, int limit) {

  if(input == null || input.length() == 0) return;

  int characters, index;

  boolean degree = false;

  // For "12.34567" with limit 2, the count starts after the dot, reaches 2 at index 4, and the
  // length is set to 5, giving "12.34"; text with no dot, or with fewer decimals than limit, is
  // left unchanged.
  for(characters = 0, index = 0; index < input.length(); index++) {

    if(degree)
        characters++;

    if(characters == limit) {

      input.setLength(index + 1);

      break;
    }

    if(input.charAt(index) == '.')
        degree = true;
  }
}

///////////////////////////////////////////////////////////////////////////////
}
