package com.elterio.enyamusic.common.model.trans

import java.io.Serializable

/**
 * Route payload of a device page, read by the target page as intentData.
 */
class TransNEXG2DetailData : Serializable
