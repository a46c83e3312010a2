package com.ralmelio.edrmd;

import com.tsy.sdk.myokhttp.MyOkHttp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Records the route and body of every request the app sends through MyApplication.myOkHttp. A route
 * is the request's path without its first segment (the app's varying prefix), as the stand-in reads it.
 */
public final class SentRequests implements Interceptor {

    private final List<String[]> sent = new CopyOnWriteArrayList<>();

    /** Starts recording the app's requests (MyApplication makes a new client for each test). */
    public static SentRequests record() {
        SentRequests requests = new SentRequests();
        MyApplication.myOkHttp = new MyOkHttp(MyApplication.myOkHttp.getOkHttpClient().newBuilder()
                .addInterceptor(requests).build());
        return requests;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Buffer body = new Buffer();
        if (request.body() != null) {
            request.body().writeTo(body);
        }
        String route = request.url().encodedPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
        sent.add(new String[]{route.substring(route.indexOf('/') + 1), body.readUtf8()});
        return chain.proceed(request);
    }

    /** The routes of the requests sent so far, in order. */
    public List<String> routes() {
        List<String> routes = new ArrayList<>();
        for (String[] request : sent) {
            routes.add(request[0]);
        }
        return routes;
    }

    /** The bodies of the requests sent to the route, in order. */
    public List<String> bodies(String route) {
        List<String> bodies = new ArrayList<>();
        for (String[] request : sent) {
            if (request[0].equals(route)) {
                bodies.add(request[1]);
            }
        }
        return bodies;
    }

    /** How many requests were sent to the route. */
    public int count(String route) {
        return bodies(route).size();
    }

    /** The body of the last request sent to the route, or null if none was sent. */
    public String last(String route) {
        List<String> bodies = bodies(route);
        return bodies.isEmpty() ? null : bodies.get(bodies.size() - 1);
    }

    /** Forgets the requests sent so far. */
    public void clear() {
        sent.clear();
    }
}
