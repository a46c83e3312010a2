// Plain stand-in for the app's backend, which can't be had here: a small HTTP server on the JDK alone.
package com.ralmelio.edrmd.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A plain stand-in for the app's backend, not a content server (a whole content server would
 * outgrow its callers). It listens on 127.0.0.1 and answers every endpoint the app calls from one
 * JSON file per endpoint under the data directory (system property {@code edrmd.server.data},
 * default {@code stubs/server/data}), found from the request path with its first segment (the
 * varying app prefix: med_App, Service_App, qa_App, api ...) dropped:
 * {@code POST /med_App/user/login/} answers {@code data/user/login.json}; {@code GET /json/}
 * (the city look-up) answers {@code data/json.json}. In a reply, {@code {{base}}} becomes this
 * server's address, so the page ({@code /page/...}, from {@code data/page/}) and image
 * ({@code *.png}, one placeholder) links it hands out lead back here.
 *
 * <p>Just enough checks that the app's error branches run (status "0000" is success):
 * <ul>
 * <li>1001: a field the app always sends is missing or empty (userId and token; the phone, code
 * and password on the login and code routes; the file of an upload);</li>
 * <li>1002: password login with another phone or password than data/account.properties's (a
 * password update with a right code replaces that password for this run);</li>
 * <li>1003: a code route gets another code than the one last sent to that phone (an SMS route
 * makes a new code and prints it on stdout; it stays valid until the next one is sent);</li>
 * <li>1005: a token other than the one every login hands out (the app's token-expired branch);</li>
 * <li>1006: third-party login with an account no phone was bound to (by a code) in this run;</li>
 * <li>4001: an order query: an order is never paid here.</li>
 * </ul>
 * Paged lists have one page: a showPage above 1 gets an empty list (or, in a question, no
 * answerData), a commentShowPage above 1 no commentData. A data file holding a JSON
 * array has one reply per question, picked by the request's testId or sort; test validation
 * compares the options sent with the answers.
 */
public class BackendServer {

    private static final Charset UTF_8 = StandardCharsets.UTF_8;

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mM4//gFSYhhVMOohuGrAQD1xZof3W2zIQAAAABJRU5ErkJggg==");

    /** Routes that send an SMS code to the phone in "value" or "phone". */
    private static final List<String> SEND_CODE = Arrays.asList(
            "validate/sendCode", "user/v3.0/third/sendCode", "user/v3.0/bind/phone/send",
            "password/change/send", "password/forget/send");

    /** Routes that accept only the code last sent to the phone. */
    private static final List<String> CHECK_CODE = Arrays.asList(
            "user/v3.0/login/phone", "user/v3.0/third/phone/login", "user/v3.0/bind/phone",
            "password/change/validate", "password/forget/validate",
            "password/change/update", "password/forget/update");

    private static final Pattern LIST_DATA = Pattern.compile("\"data\"\\s*:\\s*\\[");

    private final HttpServer server;
    private final ExecutorService executor;
    private final File dataDir;
    private final String accountPhone;
    private final String accountToken;
    private volatile String accountPassword;
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Set<String> boundThirdIds = ConcurrentHashMap.newKeySet();
    private final Random random = new Random();

    private BackendServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        Properties account = new Properties();
        try (Reader in = Files.newBufferedReader(new File(dataDir, "account.properties").toPath(), UTF_8)) {
            account.load(in);
        }
        accountPhone = account.getProperty("phone");
        accountPassword = account.getProperty("password");
        accountToken = account.getProperty("token");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1 at the given port, or at a free one for 0. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port, new File(System.getProperty("edrmd.server.data", "stubs/server/data")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address the app's {@code edrmd.server} setting takes, e.g. http://127.0.0.1:8080. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The code last sent to this phone, or null. */
    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("后端替身已启动: " + server.url() + " (数据: " + server.dataDir.getAbsolutePath() + ")");
        System.out.println("App 的设置: -Dedrmd.server=" + server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.contains("..")) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else if (path.startsWith("/page/")) {
                File page = new File(dataDir, path.substring(1));
                send(exchange, page.isFile() ? 200 : 404, "text/html; charset=utf-8",
                        page.isFile() ? Files.readAllBytes(page.toPath()) : new byte[0]);
            } else if (path.endsWith(".png") || path.endsWith(".jpg")) {
                send(exchange, 200, "image/png", PNG);
            } else {
                String route = path.replaceAll("^/|/$", "");
                route = route.substring(route.indexOf('/') + 1);
                String reply;
                if ("POST".equals(exchange.getRequestMethod())) {
                    String type = exchange.getRequestHeaders().getFirst("Content-Type");
                    boolean multipart = type != null && type.startsWith("multipart/");
                    reply = answer(route, readBody(exchange, multipart ? StandardCharsets.ISO_8859_1 : UTF_8), multipart);
                } else {
                    reply = fromData(route, "");
                }
                if (reply == null) {
                    reply = error("404", "没有这个接口: " + route);
                    send(exchange, 404, "application/json; charset=utf-8", reply.getBytes(UTF_8));
                } else {
                    send(exchange, 200, "application/json; charset=utf-8", reply.replace("{{base}}", url()).getBytes(UTF_8));
                }
            }
        } finally {
            exchange.close();
        }
    }

    private String answer(String route, String body, boolean multipart) throws IOException {
        if (!route.equals("wallet/v3.0/order/find") && !new File(dataDir, route + ".json").isFile()) {
            return null;
        }
        String phone = field(body, "value") != null ? field(body, "value") : field(body, "phone");
        if (SEND_CODE.contains(route)) {
            if (phone == null) {
                return missing("phone");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("[短信] 发给 " + phone + " 的验证码: " + code);
            return fromData(route, body);
        }
        if (CHECK_CODE.contains(route)) {
            List<String> keys = new ArrayList<>(Arrays.asList("code"));
            if (route.endsWith("/update")) {
                keys.add("password");
            }
            if (route.equals("user/v3.0/third/phone/login")) {
                keys.add("thirdId");
            }
            String missing = firstMissing(body, keys.toArray(new String[0]));
            if (phone == null || missing != null) {
                return missing(phone == null ? "phone" : missing);
            }
            if (!field(body, "code").equals(smsCodes.get(phone))) {
                return error("1003", "验证码错误");
            }
            if (route.endsWith("/update") && phone.equals(accountPhone)) {
                accountPassword = field(body, "password");
            }
            if (route.equals("user/v3.0/third/phone/login")) {
                boundThirdIds.add(field(body, "thirdId"));
            }
            return fromData(route, body);
        }
        if (route.equals("login/password")) {
            if (phone == null || field(body, "password") == null) {
                return missing(phone == null ? "phone" : "password");
            }
            if (!phone.equals(accountPhone) || !field(body, "password").equals(accountPassword)) {
                return error("1002", "手机号或密码错误");
            }
            return fromData(route, body);
        }
        if (route.equals("user/v3.0/third/login")) {
            if (field(body, "thirdId") == null) {
                return missing("thirdId");
            }
            if (!boundThirdIds.contains(field(body, "thirdId"))) {
                return error("1006", "该账号未绑定手机号，请先绑定");
            }
            return fromData(route, body);
        }
        if (multipart) {
            if (!body.contains("name=\"file\"")) {
                return missing("file");
            }
            if (route.equals("user/uploadHeadImage") && field(body, "userId") == null) {
                return missing("userId");
            }
            return fromData(route, body);
        }
        String missing = firstMissing(body, "userId", "token");
        if (missing != null) {
            return missing(missing);
        }
        if (!accountToken.equals(field(body, "token"))) {
            return error("1005", "登录已失效，请重新登录");
        }
        if (route.equals("wallet/v3.0/order/find")) {
            return error("4001", "订单未支付");
        }
        return fromData(route, body);
    }

    /** The route's data file as the reply, or null when there is none. */
    private String fromData(String route, String body) throws IOException {
        File file = new File(dataDir, route + ".json");
        if (!file.isFile()) {
            return null;
        }
        String text = new String(Files.readAllBytes(file.toPath()), UTF_8).trim();
        if (text.startsWith("[")) {
            text = pick(elements(text), body);
        }
        String page = field(body, "showPage");
        if (page != null && page.matches("\\d+") && Integer.parseInt(page) > 1 && LIST_DATA.matcher(text).find()) {
            return "{\"status\":\"0000\",\"message\":\"没有更多了\",\"data\":[]}";
        }
        if (laterPage(page)) {
            text = emptied(text, "answerData");
        }
        if (laterPage(field(body, "commentShowPage"))) {
            text = emptied(text, "commentData");
        }
        if (route.startsWith("test/") && route.endsWith("/validate")) {
            Matcher answers = Pattern.compile("\"answers\"\\s*:\\s*\\[([^\\]]*)]").matcher(text);
            Matcher options = Pattern.compile("\"options\"\\s*:\\s*\"?\\[([^\\]]*)]").matcher(body);
            boolean right = answers.find() && options.find()
                    && numbers(answers.group(1)).equals(numbers(options.group(1)));
            text = text.replaceFirst("\"result\"\\s*:\\s*(true|false)", "\"result\":" + right);
        }
        return text;
    }

    private static boolean laterPage(String page) {
        return page != null && page.matches("\\d+") && Integer.parseInt(page) > 1;
    }

    /** The text with every array under this key emptied (a nested paged list's later page). */
    private static String emptied(String text, String key) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*\\[").matcher(text);
        StringBuilder out = new StringBuilder();
        int from = 0;
        while (m.find(from)) {
            out.append(text, from, m.end()).append(']');
            from = closing(text, m.end() - 1) + 1;
        }
        return out.append(text.substring(from)).toString();
    }

    /** The reply in an array file for this request: the one with its testId, else the sort-th. */
    private static String pick(List<String> replies, String body) {
        String testId = field(body, "testId");
        if (testId != null) {
            Pattern own = Pattern.compile("\"testId\"\\s*:\\s*\"" + Pattern.quote(testId) + "\"");
            for (String reply : replies) {
                if (own.matcher(reply).find()) {
                    return reply;
                }
            }
        }
        String sort = field(body, "sort");
        int index = sort != null && sort.matches("\\d+") ? Integer.parseInt(sort) - 1 : 0;
        return replies.get(index >= 0 && index < replies.size() ? index : 0);
    }

    /** The elements of a JSON array of objects, as text. */
    private static List<String> elements(String array) {
        List<String> out = new ArrayList<>();
        for (int i = array.indexOf('{'); i >= 0; i = array.indexOf('{', i + 1)) {
            int end = closing(array, i);
            out.add(array.substring(i, end + 1));
            i = end;
        }
        return out;
    }

    /** The index of the bracket that closes the one at open, skipping strings. */
    private static int closing(String text, int open) {
        int depth = 0;
        boolean inString = false;
        for (int i = open; i < text.length(); i++) {
            char c = text.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '[' || c == '{') {
                depth++;
            } else if ((c == ']' || c == '}') && --depth == 0) {
                return i;
            }
        }
        return text.length() - 1;
    }

    /** The sorted numbers in a list's text, e.g. "3, 1" gives [1, 3]. */
    private static List<Integer> numbers(String list) {
        List<Integer> out = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+").matcher(list);
        while (m.find()) {
            out.add(Integer.parseInt(m.group()));
        }
        out.sort(null);
        return out;
    }

    /** A field's value in a JSON body (string or bare value) or a multipart form; null if absent or empty. */
    static String field(String body, String key) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(key)
                + "\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([-\\w.]+))").matcher(body);
        String value = null;
        if (m.find()) {
            value = m.group(1) != null ? m.group(1) : m.group(2);
        } else {
            m = Pattern.compile("name=\"" + Pattern.quote(key) + "\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)").matcher(body);
            if (m.find()) {
                value = m.group(1);
            }
        }
        return value == null || value.isEmpty() || value.equals("null") ? null : value;
    }

    private static String firstMissing(String body, String... keys) {
        for (String key : keys) {
            if (field(body, key) == null) {
                return key;
            }
        }
        return null;
    }

    private static String missing(String key) {
        return error("1001", "缺少参数: " + key);
    }

    private static String error(String status, String message) {
        return "{\"status\":\"" + status + "\",\"message\":\"" + message + "\"}";
    }

    private static String readBody(HttpExchange exchange, Charset charset) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try (InputStream in = exchange.getRequestBody()) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return new String(out.toByteArray(), charset);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
