/*
 * Sends a prepared HttpURLConnection's body on a background thread and delivers the response
 * string to an IHttpsCallback on the main thread. doInBackground connects and writes either the
 * bare JSON from the request data or a multipart body of that JSON followed by each attached
 * bitmap, then reads the reply. onPostExecute passes the result to the callback: a body, null, or
 * the timeout sentinel. The connection must already carry its headers, method and enabled output,
 * since request properties cannot be set after connecting.
 */
package com.welvinor.httpsrequestlib;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * AsyncTask for request data to server.
 * <p/>
 */
public class HttpAsyncTask extends AsyncTask<Void, Void, String> {

    private HttpURLConnection connection = null;
    private AbstructRequestData requestData;
    private IHttpsCallback callback;


    /**
     * Null or empty means the bare JSON body is sent instead of multipart.
     */
    private HashMap<String,Bitmap> attachFiles;

    public HttpAsyncTask(HttpURLConnection connect, AbstructRequestData data, IHttpsCallback httpsCallback) {
        connection = connect;
        requestData = data;
        callback = httpsCallback;
    }

    public HttpAsyncTask(HttpURLConnection connect, AbstructRequestData data, HashMap<String, Bitmap> fileMaps, IHttpsCallback httpsCallback) {
        connection = connect;
        requestData = data;
        attachFiles = fileMaps;
        callback = httpsCallback;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // A null connection, as openHttpConnection returns when opening fails, skips the request
        // and yields null.
        if (connection != null) {
            try {
                connection.connect();
                connection.setInstanceFollowRedirects(true);
                if(attachFiles != null && attachFiles.size() > 0) {
                    DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                    // Must be the same boundary as in the multipart Content-Type header from
                    // ServerProperty, or the server cannot split the parts.
                    dos.writeBytes("--" + ServerProperty._boundary);
                    dos.writeBytes("\r\n");
                    // The first part carries the JSON request body under the form field named
                    // "application/json".
                    dos.writeBytes("Content-Disposition: form-data; name=\"" + "application/json" + "\"");
                    dos.writeBytes("\r\n");
                    dos.writeBytes("\r\n");
                    dos.write(requestData.getJSONObject().toString().getBytes("UTF-8"));
                    dos.writeBytes("\r\n");

                    for (Map.Entry<String, Bitmap> entry : attachFiles.entrySet()) {
                        String fileName = entry.getKey();
                        Bitmap attachBitmap = entry.getValue();
                        byte[] fileBytes;
                        dos.writeBytes("--" + ServerProperty._boundary + "\r\n");
                        dos.writeBytes("Content-Disposition: form-data; name=\"" + fileName + "\"" +"; filename=\""
                                + fileName + "\"" + "\r\n");
                        dos.writeBytes("Content-Type: application/octet-stream" + "\r\n");
                        dos.writeBytes("\r\n");

                        // The format comes from a case-sensitive substring test on the key:
                        // "photo.png" is sent as PNG, while "photo.PNG" or "scan.jpg" is
                        // compressed to JPEG, both at quality 100.
                        if(fileName.contains(".png")) {
                            final ByteArrayOutputStream fbaos = new ByteArrayOutputStream();
                            attachBitmap.compress(Bitmap.CompressFormat.PNG, 100, fbaos);
                            fileBytes = fbaos.toByteArray();
                        } else {
                            final ByteArrayOutputStream fbaos = new ByteArrayOutputStream();
                            attachBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fbaos);
                            fileBytes = fbaos.toByteArray();
                        }
                        dos.write(fileBytes);
                        dos.writeBytes("\r\n");
                    }
                    // The closing delimiter, with a trailing "--", ends the multipart body.
                    dos.writeBytes("--" + ServerProperty._boundary + "--" + "\r\n");

                    dos.flush();
                    dos.close();

                    // The return value is computed before the finally block disconnects, so the
                    // response is fully read first.
                    return getResponseData(connection);
                } else {
                    OutputStream os = connection.getOutputStream();
                    os.write(requestData.getJSONObject().toString().getBytes("UTF-8"));
                    os.flush();
                    os.close();
                    return getResponseData(connection);
                }

            } catch (SocketTimeoutException e) {
                // A timeout while connecting or writing is reported as the sentinel; any other
                // IOException falls through to a null result.
                return AbstructRequest.IS_TIME_OUT;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                connection.disconnect();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        try {
            // Runs on the main thread; a JSONException thrown by the callback is printed and not
            // passed on.
            callback.onResponse(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the body only for status 200, read in 1024-byte chunks and decoded with the platform
     * default charset. Other statuses or an IOException give null, and a read timeout gives the
     * sentinel.
     */
    public String getResponseData(HttpURLConnection conn) {
        String result = null;

        try {
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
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
        } catch (SocketTimeoutException e) {
            return AbstructRequest.IS_TIME_OUT;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }
}
