package viewmodel

import androidx.lifecycle.ViewModel

/**
 * The action page's activity-scoped view model, shared by BaseActionFragment's pages; written from
 * that caller, which reads no member of it.
 */
class ActionViewModel : ViewModel()
