package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's PHP backend (betting-tips.example, apostas.example), which can't be had: tips (seeded from
 * stubs/server/tips.csv), stakes, suggestions, bug reports and tokens kept in memory, each URL the app calls answered
 * from them. The app reaches it as its HTTP proxy, so its URLs stay.
 */
public class BackendStub {

    static final int PAGE = 10;

    /** Each tip: id, sport, result (0 none, 1 red, 2 green), image (base64 PNG). */
    final List<String[]> tips = new ArrayList<>();
    /** Stake values by id_fb + ":" + id_aposta. */
    public final Map<String, Integer> stakes = new ConcurrentHashMap<>();
    public final List<String> suggestions = Collections.synchronizedList(new ArrayList<>());
    public final List<String> bugs = Collections.synchronizedList(new ArrayList<>());
    public final List<String> tokens = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    public BackendStub(int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/server/tips.csv")))
            if (!line.startsWith("#"))
                tips.add(line.split(","));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Points this JVM's HTTP clients (OkHttp, Volley) at this server. */
    public BackendStub useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return this;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String path = exchange.getRequestURI().getPath();
        String answer = "";
        int status = 200;
        if (path.startsWith("/apostas/get_apostas")) {
            String query = exchange.getRequestURI().getQuery();
            answer = tips(path.replaceAll(".*get_apostas_?|\\.php", ""),
                    query == null ? 0 : Integer.parseInt(form(query).getOrDefault("id", "0")), form.get("id_fb"));
        } else if (path.equals("/apostas/aposta_user.php")) {
            String key = form.get("id_fb") + ":" + form.get("id_aposta");
            if (form.get("apostei").equals("3"))
                stakes.remove(key);
            else
                stakes.put(key, Integer.parseInt(form.get("val")));
        } else if (path.equals("/envio_sug_bug/sugest.php")) {
            suggestions.add(form.get("id_fb") + ": " + form.get("text"));
        } else if (path.equals("/envio_sug_bug/bug.php")) {
            bugs.add(form.get("id_fb") + ": " + form.get("text"));
        } else if (path.equals("/estatisticas/estatisticas_grupo.php")) {
            answer = "[{\"greens\":" + count("2") + ",\"reds\":" + count("1") + "}]";
        } else if (path.equals("/store_tokens.php")) {
            tokens.add(form.get("fcm_token"));
        } else {
            status = 404;
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** A sport's tips (every sport for ""), newest first, below id when id > 0, one page. */
    private String tips(String sport, int below, String idFb) {
        List<String> rows = new ArrayList<>();
        for (int i = tips.size() - 1; i >= 0 && rows.size() < PAGE; i--) {
            String[] tip = tips.get(i);
            if (tip[1].startsWith(sport) && (below <= 0 || Integer.parseInt(tip[0]) < below)) {
                Integer val = stakes.get(idFb + ":" + tip[0]);
                rows.add("{\"id\":" + tip[0] + ",\"image\":\"" + tip[3] + "\",\"apostei\":" + (val == null ? 0 : 1)
                        + ",\"sucesso\":" + tip[2] + ",\"val\":" + (val == null ? 0 : val) + "}");
            }
        }
        return "[" + String.join(",", rows) + "]";
    }

    private long count(String result) {
        return tips.stream().filter(tip -> tip[2].equals(result)).count();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }
}
