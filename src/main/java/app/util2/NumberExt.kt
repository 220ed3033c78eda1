package app.util2

/** The number in this text, 0 when it holds none (NumberUtils.parseInt). */
fun String?.parseInt(): Int = NumberUtils.parseInt(this)
