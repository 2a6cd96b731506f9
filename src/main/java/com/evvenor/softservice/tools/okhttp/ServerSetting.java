/*
 * Replaces the two fixed server host:port strings in a url with the host:port set in the
 * softservice.server system property. A null url, or an unset or empty property, returns the url
 * unchanged.
 */
package com.evvenor.softservice.tools.okhttp;

/**
 * 系统属性softservice.server（host:port）设置后，代码中的服务器地址都换成它；未设置时保持原地址
 */
public class ServerSetting {
    public static final String PROPERTY = "softservice.server";

    public static String map(String url) {
        String server = System.getProperty(PROPERTY);
        if (url == null || server == null || server.length() == 0) {
            return url;
        }
        // Plain text replacement, so a url that contains neither string is returned unchanged.
        return url.replace("203.0.113.10:8999", server).replace("203.0.113.1:8999", server);
    }
}
