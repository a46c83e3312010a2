package com.ralmelio.edrmd;

import com.sun.net.httpserver.HttpServer;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import org.junit.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

/** The backend setting (edrmd.server) sends the app's literal URLs to one address. */
public class MyApplicationTest extends AppTest {

    /** A literal https URL reaches the set address over its scheme, with its path and query kept. */
    @Test
    public void requestKeepsPathAndQuery() throws Exception {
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
            MyApplication.myOkHttp.get().url("https://app.example/app/x?id=7&b=2").enqueue(new RawResponseHandler() {
                @Override
                public void onSuccess(int statusCode, String response) {
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                }
            });
            waitFor(() -> seen.get() != null);
            assertEquals("/app/x?id=7&b=2", seen.get());
        } finally {
            capture.stop(0);
        }
    }
}
