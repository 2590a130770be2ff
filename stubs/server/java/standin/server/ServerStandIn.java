/*
 * Stand-in for the app's server (the real one cannot be had); NOT the real server. A small HTTP server on
 * 127.0.0.1 (com.sun.net.httpserver) for the tests and for tries of the app. It keeps its state in memory,
 * seeded from seed.json on the class path, and computes every answer from that state and the request.
 * Envelope {"code":"000","message":..,"data":..}; other codes carry a message. The user comes from
 * "Authorization: bearer<token>". POST bodies are form-encoded (UTF-8), /file/upload is multipart.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class ServerStandIn {
    /** User ids that are members (may see contact phones). Empty: membership is billing; only tests add. */
    public final Set<String> members = ConcurrentHashMap.newKeySet();
    /** Reports received by /supply/report: supplyId, userId, content. */
    public final List<Map<String, Object>> reports = Collections.synchronizedList(new ArrayList<>());

    /** Form fields of /supply/add and /supply/update stored as they are sent. */
    private static final String[] FORM = {"supplyType", "categoryDesc", "gauze", "density", "widthCloth", "greyType",
            "count", "unit", "totalPrice", "organization", "type", "selvage", "gramWeight", "yarnQuality",
            "processingTechnology", "district", "remark", "pic", "videoUrl", "videoPic", "shareContent",
            "memberType", "modelId", "userName", "userPhone", "userCompany"};
    private static final String[] ROW = {"id", "supplyType", "title", "totalPrice", "count", "unit", "greyType",
            "district", "updateTime", "createTime", "status", "top"};
    private static final String[] PROFILE = {"name", "phone", "companyName", "district", "position", "industry",
            "avatarUrl", "photoAlbum", "companyDetails", "companyPic", "factoryLogo", "productPic",
            "productPicIntroduce", "enterpriseAlbum", "enterpriseAlbumIntroduce", "factoryPic"};

    private final HttpServer server;
    private final String base;
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, JSONObject> posts = new LinkedHashMap<>();
    private final Map<String, Set<String>> collects = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private JSONArray categories, userTypes;
    private JSONObject attributes, coupons;
    private long nextPostId;
    private int nextFile = 1;

    private ServerStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        load();
        server.createContext("/", this::handle);
    }

    /** Starts a server with fresh state from seed.json, on 127.0.0.1:port. */
    public static ServerStandIn start(int port) {
        try {
            ServerStandIn s = new ServerStandIn(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Stops at once and frees the port. */
    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ServerStandIn s = start(port);
        System.out.println("Server stand-in (not the real server) listening on " + s.base);
    }

    private void load() throws IOException {
        InputStream in = ServerStandIn.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IOException("seed.json is not on the class path");
        String text;
        try (InputStream i = in) {
            text = new String(i.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
        }
        JSONObject seed = JSON.parseObject(text);
        for (Map.Entry<String, Object> f : seed.getJSONObject("files").entrySet())
            files.put(f.getKey(), Base64.getDecoder().decode((String) f.getValue()));
        for (Object o : seed.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            for (String k : PROFILE) u.putIfAbsent(k, "");
            users.put(u.getString("id"), u);
        }
        for (Object o : seed.getJSONArray("posts")) {
            JSONObject p = (JSONObject) o;
            for (String k : FORM) p.putIfAbsent(k, "");
            posts.put(p.getString("id"), p);
            nextPostId = Math.max(nextPostId, Long.parseLong(p.getString("id")));
        }
        categories = seed.getJSONArray("categories");
        userTypes = seed.getJSONArray("userTypes");
        attributes = seed.getJSONObject("attributes");
        coupons = seed.getJSONObject("coupons");
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            synchronized (this) {
                route(ex);
            }
        } catch (RuntimeException e) {
            send(ex, 500, env("500", "服务器错误：" + e, null));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path.startsWith("/file/") && "GET".equals(ex.getRequestMethod())) {
            byte[] b = files.get(path.substring(6));
            if (b == null) send(ex, 404, "text/plain;charset=UTF-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, Objects.toString(URLConnection.guessContentTypeFromName(path), "application/octet-stream"), b);
            return;
        }
        if (path.startsWith("/share/")) {
            JSONObject p = posts.get(path.substring(7));
            if (p == null) {
                send(ex, 404, "text/plain;charset=UTF-8", "信息不存在".getBytes(StandardCharsets.UTF_8));
            } else {
                String html = "<html><head><meta charset=\"utf-8\"><title>" + esc(title(p)) + "</title></head><body><h3>"
                        + esc(title(p)) + "</h3><p>" + esc(p.getString("shareContent")) + "</p></body></html>";
                send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        if (path.equals("/file/upload")) {
            send(ex, 200, upload(ex, body));
            return;
        }
        Map<String, String> p = form(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.startsWith("application/x-www-form-urlencoded"))
            p.putAll(form(new String(body, StandardCharsets.UTF_8)));
        JSONObject answer;
        try {
            answer = api(path, p, user(ex));
        } catch (Refused r) {
            answer = r.answer;
        }
        send(ex, answer == null ? 404 : 200, answer == null ? env("404", "接口不存在", null) : answer);
    }

    private JSONObject user(HttpExchange ex) {
        String a = ex.getRequestHeaders().getFirst("Authorization");
        if (a == null || !a.toLowerCase(Locale.ROOT).startsWith("bearer")) return null;
        String token = a.substring(6).trim();
        for (JSONObject u : users.values()) if (!token.isEmpty() && token.equals(u.getString("token"))) return u;
        return null;
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange ex, int status, JSONObject json) throws IOException {
        send(ex, status, "application/json;charset=UTF-8", JSON.toJSONBytes(json));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }

    private static JSONObject env(String code, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        o.put("data", data);
        return o;
    }

    private static JSONObject ok(String message, Object data) {
        return env("000", message, data);
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    // ---- the API ----

    private static final JSONObject NO_USER = env("401", "请先登录", null);
    private static final JSONObject NOT_OWNER = env("403", "无权操作该信息", null);
    private static final JSONObject NO_POST = env("404", "信息不存在", null);

    /** A refusal thrown by the checks below; its envelope is the answer. */
    private static final class Refused extends RuntimeException {
        final JSONObject answer;

        Refused(JSONObject answer) {
            super(null, null, false, false);
            this.answer = answer;
        }
    }

    /** Returns the envelope, or null for an unknown path. */
    private JSONObject api(String path, Map<String, String> p, JSONObject u) {
        switch (path) {
            case "/category/getList": return ok("成功", categories);
            case "/attribute/getAttributeList": return ok("成功", attributes.getOrDefault(need(p, "type"), new JSONArray()));
            case "/user/userType/getList": return ok("成功", Collections.singletonMap("content", page(userTypes, p)));
            case "/supply/getList": return getList(p, u);
            case "/supply/getDetail": return getDetail(post(p), u);
            case "/file/delete": {
                String url = need(p, "url");
                int i = url.lastIndexOf("/file/");
                return i >= 0 && files.remove(url.substring(i + 6)) != null ? ok("删除成功", "") : env("404", "文件不存在", null);
            }
        }
        // everything below needs a user
        boolean known = path.startsWith("/supply/") || path.startsWith("/user/") || path.equals("/coupon/getList");
        if (!known) return null;
        if (u == null) return NO_USER;
        String uid = u.getString("id");
        switch (path) {
            case "/user/userInfo/get": {
                JSONObject d = new JSONObject(true);
                for (String k : PROFILE) d.put(k, u.getString(k));
                return ok("成功", d);
            }
            case "/user/userInfo/update":
                for (String k : PROFILE) {
                    String v = p.get(k);
                    if (v != null && !(k.equals("phone") && v.isEmpty())) u.put(k, v);
                }
                return ok("修改成功", "");
            case "/coupon/getList": return ok("成功", coupons.getOrDefault(uid, new JSONArray()));
            case "/supply/add": {
                need(p, "categoryId");
                String type = need(p, "supplyType");
                if (!type.equals("2") && !type.equals("4")) return env("400", "供求类型错误", null);
                JSONObject post = new JSONObject(true);
                String id = String.valueOf(++nextPostId);
                post.put("id", id);
                post.put("userId", uid);
                post.put("status", 1);
                post.put("top", false);
                fill(post, p, u);
                post.put("createTime", post.getLongValue("updateTime"));
                posts.put(id, post);
                boolean media = !empty(post.getString("pic")) || !empty(post.getString("videoUrl"));
                return ok("发布成功", media ? "32" : "");
            }
            case "/supply/update": {
                need(p, "supplyId");
                need(p, "categoryId");
                need(p, "supplyType");
                fill(own(post(p), uid), p, u);
                return ok("修改成功", "");
            }
            case "/supply/remove":
            case "/supply/enable":
            case "/supply/disable": {
                List<JSONObject> chosen = new ArrayList<>();
                for (String id : need(p, "ids").split(",")) chosen.add(own(post(id.trim()), uid));
                for (JSONObject post : chosen) {
                    if (path.endsWith("remove")) posts.remove(post.getString("id"));
                    else post.put("status", path.endsWith("enable") ? 1 : 0);
                }
                return ok(path.endsWith("remove") ? "删除成功" : path.endsWith("enable") ? "启用成功" : "屏蔽成功", "");
            }
            case "/supply/collect/add":
            case "/supply/collect/cancel": {
                String id = post(p).getString("id");
                Set<String> c = collects.computeIfAbsent(uid, k -> new HashSet<>());
                if (path.endsWith("add")) {
                    c.add(id);
                    return ok("收藏成功", "");
                }
                c.remove(id);
                return ok("取消收藏成功", "");
            }
            case "/supply/report": {
                String id = post(p).getString("id");
                if (p.getOrDefault("content", "").trim().isEmpty()) return env("400", "请填写举报内容", null);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("supplyId", id);
                r.put("userId", uid);
                r.put("content", p.get("content"));
                reports.add(r);
                return ok("举报成功", "");
            }
            case "/supply/getUserPhone": {
                JSONObject post = post(p);
                if (uid.equals(post.getString("userId")) || members.contains(uid))
                    return ok("成功", post.getString("userPhone"));
                return env("501", "开通会员后可查看联系方式", null);
            }
            default:
                return null;
        }
    }

    /** The non-empty value of the parameter; refuses with 缺少参数：key without it. */
    private static String need(Map<String, String> p, String key) {
        if (empty(p.get(key))) throw new Refused(env("400", "缺少参数：" + key, null));
        return p.get(key);
    }

    /** The post named by the supplyId parameter. */
    private JSONObject post(Map<String, String> p) {
        return post(need(p, "supplyId"));
    }

    private JSONObject post(String id) {
        JSONObject post = posts.get(id);
        if (post == null) throw new Refused(NO_POST);
        return post;
    }

    /** The post, when the user owns it. */
    private static JSONObject own(JSONObject post, String uid) {
        if (!uid.equals(post.getString("userId"))) throw new Refused(NOT_OWNER);
        return post;
    }

    /** Writes the sent form into a post; userName/userPhone/userCompany fall back to the owner's profile. */
    private static void fill(JSONObject post, Map<String, String> p, JSONObject owner) {
        for (String k : FORM) post.put(k, p.getOrDefault(k, ""));
        post.put("category", p.get("categoryId"));
        if (empty(p.get("userName"))) post.put("userName", owner.getString("name"));
        if (empty(p.get("userPhone"))) post.put("userPhone", owner.getString("phone"));
        if (empty(p.get("userCompany"))) post.put("userCompany", owner.getString("companyName"));
        post.put("updateTime", System.currentTimeMillis());
    }

    /** "棉60%/涤40% 40×40 133×72 63": the non-empty parts of categoryDesc, gauze, density, widthCloth. */
    private static String title(JSONObject post) {
        return java.util.stream.Stream.of("categoryDesc", "gauze", "density", "widthCloth").map(post::getString)
                .filter(s -> !empty(s)).collect(Collectors.joining(" "));
    }

    private static JSONArray page(List<?> all, Map<String, String> p) {
        long page = num(p, "page", 0), size = num(p, "size", 10);
        JSONArray a = new JSONArray();
        for (long i = page * size; i < all.size() && i < (page + 1) * size; i++) a.add(all.get((int) i));
        return a;
    }

    private static long num(Map<String, String> p, String key, long def) {
        try {
            return empty(p.get(key)) ? def : Math.max(0, Long.parseLong(p.get(key).trim()));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private JSONObject getList(Map<String, String> p, JSONObject u) {
        boolean mine = "true".equals(p.get("mine"));
        if (mine && u == null) return NO_USER;
        String type = p.get("supplyType");
        List<JSONObject> list = posts.values().stream()
                .filter(x -> mine ? x.getString("userId").equals(u.getString("id")) : x.getIntValue("status") == 1)
                .filter(x -> empty(type) || type.equals(x.getString("supplyType")))
                .sorted((a, b) -> Long.compare(b.getLongValue("updateTime"), a.getLongValue("updateTime")))
                .map(x -> {
                    JSONObject row = new JSONObject(true);
                    for (String k : ROW) row.put(k, k.equals("title") ? title(x) : x.get(k));
                    return row;
                }).collect(Collectors.toList());
        return ok("成功", Collections.singletonMap("content", page(list, p)));
    }

    private JSONObject getDetail(JSONObject post, JSONObject u) {
        JSONObject d = new JSONObject(true);
        d.putAll(post);
        d.put("title", title(post));
        d.put("shareTitle", title(post));
        d.put("shareUrl", base + "/share/" + post.getString("id"));
        String uid = u == null ? null : u.getString("id");
        if (!post.getString("userId").equals(uid)) d.put("userPhone", mask(post.getString("userPhone")));
        d.put("collect", uid != null && collects.getOrDefault(uid, Collections.emptySet()).contains(post.getString("id")));
        return ok("成功", d);
    }

    private static String mask(String phone) {
        if (empty(phone)) return "";
        return phone.length() < 7 ? "****" : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    // ---- uploads ----

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Multipart: a part "path" and one or more parts "file"; stores each file and answers its URL. */
    private JSONObject upload(HttpExchange ex, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int bi = type == null ? -1 : type.indexOf("boundary=");
        JSONArray urls = new JSONArray();
        if (bi >= 0) {
            String boundary = type.substring(bi + 9).split(";")[0].trim().replace("\"", "");
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
                start += 2;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0) break;
                int end = indexOf(body, next, headEnd + 4);
                if (end < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                Matcher n = NAME.matcher(head), f = FILENAME.matcher(head);
                if (n.find() && n.group(1).equals("file") && f.find()) {
                    String name = (nextFile++) + "_" + f.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                    files.put(name, Arrays.copyOfRange(body, headEnd + 4, end));
                    urls.add(base + "/file/" + name);
                }
                pos = end + 2;
            }
        }
        JSONObject o = new JSONObject(true);
        if (urls.isEmpty()) {
            o.put("code", 0);
            o.put("message", "请选择文件");
            return o;
        }
        JSONObject url = new JSONObject();
        url.put("https", urls);
        o.put("code", 1);
        o.put("message", "上传成功");
        o.put("url", url);
        return o;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
