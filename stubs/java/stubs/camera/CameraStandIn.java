// Stand-in for the sports camera, a device no registry serves: a loopback WebSocket endpoint (on
// OkHttp's MockWebServer) that answers the app's camera commands ({"cmd","token","data"}) with
// {"cmd","code","description","result"} replies, keeps its own state (recorded videos, Wi-Fi
// entries with their passwords, a SIM card when the system property camera.sim names its operator,
// storage, power, temperature, firmware, audio commentary) and
// pushes the status messages the app listens for (its network once registered and after joining
// one). A firmware upgrade downloads the image at the address sent, installs the version it
// names and restarts. An upload reports its progress and, at its end, saves the video to the
// cloud as the app's request says (a POST to its saveVideoUrl under its token). Written from the
// app's requests and replies; run alone with `CameraStandIn.main(port)`.
package stubs.camera;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class CameraStandIn {
    static final int OK = 0;
    static final int FAIL = 1;
    /** devState: 0 idle, 1 recording, 2 live. */
    static final int IDLE = 0, RECORDING = 1, LIVE = 2;

    private final Gson gson = new Gson();
    private final MockWebServer server = new MockWebServer();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    private final List<WebSocket> clients = new CopyOnWriteArrayList<>();
    private final Map<Long, ScheduledFuture<?>> uploads = new ConcurrentHashMap<>();
    /** The camera's own connection to the cloud: the firmware it downloads, the videos it uploads. */
    private final OkHttpClient http = new OkHttpClient();

    // The camera's own state.
    public final List<JsonObject> videos = new CopyOnWriteArrayList<>();
    /** Saved networks ("existwifi") and networks in range ("searchwifi"). */
    public final List<JsonObject> savedWifi = new CopyOnWriteArrayList<>();
    public final List<JsonObject> wifiAround = new CopyOnWriteArrayList<>();
    public volatile long storageTotal = 64L * 1024 * 1024; // KB
    public volatile long storageFree = 48L * 1024 * 1024;  // KB
    public volatile int powerPercent = 80;
    public volatile boolean charging = false;
    public volatile int temperature = 41;
    public volatile boolean wifiEnable = true;
    public volatile String firmwareVersion = "5.108.12.3001";
    public volatile int devState = IDLE;
    /** Audio commentary: on or off, its share of the sound against the camera's own, the sound received. */
    public volatile boolean audioCommentary;
    public volatile int mixVolumeWeight = 0, backVolumeWeight = 100;
    public final ByteArrayOutputStream commentaryAudio = new ByteArrayOutputStream();
    private volatile String devToken;
    private volatile JsonObject recording;
    private long nextVideoId = 1;

    public CameraStandIn() {
        wifiAround.add(wifi("Stadium-WiFi", "02:1a:11:00:00:01", 0, 4, 3));
        wifiAround.add(wifi("Clubhouse", "02:1a:11:00:00:02", 0, 2, 3));
        wifiAround.add(wifi("Open-Guest", "02:1a:11:00:00:03", 0, 1, 0));
    }

    /** Listens on 127.0.0.1:port (0 takes a free port). */
    public CameraStandIn start(int port) throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(new Session());
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return this;
    }

    public int port() {
        return server.getPort();
    }

    public void shutdown() throws IOException {
        for (WebSocket ws : clients) ws.close(1001, "camera off");
        timer.shutdownNow();
        server.shutdown();
    }

    /** A video already on the camera's card, as if recorded earlier. */
    public synchronized JsonObject addVideo(String title, Long teamId, String teamName, long recordDate) {
        JsonObject v = new JsonObject();
        v.addProperty("id", nextVideoId++);
        v.addProperty("videoTitle", title);
        v.addProperty("ourTeamId", teamId);
        v.addProperty("ourTeamName", teamName);
        v.addProperty("videoType", 1);
        v.addProperty("recordDate", recordDate);
        v.addProperty("matchDate", recordDate);
        v.addProperty("videoDuration", 90L * 60 * 1000);
        v.addProperty("videoSize", 2 * 1024 * 1024);
        v.addProperty("panoramicVideoDuration", 90L * 60 * 1000);
        v.addProperty("panoramicVideoSize", 3 * 1024 * 1024);
        v.addProperty("isUploading", false);
        storageFree = Math.max(0, storageFree - 5L * 1024 * 1024);
        videos.add(v);
        return v;
    }

    /** Changes the battery level and tells the app, as the camera does on its own. */
    public void setPower(int percent) {
        powerPercent = percent;
        push("obtain power information", OK, obj("powerPercent", percent));
    }

    public void setTemperature(int degrees) {
        temperature = degrees;
        push("obtain temperature information", OK, obj("temperature", degrees));
    }

    public void setCharging(boolean isCharging) {
        charging = isCharging;
        push("obtain charging status", OK, obj("isCharging", isCharging));
    }

    private final class Session extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            clients.add(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject msg;
            try {
                msg = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            String cmd = msg.has("cmd") ? msg.get("cmd").getAsString() : "";
            JsonElement data = data(msg.get("data"));
            if (!"regist".equals(cmd) && devToken != null && msg.has("token")
                    && !devToken.equals(msg.get("token").getAsString())) {
                reply(webSocket, cmd, FAIL, "invalid token", null);
                return;
            }
            handle(webSocket, cmd, data);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            clients.remove(webSocket);
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            clients.remove(webSocket);
        }
    }

    /** The app sends data as a JSON text inside the message; a plain object is accepted too. */
    private static JsonElement data(JsonElement raw) {
        if (raw == null || raw.isJsonNull()) return new JsonObject();
        if (raw.isJsonPrimitive() && raw.getAsJsonPrimitive().isString()) {
            String s = raw.getAsString();
            try {
                return s.isEmpty() ? new JsonObject() : JsonParser.parseString(s);
            } catch (RuntimeException e) {
                return raw;
            }
        }
        return raw;
    }

    private synchronized void handle(WebSocket ws, String cmd, JsonElement data) {
        JsonObject d = data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        switch (cmd) {
            case "regist": {
                if (str(d, "imei") == null) {
                    reply(ws, cmd, FAIL, "imei required", null);
                    return;
                }
                devToken = UUID.randomUUID().toString();
                JsonObject r = new JsonObject();
                r.addProperty("devToken", devToken);
                r.addProperty("devMac", "02:1a:11:ca:4e:01");
                r.addProperty("devState", devState);
                if (recording != null) {
                    r.addProperty("startTime", recording.get("recordDate").getAsLong());
                    r.add("videoInfo", recording);
                }
                JsonArray capability = new JsonArray();
                capability.add(1);
                capability.add(2);
                capability.add(3);
                r.add("capability", capability);
                reply(ws, cmd, OK, "success", r);
                // Once registered, and after each change of network, the camera reports the network it is on.
                reply(ws, "obtain network status", OK, "report", networkStatus());
                return;
            }
            case "obtain power information":
                reply(ws, cmd, OK, "success", obj("powerPercent", powerPercent));
                return;
            case "obtain temperature information":
                reply(ws, cmd, OK, "success", obj("temperature", temperature));
                return;
            case "obtain charging status":
                reply(ws, cmd, OK, "success", obj("isCharging", charging));
                return;
            case "obtain storage status": {
                JsonObject r = new JsonObject();
                r.addProperty("total", storageTotal);
                r.addProperty("free", storageFree);
                reply(ws, cmd, OK, "success", r);
                return;
            }
            case "obtain network status":
                reply(ws, cmd, OK, "success", networkStatus());
                return;
            case "get wireless network status":
                reply(ws, cmd, OK, "success", obj("wifiEnable", wifiEnable));
                return;
            case "change wifi enable":
                wifiEnable = d.has("wifiEnable") && d.get("wifiEnable").getAsBoolean();
                reply(ws, cmd, OK, "success", obj("wifiEnable", wifiEnable));
                return;
            case "get mobile RssiLevel":
                if (simProvider() == null) {
                    reply(ws, cmd, OK, "no sim card", null);
                    return;
                }
                JsonObject signal = obj("rssi_level", 80);
                signal.addProperty("provider", simProvider());
                reply(ws, cmd, OK, "success", signal);
                return;
            case "get wifi around":
                reply(ws, "back get wifi around", OK, "success", wifiLists());
                return;
            case "connect wifi": {
                String ssid = str(d, "ssid");
                reply(ws, cmd, ssid == null ? FAIL : OK, ssid == null ? "ssid required" : "connecting", null);
                if (ssid == null) return;
                JsonObject saved = find(savedWifi, ssid);
                JsonObject found = find(wifiAround, ssid);
                if (found == null) found = saved;
                String password = str(d, "password");
                // A saved network is joined again with the password saved for it.
                if (password == null && saved != null) password = str(saved, "password");
                boolean secured = found != null && found.get("encType").getAsInt() != 0;
                if (found == null || (secured && (password == null || password.length() < 8))) {
                    reply(ws, "back connect wifi", FAIL, found == null ? "network not found" : "wrong password", null);
                    return;
                }
                for (JsonObject w : savedWifi) w.addProperty("connected", 0);
                if (saved == null) {
                    saved = found.deepCopy();
                    savedWifi.add(saved);
                }
                saved.addProperty("password", password);
                saved.addProperty("connected", 1);
                reply(ws, "back connect wifi", OK, "success", wifiLists());
                push("obtain network status", OK, networkStatus());
                return;
            }
            case "delete wifi": {
                JsonObject saved = find(savedWifi, str(d, "ssid"));
                if (saved == null) {
                    reply(ws, cmd, FAIL, "no such network", null);
                    return;
                }
                savedWifi.remove(saved);
                reply(ws, cmd, OK, "success", wifiLists());
                return;
            }
            case "get tv list": {
                Long teamId = lng(d, "teamId");
                Long orgId = lng(d, "organizeId");
                JsonArray list = new JsonArray();
                for (JsonObject v : videos) {
                    if (teamId != null && teamId != 0 && !teamId.equals(lng(v, "ourTeamId"))) continue;
                    if ((teamId == null || teamId == 0) && orgId != null && orgId != 0
                            && !orgId.equals(lng(v, "ourOrgId"))) continue;
                    list.add(v);
                }
                reply(ws, cmd, OK, "success", list);
                return;
            }
            case "delete tv byId": {
                List<Long> ids = new ArrayList<>();
                if (data.isJsonArray()) {
                    for (JsonElement e : data.getAsJsonArray()) ids.add(e.getAsLong());
                } else if (data.isJsonPrimitive()) {
                    ids.add(data.getAsLong());
                }
                int removed = 0;
                for (Iterator<JsonObject> it = videos.iterator(); it.hasNext(); ) {
                    JsonObject v = it.next();
                    if (ids.contains(v.get("id").getAsLong())) {
                        videos.remove(v);
                        storageFree = Math.min(storageTotal, storageFree + 5L * 1024 * 1024);
                        removed++;
                    }
                }
                reply(ws, cmd, removed > 0 ? OK : FAIL, removed > 0 ? "success" : "no such video", null);
                return;
            }
            case "update tv info": {
                JsonObject v = video(lng(d, "id"));
                if (v == null) {
                    reply(ws, cmd, FAIL, "no such video", null);
                    return;
                }
                copyFields(d, v);
                reply(ws, cmd, OK, "success", null);
                return;
            }
            case "update record info":
                if (recording == null) {
                    reply(ws, cmd, FAIL, "not recording", null);
                    return;
                }
                copyFields(d, recording);
                reply(ws, cmd, OK, "success", null);
                return;
            case "start tv": {
                if (recording != null) {
                    reply(ws, cmd, FAIL, "already recording", null);
                    return;
                }
                Long veryLowStorage = lng(d, "veryLowStorage");
                if (veryLowStorage != null && storageFree <= veryLowStorage) {
                    reply(ws, cmd, FAIL, "insufficient storage", null);
                    push("insufficient device resources", OK, obj("sourceID", 1));
                    return;
                }
                JsonObject v = new JsonObject();
                v.addProperty("id", nextVideoId++);
                copyFields(d, v);
                v.remove("siteAnnotation");
                v.addProperty("recordDate", System.currentTimeMillis());
                v.addProperty("isUploading", false);
                recording = v;
                Long type = lng(d, "videoType");
                devState = type != null && type == 2 ? LIVE : RECORDING;
                reply(ws, cmd, OK, "success", null);
                return;
            }
            case "end tv": {
                JsonObject v = recording;
                if (v == null) {
                    reply(ws, cmd, FAIL, "not recording", null);
                    return;
                }
                long duration = System.currentTimeMillis() - v.get("recordDate").getAsLong();
                v.addProperty("videoDuration", duration);
                v.addProperty("panoramicVideoDuration", duration);
                v.addProperty("videoSize", 1024);
                v.addProperty("panoramicVideoSize", 2048);
                storageFree = Math.max(0, storageFree - 3072);
                videos.add(v);
                recording = null;
                devState = IDLE;
                reply(ws, cmd, OK, "success", obj("id", v.get("id").getAsLong()));
                return;
            }
            case "live streaming detection": {
                String url = str(d, "url");
                boolean valid = url != null && (url.startsWith("rtmp://") || url.startsWith("http://")
                        || url.startsWith("https://"));
                reply(ws, cmd, OK, "success", obj("valid", valid));
                return;
            }
            case "live stream status":
                reply(ws, cmd, OK, "success", obj("result", devState == LIVE));
                return;
            case "get uploading status":
                reply(ws, cmd, OK, "success", obj("isUploading", !uploads.isEmpty()));
                return;
            case "upload video oss": {
                Long id = lng(d, "id");
                JsonObject v = video(id);
                if (v == null || uploads.containsKey(id)) {
                    reply(ws, cmd, FAIL, v == null ? "no such video" : "already uploading", null);
                    return;
                }
                // The camera uploads under the title and description the app sends.
                for (String k : new String[] {"videoTitle", "videoDescribe"}) if (str(d, k) != null) v.addProperty(k, str(d, k));
                v.addProperty("isUploading", true);
                v.addProperty("panoramaUploadState", 2);
                v.addProperty("mirrorUploadState", 2);
                reply(ws, cmd, OK, "success", null);
                final int[] percent = {0};
                uploads.put(id, timer.scheduleAtFixedRate(() -> uploadStep(id, v, d, percent), 200, 200, TimeUnit.MILLISECONDS));
                return;
            }
            case "cancel upload": {
                Long id = lng(d, "id");
                ScheduledFuture<?> f = id == null ? null : uploads.remove(id);
                if (f == null) {
                    reply(ws, "upload canceled report", FAIL, "not uploading", null);
                    return;
                }
                f.cancel(false);
                JsonObject v = video(id);
                v.addProperty("isUploading", false);
                v.addProperty("panoramaUploadState", 1);
                v.addProperty("mirrorUploadState", 1);
                reply(ws, "upload canceled report", OK, "success", obj("id", id));
                return;
            }
            case "get firmware version information": {
                JsonObject r = new JsonObject();
                r.addProperty("buildDate", "2024-05-20");
                r.addProperty("firmwareVersion", firmwareVersion);
                reply(ws, cmd, OK, "success", r);
                return;
            }
            case "upgrade ota": {
                String url = str(d, "downloadUrl");
                if (url == null || url.isEmpty()) {
                    reply(ws, cmd, FAIL, "download url required", null);
                    return;
                }
                if (powerPercent < 30 && !charging) {
                    reply(ws, cmd, FAIL, "battery too low", null);
                    return;
                }
                timer.execute(() -> upgrade(url));
                return;
            }
            case "format":
                videos.clear();
                storageFree = storageTotal;
                reply(ws, cmd, OK, "success", null);
                return;
            case "factory reset":
                savedWifi.clear();
                wifiEnable = true;
                reply(ws, cmd, OK, "success", null);
                return;
            case "set put audio buffer enable": {
                Long mix = lng(d, "mixVolumeWeight"), back = lng(d, "backVolumeWeight");
                if (mix == null || back == null || mix < 0 || back < 0 || mix + back != 100) {
                    reply(ws, cmd, FAIL, "volume weights must add up to 100", null);
                    return;
                }
                audioCommentary = d.has("enable") && d.get("enable").getAsBoolean();
                mixVolumeWeight = mix.intValue();
                backVolumeWeight = back.intValue();
                reply(ws, cmd, OK, "success", null);
                return;
            }
            case "put audio buffer": {
                String buff = str(d, "buff");
                byte[] audio = buff == null ? new byte[0] : Base64.getDecoder().decode(buff);
                Long length = lng(d, "length");
                if (!audioCommentary || length == null || audio.length != length || audio.length == 0) {
                    reply(ws, cmd, FAIL, audioCommentary ? "bad audio buffer" : "commentary is off", null);
                    return;
                }
                commentaryAudio.write(audio, 0, audio.length);
                reply(ws, cmd, OK, "success", null);
                return;
            }
            case "view mode":
            case "update graphic packaging":
            case "relive push stream":
                reply(ws, cmd, OK, "success", null);
                return;
            default:
                reply(ws, cmd, FAIL, "unknown cmd", null);
        }
    }

    /**
     * Downloads the firmware image (status 1, the share received so far), installs the version its
     * first line names (status 3, in quarters) and restarts on it (status 4); a failed download
     * reports a failure.
     */
    private void upgrade(String url) {
        String version;
        try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) throw new IOException("HTTP " + response.code());
            long total = response.body().contentLength();
            ByteArrayOutputStream image = new ByteArrayOutputStream();
            InputStream in = response.body().byteStream();
            byte[] buffer = new byte[16 * 1024];
            for (int n; (n = in.read(buffer)) != -1; ) {
                image.write(buffer, 0, n);
                push("upgrade ota", OK, otaProgress(1, total > 0 ? (int) (image.size() * 100 / total) : 0));
            }
            String head = new String(image.toByteArray(), 0, Math.min(image.size(), 64), StandardCharsets.US_ASCII);
            if (!head.startsWith("firmware ") || head.indexOf('\n') < 0) throw new IOException("not a firmware image");
            version = head.substring("firmware ".length(), head.indexOf('\n'));
        } catch (IOException e) {
            for (WebSocket ws : clients) reply(ws, "upgrade ota", FAIL, "download failed", null);
            return;
        }
        for (int quarter = 1; quarter <= 4; quarter++) {
            int percent = quarter * 25;
            timer.schedule(() -> push("upgrade ota", OK, otaProgress(3, percent)), quarter * 100L, TimeUnit.MILLISECONDS);
        }
        timer.schedule(() -> {
            firmwareVersion = version;
            push("upgrade ota", OK, otaProgress(4, 100));
        }, 500, TimeUnit.MILLISECONDS);
        // Then it restarts on the new firmware, its connections dropping: the app connects and registers anew.
        timer.schedule(() -> clients.forEach(ws -> ((RealWebSocket) ws).failWebSocket(new IOException("restarting"), null)),
                700, TimeUnit.MILLISECONDS);
    }

    private static JsonObject otaProgress(int status, int progress) {
        JsonObject p = new JsonObject();
        p.addProperty("status", status);
        p.addProperty("progress", progress);
        return p;
    }

    private JsonObject networkStatus() {
        JsonObject r = new JsonObject();
        boolean onWifi = wifiEnable && connectedWifi() != null;
        r.addProperty("wired", false);
        boolean sim = simProvider() != null;
        r.addProperty("wifi", onWifi);
        r.addProperty("sim", sim);
        r.addProperty("using", onWifi ? "wifi" : sim ? "sim" : "none");
        r.addProperty("connectivity", onWifi || sim);
        return r;
    }

    /**
     * The operator of the camera's SIM card: the system property camera.sim, read when asked; unset,
     * the camera has no SIM card. Off Wi-Fi, a camera with one is online through it.
     */
    private static String simProvider() {
        return System.getProperty("camera.sim");
    }

    /**
     * A quarter more of an upload, reported with the priority the app asked for; without a network
     * it fails (code 1). The last quarter saves the video to the cloud as the app's request says:
     * its fields POSTed to saveVideoUrl under the token header the app's own requests carry. A
     * save that can't be sent fails with code 1, one the cloud refuses with code 2.
     */
    private void uploadStep(long id, JsonObject v, JsonObject request, int[] percent) {
        int error = (connectedWifi() == null || !wifiEnable) && simProvider() == null ? 1 : 0;
        String description = "no network";
        if (error == 0 && percent[0] + 25 >= 100) {
            try {
                description = saveToCloud(request);
                error = description == null ? 0 : 2;
            } catch (IOException e) {
                error = 1;
                description = String.valueOf(e.getMessage());
            }
        }
        synchronized (this) {
            if (error != 0 || (percent[0] += 25) >= 100) {
                ScheduledFuture<?> f = uploads.remove(id);
                if (f != null) f.cancel(false);
            }
            int state = error != 0 ? 4 : percent[0] >= 100 ? 3 : 2;
            v.addProperty("isUploading", state == 2);
            v.addProperty("panoramaUploadState", state);
            v.addProperty("mirrorUploadState", state);
            if (error != 0) {
                push("upload error report", error, description, obj("id", id));
                return;
            }
            JsonObject p = new JsonObject();
            p.addProperty("id", id);
            p.addProperty("percent", percent[0]);
            p.add("uploadPriority", request.get("uploadPriority"));
            p.addProperty("panoramaUploadState", state);
            p.addProperty("mirrorUploadState", state);
            push("upload percent report", OK, p);
        }
    }

    /** The video's fields of the upload request POSTed to its saveVideoUrl: null once saved, else why not. */
    private String saveToCloud(JsonObject request) throws IOException {
        String url = str(request, "saveVideoUrl");
        if (url == null) return "no save address";
        // The app appends "/video/saveVideo" to its base address, which the api_base_url setting
        // gives with a closing "/"; the doubled "/" is merged here, as web servers merge it (the
        // JDK server behind the backend stand-in refuses a path that starts with "//").
        url = url.replaceAll("(?<!:)//+", "/");
        JsonObject video = request.deepCopy();
        for (String k : new String[] {"ossAccessKeyId", "ossAccessKeySecret", "ossEndPoint", "ossBucketName",
                "tokenName", "tokenValue", "saveVideoUrl"}) video.remove(k);
        Request.Builder post = new Request.Builder().url(url)
                .post(RequestBody.create(gson.toJson(video), MediaType.get("application/json; charset=utf-8")));
        String tokenName = str(request, "tokenName"), tokenValue = str(request, "tokenValue");
        if (tokenName != null && tokenValue != null) post.header(tokenName, tokenValue);
        try (Response r = http.newCall(post.build()).execute()) {
            if (!r.isSuccessful()) return "HTTP " + r.code();
            JsonObject answer = JsonParser.parseString(r.body().string()).getAsJsonObject();
            return answer.has("success") && answer.get("success").getAsBoolean() ? null : str(answer, "errorMessage");
        }
    }

    private JsonObject wifiLists() {
        JsonObject r = new JsonObject();
        JsonArray exist = new JsonArray();
        for (JsonObject w : savedWifi) {
            JsonObject shown = w.deepCopy();
            shown.remove("password");
            exist.add(shown);
        }
        JsonArray search = new JsonArray();
        for (JsonObject w : wifiAround) search.add(w);
        r.add("existwifi", exist);
        r.add("searchwifi", search);
        return r;
    }

    private JsonObject connectedWifi() {
        for (JsonObject w : savedWifi) if (w.get("connected").getAsInt() == 1) return w;
        return null;
    }

    private JsonObject video(Long id) {
        if (id == null) return null;
        for (JsonObject v : videos) if (id.equals(v.get("id").getAsLong())) return v;
        return null;
    }

    private static void copyFields(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!"id".equals(e.getKey()) && !e.getValue().isJsonNull()) to.add(e.getKey(), e.getValue());
        }
    }

    private static JsonObject find(List<JsonObject> list, String ssid) {
        if (ssid == null) return null;
        for (JsonObject w : list) if (ssid.equals(w.get("ssid").getAsString())) return w;
        return null;
    }

    private static JsonObject wifi(String ssid, String bssid, int connected, int rssiQuality, int encType) {
        JsonObject w = new JsonObject();
        w.addProperty("ssid", ssid);
        w.addProperty("bssid", bssid);
        w.addProperty("connected", connected);
        w.addProperty("rssiQuality", rssiQuality);
        w.addProperty("encType", encType);
        w.addProperty("authMode", encType == 0 ? 0 : 4);
        return w;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Long lng(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsLong();
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Boolean) o.addProperty(key, (Boolean) value);
        else o.addProperty(key, (Number) value);
        return o;
    }

    /** The result travels as JSON text, which the app parses again. */
    private String message(String cmd, int code, String description, JsonElement result) {
        JsonObject m = new JsonObject();
        m.addProperty("cmd", cmd);
        m.addProperty("code", code);
        m.addProperty("description", description);
        if (result != null) m.addProperty("result", gson.toJson(result));
        return gson.toJson(m);
    }

    private void reply(WebSocket ws, String cmd, int code, String description, JsonElement result) {
        ws.send(message(cmd, code, description, result));
    }

    private void push(String cmd, int code, JsonElement result) {
        push(cmd, code, "report", result);
    }

    private void push(String cmd, int code, String description, JsonElement result) {
        String text = message(cmd, code, description, result);
        for (WebSocket ws : clients) ws.send(text);
    }

    public static void main(String[] args) throws Exception {
        CameraStandIn camera = new CameraStandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : 9009);
        camera.addVideo("Training match", 1L, "Home team", System.currentTimeMillis() - 86_400_000L);
        System.out.println("camera stand-in on ws://127.0.0.1:" + camera.port());
        Thread.currentThread().join();
    }
}
