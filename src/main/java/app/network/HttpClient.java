/*
 * Sends HTTP requests on a new background thread and reports the body or failure through a
 * callback, and opens URLs in a browser through an Activity. request() starts the thread and
 * execute() does the blocking work. GET encodes the JSON fields as query parameters. POST sends
 * them as a JSON body.
 */
package app.network;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class HttpClient {

    public interface ResponseCallback {
        void onResponse(String response);
        void onError(Exception e);
    }

    /**
     * Returns right away. Both callback methods run on the new worker thread, not the UI thread,
     * so UI work inside them must be posted back.
     */
    public static void request(String url, JsonObject jsonObject, String method, ResponseCallback callback) {
        new Thread(() -> {
            execute(url, method, jsonObject, callback);
        }).start();
    }

    private static void execute(String url, String method, JsonObject jsonObject, ResponseCallback callback) {
        HttpURLConnection conn = null;
        try {
            if (method.equalsIgnoreCase("GET") && jsonObject != null) {
                StringBuilder queryParams = new StringBuilder(url);
                queryParams.append("?");

                // Each value is URL-encoded and followed by '&', so {a:"1", b:"x y"} becomes
                // url?a=1&b=x+y&. A value that cannot be read as a string throws and ends up in
                // onError.
                for (String name : jsonObject.keySet()) {
                    String value = jsonObject.get(name).getAsString();
                    queryParams.append(name).append("=").append(URLEncoder.encode(value, "UTF-8")).append("&");
                }
                url = queryParams.toString();
            }

            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method.toUpperCase());
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setDoInput(true);

            if (method.equalsIgnoreCase("POST")) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");

                // An empty or null object sends no body, though the content type is still set.
                if (jsonObject != null && !jsonObject.keySet().isEmpty()) {
                    OutputStream os = conn.getOutputStream();
                    byte[] input = jsonObject.toString().getBytes("UTF-8");
                    os.write(input, 0, input.length);
                }
            }

            // This call sends the request and waits for the status line, bounded by the 5-second
            // connect and read timeouts.
            int responseCode = conn.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {

                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder response = new StringBuilder();
                String line;

                // readLine drops the line breaks, so a multi-line body arrives joined into one
                // string.
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                reader.close();
                if (callback != null) {
                    callback.onResponse(response.toString());
                }
            } else {
                // Any code other than 200, including other 2xx codes, is turned into an exception
                // so that it reaches onError through the same catch.
                throw new Exception("HTTP request failed with response code: " + responseCode);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e);
            }
        } finally {
            // Runs after success or failure, so the connection is released in both cases.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public interface SuccessCallback {
        void onSuccess();
    }

    /**
     * onSuccess runs on the UI thread only after startActivity returns. If no app can handle the
     * URL, startActivity throws and onSuccess is skipped.
     */
    public static void openInBrowser(final Activity activity, final String url, final SuccessCallback successCallback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
                successCallback.onSuccess();
            }
        });
    }
}
