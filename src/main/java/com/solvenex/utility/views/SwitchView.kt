/*
 * Builds a labelled switch: construction inflates the child layout and reads XML attributes into
 * fields, and onFinishInflate then turns those fields into per-instance thumb and track drawables,
 * text colours, start and end margins and a check listener. Attribute reading must finish before
 * onFinishInflate, which relies on the stored widths, colours and drawables. Margins are changed
 * by copying the root's constraints, editing one side and applying them back. setChecked and the
 * check listener both act on the inner switch.
 */
package com.solvenex.utility.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.solvenex.utility.R
import com.solvenex.utility.databinding.SwitchViewBinding
import com.solvenex.utility.extensions.toDp

class SwitchView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    lateinit var binding: SwitchViewBinding
    private var trackColor: ColorStateList? = null
    private var thumbColor: ColorStateList? = null
    private var textColor: ColorStateList? = null
    /**
     * Delegates to the inflated left label, so it may only be read or written after binding is
     * set.
     */
    private var leftText: CharSequence?
        get() = binding.tvLeftText.text
        set(value) {
            binding.tvLeftText.text = value
        }
    private var rightText: CharSequence?
        get() = binding.tvRightText.text
        set(value) {
            binding.tvRightText.text = value
        }
    private var rightDrawable: Drawable? = null
    private var leftDrawable: Drawable? = null
    /**
     * Width in pixels of the track's first layer; half of it becomes the thumb width.
     */
    private var trackWidth: Int = 0
    /**
     * Receives each checked-state change of the inner switch; onFinishInflate replaces whatever is
     * held here.
     */
    var checkChangeListener: ((Boolean) -> Unit)? = null
    private var endMargin: Int = 0
    private var startMargin: Int = 0
    private val attrs: AttributeSet
    val metrics: DisplayMetrics = context.resources.displayMetrics

    init {
        this.attrs = attrs
        setupView()
    }

    companion object {
        const val DEFAULT_TRACK_WIDTH = 120
        const val STROKE_WIDTH = 2
        const val DEFAULT_MARGIN = 14
    }

    fun setupView() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated before any attribute is read because the leftText and rightText setters below
        // write straight into the bound views.
        binding = SwitchViewBinding.inflate(layoutInflater, this)

        context.theme.obtainStyledAttributes(attrs, R.styleable.SwitchView, 0, 0).apply {

            leftDrawable = getDrawable(R.styleable.SwitchView_leftDrawable)
            rightDrawable = getDrawable(R.styleable.SwitchView_rightDrawable)
            trackWidth = getDimensionPixelSize(R.styleable.SwitchView_trackWidth, DEFAULT_TRACK_WIDTH)
            trackColor = getColorStateList(R.styleable.SwitchView_trackColor)
            thumbColor = getColorStateList(R.styleable.SwitchView_thumbColor)
            textColor = getColorStateList(R.styleable.SwitchView_android_textColor)
            // Falls back to DEFAULT_MARGIN pixels when the attribute is absent.
            startMargin = getDimensionPixelSize(R.styleable.SwitchView_drawableStart, DEFAULT_MARGIN)
            endMargin = getDimensionPixelSize(R.styleable.SwitchView_drawableEnd, DEFAULT_MARGIN)
            leftText = getText(R.styleable.SwitchView_leftText)
            rightText = getText(R.styleable.SwitchView_rightText)
        }
    }

    /**
     * Changing the state here also runs the inner switch's change listener, and so
     * checkChangeListener, when the new state differs from the old.
     */
    fun setChecked(isChecked: Boolean) {
        binding.switchView.isChecked = isChecked
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.apply {
            val thumb = ContextCompat.getDrawable(context, R.drawable.switch_thumb) as LayerDrawable
            val track = ContextCompat.getDrawable(context, R.drawable.switch_track) as LayerDrawable
            // Mutated (with their layers) so the sizes, colours and stroke set here stay with this
            // switch and do not leak into other users of the same resources.
            thumb.mutate()
            track.mutate()
            // With the default track width of 120, the thumb layer is set to 60, half the track.
            val width = trackWidth / 2

            track.setLayerWidth(0, trackWidth)
            thumb.setLayerWidth(0, width)

            val thumbItem = thumb.findDrawableByLayerId(R.id.shape_thumb) as GradientDrawable
            thumbColor?.apply {
                thumbItem.setColor(defaultColor)
            }

            val trackItem = track.findDrawableByLayerId(R.id.shape_track)
            // The track shape is tinted with the track colour's default, and the same colour
            // outlines the thumb at strokeWidth.
            trackColor?.apply {
                trackItem.setTint(defaultColor)
                thumbItem.setStroke(strokeWidth, defaultColor)
            }

            textColor?.let { color ->
                tvRightText.setTextColor(color)
                tvLeftText.setTextColor(color)
            }

            switchView.setTrackDrawable(track)
            switchView.setThumbDrawable(thumb)

            // Forwards changes of the inner switch to whatever checkChangeListener holds at the
            // time of the change.
            switchView.setOnCheckedChangeListener { _, isChecked ->
                checkChangeListener?.invoke(isChecked)
            }

            checkChangeListener = {
                switchView.isChecked = it
            }
            ivLeftDrawable.setImageDrawable(leftDrawable)
            adjustConstraints(R.id.iv_left_drawable, ConstraintSet.START, startMargin)
            ivRightDrawable.setImageDrawable(rightDrawable)
            // Non-empty right text takes the end margin on the text view; empty or null text puts
            // it on the right drawable instead.
            when (rightText?.isEmpty()) {
                false -> {
                    adjustConstraints(R.id.tv_right_text, ConstraintSet.END, endMargin)
                }
                else -> adjustConstraints(R.id.iv_right_drawable, ConstraintSet.END, endMargin)
            }
        }
    }

    /**
     * Thumb outline width, derived from STROKE_WIDTH through toDp and the current display metrics.
     */
    val strokeWidth
        get() = STROKE_WIDTH.toDp(metrics)

    /**
     * Copies the root's current constraints, changes only the margin of viewId on the given side
     * and applies the result, leaving every other constraint as it was.
     */
    private fun adjustConstraints(viewId: Int, anchor: Int, margin: Int) {
        val constraintSet: ConstraintSet = ConstraintSet()
        val constraintLayout = binding.root as ConstraintLayout

        constraintSet.clone(constraintLayout)
        constraintSet.setMargin(viewId, anchor, margin)
        constraintSet.applyTo(constraintLayout)
    }
}
