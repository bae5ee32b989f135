// Stand-in for the reader SDK's own server, which can't be had (the api/app/free/coin hosts the
// code names: its JSON API at /index.php, its web pages under /xuan/webApp/freeRead/ and
// /front/webApp/, the reading-time report at /v1/coupons/collectReadTime). An in-memory HTTP/1.1
// server on a free port of 127.0.0.1; start() points the SDK at it through the "mbook.server"
// setting, where every request of the SDK goes. Books and chapters come from mbook/seed.json; the
// shelf of each user starts from the seed's "shelf". No ad is ever offered, and a recharge page's
// order stays unpaid (the Alipay stand-in answers cancelled).
package jb.activity.mbook.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReaderBackendStandIn {

    private static ReaderBackendStandIn instance;

    private final ServerSocket serverSocket;
    private final JsonArray books;
    private final JsonArray defaultShelf;
    private final Map<String, List<Integer>> shelves = new ConcurrentHashMap<>();
    private final Map<String, String> orders = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    private final Map<String, Integer> readSeconds = new ConcurrentHashMap<>();

    private ReaderBackendStandIn() throws IOException {
        InputStream in = ReaderBackendStandIn.class.getResourceAsStream("/mbook/seed.json");
        JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        books = seed.getAsJsonArray("books");
        defaultShelf = seed.getAsJsonArray("shelf");
        serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::acceptLoop, "mbook-server-stand-in");
        t.setDaemon(true);
        t.start();
    }

    /** Starts the server once, sets "mbook.server" to it and answers its base url. */
    public static synchronized String start() {
        if (instance == null) {
            try {
                instance = new ReaderBackendStandIn();
            } catch (IOException e) {
                throw new IllegalStateException("reader server stand-in did not start", e);
            }
        }
        String url = "http://127.0.0.1:" + instance.serverSocket.getLocalPort();
        System.setProperty("mbook.server", url);
        return url;
    }

    /** Seconds of reading the SDK reported, by user ("" before a login). */
    public static synchronized int readSeconds(String userId) {
        Integer s = instance == null ? null : instance.readSeconds.get(userId);
        return s == null ? 0 : s;
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket s = serverSocket.accept();
                new Thread(() -> serve(s), "mbook-server-conn").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static Map<String, String> parseQuery(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) return m;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
                m.put(k, v);
            } catch (IOException e) {
                // skip the malformed pair
            }
        }
        return m;
    }

    private void serve(Socket s) {
        try (Socket socket = s) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int c;
            while ((c = in.read()) >= 0) {
                head.write(c);
                byte[] h = head.toByteArray();
                int n = h.length;
                if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') break;
            }
            String[] lines = new String(head.toByteArray(), StandardCharsets.UTF_8).split("\r\n");
            if (lines.length == 0 || lines[0].isEmpty()) return;
            String[] parts = lines[0].split(" ");
            String method = parts[0];
            String target = parts[1];
            int length = 0;
            String contentType = "";
            for (int i = 1; i < lines.length; i++) {
                String lower = lines[i].toLowerCase();
                if (lower.startsWith("content-length:")) length = Integer.parseInt(lines[i].substring(15).trim());
                if (lower.startsWith("content-type:")) contentType = lower.substring(13).trim();
            }
            byte[] body = new byte[length];
            int read = 0;
            while (read < length) {
                int n = in.read(body, read, length - read);
                if (n < 0) break;
                read += n;
            }
            String bodyText = new String(body, 0, read, StandardCharsets.UTF_8);
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            Map<String, String> params = parseQuery(q < 0 ? null : target.substring(q + 1));
            if ("POST".equals(method) && contentType.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parseQuery(bodyText));
            }
            String[] answer = route(method, path, params, bodyText);
            byte[] bytes = answer[2].getBytes(StandardCharsets.UTF_8);
            OutputStream out = socket.getOutputStream();
            out.write(("HTTP/1.1 " + answer[0] + "\r\nContent-Type: " + answer[1] + "; charset=utf-8\r\nContent-Length: "
                    + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(bytes);
            out.flush();
        } catch (IOException | RuntimeException e) {
            // the connection is dropped
        }
    }

    private static String[] json(JsonElement e) {
        return new String[]{"200 OK", "application/json", new Gson().toJson(e)};
    }

    private static String[] html(String title, String body) {
        return new String[]{"200 OK", "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + esc(title) + "</title></head><body>" + body + "</body></html>"};
    }

    private static String[] notFound() {
        return new String[]{"404 Not Found", "application/json", "{\"code\":404}"};
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("'", "&#39;");
    }

    private JsonObject book(String id) {
        for (JsonElement b : books) {
            if (b.getAsJsonObject().get("bookid").getAsString().equals(id)) return b.getAsJsonObject();
        }
        return null;
    }

    private List<Integer> shelfOf(String user) {
        return shelves.computeIfAbsent(user == null ? "" : user, u -> {
            List<Integer> l = new ArrayList<>();
            for (JsonElement e : defaultShelf) l.add(e.getAsInt());
            return l;
        });
    }

    private String[] route(String method, String path, Map<String, String> p, String body) {
        if (path.equals("/index.php")) {
            return api(p);
        }
        if (path.startsWith("/v1/coupons/collectReadTime")) {
            String user = p.get("userid") == null ? "" : p.get("userid");
            int secs = p.get("readTime") == null ? 0 : Integer.parseInt(p.get("readTime"));
            readSeconds.merge(user, secs, Integer::sum);
            JsonObject o = new JsonObject();
            o.addProperty("data", String.valueOf(readSeconds.get(user)));
            return json(o);
        }
        if (path.endsWith("/search.html") || path.endsWith("/fuzzySearch.html")) {
            return searchPage(p.get("keyword") != null ? p.get("keyword") : p.get("book_name"));
        }
        if (path.endsWith("/introduce.html")) {
            return detailPage(p.get("bookid"));
        }
        if (path.endsWith("/sdkIndex.html")) {
            return cityPage();
        }
        if (path.contains("/SignInWelfare/") || path.contains("/vip/") || path.contains("/CoinCommercialCity/")) {
            return rechargePage(p.get("userid"));
        }
        return notFound();
    }

    /** The JSON API: a=login, shelf, directory, content, ad, fonts, share. */
    private String[] api(Map<String, String> p) {
        String a = p.get("a") == null ? "" : p.get("a");
        switch (a) {
            case "login": {
                JsonObject o = new JsonObject();
                int n = ids.incrementAndGet();
                o.addProperty("ggid", "g" + n);
                o.addProperty("name", "读者" + n);
                o.addProperty("last_name", "");
                return json(o);
            }
            case "shelf": {
                JsonArray list = new JsonArray();
                for (int id : shelfOf(p.get("userid"))) {
                    JsonObject b = book(String.valueOf(id));
                    if (b == null) continue;
                    JsonObject o = new JsonObject();
                    o.add("bookid", b.get("bookid"));
                    o.add("bookname", b.get("bookname"));
                    o.addProperty("cover", "");
                    list.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("books", list);
                return json(o);
            }
            case "directory": {
                JsonObject b = book(p.get("bookid"));
                if (b == null) return notFound();
                JsonArray dirs = new JsonArray();
                for (JsonElement c : b.getAsJsonArray("chapters")) {
                    JsonObject d = new JsonObject();
                    d.add("chap_id", c.getAsJsonObject().get("chap_id"));
                    d.add("chap_name", c.getAsJsonObject().get("chap_name"));
                    dirs.add(d);
                }
                JsonObject o = new JsonObject();
                o.add("dirs", dirs);
                return json(o);
            }
            case "content": {
                JsonObject b = book(p.get("bookid"));
                if (b == null) return notFound();
                for (JsonElement c : b.getAsJsonArray("chapters")) {
                    JsonObject ch = c.getAsJsonObject();
                    if (ch.get("chap_id").getAsString().equals(p.get("chapter_id"))) {
                        JsonObject o = new JsonObject();
                        o.add("bookid", b.get("bookid"));
                        o.add("bookname", b.get("bookname"));
                        o.add("chapter_id", ch.get("chap_id"));
                        o.add("chapter_name", ch.get("chap_name"));
                        o.add("content", ch.get("content"));
                        o.addProperty("chapter_count", b.getAsJsonArray("chapters").size());
                        return json(o);
                    }
                }
                return notFound();
            }
            case "ad": {
                JsonObject o = new JsonObject();
                o.addProperty("type", "failure");
                return json(o);
            }
            case "fonts": {
                JsonObject o = new JsonObject();
                o.add("list", new JsonArray());
                return json(o);
            }
            case "share":
                return json(new JsonObject());
            default:
                return notFound();
        }
    }

    private String bookRow(JsonObject b) {
        String id = b.get("bookid").getAsString();
        String name = b.get("bookname").getAsString();
        String detail = "/xuan/webApp/freeRead/introduce.html?bookid=" + id;
        return "<li><a href=\"" + detail + "\" onclick=\"if(window.item){item.clickItem('" + esc(name) + "',location.origin+'"
                + detail + "');return false;}\">" + esc(name) + "</a> " + esc(b.get("author").getAsString())
                + " <button onclick=\"item.clickRead(" + id + ",1,'')\">阅读</button></li>";
    }

    /** Books whose name, author or intro holds the keyword (all without one). */
    private String[] searchPage(String keyword) {
        StringBuilder sb = new StringBuilder("<ul id=\"results\">");
        int found = 0;
        for (JsonElement e : books) {
            JsonObject b = e.getAsJsonObject();
            String text = b.get("bookname").getAsString() + b.get("author").getAsString() + b.get("intro").getAsString();
            if (keyword == null || keyword.isEmpty() || text.contains(keyword)) {
                sb.append(bookRow(b));
                found++;
            }
        }
        sb.append("</ul>");
        if (found == 0) sb.append("<p id=\"none\">0</p>");
        return html("search", sb.toString());
    }

    private String[] detailPage(String bookId) {
        JsonObject b = book(bookId);
        if (b == null) return notFound();
        String id = b.get("bookid").getAsString();
        String name = b.get("bookname").getAsString();
        StringBuilder sb = new StringBuilder();
        sb.append("<h1>").append(esc(name)).append("</h1><p>").append(esc(b.get("author").getAsString()))
                .append("</p><p>").append(esc(b.get("intro").getAsString())).append("</p>")
                .append("<button onclick=\"item.clickRead(").append(id).append(",1,'')\">阅读</button>")
                .append("<button onclick=\"item.addBookShelf(").append(id).append(",'").append(esc(name))
                .append("','')\">加入书架</button><ol>");
        for (JsonElement c : b.getAsJsonArray("chapters")) {
            JsonObject ch = c.getAsJsonObject();
            sb.append("<li onclick=\"item.clickRead(").append(id).append(",").append(ch.get("chap_id").getAsString())
                    .append(",'')\">").append(esc(ch.get("chap_name").getAsString())).append("</li>");
        }
        sb.append("</ol>");
        return html(name, sb.toString());
    }

    private String[] cityPage() {
        StringBuilder sb = new StringBuilder("<ul>");
        for (JsonElement e : books) sb.append(bookRow(e.getAsJsonObject()));
        sb.append("</ul>");
        return html("city", sb.toString());
    }

    /** A recharge offer with a new order; paying it goes through Alipay, which answers unpaid. */
    private String[] rechargePage(String user) {
        String order = "order-" + ids.incrementAndGet();
        orders.put(order, "unpaid");
        return html("recharge", "<p>6.00</p><button onclick=\"ggbookcontact.AliPay('6.00','" + order
                + "')\">支付宝</button>");
    }
}
