/*
 * A city name; toString returns it, so lists display it.
 */
package com.elterio.enyamusic.me.model.address

class City(var name: String = "") {
    override fun toString() = name
}
