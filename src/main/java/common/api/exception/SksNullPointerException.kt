/*
 * Fixed error value carrying the null-pointer code and message.
 */
package common.api.exception

class SksNullPointerException(): SksException(NULL_POINTER_CODE,NULL_POINTER_MSG)
