package com.mivabex.android.user;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field of the sign-in and waypoint forms; a plain EditText.
 */
public class CustomEditText extends AppCompatEditText {
    /**
     * Layout inflation calls this two-argument constructor.
     */
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
