/*
 * Wraps one recorded request for the handlers. The constructor strips the query, collapses
 * repeated slashes and reads the body once; the JSON body and the multipart parts are parsed on
 * first use and then cached. Field lookups try the JSON body object first and fall back to the
 * query string. Missing or malformed values in required and integer are thrown as a 400 error
 * reply. pathParams and session are package-visible fields that are set from outside this class.
 */
package com.valvatro.qms.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Part of the backend stand-in: one request as the handlers read it - method, path and its
 * "{name}" parameters, headers, the JSON body the app's models send (Gson of a map or bean), query
 * parameters, the parts of a multipart upload, and the login session the token header names.
 */
public final class Call {

    /** One part of a multipart/form-data body. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private final RecordedRequest request;
    private final String path;
    private final byte[] body;
    private JsonElement json;
    private List<Part> parts;
    Map<String, String> pathParams = Collections.emptyMap();
    Store.Session session;

    Call(RecordedRequest request) {
        this.request = request;
        String p = request.getPath() == null ? "/" : request.getPath();
        int q = p.indexOf('?');
        this.path = normalize(q < 0 ? p : p.substring(0, q));
        this.body = request.getBody().readByteArray();
    }

    static String normalize(String path) {
        String p = ("/" + path).replaceAll("/+", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    public String method() {
        return request.getMethod();
    }

    /** The path without the query, e.g. "/goodsTask/getOneTask/12". */
    public String path() {
        return path;
    }

    /** A "{name}" segment of the route's pattern. */
    public String path(String name) {
        return pathParams.get(name);
    }

    /** The host the app asked for (api.qms.example, upload.qms.example, ...), without the port. */
    public String host() {
        String h = request.getHeader("Host");
        if (h == null) {
            return "";
        }
        int colon = h.lastIndexOf(':');
        return colon > 0 && h.indexOf(']') < colon ? h.substring(0, colon) : h;
    }

    public String header(String name) {
        return request.getHeader(name);
    }

    public String query(String name) {
        HttpUrl url = HttpUrl.parse("https://x" + request.getPath());
        return url == null ? null : url.queryParameter(name);
    }

    /** The logged-in session (null on an open route without a valid token). */
    public Store.Session session() {
        return session;
    }

    /** The whole JSON body (an object, an array...), JsonNull if there is none. */
    public JsonElement json() {
        if (json == null) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            String type = request.getHeader("Content-Type");
            try {
                json = text.isEmpty() || (type != null && type.startsWith("multipart/"))
                        ? JsonNull.INSTANCE : JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw Reply.error(Reply.BAD_REQUEST, "请求格式错误");
            }
        }
        return json;
    }

    /** The JSON body as an object (empty if the body is something else). */
    public JsonObject body() {
        JsonElement e = json();
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A body field (or else a query parameter) as text; numbers lose a ".0" that Gson gave them. */
    public String str(String name) {
        JsonElement e = body().get(name);
        if (e == null || e.isJsonNull()) {
            return query(name);
        }
        return Store.text(e);
    }

    public String str(String name, String fallback) {
        String s = str(name);
        return s == null || s.isEmpty() ? fallback : s;
    }

    /** A field that must be there, else code 400 "缺少参数". */
    public String required(String name) {
        String s = str(name);
        if (s == null || s.trim().isEmpty()) {
            throw Reply.error(Reply.BAD_REQUEST, "缺少参数 " + name);
        }
        return s.trim();
    }

    public int integer(String name, int fallback) {
        String s = str(name);
        if (s == null || s.trim().isEmpty()) {
            return fallback;
        }
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw Reply.error(Reply.BAD_REQUEST, "参数格式错误 " + name);
        }
    }

    public JsonElement field(String name) {
        JsonElement e = body().get(name);
        return e == null ? JsonNull.INSTANCE : e;
    }

    /** Parts of a multipart/form-data body, in order. */
    public List<Part> parts() {
        if (parts == null) {
            parts = parseMultipart();
        }
        return parts;
    }

    public Part part(String name) {
        for (Part p : parts()) {
            if (p.name.equals(name)) {
                return p;
            }
        }
        return null;
    }

    private List<Part> parseMultipart() {
        List<Part> out = new ArrayList<>();
        String type = request.getHeader("Content-Type");
        if (type == null || !type.toLowerCase().startsWith("multipart/")) {
            return out;
        }
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return out;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || next < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            String name = null;
            String fileName = null;
            String contentType = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring(13).trim();
                }
            }
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
            if (name != null) {
                out.add(new Part(name, fileName, contentType, content));
            }
            pos = next + 2;
        }
        return out;
    }

    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) {
                String v = piece.substring(key.length() + 1).trim();
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
