package com.elterio.enyamusic.me.model.address

/** A province of assets/address.json with its cities; the picker shows toString(). */
class Province(var name: String = "", var city: List<City> = ArrayList()) {
    override fun toString() = name
}
