// Stand-in for the app's server, which cannot be had here: a small HTTP server on loopback that
// reads each request the way RequestSender builds it (form field "anro": the seed encrypted under
// the request key, the parameters encrypted under the seed) and does the work of every page the
// app calls, keeping its users, tasks and payments in memory while it runs. Its operator settings
// are in settings.json beside it.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AppServer {
    /** This folder, from the project's root. */
    static final String HOME = "stubs/server/standin";
    /** The operator settings; a test may change them while the server runs. */
    public final JsonObject settings;
    private final HttpServer http;
    private final String key;
    private final Map<String, User> users = new LinkedHashMap<>();

    static class User {
        String id, name, number, password, referCode, referredBy;
        int views, clicks, installs, installFails;
        BigDecimal earned = BigDecimal.ZERO;
        BigDecimal paid = BigDecimal.ZERO;
        Set<String> installed = new HashSet<>();
        List<Map<String, String>> payments = new ArrayList<>();
    }

    public AppServer() throws Exception {
        settings = JsonParser.parseString(Files.readString(Path.of(HOME, "settings.json"))).getAsJsonObject();
        key = settings.get("request_key").getAsString();
        int port = settings.get("port").getAsInt();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        AppServer server = new AppServer();
        server.start();
        System.out.println("Stand-in server on http://127.0.0.1:" + server.settings.get("port").getAsInt() + "/");
    }

    private synchronized void handle(HttpExchange exchange) throws java.io.IOException {
        String page = exchange.getRequestURI().getPath().substring(1);
        byte[] answer;
        String type = "application/json";
        try {
            if (page.equals("logo.png")) {
                answer = Files.readAllBytes(Path.of(HOME, "logo.png"));
                type = "image/png";
            } else {
                Map<String, String> params = readParams(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                answer = new Gson().toJson(answer(page, params)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            answer = ("{\"Success\":\"false\",\"Msg\":\"" + e.getMessage() + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(400, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** Decrypts the "anro" field: its header holds the seed, its body the parameters. */
    private Map<String, String> readParams(String form) throws Exception {
        for (String pair : form.split("&")) {
            if (pair.startsWith("anro=")) {
                JsonObject anro = JsonParser.parseString(URLDecoder.decode(pair.substring(5), "UTF-8")).getAsJsonObject();
                String seed = aes(Cipher.DECRYPT_MODE, anro.get("nnp").getAsString(), key);
                JsonObject body = JsonParser.parseString(aes(Cipher.DECRYPT_MODE, anro.get("ddp").getAsString(), seed)).getAsJsonObject();
                Map<String, String> params = new LinkedHashMap<>();
                for (String name : body.keySet()) {
                    params.put(name, body.get(name).isJsonNull() ? "" : body.get(name).getAsString());
                }
                return params;
            }
        }
        throw new IllegalArgumentException("no anro field");
    }

    /** AES/CBC with the text as both key and IV, Base64 outside, as the app's AesCipher. */
    static String aes(int mode, String text, String secret) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(secret.getBytes(StandardCharsets.UTF_8)));
        if (mode == Cipher.DECRYPT_MODE) {
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        }
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static JsonObject reply(boolean success, String msgKey, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Success", String.valueOf(success));
        if (msgKey != null) {
            reply.addProperty(msgKey, msg);
        }
        return reply;
    }

    private JsonObject answer(String page, Map<String, String> p) throws Exception {
        switch (page) {
            case "ads_account": {
                JsonObject reply = settings.getAsJsonObject("config").deepCopy();
                reply.addProperty("Success", "true");
                return reply;
            }
            case "registration":
                return register(p);
            case "login": {
                for (User user : users.values()) {
                    if (user.number.equals(p.get("mobile")) && user.password.equals(p.get("password"))) {
                        JsonObject reply = reply(true, "UserId", aes(Cipher.ENCRYPT_MODE, user.id, key));
                        reply.addProperty("Name", user.name);
                        reply.addProperty("ref_code", user.referCode);
                        return reply;
                    }
                }
                return reply(false, "Message", "Wrong mobile number or password");
            }
            case "message": {
                JsonObject reply = reply(true, null, null);
                reply.add("notification", settings.get("notification"));
                return reply;
            }
            case "app_list": {
                JsonArray apps = settings.getAsJsonArray("apps").deepCopy();
                for (int i = 0; i < apps.size(); i++) {
                    JsonObject app = apps.get(i).getAsJsonObject();
                    app.addProperty("logo", "http://127.0.0.1:" + settings.get("port").getAsInt() + "/" + app.get("logo").getAsString());
                }
                JsonObject reply = reply(true, null, null);
                reply.add("Data", apps);
                return reply;
            }
        }
        User user = users.get(p.containsKey("uid") ? p.get("uid") : p.get("user_id"));
        if (user == null) {
            return reply(false, "Msg", "Unknown user");
        }
        switch (page) {
            case "ads_limit": {
                JsonObject reply = settings.getAsJsonObject("limits").deepCopy();
                reply.addProperty("Success", "true");
                reply.addProperty("view_success", String.valueOf(user.views));
                reply.addProperty("click_success", String.valueOf(user.clicks));
                reply.addProperty("install_success", String.valueOf(user.installs));
                reply.addProperty("install_fail", String.valueOf(user.installFails));
                return reply;
            }
            case "more_data":
                return recordTask(user, p);
            case "balance": {
                JsonObject reply = reply(true, null, null);
                reply.addProperty("current_balance", user.earned.subtract(user.paid).toPlainString());
                return reply;
            }
            case "payment":
                return pay(user, p);
            case "history": {
                JsonObject reply = reply(true, null, null);
                reply.add("Data", new Gson().toJsonTree(user.payments));
                return reply;
            }
            case "my_team": {
                List<Map<String, String>> team = new ArrayList<>();
                for (User member : users.values()) {
                    if (user.referCode.equals(member.referredBy)) {
                        team.add(Map.of("name", member.name, "contact", member.number));
                    }
                }
                JsonObject reply = reply(true, null, null);
                reply.add("Data", new Gson().toJsonTree(team));
                return reply;
            }
        }
        throw new IllegalArgumentException("no page " + page);
    }

    private JsonObject register(Map<String, String> p) {
        String referredBy = p.get("ref_from");
        boolean knownCode = referredBy.equals(settings.get("start_refer_code").getAsString());
        for (User user : users.values()) {
            if (user.number.equals(p.get("number"))) {
                return reply(false, "Message", "This mobile number is already registered");
            }
            knownCode |= user.referCode.equals(referredBy);
        }
        if (!knownCode) {
            return reply(false, "Message", "Invalid refer code");
        }
        User user = new User();
        user.id = String.valueOf(users.size() + 1);
        user.name = p.get("name");
        user.number = p.get("number");
        user.password = p.get("password");
        user.referCode = "WB" + (1000 + users.size() + 1);
        user.referredBy = referredBy;
        users.put(user.id, user);
        return reply(true, "Message", "Registered successfully, please log in");
    }

    private JsonObject recordTask(User user, Map<String, String> p) {
        JsonObject limits = settings.getAsJsonObject("limits");
        BigDecimal reward = new BigDecimal(settings.get("reward").getAsString());
        String kind = p.get("setting_id");
        if (kind.equals("0")) {
            if (user.views >= limits.get("view_limit").getAsInt()) {
                return reply(false, "Msg", "View limit reached for today");
            }
            user.views++;
            user.earned = user.earned.add(reward);
            JsonObject reply = reply(true, "Msg", "View recorded");
            reply.addProperty("Value", String.valueOf(user.views));
            return reply;
        }
        JsonObject reply;
        if (kind.equals("2")) {
            if (user.clicks >= limits.get("click_limit").getAsInt()) {
                reply = reply(false, "Msg", "Click limit reached for today");
            } else {
                user.clicks++;
                user.earned = user.earned.add(reward);
                reply = reply(true, "Msg", "Click recorded");
            }
        } else if (user.installs + user.installFails >= limits.get("install_limit").getAsInt()) {
            reply = reply(false, "Msg", "Install limit reached for today");
        } else if (!user.installed.add(p.get("package_name"))) {
            user.installFails++;
            reply = reply(false, "Msg", "This app was credited before");
        } else {
            user.installs++;
            user.earned = user.earned.add(reward);
            reply = reply(true, "Msg", "Install recorded");
        }
        reply.addProperty("dialog_msg", reply.get("Success").getAsString().equals("true")
                ? "You earned " + reward.toPlainString() + " for this task." : reply.get("Msg").getAsString());
        return reply;
    }

    private JsonObject pay(User user, Map<String, String> p) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(p.get("amount"));
        } catch (NumberFormatException e) {
            return reply(false, "Msg", "Enter a valid amount");
        }
        if (amount.signum() <= 0) {
            return reply(false, "Msg", "Enter a valid amount");
        }
        if (amount.compareTo(user.earned.subtract(user.paid)) > 0) {
            return reply(false, "Msg", "Amount is more than your balance");
        }
        user.paid = user.paid.add(amount);
        Map<String, String> payment = new LinkedHashMap<>();
        payment.put("name", user.name);
        payment.put("method", p.get("payment_type"));
        payment.put("contact", p.get("phone"));
        payment.put("amount", amount.toPlainString());
        payment.put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        payment.put("status", "Pending");
        user.payments.add(payment);
        return reply(true, "Msg", "Payment request sent");
    }
}
