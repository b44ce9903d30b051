/*
 * Base fragment whose view model is the host activity's shared ActionViewModel instance, not a
 * fragment-scoped one.
 */
package com.hk.draberex.startpage.actionpage

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import viewmodel.ActionViewModel

abstract class BaseActionFragment: Fragment() {

    private val viewModel by activityViewModels<ActionViewModel>()
}
