package galdatra.dagger

import androidx.fragment.app.Fragment
import com.solvenex.wavetrakservices.core.dagger.CoreComponent
import com.solvenex.wavetrakservices.core.dagger.extensions.appComponent
import com.solvenex.wavetrakservices.core.dagger.scope.ModuleScope
import dagger.Component
import galdatra.fragments.WebViewFragment

/**
 * Component scoped to this module; it gets its shared dependencies from CoreComponent.
 */
@ModuleScope
@Component(dependencies = [CoreComponent::class])
interface QuiverSlComponent {

    /**
     * Factory to create instances of QuiverSl component.
     */
    @Component.Factory
    interface Factory {
        /**
         * Builds an instance of [QuiverSlComponent].
         *
         * @param appComponent: parent component (dependency) from which this component will
         * receive dependencies.
         * @return an instance of [QuiverSlComponent].
         */
        fun create(
            appComponent: CoreComponent
        ): QuiverSlComponent
    }

    fun inject(fragment: WebViewFragment)

    companion object {

        /**
         * Injects the dependencies provided by [QuiverSlComponent] into the given fragment.
         *
         * @param fragment: This is required in order to retrieve the appropriate [CoreComponent]
         * that serves as the dependency for [QuiverSlComponent].
         */
        fun inject(fragment: WebViewFragment) {
            // Builds a new component on every call; nothing is cached between fragments.
            injectInstance(fragment).inject(fragment)
        }

        private fun injectInstance(fragment: Fragment): QuiverSlComponent {

            // The CoreComponent is looked up through the fragment, so the fragment must be
            // attached to a host when this is called.
            val coreComponent = fragment.appComponent

            return DaggerQuiverSlComponent.factory().create(
                coreComponent
            )
        }
    }
}
