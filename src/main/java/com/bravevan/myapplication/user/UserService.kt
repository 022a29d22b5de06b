/*
 * Full access is whatever the subscribed check returns at each call, and the default check always
 * returns false.
 */
package com.bravevan.myapplication.user

/** Answers whether the user's subscription gives access to every story; without one, it does not. */
class UserService(private val subscribed: () -> Boolean = { false }) {
    fun hasFullAccess(): Boolean = subscribed()
}
