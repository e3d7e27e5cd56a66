package feedserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the shorts feed and trend servers (the real ones cannot be had). Serves, on
 * 127.0.0.1 (port 8089 by default, as res/values/strings_app.xml says), from the posts of
 * data/posts.json and the video files beside it:
 * GET /feed[?after=ID] a page of PAGE_SIZE posts {"data":{"posts":[..],"nextCursor":"after=ID"}}
 * ("" after the last page); GET / the trend list [{"Url": video URL}]; GET /video/ID.mp4 the
 * bytes, honouring a Range header. feedDown makes /feed answer 500.
 * Run by hand: java feedserver.FeedServer [dataDir] [port].
 */
public final class FeedServer {
    public static final int PAGE_SIZE = 8;

    private final File dataDir;
    private final HttpServer server;
    public volatile boolean feedDown;

    public FeedServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** The shipped data folder, from the project root or from a module folder below it. */
    public static File defaultDataDir() {
        File dir = new File("stubs/feedserver/data");
        return dir.isDirectory() ? dir : new File("../stubs/feedserver/data");
    }

    public FeedServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public JsonArray posts() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, "posts.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonArray();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            System.out.println("FeedServer: " + ex.getRequestMethod() + " " + ex.getRequestURI());
            if (path.equals("/feed")) {
                if (feedDown) {
                    send(ex, 500, "text/plain", "feed down".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json", feedPage(query).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.equals("/")) {
                JsonArray list = new JsonArray();
                for (int i = 0; i < posts().size(); i++) {
                    JsonObject item = new JsonObject();
                    item.addProperty("Url", baseUrl() + "video/" + id(i) + ".mp4");
                    list.add(item);
                }
                send(ex, 200, "application/json", new Gson().toJson(list).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/video/") && new File(dataDir, path.substring(7)).isFile()
                    && !path.substring(7).contains("/")) {
                sendVideo(ex, Files.readAllBytes(new File(dataDir, path.substring(7)).toPath()));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private String id(int i) throws IOException {
        return posts().get(i).getAsJsonObject().get("id").getAsString();
    }

    /** The page after the post named by the cursor "after=ID" (the first page without one). */
    private String feedPage(String cursor) throws IOException {
        JsonArray all = posts();
        int from = 0;
        if (cursor != null && cursor.startsWith("after=")) {
            String after = cursor.substring(6);
            for (int i = 0; i < all.size(); i++) {
                if (id(i).equals(after)) from = i + 1;
            }
        }
        int to = Math.min(all.size(), from + PAGE_SIZE);
        JsonArray page = new JsonArray();
        for (int i = from; i < to; i++) page.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add("posts", page);
        data.addProperty("nextCursor", to < all.size() ? "after=" + id(to - 1) : "");
        JsonObject root = new JsonObject();
        root.add("data", data);
        return new Gson().toJson(root);
    }

    private void sendVideo(HttpExchange ex, byte[] bytes) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        int start = 0;
        int end = bytes.length - 1;
        if (range != null && range.startsWith("bytes=")) {
            String[] parts = range.substring(6).split("-", -1);
            start = Integer.parseInt(parts[0]);
            if (!parts[1].isEmpty()) end = Math.min(end, Integer.parseInt(parts[1]));
            ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
        }
        byte[] part = java.util.Arrays.copyOfRange(bytes, start, end + 1);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        send(ex, range != null ? 206 : 200, "video/mp4", part);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        File dir = args.length > 0 ? new File(args[0]) : defaultDataDir();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        FeedServer s = new FeedServer(dir, port).start();
        System.out.println("Feed server at " + s.baseUrl() + " serving " + dir);
    }
}
