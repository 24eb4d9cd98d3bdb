// Stands in for Yahoo's YQL weather forecast and Google's time zone API, worked out from the city table /cities.csv.
package com.cyrotor.stubserver;

import com.cyrotor.stubserver.StubServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.zone.ZoneRules;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * A place is the nearest city of the table for coordinates, or the city of that name (and country)
 * for a name. Its forecast follows from its latitude and the day of the year (temperatures in °F)
 * and a condition code picked from the city and the date.
 */
public class Geo {

    private static final Pattern TEXT = Pattern.compile("text\\s*=\\s*\"([^\"]*)\"");
    private static final Pattern LAT_LNG = Pattern.compile("\\s*(-?\\d+(?:\\.\\d*)?)\\s*,\\s*(-?\\d+(?:\\.\\d*)?)\\s*");
    private static final int[] CODES = {32, 34, 30, 28, 26, 39, 12, 4, 20};
    private static final String[] TEXTS = {"Sunny", "Mostly Sunny", "Partly Cloudy", "Mostly Cloudy", "Cloudy",
            "Scattered Showers", "Rain", "Thunderstorms", "Foggy"};
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("EEE", Locale.US);

    /** name, country, country_code, lat, lon, zone */
    private final List<String[]> cities;

    Geo() {
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                Geo.class.getResourceAsStream("/cities.csv"), StandardCharsets.UTF_8));
        cities = reader.lines().skip(1).filter(line -> !line.trim().isEmpty())
                .map(line -> line.split(",")).collect(Collectors.toList());
    }

    /** GET /yql?q=...&format=json: the q of WeatherWorker, by "lat,lng" or by "city, country". */
    Reply weather(Map<String, String> params) {
        // Only the first text="..." in q is read; the rest of the YQL statement, such as u='c' for
        // Celsius, is ignored, and temperatures always come in °F.
        Matcher text = TEXT.matcher(params.containsKey("q") ? params.get("q") : "");
        if (!text.find()) {
            JsonObject error = new JsonObject();
            error.addProperty("description", "Query syntax error(s)");
            JsonObject json = new JsonObject();
            json.add("error", error);
            return Reply.json(400, json);
        }
        String place = text.group(1);
        Matcher latLng = LAT_LNG.matcher(place);
        String[] city;
        if (latLng.matches()) {
            city = nearest(Double.parseDouble(latLng.group(1)), Double.parseDouble(latLng.group(2)));
        } else {
            int comma = place.lastIndexOf(',');
            city = byName(comma < 0 ? place.trim() : place.substring(0, comma).trim(),
                    comma < 0 ? "" : place.substring(comma + 1).trim());
        }
        JsonObject query = new JsonObject();
        query.addProperty("count", city == null ? 0 : 1);
        if (city == null) {
            query.add("results", JsonNull.INSTANCE);
        } else {
            JsonObject location = new JsonObject();
            location.addProperty("city", city[0]);
            location.addProperty("country", city[1]);
            JsonObject units = new JsonObject();
            units.addProperty("temperature", "F");
            JsonObject item = new JsonObject();
            item.addProperty("title", "Forecast for " + city[0] + ", " + city[1]);
            item.add("forecast", forecast(city));
            JsonObject channel = new JsonObject();
            channel.add("location", location);
            channel.add("units", units);
            channel.add("item", item);
            JsonObject results = new JsonObject();
            results.add("channel", channel);
            query.add("results", results);
        }
        JsonObject json = new JsonObject();
        json.add("query", query);
        return Reply.json(200, json);
    }

    private JsonArray forecast(String[] city) {
        double lat = Double.parseDouble(city[3]);
        LocalDate today = LocalDate.now(ZoneId.of(city[5]));
        JsonArray days = new JsonArray();
        for (int i = 0; i < 10; i++) {
            LocalDate date = today.plusDays(i);
            // warmest around 19 July in the north, around 19 January in the south
            double season = Math.cos(2 * Math.PI * (date.getDayOfYear() - 200) / 365.25) * Math.signum(lat);
            // Temperatures are made up, not observed: the mean in °C falls away from the equator
            // and swings with the season; at latitude 40 on day 200, 28 − 14 + 8 = 22 °C, and a
            // spread of 3 gives a high of 77 °F and a low of 66 °F.
            double meanC = 28 - 0.35 * Math.abs(lat) + 0.2 * Math.abs(lat) * season;
            int hash = Math.abs((city[0] + date).hashCode() % 1000);
            double spreadC = 3 + hash % 4;
            int high = (int) Math.round((meanC + spreadC) * 9 / 5 + 32);
            int low = (int) Math.round((meanC - spreadC) * 9 / 5 + 32);
            int condition = hash % CODES.length;
            int code = CODES[condition];
            String description = TEXTS[condition];
            if (high < 36 && (code == 39 || code == 12 || code == 4)) {
                code = 16;
                description = "Snow";
            }
            JsonObject day = new JsonObject();
            day.addProperty("code", code);
            day.addProperty("date", DATE.format(date));
            day.addProperty("day", DAY.format(date));
            day.addProperty("high", high);
            day.addProperty("low", low);
            day.addProperty("text", description);
            days.add(day);
        }
        return days;
    }

    /** GET /api/timezone/json?location=lat,lng&amp;timestamp=seconds&amp;key=... */
    Reply timeZone(Map<String, String> params) {
        // The key parameter is never checked, while Google's API turns away requests without a
        // valid key.
        Matcher latLng = LAT_LNG.matcher(params.containsKey("location") ? params.get("location") : "");
        JsonObject json = new JsonObject();
        long timestamp;
        try {
            timestamp = Long.parseLong(params.get("timestamp"));
        } catch (NumberFormatException e) {
            timestamp = Long.MIN_VALUE;
        }
        if (!latLng.matches() || timestamp == Long.MIN_VALUE) {
            json.addProperty("status", "INVALID_REQUEST");
            return Reply.json(400, json);
        }
        // The zone is the nearest table city's, not taken from real zone borders as Google does,
        // so points near a border may get a neighbour's zone.
        String zone = nearest(Double.parseDouble(latLng.group(1)), Double.parseDouble(latLng.group(2)))[5];
        Instant instant = Instant.ofEpochSecond(timestamp);
        ZoneRules rules = ZoneId.of(zone).getRules();
        json.addProperty("dstOffset", rules.getDaylightSavings(instant).getSeconds());
        json.addProperty("rawOffset", rules.getStandardOffset(instant).getTotalSeconds());
        json.addProperty("status", "OK");
        json.addProperty("timeZoneId", zone);
        json.addProperty("timeZoneName", TimeZone.getTimeZone(zone).getDisplayName(
                rules.isDaylightSavings(instant), TimeZone.LONG, Locale.US));
        return Reply.json(200, json);
    }

    private String[] nearest(double lat, double lon) {
        String[] best = null;
        double bestDistance = Double.MAX_VALUE;
        for (String[] city : cities) {
            double lat2 = Math.toRadians(Double.parseDouble(city[3]));
            double lat1 = Math.toRadians(lat);
            double dLon = Math.toRadians(Double.parseDouble(city[4]) - lon);
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
            if (a < bestDistance) {
                bestDistance = a;
                best = city;
            }
        }
        return best;
    }

    private String[] byName(String name, String country) {
        List<String[]> named = new ArrayList<>();
        for (String[] city : cities) {
            if (city[0].equalsIgnoreCase(name)) named.add(city);
        }
        for (String[] city : named) {
            if (city[1].equalsIgnoreCase(country) || city[2].equalsIgnoreCase(country)) return city;
        }
        return named.isEmpty() ? null : named.get(0);
    }
}
