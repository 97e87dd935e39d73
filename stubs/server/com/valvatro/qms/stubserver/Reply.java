package com.valvatro.qms.stubserver;

import java.nio.charset.StandardCharsets;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Part of the backend stand-in: one answer. JSON answers have the shape every bean of the app reads
 * through BaseBean: {"code": "200", "msg": "...", "data": ...}; the app treats "200" as success and
 * "4004" (also 50004, 100005) as an expired login. File answers carry bytes.
 */
public final class Reply {
    public static final String OK = "200";
    public static final String TOKEN_OVERDUE = "4004";
    public static final String BAD_REQUEST = "400";

    static final Gson GSON = new Gson();

    private int status = 200;
    private String contentType = "application/json;charset=UTF-8";
    private String fileName;
    private byte[] bytes;
    private final java.util.Map<String, String> headers = new java.util.LinkedHashMap<>();

    private Reply() {
    }

    public static Reply ok(Object data) {
        return json(OK, "success", data);
    }

    public static Reply ok() {
        return json(OK, "success", null);
    }

    public static Reply fail(String code, String msg) {
        return json(code, msg, null);
    }

    /** Any code and message, with data (e.g. the 9009 login answer still names the user). */
    public static Reply json(String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        JsonElement d = data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
        if (!d.isJsonNull()) {
            o.add("data", d);
        }
        Reply r = new Reply();
        r.bytes = o.toString().getBytes(StandardCharsets.UTF_8);
        return r;
    }

    public static Reply file(byte[] bytes, String contentType, String fileName) {
        Reply r = new Reply();
        r.bytes = bytes;
        r.contentType = contentType;
        r.fileName = fileName;
        return r;
    }

    static Reply notFound() {
        Reply r = fail("404", "接口不存在");
        r.status = 404;
        return r;
    }

    /** Stops a handler with this answer: throw Reply.error(code, msg). */
    public static Failure error(String code, String msg) {
        return new Failure(fail(code, msg));
    }

    public static final class Failure extends RuntimeException {
        final Reply reply;

        Failure(Reply reply) {
            super(new String(reply.bytes, StandardCharsets.UTF_8), null, false, false);
            this.reply = reply;
        }
    }

    /** Adds a response header (e.g. the captcha's "salt"). */
    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public String body() {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    MockResponse toResponse() {
        MockResponse response = new MockResponse()
                .setResponseCode(status)
                .setHeader("Content-Type", contentType)
                .setBody(new Buffer().write(bytes));
        for (java.util.Map.Entry<String, String> h : headers.entrySet()) {
            response.setHeader(h.getKey(), h.getValue());
        }
        if (fileName != null) {
            response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName.replace("\"", "") + "\"");
        }
        return response;
    }
}
