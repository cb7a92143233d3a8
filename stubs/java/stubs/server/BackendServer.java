// Stand-in for the app's cloud backend, which cannot be had here. A small HTTP server on loopback
// that takes the POSTs the app sends through api2.CameraApiService (JSON bodies with the app's
// common params), keeps what it is given in memory (Store) and answers every call in the shape of
// com.callevex.common.http.base.BaseHttpResponse: {success, errorCode, errorMessage, extInfo, data,
// timestamp}, success true with no errorCode when the call worked. The endpoints live in one file
// per area (UserEndpoints, OrgEndpoints, GameEndpoints ...). It also serves the specification PDF,
// plain pages under its H5 root (and under app-h5/, where the app's agreement links point before it
// has the app config), a plain placeholder picture for each image under static/, the
// firmware it offers, each stored video's file and the objects PUT to it as to object storage.
// Sign-in codes are printed to stdout and readable through lastCode, standing in for the SMS or
// e-mail the user would get.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

public final class BackendServer {
  private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

  final Store store = new Store();
  private final Router router = new Router();
  /** The objects uploaded to it as to object storage (avatars, feedback pictures), by path. */
  private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
  private HttpServer server;

  public BackendServer() {
    List<Endpoints> areas = Arrays.asList(new UserEndpoints(), new SysEndpoints(), new OperateEndpoints(),
        new MessageEndpoints(), new OrgEndpoints(), new GameEndpoints(), new LeagueEndpoints(),
        new VideoEndpoints(), new StatisticsEndpoints(), new TacticEndpoints(), new OrderEndpoints());
    for (Endpoints area : areas) area.register(router);
  }

  /** Binds 127.0.0.1 on the port (0 = any free one) and returns the port bound. */
  public synchronized int start(int port) throws IOException {
    if (server != null) throw new IllegalStateException("already started");
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
    server.start();
    int bound = server.getAddress().getPort();
    synchronized (store) {
      store.baseUrl = "http://127.0.0.1:" + bound + "/";
    }
    return bound;
  }

  public synchronized void stop() {
    if (server != null) {
      server.stop(0);
      server = null;
    }
  }

  /** The root every path hangs from, ending in "/", e.g. http://127.0.0.1:8686/. */
  public String baseUrl() {
    synchronized (store) {
      return store.baseUrl;
    }
  }

  /** The last verification code sent to this mobile number or e-mail address, or null. */
  public String lastCode(String account) {
    synchronized (store) {
      return store.lastCode(account);
    }
  }

  /** For tests only: runs the action while requests wait, as on a slow network; they are answered after it. */
  public <T> T holdingAnswers(java.util.function.Supplier<T> action) {
    synchronized (store) {
      return action.get();
    }
  }

  public static void main(String[] args) throws IOException {
    BackendServer backend = new BackendServer();
    int port = backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
    System.out.println("Backend stand-in listening on http://127.0.0.1:" + port + "/ ("
        + backend.router.size() + " endpoints)");
  }

  private void handle(HttpExchange exchange) throws IOException {
    try {
      String path = exchange.getRequestURI().getPath();
      if ("GET".equalsIgnoreCase(exchange.getRequestMethod())) {
        serveGet(exchange, path);
        return;
      }
      byte[] raw = readAll(exchange.getRequestBody());
      if ("PUT".equalsIgnoreCase(exchange.getRequestMethod())) {
        // An object the storage client puts here (the OSS endpoint setting names this server).
        objects.put(path, raw);
        send(exchange, 200, "text/plain", new byte[0]);
        return;
      }
      Router.Handler handler = router.find(path);
      JsonObject answer;
      if (handler == null) {
        answer = failure(ApiError.UNKNOWN_PATH, "No such endpoint: " + path);
      } else {
        answer = answer(handler, new String(raw, StandardCharsets.UTF_8), exchange);
      }
      send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    } catch (RuntimeException e) {
      e.printStackTrace();
      send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
    } finally {
      exchange.close();
    }
  }

  /** Runs the handler on the parsed body, one call at a time, and wraps its result or refusal. */
  private JsonObject answer(Router.Handler handler, String text, HttpExchange exchange) {
    JsonObject body;
    try {
      body = parseBody(text, exchange.getRequestURI().getRawQuery());
    } catch (RuntimeException e) {
      return failure(ApiError.BAD_REQUEST, "The body is not a JSON object");
    }
    synchronized (store) {
      try {
        Object data = handler.handle(new Call(store, body, exchange.getRequestHeaders()));
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        if (data != null) answer.add("data", GSON.toJsonTree(data));
        answer.addProperty("timestamp", System.currentTimeMillis());
        return answer;
      } catch (ApiError e) {
        return failure(e.code, e.getMessage());
      } catch (RuntimeException e) {
        e.printStackTrace();
        return failure(ApiError.SERVER, "Server error: " + e);
      }
    }
  }

  private static JsonObject failure(String code, String message) {
    JsonObject o = new JsonObject();
    o.addProperty("success", false);
    o.addProperty("errorCode", code);
    o.addProperty("errorMessage", message);
    o.addProperty("timestamp", System.currentTimeMillis());
    return o;
  }

  /**
   * A JSON object as the app sends it; also takes a percent-encoded JSON body or a form body.
   * Query parameters (if common params come that way) fill fields the body lacks.
   */
  static JsonObject parseBody(String text, String rawQuery) {
    JsonObject body = new JsonObject();
    String t = text.trim();
    if (t.startsWith("%7B") || t.startsWith("%7b")) t = URLDecoder.decode(t, StandardCharsets.UTF_8);
    if (t.startsWith("{")) {
      JsonElement e = JsonParser.parseString(t);
      if (e.isJsonObject()) body = e.getAsJsonObject();
    } else if (!t.isEmpty()) {
      addForm(body, t);
    }
    if (rawQuery != null) {
      JsonObject q = new JsonObject();
      addForm(q, rawQuery);
      for (String k : q.keySet()) {
        if (!body.has(k)) body.add(k, q.get(k));
      }
    }
    return body;
  }

  private static void addForm(JsonObject into, String form) {
    for (String pair : form.split("&")) {
      int eq = pair.indexOf('=');
      if (eq <= 0) continue;
      into.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
          URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
    }
  }

  private void serveGet(HttpExchange exchange, String path) throws IOException {
    if (path.endsWith(".pdf")) {
      send(exchange, 200, "application/pdf", specificationPdf());
    } else if (path.contains("/sns/")) {
      JsonObject oauth = UserEndpoints.wechatOAuth(path, parseBody("", exchange.getRequestURI().getRawQuery()));
      send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(oauth).getBytes(StandardCharsets.UTF_8));
    } else if (path.startsWith("/h5/") || path.startsWith("/app-h5/")) {
      String page = path.substring(path.lastIndexOf('/') + 1).replace(".html", "");
      String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page
          + "</title></head><body><h1>" + page + "</h1></body></html>";
      send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    } else if (path.equals("/download/firmware.bin")) {
      byte[] image;
      synchronized (store) {
        image = store.firmwareImage();
      }
      send(exchange, 200, "application/octet-stream", image);
    } else if (path.startsWith("/static/") && path.endsWith(".png")) {
      send(exchange, 200, "image/png", placeholderPng());
    } else if (path.matches("/video/\\d+\\.mp4")) {
      // A stored video's file: as many KB as its videoSize, at least one.
      JsonObject video;
      synchronized (store) {
        video = store.videos.get(Long.parseLong(path.substring(7, path.length() - 4)));
      }
      if (video == null) {
        send(exchange, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
      } else {
        send(exchange, 200, "video/mp4", new byte[(int) Math.max(1, Objects.requireNonNullElse(Json.lng(video, "videoSize"), 0L)) * 1024]);
      }
    } else if (objects.containsKey(path)) {
      send(exchange, 200, "application/octet-stream", objects.get(path));
    } else {
      send(exchange, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
    }
  }

  /** The picture behind every image address under static/ (avatars, About us pages): a plain placeholder, 750 x 1000. */
  static byte[] placeholderPng() {
    BufferedImage image = new BufferedImage(750, 1000, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(new Color(0xE5E6ED));
    g.fillRect(0, 0, 750, 1000);
    g.setColor(new Color(0x388BFF));
    g.fillRect(75, 100, 600, 300);
    g.dispose();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      ImageIO.write(image, "png", out);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return out.toByteArray();
  }

  /**
   * A one-page PDF 1.4 with a title line and numbered section lines, its xref offsets counted as it
   * is written. Over 1 KB, since the app opens only downloaded files larger than that.
   */
  static byte[] specificationPdf() {
    StringBuilder lines = new StringBuilder("BT /F1 24 Tf 72 720 Td (Specification) Tj ET");
    for (int i = 1; i <= 20; i++) {
      lines.append("\nBT /F1 12 Tf 72 ").append(700 - 24 * i).append(" Td (Section ").append(i).append(") Tj ET");
    }
    String content = lines.toString();
    String[] objects = {
      "<< /Type /Catalog /Pages 2 0 R >>",
      "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
      "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
          + " /Resources << /Font << /F1 5 0 R >> >> >>",
      "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
      "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
    };
    StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
    int[] offsets = new int[objects.length];
    for (int i = 0; i < objects.length; i++) {
      offsets[i] = pdf.length();
      pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
    }
    int xref = pdf.length();
    pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
    for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
    pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
        .append(xref).append("\n%%EOF\n");
    return pdf.toString().getBytes(StandardCharsets.US_ASCII);
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
    return out.toByteArray();
  }

  private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    // Each answer closes its connection: a kept-alive one could leave the app's next call waiting.
    exchange.getResponseHeaders().set("Connection", "close");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
