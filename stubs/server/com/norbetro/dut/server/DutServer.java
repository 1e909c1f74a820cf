// Stand-in for the app's backend (Apis.SERVER_URL), which can't be had: a small working replacement on the JDK's
// com.sun.net.httpserver, bound to 127.0.0.1 only. It keeps one in-memory store loaded from stubs/server/seed.json,
// answers the paths the app calls with the envelope its Resp classes read ({"result":…,"msg":…,"data":…}),
// and serves the files in stubs/server/files under /files/.
package com.norbetro.dut.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DutServer {

  /** A path's work: returns the reply's data, or throws Refused for a result:false reply. */
  public interface Route {
    Object handle(Request request) throws Exception;
  }

  /** A refused request: answered with result false and this message. */
  public static class Refused extends Exception {
    public Refused(String message) {
      super(message);
    }
  }

  /** A reply sent as it is, without the envelope (a body the app can't parse, say). */
  public static class Raw {
    final byte[] body;
    final String type;

    public Raw(String body) {
      this(body.getBytes(StandardCharsets.UTF_8), "text/plain;charset=utf-8");
    }

    public Raw(byte[] body, String type) {
      this.body = body;
      this.type = type;
    }
  }

  /** One received request: query and form parameters together, and uploaded files. */
  public static class Request {
    public final String method;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, String> fileNames = new LinkedHashMap<>();

    Request(String method, String path) {
      this.method = method;
      this.path = path;
    }

    public String get(String name) {
      String value = params.get(name);
      return value == null ? "" : value;
    }

    public int getInt(String name, int defaultValue) {
      try {
        return Integer.parseInt(get(name).trim());
      } catch (NumberFormatException e) {
        return defaultValue;
      }
    }
  }

  public static final File BASE = new File("stubs/server");
  static final Gson GSON = new GsonBuilder().serializeNulls().create();

  private final Map<String, Route> routes = new HashMap<>();
  private final Map<String, byte[]> uploads = Collections.synchronizedMap(new HashMap<String, byte[]>());
  private final List<Request> received = Collections.synchronizedList(new ArrayList<Request>());
  public final Store store;
  private HttpServer server;

  public DutServer() throws IOException {
    try (Reader reader = new InputStreamReader(
        Files.newInputStream(new File(BASE, "seed.json").toPath()), StandardCharsets.UTF_8)) {
      store = new Store(new JsonParser().parse(reader).getAsJsonObject());
    }
    AccountRoutes.register(this);
    HomeRoutes.register(this);
    TeachingRoutes.register(this);
    FeedbackRoutes.register(this);
    DiscussRoutes.register(this);
    DefenceRoutes.register(this);
  }

  public void route(String path, Route route) {
    routes.put(path, route);
  }

  /** Starts on a free port of 127.0.0.1 and returns the base URL, ending in "/". */
  public String start() throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", new com.sun.net.httpserver.HttpHandler() {
      @Override
      public void handle(HttpExchange exchange) throws IOException {
        try {
          serve(exchange);
        } finally {
          exchange.close();
        }
      }
    });
    server.start();
    return url();
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    if (server != null) {
      server.stop(0);
    }
  }

  /**
   * Keeps an uploaded file in memory, served like the seeded files, and returns its path (relative to the server).
   * The path is a new id with the upload's extension, so it needs no escaping in a URL.
   */
  public String keepUpload(String name, byte[] bytes) {
    String extension = name == null ? "" : name.replaceAll("^.*?(\\.[A-Za-z0-9]{1,8})?$", "$1");
    String path = "files/uploads/" + store.newId() + extension;
    uploads.put(path, bytes);
    return path;
  }

  /** Requests received so far on a path (without the leading "/"). */
  public List<Request> received(String path) {
    List<Request> list = new ArrayList<>();
    synchronized (received) {
      for (Request request : received) {
        if (request.path.equals(path)) {
          list.add(request);
        }
      }
    }
    return list;
  }

  private void serve(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
    byte[] upload = uploads.get(path);
    if (upload != null) {
      send(exchange, 200, upload, contentType(path));
      return;
    }
    if (path.startsWith("files/")) {
      File file = new File(new File(BASE, "files"), path.substring("files/".length()));
      if (file.isFile() && file.getCanonicalPath().startsWith(new File(BASE, "files").getCanonicalPath())) {
        send(exchange, 200, Files.readAllBytes(file.toPath()), contentType(file.getName()));
      } else {
        send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
      }
      return;
    }
    Request request = new Request(exchange.getRequestMethod(), path);
    parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
    byte[] body = readAll(exchange.getRequestBody());
    String type = exchange.getRequestHeaders().getFirst("Content-Type");
    if (body.length > 0 && type != null) {
      if (type.startsWith("multipart/form-data")) {
        Multipart.parse(body, type, request);
      } else if (type.startsWith("application/x-www-form-urlencoded")) {
        parseQuery(new String(body, StandardCharsets.UTF_8), request.params);
      }
    }
    received.add(request);
    Route route = routes.get(path);
    JsonObject reply = new JsonObject();
    if (route == null) {
      send(exchange, 404, ("no such path: " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
      return;
    }
    try {
      Object data;
      synchronized (store) {
        data = route.handle(request);
      }
      if (data instanceof Raw) {
        send(exchange, 200, ((Raw) data).body, ((Raw) data).type);
        return;
      }
      reply.addProperty("result", true);
      reply.addProperty("msg", "");
      reply.add("data", data == null ? JsonNull.INSTANCE
          : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
    } catch (Refused refused) {
      reply.addProperty("result", false);
      reply.addProperty("msg", refused.getMessage());
      reply.add("data", JsonNull.INSTANCE);
    } catch (Exception e) {
      e.printStackTrace();
      send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
      return;
    }
    reply.add("errors", JsonNull.INSTANCE);
    reply.addProperty("version", "1.0");
    send(exchange, 200, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
  }

  static void parseQuery(String query, Map<String, String> into) {
    if (query == null || query.isEmpty()) {
      return;
    }
    for (String pair : query.split("&")) {
      int eq = pair.indexOf('=');
      String key = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      into.put(decode(key), decode(value));
    }
  }

  private static String decode(String s) {
    try {
      return URLDecoder.decode(s, "UTF-8");
    } catch (Exception e) {
      // The app sends some values unencoded (a stack trace, say): keep them as they came.
      return s;
    }
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    int n;
    while ((n = in.read(buffer)) > 0) {
      out.write(buffer, 0, n);
    }
    return out.toByteArray();
  }

  private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(code, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private static String contentType(String name) {
    String lower = name.toLowerCase();
    if (lower.endsWith(".png")) {
      return "image/png";
    } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
      return "image/jpeg";
    } else if (lower.endsWith(".gif")) {
      return "image/gif";
    } else if (lower.endsWith(".pdf")) {
      return "application/pdf";
    } else if (lower.endsWith(".mp3") || lower.endsWith(".amr")) {
      return "audio/mpeg";
    }
    return "application/octet-stream";
  }

  static JsonArray array(Iterable<JsonObject> items) {
    JsonArray array = new JsonArray();
    for (JsonObject item : items) {
      array.add(item);
    }
    return array;
  }
}
