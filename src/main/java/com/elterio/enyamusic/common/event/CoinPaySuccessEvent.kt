/*
 * Declares an empty marker class that carries no data, only its type.
 */
package com.elterio.enyamusic.common.event

class CoinPaySuccessEvent
