/*
 * Joins ApiConfig's base URL, a version and a path; pass both without leading or trailing slashes.
 */
package com.yy.android.yyedu.tv;

import com.yy.android.yyedu.tv.protocol.ApiConfig;

public class UrlBuilder {

    /**
     * Example: version "v1.0" and path "topic/info.php" give base + "/v1.0/topic/info.php".
     */
    public static String buildUrl(String version, String path) {
        return ApiConfig.getBaseUrl() + "/" + version + "/" + path;
    }
}
