package com.elterio.enyamusic.common.model

// TEMP stand-in so MeApi compiles in the http branch; the lead's User replaces it.
class User
