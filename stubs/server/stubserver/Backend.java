/*
 * Answers the app's HTTP calls from memory: handle decodes the form field "param" as JSON, serves
 * /dl/ paths as zip bytes and /images/ and /photos/ paths as PNG bytes (404 when there are none),
 * checks /emailverify/ addresses by pattern, and passes every other request, under the object's
 * lock, to answer, which switches on "action"; an unknown action yields an empty 404 reply.
 * Accounts, OTPs, devices, photos, feedback and test records live only in in-memory collections,
 * so they last only as long as the process. Chapters are numbered in data-file order when the
 * server is built, and each test is rebuilt from them on every request.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Base64;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * STAND-IN for the app's own backend, which can't be had here: a small HTTP server on 127.0.0.1
 * that answers each action the app sends as a form field "param" holding JSON. Everything it
 * answers comes from its own state (the accounts it registers, the OTPs it issues) and its data
 * file, stubs/server/data/backend.json. Mail and SMS it would send go to {@link #outbox}. The
 * SD-card key activation, a licence check, always refuses.
 */
public class Backend {
    /** One mail or SMS: "to", "kind" ("mail" or "sms") and "text". */
    public final List<JsonObject> outbox = Collections.synchronizedList(new ArrayList<JsonObject>());
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, String> otps = new LinkedHashMap<>();
    private final Set<String> devices = new HashSet<>();
    /** Profile photos uploaded, by user id. */
    public final Map<String, byte[]> photos = Collections.synchronizedMap(new LinkedHashMap<String, byte[]>());
    public final List<JsonObject> feedback = new ArrayList<>();
    /** Tests started (insertTestDetailsOnstartClick) and results received, each as the app sent it. */
    public final List<JsonObject> started = new ArrayList<>(), results = new ArrayList<>();
    private final JsonObject data;
    /** Every chapter and exercise of the data file: chapter_id, chapter_name, parent_name, chapter_count, parent_id, code. */
    private final List<JsonObject> chapters = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    /** Where an image question's picture is named from (the app strips this to find the file in its download). */
    static final String IMAGES = "http://questions.example/testengine/images/questions/";

    public Backend(int port) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/data/backend.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> book : data.getAsJsonObject("chapters").entrySet()) {
            JsonArray entries = book.getValue().getAsJsonArray();
            for (int i = 1; i < entries.size(); i++) {
                String[] names = entries.get(i).getAsString().split("\\|");
                JsonObject chapter = chapter(book.getKey(), names[0], entries.get(0).getAsString(), names.length - 1, "0");
                for (int e = 1; e < names.length; e++)
                    chapter(book.getKey(), names[e], names[0], 0, str(chapter, "chapter_id"));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        JsonObject request = new JsonObject();
        for (String field : body.split("&")) {
            if (field.startsWith("param="))
                request = new JsonParser().parse(URLDecoder.decode(field.substring(6), "UTF-8")).getAsJsonObject();
        }
        String reply;
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/getImage.php")) {
            String user = exchange.getRequestURI().getQuery().replaceAll(".*User_ID=([^&]*).*", "$1");
            synchronized (this) {
                JsonObject account = byId(user);
                if (account != null) {
                    photos.put(user, raw);
                    account.addProperty("stu_image", "http://127.0.0.1:" + server.getAddress().getPort() + "/photos/" + user + ".png");
                }
            }
            request = object("action", "getImage", "User_ID", user);
        }
        if (path.startsWith("/dl/") || path.startsWith("/images/") || path.startsWith("/photos/")) {
            boolean image = path.startsWith("/images/");
            byte[] zip = image ? picture() : path.startsWith("/photos/") ? photos.get(path.substring(8).replace(".png", "")) : download(path.substring(4));
            exchange.getResponseHeaders().set("Content-Type", path.startsWith("/dl/") ? "application/zip" : "image/png");
            exchange.sendResponseHeaders(zip == null ? 404 : 200, zip == null ? -1 : zip.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (zip != null)
                    out.write(zip);
            }
            return;
        }
        if (path.startsWith("/emailverify/"))
            reply = emailCheck(URLDecoder.decode(exchange.getRequestURI().getRawQuery().replaceAll(".*email=([^&]*).*", "$1"), "UTF-8"));
        else synchronized (this) {
            reply = answer(str(request, "action"), request);
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.isEmpty() ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(String action, JsonObject r) {
        switch (action) {
            case "NcertStudentLogin": {
                JsonObject account = accounts.get(str(r, "studentUserName"));
                if (account == null || !str(account, "password").equals(str(r, "studentPassword")))
                    return object("flag", 2, "Message", "Not Authenticated, either Password or email is incorrect.").toString();
                return loggedIn(account).toString();
            }
            case "getLoginFBMethods": {
                JsonObject account = accounts.get(str(r, "studentEmail"));
                if (account == null)
                    account = register(str(r, "studentEmail"), str(r, "studentPassword"), str(r, "studentFirstname"), str(r, "mobile"), str(r, "state_id"), str(r, "city_id"), "");
                return loggedIn(account).toString();
            }
            case "checkIfEmailIdExists":
                return accounts.containsKey(str(r, "email"))
                        ? object("flag", "1", "message", "This Email Address is already registered.").toString()
                        : object("flag", "0", "message", "").toString();
            case "StudentRegisteredNcertAppIndiaSite": {
                String email = str(r, "studentEmail");
                if (email.isEmpty())
                    return object("error", "Email Address is required").toString();
                if (accounts.containsKey(email))
                    return object("valid_coupon", "0", "result", "This Email Address is already registered.", "user_id", "", "promo_code", "", "ref_credit", "0").toString();
                JsonObject referrer = byPromoCode(str(r, "referral_code"));
                JsonObject account = register(email, str(r, "studentPassword"), str(r, "studentFirstname"), str(r, "mobile"), str(r, "state_id"), str(r, "city_id"), str(r, "pin"));
                return object("valid_coupon", referrer == null ? "0" : "1", "result", "1", "user_id", str(account, "user_id"),
                        "promo_code", str(account, "promo_code"), "ref_credit", str(account, "ref_credit")).toString();
            }
            case "forgotPassword": {
                JsonObject account = accounts.get(str(r, "studentEmail").trim());
                if (account == null)
                    return object("respos", "0").toString();
                outbox.add(object("to", str(account, "username"), "kind", "mail", "text", "Your password is " + str(account, "password")));
                return object("respos", "1").toString();
            }
            case "sendOTPCode": {
                JsonObject account = byId(str(r, "stu_id"));
                String mobile = "1".equals(str(r, "resend")) && account != null ? str(account, "otp_mobile") : str(r, "mobile");
                if (account == null || mobile.length() != 10)
                    return object("flag", 0).toString();
                String otp = String.valueOf(100000 + random.nextInt(900000));
                account.addProperty("otp_mobile", mobile);
                otps.put(str(account, "user_id"), otp);
                outbox.add(object("to", mobile, "kind", "sms", "text", "Your OTP is " + otp));
                return object("flag", 1).toString();
            }
            case "verifyOTP": {
                JsonObject account = byId(str(r, "stu_id"));
                String otp = account == null ? null : otps.get(str(account, "user_id"));
                if (otp == null || !otp.equals(str(r, "otp_message")))
                    return object("flag", 0).toString();
                otps.remove(str(account, "user_id"));
                account.addProperty("mobile", str(account, "otp_mobile"));
                account.addProperty("is_mobile_verify", "1");
                return object("flag", 1).toString();
            }
            case "getGCMUserRegisteredMethods":
                return devices.add(str(r, "user_id") + "/" + str(r, "registeration_id")) ? "1" : "0";
            case "submitFeedback":
                feedback.add(r);
                return object("result", 1, "msg", "Thank you for your feedback.").toString();
            case "getstatesList": {
                JsonArray states = new JsonArray();
                for (JsonElement state : data.getAsJsonArray("states"))
                    states.add(object("state_id", str(state.getAsJsonObject(), "state_id"), "state_name", str(state.getAsJsonObject(), "state_name")));
                return states.toString();
            }
            case "getImage":
                return object("result", byId(str(r, "User_ID")) == null ? "0" : "1").toString();
            case "GetOfferInviteStatus":
                return object("status", str(data, "offer_invite_status")).toString();
            case "getTotalCompletedTestForAllPackackages": {
                JsonArray completed = new JsonArray();
                for (JsonObject result : results)
                    if (str(result, "User_Id").equals(str(r, "NewUser")))
                        completed.add(object("Package_id", str(result, "Test_id")));
                if (completed.size() == 0)
                    completed.add(object("Package_id", "-"));
                return completed.toString();
            }
            case "getNewsDetail":
                return data.getAsJsonArray("news").toString();
            case "getclassesList":
                return data.getAsJsonArray("classes").toString();
            case "getcityList": {
                JsonArray cities = new JsonArray();
                for (JsonElement state : data.getAsJsonArray("states"))
                    for (JsonElement city : state.getAsJsonObject().getAsJsonArray("cities"))
                        cities.add(object("state_id", str(state.getAsJsonObject(), "state_id"), "city_id", str(city.getAsJsonObject(), "city_id"), "city_name", str(city.getAsJsonObject(), "city_name")));
                return cities.toString();
            }
            case "getStudentDetailIndiaSite": {
                JsonObject account = byId(str(r, "user_id"));
                return account == null ? object("error", "No such student").toString() : account.toString();
            }
            case "getStudentEditIndia": {
                JsonObject account = byId(str(r, "user_id"));
                if (account == null)
                    return object("error", "No such student").toString();
                for (String key : new String[]{"name", "mobile", "dob", "gender", "pin", "exams_planning"})
                    if (r.has(key))
                        account.addProperty(key, str(r, key));
                if (!str(r, "password").isEmpty())
                    account.addProperty("password", str(r, "password"));
                if (r.has("discipline_id"))
                    account.addProperty("discipline", str(r, "discipline_id"));
                place(account, str(r, "state_id"), str(r, "city_id"));
                return object("result", "1").toString();
            }
            case "isExistDownloadable": {
                JsonArray classes = new JsonArray();
                String[] keys = {"eng_one", "eng_two", "eng_three", "eng_four", "sanskrit", "history", "civics", "geography", "economics", "computer", "maths",
                        "aroha_one_hindi", "aroha_two_hindi", "antra_one_hindi", "antra_two_hindi", "antraal_hindi", "vitaan_hindi", "hindi", "horn_english",
                        "w_w_s_english", "w_w_p_english", "w_w_e_english", "snap_english", "ritika_sanskrit", "saswati_sanskrit", "themes_history",
                        "fun_phy_geography", "pract_geography", "phy_geography", "poly_thy_polyscience", "ind_con_polyscience", "intro_sociology",
                        "under_sociology", "ind_economics", "stat_economics", "accountancy_one", "accountancy_two", "business_studies", "psychology",
                        "computer_science_phyton", "computer_science_info", "science", "physics", "chem", "bio", "sst"};
                for (Map.Entry<String, JsonElement> subjects : data.getAsJsonObject("subjects").entrySet()) {
                    JsonObject row = object("class", subjects.getKey());
                    for (String key : keys)
                        row.addProperty(key, String.valueOf(subjects.getValue().getAsJsonArray().contains(new JsonPrimitive(key))));
                    classes.add(row);
                }
                return classes.toString();
            }
            case "getAllChaptersNCERT": {
                JsonArray list = new JsonArray();
                String parent = str(r, "chapter_id").isEmpty() ? "0" : str(r, "chapter_id");
                for (JsonObject chapter : chapters)
                    if (str(chapter, "code").equals(str(r, "child_app")) && str(chapter, "parent_id").equals(parent))
                        list.add(chapter);
                return list.toString();
            }
            case "getDownloadImagePathByNCERTChapterId": {
                JsonObject chapter = chapterById(str(r, "chapter_id"));
                if (chapter == null)
                    return object("error", "No such chapter").toString();
                String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/dl/" + str(chapter, "chapter_id");
                return object("image_path", base + "_images.zip", "json_path", base + "_JSON.data").toString();
            }
            case "getInstructionPage": {
                JsonObject test = test(str(r, "TestID"));
                if (test == null)
                    return object("error", "No such test").toString();
                JsonArray sections = new JsonArray();
                sections.add(object("section_name", str(test, "section_name"), "total_questions", String.valueOf(test.getAsJsonArray("questions").size())));
                JsonObject page = object("given_test_id", "G" + str(test, "test_id"), "test_name", str(test, "test_name"),
                        "number_of_question", String.valueOf(test.getAsJsonArray("questions").size()), "test_time", str(test, "total_time"),
                        "marks_per_question", str(test, "marks_per_question"), "negative_marking", str(test, "negative_marking"),
                        "instruction", "<p>Choose one option for each question. Each right answer earns " + str(test, "marks_per_question")
                                + " marks; each wrong one costs " + str(test, "negative_marking") + ".</p>");
                page.add("sections", sections);
                return page.toString();
            }
            case "insertTestDetailsOnstartClick":
                started.add(r);
                return object("result", "1").toString();
            case "SynAndGetResultUrlWithOutGivenTestIDOffline": {
                JsonObject test = test(str(r, "Test_id"));
                if (test == null || byId(str(r, "User_Id")) == null)
                    return object("error", "No such test or student").toString();
                results.add(r);
                String given = "G" + str(r, "Test_id") + "-" + results.size();
                return object("given_test_id", given, "result_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/result/" + given).toString();
            }
            case "appAuthentication":
                return object("bool", "0", "msg", "This activation key is not valid.", "authKey", "").toString();
            default:
                return "";
        }
    }

    /**
     * The e-mail address check sign up asks before registering: "bad" for an address this server
     * could not deliver to by its own rule (a name, "@", and a domain whose last part is 2 or more
     * letters), "ok" otherwise.
     */
    private static String emailCheck(String email) {
        boolean good = email.matches("[^@\\s]+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2,}");
        return object("status", good ? "ok" : "bad", "additionalStatus", good ? "Success" : "InvalidFormat",
                "emailAddressProvided", email).toString();
    }

    private JsonObject chapterById(String id) {
        for (JsonObject chapter : chapters)
            if (str(chapter, "chapter_id").equals(id))
                return chapter;
        return null;
    }

    /**
     * The test of a chapter (or exercise) without sub-items: its id is the chapter's; its
     * questions come from the data file's pool for the book's subject, each given an id of its own.
     */
    private JsonObject test(String id) {
        JsonObject chapter = chapterById(id);
        if (chapter == null || !str(chapter, "chapter_count").equals("0"))
            return null;
        JsonObject tests = data.getAsJsonObject("tests");
        String subject = str(chapter, "code").replaceAll("[0-9]", "");
        JsonArray pool = tests.getAsJsonObject("questions").getAsJsonArray(tests.getAsJsonObject("questions").has(subject) ? subject : "default");
        boolean exercise = !str(chapter, "parent_id").equals("0");
        JsonObject test = object("test_id", id, "test_name", str(chapter, "chapter_name"),
                "chapter_name", exercise ? str(chapter, "parent_name") : str(chapter, "chapter_name"), "package_code", str(chapter, "code"),
                "section_name", exercise ? str(chapterById(str(chapter, "parent_id")), "parent_name") : str(chapter, "parent_name"),
                "total_time", str(tests, "total_time"), "marks_per_question", str(tests, "marks_per_question"), "negative_marking", str(tests, "negative_marking"));
        JsonArray questions = new JsonArray();
        for (int n = 0; n < pool.size(); n++) {
            JsonObject item = pool.get(n).getAsJsonObject();
            String questionId = id + String.format("%02d", n + 1);
            JsonObject q = object("question_id", questionId, "questionId", questionId, "test_id", id, "ques_number", String.valueOf(n + 1),
                    "subject", str(test, "section_name"), "section_id", "1", "section_name", str(test, "section_name"), "Chapter_Name", str(test, "chapter_name"),
                    "questions_marks", str(tests, "marks_per_question"), "questions_negativemarks", str(tests, "negative_marking"), "difficulty_level", "1",
                    "ques_type", item.has("image") ? "image" : "text", "right_opt", str(item, "right"), "rightOptionNo", str(item, "right"),
                    "rightOption", questionId + str(item, "right"), "answer_explaination", str(item, "explanation"), "answer_explaination_type", "text");
            q.addProperty("ques_name", item.has("image") ? IMAGES + id + "_" + (n + 1) + ".png" : str(item, "text"));
            if (item.has("image"))
                q.addProperty("ques_text", str(item, "image"));
            JsonArray options = item.getAsJsonArray("options");
            for (int o = 1; o <= options.size(); o++) {
                q.addProperty("opt_" + o, options.get(o - 1).getAsString());
                q.addProperty("opt_" + o + o, "text");
            }
            questions.add(q);
        }
        test.add("questions", questions);
        return test;
    }

    /** The two zips of a test: "<id>_JSON.data" holds "<id>.xdata" (Base64 of its JSON), "<id>_images.zip" its pictures. */
    private byte[] download(String name) throws IOException {
        JsonObject test = test(name.replaceAll("_.*", ""));
        if (test == null)
            return null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            if (name.endsWith("_JSON.data")) {
                zip.putNextEntry(new ZipEntry(str(test, "test_id") + ".xdata"));
                zip.write(Base64.getMimeEncoder().encode(test.toString().getBytes(StandardCharsets.UTF_8)));
            } else {
                for (JsonElement q : test.getAsJsonArray("questions"))
                    if (str(q.getAsJsonObject(), "ques_type").equals("image")) {
                        zip.putNextEntry(new ZipEntry(str(q.getAsJsonObject(), "ques_name").substring(IMAGES.length())));
                        zip.write(picture());
                    }
            }
        }
        return bytes.toByteArray();
    }

    /** A plain placeholder picture (an image question's, a news push's): a blue square on white. */
    private static byte[] picture() throws IOException {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 120);
        g.setColor(new Color(0x15, 0x65, 0xC0));
        g.fillRect(20, 20, 80, 80);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private JsonObject chapter(String code, String name, String parentName, int count, String parentId) {
        JsonObject chapter = object("chapter_id", String.valueOf(chapters.size() + 1), "chapter_name", name, "parent_name", parentName,
                "chapter_count", String.valueOf(count), "parent_id", parentId, "code", code);
        chapters.add(chapter);
        return chapter;
    }

    private JsonObject register(String email, String password, String name, String mobile, String stateId, String cityId, String pin) {
        String id = String.valueOf(1001 + accounts.size());
        JsonObject account = object("user_id", id, "username", email, "password", password, "name", name, "mobile", mobile,
                "is_mobile_verify", "0", "dob", "", "gender", "", "pin", pin, "exams_planning", "", "discipline", "",
                "stu_image", "", "promo_code", "NC" + id, "ref_credit", "0");
        place(account, stateId, cityId);
        accounts.put(email, account);
        return account;
    }

    /** Sets state_id, state_name and city from the data file's states. */
    private void place(JsonObject account, String stateId, String cityId) {
        account.addProperty("state_id", stateId);
        account.addProperty("state_name", "");
        account.addProperty("city", cityId);
        for (JsonElement state : data.getAsJsonArray("states"))
            if (str(state.getAsJsonObject(), "state_id").equals(stateId))
                account.addProperty("state_name", str(state.getAsJsonObject(), "state_name"));
    }

    private JsonObject loggedIn(JsonObject account) {
        JsonObject books = data.getAsJsonObject("hindi_books");
        return object("flag", 1, "Message", "User Authenticated", "stu_name", str(account, "name"),
                "stu_id", Integer.parseInt(str(account, "user_id")), "stu_school_id", "0", "cell_phone", str(account, "mobile"),
                "is_mobile_verify", str(account, "is_mobile_verify"),
                "class-9-hindi_bookcount", String.valueOf(books.getAsJsonArray("9").size()),
                "class-10-hindi_bookcount", String.valueOf(books.getAsJsonArray("10").size()),
                "promo_code", str(account, "promo_code"), "ref_credit", str(account, "ref_credit"),
                "ref_credit_direct", str(account, "ref_credit"), "ref_credit_indirect", "0");
    }

    private JsonObject byId(String id) {
        for (JsonObject account : accounts.values())
            if (str(account, "user_id").equals(id))
                return account;
        return null;
    }

    private JsonObject byPromoCode(String code) {
        for (JsonObject account : accounts.values())
            if (str(account, "promo_code").equalsIgnoreCase(code))
                return account;
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject object(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof Number)
                o.addProperty((String) pairs[i], (Number) pairs[i + 1]);
            else
                o.addProperty((String) pairs[i], (String) pairs[i + 1]);
        }
        return o;
    }
}
