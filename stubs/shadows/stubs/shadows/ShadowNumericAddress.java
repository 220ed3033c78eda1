package stubs.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Host fix: Robolectric answers android.net.InetAddresses.isNumericAddress by a name lookup, so every host
 * that resolves (localhost, the stub storage's endpoint) counts as an IP address, and the OSS SDK then refuses it
 * over HTTPS. As on a device, only a literal IPv4 or IPv6 address is numeric here.
 */
@Implements(className = "libcore.net.InetAddressUtils", minSdk = 29, isInAndroidSdk = false)
public class ShadowNumericAddress {

    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        if (address == null || !address.matches("[0-9.]+|\\[?[0-9A-Fa-f:.]*:[0-9A-Fa-f:.%\\w]*]?")) return null;
        try {
            return InetAddress.getByName(address); // a literal: parsed, not looked up
        } catch (UnknownHostException notAnAddress) {
            return null;
        }
    }
}
