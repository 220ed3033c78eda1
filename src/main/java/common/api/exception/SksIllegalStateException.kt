/*
 * Fixed error value carrying the illegal-state code and message.
 */
package common.api.exception

class SksIllegalStateException(): SksException(ILLEGAL_STATE_CODE, ILLEGAL_STATE_MSG)
