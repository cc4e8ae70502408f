/*
 * Adapts a Boolean callback to an untyped one by casting its argument to Boolean.
 */
package com.quasavel.ramadhanmodformcpe.adskoss

class BooleanCallbackWrapper(private val callback: (Boolean) -> Unit) : (Any?) -> Unit {
    override fun invoke(failedToShow: Any?) = callback(failedToShow as Boolean)
}
