package com.valvatro.qms.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: maps (method, path pattern) to a handler. A pattern is a path
 * whose "{name}" segments match any one segment and are read with {@link Call#path(String)}.
 * Routes added with {@link #get}/{@link #post} need the "token" header of a live login session and
 * answer code 4004 without it; {@link #openGet}/{@link #openPost} need none. The fallbacks see every
 * GET that no route matched (file downloads) and answer null when it isn't theirs.
 */
public final class Router {

    /** Computes the answer to one request from what the store holds. */
    public interface Handler {
        Reply handle(Call call, Store store) throws Exception;
    }

    /** One handler file per area; it registers its routes (and may add seed defaults). */
    public interface Area {
        void register(Router router, Store store);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean needsToken;
        final Handler handler;

        Route(String method, String pattern, boolean needsToken, Handler handler) {
            this.method = method;
            this.segments = Call.normalize(pattern).substring(1).split("/", -1);
            this.needsToken = needsToken;
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    if (path[i].isEmpty()) {
                        return null;
                    }
                    params.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final List<Handler> fallbacks = new ArrayList<>();

    public void get(String pattern, Handler handler) {
        add("GET", pattern, true, handler);
    }

    public void post(String pattern, Handler handler) {
        add("POST", pattern, true, handler);
    }

    public void openGet(String pattern, Handler handler) {
        add("GET", pattern, false, handler);
    }

    public void openPost(String pattern, Handler handler) {
        add("POST", pattern, false, handler);
    }

    public void fallbackGet(Handler handler) {
        fallbacks.add(handler);
    }

    private void add(String method, String pattern, boolean needsToken, Handler handler) {
        Route route = new Route(method, pattern, needsToken, handler);
        for (Route r : routes) {
            if (r.method.equals(method) && String.join("/", r.segments).equals(String.join("/", route.segments))) {
                throw new IllegalStateException("route registered twice: " + method + " " + pattern);
            }
        }
        routes.add(route);
    }

    Reply dispatch(Call call, Store store) {
        String[] path = call.path().substring(1).split("/", -1);
        try {
            for (Route r : routes) {
                Map<String, String> params = r.match(call.method(), path);
                if (params == null) {
                    continue;
                }
                call.pathParams = params;
                if (r.needsToken) {
                    Store.Session session = store.session(call.header("token"));
                    if (session == null) {
                        return Reply.fail(Reply.TOKEN_OVERDUE, "登录已过期，请重新登录");
                    }
                    call.session = session;
                } else {
                    call.session = store.session(call.header("token"));
                }
                return r.handler.handle(call, store);
            }
            if ("GET".equals(call.method())) {
                for (Handler h : fallbacks) {
                    Reply reply = h.handle(call, store);
                    if (reply != null) {
                        return reply;
                    }
                }
            }
        } catch (Reply.Failure f) {
            return f.reply;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return Reply.notFound();
    }
}
