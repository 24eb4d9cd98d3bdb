// Stands in for the store's REST API (WatchFaceApi) and its image host, working from the catalogue and files under /store on the class path.
package com.cyrotor.stubserver;

import com.cyrotor.stubserver.StubServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Users, tokens, profiles, votes and feedback live in memory for the life of the server. A face's
 * asset zip is built on request from /store/faces/&lt;product_id&gt;/ with entries named
 * &lt;product_id&gt;/..., directories before their files.
 */
public class Store {

    private static final Pattern CATEGORY_FACES = Pattern.compile("/api/categories/(\\d+)/faces/");
    private static final Pattern FACE_ACTION = Pattern.compile("/api/faces/(\\d+)/(votes|assets)/");

    private final JsonArray categories;
    private final JsonArray faces;
    /** login key (provider:id) to user; each user is a map of its token and profile fields */
    private final Map<String, Map<String, String>> users = new HashMap<>();
    private final Map<String, Map<String, String>> usersByToken = new HashMap<>();
    /** face id to (user key to rate) */
    private final Map<Integer, Map<String, Integer>> rates = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    Store() {
        JsonObject catalogue = JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream("/store/catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        categories = catalogue.getAsJsonArray("categories");
        faces = catalogue.getAsJsonArray("faces");
        for (JsonElement face : faces) {
            Map<String, Integer> faceRates = new LinkedHashMap<>();
            JsonArray seed = face.getAsJsonObject().getAsJsonArray("rates");
            for (int i = 0; i < seed.size(); i++) faceRates.put("seed:" + i, seed.get(i).getAsInt());
            rates.put(face.getAsJsonObject().get("id").getAsInt(), faceRates);
        }
    }

    synchronized Reply handle(String method, String path, Map<String, String> form, String token) throws Exception {
        Map<String, String> user = token == null ? null : usersByToken.get(token);
        Matcher categoryFaces = CATEGORY_FACES.matcher(path);
        Matcher faceAction = FACE_ACTION.matcher(path);
        if (path.equals("/accounts/login/facebook/") || path.equals("/accounts/login/google-plus/")) {
            if (!method.equals("POST")) return notAllowed(method);
            return login(path.contains("facebook") ? "facebook" : "google-plus", form);
        } else if (path.equals("/api/account/")) {
            if (!method.equals("PUT")) return notAllowed(method);
            if (user == null) return unauthorized();
            for (String field : new String[]{"first_name", "last_name", "email", "language"}) {
                if (form.containsKey(field)) user.put(field, form.get(field));
            }
            return Reply.empty(204);
        } else if (path.equals("/api/feedback/")) {
            if (!method.equals("POST")) return notAllowed(method);
            String message = form.get("message");
            if (message == null || message.trim().isEmpty()) return error(400, "message", "This field may not be blank.");
            feedback.add(message);
            return Reply.empty(201);
        } else if (path.equals("/api/categories/")) {
            if (!method.equals("GET")) return notAllowed(method);
            return Reply.json(200, categories);
        } else if (path.equals("/api/faces/") || categoryFaces.matches()) {
            if (!method.equals("GET")) return notAllowed(method);
            Integer category = categoryFaces.matches() ? Integer.valueOf(categoryFaces.group(1)) : null;
            if (category != null && find(categories, category) == null) return notFound();
            JsonArray list = new JsonArray();
            for (JsonElement face : faces) {
                if (category == null || face.getAsJsonObject().get("category").getAsInt() == category) {
                    list.add(faceJson(face.getAsJsonObject(), user));
                }
            }
            return Reply.json(200, list);
        } else if (faceAction.matches()) {
            if (!method.equals("POST")) return notAllowed(method);
            JsonObject face = find(faces, Integer.parseInt(faceAction.group(1)));
            if (face == null) return notFound();
            return faceAction.group(2).equals("votes") ? vote(face, form, user) : assets(face, form);
        } else if (path.startsWith("/media/")) {
            if (!method.equals("GET")) return notAllowed(method);
            InputStream image = Store.class.getResourceAsStream("/store" + path);
            if (image == null) return notFound();
            return new Reply(200, path.endsWith(".png") ? "image/png" : "application/octet-stream", StubServer.readAll(image));
        }
        return notFound();
    }

    private Reply login(String provider, Map<String, String> form) {
        String id = form.get("id");
        String accessToken = form.get("access_token");
        // The access token is never checked with Facebook or Google, so any non-empty id and
        // access_token sign in, even ones those services would reject.
        if (id == null || id.isEmpty() || accessToken == null || accessToken.isEmpty()) {
            return error(400, "non_field_errors", "Both id and access_token are required.");
        }
        Map<String, String> user = users.get(provider + ":" + id);
        if (user == null) {
            user = new HashMap<>();
            user.put("key", provider + ":" + id);
            user.put("token", new BigInteger(160, random).toString(16));
            users.put(provider + ":" + id, user);
            usersByToken.put(user.get("token"), user);
        }
        user.put("access_token", accessToken);
        JsonObject session = new JsonObject();
        session.addProperty("token", user.get("token"));
        return Reply.json(200, session);
    }

    private Reply vote(JsonObject face, Map<String, String> form, Map<String, String> user) {
        if (user == null) return unauthorized();
        int rate;
        try {
            rate = Integer.parseInt(form.get("rate"));
        } catch (NumberFormatException e) {
            rate = 0;
        }
        if (rate < 1 || rate > 5) return error(400, "rate", "Ensure this value is between 1 and 5.");
        rates.get(face.get("id").getAsInt()).put(user.get("key"), rate);
        return Reply.json(200, votes(face, user));
    }

    private Reply assets(JsonObject face, Map<String, String> form) throws Exception {
        String token = form.get("token");
        if (token == null || token.isEmpty()) return error(403, "detail", "A purchase token is required.");
        String productId = face.get("product_id").getAsString();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(productId + "/"));
            URL folder = Store.class.getResource("/store/faces/" + productId);
            if (folder != null) {
                URI uri = folder.toURI();
                if (uri.getScheme().equals("jar")) {
                    try {
                        FileSystems.newFileSystem(uri, Collections.<String, Object>emptyMap());
                    } catch (FileSystemAlreadyExistsException e) {
                        // already open
                    }
                }
                Path root = Paths.get(uri);
                List<Path> paths;
                try (Stream<Path> walk = Files.walk(root)) {
                    paths = walk.sorted().collect(Collectors.toList());
                }
                for (Path path : paths) {
                    if (path.equals(root)) continue;
                    boolean directory = Files.isDirectory(path);
                    String name = root.relativize(path).toString().replace('\\', '/');
                    zip.putNextEntry(new ZipEntry(productId + "/" + name + (directory ? "/" : "")));
                    if (!directory) Files.copy(path, zip);
                    zip.closeEntry();
                }
            }
        }
        return new Reply(200, "application/zip", bytes.toByteArray());
    }

    private JsonObject faceJson(JsonObject face, Map<String, String> user) {
        JsonObject json = face.deepCopy();
        json.remove("rates");
        json.add("category", find(categories, face.get("category").getAsInt()));
        json.add("votes", votes(face, user));
        json.add("preview", face.getAsJsonArray("photo_preview_set").get(0));
        return json;
    }

    private JsonObject votes(JsonObject face, Map<String, String> user) {
        Map<String, Integer> faceRates = rates.get(face.get("id").getAsInt());
        int[] counters = new int[5];
        int sum = 0;
        for (int rate : faceRates.values()) {
            counters[rate - 1]++;
            sum += rate;
        }
        JsonObject votes = new JsonObject();
        votes.addProperty("avg", faceRates.isEmpty() ? 0f : (float) sum / faceRates.size());
        votes.addProperty("count", faceRates.size());
        JsonArray counterArray = new JsonArray();
        for (int counter : counters) counterArray.add(counter);
        votes.add("counters", counterArray);
        Integer own = user == null ? null : faceRates.get(user.get("key"));
        votes.addProperty("current_user_rate", own == null ? 0 : own);
        return votes;
    }

    private static JsonObject find(JsonArray array, int id) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) return element.getAsJsonObject();
        }
        return null;
    }

    private static Reply error(int status, String field, String message) {
        JsonObject json = new JsonObject();
        if (field.equals("detail")) {
            json.addProperty(field, message);
        } else {
            JsonArray messages = new JsonArray();
            messages.add(message);
            json.add(field, messages);
        }
        return Reply.json(status, json);
    }

    private static Reply notFound() {
        return error(404, "detail", "Not found.");
    }

    private static Reply unauthorized() {
        return error(401, "detail", "Authentication credentials were not provided.");
    }

    private static Reply notAllowed(String method) {
        return error(405, "detail", "Method \"" + method + "\" not allowed.");
    }

    /** The feedback messages received, oldest first. */
    public synchronized List<String> getFeedback() {
        return new ArrayList<>(feedback);
    }

    /** The profile fields (first_name, last_name, email, language, access_token) of the user with this token, or null. */
    public synchronized Map<String, String> getUser(String token) {
        Map<String, String> user = usersByToken.get(token);
        return user == null ? null : new HashMap<>(user);
    }
}
