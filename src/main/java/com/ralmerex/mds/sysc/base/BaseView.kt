/*
 * Declared with in T, so a view accepting a supertype also fits.
 */
package com.ralmerex.mds.sysc.base

interface BaseView<in T> {
    fun result(bean: T)

    fun error()
}
