/*
 * Builds and sends a POST request whose JSON body comes from a subclass's parse implementation.
 * The constructors turn the locale into a header language code and store the app version in a
 * ServerProperty. request or requestHttp then opens a connection to a base URL plus the sub path,
 * sets headers and method, calls parse, and hands the result to an HttpsAsyncTask or HttpAsyncTask
 * that sends it off the calling thread. Callers must call setSubPath before either request method.
 * Whether attachments exist decides both the Content-Type header and the task constructor, so
 * header and body format agree.
 */
package com.welvinor.httpsrequestlib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import unnamed.ConnectionInitializer;

/**
 * Class for data request.
 * <p/>
 * Override this class to add additional members and methods for {@link AbstructRequest#parse()}
 *
 */
public abstract class AbstructRequest {

    /**
     * Connect and read timeout in milliseconds: 60 * 1000 = 60000, one minute.
     */
    public static final int TIME_OUT = 60 * 1000;

    /**
     * Sentinel the async tasks return in place of a body when a SocketTimeoutException occurs, so
     * a callback can tell a timeout apart from a null failure result.
     */
    public static final String IS_TIME_OUT = "https_request_server_timeout";

    private String subPath;

    protected AbstructRequestData mRequestdata;

    protected HttpsURLConnection mHttpsConnect;

    /**
     * Static, so every instance shares it: each constructor overwrites it, and requestUrlConnect
     * uses the value stored by the most recently constructed request.
     */
    private static boolean useDevServer;

    protected HttpURLConnection mHttpConnect;

    /**
     * Maps each form field and file name to its bitmap; when non-empty, the request goes out as
     * multipart form data instead of bare JSON.
     */
    protected HashMap<String,Bitmap> mAttachFiles = null;

    protected IHttpsCallback mRequestCallback = null;

    protected String mLanguage;

    private ServerProperty serverProperty;


    protected AbstructRequest(Context context, boolean devServer, IHttpsCallback httpsCallback, String language) {

        this.mRequestCallback = httpsCallback;
        // Matching is exact: "ko" or "ko_KR" gives "KO" and "zh_CN" gives "ZH", while any other
        // value, such as "fr" or "en_GB", falls back to "EN".
        if(language.equals("ko") || language.equals("ko_KR")) {
            mLanguage = "KO";
        } else if(language.equals("en") || language.equals("en_US")) {
            mLanguage = "EN";
        } else if(language.equals("zh") || language.equals("zh_CN")) {
            mLanguage = "ZH";
        } else {
            mLanguage = "EN";
        }

        // Stays an empty string if the package manager cannot find this package, so the header's
        // version field is then blank.
        String appVersion = "";
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        useDevServer = devServer;

        serverProperty = new ServerProperty();
        serverProperty.setAppVersion(appVersion);
    }

    /**
     * Same setup as the other constructor, plus the attachment map that switches the request to a
     * multipart upload.
     */
    protected AbstructRequest(Context context, boolean devServer, HashMap<String, Bitmap> attachFiles, IHttpsCallback httpsCallback, String language) {
        this.mAttachFiles = attachFiles;
        this.mRequestCallback = httpsCallback;
        if(language.equals("ko") || language.equals("ko_KR")) {
            mLanguage = "KO";
        } else if(language.equals("en") || language.equals("en_US")) {
            mLanguage = "EN";
        } else if(language.equals("zh") || language.equals("zh_CN")) {
            mLanguage = "ZH";
        } else {
            mLanguage = "EN";
        }

        String appVersion = "";
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        useDevServer = devServer;

        serverProperty = new ServerProperty();
        serverProperty.setAppVersion(appVersion);
    }

    /**
     * Method for connect to server over HTTPS.
     */
    public void request() {
        requestUrlConnect();
    }

    /**
     * Order matters: headers and method are set before the task calls connect, parse runs here on
     * the calling thread, and the task calls getJSONObject on the result later in the background.
     */
    public void requestUrlConnect() {
        mHttpsConnect = openConnection(serverProperty.getServerUrl(useDevServer) + subPath);
        setHttpHeader(mHttpsConnect);
        mRequestdata = parse();
        // A null or empty map takes the plain JSON path; setHttpHeader applies the same test to
        // pick the Content-Type.
        if(mAttachFiles != null && mAttachFiles.size() > 0) {
            new HttpsAsyncTask(mHttpsConnect, mRequestdata,mAttachFiles, mRequestCallback).execute();
        } else {
            new HttpsAsyncTask(mHttpsConnect, mRequestdata, mRequestCallback).execute();
        }
    }


    /**
     * Method for parse message to JSONObject.
     * <p/>
     * Implement this method for parsing additional members of inherit class.
     */
    public abstract AbstructRequestData parse();


    public void requestHttp() {
        requestUrlhttpConnection();
    }

    /**
     * Same flow as requestUrlConnect, but over a plain HttpURLConnection to the AWS API base URL,
     * which ignores the dev/release flag.
     */
    public void requestUrlhttpConnection() {
        mHttpConnect = openHttpConnection(serverProperty.getAWSApiUrl() + subPath);
        sethttpHeader_http(mHttpConnect);
        mRequestdata = parse();
        if(mAttachFiles != null && mAttachFiles.size() > 0) {
            new HttpAsyncTask(mHttpConnect, mRequestdata,mAttachFiles, mRequestCallback).execute();
        } else {
            new HttpAsyncTask(mHttpConnect, mRequestdata, mRequestCallback).execute();
        }
    }


    /**
     * Besides the shared headers, adds BSRD-INFO, six fields joined by semicolons: device model,
     * "Android", OS release, app code, app version and language, e.g.
     * model;Android;13;code;1.0;KO.
     */
    public void setHttpHeader(HttpsURLConnection connection) {
        connection.setRequestProperty("Connection", serverProperty.getConnection());
        connection.setRequestProperty("Accept", serverProperty.getAccept());
        if(mAttachFiles!= null && mAttachFiles.size() > 0) {
            connection.setRequestProperty("Content-Type", serverProperty.getContentTypeFile());
        } else {
            connection.setRequestProperty("Content-Type", serverProperty.getContentType());
        }

        String bsInfo = Build.MODEL + ServerProperty._DELIMITER + serverProperty.getBsInfoPlatform()
                + ServerProperty._DELIMITER + Build.VERSION.RELEASE + ServerProperty._DELIMITER + serverProperty.getAppCode()
                + ServerProperty._DELIMITER + serverProperty.getAppVersion() + ServerProperty._DELIMITER + mLanguage;
        connection.setRequestProperty("BSRD-INFO", bsInfo);
        try {
            connection.setRequestMethod(ServerProperty.REQUEST_METHOD);
        } catch (ProtocolException e) {
            e.printStackTrace();
        }
        connection.setDoInput(true);
        // Output must be enabled here, or getOutputStream in the async task cannot send the body.
        connection.setDoOutput(true);
    }

    /**
     * Applies the same headers, method and input/output flags as setHttpHeader, to a plain HTTP
     * connection.
     */
    public void sethttpHeader_http(HttpURLConnection connection) {

        connection.setRequestProperty("Connection", serverProperty.getConnection());
        connection.setRequestProperty("Accept", serverProperty.getAccept());
        if(mAttachFiles!= null && mAttachFiles.size() > 0) {
            connection.setRequestProperty("Content-Type", serverProperty.getContentTypeFile());
        } else {
            connection.setRequestProperty("Content-Type", serverProperty.getContentType());
        }

        String bsInfo = Build.MODEL + ServerProperty._DELIMITER + serverProperty.getBsInfoPlatform()
                + ServerProperty._DELIMITER + Build.VERSION.RELEASE + ServerProperty._DELIMITER + serverProperty.getAppCode()
                + ServerProperty._DELIMITER + serverProperty.getAppVersion() + ServerProperty._DELIMITER + mLanguage;
        connection.setRequestProperty("BSRD-INFO", bsInfo);
        try {
            connection.setRequestMethod(ServerProperty.REQUEST_METHOD);
        } catch (ProtocolException e) {
            e.printStackTrace();
        }
        connection.setDoInput(true);
        connection.setDoOutput(true);
    }

    /**
     * Only creates the connection object and sets timeouts; it does not connect. Returns null if
     * opening throws IOException, and the cast requires an https URL.
     */
    public static HttpsURLConnection openConnection(String url) {
        URL connectUrl = null;
        try {
            connectUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        HttpsURLConnection urlConnection = null;

        try {

            // Open connection
            urlConnection = (HttpsURLConnection)connectUrl.openConnection();
            urlConnection.setConnectTimeout(TIME_OUT);
            urlConnection.setReadTimeout(TIME_OUT);
        } catch (IOException e) {
            return null;
        }

        return urlConnection;
    }

    /**
     * Reads the whole body only for status 200, in 1024-byte chunks, and decodes it with the
     * platform default charset. Any other status, or an IOException, yields null, and the
     * connection is disconnected afterwards either way.
     */
    public String getResponseData(HttpsURLConnection conn) {
        String result = null;

        try {
            if (conn.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                InputStream mInStream = conn.getInputStream();
                final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                int read = 0;
                byte[] bytes = new byte[1024];

                while ((read = mInStream.read(bytes, 0, bytes.length)) != -1) {
                    buffer.write(bytes, 0, read);
                }
                final byte[] responseData = buffer.toByteArray();

                result=new String(responseData);
                mInStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        conn.disconnect();

        return result;
    }


    /**
     * Plain HTTP counterpart of openConnection, also returning null when opening throws
     * IOException.
     */
    public static HttpURLConnection openHttpConnection(String url) {
        URL connectUrl = null;
        try {
            connectUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        new ConnectionInitializer();

        HttpURLConnection urlConnection = null;

        try {

            // Open connection
            urlConnection = (HttpURLConnection)connectUrl.openConnection();
            urlConnection.setConnectTimeout(TIME_OUT);
            urlConnection.setReadTimeout(TIME_OUT);
        } catch (IOException e) {
            return null;
        }

        return urlConnection;
    }


    // Performs a GET request and returns the response body, or "" on I/O failure
    public String httpConnection(String uri) {
        HttpURLConnection conn = null;
        BufferedReader in = null;
        try {
            URL url = new URL(uri);
            conn = (HttpURLConnection)url.openConnection();
            conn.setRequestProperty("Accept", serverProperty.getAccept());
            conn.setRequestMethod("GET");
            conn.connect();

            in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            StringBuffer sb = new StringBuffer();
            String line = null;
            // readLine strips line terminators and nothing adds them back, so a body of "a\nb"
            // comes back as "ab".
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }

            return sb.toString();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Appended verbatim to the base URL in both request flows, so it must supply any separator the
     * base URL lacks.
     */
    public void setSubPath(String subPath) {
        this.subPath = subPath;
    }
}
