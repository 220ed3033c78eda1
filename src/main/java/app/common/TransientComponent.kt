package app.common

/**
 * A component made anew on every lookup (Koin factory).
 */
class TransientComponent
