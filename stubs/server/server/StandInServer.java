package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's own server: the base URL of com.tellelia.cons.AppConfig with the
 * endpoints of com.welralia.ApiService and com.tellelia.cons.ApiService and the forms of
 * com.welralia.API and okhttputils, the agent back end ".../usercenter/Manager.aspx?action=..."
 * and the RTC login ".../rtc/v1/login.php". None of them can be had, so this plain HTTP server
 * on 127.0.0.1 keeps what it is sent in a store keyed by path, answers reads from that store
 * (first filled from seed.json) in the shape the ApiService methods declare, checks the seeded
 * password and the SMS codes it issued, and answers every payment as unpaid.
 */
public class StandInServer {

    /** Words that make a request a write ("cncel": the app's depot paths spell cancel so, order_cncel). */
    private static final Set<String> VERB = new HashSet<>(Arrays.asList("add", "edit", "save", "set",
            "update", "create", "publish", "apply", "modify", "submit", "register", "registered", "reg",
            "bind", "bandwx", "bandmobile", "buy", "move", "transfer", "signin", "signin2", "agree", "refuse",
            "cancel", "cncel", "rescind", "gift", "on", "off"));
    /** Words that make a POST a write. */
    private static final Set<String> NOUN_VERB = new HashSet<>(Arrays.asList("comment", "answer", "order",
            "quiz", "share", "back", "ship", "collect", "like", "likes", "ilike", "icomment", "zhuanfa",
            "report", "propose", "send", "upload"));
    /** Words that make even a GET naming a record (an ...id field) a write: the app likes and collects with
     *  plain GETs (Article/likes?article_id=...). */
    private static final Set<String> TOGGLE = new HashSet<>(Arrays.asList("like", "likes", "ilike", "collect",
            "zhuanfa"));
    /** Collections kept under the path that lists them: a question asked in the question library
     *  (User/Quiz/add, deleted by User/Quiz/del) is listed by Quiz/quizs; one published in the Q&A
     *  community (User/Xquiz/publish) is listed by Home/Xquiz/ajax_list and read by
     *  Home/Xquiz/detial, and its answers (User/Xquiz/addAnswer) by Home/Xquiz/getAnswer; my
     *  questions (User/Quiz/myquiz) are the community questions I asked; the Q&A search
     *  (Search/quiz, and Search/all's Q&A) reads the library's questions. */
    private static final Map<String, String> LISTED_IN = new HashMap<>();

    static {
        LISTED_IN.put("user/quiz", "quiz/quizs");
        LISTED_IN.put("user/xquiz", "home/xquiz");
        LISTED_IN.put("home/xquiz/ajax", "home/xquiz");
        LISTED_IN.put("user/xquiz/answer", "home/xquiz/answer");
        LISTED_IN.put("user/quiz/myquiz", "home/xquiz");
        LISTED_IN.put("search/quiz", "quiz/quizs");
    }

    private static final Set<String> READ = new HashSet<>(Arrays.asList("info", "list", "lists", "index",
            "get", "detail", "detial", "details", "all", "search", "seach", "count", "num", "log", "logs",
            "history", "my", "check", "ranking", "hot", "center", "new"));
    /** Verbs dropped from the last segment when naming a collection. */
    private static final Set<String> DROP = new HashSet<>(Arrays.asList("add", "edit", "save", "set",
            "update", "create", "publish", "del", "delete", "remove", "info", "list", "lists", "index",
            "get", "detail", "detial", "details", "all"));
    /** Verbs whose write, when it names no record, edits the collection's first record. */
    private static final Set<String> EDIT = new HashSet<>(Arrays.asList("edit", "set", "save", "update",
            "modify", "info"));
    private static final Set<String> PAGE = new HashSet<>(Arrays.asList("p", "page", "pageindex", "pagenum",
            "page_num"));
    private static final Set<String> SIZE = new HashSet<>(Arrays.asList("limit", "pagesize", "page_size",
            "rows", "size"));
    private static final Set<String> SEARCH = new HashSet<>(Arrays.asList("k", "key", "keyword", "keywords",
            "search", "seach", "kw"));
    private static final String AMOUNT = "-?\\d*\\.?\\d+";
    private static final Set<String> IGNORED = new HashSet<>(Arrays.asList("token", "language", "lang",
            "sign", "time", "timestamp", "version", "action", "del"));

    private enum Shape { LIST, OBJECT, VALUE, RAW }

    /** One declared method: its HTTP verb, parameter names, result shape and model (or null). */
    private static final class Decl {
        final boolean post;
        final Set<String> params;
        final Shape shape;
        final Type model;

        Decl(boolean post, Set<String> params, Shape shape, Type model) {
            this.post = post;
            this.params = params;
            this.shape = shape;
            this.model = model;
        }
    }

    private final Map<String, List<Decl>> decls = new HashMap<>();
    /** Bare paths whose ".../lists" path is another list (Food: the classes, Food/lists: the foods). */
    private final Set<String> ownLists = new HashSet<>();
    private final Map<String, List<JsonObject>> store = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<JsonObject> users = new ArrayList<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final String seedText;
    private HttpServer server;
    private String base;
    private JsonObject current;
    /** The account logged in last at the agent back end (Manager.aspx?action=login). */
    private String agentUser;
    private int nextId = 1000;
    private byte[] png;

    /** The app's two ApiService classes (those on the classpath) and seed.json. */
    public StandInServer() {
        this(readSeed(), apiClasses("com.welralia.ApiService", "com.tellelia.cons.ApiService"));
    }

    public StandInServer(String seedJson, Class<?>... apis) {
        this.seedText = seedJson;
        for (Class<?> api : apis) {
            try {
                for (Method m : api.getMethods()) {
                    declare(m);
                }
            } catch (RuntimeException | LinkageError e) {
                // a model class left out of the build: the paths answer in the guessed shape
            }
        }
        for (String path : decls.keySet()) {
            if (listRead(path) && listRead(path + "/lists")) {
                ownLists.add(path);
            }
        }
    }

    private boolean listRead(String path) {
        return decls.getOrDefault(path, new ArrayList<>()).stream().anyMatch(d -> !d.post && d.shape == Shape.LIST);
    }

    /**
     * Starts on 127.0.0.1 at a free port and returns the base URL, "http://127.0.0.1:PORT/".
     */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        seed(new JsonParser().parse(seedText.replace("{base}", base)).getAsJsonObject());
        server.createContext("/", this::handle);
        server.start();
        return base;
    }

    /** The last SMS code issued to this mobile, or null. */
    public synchronized String smsCode(String mobile) {
        return codes.get(mobile);
    }

    /** The records kept for the collection of this path (for example "User/ShopAddress/add"). */
    public synchronized List<JsonObject> records(String path) {
        return new ArrayList<>(collection(path));
    }

    //=================================set up=======================================================

    private static String readSeed() {
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            return new String(Files.readAllBytes(Paths.get("stubs/server/server/seed.json")), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    private static Class<?>[] apiClasses(String... names) {
        List<Class<?>> found = new ArrayList<>();
        for (String name : names) {
            try {
                found.add(Class.forName(name, false, StandInServer.class.getClassLoader()));
            } catch (ClassNotFoundException | LinkageError e) {
                // not compiled into this build: its paths answer in the guessed shape
            }
        }
        return found.toArray(new Class<?>[0]);
    }

    /** Reads a retrofit method's path, verb, parameter names and the shape of its Res/RES data. */
    private void declare(Method m) {
        String path = null;
        boolean post = false;
        for (Annotation a : m.getAnnotations()) {
            String type = a.annotationType().getSimpleName();
            if (type.equals("GET") || type.equals("POST")) {
                path = (String) annotationValue(a);
                post = type.equals("POST");
            }
        }
        if (path == null || path.isEmpty()) {
            return;
        }
        Set<String> params = new HashSet<>();
        for (Annotation[] as : m.getParameterAnnotations()) {
            for (Annotation a : as) {
                Object v = annotationValue(a);
                if (v instanceof String && !((String) v).isEmpty()) {
                    params.add(((String) v).toLowerCase(Locale.ROOT));
                }
            }
        }
        decls.computeIfAbsent(normal(path), k -> new ArrayList<>()).add(new Decl(post, params, shapeOf(m.getGenericReturnType()), modelOf(m.getGenericReturnType())));
    }

    private static Object annotationValue(Annotation a) {
        try {
            return a.annotationType().getMethod("value").invoke(a);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Finds Res&lt;X&gt; or RES&lt;X&gt; inside the return type and tells list, object or value. */
    private static Shape shapeOf(Type t) {
        if (!(t instanceof ParameterizedType)) {
            return Shape.RAW;
        }
        ParameterizedType p = (ParameterizedType) t;
        Type[] args = p.getActualTypeArguments();
        if (((Class<?>) p.getRawType()).getSimpleName().equalsIgnoreCase("Res")) {
            Type data = args[0];
            Class<?> raw = data instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) data).getRawType()
                    : data instanceof Class ? (Class<?>) data : Object.class;
            if (Collection.class.isAssignableFrom(raw) || raw.isArray()) {
                return Shape.LIST;
            }
            if (raw == String.class || Number.class.isAssignableFrom(raw) || raw == Boolean.class) {
                return Shape.VALUE;
            }
            return raw == Object.class ? Shape.RAW : Shape.OBJECT;
        }
        return args.length > 0 ? shapeOf(args[0]) : Shape.RAW;
    }

    /** The model of Res&lt;X&gt; or RES&lt;X&gt;: X, or the element type where X is a list; null when raw. */
    private static Type modelOf(Type t) {
        if (!(t instanceof ParameterizedType)) {
            return null;
        }
        ParameterizedType p = (ParameterizedType) t;
        Type[] args = p.getActualTypeArguments();
        if (((Class<?>) p.getRawType()).getSimpleName().equalsIgnoreCase("Res")) {
            Type data = args[0];
            if (data instanceof ParameterizedType && Collection.class.isAssignableFrom((Class<?>) ((ParameterizedType) data).getRawType())) {
                data = ((ParameterizedType) data).getActualTypeArguments()[0];
            } else if (data instanceof Class && ((Class<?>) data).isArray()) {
                data = ((Class<?>) data).getComponentType();
            }
            return data;
        }
        return args.length > 0 ? modelOf(args[0]) : null;
    }

    private void seed(JsonObject seed) {
        for (JsonElement u : seed.getAsJsonArray("users")) {
            users.add(u.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("records").entrySet()) {
            List<JsonObject> list = collection(e.getKey());
            JsonElement v = e.getValue();
            for (JsonElement r : v.isJsonArray() ? v.getAsJsonArray() : single(v)) {
                list.add(r.getAsJsonObject());
            }
        }
        collection("Quiz/quizs").forEach(this::quizPage);
        collection("Quiz/quizs").forEach(this::quizAnswers);
        try {
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 256; i++) {
                image.setRGB(i % 16, i / 16, 0xF9AFBD);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
        } catch (IOException e) {
            png = new byte[0];
        }
    }

    /** A library question's page on the app's H5 site (web_url), which handle answers from its quiz_id. */
    private void quizPage(JsonObject quiz) {
        quiz.addProperty("web_url", base + "H5/quiz.html?quiz_id=" + str(quiz, "quiz_id"));
    }

    /** A library question counts its answers (Quiz/quiz_answer) as num and answer_num, and carries the latest one's words as answer. */
    private void quizAnswers(JsonObject quiz) {
        int n = 0;
        for (JsonObject a : collection("Quiz/quiz_answer")) {
            if (String.valueOf(str(quiz, "quiz_id")).equals(str(a, "quiz_id"))) {
                n++;
                quiz.add("answer", a.get("answer"));
            }
        }
        quiz.addProperty("num", String.valueOf(n));
        quiz.addProperty("answer_num", String.valueOf(n));
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    //=================================requests=====================================================

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String lower = path.toLowerCase(Locale.ROOT);
            if (lower.matches(".*\\.(png|jpe?g|gif|webp)$") || lower.startsWith("/img/")) {
                send(ex, 200, "image/png", png);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params);
            } else if (type.contains("json") && body.length > 0) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else {
                parseQuery(new String(body, StandardCharsets.ISO_8859_1), params);
            }
            // A page by name (Config/getView?name=about_us, use_terms, privacy_agreement, which a
            // WebView loads) is the seeded record of that name as a plain HTML page: title and words;
            // so is a page of the app's H5 site that has such a record (H5/help.html: "help").
            String h5 = lower.matches(".*/h5/\\w+\\.html") ? lower.substring(lower.lastIndexOf('/') + 1, lower.length() - 5) : null;
            String name = h5 != null ? h5 : String.valueOf(params.get("name"));
            JsonObject page = null;
            synchronized (this) {
                for (JsonObject r : collection("Config/getView")) {
                    page = name.equals(str(r, "name")) ? r : page;
                }
            }
            if (lower.endsWith("config/getview") || h5 != null && page != null) {
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8", (page == null ? "" : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                        + str(page, "title") + "</title></head><body><h1>" + str(page, "title") + "</h1>" + str(page, "content") + "</body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            // A library question's page (H5/quiz.html?quiz_id=..., its web_url) is what Quiz/info answers
            // for it, as a plain HTML page: the question and its answers.
            if ("quiz".equals(h5) && params.containsKey("quiz_id")) {
                JsonElement info;
                synchronized (this) {
                    info = answer("/Quiz/info", false, params).getAsJsonObject().get("data");
                }
                StringBuilder html = new StringBuilder();
                if (info instanceof JsonObject) {
                    String q = str(info.getAsJsonObject().getAsJsonObject("question"), "question");
                    html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(q).append("</title></head><body><h1>").append(q).append("</h1>");
                    for (JsonElement a : info.getAsJsonObject().getAsJsonArray("answer")) {
                        html.append("<p>").append(str(a.getAsJsonObject(), "name")).append(": ").append(str(a.getAsJsonObject(), "answer")).append("</p>");
                    }
                    html.append("</body></html>");
                }
                send(ex, info instanceof JsonObject ? 200 : 404, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            // The service chat's page (kefu.html, kefu_en.html: the service entry's link) stands in for
            // the outside chat service: a plain HTML page for the visitor it names (visitor_id).
            if (lower.matches(".*/kefu(_en)?\\.html")) {
                send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Customer service</title></head>"
                        + "<body><h1>Customer service</h1><p>Visitor " + params.get("visitor_id") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement answer;
            synchronized (this) {
                answer = answer(path, "POST".equals(ex.getRequestMethod()), params);
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonElement answer(String rawPath, boolean post, Map<String, String> params) {
        String path = normal(rawPath);
        String rawLast = strip(rawPath).substring(strip(rawPath).lastIndexOf('/') + 1);
        String last = rawLast.toLowerCase(Locale.ROOT);
        if (last.endsWith(".aspx") || last.endsWith(".ashx") || last.endsWith(".php")) {
            JsonObject body = agent(rawPath, params);
            // The agent back end also wraps its body as status/info/datas, which the app's
            // RequestUtils callers read; the body's own id tells whether the action succeeded.
            if (last.endsWith(".aspx")) {
                JsonObject datas = body.deepCopy();
                body.addProperty("status", 1);
                body.add("info", datas.get("messages"));
                body.add("datas", datas);
            }
            return body;
        }
        List<String> words = words(rawLast);
        // Log in, log out and the SMS codes.
        if (last.equals("login") || last.equals("daili_login")) {
            JsonObject user = user(params.get("user_name"), params.get("user_passwd"));
            if (user == null) {
                JsonObject res = res(0, "用户名或密码错误", JsonNull.INSTANCE);
                res.addProperty("login_status", "0");
                return res;
            }
            current = user;
            JsonObject data = user.deepCopy();
            data.remove("user_passwd");
            data.addProperty("token", Long.toHexString(random.nextLong()));
            JsonObject res = res(1, "登录成功", data);
            res.addProperty("login_status", "1");
            return res;
        }
        // A delivery's send number (Antifake/Delivery/autoCode) is a new one at each request.
        if (last.equals("autocode")) {
            return res(1, "成功", new JsonPrimitive(String.format(Locale.ROOT, "SD%08d", nextId++)));
        }
        // The service chat's visitor id (service/login/get_visitor_id) is a new one at each request; its
        // link (Index/serveLink) is the service entry (xuanfu) of the Mine columns (User/Manage/column_other).
        if (last.equals("get_visitor_id")) {
            JsonObject visitor = new JsonObject();
            visitor.addProperty("visitor_id", String.valueOf(nextId++));
            return visitor;
        }
        if (last.equals("servelink") && !collection("User/Manage/column_other").isEmpty()) {
            return res(1, "成功", collection("User/Manage/column_other").get(0).get("xuanfu"));
        }
        if (last.equals("wx_login")) {
            // A code whose WeChat id (wx_openid, as the bandwx rule gives it) a bound account holds
            // logs that account in as the password login does; any other code is refused.
            for (JsonObject u : users) {
                if (params.get("code") != null && ("o" + params.get("code")).equals(str(u, "wx_openid"))) {
                    Map<String, String> account = new LinkedHashMap<>();
                    account.put("user_name", str(u, "user_name"));
                    account.put("user_passwd", str(u, "user_passwd"));
                    return answer("User/Index/login", post, account);
                }
            }
            JsonObject res = res(1, "微信登录不可用", JsonNull.INSTANCE);
            res.addProperty("login_status", "0");
            return res;
        }
        if (last.equals("logout")) {
            current = null;
            return res(1, "已退出", JsonNull.INSTANCE);
        }
        if (last.equals("sendmsg") || last.equals("getpassword") || words.contains("code") && words.contains("send")) {
            String mobile = first(params, "mobile", "user_mobile", "phone", "user_name");
            codes.put(mobile, String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
            return res(1, "验证码已发送", JsonNull.INSTANCE);
        }
        // Whether a mobile is free to bind (User/User/check_user_mobile): status 1 when no account
        // has it, 2 with the owning account's name and avatar when one does; delete_user_mobile
        // takes it off that account.
        if (last.equals("check_user_mobile") || last.equals("delete_user_mobile")) {
            JsonObject owner = null;
            for (JsonObject u : users) {
                if (params.get("user_mobile") != null && params.get("user_mobile").equals(str(u, "user_mobile"))) {
                    owner = u;
                }
            }
            if (last.startsWith("delete")) {
                if (owner != null) {
                    owner.addProperty("user_mobile", "");
                }
                return res(owner == null ? 0 : 1, owner == null ? "该手机号未绑定" : "解绑成功", JsonNull.INSTANCE);
            }
            if (owner == null) {
                return res(1, "可以绑定", JsonNull.INSTANCE);
            }
            JsonObject res = res(2, "该手机号已绑定其他账号", JsonNull.INSTANCE);
            res.addProperty("url", "");
            res.addProperty("name", str(owner, "name"));
            res.addProperty("user_avatar", str(owner, "user_avatar"));
            return res;
        }
        // An SMS code counts only for the number it was sent to: the number the form names, else
        // (setPassword names none) the account of that number. The code of a WeChat bind (bandwx)
        // is WeChat's login code, no SMS code.
        if (params.containsKey("code") && (last.contains("reg") || last.contains("password") || last.equals("bandmobile"))) {
            String mobile = first(params, "user_mobile", "mobile", "user_name");
            String owner = codeOwner(params.get("code"));
            if (owner == null || mobile != null && !mobile.equals(owner)) {
                return res(0, "验证码错误", JsonNull.INSTANCE);
            }
        }
        // A bound mobile (User/User/bandmobile) becomes the user's: the account's record and its
        // profile carry it.
        if (last.equals("bandmobile") && current != null && params.containsKey("user_mobile")) {
            current.addProperty("user_mobile", params.get("user_mobile"));
            own(collection("User/User"), null).addProperty("user_mobile", params.get("user_mobile"));
        }
        // A WeChat bind (User/User/bandwx: WeChat's login code) gives the user the WeChat id and
        // name that the code stands for (wx_openid, wx_name "WeChat" and the code): the account's
        // record and its profile carry them, and the answer names the WeChat name.
        if (last.equals("bandwx") && current != null && params.containsKey("code")) {
            for (JsonObject u : new JsonObject[]{current, own(collection("User/User"), null)}) {
                u.addProperty("wx_openid", "o" + params.get("code"));
                u.addProperty("wx_name", "WeChat " + params.get("code"));
            }
            return res(1, "WeChat " + params.get("code"), JsonNull.INSTANCE);
        }
        // Binding an agent account (User/Index/mobile_daili_reg from Manage, new_daili_bind naming
        // the member as need_user_name) is no registration, though the agent account may be an app
        // account too: it is stored as sent and makes the member an agent (is_daili 1), so that
        // Manage stops asking.
        boolean agentBind = last.contains("daili") && (words.contains("reg") || words.contains("bind"));
        JsonObject member = !agentBind ? null : params.containsKey("need_user_name") ? user(params.get("need_user_name"), null) : current;
        if (member != null) {
            member.addProperty("is_daili", 1);
            if (member == current) {
                own(collection("User/User"), null).addProperty("is_daili", 1);
            }
        }
        if (!agentBind && last.contains("reg") && params.containsKey("user_passwd")) {
            String account = first(params, "user_name", "user_mobile");
            if (user(account, null) != null) {
                return res(0, "该账号已注册", JsonNull.INSTANCE);
            }
            JsonObject u = record(params);
            u.remove("code");
            u.addProperty("user_name", account);
            // an account registers with its mobile, which its record keeps
            if (!u.has("user_mobile")) {
                u.addProperty("user_mobile", account);
            }
            u.addProperty("user_id", String.valueOf(nextId++));
            users.add(u);
        }
        String newPw = first(params, "newPw", "newPasswd", "new_passwd");
        if (newPw != null) {
            JsonObject u = last.equals("setpassword") ? user(codeOwner(params.get("code")), null) : current;
            String old = first(params, "old_passwd", "user_passwd");
            if (u == null || old != null && !old.equals(str(u, "user_passwd"))) {
                return res(0, u == null ? "请先登录" : "原密码错误", JsonNull.INSTANCE);
            }
            u.addProperty("user_passwd", newPw);
            return res(1, "修改成功", JsonNull.INSTANCE);
        }
        // Pages of the user need a session; status 10 sends the app to the login screen.
        if (current == null && path.startsWith("user/") && !path.startsWith("user/index/")) {
            return res(10, "请先登录", JsonNull.INSTANCE);
        }
        // The centre's wallet count (User/User/new_info: info.amount_coin, the Mine header's coins; and the
        // broker centre's, User/Agent/getInfo) is what the user's coin purse holds (User/ElePackage/base_coin:
        // user_coin), so it follows a transfer.
        if ((path.equals("user/user/new_info") || path.equals("user/agent/getinfo")) && !post) {
            JsonObject purse = null;
            for (JsonObject r : collection("User/ElePackage/base_coin")) {
                purse = purse == null || str(current, "user_id").equals(str(r, "user_id")) ? r : purse;
            }
            JsonObject centre = own(collection(rawPath), own(collection("User/User"), null));
            if (purse != null && centre.get("info") instanceof JsonObject) {
                centre.getAsJsonObject("info").add("amount_coin", purse.get("user_coin"));
            }
        }
        // The user's own pages answer the logged-in user's record: User/User and User/User/info
        // (naming no other user) the profile, User/User/center and new_info the centre, whose info
        // shows the profile's fields (the name also as agent_name). An account without a record of its own gets one made from
        // its account. An edit (POST User/User/info) changes the profile.
        String uid = first(params, "user_id", "uid");
        if (path.equals("user/user") || path.equals("user/user/info") && (uid == null || uid.equals(str(current, "user_id")))
                || path.equals("user/user/center") || path.equals("user/user/new_info")) {
            JsonObject profile = own(collection("User/User"), null);
            countFollows(profile);
            profile.addProperty("is_sign", signedToday() ? 1 : 0);
            if (post) {
                for (Map.Entry<String, JsonElement> e : record(params).entrySet()) {
                    profile.add(e.getKey(), e.getValue());
                }
                // a picked region (province_id, city_id) names the profile's province and city as the district list does
                for (String area : new String[]{"province", "city"}) {
                    if (params.containsKey(area + "_id") && !areaName(params.get(area + "_id")).isEmpty()) {
                        profile.addProperty(area + "_name", areaName(params.get(area + "_id")));
                    }
                }
                return res(1, "修改成功", JsonNull.INSTANCE);
            }
            if (path.equals("user/user") || path.equals("user/user/info")) {
                return res(1, "成功", profile);
            }
            JsonObject centre = own(collection(rawPath), profile).deepCopy();
            JsonObject info = centre.getAsJsonObject("info");
            for (String k : new ArrayList<>(info.keySet())) {
                // the centre names the user as the agent too (new_info's agent_name)
                String from = k.equals("agent_name") ? "name" : k;
                if (profile.has(from)) {
                    info.add(k, profile.get(from));
                }
            }
            return res(1, "成功", centre);
        }
        // The password settings (User/UserPwd): one record per type (3 is the gesture lock); an edit
        // changes the record of its type, and the bare path answers each type's state under the
        // type's number, as UserPwdEntity reads them.
        if (path.equals("user/userpwd/edit") && params.containsKey("type")) {
            List<JsonObject> settings = collection(rawPath);
            JsonObject target = null;
            for (JsonObject r : settings) {
                target = params.get("type").equals(str(r, "type")) ? r : target;
            }
            if (target == null) {
                target = new JsonObject();
                target.addProperty("id", nextId++);
                settings.add(target);
            }
            for (Map.Entry<String, JsonElement> e : record(params).entrySet()) {
                target.add(e.getKey(), e.getValue());
            }
            JsonObject key = new JsonObject();
            key.add("id", target.get("id"));
            return res(1, "操作成功", key);
        }
        if (path.equals("user/userpwd") && !post) {
            JsonObject states = new JsonObject();
            for (JsonObject r : collection(rawPath)) {
                if (r.has("type") && r.has("state")) {
                    states.add(str(r, "type"), r.get("state"));
                }
            }
            return res(1, "成功", states);
        }
        // My page (User/User/get_bg_img), my posts (User/Twitter/lists type 3) and my questions
        // (User/Quiz/myquiz) are the session user's own.
        if (path.equals("user/user/get_bg_img") || path.equals("user/twitter/lists") && "3".equals(params.get("type"))
                || path.equals("user/quiz/myquiz")) {
            params.put("user_id", str(current, "user_id"));
        }
        // The feed's Follow tab (User/Twitter/lists type 2) lists the posts of the users followed
        // (User/User/friends); it pages by the last post's id, so a later page holds none.
        if (path.equals("user/twitter/lists") && "2".equals(params.get("type")) && !post) {
            Set<String> followed = new HashSet<>();
            collection("User/User/friends").forEach(f -> followed.add(str(f, "user_id")));
            JsonArray rows = new JsonArray();
            if (number(params, PAGE, 1) <= 1) {
                collection(rawPath).stream().filter(r -> followed.contains(str(r, "user_id"))).forEach(rows::add);
            }
            return res(1, "成功", rows);
        }
        // My page counts what its lists hold (countFollows), as the profile and centre do.
        if (path.equals("user/user/get_bg_img")) {
            collection(rawPath).stream().filter(r -> str(current, "user_id").equals(str(r, "user_id"))).forEach(this::countFollows);
        }
        // The cover picture sent to User/User/set_bg_img (img) becomes the background of my page.
        if (path.equals("user/user/set_bg_img")) {
            for (JsonObject r : collection("User/User/get_bg_img")) {
                if (str(current, "user_id").equals(str(r, "user_id"))) {
                    r.addProperty("bg_img", params.get("img"));
                }
            }
            return res(1, "设置成功", JsonNull.INSTANCE);
        }
        // The coin ledger's log_type 0 is every type (the purse's "all").
        if (path.equals("user/elepackage/new_coin_log") && "0".equals(params.get("log_type"))) {
            params.remove("log_type");
        }
        // The transfer records' tabs (User/ElePackage/transfer_log, order_type): 1 issued and 2 received
        // are the record's type, 3 withdrawn its status 3, 0 all.
        if (path.equals("user/elepackage/transfer_log") && params.containsKey("order_type")) {
            String type = params.remove("order_type");
            params.put(type.equals("3") ? "status" : "type", type.equals("0") ? "" : type);
        }
        // So is type 0 of the balance records (User/Pay/user_amount_list).
        if (path.equals("user/pay/user_amount_list") && "0".equals(params.get("type"))) {
            params.remove("type");
        }
        // Type 1 (income) lists the records whose "type" is the sign + that the list shows before the
        // amount, 2 (expenditure) those of -; another (3 earnings, 4 top-ups, 5 withdrawals) is the
        // record's own kind, class_type.
        if (path.equals("user/pay/user_amount_list") && params.containsKey("type")) {
            String type = params.remove("type");
            params.put(type.matches("[12]") ? "type" : "class_type", type.equals("1") ? "+" : type.equals("2") ? "-" : type);
        }
        // The ledger's date keeps the rows whose add_tm falls in the period the purse's filter
        // picks: 1 the last seven days, 2 last month, 3 this month, 4 this quarter, or the days
        // "start,end" (2024年3月5日,2024年4月1日), both ends in; the balance records' data so keeps theirs by addtime.
        String dateName = path.equals("user/pay/user_amount_list") ? "data" : "date";
        if ((dateName.equals("data") || path.equals("user/elepackage/new_coin_log")) && params.containsKey(dateName) && !params.get(dateName).isEmpty()) {
            String date = params.remove(dateName);
            java.time.LocalDate today = java.time.LocalDate.now();
            java.time.LocalDate from = date.contains(",") ? day(date.split(",")[0]) : today.withDayOfMonth(1);
            java.time.LocalDate to = date.contains(",") ? day(date.split(",")[1]) : today;
            if (date.equals("1")) {
                from = today.minusDays(6);
            } else if (date.equals("2")) {
                from = from.minusMonths(1);
                to = from.plusMonths(1).minusDays(1);
            } else if (date.equals("4")) {
                from = from.withMonth((today.getMonthValue() - 1) / 3 * 3 + 1);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : collection(rawPath)) {
                java.time.LocalDate at = day(str(r, r.has("add_tm") ? "add_tm" : "addtime"));
                if (at != null && from != null && to != null && !at.isBefore(from) && !at.isAfter(to)) {
                    rows.add(r);
                }
            }
            Decl listed = decl(path, post, params);
            return read(path, words, rows, null, params, Shape.LIST, listed == null ? null : listed.model);
        }
        // The move records' type 0 (their search, by consignee) lists the user's sent moves (type 1) alone.
        if (path.equals("user/depot/yicang_list") && "0".equals(params.get("type"))) {
            params.put("type", "1");
        }
        // A move of depot stock (User/Depot/edit_depot: to_customer_id, to_user_name and the goods
        // with their xiang_num cases and he_num boxes) is kept and listed first in the move records
        // (User/Depot/yicang_list), one row per goods as the records read them: sent (type 1) by the
        // user, awaiting the member (state 3) who may still be asked to undo it, with the goods'
        // name and picture from the depot's stock (User/Depot/goods).
        if (path.equals("user/depot/edit_depot") && params.containsKey("goods")) {
            JsonObject kept = record(params);
            kept.addProperty("id", nextId++);
            collection(rawPath).add(kept);
            String now = java.time.LocalDateTime.now().toString().substring(0, 16).replace('T', ' ');
            for (JsonElement e : new JsonParser().parse(params.get("goods")).getAsJsonArray()) {
                JsonObject goods = goodsOf("User/Depot/goods", str(e.getAsJsonObject(), "goods_id"));
                JsonObject row = new JsonObject();
                row.addProperty("log_id", String.valueOf(nextId++));
                row.addProperty("type", "1");
                row.addProperty("to_user_name", params.get("to_user_name"));
                row.addProperty("fo_user_name", str(current, "name"));
                row.add("goods_id", e.getAsJsonObject().get("goods_id"));
                row.add("goods_name", goods.get("goods_name"));
                row.add("goods_img", goods.get("goods_img"));
                row.addProperty("xiang_num", count(e.getAsJsonObject(), "xiang_num"));
                row.addProperty("he_num", count(e.getAsJsonObject(), "he_num"));
                row.addProperty("addtime", now);
                row.addProperty("state", "3");
                row.addProperty("state_msg", "待接收");
                row.addProperty("yichang_rescind", "1");
                row.addProperty("shengyu_time", "24h");
                collection("User/Depot/yicang_list").add(0, row);
            }
            JsonObject key = new JsonObject();
            key.add("id", kept.get("id"));
            return res(1, "操作成功", key);
        }
        // A member's request to cancel a move (User/YunLog/cancel_log) answered by the user
        // (User/YunMove/cancel_agree naming its log_id: status 3 agreed, 1 refused) leaves the
        // requests awaiting an answer; the answer is kept as sent.
        if (path.equals("user/yunmove/cancel_agree") && params.containsKey("log_id")) {
            collection("User/YunLog/cancel_log").removeIf(r -> params.get("log_id").equals(str(r, "log_id")));
        }
        // The user's own request to undo a stock move (User/YunMove/cancel naming its log_id: status 2
        // asked, 1 withdrawn) is kept on its ledger row (User/YunLog), whose details read it; the
        // request is kept as sent.
        if (path.equals("user/yunmove/cancel") && params.containsKey("log_id") && params.getOrDefault("status", "").matches("[12]")) {
            collection("User/YunLog").stream().filter(r -> params.get("log_id").equals(str(r, "log_id")))
                    .forEach(r -> r.addProperty("status", params.get("status")));
        }
        // So does a request to undo a coin transfer (User/ElePackage/get_order_refuse) agreed
        // (agree_cancel_transfer) or refused (transfer_refuse, opera_type 2), order_id naming its id.
        if ((path.equals("user/elepackage/agree_cancel_transfer") || path.equals("user/elepackage/transfer_refuse")
                && "2".equals(params.get("opera_type"))) && params.containsKey("order_id")) {
            collection("User/ElePackage/get_order_refuse").removeIf(r -> params.get("order_id").equals(str(r, "id")));
        }
        // An undo of the user's own coin transfer asked (transfer_refuse, opera_type 1) or withdrawn (3),
        // order_id naming its transfer record, is kept on that record (transfer_log) and on its ledger
        // entry (new_coin_log, by data_id) as their status: 2 asked, 1 withdrawn.
        if (path.equals("user/elepackage/transfer_refuse") && ("1".equals(params.get("opera_type"))
                || "3".equals(params.get("opera_type"))) && params.containsKey("order_id")) {
            String status = params.get("opera_type").equals("1") ? "2" : "1";
            collection("User/ElePackage/transfer_log").stream().filter(r -> params.get("order_id").equals(str(r, "id")))
                    .forEach(r -> r.addProperty("status", status));
            collection("User/ElePackage/new_coin_log").stream().filter(r -> params.get("order_id").equals(str(r, "data_id")))
                    .forEach(r -> r.addProperty("status", status));
        }
        // A move of stock-factory goods (user/YunMove/move: goods with their xiang_num cases of
        // goods_xiang_num and he_num boxes, to_customer_id) takes its boxes from the stock the move
        // form and the ledger's header show (User/YunMove/goods, User/YunLog/depot_list, by title) and
        // is logged first in the stock ledger (User/YunLog) as its moves are: "-", type 2, to the
        // member that Antifake/Customer/getInfo names, with what is left, its undo offered (status 1
        // with the button's words, as the details show them); the move is kept as sent. A move asking
        // more boxes of a goods than its stock holds is refused (status 0) and changes nothing.
        if (post && path.equals("user/yunmove/move") && params.containsKey("goods")) {
            String to = params.getOrDefault("to_customer_id", "");
            String name = to;
            for (JsonObject m : collection("Antifake/Customer/getInfo")) {
                name = to.equals(str(m, "customer_id")) ? str(m, "name") : name;
            }
            List<JsonObject> stock = new ArrayList<>(collection("User/YunMove/goods"));
            List<JsonObject> depots = collection("User/YunLog/depot_list");
            depots.stream().filter(d -> d.get("goodsList") instanceof JsonArray)
                    .forEach(d -> d.getAsJsonArray("goodsList").forEach(g -> stock.add(g.getAsJsonObject())));
            int moved = 0;
            String pack = "";
            for (JsonElement e : new JsonParser().parse(params.get("goods")).getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                int n = count(g, "xiang_num") * Math.max(1, count(g, "goods_xiang_num")) + count(g, "he_num");
                if (n > stock.stream().filter(s -> str(g, "title").equals(str(s, "title"))).mapToInt(s -> count(s, "amount_coin")).min().orElse(0)) {
                    return res(0, "库存不足", JsonNull.INSTANCE);
                }
            }
            for (JsonElement e : new JsonParser().parse(params.get("goods")).getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                int n = count(g, "xiang_num") * Math.max(1, count(g, "goods_xiang_num")) + count(g, "he_num");
                moved += n;
                pack = n > 0 ? str(g, "goods_pack") : pack;
                stock.stream().filter(s -> str(g, "title").equals(str(s, "title")))
                        .forEach(s -> s.addProperty("amount_coin", String.valueOf(count(s, "amount_coin") - n)));
            }
            int left = 0;
            for (JsonObject d : depots) {
                d.addProperty("total_num", String.valueOf(left = count(d, "total_num") - moved));
            }
            String now = java.time.LocalDateTime.now().toString().substring(0, 16).replace('T', ' ');
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(nextId));
            row.addProperty("log_id", String.valueOf(nextId++));
            row.addProperty("uid", str(current, "user_id"));
            row.addProperty("add_tm", now);
            row.addProperty("detail_add_tm", now);
            row.addProperty("amount_coin", String.valueOf(moved));
            row.addProperty("now_coin", String.valueOf(left));
            row.addProperty("amount_type", "-");
            row.addProperty("log_type", "2");
            row.addProperty("log_type_name", "Moved");
            row.addProperty("pack", pack);
            row.addProperty("msg", "Moved to " + name);
            row.addProperty("status", "1");
            row.addProperty("button_msg", "Apply to undo the transfer");
            row.addProperty("data_id", to);
            collection("User/YunLog").add(0, row);
        }
        // Recognize on the add-client form (Depot/address_info, the pasted text k) splits k into its
        // parts (apart by commas, semicolons, line breaks or the mobile, the first run of 7 or more
        // digits): the part naming a province of the area list (User/Index/district_all) gives it and
        // the city of it named after it, and the rest is the address; the first other part, else the
        // words before the province, is the name.
        if (path.equals("depot/address_info") && params.get("k") != null) {
            java.util.regex.Matcher digits = java.util.regex.Pattern.compile("\\d{7,}").matcher(params.get("k"));
            String mobile = digits.find() ? digits.group() : "";
            String[] found = {"", "", "", "", "", ""}; // name, pro_id, pro_name, city_id, city_name, address
            String before = "";
            for (String part : (mobile.isEmpty() ? params.get("k") : params.get("k").replace(mobile, "\n")).split("[,，;；\n]")) {
                JsonObject pro = null;
                for (JsonObject p : collection("User/Index/district_all")) {
                    pro = pro == null && part.contains(str(p, "district")) ? p : pro;
                }
                if (pro == null || !found[1].isEmpty()) {
                    found[0] = found[0].isEmpty() ? part.trim() : found[0];
                    continue;
                }
                int end = part.indexOf(str(pro, "district"));
                before = part.substring(0, end).trim();
                end += str(pro, "district").length();
                found[1] = str(pro, "district_id");
                found[2] = str(pro, "district");
                for (JsonElement c : pro.getAsJsonArray("child")) {
                    String city = str(c.getAsJsonObject(), "district");
                    if (found[3].isEmpty() && part.indexOf(city, end) >= 0) {
                        found[3] = str(c.getAsJsonObject(), "district_id");
                        found[4] = city;
                        end = part.indexOf(city, end) + city.length();
                    }
                }
                found[5] = part.substring(end).trim();
            }
            JsonObject info = new JsonObject();
            String[] keys = {"name", "pro_id", "pro_name", "city_id", "city_name", "address"};
            for (int i = 0; i < keys.length; i++) {
                info.addProperty(keys[i], i == 0 && found[0].isEmpty() ? before : found[i]);
            }
            info.addProperty("mobile", mobile);
            return res(1, "成功", info);
        }
        // A shipment to a client (User/Kehu/order: the receiver, the courier and the goods with their
        // xiang_num cases and goods_num pieces) is kept and listed first in my sent orders
        // (User/Kehu/mysend) as the order lists read it: awaiting dispatch (status 0, 待发货), one line
        // per goods with the name, price and picture of the goods the form picks from
        // (User/Kehu/goodsList) and its cases and pieces apart ("1箱4件"), and the order's count and
        // sum in pieces (a case holds the goods' goods_xiang_num pieces). Its page
        // (User/Kehu/sendinfo) answers it too: the receiver, courier and number, the goods, no track yet.
        if (post && path.equals("user/kehu/order") && params.containsKey("goods")) {
            JsonObject kept = record(params);
            kept.addProperty("id", nextId);
            kept.addProperty("order_id", String.valueOf(nextId++));
            collection(rawPath).add(kept);
            JsonObject row = kept.deepCopy();
            JsonArray lines = new JsonArray();
            int count = 0;
            double sum = 0;
            for (JsonElement e : new JsonParser().parse(params.get("goods")).getAsJsonArray()) {
                JsonObject goods = goodsOf("User/Kehu/goodsList", str(e.getAsJsonObject(), "goods_id"));
                int cases = count(e.getAsJsonObject(), "xiang_num");
                int pieces = count(e.getAsJsonObject(), "goods_num");
                int num = cases * Math.max(1, count(goods, "goods_xiang_num")) + pieces;
                JsonObject line = new JsonObject();
                line.add("name", goods.get("goods_name"));
                line.add("price", goods.get("price"));
                line.add("image", goods.get("image"));
                line.addProperty("xiang_num", String.valueOf(cases));
                line.addProperty("goods_num", String.valueOf(pieces));
                line.addProperty("num", (cases > 0 ? cases + "箱" : "") + (pieces > 0 || cases == 0 ? pieces + "件" : ""));
                lines.add(line);
                count += num;
                sum += num * number(goods, "price");
            }
            row.add("goods_list", lines);
            row.addProperty("goods_num", count);
            row.addProperty("goods_price", (int) Math.round(sum));
            row.addProperty("status", "0");
            row.addProperty("order_status", "0");
            row.addProperty("status_msg", "待发货");
            row.addProperty("addtime", java.time.LocalDateTime.now().toString().substring(0, 16).replace('T', ' '));
            collection("User/Kehu/mysend").add(0, row);
            JsonObject info = row.deepCopy();
            info.remove("goods");
            info.remove("goods_list");
            List<String> names = new ArrayList<>();
            lines.forEach(l -> names.add(str(l.getAsJsonObject(), "name")));
            info.addProperty("goods_name", String.join(", ", names));
            info.add("goods_img", lines.size() == 0 ? JsonNull.INSTANCE : lines.get(0).getAsJsonObject().get("image"));
            info.addProperty("goods_num", String.valueOf(count));
            info.addProperty("goods_price", String.format(Locale.ROOT, "%.2f", sum));
            info.add("kuaidi_list", new JsonArray());
            collection("User/Kehu/sendinfo").add(0, info);
            JsonObject key = new JsonObject();
            key.add("id", kept.get("id"));
            return res(1, "操作成功", key);
        }
        // The application records (User/Depot/apply_list, User/Yun/apply_list) list each application
        // (User/Depot/apply, User/Yun/apply: goods with their xiang_num cases and he_num boxes) as one
        // row per goods, as the rows read them: the application's id, state and time, the goods'
        // name and picture from the goods records (User/Depot/goods, User/Yun/goods), its cases and
        // boxes, and its count in boxes as amount_coin (" x24").
        if (path.equals("user/depot/apply_list") || path.equals("user/yun/apply_list")) {
            String goodsPath = strip(rawPath).replace("apply_list", "goods");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : collection(rawPath)) {
                if (!(r.get("goods") instanceof JsonArray)) {
                    rows.add(r);
                    continue;
                }
                for (JsonElement e : r.getAsJsonArray("goods")) {
                    JsonObject goods = goodsOf(goodsPath, str(e.getAsJsonObject(), "goods_id"));
                    JsonObject row = r.deepCopy();
                    row.remove("goods");
                    row.add("apply_id", r.get("id"));
                    row.add("add_tm", r.get("addtime"));
                    row.add("goods_id", e.getAsJsonObject().get("goods_id"));
                    row.add("goods_name", goods.get("goods_name"));
                    row.add("goods_img", goods.get("goods_img"));
                    int cases = count(e.getAsJsonObject(), "xiang_num");
                    int boxes = count(e.getAsJsonObject(), "he_num");
                    row.addProperty("xiang_num", cases);
                    row.addProperty("he_num", boxes);
                    int perCase = goods.has("goods_xiang_num") ? count(goods, "goods_xiang_num") : count(goods, "xiang");
                    row.addProperty("amount_coin", " x" + (boxes + cases * perCase));
                    rows.add(row);
                }
            }
            return read(path, words, rows, null, params, Shape.LIST, null);
        }
        // Revoking an application (User/Depot/apply_cancel naming apply_id) refuses it (state "2"): its
        // records list it so from then on; the revoke is kept as a write too.
        if (words.contains("apply") && words.contains("cancel") && params.containsKey("apply_id")) {
            for (JsonObject r : collection(strip(rawPath).replace("_cancel", ""))) {
                if (params.get("apply_id").equals(str(r, "id"))) {
                    r.addProperty("state", "2");
                }
            }
        }
        // A move's undo (User/Depot/yichang_rescind, _cancel, _rescind_on, _rescind_off, and their
        // DepotCountry twins, naming log_id) leaves its record (yicang_list) in the state the records
        // show after it: asked 6 (撤销中), the ask withdrawn or refused 5 (已完成), agreed 4 (已撤销).
        if (last.startsWith("yichang_") && params.containsKey("log_id")) {
            String[] state = last.endsWith("_on") ? new String[] {"4", "已撤销"}
                    : last.equals("yichang_rescind") ? new String[] {"6", "撤销中"} : new String[] {"5", "已完成"};
            for (JsonObject r : collection(strip(rawPath).replace(rawLast, "yicang_list"))) {
                if (params.get("log_id").equals(str(r, "log_id"))) {
                    r.addProperty("state", state[0]);
                    r.addProperty("state_msg", state[1]);
                }
            }
        }
        // A ledger row's details (User/ElePackage/coin_detail, order_id naming the row) answer that
        // row of the coin ledger (new_coin_log); a row with no status of its own offers no action (0).
        if (path.equals("user/elepackage/coin_detail")) {
            for (JsonObject r : collection("User/ElePackage/new_coin_log")) {
                if (str(r, "id").equals(params.get("order_id"))) {
                    JsonObject row = r.deepCopy();
                    if (!row.has("status")) {
                        row.addProperty("status", "0");
                    }
                    return res(1, "成功", row);
                }
            }
            return res(0, "暂无数据", JsonNull.INSTANCE);
        }
        // A coin transfer (User/ElePackage/transfer_coin) moves coins out of the user's purse
        // (User/ElePackage/base_coin): more than it holds is refused; else the transfer is kept,
        // logged first in the ledger (new_coin_log, type 2) and added to the purse's pay_out, and the
        // answer tells the coins sent, the receiving agent and what the purse holds now.
        if (path.equals("user/elepackage/transfer_coin")) {
            JsonObject purse = null;
            for (JsonObject r : collection("User/ElePackage/base_coin")) {
                purse = purse == null || str(current, "user_id").equals(str(r, "user_id")) ? r : purse;
            }
            double coin;
            try {
                coin = Double.parseDouble(params.get("coin"));
            } catch (RuntimeException e) {
                coin = 0;
            }
            if (coin <= 0) {
                return res(0, "转账金额有误", JsonNull.INSTANCE);
            }
            double held = purse == null ? 0 : Double.parseDouble(str(purse, "user_coin"));
            if (coin > held) {
                return res(0, "元宝余额不足", JsonNull.INSTANCE);
            }
            String left = String.format(Locale.ROOT, "%.2f", held - coin);
            purse.addProperty("user_coin", left);
            purse.addProperty("pay_out", String.format(Locale.ROOT, "%.2f", number(purse, "pay_out") + coin));
            JsonObject kept = record(params);
            kept.addProperty("id", nextId++);
            collection(rawPath).add(kept);
            JsonObject entry = new JsonObject();
            entry.addProperty("id", nextId);
            entry.addProperty("log_id", String.valueOf(nextId++));
            entry.addProperty("uid", str(current, "user_id"));
            entry.addProperty("log_type", "2");
            entry.addProperty("log_type_name", "Transfer");
            entry.addProperty("msg", params.get("agent_name"));
            entry.addProperty("amount_coin", "-" + params.get("coin"));
            String now = java.time.LocalDateTime.now().toString().substring(0, 16).replace('T', ' ');
            entry.addProperty("add_tm", now);
            entry.addProperty("detail_add_tm", now);
            // and in the transfer records as issued (type 1), completed (status 1), its undo offered for a
            // day (quxiao_date, the time until which it can be undone) as a move's is (shengyu_time
            // 24h), and from its ledger entry (status 1, the button's words, data_id naming the record)
            JsonObject sent = new JsonObject();
            sent.addProperty("id", String.valueOf(nextId++));
            entry.addProperty("status", "1");
            entry.addProperty("button_msg", "Apply to undo the transfer");
            entry.add("data_id", sent.get("id"));
            collection("User/ElePackage/new_coin_log").add(0, entry);
            sent.addProperty("order_sn", "T" + sent.get("id").getAsString());
            sent.addProperty("type", "1");
            sent.addProperty("status", "1");
            sent.addProperty("user_name", params.get("agent_name"));
            sent.addProperty("amount_coin", params.get("coin"));
            sent.addProperty("add_tm", now);
            sent.addProperty("quxiao_date", java.time.LocalDateTime.now().plusDays(1).toString().substring(0, 16).replace('T', ' '));
            collection("User/ElePackage/transfer_log").add(0, sent);
            JsonObject done = new JsonObject();
            done.addProperty("user_name", params.get("agent_name"));
            done.addProperty("amount_coin", params.get("coin"));
            done.addProperty("user_amount", left);
            return res(1, "转账成功", done);
        }
        // The shop's goods (ShopGoods) asked for a class (cid1, one of ShopGoods/shopclass) are the goods
        // of that class (gc_id); 0, the shop's inserted 全部, lists all.
        if (path.equals("shopgoods") && params.containsKey("cid1")) {
            String cid = params.remove("cid1");
            if (!cid.equals("0")) {
                params.put("gc_id", cid);
            }
        }
        // The cart (User/ShopCart): a POST adds goods_num of a goods in a size to its line (is_dec=1
        // takes them off), making the line, with the goods' name and picture and the size's price and
        // cost from ShopGoods, when there is none; del drops the lines it names (cart ids, comma-separated).
        if (path.equals("user/shopcart") && (post && params.containsKey("goods_id")
                || !post && params.containsKey("del") && !params.get("del").isEmpty())) {
            List<JsonObject> lines = collection(rawPath);
            if (!post) {
                List<String> named = Arrays.asList(params.get("del").split(","));
                boolean gone = lines.removeIf(r -> named.contains(str(r, "cart_id")));
                return res(gone ? 1 : 0, gone ? "删除成功" : "记录不存在", JsonNull.INSTANCE);
            }
            JsonObject line = null;
            for (JsonObject r : lines) {
                line = params.get("goods_id").equals(str(r, "goods_id")) && String.valueOf(params.get("sku_id"))
                        .equals(String.valueOf(str(r, "sku_id"))) ? r : line;
            }
            int num = Math.max(1, count(record(params), "goods_num")) * ("1".equals(params.get("is_dec")) ? -1 : 1);
            if (line == null) {
                line = new JsonObject();
                line.addProperty("id", nextId);
                line.addProperty("cart_id", String.valueOf(nextId++));
                line.addProperty("uid", str(current, "user_id"));
                line.addProperty("goods_id", params.get("goods_id"));
                line.addProperty("sku_id", params.get("sku_id"));
                line.addProperty("goods_num", "0");
                for (JsonObject goods : collection("ShopGoods")) {
                    if (params.get("goods_id").equals(str(goods, "goods_id"))) {
                        for (String k : new String[]{"goods_name", "goods_image", "goods_price", "goods_cost"}) {
                            line.add(k, goods.get(k));
                        }
                        for (JsonElement sku : goods.has("goods_sku") ? goods.getAsJsonArray("goods_sku") : new JsonArray()) {
                            if (String.valueOf(params.get("sku_id")).equals(str(sku.getAsJsonObject(), "sku_id"))) {
                                line.add("goods_price", sku.getAsJsonObject().get("sku_price"));
                                line.add("goods_cost", sku.getAsJsonObject().get("sku_cost"));
                                line.add("sku_info", sku.getAsJsonObject().get("sku_info"));
                            }
                        }
                    }
                }
                lines.add(line);
            }
            line.addProperty("goods_num", String.valueOf(Math.max(0, count(line, "goods_num") + num)));
            if (count(line, "goods_num") == 0) {
                lines.remove(line);
            }
            JsonObject key = new JsonObject();
            key.add("id", line.get("id"));
            return res(1, "操作成功", key);
        }
        // A shop order placed (User/ShopOrder/goods: the goods with their goods_id, sku_id and goods_num,
        // the receiver and address, get_fee 0) is kept as My orders list it: its own order_id, number
        // and time, awaiting payment (order_state 0, 待付款), a line per goods with the goods' name and
        // picture and the size's sku_info and price (ShopGoods) and its count (num), the goods' cost,
        // the delivery fee of the "/fee" record and their total. The answer's url is the order id,
        // which the app pays. Cancelled or received (oid, type cancel or confirm), an order is closed
        // (order_state 43, 已取消 or 已完成), as the list marks it, and the write is kept as sent.
        if (post && path.equals("user/shoporder/goods") && params.containsKey("goods") && !"1".equals(params.get("get_fee"))) {
            String now = java.time.LocalDateTime.now().toString().substring(0, 16).replace('T', ' ');
            JsonObject order = new JsonObject();
            order.addProperty("id", nextId);
            order.addProperty("order_id", String.valueOf(nextId));
            order.addProperty("order_number", "SO" + now.substring(0, 10).replace("-", "") + nextId++);
            order.addProperty("order_time", now);
            order.addProperty("uid", str(current, "user_id"));
            for (String k : new String[]{"receiver", "mobile", "address", "remark", "province_id", "city_id", "district_id"}) {
                order.addProperty(k, params.getOrDefault(k, ""));
            }
            for (String level : new String[]{"province", "city", "district"}) {
                for (JsonObject area : collection("Area")) {
                    if (String.valueOf(params.get(level + "_id")).equals(str(area, "areacode"))) {
                        order.add(level + "_name", area.get("areaname"));
                    }
                }
            }
            JsonArray lines = new JsonArray();
            double cost = 0;
            for (JsonElement e : new JsonParser().parse(params.get("goods")).getAsJsonArray()) {
                JsonObject sent = e.getAsJsonObject();
                JsonObject goods = goodsOf("ShopGoods", str(sent, "goods_id"));
                JsonObject sku = new JsonObject();
                for (JsonElement k : goods.has("goods_sku") ? goods.getAsJsonArray("goods_sku") : new JsonArray()) {
                    sku = String.valueOf(str(sent, "sku_id")).equals(str(k.getAsJsonObject(), "sku_id")) ? k.getAsJsonObject() : sku;
                }
                int num = Math.max(1, count(sent, "goods_num"));
                JsonObject line = new JsonObject();
                line.addProperty("id", String.valueOf(nextId++));
                line.add("order_id", order.get("order_id"));
                line.add("goods_id", sent.get("goods_id"));
                line.add("sku_id", sent.get("sku_id"));
                line.add("goods_name", goods.get("goods_name"));
                line.add("goods_image", sku.has("sku_image") ? sku.get("sku_image") : goods.get("goods_image"));
                line.add("sku_info", sku.get("sku_info"));
                line.add("goods_price", sku.has("sku_cost") ? sku.get("sku_cost") : goods.get("goods_cost"));
                line.add("goods_cost", line.get("goods_price"));
                line.addProperty("goods_num", String.valueOf(num));
                line.addProperty("num", String.valueOf(num));
                line.addProperty("order_state", "0");
                lines.add(line);
                cost += num * number(line, "goods_price");
            }
            List<JsonObject> fees = collection(strip(rawPath) + "/fee");
            double fee = fees.isEmpty() ? 0 : number(fees.get(0), "price");
            order.addProperty("total_cost", String.format(Locale.ROOT, "%.2f", cost));
            order.addProperty("total_transport", String.format(Locale.ROOT, "%.2f", fee));
            order.addProperty("total_price", String.format(Locale.ROOT, "%.2f", cost + fee));
            order.addProperty("order_state", "0");
            order.addProperty("order_state_cn", "待付款");
            order.add("goods", lines);
            collection(rawPath).add(order);
            // the cart lines it was made from (cart_id, comma-separated) leave the cart
            List<String> bought = Arrays.asList(params.getOrDefault("cart_id", "").split(","));
            collection("User/ShopCart").removeIf(r -> bought.contains(str(r, "cart_id")));
            JsonObject key = new JsonObject();
            key.add("id", order.get("id"));
            key.add("order_id", order.get("order_id"));
            JsonObject res = res(1, "下单成功", key);
            res.add("url", order.get("order_id"));
            return res;
        }
        if (post && path.equals("user/shoporder/goods") && params.containsKey("oid")
                && ("cancel".equals(params.get("type")) || "confirm".equals(params.get("type")))) {
            for (JsonObject r : collection(rawPath)) {
                if (params.get("oid").equals(str(r, "order_id"))) {
                    r.addProperty("order_state", "43");
                    r.addProperty("order_state_cn", "cancel".equals(params.get("type")) ? "已取消" : "已完成");
                }
            }
        }
        // My orders' state tabs (suc 0, 10, 20; "" for all) list the orders in that state (order_state).
        if (!post && path.equals("user/shoporder/goods") && params.containsKey("suc")) {
            params.put("order_state", params.remove("suc"));
        }
        // Event sign-ups: Apply/add keeps them beside the events (Apply/info), aid naming the event.
        // Apply/myInvite lists them with their event, all unpaid (status 0); Apply/invite answers an
        // event with its sign-ups and their counts (votes, y_votes paid, w_votes unpaid);
        // Apply/delNoPayInvite drops an unpaid one. A sign-up is dated when it comes (addtime).
        if (post && path.equals("apply/add")) {
            params.put("addtime", java.time.LocalDateTime.now().toString().substring(0, 16).replace('T', ' '));
        }
        if (path.equals("apply/myinvite") || path.equals("apply/invite") || path.equals("apply/delnopayinvite")) {
            List<JsonObject> kept = collection("Apply/add");
            if (path.endsWith("delnopayinvite")) {
                boolean gone = kept.removeIf(r -> r.has("aid") && str(r, "id").equals(params.get("id")));
                return res(gone ? 1 : 0, gone ? "删除成功" : "记录不存在", JsonNull.INSTANCE);
            }
            JsonObject event = null;
            JsonArray signUps = new JsonArray();
            for (JsonObject r : kept) {
                event = !r.has("aid") && str(r, "id").equals(params.get("id")) ? r : event;
                if (r.has("aid") && (path.endsWith("myinvite") || str(r, "aid").equals(params.get("id")))) {
                    JsonObject row = r.deepCopy();
                    for (JsonObject e : kept) {
                        if (path.endsWith("myinvite") && !e.has("aid") && str(e, "id").equals(str(r, "aid"))) {
                            row = e.deepCopy();
                        }
                    }
                    row.add("cid", r.get("id"));
                    row.add("id", path.endsWith("myinvite") ? r.get("aid") : r.get("id"));
                    row.addProperty("status", "0");
                    signUps.add(row);
                }
            }
            if (path.endsWith("myinvite")) {
                JsonObject res = res(1, "成功", number(params, PAGE, 1) > 1 ? new JsonArray() : signUps);
                res.addProperty("total", signUps.size());
                res.addProperty("count", signUps.size());
                return res;
            }
            if (event == null) {
                return res(0, "暂无数据", JsonNull.INSTANCE);
            }
            JsonObject invite = event.deepCopy();
            invite.add("invite", signUps);
            invite.addProperty("votes", String.valueOf(signUps.size()));
            invite.addProperty("y_votes", "0");
            invite.addProperty("w_votes", String.valueOf(signUps.size()));
            return res(1, "成功", invite);
        }
        // The collect-card campaign (user/CollectionCard: the draws left, chou_num, and the cards with
        // the number held of each): a draw (getCard) spends a draw on the card held least, a gift
        // hands a held card to another user; both are logged in User/CollectionCard/logs, newest
        // first, and myCards lists the cards held.
        if (path.equals("user/collectioncard/getcard") || path.equals("user/collectioncard/gift")
                || path.equals("user/collectioncard/mycards")) {
            List<JsonObject> campaigns = collection("user/CollectionCard");
            JsonObject campaign = campaigns.isEmpty() ? new JsonObject() : campaigns.get(0);
            JsonArray cards = campaign.has("card_list") ? campaign.getAsJsonArray("card_list") : new JsonArray();
            if (path.endsWith("mycards")) {
                JsonArray held = new JsonArray();
                for (JsonElement c : cards) {
                    if (count(c.getAsJsonObject(), "user_num") > 0) {
                        JsonObject mine = new JsonObject();
                        mine.add("card_id", c.getAsJsonObject().get("card_id"));
                        mine.add("title", c.getAsJsonObject().get("title"));
                        mine.add("num", c.getAsJsonObject().get("user_num"));
                        held.add(mine);
                    }
                }
                return res(1, "成功", held);
            }
            JsonObject card = null;
            for (JsonElement c : cards) {
                JsonObject o = c.getAsJsonObject();
                if (path.endsWith("getcard") && (card == null || count(o, "user_num") < count(card, "user_num"))
                        || path.endsWith("gift") && count(o, "user_num") > 0 && str(o, "card_id").equals(params.get("card_id"))) {
                    card = o;
                }
            }
            boolean draw = path.endsWith("getcard");
            if (draw && count(campaign, "chou_num") <= 0 || card == null) {
                return res(0, draw ? "抽卡次数已用完" : "卡片不存在", JsonNull.INSTANCE);
            }
            if (draw) {
                campaign.addProperty("chou_num", String.valueOf(count(campaign, "chou_num") - 1));
            }
            card.addProperty("user_num", String.valueOf(count(card, "user_num") + (draw ? 1 : -1)));
            campaign.addProperty("user_card_num", String.valueOf(count(campaign, "user_card_num") + (draw ? 1 : -1)));
            JsonObject log = new JsonObject();
            log.addProperty("id", nextId);
            log.addProperty("log_id", String.valueOf(nextId++));
            log.add("card_id", card.get("card_id"));
            log.addProperty("type", draw ? "Drawn" : "Given");
            log.add("card_name", card.get("title"));
            log.addProperty("addtime", java.time.LocalDateTime.now().toString().substring(0, 16).replace('T', ' '));
            if (!draw) {
                log.addProperty("user_id", params.get("user_id"));
            }
            collection("User/CollectionCard/logs").add(0, log);
            if (!draw) {
                return res(1, "赠送成功", JsonNull.INSTANCE);
            }
            JsonObject drawn = new JsonObject();
            drawn.add("card_id", card.get("card_id"));
            drawn.add("title", card.get("title"));
            drawn.add("img", card.get("img"));
            drawn.add("log_id", log.get("log_id"));
            return res(1, "成功", drawn);
        }
        // An article's like (Article/likes, the user's first of it) and comment (Article/icomment)
        // are counted in each list that holds the article, which its pages are opened from: likes
        // one more, with is_like "1", and comment one more.
        if ((path.equals("article/likes") || path.equals("article/icomment")) && params.containsKey("article_id")) {
            String articleId = params.get("article_id");
            if (path.equals("article/icomment")) {
                markArticle(articleId, "comment", null);
            } else if (collection("Article/likes").stream().noneMatch(r -> articleId.equals(str(r, "article_id")))) {
                markArticle(articleId, "likes", null);
                markArticle(articleId, "is_like", "1");
            }
        }
        // Collecting an article (Article/collect naming article_id) is a toggle: the article, as
        // the article lists hold it, joins my collections (User/Collect, type 1 the articles) and
        // the answer says so ("收藏成功", which the article page reads); sent again it leaves them.
        if (path.equals("article/collect") && params.containsKey("article_id")) {
            String articleId = params.get("article_id");
            List<JsonObject> collected = collection("User/Collect");
            boolean removed = collected.removeIf(r -> articleId.equals(str(r, "article_id")));
            markArticle(articleId, "is_collect", removed ? "0" : "1");
            if (removed) {
                return res(1, "取消收藏", JsonNull.INSTANCE);
            }
            JsonObject article = null;
            for (List<JsonObject> kept : store.values()) {
                for (JsonObject r : kept) {
                    article = article == null && articleId.equals(str(r, "article_id")) && r.has("title") ? r : article;
                }
            }
            if (article == null) {
                return res(0, "文章不存在", JsonNull.INSTANCE);
            }
            JsonObject entry = article.deepCopy();
            entry.addProperty("type", "1");
            collected.add(0, entry);
            return res(1, "收藏成功", JsonNull.INSTANCE);
        }
        // Collecting a course or a lesson (User/Act/collect: type 4 a course, 5 a lesson, data_id) is
        // a toggle too: the course (course_id) or lesson (lesson_id) joins my collections under its
        // type with data_id as article_id, which the business school's Collection opens as the
        // course; the answer is the word the course page compares ("Collection success").
        if (path.equals("user/act/collect") && params.containsKey("data_id")) {
            String dataId = params.get("data_id");
            String type = params.getOrDefault("type", "");
            List<JsonObject> collected = collection("User/Collect");
            if (collected.removeIf(r -> type.equals(str(r, "type")) && dataId.equals(str(r, "article_id")))) {
                return res(1, "取消收藏", JsonNull.INSTANCE);
            }
            String key = type.equals("5") ? "lesson_id" : "course_id";
            JsonObject course = null;
            for (List<JsonObject> kept : store.values()) {
                for (JsonObject r : kept) {
                    course = course == null && dataId.equals(str(r, key)) && r.has("title") ? r : course;
                }
            }
            if (course == null) {
                return res(0, "课程不存在", JsonNull.INSTANCE);
            }
            JsonObject entry = course.deepCopy();
            entry.addProperty("type", type);
            entry.addProperty("article_id", dataId);
            collected.add(0, entry);
            return res(1, "Collection success", JsonNull.INSTANCE);
        }
        // An article's play log (Article/play_log: article_id, value in seconds) is where its page
        // opens next time: the article's pay_time, which Article/info answers.
        if (path.equals("article/play_log") && post && params.containsKey("article_id")) {
            for (JsonObject r : byId("article", collection("Article/info"), params.get("article_id"))) {
                r.addProperty("pay_time", (int) number(record(params), "value"));
            }
        }
        // The daily sign-in (User/Sign/signin) adds today, in seconds, to the sign-in history
        // (User/Sign/myHistory) that the sign-in screen marks; a second one the same day is refused.
        // The sign-in check (User/Sign/check) answers "用户已签到" once today is in that history.
        if ((path.equals("user/sign/signin") || path.equals("user/sign/check")) && signedToday()) {
            return res(0, last.equals("check") ? "用户已签到" : "今日已签到", JsonNull.INSTANCE);
        }
        if (path.equals("user/sign/signin")) {
            List<JsonObject> history = collection("User/Sign/myHistory");
            JsonObject day = new JsonObject();
            day.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
            history.add(day);
            return res(1, "签到成功", JsonNull.INSTANCE);
        }
        // A team (User/User/myTeam: one record per team id, tid) asked for by page (the team
        // search) answers that team's members (its list) whose name holds the name asked, in any case.
        if (path.equals("user/user/myteam") && params.containsKey("p")) {
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject team : collection(rawPath)) {
                for (JsonElement m : String.valueOf(params.get("tid")).equals(str(team, "tid")) && team.has("list")
                        ? team.getAsJsonArray("list") : new JsonArray()) {
                    if (String.valueOf(str(m.getAsJsonObject(), "name")).toLowerCase(Locale.ROOT)
                            .contains(params.getOrDefault("name", "").toLowerCase(Locale.ROOT))) {
                        members.add(m.getAsJsonObject());
                    }
                }
            }
            Map<String, String> page = new HashMap<>();
            page.put("p", params.get("p"));
            return read(path, words, members, null, page, Shape.LIST, null);
        }
        // A member's subordinates in the team stock (User/DepotCount/team_list naming user_id, the
        // member a row of team_data_list opens) are the records whose pid is that member.
        if (path.equals("user/depotcount/team_list") && !params.getOrDefault("user_id", "").isEmpty()) {
            List<JsonObject> team = new ArrayList<>();
            collection(rawPath).stream().filter(r -> params.get("user_id").equals(str(r, "pid"))).forEach(team::add);
            Map<String, String> page = new HashMap<>();
            page.put("p", params.get("p"));
            return read(path, words, team, null, page, Shape.LIST, null);
        }
        // A member's team orders (User/User/myTeamOrder naming uid) that keep no page of their own
        // answer the member as the team orders list them (me: name, level, mobile, counts), with no
        // members' orders under them (list).
        if (path.equals("user/user/myteamorder") && !params.getOrDefault("uid", "").isEmpty()
                && filter(path, collection(rawPath), params).isEmpty()) {
            for (JsonObject team : collection(rawPath)) {
                for (JsonElement m : team.has("list") ? team.getAsJsonArray("list") : new JsonArray()) {
                    if (params.get("uid").equals(str(m.getAsJsonObject(), "user_id"))) {
                        JsonObject page = new JsonObject();
                        page.addProperty("uid", params.get("uid"));
                        page.add("me", m);
                        page.add("list", new JsonArray());
                        return res(1, "成功", page);
                    }
                }
            }
        }
        // An agent's details (Antifake/Customer/getInfo naming Customer_ID) that keep no record of
        // their own answer the agent as the tree (getTree) lists them, under the names the app pairs
        // with the tree's (NewMyTeamAgentActivity: headurl, authorizationcode, phone, brandlevel).
        if (path.equals("antifake/customer/getinfo") && !params.getOrDefault("Customer_ID", "").isEmpty()
                && filter(path, collection(rawPath), params).isEmpty()) {
            for (JsonObject m : collection("Antifake/Customer/getTree")) {
                if (params.get("Customer_ID").equals(str(m, "customer_id"))) {
                    JsonObject info = new JsonObject();
                    String[] names = {"customer_id", "customer_id", "name", "name", "user_avatar", "headurl",
                            "agent_code", "authorizationcode", "user_mobile", "phone", "agent_level", "brandlevel"};
                    for (int i = 0; i < names.length; i += 2) {
                        info.add(names[i], m.get(names[i + 1]));
                    }
                    return res(1, "成功", info);
                }
            }
        }
        // A brand's agent tree asked for a level (Antifake/Customer/getTree: BrandLevel, 0 every level)
        // lists the agents of that level (brandlevel); the brand's levels (getBrand) count the agents
        // each level's list holds (the level's brand_id as Brand_ID), as getMyteamCount counts its list.
        if (!post && path.equals("antifake/customer/gettree") && params.containsKey("BrandLevel")) {
            String level = params.remove("BrandLevel");
            if (!"0".equals(level)) {
                params.put("brandlevel", level);
            }
        }
        if (!post && path.equals("antifake/customer/getbrand")) {
            for (JsonObject level : collection(rawPath)) {
                Map<String, String> asked = new HashMap<>();
                asked.put("brandlevel", String.valueOf(str(level, "brandlevel")));
                asked.put("Brand_ID", String.valueOf(str(level, "brand_id")));
                level.addProperty("count", String.valueOf(filter("antifake/customer/gettree", collection("Antifake/Customer/getTree"), asked).size()));
            }
        }
        // The count of a list (Antifake/Customer/getMyteamCount) is how many records that list
        // (getMyteam) holds for what is asked: the answer's total, its data one object (the screens
        // read the total; a list there would be bound as rows).
        if (!post && rawLast.endsWith("Count") && rawLast.length() > 5) {
            String counted = strip(rawPath).substring(0, strip(rawPath).length() - 5);
            int n = filter(normal(counted), collection(counted), params).size();
            JsonObject count = new JsonObject();
            count.addProperty("count", n);
            JsonObject res = res(1, "成功", count);
            res.addProperty("total", n);
            res.addProperty("count", n);
            return res;
        }
        // A list asked with filters (the rules LineLookActivity sends to Antifake/Customer/salesFrom)
        // answers the rows that hold them, as the agent back end's lists do.
        if (!post && String.valueOf(params.get("filters")).contains("rules")) {
            List<JsonObject> rows = new ArrayList<>();
            byRules(params.get("filters"), collection(rawPath)).forEach(r -> rows.add(r.getAsJsonObject()));
            Map<String, String> rest = new LinkedHashMap<>(params);
            rest.remove("filters");
            Decl listed = decl(path, false, params);
            return read(path, words, rows, null, rest, listed == null ? Shape.RAW : listed.shape, listed == null ? null : listed.model);
        }
        // Reading messages marks them read in the lists that show them (User/Message/index2, the
        // centre's; User/Message/cat_list, the message tiles'): setread the message it names
        // (msg_id), set_read every message of its type (type 0: of every type); the unread counts
        // follow (countUnread), and are counted afresh whenever they are asked.
        if (path.equals("user/message/setread") || path.equals("user/message/set_read")) {
            String named = params.containsKey("msg_id") ? "msg_id" : "type";
            boolean all = named.equals("type") && "0".equals(params.get("type"));
            for (JsonObject m : messages()) {
                if (all || params.get(named) != null && params.get(named).equals(str(m, named))) {
                    m.addProperty("is_read", "1");
                }
            }
        }
        // A message deleted (User/Message/setdel, msg_id) leaves the lists that show it.
        if (path.equals("user/message/setdel")) {
            boolean hit = collection("User/Message/index2").removeIf(m -> String.valueOf(params.get("msg_id")).equals(str(m, "msg_id")))
                    | collection("User/Message/cat_list").removeIf(m -> String.valueOf(params.get("msg_id")).equals(str(m, "msg_id")));
            countUnread();
            return res(hit ? 1 : 0, hit ? "删除成功" : "记录不存在", JsonNull.INSTANCE);
        }
        if (path.equals("user/message/setread") || path.equals("user/message/set_read")
                || path.equals("user/message/count_num2") || path.equals("activity/msg_num")) {
            countUnread();
        }
        // The feed's notifications read as news (User/TwitterMsg/index, type news) are read from then
        // on (is_read "1"), and their unread count (User/TwitterMsg/msg_num: num) counts those still unread.
        if (path.equals("user/twittermsg/index") && "news".equals(params.get("type"))) {
            collection(rawPath).forEach(m -> m.addProperty("is_read", "1"));
        }
        if (path.equals("user/twittermsg/msg_num")) {
            long unread = collection("User/TwitterMsg/index").stream().filter(m -> !"1".equals(str(m, "is_read"))).count();
            collection(rawPath).forEach(r -> r.addProperty("num", String.valueOf(unread)));
        }
        // A question's page reads the question, as the list that holds it has it, with its answers:
        // Home/Xquiz/detial as {info, list, zuijia} (the best answer, none until one is chosen),
        // Quiz/info as {question, answer}.
        if ((path.equals("home/xquiz/detial") || path.equals("quiz/info")) && params.containsKey("quiz_id")) {
            boolean community = path.startsWith("home/");
            JsonObject page = new JsonObject();
            for (JsonObject q : collection(community ? "Home/Xquiz/ajax_list" : "Quiz/quizs")) {
                if (params.get("quiz_id").equals(str(q, "quiz_id"))) {
                    page.add(community ? "info" : "question", q);
                }
            }
            if (page.size() == 0) {
                return res(0, "暂无数据", JsonNull.INSTANCE);
            }
            JsonArray answers = new JsonArray();
            for (JsonObject a : collection(community ? "Home/Xquiz/getAnswer" : "Quiz/quiz_answer")) {
                if (params.get("quiz_id").equals(str(a, "quiz_id"))) {
                    answers.add(a);
                }
            }
            page.add(community ? "list" : "answer", answers);
            if (community) {
                page.add("zuijia", JsonNull.INSTANCE);
            }
            return res(1, "成功", page);
        }
        // A lesson (Lessons/info, lesson_id) and a column's lessons (Lessons/index2, column_id) are read
        // from the lessons kept (User/Lessons) and those the Lessons seed lists under its columns.
        if (path.equals("lessons/info") || path.equals("lessons/index2")) {
            List<JsonObject> lessons = new ArrayList<>(collection("User/Lessons"));
            for (JsonObject c : collection("Lessons")) {
                for (JsonElement l : c.get("lesson") instanceof JsonArray ? c.getAsJsonArray("lesson") : new JsonArray()) {
                    JsonObject lesson = l.getAsJsonObject().deepCopy();
                    lesson.add("column_id", c.get("column_id"));
                    lessons.add(lesson);
                }
            }
            Decl d = decl(path, post, params);
            return read(path, words, lessons, null, params, d == null ? Shape.RAW : d.shape, d == null ? null : d.model);
        }
        List<JsonObject> list = collection(rawPath);
        String id = namedId(path, params);
        String del = params.get("del");
        if (words.stream().anyMatch(w -> w.startsWith("del") && !w.startsWith("deliv") || w.equals("remove"))
                || !post && del != null && !del.isEmpty() && !del.equals("0")) {
            // A delete of "all" (User/Message/del_all) that names no record removes every record,
            // those the controller lists (User/Message/index2) as well.
            boolean all = id == null && del == null && words.contains("all");
            List<JsonObject> hits = all ? new ArrayList<>(list) : byId(path, list, id != null ? id : del);
            list.removeAll(hits);
            if (all) {
                String controller = key(rawPath);
                store.forEach((k, records) -> {
                    if (k.startsWith(controller + "/index") || k.startsWith(controller + "/list")) {
                        records.clear();
                    }
                });
                return res(1, "删除成功", JsonNull.INSTANCE);
            }
            return res(hits.isEmpty() ? 0 : 1, hits.isEmpty() ? "记录不存在" : "删除成功", JsonNull.INSTANCE);
        }
        // Payments: WeChat pay parameters, Alipay strings, top-ups, order payments and buying paid
        // columns and courses (Column/buy, Course/buy, CourseZhuanti/buy).
        if (words.contains("pay") || words.contains("alipay") || words.contains("tixian") || words.contains("tixian2")
                || last.equals("buy")
                || words.contains("recharge") && !words.contains("log")) {
            return res(0, "未支付", JsonNull.INSTANCE);
        }
        // An order form sent with get_fee=1 only asks what the delivery costs: the answer is the
        // fee records kept under the path plus "/fee" (User/ShopOrder/goods/fee), nothing is stored.
        // It is the one record unless a declaration that can send get_fee (naming it, or a field
        // map) declares a list or a raw answer (User/YunOrder/order and User/Depot/order2 get an
        // object, User/DepotOrder/create a list). Where the form's goods are kept under the path
        // plus "/goods", the one record says what the form's goods come to as a placed order
        // counts them: in coins (zhu_goods_price) and as gifts in cash (liwu_price).
        if (post && "1".equals(params.get("get_fee"))) {
            List<JsonObject> kept = collection(strip(rawPath) + "/fee");
            boolean asList = kept.size() != 1;
            for (Decl d : decls.getOrDefault(path, new ArrayList<>())) {
                asList |= d.post && (d.params.isEmpty() || d.params.contains("get_fee")) && (d.shape == Shape.LIST || d.shape == Shape.RAW);
            }
            if (!asList && params.containsKey("goods") && !collection(strip(rawPath) + "/goods").isEmpty()) {
                double[] sums = new double[3];
                orderGoods(strip(rawPath) + "/goods", params.get("goods"), sums);
                JsonObject fee = kept.get(0).deepCopy();
                fee.addProperty("zhu_goods_price", String.format(Locale.ROOT, "%.2f", sums[0]));
                fee.addProperty("liwu_price", String.format(Locale.ROOT, "%.2f", sums[1]));
                return res(1, "成功", fee);
            }
            if (!asList) {
                return res(1, "成功", kept.get(0));
            }
            JsonArray fees = new JsonArray();
            for (JsonObject fee : kept) {
                fees.add(fee);
            }
            return res(1, "成功", fees);
        }
        // An order form sent with get_goods=1 only asks what the goods sent come to: each goods of
        // the form's "goods" list with the fields of the goods record of its goods_id kept under the
        // path plus "/goods" (name, price, category) and its count in boxes (he_num boxes plus
        // xiang_num cases of goods_xiang_num boxes; num_msg "12 box"); nothing is stored.
        if (post && "1".equals(params.get("get_goods")) && params.containsKey("goods")) {
            JsonArray out = new JsonArray();
            for (JsonElement e : new JsonParser().parse(params.get("goods")).getAsJsonArray()) {
                JsonObject goods = e.getAsJsonObject().deepCopy();
                for (JsonObject known : collection(strip(rawPath) + "/goods")) {
                    if (String.valueOf(str(goods, "goods_id")).equals(str(known, "goods_id"))) {
                        known.entrySet().forEach(f -> goods.add(f.getKey(), f.getValue()));
                    }
                }
                int perCase = (int) number(goods, "goods_xiang_num");
                int num = (int) number(goods, "he_num") + (int) number(goods, "xiang_num") * perCase;
                goods.addProperty("num", num);
                goods.addProperty("num_msg", num + " " + (goods.has("goods_pack") ? str(goods, "goods_pack") : ""));
                out.add(goods);
            }
            return res(1, "成功", out);
        }
        // An order form sent with get_order=1 (User/DepotOrder/create) only asks for the order as it
        // would be placed, which the next step shows: the form's fields, the names of its province
        // (as pro_id) and city, its goods with the names, pictures and packs of the depot's stock
        // (User/Depot/goods), the courier of its ship_id from the "/fee" records and the fees (the
        // courier's price, no packing or gift, and their sum); nothing is stored.
        if (post && "1".equals(params.get("get_order")) && params.containsKey("goods")) {
            JsonObject order = record(params);
            order.add("pro_id", order.get("province_id"));
            order.addProperty("pro_name", areaName(params.get("province_id")));
            order.addProperty("city_name", areaName(params.get("city_id")));
            JsonArray goods = new JsonArray();
            for (JsonElement e : new JsonParser().parse(params.get("goods")).getAsJsonArray()) {
                JsonObject line = e.getAsJsonObject().deepCopy();
                JsonObject known = goodsOf("User/Depot/goods", str(line, "goods_id"));
                for (String k : new String[]{"goods_name", "goods_img", "goods_pack"}) {
                    line.add(k, known.get(k));
                }
                goods.add(line);
            }
            order.add("goods", goods);
            JsonObject courier = new JsonObject();
            for (JsonObject fee : collection(strip(rawPath) + "/fee")) {
                courier = String.valueOf(params.get("ship_id")).equals(str(fee, "ship_id")) ? fee : courier;
            }
            order.add("ship_kuaidi", courier);
            JsonObject fees = new JsonObject();
            String price = String.format(Locale.ROOT, "%.2f", number(courier, "price"));
            fees.addProperty("liwu_price", "0");
            fees.addProperty("baozhuang_fee", "0");
            fees.addProperty("kuaidi_fee", price);
            fees.addProperty("ship_fee", price);
            order.add("fee_array", fees);
            return res(1, "成功", order);
        }
        // A factory shipment placed (User/DepotOrder/create naming its goods, no get_order or get_fee)
        // is kept numbered (DO and its id) and listed first in the depot orders (User/Depot/order_list)
        // pending delivery (type 1, status 0, 待发货), dated, with the courier's price of its ship_id
        // and one line per goods sent: the depot stock's name, picture and pack (User/Depot/goods), its
        // cases and boxes and its count in boxes. The answer's msg is its first goods' picture and its
        // url the order's number, which the success poster shows. The kept order, which its details
        // (User/DepotOrder/info) read, holds that row too, with the names of its province and city.
        if (post && path.equals("user/depotorder/create") && params.containsKey("goods")) {
            JsonObject order = record(params);
            order.addProperty("order_id", String.valueOf(nextId));
            order.addProperty("order_sn", "DO" + nextId++);
            collection(rawPath).add(order);
            JsonObject row = order.deepCopy();
            row.remove("goods");
            JsonArray lines = new JsonArray();
            int boxes = 0;
            for (JsonElement e : new JsonParser().parse(params.get("goods")).getAsJsonArray()) {
                JsonObject known = goodsOf("User/Depot/goods", str(e.getAsJsonObject(), "goods_id"));
                int cases = count(e.getAsJsonObject(), "xiang_num");
                int he = count(e.getAsJsonObject(), "he_num");
                JsonObject line = new JsonObject();
                line.add("goods_id", e.getAsJsonObject().get("goods_id"));
                line.addProperty("num", String.valueOf(he + cases * count(known, "xiang")));
                line.addProperty("num_str", (cases > 0 ? cases + "箱" : "") + (he > 0 || cases == 0 ? he + "盒" : ""));
                line.addProperty("price", "0");
                line.add("name", known.get("goods_name"));
                line.add("image", known.get("goods_img"));
                line.add("goods_pack", known.get("goods_pack"));
                line.addProperty("he_num", he);
                line.addProperty("xiang_num", cases);
                lines.add(line);
                boxes += he + cases * count(known, "xiang");
            }
            JsonObject courier = new JsonObject();
            for (JsonObject fee : collection(strip(rawPath) + "/fee")) {
                courier = String.valueOf(params.get("ship_id")).equals(str(fee, "ship_id")) ? fee : courier;
            }
            row.addProperty("type", "1");
            row.addProperty("status", "0");
            row.addProperty("order_status", "0");
            row.addProperty("status_msg", "待发货");
            row.addProperty("addtime", java.time.LocalDateTime.now().toString().substring(0, 16).replace('T', ' '));
            row.addProperty("goods_num", String.valueOf(boxes));
            row.addProperty("ship_fee", String.format(Locale.ROOT, "%.2f", number(courier, "price")));
            row.add("goods_list", lines);
            collection("User/Depot/order_list").add(0, row);
            row.entrySet().forEach(f -> order.add(f.getKey(), f.getValue()));
            order.addProperty("province_name", areaName(params.get("province_id")));
            order.addProperty("city_name", areaName(params.get("city_id")));
            JsonObject res = res(1, lines.size() == 0 ? "" : str(lines.get(0).getAsJsonObject(), "image"), JsonNull.INSTANCE);
            res.add("url", order.get("order_sn"));
            return res;
        }
        // A placed order (a POST naming its goods and ship_id, without get_fee or get_goods, to an
        // order form whose goods are kept under the path plus "/goods": User/YunOrder/order,
        // User/EleOrderNew/order) is kept awaiting payment (type 4, order_status 2, 待付款, as the
        // order lists' tabs read them) with its number (the controller's capitals and its id,
        // YO1002), the names of its province and city, its goods as the orders list them (name,
        // picture and price from the goods records, count in boxes), its fees (the price of its
        // ship_id and the packing fee of the "/fee" record) and their total, split as the form
        // shows it: the goods outside category 1 in coins (amount_coin), the gifts and the fees by
        // WeChat (wx_amount, zong_fee, which the unpaid order's pay sheet asks). Where the
        // controller's bare path lists orders (User/YunOrder), the order is listed there first
        // too. The answer is the order.
        if (post && last.equals("order") && params.containsKey("ship_id") && params.containsKey("goods")
                && !collection(strip(rawPath) + "/goods").isEmpty()) {
            String now = java.time.LocalDateTime.now().toString().substring(0, 16).replace('T', ' ');
            JsonObject order = record(params);
            order.addProperty("id", nextId);
            order.addProperty("order_id", String.valueOf(nextId));
            order.addProperty("order_sn", strip(rawPath).split("/")[1].replaceAll("[^A-Z]", "") + nextId++);
            order.addProperty("province_name", areaName(params.get("province_id")));
            order.addProperty("city_name", areaName(params.get("city_id")));
            double[] sums = new double[3];
            JsonArray lines = orderGoods(strip(rawPath) + "/goods", params.get("goods"), sums);
            for (JsonElement line : lines) {
                line.getAsJsonObject().addProperty("ordergoods_id", String.valueOf(nextId++));
                line.getAsJsonObject().add("order_id", order.get("order_id"));
                order.add("goods_price", line.getAsJsonObject().get("price"));
            }
            order.add("goods_list", lines);
            List<JsonObject> fees = collection(strip(rawPath) + "/fee");
            JsonObject fee = fees.isEmpty() ? new JsonObject() : fees.get(0);
            double ship = 0;
            for (JsonElement c : fee.has("ship_list") ? fee.getAsJsonArray("ship_list") : new JsonArray()) {
                if (params.get("ship_id").equals(str(c.getAsJsonObject(), "ship_id"))) {
                    ship = number(c.getAsJsonObject(), "price");
                    order.add("shipp_name", c.getAsJsonObject().get("ship_name"));
                }
            }
            double packing = number(fee, "baozhuangfee");
            String cash = String.format(Locale.ROOT, "%.2f", sums[1] + ship + packing);
            order.addProperty("goods_num", String.valueOf((int) sums[2]));
            order.addProperty("goods_fee", String.format(Locale.ROOT, "%.2f", sums[0] + sums[1]));
            order.addProperty("kuaidi_fee", String.format(Locale.ROOT, "%.2f", ship));
            order.addProperty("baozhuang_fee", String.format(Locale.ROOT, "%.2f", packing));
            order.addProperty("liwu_price", String.format(Locale.ROOT, "%.2f", sums[1]));
            order.addProperty("coupon_fee", "0.00");
            order.addProperty("zong_fee", cash);
            order.addProperty("wx_amount", cash);
            order.addProperty("amount_coin", String.format(Locale.ROOT, "%.2f", sums[0]));
            order.addProperty("type", "4");
            order.addProperty("order_status", "2");
            order.addProperty("status_msg", "待付款");
            order.addProperty("add_tm", now);
            JsonObject placed = new JsonObject();
            placed.addProperty("time", now);
            placed.addProperty("msg", "订单已提交");
            order.add("status_list", single(placed));
            order.add("kuaidi_list", new JsonArray());
            collection(rawPath).add(order);
            String bare = strip(rawPath).substring(0, strip(rawPath).lastIndexOf('/'));
            if (listRead(normal(bare))) {
                collection(bare).add(0, order);
            }
            return res(1, "下单成功", order);
        }
        // Following (User/Act/friend naming the user as data_id) is a toggle on my following list
        // (User/User/friends), which the pages read: a user not in it joins it, with the name and
        // avatar of the user's records (page, search, fans), and the answer says "关注成功", which
        // TaConditionActivity and ConditionDetailActivity read; a user in it leaves it ("取消关注").
        // The user's records that tell whether I follow (is_friend: the user's page, posts) say
        // so, and the user's page counts one fan more or less (friend_num).
        if (path.equals("user/act/friend") && params.containsKey("data_id")) {
            String who = params.get("data_id");
            List<JsonObject> following = collection("User/User/friends");
            boolean follow = !following.removeIf(r -> who.equals(str(r, "user_id")));
            JsonObject user = new JsonObject();
            user.addProperty("user_id", who);
            for (List<JsonObject> kept : store.values()) {
                for (JsonObject r : kept) {
                    if (who.equals(str(r, "user_id")) && r.has("is_friend")) {
                        r.addProperty("is_friend", follow ? 1 : 0);
                        if (r.has("friend_num")) {
                            r.addProperty("friend_num", String.valueOf(Math.max(0, count(r, "friend_num") + (follow ? 1 : -1))));
                        }
                    }
                }
            }
            for (String users : new String[]{"User/User/get_user_info", "User/User/seachUser", "User/User/fensi"}) {
                for (JsonObject r : collection(users)) {
                    for (String k : new String[]{"name", "user_avatar"}) {
                        if (who.equals(str(r, "user_id")) && !user.has(k) && r.get(k) instanceof JsonPrimitive) {
                            user.add(k, r.get(k));
                        }
                    }
                }
            }
            if (follow) {
                following.add(user);
            }
            return res(1, follow ? "关注成功" : "取消关注", follow ? user : JsonNull.INSTANCE);
        }
        // An article that only the market department's list holds (Health/lists: its news and
        // cases) is answered under Article/info too, as the article page reads it.
        if (path.equals("article/info") && params.containsKey("article_id")
                && byId("article", collection(rawPath), params.get("article_id")).isEmpty()) {
            for (JsonObject r : byId("article", collection("Health/lists"), params.get("article_id"))) {
                Decl page = decl(path, post, params);
                return res(1, "成功", shown(r, page == null ? null : page.model));
            }
        }
        // A post that only the searches list (Search/twitter, Search/all's posts) is answered under
        // User/Twitter/info too, as the post page reads it.
        if (path.equals("user/twitter/info") && params.containsKey("twitter_id")
                && byId("twitter", collection(rawPath), params.get("twitter_id")).isEmpty()) {
            for (JsonObject r : byId("twitter", collection("Search/twitter"), params.get("twitter_id"))) {
                Decl page = decl(path, post, params);
                return res(1, "成功", shown(r, page == null ? null : page.model));
            }
        }
        // A verdict on a consultation (User/Shichang/set_state: quiz_id, t 3 solved, 4 not solved)
        // becomes its status in the lists that read it (quiz_list, info), with the words for it.
        if (path.equals("user/shichang/set_state") && params.containsKey("quiz_id") && params.containsKey("t")) {
            for (String kept : new String[]{"User/Shichang/quiz_list", "User/Shichang/info"}) {
                for (JsonObject r : collection(kept)) {
                    if (params.get("quiz_id").equals(str(r, "quiz_id"))) {
                        r.addProperty("status", params.get("t"));
                        if (r.has("status_msg")) {
                            r.addProperty("status_msg", "3".equals(params.get("t")) ? "Solved" : "4".equals(params.get("t")) ? "Not solved" : str(r, "status_msg"));
                        }
                    }
                }
            }
        }
        // An upgrade application (User/Agent/applyUpgrade) is kept, and the user's broker centre
        // (User/Agent/getInfo) and centre (User/User/new_info) tell it from then on (apply "1"),
        // as they read "upgrade applied for" and not the growth still needed; the broker centre
        // no longer lists the notices that offered it.
        if (path.equals("user/agent/applyupgrade")) {
            JsonObject profile = own(collection("User/User"), null);
            for (String centre : new String[]{"User/Agent/getInfo", "User/User/new_info"}) {
                own(collection(centre), profile).getAsJsonObject("info").addProperty("apply", "1");
            }
            own(collection("User/Agent/getInfo"), profile).add("notice", new JsonArray());
        }
        // An answer in the question library (User/Quiz/answer) is listed with the question's
        // answers (Quiz/quiz_answer, which Quiz/info reads), with its own answer_id and the fields
        // its neighbours carry (images []); the question counts its answers (num, answer_num) and
        // carries the latest one's words (answer). An answer in the
        // community (User/Xquiz/addAnswer) names its writer, the session user (user_id, with the
        // name and avatar of the user's profile, as the answers' list shows them), and its
        // question (Home/Xquiz/ajax_list) counts it (num). A question published in the community
        // (User/Xquiz/publish) is dated when it comes, as an answer is (addtime). An answer to a
        // course's question (CourseQuiz/answer) is kept where the question's page reads its answers
        // (CourseQuiz/quiz_answer), named as a community answer is, and answered as kept (data and datas).
        boolean course = path.equals("coursequiz/answer");
        if (post && (path.equals("user/quiz/answer") || path.equals("user/xquiz/addanswer") || course) && params.containsKey("quiz_id")) {
            List<JsonObject> answers = collection(path.equals("user/quiz/answer") ? "Quiz/quiz_answer" : course ? "CourseQuiz/quiz_answer" : rawPath);
            Decl form = decl(path, post, params);
            JsonObject res = write(rawPath, path, words, answers, null, params, form == null ? Shape.RAW : form.shape, form == null ? null : form.model);
            JsonObject kept = answers.get(answers.size() - 1);
            kept.addProperty("answer_id", str(kept, "id"));
            kept.addProperty("user_id", str(current, "user_id"));
            if (!path.equals("user/quiz/answer")) {
                JsonObject profile = own(collection("User/User"), null);
                kept.add("name", profile.get("name"));
                kept.add("user_avatar", profile.get("user_avatar"));
            }
            kept.addProperty("addtime", java.time.LocalDateTime.now().toString().substring(0, 16).replace('T', ' '));
            String num = path.equals("user/xquiz/addanswer") ? "num" : "answer_num";
            for (JsonObject q : collection(num.equals("num") ? "Home/Xquiz/ajax_list" : course ? "CourseQuiz" : "Quiz/quizs")) {
                if (params.get("quiz_id").equals(str(q, "quiz_id")) && path.equals("user/quiz/answer")) {
                    quizAnswers(q);
                } else if (params.get("quiz_id").equals(str(q, "quiz_id"))) {
                    q.addProperty(num, String.valueOf(count(q, num) + 1));
                }
            }
            if (course && form != null && form.shape == Shape.OBJECT && asModel(kept, form.model) != null) {
                res.add("data", asModel(kept, form.model));
                res.add("datas", res.get("data"));
            }
            return res;
        }
        if (post && path.equals("user/xquiz/publish")) {
            List<JsonObject> questions = collection(rawPath);
            Decl form = decl(path, post, params);
            JsonObject res = write(rawPath, path, words, questions, null, params, form == null ? Shape.RAW : form.shape, form == null ? null : form.model);
            questions.get(questions.size() - 1).addProperty("addtime", java.time.LocalDateTime.now().toString().substring(0, 16).replace('T', ' '));
            return res;
        }
        // My answers (User/Quiz/myanswer, My Q&A's "I answer") are the session user's answers in the
        // community (Home/Xquiz/getAnswer), each with its answer_id, the question's text and the
        // writer's name and avatar.
        if (path.equals("user/quiz/myanswer")) {
            JsonObject profile = own(collection("User/User"), null);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject a : collection("Home/Xquiz/getAnswer")) {
                if (str(current, "user_id").equals(str(a, "user_id"))) {
                    JsonObject row = a.deepCopy();
                    row.addProperty("answer_id", a.has("answer_id") ? str(a, "answer_id") : str(a, "id"));
                    for (JsonObject q : collection("Home/Xquiz/ajax_list")) {
                        if (String.valueOf(str(a, "quiz_id")).equals(str(q, "quiz_id"))) {
                            row.add("question", q.get("question"));
                        }
                    }
                    row.add("name", profile.get("name"));
                    row.add("user_avatar", profile.get("user_avatar"));
                    if (!(row.get("images") instanceof JsonArray) && (!row.has("images") || str(row, "images").isEmpty())) {
                        row.add("images", new JsonArray());
                    }
                    mine.add(row);
                }
            }
            Decl listed = decl(path, post, params);
            return read(path, words, mine, null, new HashMap<>(), Shape.LIST, listed == null ? null : listed.model);
        }
        // The question library's "Wait for answers" (Quiz/quizs answer_num 1) lists the questions no one has answered yet.
        if (!post && path.equals("quiz/quizs") && "1".equals(params.get("answer_num"))) {
            params.remove("answer_num");
            List<JsonObject> waiting = new ArrayList<>(collection(rawPath));
            waiting.removeIf(q -> count(q, "answer_num") > 0);
            Decl listed = decl(path, post, params);
            return read(path, words, waiting, null, params, Shape.LIST, listed == null ? null : listed.model);
        }
        // My own finds (User/Dynam, User/Recipo asked with user=1 and no user_id) are the session user's.
        if (!post && "1".equals(params.get("user")) && !params.containsKey("user_id")) {
            params.put("user_id", str(current, "user_id"));
        }
        // A comment under a find (User/Find/comment) names the find by data_id and its kind by type,
        // as the app sends them: 1 a recipe (User/Recipo), 3 and 5 a snapshot or recommended post
        // (User/Dynam). It is kept as any comment is, starts with no likes ("0"), and the find
        // counts one comment more; a recipe's is also kept in its comment_list (User/Recipo/info).
        if (post && path.equals("user/find/comment") && params.containsKey("data_id")) {
            String kind = params.get("type");
            String finds = "1".equals(kind) ? "User/Recipo" : "3".equals(kind) || "5".equals(kind) ? "User/Dynam" : null;
            for (JsonObject r : finds == null ? new ArrayList<JsonObject>() : byId(finds, collection(finds), params.get("data_id"))) {
                r.addProperty("comment", String.valueOf(count(r, "comment") + 1));
            }
            params.putIfAbsent("likes", "0");
            if ("1".equals(kind)) {
                Decl form = decl(path, post, params);
                JsonObject res = write(rawPath, path, words, list, id, params, form == null ? Shape.RAW : form.shape, form == null ? null : form.model);
                JsonObject kept = list.get(list.size() - 1);
                kept.add("comment_id", kept.get("id"));
                for (JsonObject r : byId(finds, collection(finds), params.get("data_id"))) {
                    if (!(r.get("comment_list") instanceof JsonArray)) {
                        r.add("comment_list", new JsonArray());
                    }
                    r.getAsJsonArray("comment_list").add(kept);
                }
                return res;
            }
        }
        // A like of a find (User/Find/likes: data_id, type 1 a recipe, 3 and 5 a snapshot or recommended
        // post, as comments name them) is kept by user and find: the find counts one like more and is
        // liked (is_like 1); a second like of the same find is refused.
        if (path.equals("user/find/likes") && params.containsKey("data_id") && String.valueOf(params.get("type")).matches("[135]")) {
            String finds = "1".equals(params.get("type")) ? "User/Recipo" : "User/Dynam";
            String me = str(current, "user_id");
            List<JsonObject> likes = collection(rawPath);
            if (likes.stream().anyMatch(r -> finds.equals(str(r, "finds")) && params.get("data_id").equals(str(r, "data_id")) && me.equals(str(r, "user_id")))) {
                return res(0, "已点赞", JsonNull.INSTANCE);
            }
            JsonObject like = new JsonObject();
            like.addProperty("finds", finds);
            like.addProperty("data_id", params.get("data_id"));
            like.addProperty("user_id", me);
            likes.add(like);
            for (JsonObject r : byId(finds, collection(finds), params.get("data_id"))) {
                r.addProperty("likes", String.valueOf(count(r, "likes") + 1));
                r.addProperty("is_like", 1);
            }
            return res(1, "点赞成功", JsonNull.INSTANCE);
        }
        // The article searches (Article/search2, keyword; Search/article, pid and keyword) search the articles
        // the app shows (articles()).
        if (!post && (path.equals("article/search2") || path.equals("search/article"))) {
            Decl d = decl(path, post, params);
            return read(path, words, articles(), null, params, Shape.LIST, d == null ? null : d.model);
        }
        // The home search (Search/all, keyword) answers, by kind, the records whose text values hold the
        // keyword (in any case) as each kind's own search keeps them (the articles(), Search/quiz, coursezhuanti,
        // twitter, user, zhang_zl), each with its total.
        if (path.equals("search/all")) {
            String key = String.valueOf(first(params, "keyword"));
            String[][] kinds = {{"article", "Search/article", "Articles"}, {"quiz", "Search/quiz", "Q&A"},
                    {"course", "Search/coursezhuanti", "Courses"}, {"twitter", "Search/twitter", "Posts"},
                    {"user", "Search/user", "Users"}, {"zlan", "Search/zhang_zl", "Columns"}};
            JsonObject found = new JsonObject();
            // the articles as the search's model reads them (images a list)
            Type article = null;
            try {
                article = ((ParameterizedType) ((Class<?>) decl(path, post, params).model).getField("article").getType().getField("data").getGenericType()).getActualTypeArguments()[0];
            } catch (ReflectiveOperationException | RuntimeException e) {
                // no model: the articles as kept
            }
            for (String[] k : kinds) {
                JsonArray hits = new JsonArray();
                for (JsonObject r : k[0].equals("article") ? articles() : collection(k[1])) {
                    if (holds(r, key)) {
                        hits.add(k[0].equals("article") ? shown(r, article) : r);
                    }
                }
                JsonObject kind = new JsonObject();
                kind.addProperty("name", k[2]);
                kind.addProperty("total", String.valueOf(hits.size()));
                kind.add("data", hits);
                found.add(k[0], kind);
            }
            return res(1, "成功", found);
        }
        // Find's articles (User/Find/article, by page) are answered as status, info and datas, the
        // keys My finds reads; a page past the first holds none.
        if (!post && path.equals("user/find/article")) {
            JsonArray rows = new JsonArray();
            if (number(params, PAGE, 1) <= 1) {
                collection("User/Find/article").forEach(rows::add);
            }
            JsonObject body = new JsonObject();
            body.addProperty("status", 1);
            body.addProperty("info", "成功");
            body.add("datas", rows);
            return body;
        }
        // The search of Find (User/Find/seach, k) answers the finds whose text values hold the key, by
        // kind: recipes (User/Recipo), snapshots (User/Dynam type 1), recommended posts (type 2)
        // and Find's articles (User/Find/article), each with its total.
        if (path.equals("user/find/seach")) {
            String key = String.valueOf(first(params, "k", "key"));
            Decl search = decl(path, post, params);
            JsonObject found = new JsonObject();
            String[][] kinds = {{"recipo", "User/Recipo", null}, {"suipai", "User/Dynam", "1"}, {"tuijian", "User/Dynam", "2"},
                    {"article", "User/Find/article", null}};
            for (String[] k : kinds) {
                // each kind's rows as the search's model reads them (a recipe's keywords as one text)
                Type row = null;
                try {
                    row = ((ParameterizedType) ((Class<?>) search.model).getField(k[0]).getGenericType()).getActualTypeArguments()[0];
                } catch (ReflectiveOperationException | RuntimeException e) {
                    // no model: the rows as kept
                }
                JsonArray hits = new JsonArray();
                for (JsonObject r : collection(k[1])) {
                    if ((k[2] == null || k[2].equals(str(r, "type"))) && holds(r, key)) {
                        hits.add(shown(r, row));
                    }
                }
                found.add(k[0], hits);
                found.addProperty(k[0] + "_total", String.valueOf(hits.size()));
            }
            return res(1, "成功", found);
        }
        // The topic search (User/Twitter/seachtalk, k) answers the topics of User/twitter/talk whose
        // text values hold the key, in any case.
        if (!post && path.equals("user/twitter/seachtalk")) {
            Decl d = decl(path, post, params);
            return read(path, words, collection("User/twitter/talk"), null, params, Shape.LIST, d == null ? null : d.model);
        }
        // A post (User/Twitter/add) whose content begins with #name# of a topic that User/twitter/talk
        // lists is kept with that name as talk_name and the rest as its content.
        if (path.equals("user/twitter/add") && params.get("content") != null) {
            for (JsonObject t : collection("User/twitter/talk")) {
                String tag = "#" + str(t, "talk_name") + "#";
                if (str(t, "talk_name") != null && tag.length() > 2 && params.get("content").startsWith(tag)) {
                    params.put("talk_name", str(t, "talk_name"));
                    params.put("content", params.get("content").substring(tag.length()));
                    break;
                }
            }
        }
        // Liking a post (User/Twitter/ilike naming twitter_id) is a toggle by user and post, as
        // following is: the session user's like joins the likes (like_list: user_id, name, avatar)
        // and the answer says "点赞成功"; sent again it leaves them, "取消点赞", the message the post's
        // unlike branch reads. The post's records count the likes (likes) and tell mine (is_like).
        if (path.equals("user/twitter/ilike") && params.containsKey("twitter_id")) {
            String liked = params.get("twitter_id");
            String me = str(current, "user_id");
            List<JsonObject> likes = collection(rawPath);
            boolean like = !likes.removeIf(r -> liked.equals(str(r, "twitter_id")) && me.equals(str(r, "user_id")));
            if (like) {
                JsonObject profile = own(collection("User/User"), null);
                JsonObject mine = new JsonObject();
                mine.addProperty("id", nextId++);
                mine.addProperty("twitter_id", liked);
                mine.addProperty("user_id", me);
                mine.add("name", profile.get("name"));
                mine.add("user_avatar", profile.get("user_avatar"));
                likes.add(mine);
            }
            for (List<JsonObject> kept : store.values()) {
                for (JsonObject r : kept) {
                    if (liked.equals(str(r, "twitter_id")) && r.has("likes") && r.has("is_like")) {
                        r.addProperty("likes", String.valueOf(Math.max(0, count(r, "likes") + (like ? 1 : -1))));
                        r.addProperty("is_like", like ? 1 : 0);
                    }
                }
            }
            return res(1, like ? "点赞成功" : "取消点赞", JsonNull.INSTANCE);
        }
        // The ManageTo columns (User/Manage/column6) give a member who is not an agent (is_daili 0)
        // the type "0" as their message, which asks the member to bind an agent account.
        if (path.equals("user/manage/column6") && count(current, "is_daili") == 0) {
            Decl columns = decl(path, post, params);
            JsonObject res = read(path, words, list, id, params, columns.shape, columns.model);
            res.addProperty("msg", "0");
            res.addProperty("info", "0");
            return res;
        }
        Decl decl = decl(path, post, params);
        Shape shape = decl == null ? Shape.RAW : decl.shape;
        Type model = decl == null || shape == Shape.VALUE ? null : decl.model;
        // The poster of an order (User/DepotOrder/share_order_img naming order_id, User/EleOrderNew/share
        // and User/YunOrder/share naming oid) is made from the order record of that id, the path's
        // controller's first: msg the picture of its first goods, url the order number its QR code carries.
        if (words.contains("share") && path.contains("order") && first(params, "order_id", "oid") != null) {
            String oid = first(params, "order_id", "oid");
            List<String> keys = new ArrayList<>(store.keySet());
            keys.sort(java.util.Comparator.comparing(k -> !k.startsWith(path.substring(0, path.lastIndexOf('/')))));
            for (String k : keys) {
                for (JsonObject r : store.get(k)) {
                    if (oid.equals(str(r, "order_id")) && r.get("goods_list") instanceof JsonArray && r.getAsJsonArray("goods_list").size() > 0) {
                        JsonObject res = res(1, str(r.getAsJsonArray("goods_list").get(0).getAsJsonObject(), "image"), JsonNull.INSTANCE);
                        res.addProperty("url", str(r, "order_sn"));
                        return res;
                    }
                }
            }
        }
        // A share of an article (Article/share_num naming article_id; the app sends a GET) raises its
        // share_num in Article/lists, whatever the method.
        if (path.equals("article/share_num") && params.containsKey("article_id")) {
            for (JsonObject a : collection("Article/lists")) {
                if (params.get("article_id").equals(str(a, "article_id"))) {
                    a.addProperty("share_num", String.valueOf(count(a, "share_num") + 1));
                }
            }
        }
        // A POST of "report_num" or "share_num" counts one more report or share: a write.
        boolean counted = post && words.size() == 2 && NOUN_VERB.contains(words.get(0)) && words.get(1).equals("num");
        boolean verb = words.stream().anyMatch(w -> VERB.contains(w) || w.startsWith("set") && !w.startsWith("setting"));
        // "new" beside a verb names the new form of that write (new_daili_bind, new_register), not a read.
        boolean read = !counted && words.stream().anyMatch(w -> READ.contains(w) && !(verb && w.equals("new")));
        boolean data = params.keySet().stream().map(k -> k.toLowerCase(Locale.ROOT))
                .anyMatch(k -> !PAGE.contains(k) && !SIZE.contains(k) && !SEARCH.contains(k) && !IGNORED.contains(k) && !k.endsWith("id"));
        // A play log (Article/play_log, Course/play_log, Lessons/play_log) is posted to be kept.
        if (verb && !read || post && last.equals("play_log") || !read && words.stream().anyMatch(TOGGLE::contains)
                && params.keySet().stream().anyMatch(k -> k.toLowerCase(Locale.ROOT).endsWith("id"))
                || post && (words.stream().anyMatch(NOUN_VERB::contains) && !read
                || data && (!read || words.contains("info")))) {
            return write(rawPath, path, words, list, id, params, shape, model);
        }
        return read(path, words, list, id, params, shape, model);
    }

    private JsonObject write(String rawPath, String path, List<String> words, List<JsonObject> list, String id, Map<String, String> params, Shape shape, Type model) {
        // An add that names only the record it belongs to (ZhiboQuiz/add with zhibo_id: a message
        // on live show 1) adds a record; it edits only when it names the record's own id.
        String pathId = ownIdName(rawPath);
        // the id name the collection's records carry: lesson_id in User/Lessons, quiz_id in User/Xquiz
        String single = pathId == null ? null : list.stream().flatMap(r -> r.keySet().stream())
                .filter(k -> k.endsWith("_id") && !k.equals(pathId) && pathId.endsWith(k)).findFirst()
                .orElse(pathId.replaceAll("s_id$", "_id"));
        String ownId = pathId != null && list.stream().noneMatch(r -> r.has(pathId))
                && list.stream().anyMatch(r -> r.has(single)) ? single : pathId;
        boolean parentOnly = words.contains("add") && ownId != null && !params.containsKey(ownId)
                && !params.containsKey("id") && !params.containsKey("oid");
        // The record's own id (kehu_id in User/Kehu/add) names it before another id the form sends
        // (user_id, its owner): an edit of a client updates that client.
        String which = ownId != null && params.get(ownId) != null && !params.get(ownId).isEmpty() ? params.get(ownId) : id;
        List<JsonObject> named = which == null || parentOnly ? new ArrayList<>() : byId(path, list, which);
        JsonObject target = named.isEmpty() ? null : named.get(0);
        if (target == null && id == null && !list.isEmpty() && words.stream().anyMatch(EDIT::contains)) {
            target = list.get(0);
        }
        boolean added = target == null;
        if (added) {
            target = new JsonObject();
            target.addProperty("id", nextId++);
            list.add(target);
        }
        boolean changed = false;
        for (Map.Entry<String, JsonElement> e : record(params).entrySet()) {
            // the id that named a kept record (oid of an order) only finds it; it is no field of it
            if (!e.getKey().equals("id") && !(!added && !target.has(e.getKey()) && isIdName(path, e.getKey().toLowerCase(Locale.ROOT)))) {
                target.add(e.getKey(), e.getValue());
                changed = true;
            }
        }
        // A new record keeps a field the form sent empty as "" where the collection's other records
        // hold a text there, as a table keeps its column (a text post's affix_type), and as [] where
        // they hold a list (a question's images); the record a write names has such a field emptied,
        // as a row is updated (an edit sent without the client's city stores none).
        final JsonObject row = target;
        final boolean update = !named.isEmpty();
        for (Map.Entry<String, String> p : params.entrySet()) {
            String k = p.getKey();
            if (p.getValue().trim().isEmpty() && !IGNORED.contains(k) && (update ? row.has(k) : added && !row.has(k)
                    && list.stream().anyMatch(r -> r != row && r.get(k) instanceof JsonPrimitive))) {
                row.addProperty(k, "");
            } else if (added && !row.has(k) && p.getValue().trim().isEmpty()
                    && list.stream().anyMatch(r -> r != row && r.get(k) instanceof JsonArray)) {
                row.add(k, new JsonArray());
            }
        }
        // A new application (a write named apply: User/Yun/apply, User/Depot/apply) is filed as
        // pending, state "0", until it is checked (1 passed, 2 refused), with the time it came.
        if (added && words.contains("apply") && !target.has("state")) {
            target.addProperty("state", "0");
            target.addProperty("addtime", java.time.LocalDateTime.now().toString().substring(0, 16).replace('T', ' '));
        }
        // A new record the form gives no status takes the status all its collection's other records
        // hold, as a table's column default (a new post is published, "1", like the posts listed).
        final JsonObject fresh = target;
        if (added && !target.has("status") && list.size() > 1
                && list.stream().filter(r -> r != fresh).allMatch(r -> r.get("status") instanceof JsonPrimitive
                && r.get("status").equals(list.get(0).get("status")))) {
            target.add("status", list.get(0).get("status"));
        }
        // One default per collection (a shipping address): a record written as the default
        // (is_default "1") takes the mark from the others.
        if ("1".equals(str(target, "is_default"))) {
            list.stream().filter(r -> r != fresh && r.has("is_default")).forEach(r -> r.addProperty("is_default", "0"));
        }
        // As a server files a client under the first letter of its name (namekey, the letter headers
        // of the clients list), a new record of a collection whose records carry one gets it: the
        // name's first letter in upper case, "#" when it is not a Latin letter.
        String name = str(target, "name");
        if (added && name != null && !name.isEmpty() && !target.has("namekey")
                && list.stream().anyMatch(r -> r != fresh && r.has("namekey"))) {
            char first = Character.toUpperCase(name.charAt(0));
            target.addProperty("namekey", first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
        }
        // As a server does, the record also carries its id under the name the app reads
        // (address_id in User/ShopAddress), the names of the areas whose codes it holds and the
        // name of the question class (Quiz/classes) whose cat_id it holds.
        String own = ownId;
        if (own != null && !target.has(own) && target.has("id")) {
            target.add(own, target.get("id"));
        }
        // A question asked in the library carries the address of its page, as the seeded ones do.
        if (added && key(rawPath).equals("quiz/quizs")) {
            quizPage(target);
        }
        for (String level : new String[]{"province", "city", "district"}) {
            String code = str(target, level + "_id");
            if (code != null && !target.has(level + "_name")) {
                for (JsonObject area : collection("Area")) {
                    if (code.equals(str(area, "areacode"))) {
                        target.addProperty(level + "_name", str(area, "areaname"));
                    }
                }
            }
        }
        // A question or note on a course (naming it, zhuanti_id) carries the course's name as its
        // cat_name, as those listed do ("Come from ...").
        String course = added && !target.has("cat_name") ? str(target, "zhuanti_id") : null;
        for (JsonObject z : course == null ? new ArrayList<JsonObject>() : collection("CourseZhuanti")) {
            if (course.equals(str(z, "zhuanti_id"))) {
                target.addProperty("cat_name", str(z, "title"));
            }
        }
        String cat = str(target, "cat_id");
        for (JsonObject c : cat == null || target.has("cat_name") ? new ArrayList<JsonObject>() : collection("Quiz/classes")) {
            if (cat.equals(str(c, "cat_id"))) {
                target.addProperty("cat_name", str(c, "name"));
            }
        }
        if (added) {
            raiseCommentCount(key(rawPath), target);
            // As a server does, a comment (a record of a ".../comment" collection) names its writer,
            // the session user, with the name and avatar of the user's profile, as its lists show them.
            if (key(rawPath).endsWith("/comment") && current != null) {
                JsonObject writer = own(collection("User/User"), null);
                for (String field : new String[]{"user_id", "user_name", "name", "user_avatar", "user_level"}) {
                    if (!target.has(field) && writer.has(field)) {
                        target.add(field, writer.get(field));
                    }
                }
            }
            // A new post starts with no comments: "0" where its neighbours count theirs.
            for (String field : new String[]{"comment", "comments"}) {
                if (!target.has(field) && list.stream().anyMatch(r -> r != fresh && String.valueOf(str(r, field)).matches("\\d+"))) {
                    target.addProperty(field, "0");
                }
            }
            signByAuthor(list, target);
            // As a table gives a new row each of its columns, a new record takes each field that all
            // the collection's other records carry, as a new row has it ("" or "0", a list empty):
            // a question asked in the library its answer_num "0". Its status is the common one above,
            // its author's fields (user_...) are the author's. Its addtime is the time of the write,
            // in the form the others have it: seconds, or date and time.
            List<JsonObject> others = new ArrayList<>(list);
            others.removeIf(r -> r == fresh);
            for (String k : others.isEmpty() ? new HashSet<String>() : others.get(0).keySet()) {
                if (!target.has(k) && !k.equals("status") && !k.startsWith("user_") && others.stream().allMatch(r -> r.has(k))) {
                    JsonElement v = others.get(0).get(k);
                    long now = System.currentTimeMillis() / 1000;
                    target.add(k, v.isJsonArray() ? new JsonArray() : !k.equals("addtime") || !v.isJsonPrimitive() ? blank(v)
                            : v.getAsJsonPrimitive().isNumber() ? new JsonPrimitive(now) : new JsonPrimitive(v.getAsString().matches("\\d+")
                            ? String.valueOf(now) : java.time.LocalDateTime.now().toString().substring(0, 16).replace('T', ' ')));
                }
            }
        }
        JsonObject key = new JsonObject();
        key.add("id", target.has("id") ? target.get("id") : new JsonPrimitive(recordId(path, target)));
        // a set/edit path asked with nothing to change (GET User/Message/set_on) answers the record itself
        if (!changed && shape == Shape.OBJECT) {
            return res(1, "成功", target);
        }
        // As a server answers a write: the stored record with its id, in the declared model's shape,
        // where the model names fields of it; only the id where the declaration is raw or names none.
        JsonObject stored = model == null ? null : asModel(target, model);
        JsonObject body = stored == null ? key : stored;
        JsonElement data = shape == Shape.LIST ? single(body) : shape == Shape.VALUE ? key.get("id") : body;
        return res(1, "操作成功", data);
    }

    /**
     * A record as the model reads it: a list field from a text ("a,b", as images are sent), a text
     * field from a list; a value the field cannot take is left out. Null when the model names none of
     * the record's fields (besides id) or is not a model class.
     */
    private static JsonObject asModel(JsonObject record, Type model) {
        Map<String, Type> fields = new HashMap<>();
        try {
            if (!(model instanceof Class) || ((Class<?>) model).isPrimitive() || ((Class<?>) model).getName().startsWith("java.")
                    || ((Class<?>) model).getName().startsWith("com.google.gson.")) {
                return null;
            }
            for (Class<?> c = (Class<?>) model; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                        SerializedName n = f.getAnnotation(SerializedName.class);
                        fields.putIfAbsent(n != null ? n.value() : f.getName(), f.getGenericType());
                    }
                }
            }
        } catch (LinkageError | RuntimeException e) {
            return null;
        }
        JsonObject out = new JsonObject();
        boolean named = false;
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            Type type = fields.get(e.getKey());
            JsonElement v = type == null ? e.getValue() : fit(e.getValue(), type);
            named |= type != null && !e.getKey().equals("id");
            if (v != null) {
                out.add(e.getKey(), v);
            }
        }
        return named ? out : null;
    }

    /** The value as a field of that type takes it, or null when it cannot. */
    private static JsonElement fit(JsonElement v, Type type) {
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        if (v.isJsonNull() || raw == Object.class || JsonElement.class.isAssignableFrom(raw)) {
            return v;
        }
        if (Collection.class.isAssignableFrom(raw) || raw.isArray()) {
            if (v.isJsonArray()) {
                return v;
            }
            Type item = raw.isArray() ? raw.getComponentType() : type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[0] : String.class;
            JsonArray items = new JsonArray();
            boolean text = v.isJsonPrimitive() && (item == String.class || item instanceof Class
                    && (((Class<?>) item).isPrimitive() || Number.class.isAssignableFrom((Class<?>) item)));
            for (String part : text ? v.getAsString().split(",") : new String[0]) {
                if (!part.trim().isEmpty()) {
                    items.add(part.trim());
                }
            }
            return text || v.isJsonPrimitive() && v.getAsString().trim().isEmpty() ? items : null;
        }
        if (raw == String.class || raw == Character.class || raw == char.class) {
            if (v.isJsonArray()) {
                List<String> parts = new ArrayList<>();
                v.getAsJsonArray().forEach(x -> parts.add(x.isJsonPrimitive() ? x.getAsString() : x.toString()));
                return new JsonPrimitive(String.join(",", parts));
            }
            return v.isJsonPrimitive() ? v : null;
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw) || raw == Boolean.class) {
            if (!v.isJsonPrimitive()) {
                return null;
            }
            if (raw == boolean.class || raw == Boolean.class) {
                return v;
            }
            try {
                Double.parseDouble(v.getAsString());
                return v;
            } catch (NumberFormatException notNumber) {
                return null;
            }
        }
        return v.isJsonPrimitive() ? null : v;
    }

    /** Reads answer the records in the declared model's shape, as writes do (a post's pictures sent as a text are listed as a list). */
    private JsonObject read(String path, List<String> words, List<JsonObject> list, String id, Map<String, String> params, Shape shape, Type model) {
        List<JsonObject> hits = filter(path, list, params);
        if (shape == Shape.RAW) {
            boolean paged = params.keySet().stream().anyMatch(k -> PAGE.contains(k.toLowerCase(Locale.ROOT)));
            shape = paged || words.stream().anyMatch(w -> w.startsWith("list") || w.equals("all") || w.equals("index"))
                    || id == null && hits.size() > 1 ? Shape.LIST : Shape.OBJECT;
        }
        if (shape != Shape.LIST) {
            if (hits.isEmpty()) {
                return res(0, "暂无数据", JsonNull.INSTANCE);
            }
            JsonObject r = hits.get(0);
            if (shape == Shape.VALUE) {
                JsonElement v = r.has("value") ? r.get("value") : r.has("url") ? r.get("url") : new JsonPrimitive(recordId(path, r));
                return res(1, "成功", v);
            }
            return res(1, "成功", shown(r, model));
        }
        // As a server that files clients by letter (namekey) sends them: by letter ("#" last), then by name.
        if (!hits.isEmpty() && hits.stream().allMatch(r -> r.has("namekey"))) {
            hits.sort(java.util.Comparator.comparing((JsonObject r) -> "#".equals(str(r, "namekey")) ? "\uffff" : String.valueOf(str(r, "namekey")))
                    .thenComparing(r -> String.valueOf(str(r, "name"))));
        }
        int page = Math.max(1, number(params, PAGE, 1));
        // a list asked for without a page (the Mine menu) is answered whole
        boolean pageAsked = params.keySet().stream().anyMatch(k -> PAGE.contains(k.toLowerCase(Locale.ROOT)) || SIZE.contains(k.toLowerCase(Locale.ROOT)));
        int size = pageAsked ? Math.max(1, number(params, SIZE, 10)) : Math.max(1, hits.size());
        JsonArray out = new JsonArray();
        // Where other declarations of the path are sent alike and read other models, a record that
        // one of those takes as it is kept is answered so (Article/lists: the articles as
        // SearchArticles read them, images a text; the poster templates as CircleModel, images a list).
        List<Type> alike = new ArrayList<>();
        for (Decl d : decls.getOrDefault(path, new ArrayList<>())) {
            for (Decl o : decls.getOrDefault(path, new ArrayList<>())) {
                if (d.model == model && o.model != model && o.post == d.post && o.params.equals(d.params)) {
                    alike.add(o.model);
                }
            }
        }
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
            JsonObject row = hits.get(i);
            boolean kept = alike.stream().anyMatch(m -> row.equals(shown(row, m)));
            // a list of texts (Index/get_search_keywords) answers each record's value
            out.add(model == String.class ? row.get("value") : kept ? row : shown(row, model));
        }
        JsonObject res = res(1, "成功", out);
        res.addProperty("total", hits.size());
        res.addProperty("count", hits.size());
        return res;
    }

    /**
     * The articles the app shows, each once: the article search's own records (Search/article), those of
     * Article/lists and Article/info, the hot ones (Article/hot) and Article/search2's, in that order; each
     * answered with the record Article/lists, Article/info or Article/hot keeps for it, a search's own only
     * where none does.
     */
    private List<JsonObject> articles() {
        Map<String, JsonObject> articles = new LinkedHashMap<>();
        Map<String, JsonObject> own = new HashMap<>();
        for (String kept : new String[]{"Search/article", "Article/lists", "Article/info", "Article/hot", "Article/search2"}) {
            for (JsonObject r : collection(kept)) {
                articles.putIfAbsent(String.valueOf(str(r, "article_id")), r);
                if (kept.startsWith("Article/") && !kept.equals("Article/search2")) {
                    own.putIfAbsent(String.valueOf(str(r, "article_id")), r);
                }
            }
        }
        articles.replaceAll(own::getOrDefault);
        return new ArrayList<>(articles.values());
    }

    private static JsonObject shown(JsonObject record, Type model) {
        JsonObject asRead = model == null ? null : asModel(record, model);
        return asRead == null ? record : asRead;
    }

    /** The agent back end (Manager.aspx?action=...) and the RTC login answer their own bodies. */
    private JsonObject agent(String rawPath, Map<String, String> params) {
        String action = params.containsKey("action") ? params.get("action").trim().toLowerCase(Locale.ROOT) : "";
        List<JsonObject> list = collection(action.isEmpty() ? rawPath : "uc/" + action);
        JsonObject body = new JsonObject();
        body.addProperty("id", 1);
        body.addProperty("messages", "成功");
        body.addProperty("count", list.size());
        body.addProperty("page", number(params, PAGE, 1));
        body.addProperty("url", "");
        if (action.equals("login") && user(first(params, "UserName", "user"), params.get("password")) == null) {
            body.addProperty("id", 0);
            body.addProperty("messages", "用户名或密码错误");
            return body;
        }
        if (action.equals("login")) {
            agentUser = first(params, "UserName", "user");
        }
        // The agents' applications waiting (customerapplylist) are counted by customerapplygetqty;
        // one approved or refused (customerapplyoperate naming its Id) leaves them.
        List<JsonObject> applying = collection("uc/customerapplylist");
        JsonArray waiting = !applying.isEmpty() && applying.get(0).get("items") instanceof JsonArray
                ? applying.get(0).getAsJsonArray("items") : new JsonArray();
        if (action.equals("customerapplygetqty")) {
            body.addProperty("items", waiting.size());
            return body;
        }
        if (action.equals("customerapplyoperate")) {
            for (int i = waiting.size() - 1; i >= 0; i--) {
                if (String.valueOf(params.get("Id")).equals(str(waiting.get(i).getAsJsonObject(), "ID"))) {
                    waiting.remove(i);
                }
            }
        }
        // A pick-up voucher's number (autocreatecode) is a new one at each request.
        if (action.equals("autocreatecode")) {
            body.addProperty("url", String.format(Locale.ROOT, "PV%08d", nextId++));
            return body;
        }
        // A delete (salesdetaildel: the voucher's newCode and the product's BarCode) removes the
        // back end's record that holds every value it sends, whatever the fields are called there
        // (a scanned detail keeps the product code as ToCustomer_ID); when none does, it fails.
        if (action.endsWith("del")) {
            List<String> sent = new ArrayList<>();
            params.forEach((k, v) -> {
                if (!IGNORED.contains(k.toLowerCase(Locale.ROOT)) && !v.isEmpty()) {
                    sent.add(v);
                }
            });
            for (Map.Entry<String, List<JsonObject>> e : store.entrySet()) {
                for (JsonObject r : e.getKey().startsWith("uc/") ? e.getValue() : new ArrayList<JsonObject>()) {
                    List<String> held = new ArrayList<>();
                    r.entrySet().forEach(f -> held.add(f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : ""));
                    if (held.containsAll(sent)) {
                        e.getValue().remove(r);
                        return body;
                    }
                }
            }
            body.addProperty("id", 0);
            body.addProperty("messages", "记录不存在");
            return body;
        }
        // A share link for a level (shareurlcreatelevel: Id the brand, BrandLevel the level invited
        // at) is kept and answered as items: its Id, its Data (the link's query naming the brand,
        // the level and the link) and Second, the seconds it stays open as the share page
        // (shareurlopen) counts them; the brand's list (shareurlget: Id the brand) answers its links
        // as lists, newest first, each with its Brand_ID and its OpenCount and ApplyCount (0 until
        // something counts them), and as its Second what is left of it: less the seconds since the
        // link was made (Made, on the wall clock), not below 0.
        if (action.equals("shareurlget")) {
            JsonArray links = new JsonArray();
            List<JsonObject> made = collection("uc/shareurlcreatelevel");
            for (int i = made.size() - 1; i >= 0; i--) {
                if (String.valueOf(params.get("Id")).equals(str(made.get(i), "Brand_ID"))) {
                    JsonObject link = made.get(i).deepCopy();
                    link.addProperty("Second", Math.max(0, count(link, "Second")
                            - (java.time.Instant.now().getEpochSecond() - (long) number(link, "Made"))));
                    links.add(link);
                }
            }
            body.add("lists", links);
            body.addProperty("count", links.size());
            return body;
        }
        // A link's share page (shareurlopen: UrlData the link's Data) counts from the seconds left
        // of that link, as shareurlget counts them; a UrlData that names no link reads the page as kept.
        if (action.equals("shareurlopen") && !list.isEmpty() && list.get(0).get("items") instanceof JsonObject) {
            for (JsonObject link : collection("uc/shareurlcreatelevel")) {
                if (String.valueOf(params.get("UrlData")).equals(str(link, "Data"))) {
                    JsonObject page = list.get(0).getAsJsonObject("items").deepCopy();
                    page.addProperty("Second", Math.max(0, count(link, "Second")
                            - (java.time.Instant.now().getEpochSecond() - (long) number(link, "Made"))));
                    body.add("items", page);
                    return body;
                }
            }
        }
        if (action.equals("shareurlcreatelevel")) {
            JsonObject link = new JsonObject();
            link.addProperty("Id", nextId++);
            link.addProperty("Brand_ID", number(params, Set.of("id"), 0));
            link.addProperty("Data", "Bid=" + params.get("Id") + "&BrandLevel=" + params.get("BrandLevel") + "&Id=" + str(link, "Id"));
            List<JsonObject> page = collection("uc/shareurlopen");
            link.addProperty("Second", page.isEmpty() || !(page.get(0).get("items") instanceof JsonObject) ? 0
                    : count(page.get(0).getAsJsonObject("items"), "Second"));
            link.addProperty("OpenCount", 0);
            link.addProperty("ApplyCount", 0);
            link.addProperty("Made", java.time.Instant.now().getEpochSecond());
            list.add(link);
            body.add("items", link);
            return body;
        }
        // A product code (scandatadetailadd: Barcode) that the codes of Antifake/Delivery/checkCode do
        // not hold is refused.
        if (action.equals("scandatadetailadd") && params.containsKey("Barcode")
                && collection("Antifake/Delivery/checkCode").stream().noneMatch(r -> params.get("Barcode").equals(str(r, "code")))) {
            body.addProperty("id", 0);
            body.addProperty("messages", "条码不存在");
            return body;
        }
        if (action.matches(".*(add|operate|confirm|create)$|resetpassword.*")) {
            JsonObject r = record(params);
            r.addProperty("id", nextId++);
            list.add(r);
            return body;
        }
        if (!list.isEmpty()) {
            // A record that names a UserName (itself or in its items) is the record of that agent:
            // the agent logged in last reads its own, others the first.
            JsonObject own = list.get(0);
            for (JsonObject r : list) {
                JsonObject who = r.get("items") instanceof JsonObject ? r.getAsJsonObject("items") : r;
                if (agentUser != null && agentUser.equals(str(who, "UserName"))) {
                    own = r;
                    break;
                }
            }
            for (Map.Entry<String, JsonElement> e : own.entrySet()) {
                body.add(e.getKey(), e.getValue());
            }
            // A search by code or name (queryagent: CodeOrName; getcustomerlist: QueryKey) answers only
            // the items whose text holds it; an empty one answers all.
            String key = first(params, "CodeOrName", "QueryKey");
            if (key != null && own.get("items") instanceof JsonArray) {
                JsonArray found = new JsonArray();
                for (JsonElement item : own.getAsJsonArray("items")) {
                    if (holds(item, key)) {
                        found.add(item);
                    }
                }
                body.add("items", found);
            }
            // A list asked with filters (the rules the search screens send: {"field": "toName",
            // "op": "cn", "data": "Zhao"}) answers only the rows whose fields contain the data.
            String filters = params.get("filters");
            if (filters != null && filters.contains("rules") && own.get("lists") instanceof JsonArray) {
                JsonArray kept = byRules(filters, own.getAsJsonArray("lists"));
                body.add("lists", kept);
                body.addProperty("count", kept.size());
                body.addProperty("messages", kept.size() == 0 ? "暂无数据" : "成功");
            }
        }
        return body;
    }

    /**
     * The rows whose fields contain each rule's data (the rules the search screens send:
     * {"field": "toName", "op": "cn", "data": "Zhao"}); a rule names its field in any case (Code
     * for a record's code).
     */
    private static JsonArray byRules(String filters, Iterable<? extends JsonElement> rows) {
        JsonArray rules = new JsonParser().parse(filters).getAsJsonObject().getAsJsonArray("rules");
        JsonArray kept = new JsonArray();
        for (JsonElement row : rows) {
            boolean all = true;
            for (JsonElement rule : rules) {
                String field = str(rule.getAsJsonObject(), "field");
                String data = str(rule.getAsJsonObject(), "data");
                String value = null;
                for (String k : field == null ? new HashSet<String>() : row.getAsJsonObject().keySet()) {
                    value = k.equalsIgnoreCase(field) && (value == null || k.equals(field)) ? str(row.getAsJsonObject(), k) : value;
                }
                all &= data == null || data.isEmpty() || value != null && value.contains(data);
            }
            if (all) {
                kept.add(row);
            }
        }
        return kept;
    }

    //=================================store========================================================

    /**
     * The goods of an order form's "goods" list as its order lists them: the name, price, picture,
     * pack, spec and category of the goods record of its goods_id kept under goodsPath, and its
     * count in boxes (he_num boxes plus xiang_num cases of goods_xiang_num boxes). sums gets what
     * the goods outside category 1 come to (paid in coins), what the gifts of category 1 come to
     * (paid in cash), as FactoryTwoActivity and StockMillTwoActivity split them, and the boxes.
     */
    private JsonArray orderGoods(String goodsPath, String goods, double[] sums) {
        JsonArray lines = new JsonArray();
        for (JsonElement e : new JsonParser().parse(goods).getAsJsonArray()) {
            JsonObject known = goodsOf(goodsPath, str(e.getAsJsonObject(), "goods_id"));
            int perCase = count(e.getAsJsonObject().has("goods_xiang_num") ? e.getAsJsonObject() : known, "goods_xiang_num");
            int num = count(e.getAsJsonObject(), "he_num") + count(e.getAsJsonObject(), "xiang_num") * perCase;
            JsonObject line = new JsonObject();
            line.add("goods_id", e.getAsJsonObject().get("goods_id"));
            for (String k : new String[]{"name", "price", "image", "goods_pack", "guige", "cat_id"}) {
                line.add(k, known.get(k));
            }
            line.addProperty("num", String.valueOf(num));
            line.addProperty("num_str", num + str(known, "goods_pack"));
            lines.add(line);
            sums["1".equals(str(known, "cat_id")) ? 1 : 0] += num * number(known, "price");
            sums[2] += num;
        }
        return lines;
    }

    /**
     * The goods record of this goods_id kept under the path, a record itself or an item of a list
     * field of one (the depot's stock lists its goods in goods_list); empty when there is none.
     */
    private JsonObject goodsOf(String path, String goodsId) {
        for (JsonObject r : collection(path)) {
            if (String.valueOf(goodsId).equals(str(r, "goods_id"))) {
                return r;
            }
            for (Map.Entry<String, JsonElement> e : r.entrySet()) {
                for (JsonElement g : e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : new JsonArray()) {
                    if (g.isJsonObject() && String.valueOf(goodsId).equals(str(g.getAsJsonObject(), "goods_id"))) {
                        return g.getAsJsonObject();
                    }
                }
            }
        }
        return new JsonObject();
    }

    /** The name of the province or city of this id in the area list the app picks from (User/Index/district_all); "" when unknown. */
    private String areaName(String id) {
        for (JsonObject province : collection("User/Index/district_all")) {
            List<JsonElement> areas = new ArrayList<>();
            areas.add(province);
            province.getAsJsonArray("child").forEach(areas::add);
            for (JsonElement a : areas) {
                if (String.valueOf(id).equals(str(a.getAsJsonObject(), "district_id"))) {
                    return str(a.getAsJsonObject(), "district");
                }
            }
        }
        return "";
    }

    /** The path's collection: the path with its verb words dropped, in lower case. */
    private List<JsonObject> collection(String path) {
        return store.computeIfAbsent(key(path), k -> new ArrayList<>());
    }

    /**
     * The collection's name. "icomment" and "ilike" ("I comment", "I like") name the comments and
     * likes that comment_list and like_list read (User/Twitter, Article, Lessons). A bare path that
     * lists other things than its lists path (Food lists the classes, Food/lists and Food/info the
     * foods; User/Column the subscribed columns, User/Column/lists my own) keeps its own, "food#".
     */
    private String key(String path) {
        // The balance records' details (User/Pay/user_amount_info) are kept apart from their list
        // (User/Pay/user_amount_list), so that each record is listed once.
        if (normal(path).equals("user/pay/user_amount_info")) {
            return normal(path) + "#";
        }
        if (ownLists.contains(normal(path))) {
            return normal(path) + "#";
        }
        String p = strip(path);
        int slash = p.lastIndexOf('/');
        List<String> kept = new ArrayList<>(words(p.substring(slash + 1)));
        kept.removeIf(DROP::contains);
        kept.replaceAll(w -> w.startsWith("i") && NOUN_VERB.contains(w.substring(1)) ? w.substring(1) : w);
        String key = slash < 0 ? "" : p.substring(0, slash);
        if (!kept.isEmpty()) {
            key = (key.isEmpty() ? "" : key + "/") + String.join("", kept);
        }
        return LISTED_IN.getOrDefault(key.toLowerCase(Locale.ROOT), key.toLowerCase(Locale.ROOT));
    }

    /**
     * As a server does, a new record takes the session user as its author (user_id, user_name,
     * user_avatar) where the collection's other records name their author and the form did not:
     * a post published in User/Twitter or User/Dynam is then the user's own.
     */
    private void signByAuthor(List<JsonObject> list, JsonObject record) {
        if (current == null) {
            return;
        }
        // the author's nickname ("name") only where the author is the session user
        boolean mine = !record.has("user_id");
        for (String field : new String[]{"user_id", "user_name", "user_avatar", "name"}) {
            if (!record.has(field) && current.has(field) && (mine || !field.equals("name"))
                    && list.stream().anyMatch(r -> r != record && r.has(field))) {
                record.add(field, current.get(field));
            }
        }
    }

    /**
     * The counts of the session user's record (its own page, profile or centre) as the lists
     * hold them: the users followed (guanzhu_num: User/User/friends), the fans (fensi_num and
     * friend_num: User/User/fensi) and the user's posts (twitter_num: User/Twitter).
     */
    private void countFollows(JsonObject r) {
        String me = str(current, "user_id");
        long posts = collection("User/Twitter").stream().filter(p -> me.equals(str(p, "user_id"))).count();
        String[][] counts = {{"guanzhu_num", String.valueOf(collection("User/User/friends").size())},
                {"fensi_num", String.valueOf(collection("User/User/fensi").size())},
                {"friend_num", String.valueOf(collection("User/User/fensi").size())}, {"twitter_num", String.valueOf(posts)}};
        for (String[] c : counts) {
            if (r.has(c[0])) {
                r.addProperty(c[0], c[1]);
            }
        }
    }

    /** The messages the message lists show: the centre's (User/Message/index2) and the tiles' (User/Message/cat_list). */
    private List<JsonObject> messages() {
        List<JsonObject> all = new ArrayList<>(collection("User/Message/index2"));
        all.addAll(collection("User/Message/cat_list"));
        return all;
    }

    /**
     * The unread counts as the messages hold them: User/Message/count_num2 as the message tiles
     * list them (User/Message/cat_list: dongtaipinglun the condition messages, types 1 and 2;
     * kehujiaoliu the logistics and client messages, 3 and 4; xitongxiaoxi the system messages, 5),
     * and all the messages unread (count); Activity/msg_num as the centre's lists
     * (User/Message/index2) hold them (twitter_num 1, xitong_num 3, num all).
     */
    private void countUnread() {
        Map<String, Integer> unread = new HashMap<>();
        int all = 0;
        for (JsonObject m : collection("User/Message/index2")) {
            if (!"1".equals(str(m, "is_read"))) {
                unread.merge(str(m, "type"), 1, Integer::sum);
                all++;
            }
        }
        Map<String, Integer> listed = new HashMap<>();
        for (JsonObject m : collection("User/Message/cat_list")) {
            if (!"1".equals(str(m, "is_read"))) {
                listed.merge(str(m, "type"), 1, Integer::sum);
            }
        }
        String[][] types = {{"twitter_num", "1"}, {"xitong_num", "3"}};
        String[][] tiles = {{"dongtaipinglun", "1", "2"}, {"kehujiaoliu", "3", "4"}, {"xitongxiaoxi", "5"}};
        int unreadAll = all + listed.values().stream().mapToInt(Integer::intValue).sum();
        for (JsonObject r : collection("User/Message/count_num2")) {
            for (String[] t : tiles) {
                if (r.getAsJsonObject("num").has(t[0])) {
                    r.getAsJsonObject("num").addProperty(t[0], Arrays.stream(t, 1, t.length).mapToInt(k -> listed.getOrDefault(k, 0)).sum());
                }
            }
            r.getAsJsonObject("num").addProperty("count", unreadAll);
        }
        for (JsonObject r : collection("Activity/msg_num")) {
            for (String[] t : types) {
                if (r.get(t[0]) instanceof JsonObject) {
                    r.getAsJsonObject(t[0]).addProperty("num", String.valueOf(unread.getOrDefault(t[1], 0)));
                }
            }
            r.addProperty("num", String.valueOf(all));
        }
    }

    /** Sets the mark to the value in each record of the article (or, with none, counts the count it carries one more). */
    private void markArticle(String articleId, String field, String value) {
        for (List<JsonObject> kept : store.values()) {
            for (JsonObject r : kept) {
                if (articleId.equals(str(r, "article_id")) && r.has("title")
                        && (value != null || String.valueOf(str(r, field)).matches("\\d+"))) {
                    r.addProperty(field, value != null ? value : String.valueOf(count(r, field) + 1));
                }
            }
        }
    }

    /**
     * As a server does, a comment added under a record (user/twitter/comment naming twitter_id)
     * raises that record's count of comments ("comment" or "comments"), which its pages read to
     * decide whether to load the comments.
     */
    private void raiseCommentCount(String key, JsonObject comment) {
        int slash = key.lastIndexOf('/');
        if (slash < 0 || !key.substring(slash + 1).equals("comment")) {
            return;
        }
        String parentKey = key.substring(0, slash);
        String parentId = str(comment, parentKey.substring(parentKey.lastIndexOf('/') + 1) + "_id");
        List<JsonObject> parents = store.get(parentKey);
        if (parentId == null || parents == null) {
            return;
        }
        for (JsonObject parent : byId(parentKey, parents, parentId)) {
            for (String field : new String[]{"comment", "comments"}) {
                String n = str(parent, field);
                if (n != null && n.matches("\\d+")) {
                    parent.addProperty(field, String.valueOf(Integer.parseInt(n) + 1));
                }
            }
        }
    }

    /**
     * Records matching what the request names: an id, a field the records carry, a search word.
     * Names that no record carries are ignored.
     */
    private List<JsonObject> filter(String path, List<JsonObject> list, Map<String, String> params) {
        List<JsonObject> hits = new ArrayList<>(list);
        for (Map.Entry<String, String> p : params.entrySet()) {
            String k = p.getKey();
            String lk = k.toLowerCase(Locale.ROOT);
            String v = p.getValue();
            if (v.isEmpty() || PAGE.contains(lk) || SIZE.contains(lk) || IGNORED.contains(lk)) {
                continue;
            }
            // a field the records carry filters by its value, even one named like a search word
            // (Test/question?key=2: the question numbered 2)
            if (list.stream().anyMatch(r -> r.has(k))) {
                hits.removeIf(r -> !v.equals(str(r, k)));
            } else if (SEARCH.contains(lk)) {
                hits.removeIf(r -> !holds(r, v));
            } else if (isIdName(path, lk)) {
                // an id 0 that no record has stands for none (the app sends 0 for "all" or "the root")
                List<JsonObject> named = byId(path, list, v);
                if (!named.isEmpty() || !v.equals("0")) {
                    hits.retainAll(named);
                }
            }
        }
        // a list asked with both money_start and money_end (the balance records, the coin ledger) keeps the
        // rows whose amount (total_fee, amount_coin; sign aside, which the balance records keep apart) lies between them
        String low = params.get("money_start");
        String high = params.get("money_end");
        if (low != null && high != null && low.matches(AMOUNT) && high.matches(AMOUNT)) {
            double a = Double.parseDouble(low);
            double b = Double.parseDouble(high);
            hits.removeIf(r -> {
                String m = str(r, r.has("total_fee") ? "total_fee" : "amount_coin");
                double v = m != null && m.matches(AMOUNT) ? Math.abs(Double.parseDouble(m)) : Double.NaN;
                return !(v >= Math.min(a, b) && v <= Math.max(a, b));
            });
        }
        // a list asked in the order of a field its records carry (Quiz/quizs order=answer_num or
        // addtime) comes with the most answered or the latest first; so do the Q&A community's tabs
        // (Home/Xquiz/ajax_list: hot=true 最热 by answers, num; new=true 最新)
        String order = "true".equals(params.get("hot")) ? "num" : "true".equals(params.get("new")) ? "addtime" : params.get("order");
        if (order != null && list.stream().anyMatch(r -> r.has(order))) {
            hits.sort((a, b) -> {
                String x = String.valueOf(str(b, order));
                String y = String.valueOf(str(a, order));
                return x.matches("\\d+") && y.matches("\\d+") ? Long.compare(Long.parseLong(x), Long.parseLong(y)) : x.compareTo(y);
            });
        }
        return hits;
    }

    /** "id", "oid", or "x_id" where the path names x (kehu_id in User/Kehu/info). */
    private static boolean isIdName(String path, String lk) {
        return lk.equals("id") || lk.equals("oid")
                || lk.endsWith("_id") && path.contains(lk.substring(0, lk.length() - 3));
    }

    private static String namedId(String path, Map<String, String> params) {
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (!p.getValue().isEmpty() && isIdName(path, p.getKey().toLowerCase(Locale.ROOT))) {
                return p.getValue();
            }
        }
        return null;
    }

    private List<JsonObject> byId(String path, List<JsonObject> list, String id) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : list) {
            if (id.equals(recordId(path, r))) {
                hits.add(r);
            }
        }
        return hits;
    }

    /** A record's id: "id", else the "x_id" whose x the path names, else its first "x_id". */
    private static String recordId(String path, JsonObject r) {
        if (r.has("id")) {
            return str(r, "id");
        }
        String any = null;
        for (String k : r.keySet()) {
            if (k.endsWith("_id")) {
                if (path.contains(k.substring(0, k.length() - 3).toLowerCase(Locale.ROOT))) {
                    return str(r, k);
                }
                any = any == null ? str(r, k) : any;
            }
        }
        return any;
    }

    /** The declaration of this path whose verb and parameter names fit the request best. */
    private Decl decl(String path, boolean post, Map<String, String> params) {
        Decl best = null;
        int bestScore = Integer.MIN_VALUE;
        Set<String> sent = new HashSet<>();
        params.forEach((k, v) -> sent.add(k.toLowerCase(Locale.ROOT)));
        // A field map (no named fields) fits a form by half a named hit per field sent, so a long
        // order form goes to it rather than to a declaration naming one of its fields
        // (User/YunOrder/order: goods + get_goods, or the order's map).
        long fields = sent.stream().filter(k -> !IGNORED.contains(k) && !PAGE.contains(k) && !SIZE.contains(k)).count();
        for (Decl d : decls.getOrDefault(path, new ArrayList<>())) {
            int hit = (int) d.params.stream().filter(sent::contains).count();
            int score = (d.post == post ? 1000 : 0) + (d.params.isEmpty() ? (int) fields * 5 : hit * 10 - (d.params.size() - hit));
            if (score > bestScore) {
                best = d;
                bestScore = score;
            }
        }
        return best;
    }

    /** The fields of a request as a record: empty values dropped, JSON texts parsed. */
    private static JsonObject record(Map<String, String> params) {
        JsonObject r = new JsonObject();
        for (Map.Entry<String, String> p : params.entrySet()) {
            String v = p.getValue().trim();
            if (v.isEmpty() || p.getKey().equals("del")) {
                continue;
            }
            JsonElement e = new JsonPrimitive(p.getValue());
            if (v.startsWith("{") || v.startsWith("[")) {
                try {
                    e = new JsonParser().parse(v);
                } catch (RuntimeException notJson) {
                    // kept as text
                }
            }
            r.add(p.getKey(), e);
        }
        return r;
    }

    private JsonObject user(String account, String password) {
        for (JsonObject u : users) {
            if (account != null && (account.equals(str(u, "user_name")) || account.equals(str(u, "user_mobile")))) {
                return password == null || password.equals(str(u, "user_passwd")) ? u : null;
            }
        }
        return null;
    }

    /**
     * The logged-in user's record in a collection of one record per user (named by user_id, or by
     * uid beside its info). An account without one gets it, laid out as the first record with a new
     * row's defaults, holding the account's fields (no password), or for a centre an info holding
     * the profile's.
     */
    private JsonObject own(List<JsonObject> list, JsonObject profile) {
        String me = str(current, "user_id");
        for (JsonObject r : list) {
            if (me.equals(str(r, "user_id")) || me.equals(str(r, "uid"))) {
                return r;
            }
        }
        JsonObject mine = list.isEmpty() ? new JsonObject() : blank(list.get(0)).getAsJsonObject();
        JsonObject fields = mine.get("info") instanceof JsonObject ? mine.getAsJsonObject("info") : mine;
        for (Map.Entry<String, JsonElement> e : (profile == null ? current : profile).entrySet()) {
            if (!e.getKey().equals("user_passwd")) {
                fields.add(e.getKey(), e.getValue());
            }
        }
        if (fields != mine) {
            mine.addProperty("uid", me);
        }
        list.add(mine);
        return mine;
    }

    /** A copy with a new row's defaults: numbers (and texts of digits) 0, other texts empty; lists kept. */
    private static JsonElement blank(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(f -> o.add(f.getKey(), blank(f.getValue())));
            return o;
        }
        if (!e.isJsonPrimitive()) {
            return e.deepCopy();
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber() || p.isBoolean()) {
            return p.isNumber() ? new JsonPrimitive(0) : new JsonPrimitive(false);
        }
        return new JsonPrimitive(p.getAsString().matches("-?\\d+(\\.\\d+)?") ? "0" : "");
    }

    /** The day a text names by its first three numbers (2024-03-05 10:00, 2024年3月5日); null when it names none. */
    private static java.time.LocalDate day(String text) {
        String[] n = String.valueOf(text).replaceAll("\\D+", " ").trim().split(" ");
        try {
            return java.time.LocalDate.of(Integer.parseInt(n[0]), Integer.parseInt(n[1]), Integer.parseInt(n[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String codeOwner(String code) {
        for (Map.Entry<String, String> e : codes.entrySet()) {
            if (e.getValue().equals(code)) {
                return e.getKey();
            }
        }
        return null;
    }

    //=================================helpers======================================================

    /** Both spellings the app reads: status/msg/data (Res, RES) and status/info/datas (RequestUtils). */
    /** True when the sign-in history (User/Sign/myHistory) holds today. */
    private boolean signedToday() {
        for (JsonObject r : collection("User/Sign/myHistory")) {
            if (java.time.Instant.ofEpochSecond((long) number(r, "addtime")).atZone(java.time.ZoneId.systemDefault())
                    .toLocalDate().equals(java.time.LocalDate.now())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject res(int status, String msg, JsonElement data) {
        JsonObject res = new JsonObject();
        res.addProperty("status", status);
        res.addProperty("msg", msg);
        res.addProperty("info", msg);
        res.add("data", data);
        res.add("datas", data);
        // some answers carry their link beside the data (RES.url, the captcha page's getWapUrl)
        if (data != null && data.isJsonObject() && data.getAsJsonObject().get("url") instanceof JsonPrimitive) {
            res.add("url", data.getAsJsonObject().get("url"));
        }
        return res;
    }

    /** The path without query and outer slashes. */
    private static String strip(String path) {
        String p = path;
        int q = p.indexOf('?');
        p = q < 0 ? p : p.substring(0, q);
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private static String normal(String path) {
        return strip(path).toLowerCase(Locale.ROOT);
    }

    /** "app_order_pay" and "appOrderPay" -> [app, order, pay]. */
    /**
     * "address_id" for User/ShopAddress and User/ShopAddress/add: the last word of the controller
     * (a capitalised segment) that the path names after its verb words; null for other paths.
     */
    private static String ownIdName(String rawPath) {
        String[] segments = strip(rawPath).split("/");
        for (int i = segments.length - 1; i >= 0; i--) {
            List<String> kept = new ArrayList<>(words(segments[i]));
            kept.removeIf(DROP::contains);
            if (!kept.isEmpty()) {
                return Character.isUpperCase(segments[i].charAt(0)) ? kept.get(kept.size() - 1) + "_id" : null;
            }
        }
        return null;
    }

    private static List<String> words(String segment) {
        List<String> out = new ArrayList<>();
        for (String w : segment.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(Locale.ROOT).split("[_\\-.]+")) {
            if (!w.isEmpty()) {
                out.add(w);
            }
        }
        return out;
    }

    /** A record's field as a number, 0 when it is missing or not a number. */
    private static double number(JsonObject r, String k) {
        try {
            return Double.parseDouble(str(r, k));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Whether a record's text values hold the search word, in any case: its field names and its web
     * addresses are not searched.
     */
    private static boolean holds(JsonElement e, String key) {
        if (e.isJsonObject()) {
            return e.getAsJsonObject().entrySet().stream().anyMatch(f -> holds(f.getValue(), key));
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (holds(x, key)) {
                    return true;
                }
            }
            return false;
        }
        String v = e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() ? e.getAsString() : "";
        return !v.matches("(?is)https?://.*") && v.toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT));
    }

    private static String str(JsonObject r, String k) {
        JsonElement e = r.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A record's whole number (a count kept as text); 0 when absent. */
    private static int count(JsonObject r, String k) {
        try {
            return Integer.parseInt(str(r, k));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String first(Map<String, String> params, String... keys) {
        for (String k : keys) {
            String v = params.get(k);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    private static int number(Map<String, String> params, Set<String> keys, int def) {
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (keys.contains(p.getKey().toLowerCase(Locale.ROOT))) {
                try {
                    return Integer.parseInt(p.getValue().trim());
                } catch (NumberFormatException e) {
                    return def;
                }
            }
        }
        return def;
    }

    private static void parseQuery(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8).trim();
            if (!k.isEmpty()) {
                params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Text parts become fields; a file part becomes its file name. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String name = attribute(head, "name");
            if (name == null) {
                continue;
            }
            String file = attribute(head, "filename");
            String value = part.substring(split + 4).replaceAll("\r\n$", "");
            params.put(name, file != null ? file : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + name + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int start = i + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
