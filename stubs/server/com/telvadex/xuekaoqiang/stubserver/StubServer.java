/*
 * Stand-in for the app's backend, which is not part of this project: a small working replacement
 * written from the app's own calls (JDK HttpServer plus Gson). Its fixed data (areas, industries,
 * posts, educations, enterprises, the question bank, the formal exam period, the registered users and
 * the picture files of their photo paths) comes from a JSON file (stub-data.json beside this file);
 * users, photos, exam and practice records, points and complaints are kept in memory from there on.
 * Parameters are read from the query string and from a form or multipart body.
 *
 * Run alone: java ... StubServer [port] [data-file]   (defaults 8080 and stubs/server/stub-data.json)
 */
package com.telvadex.xuekaoqiang.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class StubServer {
    public static final String DEFAULT_DATA = "stubs/server/stub-data.json";
    private static final String[] USER_FIELDS = {"loginName", "password", "userName", "phone", "idCard", "entId",
            "cityCode", "countyCode", "townCode", "industryId", "industryName", "unitId", "postId", "postName",
            "sublevelPostId", "education", "imgPath"};

    private final JsonObject data;
    private final HttpServer server;
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, byte[]> photos = new ConcurrentHashMap<>();
    /** Complaints as received: loginName, score, content, phoneNumer. */
    public final List<Map<String, String>> complaints = new ArrayList<>();
    private int nextId = 1;

    public StubServer(int port, JsonObject data) throws IOException {
        this.data = data;
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject copy = user.getAsJsonObject().deepCopy();
            complete(copy);
            users.add(copy);
            nextId = Math.max(nextId, copy.get("id").getAsInt() + 1);
        }
        for (Map.Entry<String, JsonElement> photo : data.getAsJsonObject("photos").entrySet()) {
            photos.put(photo.getKey(), Files.readAllBytes(Paths.get(photo.getValue().getAsString())));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        route("login", this::login);
        route("register", p -> ok(result(obj("postList", children(null, "posts"), "educationList", data.get("educations")))));
        route("postByPid", p -> ok(result(obj("postList", children(p.get("parentId"), "posts")))));
        route("industryList", p -> ok(result(data.get("industries"))));
        route("areaList", p -> ok(result(children(p.get("areaCode"), "areas"))));
        route("idCardRep", this::idCardRep);
        route("repletEnt", this::repletEnt);
        route("imgUpload", this::imgUpload);
        route("delImg", p -> ok(obj("msg", photos.remove(p.get("imgUrl")) != null ? "已删除" : "图片不存在")));
        route("userSave", this::userSave);
        route("entUserNav", p -> {
            JsonObject user = userById(p.get("userId"));
            return user == null ? fail("用户不存在") : ok(obj("entUser", profile(user)));
        });
        route("questionList", this::mockPaper);
        route("mockExamSub", this::mockExamSub);
        route("userNum", this::userNum);
        route("examTime", p -> ok(result(obj("startTime", exam("startTime"), "endTime", exam("endTime")))));
        route("userExam", this::userExam);
        route("formalQuestion", this::formalPaper);
        route("formalExamSub", this::formalExamSub);
        route("questionDataList", this::questionDataList);
        route("practiceSub", this::practiceSub);
        route("integralQuestion", p -> ok(result(obj("dataList", questions(industryOf(p), null, null, true)))));
        route("integralSub", this::integralSub);
        route("integralRank", this::integralRank);
        route("feedbackSave", this::feedbackSave);
        server.createContext("/img", this::image);
    }

    public static JsonObject loadData(Path file) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject photoFiles = data.getAsJsonObject("photos");
        for (String path : photoFiles.keySet()) {
            photoFiles.addProperty(path, file.resolveSibling(photoFiles.get(path).getAsString()).toString());
        }
        return data;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer stub = new StubServer(port, loadData(Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA)));
        stub.start();
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The stored user with this login name, or null. */
    public JsonObject user(String loginName) {
        for (JsonObject user : users) {
            if (loginName.equals(str(user, "loginName"))) {
                return user;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- users

    private JsonObject login(Map<String, String> p) {
        JsonObject user = user(String.valueOf(p.get("loginName")));
        if (user == null || !str(user, "password").equals(p.get("password"))) {
            return fail("用户名或密码错误");
        }
        JsonArray units = new JsonArray();
        if (!str(user, "industryId").isEmpty()) {
            units.add(obj("unitId", str(user, "unitId"), "industryId", str(user, "industryId"), "industryName", str(user, "industryName")));
        }
        return ok(result(obj("state", "1", "entUser", profile(user), "industryUnit", units)));
    }

    /** The user as the app sees it: without the password. */
    private static JsonObject profile(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private JsonObject idCardRep(Map<String, String> p) {
        String idCard = p.getOrDefault("idCard", "").trim();
        if (idCard.length() != 18) {
            return fail("身份证号应为18位");
        }
        for (JsonObject user : users) {
            if (idCard.equalsIgnoreCase(str(user, "idCard"))) {
                return fail("该身份证号已注册");
            }
        }
        return ok(new JsonObject());
    }

    private JsonObject repletEnt(Map<String, String> p) {
        JsonObject ent = enterprise(p.getOrDefault("parameter", "").trim());
        if (ent == null) {
            return fail("未查询到该企业，请核对企业名称或统一社会信用代码");
        }
        JsonObject industry = find("industries", "id", str(ent, "industryId"));
        return ok(obj("entId", str(ent, "entId"), "cityCode", str(ent, "cityCode"), "countyCode", str(ent, "countyCode"),
                "townCode", str(ent, "townCode"), "industryId", str(ent, "industryId"),
                "industryName", industry == null ? "" : str(industry, "industryName")));
    }

    private JsonObject imgUpload(Map<String, String> p) {
        byte[] image = files.get().get("imgFile");
        if (image == null || image.length == 0) {
            return fail("未收到图片");
        }
        if (p.get("imgPath") != null) {
            photos.remove(p.get("imgPath"));
        }
        String path = "photo-" + System.nanoTime() + ".jpg";
        photos.put(path, image);
        return ok(obj("path", path));
    }

    /**
     * Without "id" a new user registers (a login name or ID card already taken is refused); with "id" that user is updated.
     */
    private JsonObject userSave(Map<String, String> p) {
        if (find("enterprises", "entId", str(p, "entId")) == null) {
            return fail("企业信息有误");
        }
        JsonObject user;
        if (p.get("id") != null) {
            user = userById(p.get("id"));
            if (user == null) {
                return fail("用户不存在");
            }
        } else {
            if (p.get("loginName") == null || user(p.get("loginName")) != null) {
                return fail("该手机号已注册");
            }
            JsonObject idCardCheck = idCardRep(p);
            if (idCardCheck.get("flag").getAsString().equals("false")) {
                return idCardCheck;
            }
            user = obj("id", String.valueOf(nextId++), "points", 0);
            users.add(user);
        }
        for (String field : USER_FIELDS) {
            if (p.get(field) != null) {
                user.addProperty(field, p.get(field));
            }
        }
        if ("0".equals(p.get("entUpdate"))) {
            for (String field : new String[]{"industryId", "industryName", "unitId", "cityCode", "countyCode", "townCode"}) {
                user.remove(field);
            }
        }
        complete(user);
        return ok(obj("msg", "保存成功"));
    }

    /** Fills what follows from the codes: enterprise, area names, industry and unit, second-level post name. */
    private void complete(JsonObject user) {
        JsonObject ent = find("enterprises", "entId", str(user, "entId"));
        if (ent != null) {
            user.addProperty("entName", str(ent, "entName"));
            for (String field : new String[]{"cityCode", "countyCode", "townCode", "industryId"}) {
                if (str(user, field).isEmpty()) {
                    user.addProperty(field, str(ent, field));
                }
            }
        }
        JsonObject industry = find("industries", "id", str(user, "industryId"));
        if (industry != null) {
            user.addProperty("industryName", str(industry, "industryName"));
            if (str(user, "unitId").isEmpty()) {
                user.addProperty("unitId", str(industry, "unitId"));
            }
        }
        JsonObject county = find("areas", "areaCode", str(user, "countyCode"));
        user.addProperty("countyName", county == null ? "" : str(county, "areaName"));
        JsonObject town = county == null ? null : findIn(county.getAsJsonArray("children"), "areaCode", str(user, "townCode"));
        user.addProperty("townName", town == null ? "" : str(town, "areaName"));
        JsonObject post = find("posts", "id", str(user, "postId"));
        JsonObject subPost = post == null ? null : findIn(post.getAsJsonArray("children"), "id", str(user, "sublevelPostId"));
        user.addProperty("sublevelPostName", subPost == null ? "" : str(subPost, "postName"));
    }

    // ---------------------------------------------------------------- exams

    private JsonObject mockPaper(Map<String, String> p) {
        JsonObject user = userById(p.get("userId"));
        if (questions(industryOf(p), null, null, true).isEmpty()) {
            return fail("当前行业暂无考题");
        }
        JsonObject paper = paper(industryOf(p), true);
        paper.addProperty("batch", "mock-" + exam("batch"));
        paper.addProperty("lengthTime", data.getAsJsonObject("exam").get("mockLengthTime").getAsInt());
        paper.addProperty("passScore", data.getAsJsonObject("exam").get("mockPassScore").getAsInt());
        paper.addProperty("count", user == null ? 0 : num(user, "mockCount"));
        return ok(result(paper));
    }

    private JsonObject mockExamSub(Map<String, String> p) {
        JsonObject user = userById(p.get("userId"));
        if (user == null || p.get("score") == null) {
            return fail("提交失败");
        }
        user.addProperty("mockCount", num(user, "mockCount") + 1);
        user.addProperty("latestScore", Integer.parseInt(p.get("score")));
        return ok(new JsonObject());
    }

    private JsonObject userNum(Map<String, String> p) {
        JsonObject user = userById(p.get("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        return ok(result(obj("score", user.has("latestScore") ? user.get("latestScore").getAsString() : "暂无",
                "practiceCount", num(user, "practiceCount"),
                "questionCount", questions(industryOf(p), null, null, true).size())));
    }

    private JsonObject userExam(Map<String, String> p) {
        JsonObject user = userById(p.get("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        JsonObject status = obj("batch", exam("batch"), "lengthTime", exam("lengthTime"), "passScore", exam("passScore"));
        if (!inFormalPeriod()) {
            status.addProperty("status", "2");
            return ok(obj("msg", "当前不在正式考试时间内", "result", status));
        }
        if (str(user, "formalBatch").equals(exam("batch"))) {
            status.addProperty("status", "1");
            return ok(obj("msg", "您已参加过本次正式考试，成绩：" + num(user, "formalScore") + "分", "result", status));
        }
        status.addProperty("status", "0");
        return ok(result(status));
    }

    private JsonObject formalPaper(Map<String, String> p) {
        JsonObject user = userById(p.get("userId"));
        if (user == null || !inFormalPeriod() || !exam("batch").equals(p.get("batch"))) {
            return fail("当前没有可参加的正式考试");
        }
        JsonObject paper = paper(industryOf(p), false);
        paper.addProperty("batch", exam("batch"));
        paper.addProperty("lengthTime", data.getAsJsonObject("exam").get("lengthTime").getAsInt());
        paper.addProperty("passScore", data.getAsJsonObject("exam").get("passScore").getAsInt());
        return ok(result(paper));
    }

    private JsonObject formalExamSub(Map<String, String> p) {
        JsonObject user = userById(p.get("userId"));
        if (user == null || !inFormalPeriod() || !exam("batch").equals(p.get("batch"))) {
            return fail("当前没有可参加的正式考试");
        }
        if (str(user, "formalBatch").equals(exam("batch"))) {
            return fail("您已参加过本次正式考试");
        }
        int score = 0;
        for (JsonObject question : rightAnswers(p.get("answers"))) {
            score += data.getAsJsonObject("typeScores").get(str(question, "type")).getAsInt();
        }
        user.addProperty("formalBatch", exam("batch"));
        user.addProperty("formalScore", score);
        return ok(result(obj("score", score)));
    }

    private JsonObject questionDataList(Map<String, String> p) {
        List<JsonObject> list = questions(industryOf(p), p.get("type1"), p.get("type2"), true);
        if (p.get("pageNum") != null) {
            int pageNum = Integer.parseInt(p.get("pageNum"));
            int from = Math.min(list.size(), (Integer.parseInt(p.getOrDefault("currentPage", "1")) - 1) * pageNum);
            list = list.subList(from, Math.min(list.size(), from + pageNum));
        }
        return ok(result(obj("dataList", list)));
    }

    private JsonObject practiceSub(Map<String, String> p) {
        JsonObject user = userById(p.get("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        user.addProperty("practiceCount", num(user, "practiceCount") + Integer.parseInt(p.getOrDefault("count", "0")));
        return ok(obj("msg", "练习记录已提交"));
    }

    private JsonObject integralSub(Map<String, String> p) {
        JsonObject user = userById(p.get("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        int earned = rightAnswers(p.get("answers")).size() * data.get("integralPointsPerRight").getAsInt();
        user.addProperty("points", num(user, "points") + earned);
        return ok(result(obj("score", earned)));
    }

    /** Type 1: the user's enterprise; type 2: the user's city. Sorted by points, highest first. */
    private JsonObject integralRank(Map<String, String> p) {
        JsonObject me = userById(p.get("userId"));
        if (me == null) {
            return fail("用户不存在");
        }
        String key = "1".equals(p.get("type")) ? "entId" : "countyCode";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : users) {
            if (str(user, key).equals(str(me, key))) {
                rows.add(obj("userName", str(user, "userName"), "entName", str(user, "entName"), "points", num(user, "points")));
            }
        }
        rows.sort((a, b) -> b.get("points").getAsInt() - a.get("points").getAsInt());
        return ok(result(rows));
    }

    private JsonObject feedbackSave(Map<String, String> p) {
        if (str(p, "content").trim().isEmpty()) {
            return fail("请输入吐槽内容");
        }
        Map<String, String> complaint = new HashMap<>();
        for (String field : new String[]{"loginName", "score", "content", "phoneNumer"}) {
            complaint.put(field, p.get(field));
        }
        complaints.add(complaint);
        return ok(obj("msg", "提交成功，感谢您的反馈"));
    }

    /** The paper of an industry: its questions by type, each type's score; answers only when withAnswers. */
    private JsonObject paper(String industryId, boolean withAnswers) {
        JsonArray params = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("typeScores").entrySet()) {
            params.add(obj("type", entry.getKey(), "score", entry.getValue()));
        }
        return obj("paramList", params,
                "questionList1", questions(industryId, "1", null, withAnswers),
                "questionList2", questions(industryId, "2", null, withAnswers),
                "judgeQuestionList", questions(industryId, "3", null, withAnswers));
    }

    /** Questions of the industry, of a type (all for null, "" or "0") and a category (all for null or ""). */
    private List<JsonObject> questions(String industryId, String type, String category, boolean withAnswers) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            if (str(question, "industryId").equals(industryId)
                    && (type == null || type.isEmpty() || "0".equals(type) || type.equals(str(question, "type")))
                    && (category == null || category.isEmpty() || category.equals(str(question, "category")))) {
                JsonObject copy = question.deepCopy();
                if (!withAnswers) {
                    copy.remove("answer");
                }
                list.add(copy);
            }
        }
        return list;
    }

    /** The bank's questions that the answers JSON (question id to letters) gets right. */
    private List<JsonObject> rightAnswers(String answersJson) {
        List<JsonObject> right = new ArrayList<>();
        if (answersJson == null) {
            return right;
        }
        for (Map.Entry<String, JsonElement> answer : JsonParser.parseString(answersJson).getAsJsonObject().entrySet()) {
            JsonObject question = find("questions", "id", answer.getKey());
            if (question != null && str(question, "answer").equals(answer.getValue().getAsString())) {
                right.add(question);
            }
        }
        return right;
    }

    private boolean inFormalPeriod() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date now = new Date();
            return !now.before(format.parse(exam("startTime"))) && !now.after(format.parse(exam("endTime")));
        } catch (ParseException e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- lookups

    private String industryOf(Map<String, String> p) {
        JsonObject user = userById(p.get("userId"));
        return p.get("industryId") != null ? p.get("industryId") : user == null ? "" : str(user, "industryId");
    }

    private JsonObject userById(String id) {
        for (JsonObject user : users) {
            if (str(user, "id").equals(id)) {
                return user;
            }
        }
        return null;
    }

    /** An enterprise by its full name or its credit code. */
    private JsonObject enterprise(String nameOrCode) {
        JsonObject byName = find("enterprises", "entName", nameOrCode);
        return byName != null ? byName : find("enterprises", "creditCode", nameOrCode);
    }

    /** The children of the entry with this code in a tree list ("posts" or "areas"); the top level for null or "0". */
    private JsonArray children(String parent, String list) {
        JsonArray out = new JsonArray();
        String key = "areas".equals(list) ? "areaCode" : "id";
        String name = "areas".equals(list) ? "areaName" : "postName";
        JsonArray items = data.getAsJsonArray(list);
        if (parent != null && !"0".equals(parent)) {
            JsonObject entry = find(list, key, parent);
            items = entry == null ? new JsonArray() : entry.getAsJsonArray("children");
        }
        for (JsonElement item : items) {
            out.add(obj(key, str(item.getAsJsonObject(), key), name, str(item.getAsJsonObject(), name)));
        }
        return out;
    }

    private JsonObject find(String list, String key, String value) {
        return findIn(data.getAsJsonArray(list), key, value);
    }

    private static JsonObject findIn(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (value != null && !value.isEmpty() && value.equals(str(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private String exam(String key) {
        return data.getAsJsonObject("exam").get(key).getAsString();
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String str(Map<String, String> p, String key) {
        return p.get(key) == null ? "" : p.get(key);
    }

    private static int num(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsInt() : 0;
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.add((String) keysAndValues[i], new Gson().toJsonTree(keysAndValues[i + 1]));
        }
        return object;
    }

    private static JsonObject result(Object result) {
        return obj("result", result);
    }

    private static JsonObject ok(JsonObject body) {
        body.addProperty("flag", "true");
        return body;
    }

    private static JsonObject fail(String msg) {
        return obj("flag", "false", "msg", msg);
    }

    // ---------------------------------------------------------------- HTTP

    /** The files of the multipart request being handled, by part name. */
    private final ThreadLocal<Map<String, byte[]>> files = ThreadLocal.withInitial(HashMap::new);

    private void route(String path, Function<Map<String, String>, JsonObject> handler) {
        server.createContext("/" + path, exchange -> {
            try {
                byte[] body = readAll(exchange.getRequestBody());
                Map<String, String> params = new HashMap<>();
                parseQuery(exchange.getRequestURI().getRawQuery(), params);
                String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
                files.get().clear();
                if (type.startsWith("multipart/form-data")) {
                    parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params);
                } else {
                    parseQuery(new String(body, StandardCharsets.UTF_8), params);
                }
                JsonObject response;
                synchronized (this) {
                    response = handler.apply(params);
                }
                send(exchange, 200, "application/json;charset=UTF-8", response.toString().getBytes(StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                send(exchange, 200, "application/json;charset=UTF-8", fail("请求参数有误：" + e).toString().getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    private void image(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseQuery(exchange.getRequestURI().getRawQuery(), params);
        byte[] photo = params.get("path") == null ? null : photos.get(params.get("path"));
        if (photo == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "image/jpeg", photo);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseQuery(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /** Text parts become parameters; parts with a file name go to files. */
    private void parseMultipart(byte[] body, String boundary, Map<String, String> params) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                files.get().put(name, content);
            } else {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }
}
