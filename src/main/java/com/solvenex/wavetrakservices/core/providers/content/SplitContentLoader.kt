/*
 * Evaluates Split feature flags for the current anonymous user and hands the results to an A/B
 * testing holder. Setup builds the Split factory, observes deduplicated user attributes and the
 * current user, and registers readiness and update handlers on the client. fetchSplits writes
 * extracted treatments to currentTreatments, but only after both observers have fired at least
 * once. SDK updates instead emit fresh results on the external scope. initializationStatus exposes
 * readiness to collectors, and destroy detaches the observers and tears down the client and
 * factory.
 */
package com.solvenex.wavetrakservices.core.providers.content

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged

import com.solvenex.wavetrakservices.core.coreinterfaces.TrackingInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.UserManagerInterface
import com.solvenex.wavetrakservices.core.models.DomainUser

import io.split.android.client.SplitClient
import io.split.android.client.SplitClientConfig
import io.split.android.client.SplitFactory
import io.split.android.client.SplitFactoryBuilder
import io.split.android.client.SplitResult
import io.split.android.client.api.Key
import io.split.android.client.events.SplitEvent
import io.split.android.client.events.SplitEventTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class SplitContentLoader(private val splitToken: String, private val abTesting: ABTestingBase, private val trackingInterface: TrackingInterface, private val externalScope: CoroutineScope, private val userManager: UserManagerInterface
) : ContentLoaderBase() {
    private var factory : SplitFactory? = null
    /**
     * These two flags gate fetchSplits. Each becomes true on its observer's first delivery and is
     * never reset.
     */
    private var hasGotUserAttributes = false
    private var hasGotUserDetails = false
    private var distinctUserAttributes: LiveData<ABTestingBase.CommonAttributesInterface>? = null
    private var distinctCurrentUser: LiveData<DomainUser>? = null

    /**
     * Starts at NOT_LOADED and is overwritten by each readiness event. SDK_UPDATE never changes
     * it.
     */
    var initializationStatus: MutableStateFlow<InitializationState> = MutableStateFlow(InitializationState.NOT_LOADED)

    private val userAttributeObserver = Observer<ABTestingBase.CommonAttributesInterface> {
        hasGotUserAttributes = true
        fetchSplits()
    }

    private val currentUserObserver = Observer<DomainUser?> {
        hasGotUserDetails = true
        fetchSplits()
    }

    override fun setup(context: Context) {
        super.setup(context)

        val config = SplitClientConfig.builder()
            .build()
        // The evaluation key is the tracking layer's anonymous id, captured once when the factory
        // is built.
        val key = Key(trackingInterface.analytics?.anonymousId())
        factory = SplitFactoryBuilder.build(splitToken, key, config, context)

        // observeForever has no lifecycle owner, so these observers stay attached until destroy
        // removes them. distinctUntilChanged stops a repeated equal value from triggering another
        // evaluation.
        distinctUserAttributes = abTesting.commonAttributes.distinctUntilChanged().also { it.observeForever(userAttributeObserver) }
        distinctCurrentUser = userManager.currentUserObservable.distinctUntilChanged().also { it.observeForever(currentUserObserver) }

        factory?.client()?.let { client ->
            client.on(SplitEvent.SDK_READY, object : SplitEventTask() {
                override fun onPostExecution(splitClient: SplitClient) {
                    Timber.tag("SplitSDK").d("Split: SDK Ready")
                    // If both ready events fire, the status reflects whichever came last, and each
                    // one triggers fetchSplits.
                    initializationStatus.value = InitializationState.LOADED
                    fetchSplits()
                }
            })

            client.on(SplitEvent.SDK_READY_FROM_CACHE, object : SplitEventTask() {
                override fun onPostExecution(splitClient: SplitClient) {
                    Timber.tag("SplitSDK").d("Split: SDK Ready from Cache")
                    initializationStatus.value = InitializationState.LOADED_FROM_CACHE
                    fetchSplits()
                }
            })

            client.on(SplitEvent.SDK_READY_TIMED_OUT, object : SplitEventTask() {
                override fun onPostExecution(splitClient: SplitClient) {
                    Timber.tag("SplitSDK").e("Split: SDK Ready Timed Out")
                    // A timeout only records ERROR and fetches no treatments.
                    initializationStatus.value = InitializationState.ERROR
                }
            })

            client.on(SplitEvent.SDK_UPDATE, object : SplitEventTask() {
                override fun onPostExecution(splitClient: SplitClient) {
                    Timber.tag("SplitSDK").d("Split: SDK Update")
                    // emit runs in externalScope because this callback is not a coroutine. Unlike
                    // fetchSplits, this path ignores the two user flags.
                    externalScope.launch {
                        extractSplits()?.let {
                            abTesting.currentTreatmentsObservable.emit(it)
                        }
                    }
                }
            })
        }
    }

    override fun destroy() {
        // The removal targets the distinctUntilChanged copies that observeForever was called on.
        distinctUserAttributes?.removeObserver(userAttributeObserver)
        distinctCurrentUser?.removeObserver(currentUserObserver)
        factory?.client()?.destroy()
        factory?.destroy()
    }

    private fun fetchSplits() {
        // For example, if attributes have arrived but no user has been observed yet, this returns
        // without evaluating. The next trigger after the user arrives performs the evaluation.
        if (hasGotUserAttributes && hasGotUserDetails) {
            extractSplits()?.let {
                abTesting.currentTreatments = it
            }
        }
    }

    internal fun extractSplits(): Map<String, SplitResult>? {
        Timber.tag("SplitSDK").d("Split: fetching and extracting splits")
        // Returns null only when setup has not built a factory, while a null manager yields an
        // empty split list. Filter example: "paywall" matches a split named
        // "Onboarding_PayWall_Test" because the match ignores case.
        val client = factory?.client() ?: return null
        val allSplits = factory?.manager()?.splitNames()
        // Only splits whose name contains one of the filters (case-insensitive) are evaluated
        val filteredSplits = allSplits?.filter { splitName ->
            abTesting.filterSplitsContaining.any { filter -> splitName.contains(filter, true) }
        } ?: listOf()
        // Attributes are read at call time. A null value sends null attributes to the evaluation.
        val commonAttributes = abTesting.commonAttributes.value

        val splitResults = client.getTreatmentsWithConfig(
            filteredSplits,
            commonAttributes?.toHashMap()
        )

        Timber.tag("SplitSDK").d("Split: retrieved %d active treatments for filter '%s'", splitResults.size, abTesting.filterSplitsContaining)
        return splitResults
    }

    /**
     * Values published through initializationStatus. NOT_LOADED is the state before any readiness
     * event.
     */
    enum class InitializationState() {
        NOT_LOADED,
        ERROR,
        LOADED_FROM_CACHE,
        LOADED
    }
}
