/*
 * Background thread that downloads a text document from the server for the service-agreement
 * screen. run appends the given path to the development server URL and reads the body line by
 * line. It stores the text through setTermContent, then posts ShowFetchedTextRunnable to the UI
 * thread to show it. The stored text is the state that this thread and that runnable share.
 */
package unnamed;

import com.welvinor.brandsaferq.ui.ServiceAgreementActivity;
import com.welvinor.httpsrequestlib.ServerProperty;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class ServerTextFetcher extends Thread {

    final ServiceAgreementActivity activity;
    String path;

    public ServerTextFetcher(final ServiceAgreementActivity activity, final String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void run() {
        // A null path returns at once, before anything is posted, so the screen is never updated.
        if (this.path == null) {
            return;
        }

        InputStream in;
        HttpURLConnection urlConnection = null;
        String strContent = "";
        String strUrl = new ServerProperty().getDev_ServerUrl();

        strUrl += this.path;
        try {
            URL url = new URL(strUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            int resCode = urlConnection.getResponseCode();
            // For any status other than 200 the body is skipped and an empty string is stored.
            if (resCode == HttpURLConnection.HTTP_OK) {
                in = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String tmp = "";
                while ((tmp = reader.readLine()) != null) {
                    // readLine strips line endings, so each line gets "\n" added back; the lines
                    // "a" and "b" give "a\nb\n".
                    strContent += tmp + "\n";
                }
                in.close();
            }
            ServiceAgreementActivity.setTermContent(activity, strContent);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        // This is posted even after an exception. In that case setTermContent was skipped, so
        // whatever text the activity already held is shown.
        activity.runOnUiThread(new ShowFetchedTextRunnable(this));
    }
}
