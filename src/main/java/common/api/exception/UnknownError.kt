package common.api.exception

/**
 * Code "400" paired with DEFAULT_ERROR_MSG: any failure no other subclass names.
 */
class UnknownError() : SksException(DEFAULT_ERROR_CODE, DEFAULT_ERROR_MSG)
