// Stand-in for the game's online score server, which cannot be had. It keeps the scores submitted
// to /hof/submitscore.asp in memory and answers /hof/showscore.asp with the best of them as
// name~~score~~name~~score, the form ScoreLoaderScreen reads. It listens on 127.0.0.1; the game
// reaches it through the JVM's http.proxyHost/http.proxyPort, so request lines may carry absolute
// URIs (http://host/hof/...), which are matched by their path alone.
// Usage: java ScoreServer [port]   (default 8099)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {
    static class Entry {
        String game, name, series, email, country;
        int score;
    }

    private final List<Entry> entries = new ArrayList<Entry>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        final ScoreServer scores = new ScoreServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/hof/", exchange -> scores.handle(exchange));
        server.start();
        System.out.println("Score server on 127.0.0.1:" + port);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        int status = 200;
        String body;
        if (path.equals("/hof/submitscore.asp")) {
            Entry entry = new Entry();
            entry.game = query.get("game");
            entry.name = query.get("name");
            entry.series = query.get("series");
            entry.email = query.get("email");
            entry.country = query.get("country");
            try {
                entry.score = Integer.parseInt(query.get("score"));
            } catch (NumberFormatException e) {
                entry.name = null;
            }
            if (entry.name == null || entry.name.isEmpty()) {
                status = 400;
                body = "missing name or score";
            } else {
                synchronized (entries) {
                    entries.add(entry);
                }
                body = "OK";
            }
        } else if (path.equals("/hof/showscore.asp")) {
            body = best(query.get("game"), query.get("series"), query.get("top"));
        } else {
            status = 404;
            body = "not found";
        }
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    // The best `top` (default 10) scores of that game and series, best first; equal scores keep
    // the order they were submitted in.
    String best(String game, String series, String top) {
        int count = 10;
        try {
            count = Integer.parseInt(top);
        } catch (NumberFormatException e) {
        }
        List<Entry> matching = new ArrayList<Entry>();
        synchronized (entries) {
            for (Entry entry : entries) {
                if (equal(entry.game, game) && equal(entry.series, series)) {
                    matching.add(entry);
                }
            }
        }
        matching.sort((a, b) -> b.score - a.score);
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < matching.size() && i < count; i++) {
            if (i > 0) {
                body.append("~~");
            }
            body.append(matching.get(i).name).append("~~").append(matching.get(i).score);
        }
        return body.toString();
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    private static Map<String, String> parse(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<String, String>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }
}
