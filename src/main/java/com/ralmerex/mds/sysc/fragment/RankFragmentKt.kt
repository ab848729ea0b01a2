package com.ralmerex.mds.sysc.fragment

import android.support.v4.app.Fragment
import android.view.View

/**
 * Private keys, visible only inside this file.
 */
private val ARG_PARAM1 = "param1"
private val ARG_PARAM2 = "param2"

/** The support library's Fragment has no requireView(); the fragments of this package call it. */
internal fun Fragment.requireView(): View = view!!
