package com.elterio.enyamusic.tools.model

/** One filter tag of the fill settings: a style or a time signature; id "-1" is "全部". */
data class DrumFlowerTagModel(val id: String, val name: String, var isSelect: Boolean = false)
