/*
 * A navigation action with action id 0 and an empty argument bundle.
 */
package com.garriza.android.providers.content

import android.os.Bundle
import androidx.navigation.NavDirections

class PlaceholderDirections : NavDirections {
    override fun getActionId(): Int = 0

    override fun getArguments(): Bundle = Bundle.EMPTY
}
