package com.ralmerex.mds.sysc.fragment

/**
 * Private keys, visible only inside this file.
 */
private val ARG_PARAM1 = "param1"
private val ARG_PARAM2 = "param2"
