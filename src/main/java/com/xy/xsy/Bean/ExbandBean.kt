/*
 * Event list reply: each event name, with the names of its child events nested beneath it.
 */
package com.xy.xsy.Bean

data class ExbandBean(val response: List<ResponseBean>) {
    data class ResponseBean(val eventName: String, val eventChildList: List<EventChildListBean>)
    data class EventChildListBean(val childEventName: String)
}
