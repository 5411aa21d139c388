/*
 * A single-line text field with an optional floating label above it, an underline, an error line
 * and a clear button, stacked vertically in this order. The constructors call initialize, which
 * reads XML attributes and then builds and adds the child views. The layout registers itself as
 * the field's focus listener, text watcher and, when a clear button is set, touch listener. Each
 * text change drives the label's float animation and the clear button's visibility, and is then
 * passed on to one external watcher. The error methods and the color setters share the color
 * fields so that an active error keeps its color until it is cleared.
 */
package com.mivabex.android.common.view.material;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.mivabex.android.R;

public class MaterialTextInputLayout extends LinearLayout
        implements View.OnFocusChangeListener, TextWatcher, View.OnTouchListener {
    /**
     * Stored colors are applied again by the error and focus paths, so a setter that cannot apply
     * its color right away still takes effect later.
     */
    private int underlineFocusColor, errorColor, textInputColor, hintColor, labelTextColor;
    private View underline = null;
    private TextView label = null;
    private EditText inputBox;
    private TextView errorMessage = null;
    private boolean isShowingError = false;

    private Drawable clearButton;

    private View.OnFocusChangeListener focusChangeListener;
    private TextWatcher externalTextWatcher;
    private TextView.OnEditorActionListener onEditorActionListener;


    /**
     * Keeps only one listener, so a later call replaces the earlier one; onFocusChange calls it
     * after the layout's own alpha changes.
     */
    public void registerOnFocusChangeListener(View.OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    public void registerOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        inputBox.setOnEditorActionListener(onEditorActionListener);
    }

    /**
     * Holds a single watcher, so a second call replaces the first, and null stops forwarding.
     */
    public void registerTextWatcher(TextWatcher textWatcher) {
        externalTextWatcher = textWatcher;
    }

    public MaterialTextInputLayout(Context context) {
        super(context);
        initialize(context, null);
    }

    public MaterialTextInputLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize(context, attributeSet);
    }

    public synchronized boolean isShowingError() {
        return isShowingError;
    }

    public String getInputText() {
        return inputBox.getText().toString();
    }

    public boolean hasRealInput() {
        return inputBox.getText().length() > 0;
    }

    public void clearInputText() {
        // Going through the Editable runs this layout's TextWatcher, so the label and the clear
        // button update as if the user had deleted the text.
        int length = inputBox.getEditableText().length();
        inputBox.getEditableText().replace(0, length, "");
    }

    public void replaceInputText(String replaceTxt) {
        // A null string is ignored rather than clearing the field; use clearInputText for that.
        if (replaceTxt == null)
            return;
        int length = inputBox.getEditableText().length();
        inputBox.getEditableText().replace(0, length, replaceTxt);
    }

    public void requestFocusForInput() {
        inputBox.requestFocus();
    }

    public EditText getInputBox() {return inputBox;}

    private boolean errorMessageIsShowing() {
        return errorMessage != null && errorMessage.getVisibility() == View.VISIBLE;
    }

    private boolean labelIsShowing() {
        return label != null && label.getVisibility() == View.VISIBLE;
    }

    public void setUnderlineWhenFocusedColor(int underlineWhenFocusedColor) {
        underlineFocusColor = underlineWhenFocusedColor;
        // While unfocused or while an error is shown, the color is only stored;
        // invalidateErrorMessage applies it later.
        if (!inputBox.hasFocus() || errorMessageIsShowing())
            return;

        if (underline != null)
            underline.setBackgroundColor(underlineFocusColor);
    }

    public void setErrorColor(int errorColor) {
        this.errorColor = errorColor;
        if (errorMessage != null)
            errorMessage.setTextColor(errorColor);

        if (errorMessageIsShowing() && underline != null)
            underline.setBackgroundColor(errorColor);

        if (labelIsShowing())
            label.setTextColor(errorColor);
    }

    public void setTextInputColor(int textInputColor) {
        this.textInputColor = textInputColor;
        inputBox.setTextColor(textInputColor);
    }

    public void setHintColor(int hintColor) {
        this.hintColor = hintColor;
        inputBox.setHintTextColor(hintColor);
    }

    public void setLabelTextColor(int labelTextColor) {
        this.labelTextColor = labelTextColor;
        // While an error is shown, the color is only stored, and invalidateErrorMessage applies it
        // when the error clears.
        if (labelIsShowing() && !errorMessageIsShowing()) {
            label.setTextColor(labelTextColor);
        }
    }

    public void setClearButtonDrawable(Drawable d) {
        if (d == null)
            return;

        this.clearButton = d;
        // Compound drawables are drawn only if they have bounds, so the intrinsic size is set
        // here, before afterTextChanged attaches the drawable.
        clearButton.setBounds(0, 0, clearButton.getIntrinsicWidth(), clearButton.getIntrinsicHeight());
        inputBox.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // Index 2 is the right-hand compound drawable, which afterTextChanged sets only while
        // there is text.
        if (inputBox.getCompoundDrawables()[2] != null) {
            if (e.getAction() == MotionEvent.ACTION_UP) {
                // Counts as a hit when the finger lifts within the icon's width of the field's
                // right edge. For example, with a 400 px field and a 48 px icon, any x above 352
                // clears the text.
                if (e.getX() > inputBox.getWidth() - clearButton.getIntrinsicWidth()) {
                    int length = inputBox.getEditableText().length();
                    inputBox.getEditableText().replace(0, length, "");
                    inputBox.setCompoundDrawables(null,null,null,null);
                }
            }
        }
        // Returning false lets the EditText still handle the touch, so focus and cursor placement
        // keep working.
        return false;
    }

    public void setTextSizes(float originalTextSize, boolean inDp) {
        if (originalTextSize <= 0)
            throw new IllegalArgumentException("Tesxt input size cannot <= 0");

        // Label and error sizes are fixed fractions of the input size. For example, 18 gives a
        // label of 10.8 and an error line of 14.4, in the same unit.
        float hintFontSize = originalTextSize * 0.6f;
        float errorTextSize = originalTextSize * 0.8f;
        if (inDp) {
            inputBox.setTextSize(TypedValue.COMPLEX_UNIT_DIP, originalTextSize);
            if (errorMessage != null)
                errorMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, errorTextSize);

            if (label != null)
                label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, hintFontSize);
        } else {
            inputBox.setTextSize(originalTextSize);
            if (errorMessage != null)
                errorMessage.setTextSize(errorTextSize);

            if (label != null)
                label.setTextSize(hintFontSize);
        }
    }

    private static final int ANIMATION_DURATION = 250;
    /**
     * Ends the collapse animation: only once the label has shrunk back does it hide and its text
     * return as the field's hint.
     */
    private Animator.AnimatorListener hideLabelAnimationListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animator) {
            label.setVisibility(View.INVISIBLE);
            inputBox.setHint(label.getText());
        }

        @Override
        public void onAnimationStart(Animator animator) {}

        @Override
        public void onAnimationCancel(Animator animator) {}

        @Override
        public void onAnimationRepeat(Animator animator) {}
    };

    private Interpolator mInterpolator;

    /**
     * Sets both texts, because the label text is shown as the hint while the field is empty.
     */
    public void setHintLabelText(String text) {
        if (label != null)
            label.setText(text);

        inputBox.setHint(text);
    }

    private void initialize(Context context, AttributeSet attributeSet) {
        this.setOrientation(LinearLayout.VERTICAL);

        // Defaults used when no attributes are given.
        underlineFocusColor = Color.WHITE;
        textInputColor = Color.WHITE;
        int errorDefaultColor = Color.RED;
        labelTextColor = Color.WHITE;
        // A partly transparent white, used for the hint and as the label's first text color.
        hintColor = Color.argb(153, Color.red(Color.WHITE), Color.green(Color.WHITE),
                Color.blue(Color.WHITE));
        boolean showUnderline = true;
        int originalTextSizeInDp = 18;
        int cursorColor = Color.WHITE;
        String hintAndLabelText = null;
        boolean showErrorMessage = false;
        boolean showLabel = false;
        // -1 means no clear button was given.
        int clearButtonDrawableResId = -1;
        String inputTextImeLabel = null;
        int imeOptions = 0;
        int inputType = InputType.TYPE_CLASS_TEXT;

        if (attributeSet != null) {
            TypedArray attrs = null;
            try {
                // The TypedArray is recycled in finally, so it is released even if reading an
                // attribute throws.
                attrs = context.obtainStyledAttributes(attributeSet, R.styleable.MaterialTextInputLayout);
                showUnderline = attrs.getBoolean(R.styleable.MaterialTextInputLayout_show_underline, true);
                cursorColor = attrs.getColor(R.styleable.MaterialTextInputLayout_input_cursor_color,
                        Color.WHITE);
                showErrorMessage = attrs.getBoolean(R.styleable.MaterialTextInputLayout_show_error_message, false);
                errorDefaultColor = attrs.getColor(R.styleable.MaterialTextInputLayout_error_message_font_color,
                        Color.RED);
                underlineFocusColor
                        = attrs.getColor(R.styleable.MaterialTextInputLayout_underline_color_when_focused,
                        Color.WHITE);
                textInputColor
                        = attrs.getColor(R.styleable.MaterialTextInputLayout_text_input_font_color,
                        Color.WHITE);
                hintColor =
                        attrs.getColor(R.styleable.MaterialTextInputLayout_hint_font_color,
                                hintColor);
                showLabel =
                        attrs.getBoolean(R.styleable.MaterialTextInputLayout_show_label, false);
                labelTextColor = attrs.getColor(R.styleable.MaterialTextInputLayout_label_text_font_color,
                        Color.WHITE);
                originalTextSizeInDp = attrs.getInteger(R.styleable.MaterialTextInputLayout_text_size_in_dp, 18);
                hintAndLabelText = attrs.getString(R.styleable.MaterialTextInputLayout_hint_and_label_text);
                clearButtonDrawableResId = attrs.getResourceId(R.styleable.MaterialTextInputLayout_clear_button_drawable_resource_id, -1);
                inputTextImeLabel = attrs.getString(R.styleable.MaterialTextInputLayout_input_text_ime_label);
                imeOptions = attrs.getInteger(R.styleable.MaterialTextInputLayout_input_type_action_options, 0);
                inputType = attrs.getInteger(R.styleable.MaterialTextInputLayout_input_type, inputType);
            } finally {
                if (attrs != null)
                    attrs.recycle();
            }
        }

        errorColor = errorDefaultColor;

        // With no text there is nothing to float, so the label is turned off even if show_label
        // was set.
        if (hintAndLabelText == null) {
            hintAndLabelText = "";
            showLabel = false;
        }

        // Half of the eight_dp dimension, and half again for the smaller padding; integer division
        // rounds down.
        int fourPointDp = getResources().getDimensionPixelSize(R.dimen.eight_dp) / 2;
        int twoPointDp = fourPointDp / 2;

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

        if (showLabel) {
            label = new TextView(context);
            label.setPadding(0, fourPointDp, 0, 0);
            label.setLayoutParams(layoutParams);
            label.setText(hintAndLabelText);
            label.setTextColor(hintColor);
            // INVISIBLE rather than GONE keeps the label's space in the layout, so the field does
            // not jump when the label appears.
            label.setVisibility(View.INVISIBLE);
            // A top-left pivot makes the scale animation grow and shrink toward the label's left
            // edge.
            ViewCompat.setPivotX(label, 0);
            ViewCompat.setPivotY(label, 0);
            addView(label);
            // The interpolator stays null in the layout editor preview and whenever there is no
            // label.
            if (!this.isInEditMode()) {
                mInterpolator = AnimationUtils.loadInterpolator(context,
                        android.R.interpolator.fast_out_slow_in);
            }
        }

        // Only white selects a styled constructor; any other cursor color falls through to a plain
        // EditText.
        int cursorStyledResId =
                cursorColor == Color.WHITE ? R.attr.EditTextWhiteCursorStyledColor : -1;
        // Falls back to a plain EditText when the cursor style cannot be applied.
        EditText editText = null;
        if (cursorStyledResId != -1) {
            try {
                editText = new EditText(context, null, cursorStyledResId);
            } catch (Exception e) {
                editText = null;
            }
        }
        if (editText == null)
            editText = new EditText(context);
        inputBox = editText;

        inputBox.setLines(1);
        inputBox.setSingleLine();
        inputBox.setInputType(inputType);
        inputBox.setOnFocusChangeListener(this);
        inputBox.setTextColor(textInputColor);
        inputBox.setHint(hintAndLabelText);
        inputBox.setHintTextColor(hintColor);
        inputBox.addTextChangedListener(this);
        // With a custom IME label, the integer is passed as the action id for that label;
        // otherwise it is applied as the IME options.
        if (inputTextImeLabel != null)
            inputBox.setImeActionLabel(inputTextImeLabel, imeOptions);
        else
            inputBox.setImeOptions(imeOptions);

        inputBox.setBackground(getResources().getDrawable(R.drawable.empty_transparent_square));
        inputBox.setPadding(0, twoPointDp, 0, twoPointDp);
        layoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        inputBox.setLayoutParams(layoutParams);

        // A resource that fails to load is ignored, and the field is left without a clear button.
        if (clearButtonDrawableResId != -1) {
            Drawable d = null;
            try {
                d = getResources().getDrawable(clearButtonDrawableResId);
            } catch (Exception e) {}
            // setClearButtonDrawable needs inputBox already created, which is why this block comes
            // after the field is built.
            if (d != null)
                setClearButtonDrawable(d);
        }

        addView(inputBox);

        if (showUnderline) {
            underline = new View(context);
            // The underline starts in the focus color whether or not the field has focus;
            // onFocusChange only changes its alpha.
            underline.setBackgroundColor(underlineFocusColor);
            layoutParams =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            context.getResources().getDimensionPixelSize(R.dimen.one_dp));
            underline.setLayoutParams(layoutParams);
            addView(underline);
        }

        if (showErrorMessage) {
            errorMessage = new TextView(context);
            errorMessage.setPadding(0, twoPointDp, 0, 0);
            errorMessage.setTextColor(errorDefaultColor);
            layoutParams =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
            errorMessage.setLayoutParams(layoutParams);
            // INVISIBLE keeps the error line's space reserved, so showing an error does not shift
            // views below.
            errorMessage.setVisibility(View.INVISIBLE);
            addView(errorMessage);
        }

        // Runs last because setTextSizes skips label and error views that are still null.
        setTextSizes(originalTextSizeInDp, true);
    }

    public synchronized void showErrorMessage(String errorText, boolean shouldRequestFocus) {
        // The label is recolored only while visible; when it appears later it keeps whatever color
        // it had before.
        if (labelIsShowing()) {
            label.setTextColor(errorColor);
        }
        if (underline != null)
            underline.setBackgroundColor(errorColor);

        if (errorMessage != null) {
            errorMessage.setText(errorText);
            errorMessage.setVisibility(View.VISIBLE);
        }
        // shouldRequestFocus lets the caller move the cursor to the field that failed.
        if (shouldRequestFocus) {
            inputBox.requestFocus();
        }
        isShowingError = true;
    }

    public synchronized void invalidateErrorMessage(boolean shouldClearInputText) {
        // Without an error view the method changes nothing, so colors and the isShowingError flag
        // stay as showErrorMessage left them.
        if (errorMessage == null)
            return;
        if (label != null) {
            label.setTextColor(labelTextColor);
        }
        if (underline != null)
            underline.setBackgroundColor(underlineFocusColor);

        if (errorMessage != null) {
            errorMessage.setText("");
            errorMessage.setVisibility(View.INVISIBLE);
        }
        if (shouldClearInputText) {
            int length = inputBox.getEditableText().length();
            if (length > 0)
                inputBox.getEditableText().replace(0, length, "");
        }
        isShowingError = false;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Focused parts are drawn fully opaque and unfocused ones at 0.6 alpha; hidden label and
        // error views are left unchanged.
        if (b) {
            if (errorMessageIsShowing()) {
                errorMessage.setAlpha(1f);
            }
            if (labelIsShowing())
                label.setAlpha(1f);

            if (underline != null)
                underline.setAlpha(1f);

        } else {

            if (errorMessageIsShowing()) {
                errorMessage.setAlpha(0.6f);
            }
            if (labelIsShowing()) {
                label.setAlpha(0.6f);
            }
            if (underline != null)
                underline.setAlpha(0.6f);
        }
        if (focusChangeListener != null)
            focusChangeListener.onFocusChange(view, b);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The field is read into a local once, so the null check and the call use the same
        // watcher.
        TextWatcher watcher = externalTextWatcher;
        if (watcher != null)
            watcher.beforeTextChanged(charSequence, i, i1, i2);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        TextWatcher watcher = externalTextWatcher;
        if (watcher != null)
            watcher.onTextChanged(charSequence, i, i1, i2);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The external watcher runs first, so any edit it makes to editable is already there when
        // the label and clear button are updated.
        TextWatcher watcher = externalTextWatcher;
        if (watcher != null)
            watcher.afterTextChanged(editable);

        if (label != null)
            updateLabelVisibility(true);

        if (clearButton != null) {
            // The right-hand slot is checked first so the drawable is set only when it changes,
            // not on every keystroke.
            if (editable.length() > 0) {
                if (inputBox.getCompoundDrawables()[2] == null) {
                    // Show the clear button once there is text and it isn't shown yet.
                    inputBox.setCompoundDrawables(null, null, clearButton, null);
                }
            } else if (editable.length() == 0) {
                if (inputBox.getCompoundDrawables()[2] != null) {
                    inputBox.setCompoundDrawables(null, null, null, null);
                }
            }
        }
    }

    /**
     * Shows the label when there is text and hides it when there is none; the early returns keep
     * repeated keystrokes from starting the animation again.
     */
    private void updateLabelVisibility(boolean animate) {
        if (inputBox.getText().length() > 0) {
            if (label.getVisibility() == View.VISIBLE) {
                return;
            }
            label.setVisibility(View.VISIBLE);
            if (animate) {
                // The label begins at the input text's size and shrinks to its own. For example,
                // an 18 dp input with a 10.8 dp label gives about 1.67.
                float scaleDiff =
                        inputBox.getTextSize() /
                                label.getTextSize();

                // The label starts one label height lower, over the text line, and slides up to
                // its place.
                label.setTranslationY(label.getHeight());
                label.setScaleX(scaleDiff);
                label.setScaleY(scaleDiff);
                // Clearing the listener matters because the animator keeps the last one set;
                // otherwise the hide listener would hide the label when this show animation ends.
                label.animate()
                        .setDuration(ANIMATION_DURATION)
                        .translationY(0)
                        .scaleY(1f)
                        .scaleX(1f)
                        .setListener(null)
                        .setInterpolator(mInterpolator)
                        .start();
            }

            // The hint is cleared because the label now shows the same text above the field.
            inputBox.setHint(null);
        } else {
            if (label.getVisibility() == View.INVISIBLE) {
                return;
            }
            // The label stays VISIBLE during the collapse; hideLabelAnimationListener hides it and
            // restores the hint only at the end.
            if (animate) {
                float scaleDiff =
                        inputBox.getTextSize() /
                                label.getTextSize();
                label.setScaleX(1f);
                label.setScaleY(1f);
                label.setTranslationY(0);
                label.animate()
                        .setDuration(ANIMATION_DURATION)
                        .translationY(label.getHeight())
                        .scaleX(scaleDiff)
                        .scaleY(scaleDiff)
                        .setListener(hideLabelAnimationListener)
                        .setInterpolator(mInterpolator)
                        .start();
            } else {
                // Without animation the label is hidden and the hint restored at once, the same
                // end state the listener reaches.
                label.setVisibility(View.INVISIBLE);
                inputBox.setHint(label.getText());
            }
        }
    }
}
