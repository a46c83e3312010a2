package com.ralmelio.edrmd;

import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

/** The backend setting (edrmd.server) sends the app's literal URLs to one address. */
public class MyApplicationTest extends AppTest {

    /** The path and query that the set address receives once send has run. */
    private static String seenAtSetAddress(Runnable send) throws Exception {
        AtomicReference<String> seen = new AtomicReference<>();
        HttpServer capture = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        capture.createContext("/", exchange -> {
            seen.set(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        capture.start();
        try {
            System.setProperty("edrmd.server", "http://127.0.0.1:" + capture.getAddress().getPort());
            send.run();
            waitFor(() -> seen.get() != null);
            return seen.get();
        } finally {
            capture.stop(0);
        }
    }

    /** A literal https URL reaches the set address over its scheme, with its path and query kept. */
    @Test
    public void requestKeepsPathAndQuery() throws Exception {
        assertEquals("/app/x?id=7&b=2", seenAtSetAddress(() ->
                MyApplication.myOkHttp.get().url("https://app.example/app/x?id=7&b=2").enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                    }
                })));
    }

    /** A picture whose URL the code writes (a case's picture) is fetched from the set address too. */
    @Test
    public void pictureFollowsTheSetting() throws Exception {
        assertEquals("/upload/case/c1.png", seenAtSetAddress(() ->
                Glide.with(RuntimeEnvironment.getApplication()).load("http://app.casebook.example/upload/case/c1.png").submit()));
    }
}
