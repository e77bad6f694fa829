/*
 * Every exchange goes through handle, which routes by path. Feedback posts are parsed as multipart
 * and kept. Image paths get the one image, and download paths get the data's apk text only at the
 * update's own URL. Every other path counts as an API call: its posted req JSON, or its query, is
 * logged, and answer builds the reply. An unknown path gets 404, and a RuntimeException gets 500
 * carrying its text. Category pages are sliced from pageNo and pageRec, so page 2 with pageRec 16
 * over 20 items holds items 16 to 19. checkUpdate returns the update only when its versionId
 * exceeds the posted one.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the course API, the feedback upload and the update download, which can't be had
 * here: a small server on 127.0.0.1 that answers each request from the data file (see
 * stubs/data/courses.json, where {base} stands for this server's own URL), and every image with
 * image.png beside it. It keeps a log of the API requests and every feedback upload, for a run to
 * read back.
 *
 * Run it on its own: StubServer DATA_FILE [PORT].
 */
public class StubServer {

    private static final Gson GSON = new Gson();
    private static final byte[] NOT_FOUND = "not found".getBytes(StandardCharsets.UTF_8);

    private final HttpServer server;
    private final JsonObject data;
    private final byte[] image;
    private final String baseUrl;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final List<Upload> uploads = Collections.synchronizedList(new ArrayList<Upload>());

    /** One feedback upload: its form fields, and the attached file's name and bytes. */
    public static class Upload {
        public final Map<String, String> fields = new HashMap<String, String>();
        public String fileName;
        public byte[] file;
    }

    public StubServer(File dataFile, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        data = JsonParser.parseString(text.replace("{base}", baseUrl)).getAsJsonObject();
        // Every image the data names is this one placeholder, image.png beside the data file.
        image = Files.readAllBytes(new File(dataFile.getParentFile(), "image.png").toPath());
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        stub.start();
        System.out.println("Stub server at " + stub.baseUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** The API requests so far, each "path req", where req is the posted JSON or the query. */
    public List<String> requests() {
        return new ArrayList<String>(requests);
    }

    public List<Upload> uploads() {
        return new ArrayList<Upload>(uploads);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            byte[] body = readAll(exchange.getRequestBody());
            if (path.equals("/feedback")) {
                uploads.add(parseUpload(exchange.getRequestHeaders().getFirst("Content-Type"), body));
                send(exchange, 200, "application/json", "{\"status\":{\"code\":0}}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", image);
                return;
            }
            if (path.startsWith("/download/")) {
                String url = data.getAsJsonObject("update").get("downloadUrl").getAsString();
                if (url.equals(baseUrl + path)) {
                    send(exchange, 200, "application/vnd.android.package-archive",
                            data.get("apk").getAsString().getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 404, "text/plain", NOT_FOUND);
                }
                return;
            }
            Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
            JsonObject req = form.containsKey("req") ? JsonParser.parseString(form.get("req")).getAsJsonObject() : new JsonObject();
            requests.add(path + " " + (form.containsKey("req") ? form.get("req") : uri.getQuery()));
            JsonElement answer = answer(path, req, parseForm(uri.getRawQuery()));
            if (answer == null) {
                send(exchange, 404, "text/plain", NOT_FOUND);
            } else {
                send(exchange, 200, "application/json; charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The answer to one API request, or null for a path the API doesn't have. */
    private JsonElement answer(String path, JsonObject req, Map<String, String> query) {
        JsonObject result = new JsonObject();
        switch (path) {
            case "/v1.0/index/getTabs.php":
                result.add("data", data.get("tabs"));
                return result;
            case "/v1.0/category/info.php": {
                JsonObject category = find("categories", string(req, "id"));
                if (category != null) {
                    JsonArray items = category.getAsJsonArray("items");
                    int pageRec = req.has("pageRec") ? req.get("pageRec").getAsInt() : items.size();
                    int from = Math.max(0, (req.has("pageNo") ? req.get("pageNo").getAsInt() : 1) - 1) * pageRec;
                    JsonArray page = new JsonArray();
                    for (int i = from; i < Math.min(from + pageRec, items.size()); i++) {
                        page.add(items.get(i));
                    }
                    JsonObject detail = new JsonObject();
                    detail.add("name", category.get("name"));
                    detail.addProperty("totalCnt", items.size());
                    detail.add("items", page);
                    result.add("data", detail);
                }
                return result;
            }
            case "/v1.0/topic/info.php": {
                JsonObject topic = find("topics", string(req, "id"));
                if (topic != null) {
                    result.add("data", topic);
                }
                return result;
            }
            case "/mobile/v3/courseDetail": {
                JsonObject course = find("courses", query.get("courseId"));
                result.add("status", status(course == null ? 4 : 0));
                result.add("data", course == null ? JsonNull.INSTANCE : course);
                return result;
            }
            case "/v1.0/index/getSysConfig.php":
                result.add("status", status(0));
                result.add("data", data.get("sysConfig"));
                return result;
            case "/v1.0/index/checkUpdate.php": {
                JsonObject update = data.getAsJsonObject("update");
                int installed = req.has("versionId") ? req.get("versionId").getAsInt() : 0;
                result.add("status", status(0));
                result.add("data", update.get("versionId").getAsInt() > installed ? update : JsonNull.INSTANCE);
                return result;
            }
            default:
                return null;
        }
    }

    private JsonObject find(String table, String id) {
        JsonObject rows = data.getAsJsonObject(table);
        return id != null && rows.has(id) ? rows.getAsJsonObject(id) : null;
    }

    private static String string(JsonObject req, String name) {
        return req.has(name) && !req.get(name).isJsonNull() ? req.get(name).getAsString() : null;
    }

    private static JsonObject status(int code) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        return status;
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> form = new HashMap<String, String>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** Reads a multipart/form-data body: each part's name, and the one with a filename as the file. */
    private static Upload parseUpload(String contentType, byte[] body) {
        Upload upload = new Upload();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                upload.fileName = fileName;
                upload.file = bytes;
            } else if (name != null) {
                upload.fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
        return upload;
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
