// Stand-in for the app's servers that can't be had here (the *.example wallpaper, media, theme and studio hosts,
// api.weatherapi.com and the voice assistant's reply service): one plain HTTP server on 127.0.0.1 that answers
// every endpoint the app calls, from the files in stubs/server/data. Placeholder images are plain solid PNGs.
// Point the app at it with the system property jarvis.server = start()'s result (see unnamed.ServerHosts).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StubServer {
    /** The data folder, relative to the project folder (Maven's working directory). */
    public static final Path DATA = Paths.get("stubs", "server", "data").toAbsolutePath();
    private static final Path FILES = DATA.resolve("files");
    private static final List<String> PAID_INSTALLS = new CopyOnWriteArrayList<>();
    // weatherapi.com condition code, text, icon number
    private static final Object[][] CONDITIONS = {
            {1000, "Sunny", 113}, {1003, "Partly cloudy", 116}, {1006, "Cloudy", 119}, {1183, "Light rain", 296}};
    private static HttpServer server;

    private StubServer() {
    }

    /** Starts the server once, on a free loopback port; returns its base URL, e.g. http://127.0.0.1:40123. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StubServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "stub-server");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The bodies the paid-install webhook received, oldest first. */
    public static List<String> paidInstalls() {
        return new ArrayList<>(PAID_INSTALLS);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            switch (path) {
                case "/api/get":
                    list(exchange, body, "wallpapers.json");
                    break;
                case "/api/get/livewall":
                    list(exchange, body, "livewall.json");
                    break;
                case "/api/get/jarvis_themes":
                    list(exchange, body, "themes.json");
                    break;
                case "/api/get/jarvis_themes/categories":
                    json(exchange, 200, envelope(true, read("theme_categories.json")));
                    break;
                case "/api/parallax/list":
                    json(exchange, 200, read("parallax.json"));
                    break;
                case "/v1/forecast.json":
                    forecast(exchange, query(exchange.getRequestURI().getRawQuery()));
                    break;
                case "/api/reply":
                    json(exchange, 200, reply(text(body, "text")));
                    break;
                case "/api/webhooks/paid-install":
                    PAID_INSTALLS.add(body);
                    json(exchange, 200, envelope(true, null));
                    break;
                default:
                    file(exchange, path);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The list endpoints: POST {"myval": key} gives {"success": true, "msg": [items]}; no key gives success false. */
    private static void list(HttpExchange exchange, String body, String name) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", new byte[0]);
        } else if (text(body, "myval").isEmpty()) {
            json(exchange, 200, envelope(false, new JsonPrimitive("missing myval")));
        } else {
            json(exchange, 200, envelope(true, read(name)));
        }
    }

    /** GET a file under data/files; "x.zip" with no such file zips the folder "x" (a theme's theme.json and images). */
    private static void file(HttpExchange exchange, String path) throws IOException {
        Path file = FILES.resolve(path.substring(1)).normalize();
        Path folder = Paths.get(file.toString().replaceAll("\\.zip$", ""));
        if (file.startsWith(FILES) && Files.isRegularFile(file)) {
            send(exchange, 200, type(file.toString()), Files.readAllBytes(file));
        } else if (file.startsWith(FILES) && path.endsWith(".zip") && Files.isDirectory(folder)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> files = Files.walk(folder)) {
                for (Path each : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator) {
                    zip.putNextEntry(new ZipEntry(folder.relativize(each).toString().replace('\\', '/')));
                    zip.write(Files.readAllBytes(each));
                    zip.closeEntry();
                }
            }
            send(exchange, 200, "application/zip", bytes.toByteArray());
        } else {
            send(exchange, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** weatherapi.com forecast.json for q = "City" or "City, Country": a deterministic function of the city and date. */
    private static void forecast(HttpExchange exchange, Map<String, String> query) throws IOException {
        String q = query.getOrDefault("q", "").trim();
        if (q.isEmpty()) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 1003);
            error.addProperty("message", "Parameter q is missing.");
            JsonObject root = new JsonObject();
            root.add("error", error);
            json(exchange, 400, root);
            return;
        }
        String[] parts = q.split(",", 2);
        String city = parts[0].trim();
        // Every forecast value below comes from pick() on this hash of the lower-cased city, the
        // day and a salt. So a city always gets the same weather for a given date, unlike
        // weatherapi.com, which reports measured weather. The country part of q only fills
        // location.country.
        int seed = city.toLowerCase(Locale.ROOT).hashCode();
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        int days;
        try {
            days = Math.max(1, Math.min(14, Integer.parseInt(query.getOrDefault("days", "1"))));
        } catch (NumberFormatException e) {
            days = 1;
        }

        JsonObject location = new JsonObject();
        location.addProperty("name", city);
        location.addProperty("region", "");
        location.addProperty("country", parts.length > 1 ? parts[1].trim() : "Unknown");
        // Coordinates are hashed from the city, not looked up. pick gives 0 to 1199 and 0 to 3599,
        // so lat runs from -60.0 to 59.9 and lon from -180.0 to 179.9, and a real place gets an
        // arbitrary spot.
        location.addProperty("lat", round1(pick(seed, 0, 1, 1200) / 10.0 - 60));
        location.addProperty("lon", round1(pick(seed, 0, 2, 3600) / 10.0 - 180));
        // Every place is reported in UTC, with its local time given as UTC time, where
        // weatherapi.com gives the place's own zone and clock.
        location.addProperty("tz_id", "UTC");
        location.addProperty("localtime_epoch", now.toEpochSecond(ZoneOffset.UTC));
        location.addProperty("localtime", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm")));

        JsonArray forecastDays = new JsonArray();
        for (int i = 0; i < days; i++) {
            LocalDate date = now.toLocalDate().plusDays(i);
            long d = date.toEpochDay();
            double max = 12 + pick(seed, d, 3, 20);
            double min = max - 6 - pick(seed, d, 4, 6);
            JsonObject day = new JsonObject();
            day.addProperty("maxtemp_c", max);
            day.addProperty("maxtemp_f", fahrenheit(max));
            day.addProperty("mintemp_c", min);
            day.addProperty("mintemp_f", fahrenheit(min));
            day.addProperty("avgtemp_c", (max + min) / 2);
            day.addProperty("avgtemp_f", fahrenheit((max + min) / 2));
            day.addProperty("maxwind_kph", 10.0 + pick(seed, d, 5, 25));
            day.addProperty("avghumidity", humidity(seed, d));
            // Only four conditions can come out here, against weatherapi.com's much longer list.
            // Index 3 (light rain) also lifts the chance of rain to 60 to 99, where the other
            // conditions give 0 to 19.
            int condition = pick(seed, d, 6, CONDITIONS.length);
            day.addProperty("daily_chance_of_rain", condition == 3 ? 60 + pick(seed, d, 7, 40) : pick(seed, d, 7, 20));
            day.add("condition", condition(condition));
            day.addProperty("uv", 1.0 + pick(seed, d, 8, 9));
            JsonObject astro = new JsonObject();
            DateTimeFormatter clock = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
            astro.addProperty("sunrise", LocalTime.of(5, 30).plusMinutes(pick(seed, d, 9, 60)).format(clock));
            astro.addProperty("sunset", LocalTime.of(18, 0).plusMinutes(pick(seed, d, 10, 60)).format(clock));
            JsonObject forecastDay = new JsonObject();
            forecastDay.addProperty("date", date.toString());
            forecastDay.addProperty("date_epoch", date.atStartOfDay().toEpochSecond(ZoneOffset.UTC));
            // Each forecast day carries only day and astro; there is no hour list as in
            // weatherapi.com's forecastday entries.
            forecastDay.add("day", day);
            forecastDay.add("astro", astro);
            forecastDays.add(forecastDay);
        }

        // Now: today's low at night rising to the high at 15:00.
        long today = now.toLocalDate().toEpochDay();
        JsonObject todayData = forecastDays.get(0).getAsJsonObject().getAsJsonObject("day");
        double max = todayData.get("maxtemp_c").getAsDouble();
        double min = todayData.get("mintemp_c").getAsDouble();
        // Current temperature is derived from today's range rather than measured. The factor is 1
        // at 15:00 UTC and falls by 1/12 per hour away from it, reaching 0 at 3:00, e.g. with min
        // 10 and max 22: 22 at 15:00, 16 at 9:00 and 10 at 3:00.
        double temp = round1(min + (max - min) * Math.max(0, 1 - Math.abs(now.getHour() - 15) / 12.0));
        int humidity = humidity(seed, today);
        double wind = 4.0 + pick(seed, today, 11, 26);
        double feels = round1(temp + (humidity - 50) / 20.0 - wind / 20.0);
        int condition = pick(seed, today, 6, CONDITIONS.length);
        JsonObject current = new JsonObject();
        current.addProperty("last_updated", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        current.addProperty("temp_c", temp);
        current.addProperty("temp_f", fahrenheit(temp));
        current.addProperty("is_day", now.getHour() >= 6 && now.getHour() < 18 ? 1 : 0);
        current.add("condition", condition(condition));
        current.addProperty("wind_kph", wind);
        current.addProperty("wind_mph", round1(wind / 1.609));
        current.addProperty("pressure_mb", 1000.0 + pick(seed, today, 12, 26));
        current.addProperty("precip_mm", condition == 3 ? round1(0.1 * (1 + pick(seed, today, 13, 30))) : 0.0);
        current.addProperty("precip_in", condition == 3 ? 0.01 : 0.0);
        current.addProperty("humidity", humidity);
        current.addProperty("cloud", condition * 30);
        current.addProperty("feelslike_c", feels);
        current.addProperty("feelslike_f", fahrenheit(feels));
        current.addProperty("vis_km", condition == 3 ? 6.0 : 10.0);
        current.addProperty("uv", todayData.get("uv").getAsDouble());
        if ("yes".equals(query.get("aqi"))) {
            double pm25 = round1(3 + pick(seed, today, 14, 600) / 10.0);
            JsonObject air = new JsonObject();
            air.addProperty("pm2_5", pm25);
            air.addProperty("pm10", round1(pm25 * 1.6));
            air.addProperty("us-epa-index", pm25 <= 12 ? 1 : pm25 <= 35.4 ? 2 : pm25 <= 55.4 ? 3 : 4);
            current.add("air_quality", air);
        }

        JsonObject forecast = new JsonObject();
        forecast.add("forecastday", forecastDays);
        JsonObject root = new JsonObject();
        root.add("location", location);
        root.add("current", current);
        root.add("forecast", forecast);
        json(exchange, 200, root);
    }

    /**
     * The voice assistant's reply service: POST {"text": what was said} gives the reply JSON that BrainResponseTask
     * reads: {"type": "action"|"reply", "speech": to show and speak, "command": action name, and its argument}.
     */
    private static JsonObject reply(String text) {
        String said = text.trim();
        String lower = said.toLowerCase(Locale.ROOT);
        JsonObject reply = new JsonObject();
        reply.addProperty("type", "action");
        if (lower.startsWith("open ")) {
            reply.addProperty("command", "OPEN_APP");
            reply.addProperty("package", said.substring(5).trim());
            reply.addProperty("speech", "Opening " + said.substring(5).trim() + ".");
        } else if (lower.startsWith("play ")) {
            reply.addProperty("command", "PLAY_MUSIC");
            reply.addProperty("query", said.substring(5).trim());
            reply.addProperty("speech", "Playing " + said.substring(5).trim() + ".");
        } else if (lower.contains("weather")) {
            int in = lower.lastIndexOf(" in ");
            String place = in >= 0 ? said.substring(in + 4).replaceAll("[?.!]+$", "").trim() : "current";
            reply.addProperty("command", "GET_WEATHER");
            reply.addProperty("location", place);
            reply.addProperty("speech", "Checking the weather" + (in >= 0 ? " in " + place : "") + ".");
        } else if (lower.contains("wallpaper")) {
            reply.addProperty("command", "WALLPAPER");
            reply.addProperty("speech", "Changing the wallpaper.");
        } else if (lower.contains("flashlight") || lower.contains("torch")) {
            reply.addProperty("command", "FLASHLIGHT");
            reply.addProperty("speech", "Toggling the flashlight.");
        } else if (lower.contains("settings")) {
            reply.addProperty("command", "SETTINGS");
            reply.addProperty("speech", "Opening the assistant settings.");
        } else {
            reply.addProperty("type", "reply");
            reply.addProperty("speech", said.isEmpty() ? "I did not catch that." : "You said: " + said + ".");
        }
        return reply;
    }

    private static JsonObject condition(int index) {
        JsonObject condition = new JsonObject();
        condition.addProperty("text", (String) CONDITIONS[index][1]);
        // Icons always use the day folder, even when is_day is 0, while weatherapi.com switches to
        // its night icons after dark.
        condition.addProperty("icon", "//cdn.weatherapi.com/weather/64x64/day/" + CONDITIONS[index][2] + ".png");
        condition.addProperty("code", (Integer) CONDITIONS[index][0]);
        return condition;
    }

    private static int pick(int seed, long day, int salt, int range) {
        return Math.floorMod(Objects.hash(seed, day, salt), range);
    }

    private static int humidity(int seed, long day) {
        return 35 + pick(seed, day, 15, 55);
    }

    private static double fahrenheit(double celsius) {
        return round1(celsius * 9 / 5 + 32);
    }

    private static double round1(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private static JsonObject envelope(boolean success, JsonElement msg) {
        JsonObject root = new JsonObject();
        root.addProperty("success", success);
        if (msg != null) {
            root.add("msg", msg);
        }
        return root;
    }

    /** A string member of a JSON object body, or "" when the body has none. */
    private static String text(String body, String name) {
        try {
            JsonElement value = JsonParser.parseString(body).getAsJsonObject().get(name);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static JsonElement read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(DATA.resolve(name)));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static String type(String name) {
        return name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".json") ? "application/json" : "application/octet-stream";
    }

    private static void json(HttpExchange exchange, int code, JsonElement body) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }
}
