package com.pelrivo.humansdk;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {

    public static class Manager {

        /**
         * Opens the connection for url: an HttpsURLConnection for https URLs (the platform's
         * default certificate checks), a plain HttpURLConnection otherwise. Not yet connected.
         */
        public static HttpURLConnection getSecureConnection(URL url) throws IOException {
            return (HttpURLConnection) url.openConnection();
        }
    }
}
