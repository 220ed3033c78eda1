/*
 * Fixed error value carrying the network code and message.
 */
package common.api.exception

class SksNetworkException() : SksException(NETWORK_ERROR_CODE, NETWORK_ERROR_MSG)
