package com.elterio.enyamusic.common.model

import java.io.Serializable

/**
 * Where a social post links to.
 */
class SocialJumpInfo : Serializable
