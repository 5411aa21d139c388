/*
 * Wraps an inflated switch layout in a ConstraintLayout and forwards its checked changes to
 * checkChangeListener. The binding is created in init, and the switch listener is installed in
 * onFinishInflate, which runs only when the view is inflated from XML.
 */
package galdatra.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.solvenex.galdatra.databinding.SurflineSwitchViewBinding

class SurflineToggle(context: Context, private val attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    var checkChangeListener: ((Boolean) -> Unit)? = null

    lateinit var binding: SurflineSwitchViewBinding

    init {
        setupView()
    }

    fun setupView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates with this view as parent, so the switch becomes part of this layout.
        binding = SurflineSwitchViewBinding.inflate(inflater, this)
    }

    fun setChecked(isChecked: Boolean) {
        binding.switchView.isChecked = isChecked
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.switchView.setOnCheckedChangeListener { _, isChecked ->
            checkChangeListener?.invoke(isChecked)
        }
        // Replaces any listener set before inflation finished, and a listener assigned afterwards
        // replaces this one.
        checkChangeListener = { binding.switchView.isChecked = it }
    }
}
