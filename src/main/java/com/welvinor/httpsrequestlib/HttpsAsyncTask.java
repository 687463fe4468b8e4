/*
 * Performs the HTTPS form of the background send. It writes a prepared HttpsURLConnection's body
 * and reports the reply to an IHttpsCallback on the main thread. doInBackground connects, sends
 * either bare JSON or a multipart body of that JSON plus each attached bitmap, then reads the
 * response. onPostExecute passes the callback a body, null, or the timeout sentinel. Headers,
 * method and output must be set before execution, since request properties cannot be changed after
 * connecting.
 */
package com.welvinor.httpsrequestlib;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;

/**
 * AsyncTask for request data to server.
 * <p/>
 */
public class HttpsAsyncTask extends AsyncTask<Void, Void, String> {

    private HttpsURLConnection connection = null;
    private AbstructRequestData requestData;
    private IHttpsCallback callback;

    /**
     * When null or empty, only the JSON body is written, with no multipart framing.
     */
    private HashMap<String,Bitmap> attachFiles;

    public HttpsAsyncTask(HttpsURLConnection connect, AbstructRequestData data, IHttpsCallback httpsCallback) {
        connection = connect;
        requestData = data;
        callback = httpsCallback;
    }

    public HttpsAsyncTask(HttpsURLConnection connect, AbstructRequestData data, HashMap<String, Bitmap> fileMaps, IHttpsCallback httpsCallback) {
        connection = connect;
        requestData = data;
        attachFiles = fileMaps;
        callback = httpsCallback;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // A null connection, returned by openConnection when opening failed, skips all network
        // work and yields null.
        if (connection != null) {
            try {
                connection.connect();
                connection.setInstanceFollowRedirects(true);
                if(attachFiles != null && attachFiles.size() > 0) {
                    DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                    // Uses the same boundary string that ServerProperty puts into the multipart
                    // Content-Type header; the two must match for the parts to be separated.
                    dos.writeBytes("--" + ServerProperty._boundary);
                    dos.writeBytes("\r\n");
                    // The JSON request body goes first, as the form field named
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

                        // The test is a case-sensitive substring match on the map key: "a.png" is
                        // encoded as PNG, but "a.PNG" or "a.jpeg" becomes JPEG, both at quality
                        // 100.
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
                    // The final delimiter ends with "--" to mark the end of the multipart body.
                    dos.writeBytes("--" + ServerProperty._boundary + "--" + "\r\n");

                    dos.flush();
                    dos.close();

                    // The response is read before the finally block disconnects the connection.
                    return getResponseData(connection);
                } else {
                    OutputStream os = connection.getOutputStream();
                    os.write(requestData.getJSONObject().toString().getBytes("UTF-8"));
                    os.flush();
                    os.close();
                    return getResponseData(connection);
                }

            } catch (SocketTimeoutException e) {
                // A SocketTimeoutException becomes the sentinel string, while other IOExceptions
                // end with a null result.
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
            // Called on the main thread; if the callback throws JSONException, it is printed and
            // swallowed.
            callback.onResponse(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Gives the body only for a 200 status, gathered 1024 bytes at a time and decoded with the
     * platform default charset. Any other status or IOException yields null, and a read timeout
     * yields the sentinel.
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
        } catch (SocketTimeoutException e) {
            return AbstructRequest.IS_TIME_OUT;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }
}
