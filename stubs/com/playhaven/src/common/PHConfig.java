/* Stand-in for the Playhaven SDK's settings (outside code, not rebuilt). */
package com.playhaven.src.common;

public class PHConfig {
    public static String token;
    public static String secret;
}
