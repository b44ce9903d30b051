/*
 * Turns the contact list and a search query into the rows of the contacts screen. loadContacts
 * fills the contacts state, first from pending SimpleContact entries held by App and then from
 * SimpleContactsHelper, while searchQuery is a public mutable flow. Two combined flows filter and
 * sort the same contacts: items also weaves native-ad states from the base class between contact
 * rows, and newItems yields plain ContactItem rows. Both run on Dispatchers.Default and are
 * exposed as StateFlows that begin with an empty pair, each pair carrying the query its rows were
 * built for.
 */
package com.android.messenger.color.features.contact

import androidx.lifecycle.viewModelScope
import app.billing.AppBillingClient
import com.android.messenger.color.app.App
import com.android.messenger.color.core.ads.AdsNativeEnum
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.ads.NativeAdListViewModel
import com.android.messenger.color.core.ads.NativeAdService
import com.android.messenger.color.core.analytics.FirebaseConfigUtil
import com.android.messenger.color.core.base_simple.utils.SimpleContactsHelper
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.utility.extensions.normalizeString
import com.android.messenger.color.core.utility.networks.ConnectivityManagerNetworkMonitor
import app.contacts.AdModel
import app.contacts.ContactItem
import app.contacts.ContactModel
import app.contacts.ContactNameComparator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

@HiltViewModel
class ContactViewModel @Inject constructor(
    networkMonitor: ConnectivityManagerNetworkMonitor,
    nativeAdService: NativeAdService
) : NativeAdListViewModel(nativeAdService) {

    /**
     * Both flows recompute whenever this gets a new value, and an empty list skips filtering,
     * sorting and ads.
     */
    val contacts = MutableStateFlow<ArrayList<SimpleContact>>(ArrayList())
    /**
     * Set only after SimpleContactsHelper has delivered contacts, and checked by loadContacts to
     * avoid reloading.
     */
    var contactsLoaded: Boolean = false

    init {
        AdsUtil.maxAdsCountValue(AdsNativeEnum.CONTACT_NATIVE)
    }

    /**
     * Number of contact rows placed between two ads; the ad loop below steps by this plus one.
     */
    private val adDistance =
        AdsUtil.distanceAdsValue(AdsNativeEnum.CONTACT_NATIVE)

    val searchQuery = MutableStateFlow("")

    /**
     * Pairs the query with rows that mix ContactModel and AdModel entries.
     */
    val items: StateFlow<Pair<String, List<Any>>>
    val newItems: StateFlow<Pair<String, List<ContactItem>>>

    init {
        val adItems: StateFlow<List<UiState<*>>> = this.adItems
        val itemsFlow: Flow<Pair<String, List<Any>>> =
            combine(
                contacts, adItems,
                searchQuery
            ) { contacts, _adItems, query ->

                if (contacts.isNotEmpty()) {
                    // True when normalizeString leaves the query unchanged; handed to the
                    // comparator together with the query.
                    val isStartWithQuery = query.normalizeString() == query

                    // With an empty query, takeIf yields null and a copy of the list held by
                    // contacts is used, so the sort below reorders only that copy.
                    val filteredItems = contacts
                        .takeIf { query.isNotEmpty() }
                        ?.filterTo(ArrayList()) {
                            // A name matches when it contains the query (ignoring case, with
                            // either side normalized), while phone numbers go through
                            // doesContainPhoneNumberAndValue.
                            it.doesContainPhoneNumber(query) || it.name?.contains(
                                query,
                                ignoreCase = true
                            ) == true || it.name?.contains(
                                query.normalizeString(),
                                ignoreCase = true
                            ) == true || it.name?.normalizeString()?.contains(
                                query,
                                ignoreCase = true
                            ) == true
                        }
                        ?: ArrayList(contacts)

                    // The third argument is 0 here and 1 in newItems; sorting happens in place on
                    // the filtered copy, never on the list held by contacts.
                    val comparator =
                        ContactNameComparator(isStartWithQuery, query, 0)
                    filteredItems.sortWith(comparator)
                    // No contact matches the query, so an empty row list is returned and no ads
                    // are placed.
                    if (filteredItems.isEmpty()) {
                        Pair(query, filteredItems.map { ContactModel(it) })
                    } else {
                        // Ads are woven in only when the remote flag is on and the billing client
                        // reports no owned product; both are checked again on every emission.
                        if (FirebaseConfigUtil.getBooleanConfigs("enable_native_contacts_page") &&
                            !AppBillingClient.getInstance().hasOwnedProduct()
                        ) {
                            // countNative comes from getAdCountSize and only widens the loop bound
                            // below.
                            val countNative =
                                getAdCountSize(filteredItems.size, adDistance)
                            // Failed ad states are dropped, so the loop draws only from ads in any
                            // other state.
                            val adsItem = _adItems.filter {
                                it.state != State.LOAD_FAILED
                            }
                            val contactItems = filteredItems.map {
                                ContactModel(it)
                            }.toMutableList<Any>()
                            // index is the insertion position in contactItems and j the next ad to
                            // use; e.g. with adDistance 3 and two ads, ads land at 0, 4 and 8 in
                            // the order ad0, ad1, ad0, each followed by three contacts, for as
                            // long as index stays below the bound.
                            var index = 0
                            var j = 0
                            // With an empty ad list the body runs once, finds no ad at j 0, and
                            // the condition ends the loop, so no ads are added.
                            do {
                                val adsElementItem =
                                    adsItem.getOrNull(j)
                                if (adsElementItem != null && adsElementItem.state != State.LOAD_FAILED) {

                                    // j advances once per placed ad; the ad goes in only while
                                    // index is inside the growing list, so none is appended after
                                    // the last contact.
                                    j++
                                    if (index < contactItems.size) {
                                        contactItems.add(
                                            index,
                                            AdModel(
                                                adsElementItem
                                            )
                                        )
                                    }

                                    // Move the index to the next item, including the ad.
                                    index += adDistance + 1

                                }
                                // Cycle through the ads again once all of them are placed.
                                if (j >= adsItem.size) {
                                    j = 0
                                }
                            } while (index < filteredItems.size + countNative - 1 && adsItem.isNotEmpty())
                            Pair(query, contactItems)


                        } else {

                            Pair(
                                query,
                                filteredItems.map {
                                    ContactModel(it)
                                }
                            )
                        }


                    }
                } else {
                    // contacts is empty here, so this yields an empty list together with the
                    // query.
                    Pair(query, contacts.map {
                        ContactModel(
                            it
                        )
                    })
                }
            }.flowOn(Dispatchers.Default)

        // Same filtering and sorting as itemsFlow but without ads: the ad flag check leads to
        // ContactItem rows in both branches.
        val newItemListFlow: Flow<Pair<String, List<ContactItem>>> =
            combine(
                contacts, searchQuery
            ) { contacts, query ->

                if (contacts.isNotEmpty()) {
                    val isStartWithQuery = query.normalizeString() == query

                    val filteredItems = contacts
                        .takeIf { query.isNotEmpty() }
                        ?.filterTo(ArrayList()) {
                            it.doesContainPhoneNumber(query) || it.name?.contains(
                                query,
                                ignoreCase = true
                            ) == true || it.name?.contains(
                                query.normalizeString(),
                                ignoreCase = true
                            ) == true || it.name?.normalizeString()?.contains(
                                query,
                                ignoreCase = true
                            ) == true
                        }
                        ?: ArrayList(contacts)

                    val comparator =
                        ContactNameComparator(isStartWithQuery, query, 1)
                    filteredItems.sortWith(comparator)
                    if (filteredItems.isEmpty()) {
                        Pair(query, filteredItems.map { ContactItem(it) })
                    } else {
                        if (FirebaseConfigUtil.getBooleanConfigs("enable_native_contacts_page") &&
                            !AppBillingClient.getInstance().hasOwnedProduct()
                        ) {
                            val contactItems = filteredItems.map {
                                ContactItem(it)
                            }.toMutableList()

                            Pair(query, contactItems)


                        } else {

                            Pair(
                                query,
                                filteredItems.map {
                                    ContactItem(it)
                                }
                            )
                        }


                    }
                } else {
                    Pair(query, contacts.map {
                        ContactItem(
                            it
                        )
                    })
                }
            }.flowOn(Dispatchers.Default)

        // onStart emits an empty pair before the first combined value, matching the initial value
        // given to stateIn.
        val itemsStateFlow = itemsFlow.onStart { emit(Pair("", emptyList())) }
        items = itemsStateFlow.stateIn(
            Pair("", emptyList())
        )
        newItems = newItemListFlow.onStart { emit(Pair("", emptyList())) }.stateIn(
            Pair("", emptyList())
        )
    }

    fun loadContacts(context: FragmentContextWrapper?) {
        // A null context, or contacts already loaded, ends the call; contactsLoaded turns true
        // only inside the callback's coroutine, so calls made before then load again.
        if (context == null) return
        if (contactsLoaded) return
        // Every SimpleContact queued in App's pendingTasks is shown first, and the whole
        // pendingTasks list is cleared, including entries of other types.
        val pendingTasks = App.instance.pendingTasks
        val list = ArrayList<SimpleContact>().apply {
            addAll(pendingTasks.filterIsInstance<SimpleContact>())
            pendingTasks.clear()
        }
        if (list.isNotEmpty()) {
            // Updates go through viewModelScope, so once the ViewModel is cleared they no longer
            // run.
            viewModelScope.launch {
                contacts.value = list
            }
        }

        // The helper's result replaces any pending list; StateFlow skips a value equal to the
        // current one, so an equal list causes no new emission.
        SimpleContactsHelper(context).getAvailableContacts { availableContacts ->
            viewModelScope.launch {
                contacts.value = availableContacts
                contactsLoaded = true
            }
        }
    }

}
