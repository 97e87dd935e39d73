/*
 * Answers a map place search from the seeded "places" collection. It checks the key and a
 * nearby(lat,lng,radius) boundary, then keeps the places whose title or address contains the
 * keyword, ignoring case, and whose great-circle distance is within the radius. Matches are sorted
 * by rounded distance, and one page of at most 20 is returned in a status/message envelope sent as
 * raw JSON. A second route stores each page visit of the logged-in user in "pageViews".
 */
package com.valvatro.qms.stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in, area "common": the map's place search that the memo screen asks of
 * apis.map.qq.com (answered from the seeded collection "places"), and the page-view collector.
 */
public final class CommonHandlers implements Router.Area {

    static final String PLACES = "places";
    /** Status codes of the place search (its answers carry status/message, not code/msg). */
    static final int PLACE_OK = 0;
    static final int PLACE_BAD_PARAMS = 310;
    static final int PLACE_BAD_KEY = 311;

    private static final Pattern NEARBY = Pattern.compile(
            "nearby\\(\\s*(-?[\\d.]+)\\s*,\\s*(-?[\\d.]+)\\s*,\\s*(\\d+)\\s*(?:,\\s*[01]\\s*)?\\)");
    private static final double EARTH_METRES = 6_371_000d;

    @Override
    public void register(Router router, Store store) {
        router.openGet("/ws/place/v1/search", this::searchPlaces);
        router.post("/authority/userPVCollector", this::collectPageView);
    }

    /**
     * The places whose title or address holds the keyword, within the radius of
     * boundary=nearby(lat,lng,metres), nearest first, one page (page_size, page_index).
     */
    private Reply searchPlaces(Call call, Store store) {
        String key = call.query("key");
        if (key == null || key.trim().isEmpty()) {
            return placeReply(PLACE_BAD_KEY, "key格式错误", null);
        }
        String keyword = call.query("keyword");
        Matcher boundary = NEARBY.matcher(String.valueOf(call.query("boundary")).trim());
        if (keyword == null || keyword.trim().isEmpty() || !boundary.matches()) {
            return placeReply(PLACE_BAD_PARAMS, "请求参数信息有误", null);
        }
        double lat = Double.parseDouble(boundary.group(1));
        double lng = Double.parseDouble(boundary.group(2));
        double radius = Double.parseDouble(boundary.group(3));
        String word = keyword.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : store.all(PLACES)) {
            String text = (Store.str(p, "title") + " " + Store.str(p, "address")).toLowerCase(Locale.ROOT);
            double distance = distance(lat, lng, number(p, "lat"), number(p, "lng"));
            if (text.contains(word) && distance <= radius) {
                JsonObject place = new JsonObject();
                place.addProperty("id", Store.str(p, "placeId"));
                place.addProperty("title", Store.str(p, "title"));
                place.addProperty("address", Store.str(p, "address"));
                place.addProperty("category", Store.str(p, "category"));
                JsonObject location = new JsonObject();
                location.addProperty("lat", number(p, "lat"));
                location.addProperty("lng", number(p, "lng"));
                place.add("location", location);
                place.addProperty("_distance", Math.round(distance));
                JsonObject adInfo = new JsonObject();
                adInfo.addProperty("province", Store.str(p, "province"));
                adInfo.addProperty("city", Store.str(p, "city"));
                adInfo.addProperty("district", Store.str(p, "district"));
                place.add("ad_info", adInfo);
                found.add(place);
            }
        }
        found.sort(Comparator.comparingLong(o -> o.get("_distance").getAsLong()));
        int size = Math.min(Math.max(intQuery(call, "page_size", 10), 1), 20);
        Store.Page page = Store.page(found, intQuery(call, "page_index", 1), size);
        return placeReply(PLACE_OK, "query ok", page);
    }

    private static Reply placeReply(int status, String message, Store.Page page) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        if (page != null) {
            o.addProperty("count", page.total);
            JsonArray data = new JsonArray();
            for (JsonObject p : page.list) {
                data.add(p);
            }
            o.add("data", data);
        }
        return Reply.file(o.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8),
                "application/json;charset=UTF-8", null);
    }

    private static int intQuery(Call call, String name, int fallback) {
        try {
            return Integer.parseInt(call.query(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static double number(JsonObject o, String field) {
        return Double.parseDouble(Store.str(o, field));
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_METRES * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** One page visit of the logged-in user (dateBegin, dateEnd), kept in "pageViews". */
    private Reply collectPageView(Call call, Store store) {
        String begin = call.required("dateBegin");
        String end = call.required("dateEnd");
        JsonObject view = new JsonObject();
        view.addProperty("userId", call.session().userId);
        view.addProperty("userName", call.session().userName());
        view.addProperty("type", call.session().type);
        view.addProperty("dateBegin", begin);
        view.addProperty("dateEnd", end);
        view.addProperty("createDate", Store.now());
        store.insert("pageViews", view);
        return Reply.ok();
    }
}
