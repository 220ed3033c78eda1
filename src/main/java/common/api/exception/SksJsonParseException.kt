/*
 * Fixed error value carrying the JSON-parse code and message.
 */
package common.api.exception

class SksJsonParseException(): SksException(JSON_PARSE_CODE, JSON_PARSE_ERROR_MSG)
