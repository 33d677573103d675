/*
 * Wraps a success callback as a (List<TopicBean>) -> Unit that passes the loaded topics straight
 * through.
 */
package com.brivonia.community

class OnTopicsLoaded(
    private val onSuccess: (List<TopicBean>) -> Unit
) : (List<TopicBean>) -> Unit {

    override fun invoke(list: List<TopicBean>) {
        onSuccess(list)
    }
}
