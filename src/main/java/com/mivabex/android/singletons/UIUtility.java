package com.mivabex.android.singletons;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.mivabex.android.R;

public class UIUtility {
    /**
     * Animates a floating label next to an EditText. It slides up when text goes from empty to
     * non-empty and slides down when the field is cleared. charactersAdded is the count of the
     * change (onTextChanged's count) and previousLength the text's length before it.
     */
    public static void animSlide(int editTextId, final int textViewId, int charactersAdded, int previousLength, View view, final Context context) {
        final int anim;
        final EditText editText = view.findViewById(editTextId);

        // The first branch must stay ahead of the second; a 0-to-0 change with empty text falls to
        // slide down.
        if ((previousLength == 0 && charactersAdded > 0) && editText.getText().length() >= 1) {
            anim = R.anim.anim_slide_up;
        } else if (previousLength >= 0 && charactersAdded == 0 && editText.getText().length() == 0) {
            anim = R.anim.anim_slide_down;
        } else {
            anim = -1;
        }

        if (anim != -1) {
            final TextView textView = view.findViewById(textViewId);

            // The label is hidden first so it stays invisible until the animation starts on the
            // next loop pass.
            textView.setVisibility(View.GONE);
            // A zero delay still posts to the end of the message queue, so the animation runs
            // after the current layout pass.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    textView.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(context.getApplicationContext(), anim);
                    textView.startAnimation(animation);
                }
            }, 0);
        }
    }
}
