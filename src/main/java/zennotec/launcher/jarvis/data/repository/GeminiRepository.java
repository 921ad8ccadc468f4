package zennotec.launcher.jarvis.data.repository;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import unnamed.BrainClient;
import unnamed.ServerHosts;

/**
 * The voice assistant's "ask anything": what was said goes to the reply service, and its answer
 * (or why there is none) to the BrainClient.
 */
public class GeminiRepository {
    public void ask(String text, BrainClient client) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(ServerHosts.url("https://brain.example/api/reply")).openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(new JSONObject().put("text", text).toString().getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    client.onError("HTTP " + code);
                    return;
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                    client.onReply(body.toString("UTF-8"));
                }
            } catch (Exception e) {
                client.onError(String.valueOf(e.getMessage()));
            }
        }).start();
    }
}
