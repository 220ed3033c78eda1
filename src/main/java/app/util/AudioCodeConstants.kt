/*
 * Collects fixed codes and numeric limits as compile-time constants, grouped in blocks that each
 * begin with a four-character frame code string. The object has no state or methods. Because every
 * member is a const val, the compiler copies each value into the code that uses it, so changing
 * one means recompiling its users.
 */
package app.util

// Device instruction codes, parameter limits and type values.
object AudioCodeConstants {
    /**
     * Packet and frame codes are Strings, so they match only exact, case-sensitive text such as
     * "0016", not the number 16.
     */
    const val packetCodeA0016 = "0016"
    const val packetCodeB0017 = "0017"
    const val limitA100 = 100
    const val modeB1 = 1
    const val modeC2 = 2
    /**
     * Values repeat across names (modeB1 and modeE1 are both 1), so a value alone cannot tell
     * which constant was meant.
     */
    const val modeD0 = 0
    const val modeE1 = 1
    const val modeF2 = 2
    const val modeG3 = 3

    const val frameCode0001 = "0001"
    const val sizeI4096 = 4096
    const val modeH1 = 1
    /**
     * offsetJ36 is the negative of lengthK36, as minusQ5 is of sizeR5 further down.
     */
    const val offsetJ36 = -36
    const val lengthK36 = 36
    const val offsetL0 = 0
    const val limitM100 = 100

    const val frameCode0002 = "0002"
    const val limitN60 = 60
    const val offsetO2 = 0

    const val frameCode0003 = "0003"
    const val limitP100 = 100
    const val codePacketQ67 = 67

    const val frameCode0004 = "0004"
    const val limitQ100 = 100
    const val codePacketR64 = 64

    const val frameCode0005 = "0005"
    const val limitN800 = 800
    const val countY3 = 3

    const val frameCode0006 = "0006"

    const val frameCode0007 = "0007"
    const val codePacketP66 = 66

    const val frameCode0008 = "0008"
    const val sizeP4096 = 4096
    const val modeA1 = 1
    const val minusQ5 = -5
    const val sizeR5 = 5
    const val stepS10 = 10
    const val limitT100 = 100

    const val frameCode0009 = "0009"
    const val offsetU0 = 0
    const val limitU150 = 150

    const val frameCode0031 = "0031"
    const val syncHeader6661696C = "6661696C"
    const val offsetH0 = 0
    const val modeD1 = 1
    const val limitB1000 = 1000
    const val limitJ1000 = 1000

    const val timbreCode617431 = "617431"
    const val timbreCode617432 = "617432"
    const val timbreCode617433 = "617433"
    const val timbreCode617434 = "617434"
    const val timbreCode687431 = "687431"
    const val timbreCode687432 = "687432"
    const val timbreCode687433 = "687433"
    const val timbreCode687434 = "687434"

    /**
     * From here on, frame codes use uppercase hex letters, so a lowercase "000a" would not equal
     * this String.
     */
    const val frameCodeOA = "000A"
    const val limitK60 = 60
    const val limitL200 = 200

    const val frameCodeOB = "000B"
    const val offsetM0 = 0
    const val limitW100 = 100

    const val frameCodeOC = "000C"
    const val offsetO0 = 0
    const val offsetV0 = 0

    const val frameCodeOD = "000D"
    const val offsetX0 = 0
    const val limitY100 = 100

    const val frameCodeOE = "000E"
    const val maxN255 = 255

    const val frameCodeOF = "000F"
    const val offsetA0 = 0

    const val frameCode0010 = "0010"

    const val frameCode0011 = "0011"
    const val offsetW0 = 0

    const val frameCode0012 = "0012"
    const val offsetZ0 = 0

    const val frameCode0013 = "0013"
    const val countZ13 = 13

    const val frameCode0014 = "0014"
    const val offsetWm100 = 0

    const val frameCode0015 = "0015"
    const val offsetN2 = 0
    const val offsetBase0 = 0
    const val modeOn1 = 1
    const val flagSet1 = 1
    /**
     * syncAA55 and syncWord55AA hold the same two byte pairs in swapped order.
     */
    const val syncAA55 = "AA55"
    const val syncWord55AA = "55AA"
}
