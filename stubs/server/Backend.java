/*
 * Stand-in for the app's HTTP backend (the /Applicationimport/<name> endpoints and the uploaded files under
 * /Uploads/ and /uploads/), which can't be had here. Plain JDK, run with the single-file launcher:
 *     java stubs/server/Backend.java [data file] [port]
 * It keeps what the app sends in memory and answers from it; the content the app only reads (regions, road
 * notices, slogans, weather, traffic restrictions, maintenance tips, warnings, ads, release info) comes from
 * stubs/server/data.json, and the files that content names are served from stubs/server/files/.
 * Every reply is HTTP 200 with a JSON object (fix_list: a JSON array), never null values; the status key
 * (status or state) and the value types are the ones each handler in the app's api package reads.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class Backend {
    /** DES keys the client encrypts with: LoginActivity, and RegisterActivity/ReSetPWDActivity. */
    static final String LOGIN_KEY = "YOUR_KEY", REGISTER_KEY = "CHANGEME";
    /** Addresses of stored positions within this many metres answer getaddress. */
    static final double NEAR_METRES = 300;
    /** Positions kept per user (LaunchService posts one every 10 s). */
    static final int POSITIONS_KEPT = 200;

    static Map<String, Object> data;
    static Path filesDir;
    /** The tables: name -> rows; each row is a map of column -> Integer/Double/String (or a list of points). */
    static final Map<String, List<Map<String, Object>>> db = new HashMap<>();
    static final Map<String, Integer> lastId = new HashMap<>();
    /** Uploaded files by their path under /uploads/, e.g. admin/swzl/1765500000_1.jpg. */
    static final Map<String, byte[]> uploads = new HashMap<>();
    static final Random random = new Random();

    public static void main(String[] args) throws Exception {
        Path dataFile = Paths.get(args.length > 0 ? args[0] : "stubs/server/data.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        data = obj(new Json(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).value());
        filesDir = dataFile.toAbsolutePath().getParent().resolve("files");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        server.createContext("/", Backend::handle);
        server.start();
        System.out.println("backend listening on 127.0.0.1:" + port);
    }

    // ---------------------------------------------------------------- transport

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String lower = path.toLowerCase();
            if (lower.startsWith("/uploads/")) {
                serveFile(ex, path.substring("/uploads/".length()));
                return;
            }
            Map<String, String> p = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), p);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), p, files);
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8), p);
            }
            Object reply;
            synchronized (db) {
                reply = route(path, new Params(p), files, ex.getRequestHeaders().getFirst("Host"));
            }
            if (reply == null) {
                send(ex, 404, json(map("status", 0, "state", 0, "info", "no such endpoint: " + path)));
            } else {
                send(ex, 200, json(reply));
            }
        } catch (Refused e) {
            send(ex, 400, json(map("status", 0, "state", 0, "info", e.getMessage())));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, json(map("status", 0, "state", 0, "info", "server error: " + e)));
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** An uploaded file, else a file of stubs/server/files; with Content-Length and no gzip. */
    static void serveFile(HttpExchange ex, String rel) throws IOException {
        byte[] bytes;
        synchronized (db) {
            bytes = uploads.get(rel);
        }
        Path file = filesDir.resolve(rel).normalize();
        if (bytes == null && file.startsWith(filesDir) && Files.isRegularFile(file)) {
            bytes = Files.readAllBytes(file);
        }
        if (bytes == null) {
            send(ex, 404, json(map("state", 0, "info", "no such file: " + rel)));
            return;
        }
        String name = rel.toLowerCase();
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data as loopj sends it: text parts become params, parts with a filename become files. */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2;
            int next = indexOf(body, delim, start);
            if (next < 0 || start > body.length) {
                break;
            }
            int headEnd = indexOf(body, crlf2, start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = attribute(head, "name");
                String filename = attribute(head, "filename");
                if (filename != null) {
                    files.put(name, content);
                    p.putIfAbsent(name + ".filename", filename);
                } else if (name != null) {
                    p.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    static String attribute(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A request that can't be served: answered 400 with a JSON object, which reaches the handlers' onFailure. */
    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** Request params; a missing one reads as "" (loopj drops a param whose value is null). */
    static class Params {
        final Map<String, String> m;

        Params(Map<String, String> m) {
            this.m = m;
        }

        String s(String k) {
            String v = m.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }
    }

    // ---------------------------------------------------------------- endpoints

    static Object route(String path, Params p, Map<String, byte[]> files, String host) throws Exception {
        if (path.equals("/admin/user/upload_file")) {
            return upload(p, files);
        }
        if (!path.startsWith("/Applicationimport/")) {
            return null;
        }
        String uid = p.s("userid");
        switch (path.substring("/Applicationimport/".length())) {
            // accounts
            case "checkunique": {
                String column = p.s("type").equals("1") ? "username" : p.s("type").equals("2") ? "email" : "telphone";
                boolean taken = first("users", r -> r.get(column).equals(p.s("name"))) != null;
                return taken ? status(100, "该" + label(column) + "已被注册") : status(1, "该" + label(column) + "可以使用");
            }
            case "sendcode": {
                boolean known = first("users", r -> r.get("telphone").equals(p.s("telphone"))) != null;
                if (!p.s("telphone").matches("\\d{11}")) {
                    return status(100, "手机号格式不正确");
                }
                if (p.s("type").equals("2") && !known) {
                    return status(100, "手机号未注册");
                }
                if (p.s("type").equals("1") && known) {
                    return status(100, "该手机号已被注册");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                insert("codes", "telphone", p.s("telphone"), "type", p.s("type"), "code", code, "date", now());
                return status(1, code);
            }
            case "register": {
                String password = decrypt(REGISTER_KEY, p.s("password"));
                if (password == null || !p.has("username") || !p.has("telphone") || !p.has("salt")) {
                    return status(100, "注册信息不完整");
                }
                for (String column : new String[] {"username", "telphone", "email"}) {
                    if (p.has(column) && first("users", r -> r.get(column).equals(p.s(column))) != null) {
                        return status(100, "该" + label(column) + "已被注册");
                    }
                }
                Map<String, Object> u = insert("users", "username", p.s("username"), "telphone", p.s("telphone"),
                        "email", p.s("email"), "salt", p.s("salt"), "password", hash(p.s("salt"), password),
                        "register_time", now(), "surname", "", "name", "", "sex", 0, "image", "", "birthday", "",
                        "qq", "");
                return map("status", 1, "info", pick(u, "id:uid", "username", "telphone", "register_time", "email"));
            }
            case "login": {
                String name = decrypt(LOGIN_KEY, p.s("username")), password = decrypt(LOGIN_KEY, p.s("password"));
                if (name == null || password == null) {
                    return status(100, "请输入用户名和密码");
                }
                Map<String, Object> u = first("users", r -> r.get("username").equals(name) || r.get("telphone").equals(name));
                if (u == null || !u.get("password").equals(hash((String) u.get("salt"), password))) {
                    return status(100, "用户名或密码错误");
                }
                return map("status", 1, "info", userInfo(u));
            }
            case "useredit": {
                Map<String, Object> u = first("users", r -> r.get("id").equals(p.i("userid")));
                if (u == null) {
                    return map("state", 0, "info", "用户不存在");
                }
                String birthday = p.s("birthday");
                if (!birthday.isEmpty()) {
                    birthday = String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(birthday).getTime() / 1000);
                }
                u.putAll(map("surname", p.s("surname"), "name", p.s("name"), "sex", p.i("sex"), "birthday", birthday,
                        "qq", p.s("qq")));
                return map("state", 1, "info", pick(u, "id:uid", "username", "email", "surname", "name", "sex",
                        "birthday", "telphone", "qq", "register_time", "image"));
            }
            case "username_phone_check":
                return first("users", r -> r.get("username").equals(p.s("username"))
                        && r.get("telphone").equals(p.s("telphone"))) != null
                        ? status(1, "验证通过") : status(100, "用户名与手机号不匹配");
            case "resetpwd": {
                String password = decrypt(REGISTER_KEY, p.s("password"));
                Map<String, Object> u = first("users", r -> r.get("telphone").equals(p.s("telphone")));
                if (u == null || password == null || !p.has("salt")) {
                    return status(100, u == null ? "手机号未注册" : "密码不能为空");
                }
                u.put("salt", p.s("salt"));
                u.put("password", hash(p.s("salt"), password));
                return status(1, "修改成功");
            }
            // places: region lookup, reverse geocoding, content by region
            case "getaddress": {
                double[] at = point(p.s("lnglats"));
                if (at == null) {
                    throw new Refused("坐标格式不正确");
                }
                return map("city", cityNear(at).get("city_name"), "address", addressNear(at));
            }
            case "trackid": {
                String name = p.s("cityname").replaceAll("市$", "");
                Map<String, Object> region = firstData("regions", r -> r.get("name").equals(name));
                return region == null ? map("state", 0, "info", "没有找到该城市")
                        : map("state", 1, "info", map("region_id", num(region.get("region_id"))));
            }
            case "notice": {
                Map<String, Object> reply = new LinkedHashMap<>();
                for (String category : new String[] {"p", "g", "j"}) {
                    reply.put(category, rows(dataRows("road_notices", r -> num(r.get("cityid")) == p.i("cityid")
                            && r.get("category").equals(category)), "title", "contents", "cityid", "date", "type"));
                }
                reply.put("jin", rows(dataRows("live_notes", r -> num(r.get("cityid")) == p.i("cityid")), "note", "date"));
                return reply;
            }
            case "scroll": {
                Map<String, Object> region = firstData("regions", r -> num(r.get("region_id")) == p.i("cityid"));
                return region == null ? map("state", 0, "info", "") : map("state", 1, "info", region.get("slogan"));
            }
            case "weather": {
                Map<String, Object> w = firstData("weather", r -> r.get("city").equals(p.s("city").replaceAll("市$", "")));
                return w == null ? map("state", 0, "info", "暂无该城市天气")
                        : map("state", 1, "info", pick(w, "city", "weather", "l_tmp", "h_tmp", "wd", "ws"));
            }
            case "traffic": {
                List<Map<String, Object>> found = dataRows("traffic_restrictions", r -> num(r.get("cityid")) == p.i("cityid"));
                return found.isEmpty() ? map("state", 0, "info", "暂无限行信息") : map("state", 1, "info",
                        pick(found.get(0), "id", "cityid", "traffic_start_date", "title", "date", "traffic_end_date"));
            }
            case "fix_list":
                return rows(dataRows("maintenance_tips", r -> true), "title", "content", "date");
            case "adlist":
                return list(rows(dataRows("ads", r -> true), "ad_id", "ad_name", "ad_link", "click_count", "img_link"));
            case "warninglist": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> w : dataRows("warning_zones", r -> true)) {
                    List<Object> points = new ArrayList<>();
                    for (String pt : ((String) w.get("points")).split(";")) {
                        points.add(logLat(point(pt)));
                    }
                    out.add(map("id", num(w.get("id")), "note", w.get("note"), "distance", num(w.get("distance")),
                            "type", num(w.get("type")), "lnglats", points));
                }
                // open loving-heart rescue requests are type 2 warnings whose id is the request id
                for (Map<String, Object> m : select("messages", r -> r.get("state").equals(1))) {
                    double[] at = point((String) m.get("lnglats"));
                    if (at != null) {
                        out.add(map("id", m.get("id"), "note", m.get("content"),
                                "distance", num(data.get("rescue_distance")), "type", m.get("type"),
                                "lnglats", List.of(logLat(at))));
                    }
                }
                return list(out);
            }
            // family contacts
            case "family": {
                if (!p.has("uid") || !p.has("tel")) {
                    return status(100, "请填写联系人电话");
                }
                if (p.i("default") == 1) {
                    select("family", r -> r.get("uid").equals(p.i("uid"))).forEach(r -> r.put("default", 0));
                }
                insert("family", "uid", p.i("uid"), "username", p.s("username"), "relation", p.s("relation"),
                        "tel", p.s("tel"), "default", p.i("default"));
                return status(1, "添加成功");
            }
            case "familylist":
                return status(1, rows(select("family", r -> r.get("uid").equals(p.i("uid"))),
                        "id", "uid", "username", "relation", "tel", "default"));
            case "familyedit": {
                Map<String, Object> f = first("family", r -> r.get("id").equals(p.i("id")) && r.get("uid").equals(p.i("uid")));
                if (f == null) {
                    return status(100, "联系人不存在");
                }
                if (p.i("default") == 1) {
                    select("family", r -> r.get("uid").equals(p.i("uid"))).forEach(r -> r.put("default", 0));
                }
                f.putAll(map("username", p.s("username"), "relation", p.s("relation"), "tel", p.s("tel"),
                        "default", p.i("default")));
                return status(1, "修改成功");
            }
            case "familydel":
                return delete("family", r -> r.get("id").equals(p.i("id"))) ? status(1, "删除成功") : status(100, "联系人不存在");
            // help messages to family: sent (fmessage) and received (gmessage type 2)
            case "fmessageadd": {
                String lnglats = p.has("lnglats") ? p.s("lnglats") : lastPosition(p.i("userid"));
                Map<String, Object> a = insert("alerts", "userid", p.i("userid"), "lnglats", lnglats,
                        "address", p.s("address"), "receiveid", p.s("receiveid"), "date", now());
                for (String tel : p.s("receiveid").split(",")) {
                    Map<String, Object> to = tel.isEmpty() ? null : first("users", r -> r.get("telphone").equals(tel));
                    if (to != null) {
                        insert("alert_to", "sid", a.get("id"), "receiveid", to.get("id"), "date", now());
                    }
                }
                return status(1, "求助信息已发送");
            }
            case "fmessagelist":
                return list(rows(select("alerts", r -> r.get("userid").equals(p.i("userid"))),
                        "id", "lnglats", "address", "date", "receiveid"));
            case "fmessagedel": {
                boolean gone = delete("alerts", r -> r.get("id").equals(p.i("id")) && r.get("userid").equals(p.i("userid")));
                delete("alert_to", r -> gone && r.get("sid").equals(p.i("id")));
                return status(gone ? 1 : 100, gone ? "删除成功" : "信息不存在");
            }
            case "gmessagelist": {
                List<Object> out = new ArrayList<>();
                boolean family = p.s("type").equals("2");
                for (Map<String, Object> to : select(family ? "alert_to" : "message_to", r -> r.get("receiveid").equals(p.i("receiveid")))) {
                    Map<String, Object> m = first(family ? "alerts" : "messages", r -> r.get("id").equals(to.get("sid")));
                    if (m != null && family) {
                        Map<String, Object> sender = first("users", r -> r.get("id").equals(m.get("userid")));
                        out.add(map("sid", m.get("id"), "lnglats", m.get("lnglats"), "address", m.get("address"),
                                "date", m.get("date"), "sendtel", sender == null ? "" : sender.get("telphone")));
                    } else if (m != null) {
                        out.add(pick(m, "id:sid", "username", "licence", "tel", "address", "content", "type", "lnglats", "date", "state"));
                    }
                }
                return list(out);
            }
            case "gmessagedel": {
                boolean gone = delete(p.s("type").equals("2") ? "alert_to" : "message_to",
                        r -> r.get("sid").equals(p.i("id")) && r.get("receiveid").equals(p.i("receiveid")));
                return status(gone ? 1 : 100, gone ? "删除成功" : "信息不存在");
            }
            // loving-heart rescue requests: mine (message) and received near me (gmessage type 1)
            case "messageadd":
                if (!p.has("content") && !p.has("tel")) {
                    return status(100, "请填写求助内容");
                }
                insert("messages", "sendid", p.i("sendid"), "lnglats", p.has("lnglats") ? p.s("lnglats") : lastPosition(p.i("sendid")),
                        "address", p.s("address"), "username", p.s("username"), "licence", p.s("licence"), "tel", p.s("tel"),
                        "content", p.s("content"), "type", 2, "state", 1, "date", now());
                return status(1, "求助信息已发布");
            case "messagelist":
                return list(rows(select("messages", r -> r.get("sendid").equals(p.i("sendid"))),
                        "id", "username", "licence", "tel", "address", "content", "type", "lnglats", "date", "state"));
            case "messagedel": {
                boolean gone = delete("messages", r -> r.get("id").equals(p.i("id")) && r.get("sendid").equals(p.i("sendid")));
                delete("message_to", r -> gone && r.get("sid").equals(p.i("id")));
                return status(gone ? 1 : 100, gone ? "删除成功" : "信息不存在");
            }
            case "messageedit": {
                Map<String, Object> m = first("messages", r -> r.get("id").equals(p.i("id")) && r.get("sendid").equals(p.i("sendid")));
                if (m != null) {
                    m.put("state", 2);
                }
                return status(m != null ? 1 : 100, m != null ? "求助已关闭" : "信息不存在");
            }
            case "gmessageadd": {
                Map<String, Object> m = first("messages", r -> r.get("id").equals(p.i("id")));
                if (m == null || m.get("sendid").equals(p.i("receiveid"))
                        || first("message_to", r -> r.get("sid").equals(p.i("id")) && r.get("receiveid").equals(p.i("receiveid"))) != null) {
                    return status(100, "无需接收");
                }
                insert("message_to", "sid", p.i("id"), "receiveid", p.i("receiveid"), "date", now());
                return status(1, "已接收");
            }
            // emergency self-help requests
            case "exigencyadd":
                if (!p.has("content")) {
                    return status(100, "请填写求助内容");
                }
                insert("exigency", "userid", p.i("userid"), "username", p.s("username"), "tel", p.s("tel"),
                        "content", p.s("content"), "state", 1, "onoff", 1, "date", now());
                return status(1, "提交成功");
            case "exigencylist":
                return list(rows(select("exigency", r -> r.get("userid").equals(p.i("userid"))),
                        "id", "userid", "username", "date", "content", "tel", "state", "onoff"));
            case "exigencyedit": {
                Map<String, Object> e = first("exigency", r -> r.get("id").equals(p.i("id")) && r.get("userid").equals(p.i("userid")));
                if (e != null) {
                    e.put("onoff", 2);
                }
                return status(e != null ? 1 : 100, e != null ? "已关闭" : "信息不存在");
            }
            case "exigencydel": {
                boolean gone = delete("exigency", r -> r.get("id").equals(p.i("id")) && r.get("userid").equals(p.i("userid")));
                return status(gone ? 1 : 100, gone ? "删除成功" : "信息不存在");
            }
            // favourite places and routes
            case "collectadd":
                if (point(p.s("lnglast")) == null) {
                    return status(100, "坐标格式不正确");
                }
                insert("places", "userid", p.i("userid"), "type", p.s("type"), "addressname", p.s("addressname"),
                        "lnglast", p.s("lnglast"), "address", p.s("addressname"), "date", now());
                return status(1, "收藏成功");
            case "collectlist":
                return list(rows(select("places", r -> r.get("userid").equals(p.i("userid")) && r.get("type").equals(p.s("type"))),
                        "id", "addressname", "lnglast", "address"));
            case "collectdel": {
                boolean gone = delete("places", r -> r.get("id").equals(p.i("id")) && r.get("userid").equals(p.i("userid"))
                        && r.get("type").equals(p.s("type")));
                return map("state", gone ? 1 : 0, "info", gone ? "删除成功" : "地址不存在");
            }
            case "tcollectadd": {
                Map<String, Object> t = first("tracks", r -> r.get("id").equals(p.i("id")) && r.get("userid").equals(p.i("userid")));
                if (t == null) {
                    return map("state", 0, "info", "轨迹不存在");
                }
                insert("routes", "userid", t.get("userid"), "lnglats", t.get("lnglats"), "start_address", t.get("start_address"),
                        "end_address", t.get("end_address"), "date", now());
                return map("state", 1, "info", "收藏成功");
            }
            case "tcollectlist":
                return list(rows(select("routes", r -> r.get("userid").equals(p.i("userid"))),
                        "id", "userid", "start_address", "end_address", "date", "lnglats"));
            case "tcollectdel": {
                boolean gone = delete("routes", r -> r.get("id").equals(p.i("id")) && r.get("userid").equals(p.i("userid")));
                return map("state", gone ? 1 : 0, "info", gone ? "删除成功" : "路线不存在");
            }
            // recorded tracks and reported positions
            case "track": {
                List<Object> points = new ArrayList<>();
                try {
                    for (Object o : (List<?>) new Json(p.s("lnglats")).value()) {
                        points.add(logLat(new double[] {dbl(obj(o).get("log")), dbl(obj(o).get("lat"))}));
                    }
                } catch (RuntimeException e) {
                    points.clear();
                }
                if (points.isEmpty()) {
                    return map("state", 0, "info", "轨迹为空");
                }
                insert("tracks", "userid", p.i("userid"), "lnglats", points,
                        "start_address", addressNear(pointOf(points.get(0))),
                        "end_address", addressNear(pointOf(points.get(points.size() - 1))), "date", now());
                return map("state", 1, "info", "上传成功");
            }
            case "tracklist":
                return list(rows(select("tracks", r -> r.get("userid").equals(p.i("userid"))),
                        "id", "userid", "start_address", "end_address", "date", "lnglats"));
            case "positioningadd": {
                double[] at = point(p.s("lnglats"));
                if (at == null) {
                    return map("state", 0, "status", 0, "info", "坐标格式不正确");
                }
                insert("positions", "userid", p.i("userid"), "lng", at[0], "lat", at[1], "address", p.s("address"), "date", now());
                List<Map<String, Object>> mine = select("positions", r -> r.get("userid").equals(p.i("userid")));
                for (Map<String, Object> old : mine.subList(Math.min(POSITIONS_KEPT, mine.size()), mine.size())) {
                    db.get("positions").remove(old);
                }
                return map("state", 1, "status", 1, "info", "上传成功");
            }
            case "positioninglist": {
                List<Object> out = rows(select("positions", r -> r.get("userid").equals(p.i("userid"))), "id", "userid", "lat", "lng", "date", "address");
                return status(out.isEmpty() ? 0 : 1, out);
            }
            // lost and found
            case "upload_file_by_user":
                return upload(p, files);
            case "help_add":
                if (!p.has("description") || !p.has("contactway")) {
                    return status(100, "请填写物品描述和联系方式");
                }
                insert("lost", "uid", p.i("uid"), "type", p.i("type"), "mainimage", p.s("mainimage"),
                        "happendate", p.s("happendate"), "happenplace", p.s("happenplace"), "contactway", p.s("contactway"),
                        "description", p.s("description"), "cityid", p.i("cityid"), "state", 1, "date", now());
                return status(1, "发布成功,正在审核中");
            case "help": {
                List<Object> out = rows(select("lost", r -> true),
                        "id", "type", "date", "mainimage", "description", "contactway", "state", "cityid");
                return status(out.isEmpty() ? 0 : 1, out);
            }
            // feedback and advice
            case "feedback":
                insert("feedback", "userid", p.i("userid"), "answers", new HashMap<>(p.m), "date", now());
                return map("state", 1, "info", "反馈成功");
            case "adviceadd":
                if (!p.has("contents")) {
                    return map("state", 0, "info", "请填写意见内容");
                }
                insert("advice", "uid", p.i("userid"), "state", 1, "connections", p.s("connections"),
                        "contactway", p.s("contactway"), "contents", p.s("contents"), "answer", "", "date", now());
                return map("state", 1, "info", "提交成功");
            case "advicelist":
                return list(rows(select("advice", r -> r.get("uid").equals(p.i("userid"))),
                        "id", "uid", "state", "connections", "contactway", "contents", "answer"));
            // update check: the release named in the data file, its file served under /Uploads/apk/
            case "code": {
                Map<String, Object> release = obj(data.get("release"));
                return map("state", 1, "versionCode", num(release.get("versionCode")), "versionName", release.get("versionName"),
                        "updateMessage", release.get("updateMessage"),
                        "url", "http://" + (host == null ? "update-server.example" : host) + "/Uploads/apk/" + release.get("apk"));
            }
            // group chat: the chat server (stubs/server/ChatServer.java) emits the message to the room's sockets
            case "chat": {
                String q = "info=" + enc(p.s("info")) + "&to=" + enc(p.s("to")) + "&regionid=" + enc(p.s("regionid"));
                try (InputStream in = new java.net.URL("http://127.0.0.1:9093/chat?" + q).openStream()) {
                    return status(1, new String(readAll(in), StandardCharsets.UTF_8));
                }
            }
            default:
                return null;
        }
    }

    static String enc(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Stores a multipart "voice" file; lost-and-found (type swzl) under admin/swzl/, others under chatting/<type>/. */
    static Object upload(Params p, Map<String, byte[]> files) {
        byte[] file = files.get("voice");
        if (file == null || file.length == 0) {
            throw new Refused("没有收到文件");
        }
        String original = p.has("filename") ? p.s("filename") : p.s("voice.filename");
        String ext = original.contains(".") ? original.substring(original.lastIndexOf('.')) : "";
        String name = now() + "_" + (lastId.merge("uploads", 1, Integer::sum)) + ext;
        String type = p.has("type") ? p.s("type").replaceAll("[^A-Za-z0-9_]", "") : "file";
        uploads.put((type.equals("swzl") ? "admin/swzl/" : "chatting/" + type + "/") + name, file);
        return map("state", true, "url", name);
    }

    static Map<String, Object> userInfo(Map<String, Object> u) {
        return map("arr_member", pick(u, "id:uid", "username", "telphone", "register_time", "email"),
                "arr_member_info", pick(u, "surname", "name", "sex", "image"),
                "arr_member_life", pick(u, "birthday", "qq"));
    }

    static String label(String column) {
        return column.equals("username") ? "用户名" : column.equals("email") ? "邮箱" : "手机号";
    }

    // ---------------------------------------------------------------- geography

    /** "lng,lat" to {lng, lat}, or null. */
    static double[] point(String s) {
        String[] parts = s == null ? new String[0] : s.split(",");
        try {
            return parts.length == 2 ? new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Map<String, Object> logLat(double[] at) {
        return map("log", at[0], "lat", at[1]);
    }

    static double[] pointOf(Object logLat) {
        return new double[] {dbl(obj(logLat).get("log")), dbl(obj(logLat).get("lat"))};
    }

    static double metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[1] - a[1]), dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** The region whose centre is nearest. */
    static Map<String, Object> cityNear(double[] at) {
        Map<String, Object> best = null;
        for (Map<String, Object> r : dataRows("regions", x -> true)) {
            if (best == null || metres(at, new double[] {dbl(r.get("lng")), dbl(r.get("lat"))})
                    < metres(at, new double[] {dbl(best.get("lng")), dbl(best.get("lat"))})) {
                best = r;
            }
        }
        return best;
    }

    /** The address of the nearest reported position within NEAR_METRES, else the point as "lng,lat". */
    static String addressNear(double[] at) {
        String address = at[0] + "," + at[1];
        double best = NEAR_METRES;
        for (Map<String, Object> r : select("positions", x -> !"".equals(x.get("address")))) {
            double d = metres(at, new double[] {(Double) r.get("lng"), (Double) r.get("lat")});
            if (d <= best) {
                best = d;
                address = (String) r.get("address");
            }
        }
        return address;
    }

    /** The user's last reported position as "lng,lat", or "0,0" (the received-help list splits this value). */
    static String lastPosition(int userid) {
        Map<String, Object> last = first("positions", r -> r.get("userid").equals(userid));
        return last == null ? "0,0" : last.get("lng") + "," + last.get("lat");
    }

    // ---------------------------------------------------------------- tables

    static Map<String, Object> insert(String table, Object... kv) {
        Map<String, Object> row = map(kv);
        row.put("id", lastId.merge(table, 1, Integer::sum));
        db.computeIfAbsent(table, t -> new ArrayList<>()).add(0, row);
        return row;
    }

    /** Rows of a table, newest first. */
    static List<Map<String, Object>> select(String table, Predicate<Map<String, Object>> where) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : db.getOrDefault(table, List.of())) {
            if (where.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    static Map<String, Object> first(String table, Predicate<Map<String, Object>> where) {
        List<Map<String, Object>> found = select(table, where);
        return found.isEmpty() ? null : found.get(0);
    }

    static boolean delete(String table, Predicate<Map<String, Object>> where) {
        return db.getOrDefault(table, new ArrayList<>()).removeIf(where);
    }

    static List<Map<String, Object>> dataRows(String key, Predicate<Map<String, Object>> where) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : (List<?>) data.getOrDefault(key, List.of())) {
            if (where.test(obj(o))) {
                out.add(obj(o));
            }
        }
        return out;
    }

    static Map<String, Object> firstData(String key, Predicate<Map<String, Object>> where) {
        List<Map<String, Object>> found = dataRows(key, where);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The named columns of a row; "column:key" renames. Whole numbers from the data file stay ints. */
    static Map<String, Object> pick(Map<String, Object> row, String... columns) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String c : columns) {
            String[] names = c.split(":");
            Object v = row.get(names[0]);
            out.put(names[names.length - 1], v instanceof Long ? (Object) num(v) : v == null ? "" : v);
        }
        return out;
    }

    static List<Object> rows(List<Map<String, Object>> rows, String... columns) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            out.add(pick(r, columns));
        }
        return out;
    }

    /** A list reply: state 1 with data, 0 when empty. */
    static Map<String, Object> list(List<Object> items) {
        return map("state", items.isEmpty() ? 0 : 1, "info", items);
    }

    static Map<String, Object> status(int status, Object info) {
        return map("status", status, "info", info);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object o) {
        return (Map<String, Object>) o;
    }

    static int num(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(String.valueOf(o));
    }

    static double dbl(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    // ---------------------------------------------------------------- protocol encodings

    /** DES/CBC/PKCS5 with key = IV = the key's bytes, Base64 text (Android Base64.DEFAULT wraps lines). */
    static String decrypt(String key, String base64) {
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes())),
                    new IvParameterSpec(key.getBytes()));
            String plain = new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
            return plain.isEmpty() ? null : plain;
        } catch (Exception e) {
            return null;
        }
    }

    static String hash(String salt, String password) throws Exception {
        StringBuilder out = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8))) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    static String json(Object v) {
        if (v instanceof Map) {
            StringBuilder out = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                out.append(out.length() > 1 ? "," : "").append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            }
            return out.append('}').toString();
        }
        if (v instanceof List) {
            StringBuilder out = new StringBuilder("[");
            for (Object o : (List<?>) v) {
                out.append(out.length() > 1 ? "," : "").append(json(o));
            }
            return out.append(']').toString();
        }
        if (v instanceof Number || v instanceof Boolean) {
            return String.valueOf(v);
        }
        StringBuilder out = new StringBuilder("\"");
        for (char c : String.valueOf(v == null ? "" : v).toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    /** A small JSON reader for the data file and the track upload: objects, arrays, strings, numbers, booleans. */
    static class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                for (skip(); s.charAt(i) != '}'; skip()) {
                    String k = (String) value();
                    skip();
                    i++; // ':'
                    m.put(k, value());
                    skip();
                    if (s.charAt(i) == ',') {
                        i++;
                    }
                }
                i++;
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                for (skip(); s.charAt(i) != ']'; skip()) {
                    l.add(value());
                    skip();
                    if (s.charAt(i) == ',') {
                        i++;
                    }
                }
                i++;
                return l;
            }
            if (c == '"') {
                StringBuilder out = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char ch = s.charAt(i);
                    if (ch == '\\') {
                        ch = s.charAt(++i);
                        if (ch == 'u') {
                            ch = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                            i += 4;
                        } else if (ch == 'n') {
                            ch = '\n';
                        } else if (ch == 't') {
                            ch = '\t';
                        }
                    }
                    out.append(ch);
                }
                i++;
                return out.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) {
                i++;
            }
            String word = s.substring(start, i);
            if (word.equals("true") || word.equals("false")) {
                return Boolean.valueOf(word);
            }
            if (word.equals("null")) {
                return "";
            }
            return word.matches("-?\\d+") ? (Object) Long.valueOf(word) : Double.valueOf(word);
        }

        void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }
    }
}
