/*
 * Supplies the fixed header values for requests, plus server URLs and an app code read from a
 * native library loaded when the class initializes. Each new instance calls the native getters
 * once in its constructor and caches the results for the plain getters. The app version is the
 * only value set afterwards, by the request constructors.
 */
package com.welvinor.httpsrequestlib;

/**
 * Constants for http(s) request.
 * <p/>
 */
public class ServerProperty {
    public static final String _DELIMITER = ";";
    /**
     * Shared by the multipart Content-Type header and the body writers in both async tasks, so all
     * of them always agree on the part separator.
     */
    public static final String _boundary = "*******************";
    public static final String REQUEST_METHOD = "POST";

    static {
        try {
            System.loadLibrary("server_property_lib");
        } catch (UnsatisfiedLinkError e) {
        } catch (Exception e) {
        }
    }

    public native String getRENEWAPIUrl();
    public native String getRel_ServerUrl();
    public native String getDev_ServerUrl();
    public native String getDAppCode();
    public native String getAWSAPIUrl();

    private String renewApiUrl, relServerUrl, devServerUrl, appCode, awsApiUrl;
    private String appVersion;

    public String getRenewApiUrl() {
        return renewApiUrl;
    }

    public String getAWSApiUrl() {
        return awsApiUrl;
    }

    /**
     * true selects the cached dev URL, and false selects the release URL.
     */
    public String getServerUrl(boolean devServer) {
        return devServer ? devServerUrl : relServerUrl;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getBsVersion() {
        return bsVersion;
    }

    public String getBsInfoPlatform() {
        return bsInfoPlatform;
    }

    public String getConnection() {
        return connection;
    }

    public String getAccept() {
        return accept;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentTypeFile() {
        return contentTypeFile;
    }

    private final String bsVersion;
    private final String bsInfoPlatform;
    private final String connection;
    private final String accept;
    private final String contentType;
    private final String contentTypeFile;

    public ServerProperty() {
        bsVersion = "1.0.0";
        bsInfoPlatform = "Android";
        connection = "Keep-Alive";
        accept = "application/json";
        contentType = "application/json;charset=UTF-8";
        // Gives "multipart/form-data; boundary=" followed by _boundary, sent whenever a request
        // has attachments.
        contentTypeFile = "multipart/form-data; boundary=" + _boundary;

        renewApiUrl = getRENEWAPIUrl();
        relServerUrl = getRel_ServerUrl();
        devServerUrl = getDev_ServerUrl();
        appCode = getDAppCode();
        awsApiUrl = getAWSAPIUrl();
    }
}
