/*
 * Stand-in for the Umeng share SDK (not served by any registry): its Base64 helper, as
 * StatisticsWHSession uses it (new String(Base64.encodeBase64(bytes, false))). Real Base64 (RFC 2045
 * alphabet with padding); isChunked breaks the output into 76-character lines, each ended by CRLF.
 */
package com.umeng.socialize.net.utils;

public class Base64 {

    private Base64() {
    }

    public static byte[] encodeBase64(byte[] binaryData, boolean isChunked) {
        return android.util.Base64.encode(binaryData,
                isChunked ? android.util.Base64.CRLF : android.util.Base64.NO_WRAP);
    }
}
