// Stand-in for the Facebook SDK class com.facebook.GraphRequest, written from the app's calls.
// It sends the request to the Graph replacement at System property "branotro.server" + "graph/".
package com.facebook;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One Graph API call. URL = branotro.server + "graph/" + graph path without its leading '/'
 * (its own query string kept) + the params and the access token as query parameters
 * ("access_token").
 */
public class GraphRequest {

    /**
     * Called on the main thread with the answer.
     */
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters,
                        HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod == null ? HttpMethod.GET : httpMethod;
        this.callback = callback;
    }

    public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath,
                                                   Callback callback) {
        return new GraphRequest(accessToken, graphPath, null, HttpMethod.GET, callback);
    }

    /**
     * Sends the request on a background thread and posts the callback to the main looper.
     */
    public void executeAsync() {
        final String url = buildUrl();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final GraphResponse response = new GraphResponse(send(url));
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onCompleted(response);
                        }
                    }
                });
            }
        }, "GraphRequest").start();
    }

    @SuppressWarnings("deprecation")
    private String buildUrl() {
        String path = graphPath == null ? "" : graphPath;
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        StringBuilder url = new StringBuilder(
                System.getProperty("branotro.server", "http://localhost:8080/"))
                .append("graph/").append(path);
        char separator = path.contains("?") ? '&' : '?';
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                Object value = parameters.get(key);
                url.append(separator).append(Uri.encode(key)).append('=')
                        .append(Uri.encode(value == null ? "" : value.toString()));
                separator = '&';
            }
        }
        if (accessToken != null && accessToken.getToken() != null) {
            url.append(separator).append("access_token=").append(Uri.encode(accessToken.getToken()));
        }
        return url.toString();
    }

    /**
     * Returns the parsed body, or null on an HTTP error, a network failure or a body that is not a
     * JSON object.
     */
    private JSONObject send(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(httpMethod.name());
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() >= 400) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            in.close();
            return new JSONObject(body.toString("UTF-8"));
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
