/*
 * Pairs an environment with its API and static domains; staticDomainApp defaults to empty.
 */
package com.elterio.enyamusic.common.model

class EnyaTypeDataClass(
    val type: EnvType,
    val apiDomain: String,
    val staticDomain:String,
    val staticDomainApp:String="",
)
