/*
 * Part of the backend stand-in (see BackendServer): the endpoints the app calls, by area as in api.md.
 * Each answer is computed from the stored data and what was sent.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static stubs.server.BackendServer.*;

/**
 * Registers the backend's endpoint handlers on the BackendServer and computes every answer from
 * the server's stored rows and the request's parameters. register calls one registrar per area,
 * and each registrar hands s.on a path and a handler that reads parameters through Req, looks up
 * or changes rows through find, where, list and add, and returns a value, a Res with its own code
 * and message, or throws Fail. The write endpoints append record rows (topic, day, clock, media,
 * bank records and the like), and the read endpoints recount progress from those rows on every
 * call, so answers follow earlier writes to the same server. Private view helpers shape the stored
 * rows into what the endpoints return.
 */
class Api {
    private final BackendServer s;

    Api(BackendServer s) {
        this.s = s;
    }

    void register() {
        account();
        home();
        courses();
        exercises();
        clockIn();
        live();
        materials();
        questions();
        orders();
    }

    // ---- shared views ----

    private JsonObject loginData(JsonObject u) {
        // buyClass is 1 as soon as the user owns any subject, and each call asks the server for a
        // token for the user's id, so every login-style answer carries one.
        JsonObject out = copy(u, "id", "phone", "nickname", "sex", "birthday", "head_portrait");
        out.addProperty("buyClass", ints(u, "subjects").isEmpty() ? 0 : 1);
        out.addProperty("token", s.newToken(num(u, "id")));
        return out;
    }

    private JsonObject user(String phone) {
        return s.find("users", "phone", phone);
    }

    /**
     * A request without a user never owns anything, so anonymous calls fail every purchase check
     * that goes through here.
     */
    private boolean bought(Req r, int subjectId) {
        return r.user != null && ints(r.user, "subjects").contains(subjectId);
    }

    private JsonObject subject(int id) {
        return s.find("subjects", "id", id);
    }

    /**
     * Keeps the intention's subjects in stored order, only those the request's user owns; an
     * anonymous request gets an empty list.
     */
    private List<JsonObject> boughtSubjects(Req r, int intentionId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sub : s.where("subjects", "intentionId", intentionId)) {
            if (bought(r, num(sub, "id"))) {
                out.add(sub);
            }
        }
        return out;
    }

    private JsonArray idNames(List<JsonObject> rows, String nameKey) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(o("id", num(row, "id"), nameKey, str(row, "name")));
        }
        return out;
    }

    /** Intentions grouped by their type: [{type, listKey:[{id,name,shortName}]}], only those the filter keeps. */
    private JsonArray intentionGroups(String listKey, Req boughtBy) {
        // A LinkedHashMap keeps the types in the order their first intention appears in the stored
        // list, so the groups come out in that order and intentions keep stored order inside a
        // group.
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject in : s.list("intentions")) {
            // With a request given, an intention is shown only when its user owns at least one of
            // its subjects; a null request keeps every intention.
            if (boughtBy != null && boughtSubjects(boughtBy, num(in, "id")).isEmpty()) {
                continue;
            }
            groups.computeIfAbsent(str(in, "type"), k -> new JsonArray()).add(copy(in, "id", "name", "shortName"));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            out.add(o("type", g.getKey(), listKey, g.getValue()));
        }
        return out;
    }

    private String mediaUrl(Req r, JsonObject m) {
        // The address is built from the request's base and the media id, e.g. id 7 gives
        // <base>/files/media/7.mp4, the same for every caller.
        return r.base + "/files/media/" + num(m, "id") + ".mp4";
    }

    private JsonObject bank(int id) {
        return s.find("banks", "id", id);
    }

    /**
     * A bank's topics are its own followed by those of its direct child banks; only one level of
     * children is walked.
     */
    private List<JsonObject> bankTopics(int bankId) {
        List<JsonObject> out = new ArrayList<>(s.where("topics", "bankId", bankId));
        for (JsonObject child : s.where("banks", "parentId", bankId)) {
            out.addAll(s.where("topics", "bankId", num(child, "id")));
        }
        return out;
    }

    /**
     * Makes an answer independent of spaces and option order: "C, A,B" loses its whitespace,
     * splits into C, A, B, sorts to A, B, C and joins as "A,B,C"; empty pieces such as the middle
     * of "A,,B" are dropped.
     */
    private static String norm(String answer) {
        List<String> parts = new ArrayList<>(Arrays.asList(answer.replaceAll("\\s", "").split(",")));
        parts.removeIf(String::isEmpty);
        Collections.sort(parts);
        return String.join(",", parts);
    }

    private static boolean right(JsonObject topic, String answer) {
        // An empty answer is wrong even against an empty stored answer; otherwise both sides go
        // through norm, so "B,A" matches a stored "A,B".
        return !answer.isEmpty() && norm(answer).equals(norm(str(topic, "answer")));
    }

    /**
     * The last of the user's records on the topic, whatever its kind (bank, day, practice), or
     * null when there is none.
     */
    private JsonObject record(int uid, int topicId) {
        List<JsonObject> rs = s.where("topicRecords", "userId", uid, "topicId", topicId);
        return rs.isEmpty() ? null : rs.get(rs.size() - 1);
    }

    private JsonObject topicView(JsonObject t, int uid) {
        JsonObject v = copy(t, "id", "title", "answer", "topicType", "describe", "topicResolve", "score");
        // uid 0 stands for no user: no topic record is looked up, so userAnswer stays empty and
        // result 0.
        JsonObject rec = uid == 0 ? null : record(uid, num(t, "id"));
        v.addProperty("userAnswer", rec == null ? "" : str(rec, "answer"));
        v.addProperty("result", rec == null ? 0 : num(rec, "result"));
        v.addProperty("state", s.where("collections", "userId", uid, "topicId", num(t, "id")).isEmpty() ? 0 : 1);
        v.addProperty("imageDomain", "");
        v.addProperty("needExplain", 0);
        // topicList holds the parts of a case question; it is deep-copied so that the user's
        // answers added below land on the view and not on the stored topic.
        v.add("topicList", t.has("topicList") ? t.get("topicList").deepCopy() : new JsonArray());
        for (JsonElement e : v.getAsJsonArray("topicList")) {
            // Each part shows the user's first analysis record for it;
            // add_user_analysis_topic_record removes older ones before adding, so one per user and
            // part is kept.
            List<JsonObject> as = s.where("analysisRecords", "userId", uid, "topicAnalysisId", num(e.getAsJsonObject(), "id"));
            e.getAsJsonObject().addProperty("userAnswer", as.isEmpty() ? "" : str(as.get(0), "answer"));
            e.getAsJsonObject().addProperty("result", as.isEmpty() ? 0 : num(as.get(0), "result"));
            e.getAsJsonObject().addProperty("score", as.isEmpty() ? 0 : dbl(as.get(0), "score"));
        }
        v.add("chapterAnswerList", new JsonArray());
        return v;
    }

    private JsonObject topicPage(List<JsonObject> topics, int uid) {
        JsonArray datas = new JsonArray();
        for (JsonObject t : topics) {
            datas.add(topicView(t, uid));
        }
        // No paging happens here: totalRow is the count of all topics given, all of which are in
        // datas.
        return o("datas", datas, "totalRow", datas.size());
    }

    /** Finished and right counts of the user's records on the topics. */
    private int[] progress(int uid, List<JsonObject> topics) {
        int done = 0, ok = 0;
        for (JsonObject t : topics) {
            // A direct record decides the topic; only when there is none are the parts of a case
            // question looked at.
            JsonObject rec = record(uid, num(t, "id"));
            if (rec != null) {
                done++;
                ok += num(rec, "result") == 1 ? 1 : 0;
            } else if (t.has("topicList")) {   // a case question: done when each part is answered, right when each is right
                int parts = 0, answered = 0, right = 0;
                for (JsonElement e : t.getAsJsonArray("topicList")) {
                    List<JsonObject> as = s.where("analysisRecords", "userId", uid, "topicAnalysisId", num(e.getAsJsonObject(), "id"));
                    parts++;
                    answered += as.isEmpty() ? 0 : 1;
                    right += !as.isEmpty() && num(as.get(0), "result") == 1 ? 1 : 0;
                }
                // A case question with no parts never counts. Example: 3 parts, all 3 answered, 2
                // right adds 1 to done and 0 to ok.
                done += parts > 0 && answered == parts ? 1 : 0;
                ok += parts > 0 && right == parts ? 1 : 0;
            }
        }
        return new int[]{done, ok};
    }

    private List<JsonObject> banks(int subjectId, String type) {
        List<JsonObject> out = new ArrayList<>();
        // Only top-level banks (parentId 0) of the subject are taken, their children reached later
        // through bankTopics; an empty type keeps every type.
        for (JsonObject b : s.where("banks", "subjectId", subjectId, "parentId", 0)) {
            if (type.isEmpty() || type.equals(str(b, "type"))) {
                out.add(b);
            }
        }
        return out;
    }

    /** topicCount, studied, right for a bank type in a subject. */
    private int[] typeStats(int uid, int subjectId, String type) {
        int total = 0, done = 0, ok = 0;
        // Sums over the matching banks; e.g. two chapter banks with 10 and 5 topics, of which the
        // user did 4 and 5 with 3 and 2 right, give {15, 9, 5}.
        for (JsonObject b : banks(subjectId, type)) {
            List<JsonObject> ts = bankTopics(num(b, "id"));
            int[] p = progress(uid, ts);
            total += ts.size();
            done += p[0];
            ok += p[1];
        }
        return new int[]{total, done, ok};
    }

    private JsonObject roomView(JsonObject room, int uid) {
        JsonObject v = copy(room, "roomId", "roomName", "cover", "liveTime", "liveState", "teacherName", "teacherPhoto",
                "telephone", "ccRoomId", "ccId", "templateType", "nature", "speak", "sendFlowers", "tag", "seasonName", "date");
        // type repeats the room's free flag and ymd its date; the flower, visit and subscription
        // counts are recounted from stored rows on each call.
        JsonObject sub = subject(num(room, "subjectId"));
        JsonObject in = s.find("intentions", "id", num(room, "intentionId"));
        v.addProperty("subject", str(sub, "name"));
        v.addProperty("intention", str(in, "name"));
        v.addProperty("ymd", str(room, "date"));
        v.addProperty("type", num(room, "free"));
        v.addProperty("allowSendFlower", num(room, "sendFlowers"));
        int flowers = s.where("flowers", "roomId", num(room, "roomId")).size();
        v.addProperty("flowerNumber", flowers);
        // sendFlowerState and subscribe look only at the given uid's rows, so a caller with uid 0
        // sees only rows stored under user 0.
        v.addProperty("sendFlowerState", s.where("flowers", "roomId", num(room, "roomId"), "userId", uid).isEmpty() ? 0 : 1);
        v.addProperty("count", s.where("roomVisits", "roomId", num(room, "roomId")).size());
        v.addProperty("subscribe", s.where("subscriptions", "roomId", num(room, "roomId"), "userId", uid).isEmpty() ? 0 : 1);
        return v;
    }

    /** Rooms grouped by date: [{date, room:[...]}]. */
    private JsonArray byDate(List<JsonObject> rooms, int uid) {
        // A TreeMap sorts the date texts, which for yyyy-MM-dd is calendar order; rooms keep their
        // stored order within a day.
        Map<String, JsonArray> days = new TreeMap<>();
        for (JsonObject room : rooms) {
            days.computeIfAbsent(str(room, "date"), k -> new JsonArray()).add(roomView(room, uid));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> d : days.entrySet()) {
            out.add(o("date", d.getKey(), "room", d.getValue()));
        }
        return out;
    }

    private List<JsonObject> rooms(Req r, boolean freeOnly) {
        List<JsonObject> out = new ArrayList<>();
        // day() turns epoch-millisecond dates, as the live list sends them, into yyyy-MM-dd, so
        // both forms compare as text against the rooms' dates.
        String from = day(r.s("startDate")), to = day(r.s("endDate"));
        List<String> subjects = Arrays.asList(r.s("subject").split(","));
        for (JsonObject room : s.list("rooms")) {
            // An empty intention, or a subject that is empty or "0", matches any room; subject is
            // otherwise a comma list of ids compared as text. from is cut to its first 10
            // characters so a start that carries a time still compares by day, while to is
            // compared in full, so an end with a time after the day still keeps rooms of that day,
            // since a prefix sorts first.
            if ((r.s("intention").isEmpty() || r.i("intention") == num(room, "intentionId"))
                    && (r.s("subject").isEmpty() || r.s("subject").equals("0") || subjects.contains(str(room, "subjectId")))
                    && (!freeOnly || num(room, "free") == 1)
                    && (from.isEmpty() || str(room, "date").compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                    && (to.isEmpty() || str(room, "date").compareTo(to) <= 0)) {
                out.add(room);
            }
        }
        return out;
    }

    /** A kept time (yyyy-MM-dd HH:mm:ss) as epoch milliseconds. */
    private static long millis(String time) {
        // Parsed in the JVM's default time zone; a text that can't be parsed from its start throws
        // IllegalStateException around the ParseException.
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A date sent as epoch milliseconds (the live list) as yyyy-MM-dd; other texts unchanged. */
    private static String day(String v) {
        // Only 12 or more digits count as milliseconds, so shorter numbers pass through unchanged;
        // the day is formatted in the default time zone.
        return v.matches("\\d{12,}") ? new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(Long.parseLong(v))) : v;
    }

    private JsonObject datumView(JsonObject d, int uid) {
        JsonObject v = copy(d, "id", "name", "url", "size");
        // isNew stays 1 until the user has any download record of the datum, which download_url
        // adds.
        v.addProperty("isNew", s.where("downloads", "userId", uid, "datumId", num(d, "id")).isEmpty() ? 1 : 0);
        return v;
    }

    private int uidOr0(Req r) {
        return r.user == null ? 0 : num(r.user, "id");
    }

    // ---- 3.1 account ----

    private void account() {
        s.on("/system/sms/send", false, r -> {
            // REGISTER needs an unknown phone, LOGIN and RESET_PASSWORD a known one; any other
            // smsType sends a code without a phone check.
            String type = r.s("smsType");
            if ("REGISTER".equals(type) && user(r.s("phone")) != null) {
                throw new Fail(FAIL, "该手机号已注册");
            }
            if (("LOGIN".equals(type) || "RESET_PASSWORD".equals(type)) && user(r.s("phone")) == null) {
                throw new Fail(FAIL, "该手机号未注册");
            }
            s.newSmsCode(r.s("phone"));
            return new Res(OK, "验证码已发送", null);
        });
        s.on("/auth/user/register", false, r -> {
            // The phone is checked before the code, and the user is added only after checkSms; the
            // new user owns no subjects or union ids, takes the phone as nickname, teacher 1 and
            // preference model 1, and the answer carries code 10025 and no login data.
            if (user(r.s("phone")) != null) {
                throw new Fail(FAIL, "该手机号已注册");
            }
            s.checkSms(r.s("phone"), r.s("code"));
            s.add("users", o("phone", r.s("phone"), "password", r.s("password"), "nickname", r.s("phone"), "sex", 0,
                    "birthday", today(), "head_portrait", "", "subjects", new JsonArray(), "unionIds", new JsonArray(),
                    "teacherId", 1, "preferenceModel", 1, "loginState", 0));
            return new Res(10025, "注册成功", "");
        });
        s.on("/auth/user/login_state", false, r -> {
            JsonObject u = user(r.s("phone"));
            if (u == null) {
                throw new Fail(FAIL, "该手机号未注册");
            }
            return o("loginState", num(u, "loginState"));
        });
        s.on("/auth/user/login", false, r -> {
            JsonObject u = user(r.s("phone"));
            // The password is compared ignoring case; loginType 1 also needs the SMS code, and
            // regId is stored on the user before the answer is built.
            if (u == null || !str(u, "password").equalsIgnoreCase(r.s("password"))) {
                throw new Fail(FAIL, "账号或密码错误");
            }
            if (r.i("loginType") == 1) {
                s.checkSms(r.s("phone"), r.s("code"));
            }
            u.addProperty("regId", r.s("regId"));
            return loginData(u);
        });
        s.on("/auth/user/sms_login", false, r -> {
            JsonObject u = user(r.s("phone"));
            if (u == null) {
                throw new Fail(FAIL, "该手机号未注册");
            }
            s.checkSms(r.s("phone"), r.s("code"));
            return loginData(u);
        });
        s.on("/auth/user/quick_login", false, r -> {
            // Scans every user's unionIds for the sent one; a miss is not a Fail but a Res with
            // code 10044, with no data.
            for (JsonObject u : s.list("users")) {
                for (JsonElement id : u.getAsJsonArray("unionIds")) {
                    if (id.getAsString().equals(r.s("unionId"))) {
                        return loginData(u);
                    }
                }
            }
            return new Res(10044, "账号未绑定手机号", null);
        });
        s.on("/auth/user/bind", false, r -> {
            JsonObject u = user(r.s("phone"));
            if (u == null) {
                throw new Fail(FAIL, "该手机号未注册");
            }
            s.checkSms(r.s("phone"), r.s("code"));
            // The union id is added to the user's list only after the code check, so quick_login
            // finds the user by it from then on.
            u.getAsJsonArray("unionIds").add(r.s("unionId"));
            return new Res(OK, "绑定成功", loginData(u));
        });
        s.on("/auth/user/resetPassword", false, r -> {
            JsonObject u = user(r.s("phone"));
            if (u == null) {
                throw new Fail(FAIL, "该手机号未注册");
            }
            s.checkSms(r.s("phone"), r.s("code"));
            u.addProperty("password", r.s("newPassword"));
            return "密码重置成功";
        });
        s.on("/auth/user/change_password", true, r -> {
            // The old password must match, case ignored, before the new one is stored as sent.
            if (!str(r.user, "password").equalsIgnoreCase(r.s("password"))) {
                throw new Fail(FAIL, "原密码错误");
            }
            r.user.addProperty("password", r.s("newPassword"));
            return "修改密码成功";
        });
        s.on("/auth/user/change_phone", true, r -> {
            String phone = r.s("phone");
            JsonObject other = user(phone);
            // Taking one's own current phone passes; the code is checked against the new phone
            // before it replaces the old one.
            if (other != null && other != r.user) {
                throw new Fail(FAIL, "该手机号已被使用");
            }
            s.checkSms(phone, r.s("code"));
            r.user.addProperty("phone", phone);
            return "";
        });
        s.on("/auth/user/change_user_info", true, r -> {
            // Only birthday, sex and nickname change, each only when sent, stored as the element
            // sent; the answer is the same six fields loginData copies, without token or buyClass.
            for (String k : new String[]{"birthday", "sex", "nickname"}) {
                if (r.p.has(k)) {
                    r.user.add(k, r.p.get(k));
                }
            }
            return copy(r.user, "id", "phone", "nickname", "sex", "birthday", "head_portrait");
        });
        // md5 of the session token joined with the current nanosecond time, so two calls give
        // different values.
        s.on("/auth/user/get_upload_token", true, r -> o("token", md5(r.token + System.nanoTime())));
        s.on("/auth/user/change_user_head_portrait", true, r -> {
            // url is the name of a stored file; the user keeps and the answer returns its address
            // on this server.
            String url = r.base + "/files/" + r.s("url");
            r.user.addProperty("head_portrait", url);
            r.user.addProperty("head_portrait_size", r.i("size"));
            return url;
        });
        s.on("/auth/user/logout", false, r -> {
            // Removes the sent token from the server's token map; no user is needed, and a token
            // not in the map leaves it unchanged.
            s.tokens.remove(r.token);
            return "";
        });
        s.on("/auth/teacher/get_current", true, r -> {
            // The copy is deep-copied before coachingImg becomes an address, so the stored teacher
            // keeps the bare file name and each call prefixes it once.
            JsonObject t = copy(s.find("teachers", "id", num(r.user, "teacherId")), "name", "phone", "customerServiceList").deepCopy();
            t.getAsJsonArray("customerServiceList").forEach(c -> c.getAsJsonObject().addProperty("coachingImg", r.base + "/files/" + str(c.getAsJsonObject(), "coachingImg")));
            return t;
        });
        s.on("/auth/member/get_study_record", true, r -> {
            JsonArray out = new JsonArray();
            int subjectId = r.i("subjectId"), uid = r.uid();
            for (JsonObject season : s.where("seasons", "subjectId", subjectId)) {
                // The counts are computed inside the season loop but don't depend on the season,
                // so every season of the subject carries the same figures.
                int[] ch = typeStats(uid, subjectId, "CHAPTER"), old = typeStats(uid, subjectId, "OLD_EXAM"),
                        sim = typeStats(uid, subjectId, "SIMULATION");
                List<JsonObject> media = s.where("media", "subjectId", subjectId);
                // Sets of media ids, so several records or downloads of one media count once.
                Set<String> watched = new LinkedHashSet<>(), downloaded = new LinkedHashSet<>();
                for (JsonObject m : media) {
                    if (!s.where("mediaRecords", "userId", uid, "mediaId", num(m, "id")).isEmpty()) {
                        watched.add(str(m, "id"));
                    }
                    if (!s.where("mediaDownloads", "userId", uid, "mediaId", num(m, "id")).isEmpty()) {
                        downloaded.add(str(m, "id"));
                    }
                }
                // finishDay counts distinct dates on which the user has a topic record in the
                // subject.
                Set<String> days = new LinkedHashSet<>();
                for (JsonObject rec : s.where("topicRecords", "userId", uid, "subjectId", subjectId)) {
                    days.add(str(rec, "date"));
                }
                out.add(o("subjectId", subjectId, "examSeasonId", num(season, "id"), "examSeasonName", str(season, "name"),
                        "finishDay", days.size(), "chapterTotal", ch[0], "chapterStudy", ch[1], "chapterRight", ch[2],
                        "oldExamTotal", old[0], "oldExamStudy", old[1], "simulationTotal", sim[0], "simulationStudy", sim[1],
                        "mediaTotalNum", media.size(), "mediaStudyNum", watched.size(), "mediaDownloadNum", downloaded.size()));
            }
            return out;
        });
    }

    // ---- 3.2 home ----

    private void home() {
        // The ad is deep-copied with its two picture names turned into addresses on this server.
        s.on("/operate/advertising/get_effective_advertising", false, r -> served(r, s.singles.getAsJsonObject("ad"), "imageUrl", "xImageUrl"));
        s.on("/app/version/check_edition", false, r -> {
            JsonObject v = s.singles.getAsJsonObject("version").deepCopy();
            // newState is YES when the sent versionCode is at or above the stored one, e.g. sent 5
            // against stored 5 gives YES and sent 4 gives NO; url is prefixed with the request's
            // base.
            v.addProperty("newState", r.i("versionCode") >= num(v, "versionCode") ? "YES" : "NO");
            v.addProperty("url", r.base + str(v, "url"));
            return v;
        });
        s.on("/app/image/banner", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : s.where("banners", "categoryId", r.i("categoryId"))) {
                out.add(copy(b, "content", "url"));
            }
            return out;
        });
        s.on("/education/intention/all_list", false, r -> intentionGroups("dataList", null));
        s.on("/resources/media/get_media_auditions", false, r -> {
            List<JsonObject> rows = new ArrayList<>();
            // Only audition media of the intention; evaluate is 1 once a rating under the user's
            // phone exists for the media.
            for (JsonObject m : s.where("media", "intentionId", r.i("intentionId"), "audition", 1)) {
                rows.add(o("media_id", num(m, "id"), "name", str(m, "media_name"), "ccId", str(m, "ccId"),
                        "teacher_name", str(m, "teacher_name"), "viewers", num(m, "viewers"), "image_url", str(m, "media_image"),
                        "evaluate", s.where("ratings", "mediaId", num(m, "id"), "phone", str(r.user, "phone")).isEmpty() ? 0 : 1,
                        "alter", 0, "defaultMediaImage", "", "media_url", mediaUrl(r, m)));
            }
            // The cc account fields from the server's singles are added beside the paged datas on
            // the same page object.
            JsonObject page = page(rows, r.i("pageNum"), r.i("pageSize"), "datas");
            JsonObject cc = s.singles.getAsJsonObject("cc");
            page.add("ccUserId", cc.get("ccUserId"));
            page.add("ccUserKey", cc.get("ccUserKey"));
            return page;
        });
        s.on("/online/exam_info/list", false, r ->
                page(s.where("examInfos", "intentionId", r.i("intention")), r.i("pageNum"), r.i("pageSize"), "datas"));
        s.on("/online_live/live/trail_notice", false, r -> {
            List<JsonObject> rooms = new ArrayList<>();
            // Rooms from today on; unless buyClass is 1 only free rooms. The userId parameter, not
            // a session user, fills the per-user flags.
            for (JsonObject room : s.where("rooms", "intentionId", r.i("intention"))) {
                if (str(room, "date").compareTo(today()) >= 0 && (r.i("buyClass") == 1 || num(room, "free") == 1)) {
                    rooms.add(room);
                }
            }
            return byDate(rooms, r.i("userId"));
        });
        s.on("/clock/clock_module/get_mobile_red_point", false, r -> o("dailyPracticeRedPoint",
                r.user != null && s.where("redPointClicks", "userId", r.uid(), "date", today()).isEmpty() ? 1 : 0));
        s.on("/clock/clock_module/click_red_point", true, r -> {
            // Each call adds another row for today; one is enough to clear the point until the day
            // changes.
            s.add("redPointClicks", o("userId", r.uid(), "date", today()));
            return o("dailyPracticeRedPoint", 0);
        });
        s.on("/education/intention/user_intention_for_jpush", true, r -> {
            JsonArray tags = new JsonArray();
            // One tag per intention in which the user owns a subject, e.g. intention_3.
            for (JsonObject in : s.list("intentions")) {
                if (!boughtSubjects(r, num(in, "id")).isEmpty()) {
                    tags.add("intention_" + num(in, "id"));
                }
            }
            return tags;
        });
        // Shared by the list and the mark-read endpoint, so marking answers with what is still
        // unread.
        Handler unreadPushes = r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : s.where("examPushes", "userId", r.uid(), "read", 0)) {
                out.add(copy(p, "id", "title", "details"));
            }
            return out;
        };
        s.on("/push/exam/list", true, unreadPushes);
        s.on("/push/exam/edit_is_read", true, r -> {
            // Marks read only the push with that id that belongs to the user; an unknown id marks
            // nothing.
            for (JsonObject p : s.where("examPushes", "userId", r.uid(), "id", r.i("id"))) {
                p.addProperty("read", 1);
            }
            return unreadPushes.run(r);
        });
        s.on("/event/coupon/query_new_receive_coupon", true, r -> couponViews(s.where("coupons", "userId", r.uid(), "isNew", 1)));
        s.on("/event/coupon/edit_coupon_is_remind", true, r -> {
            // Clears isNew on all of the user's coupons, not only those the last query returned.
            for (JsonObject c : s.where("coupons", "userId", r.uid())) {
                c.addProperty("isNew", 0);
            }
            return null;
        });
        s.on("/event/coupon/query_coupon_list", true, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : s.where("coupons", "userId", r.uid())) {
                // An unused coupon (useStatus 0) whose endTime, in epoch milliseconds, has passed
                // counts as 2. E.g. useStatus 0 with endTime an hour ago: filter 2 lists it,
                // filter 0 doesn't, and the answer still shows the stored useStatus 0; an empty
                // status lists all.
                int status = num(c, "useStatus") == 0 && (long) dbl(c, "endTime") < System.currentTimeMillis() ? 2 : num(c, "useStatus");
                if (r.s("status").isEmpty() || status == r.i("status")) {
                    rows.add(c);
                }
            }
            return couponViews(rows);
        });
        // Unsigned contracts (whether_to_sign 0) of the phone sent, answered as the stored rows.
        s.on("/user/contract/list", false, r -> s.where("contracts", "customerPhone", r.s("phone"), "whether_to_sign", 0));
        s.on("/user/contract/allList", false, r -> o("agreeContract", s.where("contracts", "customerPhone", r.s("phone"), "whether_to_sign", 1),
                "disagreeContract", s.where("contracts", "customerPhone", r.s("phone"), "whether_to_sign", 0)));
        // The regulation of the category, its four file fields turned into addresses, or null when
        // there is none.
        s.on("/app/generalRegulations/get_general_regulations", false, r -> served(r, s.find("regulations", "categoryId", r.i("categoryId")),
                "enclosureFaceUrl", "enclosureNetUrl", "iapdEnclosureFaceUrl", "iapdEnclosureNetUrl"));
        s.on("/education/subject/get_subject_by_intention", false, r -> idNames(s.where("subjects", "intentionId", r.i("intentionId")), "name"));
        s.on("/resources/topic_bank/get_trial_topic_bank", false, r -> {
            JsonArray out = new JsonArray();
            // Top-level TRIAL banks of the subject; the bank's type is sent as topicBankType.
            for (JsonObject b : banks(r.i("subjectId"), "TRIAL")) {
                JsonObject v = copy(b, "id", "easyType", "year", "score", "title", "viewers");
                v.add("topicBankType", b.get("type"));
                out.add(v);
            }
            return out;
        });
    }

    /** A copy of the row whose picture fields, names of kept files, become addresses on this server. */
    private static JsonObject served(Req r, JsonObject row, String... pictures) {
        // A null row gives null and nothing is rewritten.
        JsonObject v = row == null ? null : row.deepCopy();
        // Each listed field is rewritten on the copy only, e.g. "a.png" becomes <base>/files/a.png
        // while the stored row keeps "a.png".
        for (String k : v == null ? new String[0] : pictures) {
            v.addProperty(k, str(row, k).isEmpty() ? "" : r.base + "/files/" + str(row, k));   // none stays none
        }
        return v;
    }

    private JsonArray couponViews(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject c : rows) {
            // Deep copies lose userId, so the stored coupons keep theirs.
            JsonObject v = c.deepCopy();
            v.remove("userId");
            out.add(v);
        }
        return out;
    }

    // ---- 3.3 courses ----

    private void courses() {
        s.on("/education/intention/user_intention", true, r -> {
            JsonArray groups = intentionGroups("datas", r);
            // Only intentions with an owned subject; none gives Fail 10061 here, while
            // user_course_intention below answers an empty list.
            if (groups.size() == 0) {
                throw new Fail(10061, "尚未购买课程");
            }
            return groups;
        });
        s.on("/education/subject/user_subject", true, r -> {
            // categoryId names the intention here; without an owned subject of it the call fails
            // with 10061.
            List<JsonObject> subs = boughtSubjects(r, r.i("categoryId"));
            if (subs.isEmpty()) {
                throw new Fail(10061, "尚未购买课程");
            }
            return idNames(subs, "subject_name");
        });
        s.on("/education/intention/user_course_intention", true, r -> intentionGroups("datas", r));
        s.on("/education/exam_season/user_exam_season", true, r -> {
            // The subject must be owned before its seasons are listed.
            if (!bought(r, r.i("subjectId"))) {
                throw new Fail(10061, "尚未购买课程");
            }
            JsonArray out = new JsonArray();
            for (JsonObject season : s.where("seasons", "subjectId", r.i("subjectId"))) {
                out.add(copy(season, "id", "name", "title", "section"));
            }
            return out;
        });
        s.on("/education/chapter/by_parent", true, r -> {
            JsonArray out = new JsonArray();
            JsonObject cc = s.singles.getAsJsonObject("cc");
            for (JsonObject ch : s.where("chapters", "sectionId", r.i("sectionId"))) {
                // Media of the chapter are grouped by teacher name in order of first appearance;
                // labelIntroduce comes from that teacher's first media.
                Map<String, JsonObject> teachers = new LinkedHashMap<>();
                for (JsonObject m : s.where("media", "chapterId", num(ch, "id"))) {
                    JsonObject t = teachers.computeIfAbsent(str(m, "teacher_name"), k -> o("teacher_name", k,
                            "labelIntroduce", str(m, "labelIntroduce"), "media", new JsonArray()));
                    t.getAsJsonArray("media").add(mediaView(r, m, ch));
                }
                out.add(o("id", num(ch, "id"), "chapter_name", str(ch, "chapter_name"), "ccUserId", cc.get("ccUserId"),
                        "ccUserKey", cc.get("ccUserKey"), "alter", 0, "teacher", new ArrayList<>(teachers.values())));
            }
            return out;
        });
        // The same answer for both paths; only which media may be played differs, as
        // mediaUrlAnswer's audition flag decides.
        s.on("/resources/media/get_media_url", true, r -> mediaUrlAnswer(r, false));
        s.on("/resources/media/get_media_auditions_url", false, r -> mediaUrlAnswer(r, true));
        s.on("/resources/media/add_user_media_record", true, r -> {
            s.add("mediaRecords", o("userId", r.uid(), "mediaId", r.i("mediaId"), "chapterId", r.i("chapterId"),
                    "duration", r.i("duration"), "status", r.i("status"), "date", now()));
            return "";
        });
        s.on("/resources/media/add_media_download_record", true, r -> {
            // mediaIds is a comma list; blank entries are skipped, and each id gives its own
            // download row.
            for (String id : r.s("mediaIds").split(",")) {
                if (!id.trim().isEmpty()) {
                    s.add("mediaDownloads", o("userId", r.uid(), "mediaId", Integer.parseInt(id.trim()), "date", now()));
                }
            }
            return "";
        });
        s.on("/resources/media/add_media_fraction", false, r -> {
            // A rating is keyed by the sent phone, not a session user; the audition list and media
            // views look it up by the user's phone.
            s.add("ratings", o("mediaId", r.i("mediaId"), "phone", r.s("phone"), "mediaFraction", dbl(r.p, "mediaFraction"),
                    "teacherFraction", dbl(r.p, "teacherFraction"), "type", r.i("type"), "date", now()));
            return new Res(OK, "评价成功", null);
        });
        s.on("/resources/media/jump_media", false, r -> {
            s.add("mediaJumps", o("phone", r.s("phone"), "type", r.s("type"), "date", now()));
            return null;
        });
        s.on("/user/look_vedio/add_look_time", true, r -> {
            // The millions parameter is stored as millis, which select_study_media sums per day
            // and divides by 60000 into minutes.
            s.add("lookTimes", o("userId", r.uid(), "mediaId", r.i("mediaId"), "millis", r.i("millions"), "date", today()));
            return null;
        });
        s.on("/user/look_vedio/select_study_media", true, r -> {
            int uid = r.uid();
            // TreeMaps keyed by date text, so the arrays come out in day order.
            Map<String, Integer> look = new TreeMap<>(), solved = new TreeMap<>(), correct = new TreeMap<>();
            for (JsonObject t : s.where("lookTimes", "userId", uid)) {
                JsonObject m = s.find("media", "id", num(t, "mediaId"));
                if (m != null && num(m, "subjectId") == r.i("subjectId")) {
                    look.merge(str(t, "date"), num(t, "millis"), Integer::sum);
                }
            }
            for (JsonObject rec : s.where("topicRecords", "userId", uid, "subjectId", r.i("subjectId"))) {
                solved.merge(str(rec, "date"), 1, Integer::sum);
                correct.merge(str(rec, "date"), num(rec, "result") == 1 ? 1 : 0, Integer::sum);
            }
            // minutes watched and answers over the days with anything done; the correct rate only on days with answers
            Set<String> days = new java.util.TreeSet<>(look.keySet());
            days.addAll(solved.keySet());
            JsonArray time = new JsonArray(), count = new JsonArray(), rate = new JsonArray();
            for (String d : days) {
                int n = solved.getOrDefault(d, 0);
                // Whole minutes, floored: 150000 ms watched on a day gives 2.
                time.add(o("uv_look_date", d, "sum_look_time", look.getOrDefault(d, 0) / 60000));
                count.add(o("uv_look_date", d, "sum_look_time", n));
                if (n > 0) {
                    // Integer percent, floored: 3 right of 4 answers gives 75; correct holds a
                    // value for every day solved does, as both are filled from the same records.
                    rate.add(o("uv_look_date", d, "sum_look_time", correct.get(d) * 100 / n));
                }
            }
            return o("orShow", !days.isEmpty(), "theClassTimeArray", time, "solveProblemArray", count, "correctArray", rate);
        });
        s.on("/resources/datum/query_media_datum", true, r -> {
            // The stored datums are paged first and then replaced by their views, so only one page
            // is viewed.
            JsonObject page = page(s.where("datums", "mediaId", r.i("mediaId")), r.i("pageNum"), r.i("pageSize"), "datas");
            JsonArray views = new JsonArray();
            for (JsonElement d : page.getAsJsonArray("datas")) {
                views.add(datumView(d.getAsJsonObject(), r.uid()));
            }
            page.add("datas", views);
            return page;
        });
    }

    private JsonObject mediaView(Req r, JsonObject m, JsonObject ch) {
        // uid is 0 for an anonymous request; media_status 1 and isNew 0 once the user has any
        // record of the media.
        int uid = uidOr0(r), id = num(m, "id");
        return o("id", id, "chapter_id", num(ch, "id"), "chapter_name", str(ch, "chapter_name"), "media_name", str(m, "media_name"),
                "media_image", str(m, "media_image"), "media_duration", num(m, "media_duration"), "media_teacher_name", str(m, "teacher_name"),
                "media_url", mediaUrl(r, m), "media_download_url", mediaUrl(r, m), "ccId", str(m, "ccId"), "defaultMediaImage", "",
                "media_status", s.where("mediaRecords", "userId", uid, "mediaId", id).isEmpty() ? 0 : 1,
                "isNew", s.where("mediaRecords", "userId", uid, "mediaId", id).isEmpty() ? 1 : 0,
                "evaluate", s.where("ratings", "mediaId", id, "phone", str(r.user, "phone")).isEmpty() ? 0 : 1, "alter", 0);
    }

    private JsonObject mediaUrlAnswer(Req r, boolean audition) {
        JsonObject m = s.find("media", "id", r.i("mediaId"));
        if (m == null) {
            throw new Fail(FAIL, "视频不存在");
        }
        // For an audition call the media must be an audition; otherwise audition media are open to
        // anyone and other media need their subject owned.
        if (audition ? num(m, "audition") != 1 : num(m, "audition") != 1 && !bought(r, num(m, "subjectId"))) {
            throw new Fail(10061, "尚未购买课程");
        }
        // Every successful call adds one viewer to the stored media; time is the duration of the
        // user's last record of it, 0 when none.
        m.addProperty("viewers", num(m, "viewers") + 1);
        List<JsonObject> recs = s.where("mediaRecords", "userId", uidOr0(r), "mediaId", num(m, "id"));
        return o("media_url", mediaUrl(r, m), "alter", 0, "evaluate",
                s.where("ratings", "mediaId", num(m, "id"), "phone", str(r.user, "phone")).isEmpty() ? 0 : 1,
                "time", recs.isEmpty() ? 0 : num(recs.get(recs.size() - 1), "duration"));
    }

    // ---- 3.4 exercises ----

    private JsonObject bankView(JsonObject b, int uid) {
        // finishNum and rightNum count the bank's own and child banks' topics through progress.
        List<JsonObject> ts = bankTopics(num(b, "id"));
        int[] p = progress(uid, ts);
        JsonObject v = copy(b, "id", "title", "year", "viewers", "easyType", "score", "duration");
        List<JsonObject> handed = s.where("bankRecords", "userId", uid, "topicBankId", num(b, "id"));
        v.add("topicBankType", b.get("type"));
        v.addProperty("topicNum", ts.size());
        v.addProperty("finishNum", p[0]);
        v.addProperty("rightNum", p[1]);
        JsonObject last = handed.isEmpty() ? null : handed.get(handed.size() - 1);
        v.addProperty("headLine", str(b, "year"));
        // topicBankState is 0 with no bank record, 1 when the last record has a score (handed in)
        // or state 1 (started), else 2.
        v.addProperty("topicBankState", last == null ? 0 : last.has("score") || num(last, "state") == 1 ? 1 : 2);
        // Overwrites the copied duration: the time of an unfinished last record, 0 when none or
        // handed in.
        v.addProperty("duration", last == null || last.has("score") ? 0 : num(last, "time"));
        // The reduce keeps the last element, so userScore is the score text of the latest
        // handed-in record, empty when there is none.
        v.addProperty("userScore", handed.stream().filter(x -> x.has("score")).map(x -> str(x, "score")).reduce("", (x, y) -> y));
        v.addProperty("isNew", p[0] == 0 ? 1 : 0);
        JsonArray child = new JsonArray();
        for (JsonObject c : s.where("banks", "parentId", num(b, "id"))) {
            List<JsonObject> cts = bankTopics(num(c, "id"));
            int[] cp = progress(uid, cts);
            child.add(o("id", num(c, "id"), "title", str(c, "title"), "topicNum", cts.size(), "finishNum", cp[0],
                    "rightNum", cp[1], "isNew", cp[0] == 0 ? 1 : 0));
        }
        v.add("child", child);
        return v;
    }

    /**
     * The topics of the kind (1 wrong answers, 2 favourites) the user holds, optionally in one bank (a practice for
     * "PRACTICE") or subject. bankType "PRACTICE" and "DAY" take the clock-in and day-topic rows, any other the banks'.
     */
    private List<JsonObject> held(int uid, int type, int bankId, int subjectId, String bankType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : s.where(type == 2 ? "collections" : "errors", "userId", uid)) {
            JsonObject t = s.find("topics", "id", num(row, "topicId"));
            String kind = str(row, "kind");
            boolean practice = "PRACTICE".equals(bankType), day = "DAY".equals(bankType);
            JsonObject top = topBank(num(row, "topicBank"));
            // The row's kind picks the source: practice rows for PRACTICE, day rows for DAY, and
            // for any other bankType the remaining rows, filtered by their top bank's type when
            // bankType is given.
            boolean kindOk = practice ? "practice".equals(kind) : day ? "day".equals(kind) : !"practice".equals(kind)
                    && !"day".equals(kind) && (bankType.isEmpty() || bankType.equals(str(top, "type")));
            // bankId 0 or DAY means any bank; PRACTICE compares the row's practiceId; otherwise
            // the row's own bank or its top bank must match, so asking for a chapter also takes
            // its child banks' rows.
            boolean bankOk = bankId == 0 || day || (practice ? num(row, "practiceId") == bankId
                    : num(row, "topicBank") == bankId || num(top, "id") == bankId);
            // A topic held by several rows appears once, since contains compares JsonObjects by
            // content; rows whose topic is no longer stored are skipped.
            if (t != null && kindOk && bankOk && (subjectId == 0 || num(row, "subjectId") == subjectId) && !out.contains(t)) {
                out.add(t);
            }
        }
        return out;
    }

    private JsonObject practiceOf(int topicId) {
        // The first practice in stored order whose topicIds contain the topic, or null.
        for (JsonObject p : s.list("practices")) {
            if (ints(p, "topicIds").contains(topicId)) {
                return p;
            }
        }
        return null;
    }

    private int subjectOfTopic(JsonObject t) {
        JsonObject b = bank(num(t, "bankId"));
        return num(b, "subjectId");
    }

    /** The bank whose type counts for a topic: a chapter's child bank counts as its parent chapter. */
    private JsonObject topBank(int bankId) {
        JsonObject b = bank(bankId);
        // One level only: a bank whose parent itself has a parent resolves to that parent, not
        // further up.
        return b != null && num(b, "parentId") != 0 ? bank(num(b, "parentId")) : b;
    }

    private JsonObject answer(Req r, int topicBank, int topicId, String answer, String kind) {
        JsonObject t = s.find("topics", "id", topicId);
        if (t == null) {
            throw new Fail(FAIL, "题目不存在");
        }
        // result 1 is right and 2 wrong; score is the topic's score when right, else 0. The
        // record's topicBank is the bank sent, while the error row takes the topic's own bank.
        boolean ok = right(t, answer);
        int uid = r.uid();
        JsonObject rec = o("userId", uid, "topicBank", topicBank, "topicId", topicId, "subjectId", subjectOfTopic(t),
                "answer", answer, "result", ok ? 1 : 2, "score", ok ? dbl(t, "score") : 0, "kind", kind, "date", today());
        // The user's earlier record of this topic and kind goes first, so each kind keeps one
        // record per topic and record() returns the newest.
        s.list("topicRecords").removeIf(x -> num(x, "userId") == uid && num(x, "topicId") == topicId && str(x, "kind").equals(kind));
        s.add("topicRecords", rec);
        // An error row is added only when the user has none for the topic yet, of any kind, so a
        // topic wrong in two modes is listed once.
        if (!ok && s.where("errors", "userId", uid, "topicId", topicId).isEmpty()) {
            s.add("errors", o("userId", uid, "topicBank", num(t, "bankId"), "topicId", topicId, "subjectId", subjectOfTopic(t),
                    "kind", kind, "date", today()));
        }
        return rec;
    }

    private void exercises() {
        s.on("/resources/topic_bank/get_bank_by_subjectId", true, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : banks(r.i("subjectId"), r.s("type"))) {
                // Pages over the bank views, built for every matching bank before paging.
                rows.add(bankView(b, r.uid()));
            }
            return page(rows, r.i("pageNum"), r.i("pageSize"), "datas");
        });
        s.on("/resources/topic/get_topic_by_topic_bank", true, r -> {
            List<JsonObject> ts = bankTopics(r.i("topicBank"));
            if (r.i("state") == 2) {    // 重新开始: the user's answers to the bank's questions go
                for (JsonObject t : ts) {
                    // Only bank-kind records are removed; day and practice records of the same
                    // topics stay.
                    s.list("topicRecords").removeIf(x -> num(x, "userId") == r.uid() && num(x, "topicId") == num(t, "id") && "bank".equals(str(x, "kind")));
                    s.list("analysisRecords").removeIf(x -> num(x, "userId") == r.uid() && num(x, "topicId") == num(t, "id"));
                }
            }
            return topicPage(ts, r.uid());
        });
        s.on("/resources/topic/get_trial_topic", false, r -> {
            JsonObject b = bank(r.i("topicBank"));
            // Only TRIAL banks are open here; any other or unknown bank answers 10061.
            if (b == null || !"TRIAL".equals(str(b, "type"))) {
                throw new Fail(10061, "尚未购买课程");
            }
            return topicPage(bankTopics(r.i("topicBank")), uidOr0(r));
        });
        s.on("/resources/topic/get_user_error_collection_topic_by_topic_bank", true, r ->
                topicPage(held(r.uid(), r.i("type"), r.i("topicBank"), 0, r.s("topicBankType")), r.uid()));
        s.on("/resources/topic/add_user_topic_record", true, r -> {
            // topicId -1 marks the bank as started: a bank record with state 1 and no score, which
            // bankView shows as state 1.
            if (r.i("topicId") == -1) {
                s.add("bankRecords", o("userId", r.uid(), "topicBankId", r.i("topicBank"), "state", 1, "date", now()));
                return "";
            }
            JsonObject rec = answer(r, r.i("topicBank"), r.i("topicId"), r.s("answer"), "bank");
            return o("topicId", r.i("topicId"), "result", num(rec, "result"));
        });
        s.on("/resources/topic/hand_in", true, r -> {
            int bankId = r.i("topicBankId"), right = 0;
            double score = 0;
            List<JsonObject> ts = bankTopics(bankId);
            for (JsonObject t : ts) {
                // record() takes the user's last record of any kind, so a right day or practice
                // answer to a bank topic also counts here.
                JsonObject rec = record(r.uid(), num(t, "id"));
                if (rec != null && num(rec, "result") == 1) {
                    right++;
                    score += dbl(t, "score");
                }
            }
            // Case-question parts add the scores stored with their analysis records for this bank.
            // E.g. three topics worth 2, two right, plus part scores of 1.5 give 5.5.
            for (JsonObject a : s.where("analysisRecords", "userId", r.uid(), "topicBank", bankId)) {
                score += dbl(a, "score");
            }
            // A whole score is shown without decimals: 6.0 shows as "6", 5.5 as "5.5".
            String shown = score == Math.floor(score) ? String.valueOf((int) score) : String.valueOf(score);
            s.add("bankRecords", o("userId", r.uid(), "topicBankId", bankId, "score", shown, "right", right,
                    "total", ts.size(), "time", r.i("time"), "date", now()));
            return new Res(OK, "交卷成功", "交卷成功，得分" + shown + "分（答对" + right + "/" + ts.size() + "题）");
        });
        s.on("/resources/topic_bank/add_topic_bank_record", true, r -> {
            // A record with a time and no score, so when it is the bank's last one bankView
            // reports its time as duration.
            s.add("bankRecords", o("userId", r.uid(), "topicBankId", r.i("topicBankId"), "time", r.i("time"), "date", now()));
            return "";
        });
        s.on("/resources/topic_bank/add_topic_bank_viewers", true, r -> {
            JsonObject b = bank(r.i("topicBankId"));
            if (b != null) {
                // An unknown bank is ignored and the call still succeeds.
                b.addProperty("viewers", num(b, "viewers") + 1);
            }
            return "";
        });
        s.on("/resources/topic/add_user_collection", true, r -> {
            int uid = r.uid(), topicId = r.i("topicId");
            // Any earlier collection of the topic is dropped first, so state 1 leaves one fresh
            // row and any other state only removes; topicBank 0 marks the row as a day topic.
            s.list("collections").removeIf(x -> num(x, "userId") == uid && num(x, "topicId") == topicId);
            JsonObject t = s.find("topics", "id", topicId);
            if (r.i("state") == 1 && t != null) {
                s.add("collections", o("userId", uid, "topicBank", num(t, "bankId"), "topicId", topicId,
                        "subjectId", subjectOfTopic(t), "kind", r.i("topicBank") == 0 ? "day" : "bank", "date", today()));
            }
            return r.i("state") == 1 ? "收藏成功" : "已取消收藏";
        });
        s.on("/resources/topic/remove_error_collection", true, r -> {
            int uid = r.uid(), bankId = r.i("topicBank"), topicId = r.i("topicId");
            // topicId -1 removes the user's rows of the bank, including rows whose top bank is
            // that bank; otherwise the rows of that topic in any bank go.
            s.list(r.i("type") == 2 ? "collections" : "errors").removeIf(x -> num(x, "userId") == uid
                    && (topicId == -1 ? num(x, "topicBank") == bankId || num(topBank(num(x, "topicBank")), "id") == bankId : num(x, "topicId") == topicId));
            return "";
        });
        s.on("/resources/topic_bank/get_user_error_collection_topic_bank", true, r -> {
            String bankType = r.s("topicBankType");
            Map<Integer, Integer> counts = new LinkedHashMap<>();
            for (JsonObject t : held(r.uid(), r.i("type"), 0, r.i("subjectId"), bankType)) {
                // Topics are counted per practice for PRACTICE, else per top bank of the topic's
                // own bank.
                JsonObject group = "PRACTICE".equals(bankType) ? practiceOf(num(t, "id")) : topBank(num(t, "bankId"));
                counts.merge(num(group, "id"), 1, Integer::sum);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
                JsonObject v;
                if ("PRACTICE".equals(bankType)) {
                    JsonObject p = s.find("practices", "id", e.getKey());
                    v = o("id", e.getKey(), "title", str(p, "name"), "year", "", "viewers", 0, "easyType", 0, "topicNum", e.getValue());
                } else {
                    v = bankView(bank(e.getKey()), r.uid());
                }
                // finishNum is overwritten with the held count of the group.
                v.addProperty("finishNum", e.getValue());
                // The 1-based place of the type in the list, e.g. SIMULATION gives 3; an empty or
                // unlisted type gives 0.
                v.addProperty("topicBankType", Arrays.asList("CHAPTER", "OLD_EXAM", "SIMULATION", "DAY", "PRACTICE").indexOf(bankType) + 1);
                rows.add(v);
            }
            return page(rows, r.i("pageNum"), r.i("pageSize"), "datas");
        });
        s.on("/education/subject/user_error_topic_bank_collection_subject", true, r -> {
            List<JsonObject> subs = new ArrayList<>();
            for (JsonObject sub : s.where("subjects", "intentionId", r.i("intentionId"))) {
                // A subject is listed when the user holds any topic of it as a bank, day or
                // practice row of the requested type.
                if (!held(r.uid(), r.i("type"), 0, num(sub, "id"), "").isEmpty() || !held(r.uid(), r.i("type"), 0, num(sub, "id"), "DAY").isEmpty()
                        || !held(r.uid(), r.i("type"), 0, num(sub, "id"), "PRACTICE").isEmpty()) {
                    subs.add(sub);
                }
            }
            return idNames(subs, "name");
        });
        s.on("/resources/topic/get_user_error_topic_collection_count", true, r -> {
            int uid = r.uid(), type = r.i("type"), subjectId = r.i("subjectId");
            // Each count is the number of distinct topics held in that kind.
            int day = held(uid, type, 0, subjectId, "DAY").size(), practice = held(uid, type, 0, subjectId, "PRACTICE").size();
            Map<String, Integer> c = new LinkedHashMap<>();
            for (String bankType : new String[]{"CHAPTER", "OLD_EXAM", "SIMULATION"}) {
                c.put(bankType, held(uid, type, 0, subjectId, bankType).size());
            }
            return o("chapterCount", c.getOrDefault("CHAPTER", 0), "oldExamCount", c.getOrDefault("OLD_EXAM", 0),
                    "simulationCount", c.getOrDefault("SIMULATION", 0), "dayCount", day, "dailyPracticeCount", practice);
        });
        s.on("/resources/topic_bank/clear_the_error_set", true, r -> {
            int uid = r.uid(), subjectId = r.i("subjectId");
            // Removes the subject's error rows of every kind, bank, day and practice alike.
            s.list("errors").removeIf(x -> num(x, "userId") == uid && num(x, "subjectId") == subjectId);
            return "";
        });
        s.on("/resources/topic_bank/get_user_topic_bank_statistics", true, r -> {
            int uid = r.uid(), subjectId = r.i("subjectId");
            int[] ch = typeStats(uid, subjectId, "CHAPTER"), old = typeStats(uid, subjectId, "OLD_EXAM"),
                    sim = typeStats(uid, subjectId, "SIMULATION"), all = typeStats(uid, subjectId, "");
            Set<String> days = new LinkedHashSet<>();
            for (JsonObject d : s.where("dayRecords", "userId", uid, "subjectId", subjectId)) {
                days.add(str(d, "date"));
            }
            // correctRate is right over finished in integer percent, e.g. 7 right of 9 finished
            // gives 77. day counts distinct day-topic dates, and signInType is 1 when today is
            // among them.
            return o("total", all[0], "finishNum", all[1], "right", all[2], "correctRate", all[1] == 0 ? 0 : all[2] * 100 / all[1],
                    "day", days.size(), "signInType", days.contains(today()) ? 1 : 0,
                    "isExistDayTopic", s.list("topics").stream().anyMatch(t -> subjectOfTopic(t) == subjectId) ? 1 : 0,
                    "chapterTotal", ch[0], "chapterStudy", ch[1], "chapterRight", ch[2], "chapterIsNew", ch[1] == 0 ? 1 : 0,
                    "oldExamTotal", papers(uid, subjectId, "OLD_EXAM", false), "oldExamStudy", papers(uid, subjectId, "OLD_EXAM", true),
                    "oldExamIsNew", old[1] == 0 ? 1 : 0, "simulationTotal", papers(uid, subjectId, "SIMULATION", false),
                    "simulationStudy", papers(uid, subjectId, "SIMULATION", true), "simulationIsNew", sim[1] == 0 ? 1 : 0);
        });
        s.on("/resources/topic/get_user_topic_record", true, r -> {
            // Dates newest first; per date, the distinct top banks of the user's bank-kind records
            // in the subject.
            Map<String, Map<Integer, JsonObject>> days = new TreeMap<>(Collections.reverseOrder());
            for (JsonObject rec : s.where("topicRecords", "userId", r.uid(), "subjectId", r.i("subjectId"), "kind", "bank")) {
                JsonObject top = topBank(num(rec, "topicBank"));
                if (top != null) {
                    days.computeIfAbsent(str(rec, "date"), k -> new LinkedHashMap<>()).put(num(top, "id"), top);
                }
            }
            Map<String, JsonObject> daily = new HashMap<>();   // the day's question answered, among the finished
            // Day-topic records come in only for type 1, the finished list.
            for (JsonObject d : r.i("type") == 1 ? s.where("dayRecords", "userId", r.uid(), "subjectId", r.i("subjectId")) : new ArrayList<JsonObject>()) {
                days.computeIfAbsent(str(d, "date"), k -> new LinkedHashMap<>());
                daily.put(str(d, "date"), o("title", "每日一练", "topicBankType", 4, "topicNum", 1, "finishNum", 1, "rightNum", num(d, "result") == 1 ? 1 : 0));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, Map<Integer, JsonObject>> d : days.entrySet()) {
                JsonArray child = new JsonArray();
                int done = 0, ok = 0;
                for (JsonObject b : d.getValue().values()) {
                    JsonObject v = bankView(b, r.uid());
                    // A chapter counts as finished when all its topics are done; a paper when its
                    // state is 1, handed in or started.
                    boolean finished = "CHAPTER".equals(str(b, "type")) ? num(v, "finishNum") == num(v, "topicNum") : num(v, "topicBankState") == 1;
                    if (finished != (r.i("type") == 1)) {   // type 1 已完成, 2 未完成
                        continue;
                    }
                    v.addProperty("bankId", num(b, "id"));
                    v.addProperty("topicBankType", Arrays.asList("CHAPTER", "OLD_EXAM", "SIMULATION").indexOf(str(b, "type")) + 1);
                    done += num(v, "finishNum");
                    ok += num(v, "rightNum");
                    child.add(v);
                }
                JsonObject day = daily.get(d.getKey());
                if (day != null) {
                    done++;
                    ok += num(day, "rightNum");
                    child.add(day);
                }
                if (child.size() > 0) {
                    // createDate is midnight of the day in epoch milliseconds, default time zone;
                    // a date with nothing left after the filter adds no row.
                    rows.add(o("createDate", millis(d.getKey() + " 00:00:00"), "tempCreateDate", d.getKey(), "finishNum", done, "rightNum", ok, "child", child));
                }
            }
            return page(rows, r.i("pageNum"), r.i("pageSize"), "datas");
        });
        s.on("/resources/topic/get_day_topic_by_subject", true, r -> {
            // The date may come as epoch milliseconds; no date means today.
            String date = r.s("date").isEmpty() ? today() : day(r.s("date"));
            JsonObject t = dayTopic(r.i("subjectId"), date);
            if (t == null) {
                return null;
            }
            // Built with uid 0 so no bank record shows, then filled from the user's day record of
            // that date.
            JsonObject v = topicView(t, 0);
            List<JsonObject> recs = s.where("dayRecords", "userId", r.uid(), "topicId", num(t, "id"), "date", date);
            v.addProperty("userAnswer", recs.isEmpty() ? "" : str(recs.get(0), "answer"));
            v.addProperty("result", recs.isEmpty() ? 0 : num(recs.get(0), "result"));
            v.addProperty("state", s.where("collections", "userId", r.uid(), "topicId", num(t, "id")).isEmpty() ? 0 : 1);
            return v;
        });
        s.on("/resources/topic/add_user_day_topic_record", true, r -> {
            JsonObject t = s.find("topics", "id", r.i("topicId"));
            boolean ok = t != null && right(t, r.s("answer"));
            int uid = r.uid();
            // Replaces the record of this topic dated today; the new record is also always dated
            // today, whichever day's topic was answered.
            s.list("dayRecords").removeIf(x -> num(x, "userId") == uid && num(x, "topicId") == r.i("topicId") && str(x, "date").equals(today()));
            s.add("dayRecords", o("userId", uid, "topicId", r.i("topicId"), "subjectId", r.i("subjectId"), "answer", r.s("answer"),
                    "result", ok ? 1 : 2, "date", today()));
            // subjectId for the record and the error row comes from the request, not from the
            // topic's bank.
            if (!ok && t != null && s.where("errors", "userId", uid, "topicId", r.i("topicId")).isEmpty()) {
                s.add("errors", o("userId", uid, "topicBank", num(t, "bankId"), "topicId", r.i("topicId"),
                        "subjectId", r.i("subjectId"), "kind", "day", "date", today()));
            }
            return null;
        });
        s.on("/resources/topic/get_user_day_topic_history", true, r -> {
            // The month is zero-padded, so month 3 becomes 03 and the prefix matches yyyy-MM-dd
            // texts.
            String month = String.format("%04d-%02d", r.i("year"), r.i("month"));
            Map<String, Integer> states = new TreeMap<>();
            for (JsonObject d : s.where("dayRecords", "userId", r.uid(), "subjectId", r.i("subjectId"))) {
                if (str(d, "date").startsWith(month)) {
                    // One state per date; a later record of the same date overwrites an earlier
                    // one.
                    states.put(str(d, "date"), num(d, "result"));
                }
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Integer> e : states.entrySet()) {
                out.add(o("date", e.getKey(), "state", e.getValue()));
            }
            return out;
        });
        s.on("/resources/topic/add_video_explain", true, r -> {
            s.add("explainRequests", o("userId", r.uid(), "topicBank", r.i("topicBank"), "topicId", r.i("topicId"),
                    "topicBankType", r.i("topicBankType"), "date", now()));
            return "已提交视频讲解申请";
        });
        s.on("/resources/topic/add_user_analysis_topic_record", true, r -> {
            // One record per user and part: the older one is removed first. result and score are
            // stored as sent, not judged here.
            s.list("analysisRecords").removeIf(x -> num(x, "userId") == r.uid() && num(x, "topicAnalysisId") == r.i("topicAnalysisId"));
            s.add("analysisRecords", o("userId", r.uid(), "topicBank", r.i("topicBank"), "topicId", r.i("topicId"),
                    "topicAnalysisId", r.i("topicAnalysisId"), "answer", r.s("answer"), "result", r.i("result"),
                    "score", dbl(r.p, "score"), "date", now()));
            return null;
        });
        s.on("/resources/topic/add_user_analysis_error_correction", true, r -> {
            // Stored as sent; nothing reads these rows back.
            s.add("corrections", o("userId", r.uid(), "topicBank", r.i("topicBank"), "topicId", r.i("topicId"),
                    "content", r.s("content"), "tags", r.s("tags"), "date", now()));
            return "";
        });
    }

    /** The papers of a type in a subject, or those of them the user has handed in. */
    private int papers(int uid, int subjectId, String type, boolean handedIn) {
        // A paper counts as handed in when any of its records has a score or state 1.
        return (int) banks(subjectId, type).stream().filter(b -> !handedIn || s.where("bankRecords", "userId", uid,
                "topicBankId", num(b, "id")).stream().anyMatch(x -> x.has("score") || num(x, "state") == 1)).count();
    }

    /** The day's topic of a subject: picked from its topics by the date, so each day has one. */
    private JsonObject dayTopic(int subjectId, String date) {
        List<JsonObject> ts = new ArrayList<>();
        for (JsonObject t : s.list("topics")) {
            // Only topics of the subject with topicType up to 2 are candidates.
            if (subjectOfTopic(t) == subjectId && num(t, "topicType") <= 2) {
                ts.add(t);
            }
        }
        // The same date text gives the same topic while the candidate list stays the same; adding
        // or removing a topic can move every day's pick. E.g. 5 candidates and a hash of 12 pick
        // index 2.
        return ts.isEmpty() ? null : ts.get(Math.abs(date.hashCode()) % ts.size());
    }

    // ---- 3.5 clock-in ----

    private int adhereDays(int uid, int practiceId) {
        // Distinct dates with a clock-in of the practice, so the count equals the days kept.
        Set<String> days = new LinkedHashSet<>();
        for (JsonObject c : s.where("clockIns", "userId", uid, "practiceId", practiceId)) {
            days.add(str(c, "date"));
        }
        return days.size();
    }

    /** The practice a clock-in call means: the app names it by one of its questions ("dailyPractice"). */
    private JsonObject practice(Req r) {
        JsonObject p = practiceOf(r.i("dailyPractice"));
        if (p == null) {
            throw new Fail(FAIL, "打卡不存在");
        }
        return p;
    }

    /** The user's answers today to the practice's questions: how many, how many right. */
    private int[] answeredToday(int uid, JsonObject p) {
        int count = 0, right = 0;
        for (JsonObject c : s.where("clockRecords", "userId", uid, "date", today())) {
            // Only today's records on the practice's topics count, right being 1 when the answer
            // was right.
            if (ints(p, "topicIds").contains(num(c, "topicId"))) {
                count++;
                right += num(c, "right") == 1 ? 1 : 0;
            }
        }
        return new int[]{count, right};
    }

    /** The correct rate (0-100) of a {count, right} pair from answeredToday. */
    private static int rate(int[] day) {
        // Integer percent, floored: 2 right of 3 gives 66; no answers give 0.
        return day[0] == 0 ? 0 : day[1] * 100 / day[0];
    }

    private boolean clockedInToday(int uid, JsonObject p) {
        return !s.where("clockIns", "userId", uid, "practiceId", num(p, "id"), "date", today()).isEmpty();
    }

    private void clockInToday(int uid, JsonObject p) {
        // At most one clock-in per user, practice and day, however often it is called.
        if (!clockedInToday(uid, p)) {
            s.add("clockIns", o("userId", uid, "practiceId", num(p, "id"), "date", today()));
        }
    }

    /** What a clock-in answer reports (AddUserRecord): the day clocked in or not, days kept, today's correct rate. */
    private JsonObject clockAnswer(int uid, JsonObject p) {
        int[] day = answeredToday(uid, p);
        int days = adhereDays(uid, num(p, "id")), rate = rate(day);
        // doneExerciseDay and adhereDays carry the same count, correctRate and correct the same
        // rate.
        return o("orFinish", clockedInToday(uid, p) ? 1 : 0, "doneExerciseDay", days, "adhereDays", days, "correctRate", rate, "correct", rate);
    }

    private void clockIn() {
        s.on("/clock/clock_module/daily_practice", true, r -> {
            Map<Integer, JsonObject> groups = new TreeMap<>();
            for (JsonObject p : s.list("practices")) {
                // Groups sorted by dType; a group's title comes from the first practice of that
                // type.
                JsonObject g = groups.computeIfAbsent(num(p, "dType"), k -> o("dTitle", str(p, "dTitle"), "dType", k, "dList", new JsonArray()));
                JsonObject v = copy(p, "id", "name", "subjectId", "intentionName", "subjectName", "startDate", "endDate", "duration");
                long now = System.currentTimeMillis();
                // startDate and endDate are epoch milliseconds: isEnd is 0 before the start, 1 up
                // to and including the end, 2 after.
                v.addProperty("isEnd", now < (long) dbl(p, "startDate") ? 0 : now <= (long) dbl(p, "endDate") ? 1 : 2);
                v.addProperty("adhereDays", adhereDays(r.uid(), num(p, "id")));
                v.addProperty("finish", clockedInToday(r.uid(), p) ? 1 : 0);
                JsonObject room = s.find("rooms", "roomId", num(p, "roomId"));
                if (room != null) {   // a lesson (dType 2) is entered as its room and done once the user clocked in there
                    // The lesson's id is replaced by its room id, so the app addresses a lesson by
                    // room rather than by practice.
                    v.add("id", room.get("roomId"));
                    v.add("ccRoomId", room.get("ccRoomId"));
                    v.add("ccId", room.get("ccId"));
                    v.addProperty("count", s.where("roomClocks", "userId", r.uid(), "roomId", num(room, "roomId")).size());
                }
                g.getAsJsonArray("dList").add(v);
            }
            return o("preferenceModel", num(r.user, "preferenceModel"), "list", new ArrayList<>(groups.values()));
        });
        s.on("/clock/clock_module/change_preference_model", true, r -> {
            r.user.addProperty("preferenceModel", r.i("preferenceModel"));
            return "";
        });
        s.on("/clock/clock_module/get_topic_by_daily_practice", true, r -> {
            List<JsonObject> ts = new ArrayList<>();
            for (JsonObject p : s.where("practices", "subjectId", r.i("subjectId"))) {
                for (int id : ints(p, "topicIds")) {
                    ts.add(s.find("topics", "id", id));
                }
            }
            // Built with uid 0, then each topic's answer and result are replaced by the user's
            // clock record of today, its choose and right fields.
            JsonObject page = topicPage(ts, 0);
            for (JsonElement e : page.getAsJsonArray("datas")) {
                JsonObject v = e.getAsJsonObject();
                List<JsonObject> recs = s.where("clockRecords", "userId", r.uid(), "topicId", num(v, "id"), "date", today());
                v.addProperty("userAnswer", recs.isEmpty() ? "" : str(recs.get(0), "choose"));
                v.addProperty("result", recs.isEmpty() ? 0 : num(recs.get(0), "right"));
            }
            return page;
        });
        s.on("/clock/clock_module/add_user_daily_practice_record", true, r -> {
            JsonObject t = s.find("topics", "id", r.i("dailyPractice")), p = practice(r);
            // judged by the app's verdict ("right"): a chapter page sends as "choose" only the option tapped last
            boolean ok = t != null && r.i("right") == 1;
            // Today's earlier record of the topic is removed first, so answeredToday counts each
            // topic once.
            int uid = r.uid();
            s.list("clockRecords").removeIf(x -> num(x, "userId") == uid && num(x, "topicId") == r.i("dailyPractice") && str(x, "date").equals(today()));
            s.add("clockRecords", o("userId", uid, "topicId", r.i("dailyPractice"), "choose", r.s("choose"), "right", ok ? 1 : 2,
                    "preferenceModel", r.i("preferenceModel"), "date", today()));
            if (!ok && t != null && s.where("errors", "userId", uid, "topicId", num(t, "id")).isEmpty()) {
                s.add("errors", o("userId", uid, "topicBank", num(t, "bankId"), "topicId", num(t, "id"),
                        "subjectId", subjectOfTopic(t), "kind", "practice", "practiceId", num(p, "id"), "date", today()));
            }
            // practice mode clocks the day in with its last answer, test mode (2) when the test is handed in
            if (r.i("preferenceModel") == 1 && answeredToday(uid, p)[0] == ints(p, "topicIds").size()) {
                // Reached when today's answers cover the practice's topic count, e.g. 5 of 5.
                clockInToday(uid, p);
            }
            JsonObject out = clockAnswer(uid, p);
            out.addProperty("result", ok ? 1 : 2);
            out.addProperty("topicId", r.i("dailyPractice"));
            return out;
        });
        s.on("/clock/clock_module/add_user_collection", true, r -> {
            int uid = r.uid(), topicId = r.i("dailyPractice");
            // One collection row per topic: the old one goes, and state 1 adds a practice row with
            // the topic's first practice.
            s.list("collections").removeIf(x -> num(x, "userId") == uid && num(x, "topicId") == topicId);
            JsonObject t = s.find("topics", "id", topicId);
            if (r.i("state") == 1 && t != null) {
                s.add("collections", o("userId", uid, "topicBank", num(t, "bankId"), "topicId", topicId,
                        "subjectId", subjectOfTopic(t), "kind", "practice", "practiceId", num(practiceOf(num(t, "id")), "id"), "date", today()));
            }
            return "";
        });
        s.on("/clock/clock_module/add_user_time_record", true, r -> {
            s.add("clockTimes", o("userId", r.uid(), "practiceId", r.i("dailyPractice"), "second", r.i("second"), "date", today()));
            return "";
        });
        s.on("/clock/clock_module/add_user_test_daily_practice_record", true, r -> {
            JsonObject p = practice(r);
            // Clocks the day in whatever the answers, then reports as an answer call does.
            clockInToday(r.uid(), p);
            return clockAnswer(r.uid(), p);
        });
        s.on("/clock/clock_module/check_the_record", true, r -> {
            int uid = r.uid();
            Map<String, int[]> days = new TreeMap<>();
            for (JsonObject c : s.where("clockRecords", "userId", uid)) {
                JsonObject t = s.find("topics", "id", num(c, "topicId"));
                if (t != null && subjectOfTopic(t) == r.i("subjectId")) {
                    // Per date, the user's clock records on topics of the subject and how many
                    // were right.
                    int[] d = days.computeIfAbsent(str(c, "date"), k -> new int[2]);
                    d[0]++;
                    d[1] += num(c, "right") == 1 ? 1 : 0;
                }
            }
            JsonArray datas = new JsonArray();
            int all = 0, ok = 0;
            for (Map.Entry<String, int[]> d : days.entrySet()) {
                all += d.getValue()[0];
                ok += d.getValue()[1];
                // myCorrect and avgCorrect both carry the user's own rate for the day, e.g. 3
                // right of 4 gives 75.
                datas.add(o("date", d.getKey(), "createDate", 0, "myCorrect", d.getValue()[1] * 100 / d.getValue()[0],
                        "avgCorrect", d.getValue()[1] * 100 / d.getValue()[0]));
            }
            List<JsonObject> ps = s.where("practices", "subjectId", r.i("subjectId"));
            int practiceId = ps.isEmpty() ? 0 : num(ps.get(0), "id"), firstTopic = ps.isEmpty() ? 0 : ints(ps.get(0), "topicIds").get(0);
            String first = days.isEmpty() ? "" : days.keySet().iterator().next();
            // orFirst is 1 when the sent date is the earliest record date or there is none; orEnd
            // is 1 for today or later, compared as text.
            return o("orFirst", first.equals(r.s("date")) || days.isEmpty() ? 1 : 0, "orEnd", r.s("date").compareTo(today()) >= 0 ? 1 : 0,
                    "checkRecordInfo", o("allCount", all, "allDays", days.size(), "totalCorrect", all == 0 ? "0" : String.valueOf(ok * 100 / all),
                            "dailyPractice", firstTopic, "adhereDays", adhereDays(uid, practiceId)), "datas", datas);
        });
        s.on("/clock/clock_module/get_mobile_phone_picture_info", true, r -> {
            JsonObject p = practice(r);
            int uid = r.uid(), all = 0;
            for (JsonObject c : s.where("clockRecords", "userId", uid)) {
                // allCount covers every day of the user's clock records on the practice's topics;
                // count and correct cover today only.
                all += ints(p, "topicIds").contains(num(c, "topicId")) ? 1 : 0;
            }
            int[] day = answeredToday(uid, p);
            return o("url", r.base + "/files/share/" + num(p, "id"), "nickname", str(r.user, "nickname"),
                    "allDays", adhereDays(uid, num(p, "id")), "allCount", all, "correct", rate(day), "count", day[0],
                    "intentionName", str(p, "intentionName"), "list", new JsonArray());
        });
        s.on("/clock/clock_module/room_clock", true, r -> {
            // Each call adds a row; daily_practice shows their count per room.
            s.add("roomClocks", o("userId", r.uid(), "roomId", r.i("roomId"), "date", now()));
            return "";
        });
    }

    // ---- 3.6 live ----

    private JsonObject room(Req r) {
        // roomId wins when it is not 0, otherwise liveId names the room.
        JsonObject room = s.find("rooms", "roomId", r.i("roomId") != 0 ? r.i("roomId") : r.i("liveId"));
        if (room == null) {
            throw new Fail(FAIL, "直播间不存在");
        }
        return room;
    }

    /** A page of the date groups. */
    private JsonObject livePage(Req r, JsonArray days) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement d : days) {
            rows.add(d.getAsJsonObject());
        }
        // Pages the date groups, so pageSize counts days and not rooms.
        return page(rows, r.i("pageNum"), r.i("pageSize"), "datas");
    }

    private void live() {
        s.on("/education/intention/subject_list", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject sub : s.where("subjects", "intentionId", r.i("intention"))) {
                out.add(o("id", num(sub, "id"), "subjectName", str(sub, "name")));
            }
            return out;
        });
        s.on("/online_live/live/live_date", false, r -> {
            // Distinct dates of the matching rooms, sorted as text.
            Set<String> dates = new java.util.TreeSet<>();
            for (JsonObject room : rooms(r, false)) {
                dates.add(str(room, "date"));
            }
            JsonArray out = new JsonArray();
            for (String d : dates) {
                out.add(o("liveTime", d));
            }
            return out;
        });
        s.on("/online_live/live/list", true, r -> livePage(r, byDate(rooms(r, false), r.uid())));
        // The free list takes the userId parameter for the per-user flags; the full list uses the
        // session user.
        s.on("/online_live/live/free_list", false, r -> livePage(r, byDate(rooms(r, true), r.i("userId"))));
        s.on("/online_live/live/record_user_info", false, r -> {
            s.add("roomVisits", o("roomId", num(room(r), "roomId"), "userId", r.i("userId"), "date", now()));
            return "";
        });
        s.on("/online_live/live/check_user_login_state", true, r -> "");
        s.on("/online_live/live/subscribe", true, r -> {
            JsonObject room = room(r);
            int uid = r.uid();
            // A room with liveState 2 refuses; otherwise the user's earlier subscription is
            // dropped, and state 1 adds a fresh one.
            if (num(room, "liveState") == 2) {
                throw new Fail(FAIL, "直播已结束，无法订阅！");
            }
            s.list("subscriptions").removeIf(x -> num(x, "userId") == uid && num(x, "roomId") == num(room, "roomId"));
            if (r.i("state") == 1) {
                s.add("subscriptions", o("userId", uid, "roomId", num(room, "roomId"), "date", now()));
                return "订阅成功，将在" + str(room, "liveTime") + "开播前提醒您";
            }
            return "已取消订阅";
        });
        s.on("/online_live/live/click_sign", false, r -> {
            s.add("signs", o("roomId", num(room(r), "roomId"), "userId", r.i("userId"), "date", now()));
            return "";
        });
        s.on("/online_live/live/send_flower", true, r -> {
            JsonObject room = room(r);
            // Flowers need sendFlowers 1; otherwise a Res with 10045. Each call adds one flower
            // row.
            if (num(room, "sendFlowers") != 1) {
                return new Res(10045, "本直播间不能送花", null);
            }
            s.add("flowers", o("roomId", num(room, "roomId"), "userId", r.uid(), "date", now()));
            return o("flowerNumber", s.where("flowers", "roomId", num(room, "roomId")).size());
        });
        s.on("/online_live/live/room_flower_number", false, r -> o("flowerNumber", s.where("flowers", "roomId", num(room(r), "roomId")).size()));
        s.on("/online_live/live/check_sensitive_word", false, r -> {
            String word = r.s("word");
            for (JsonObject w : s.list("words")) {
                String bad = str(w, "value");
                // Each stored word is replaced by as many '*' as it has chars, words taken in
                // stored order, e.g. a 2-char word becomes **.
                word = word.replace(bad, new String(new char[bad.length()]).replace('\0', '*'));
            }
            return o("word", word);
        });
        s.on("/online_live/live/fraction_option", false, r -> {
            room(r);
            List<JsonObject> mine = s.where("liveRatings", "phone", r.s("phone"), "liveId", r.i("liveId"));
            // The last rating by this phone for the live decides: it sets choose and fraction on
            // every group and marks each option id in its comma list.
            Set<String> chosen = new LinkedHashSet<>(mine.isEmpty() ? Collections.emptyList()
                    : Arrays.asList(str(mine.get(mine.size() - 1), "options").split(",")));
            JsonArray out = new JsonArray();
            for (JsonObject opt : s.list("liveOptions")) {
                JsonObject v = copy(opt, "content", "grade");
                v.addProperty("choose", mine.isEmpty() ? 0 : 1);
                v.addProperty("fraction", mine.isEmpty() ? 0 : dbl(mine.get(mine.size() - 1), "fraction"));
                JsonArray options = new JsonArray();
                for (JsonElement e : opt.getAsJsonArray("option")) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.addProperty("choose", chosen.contains(str(o, "id")) ? 1 : 0);
                    options.add(o);
                }
                v.add("option", options);
                out.add(v);
            }
            return out;
        });
        s.on("/online_live/live/add_option", false, r -> {
            room(r);
            // Each call adds a rating; fraction_option reads only the latest.
            s.add("liveRatings", o("phone", r.s("phone"), "liveId", r.i("liveId"), "options", r.s("options"),
                    "content", r.s("content"), "fraction", r.i("fraction"), "date", now()));
            return new Res(OK, "评价成功", null);
        });
        s.on("/online_live/live/addLiveUserInfo", true, r -> {
            s.add("roomVisits", o("roomId", num(room(r), "roomId"), "userId", r.uid(), "status", r.i("status"), "date", now()));
            return null;
        });
    }

    // ---- 3.7 materials ----

    private List<JsonObject> datums(Req r) {
        List<JsonObject> out = new ArrayList<>();
        String words = r.s("keyWords");
        for (JsonObject d : s.list("datums")) {
            // An id of 0 matches any; keyWords must occur in the datum's name.
            if ((r.i("intentionId") == 0 || r.i("intentionId") == num(d, "intentionId"))
                    && (r.i("subjectId") == 0 || r.i("subjectId") == num(d, "subjectId"))
                    && (r.i("examSeasonId") == 0 || r.i("examSeasonId") == num(d, "seasonId"))
                    && (words.isEmpty() || str(d, "name").contains(words))) {
                out.add(d);
            }
        }
        return out;
    }

    private void materials() {
        s.on("/education/subject/by_intention", false, r -> idNames(s.where("subjects", "intentionId", r.i("intentionId")), "name"));
        s.on("/education/exam_season/user_list", true, r -> {
            JsonArray out = new JsonArray();
            // categoryId names a subject here, which must be owned; each season's sections become
            // categories with no children.
            for (JsonObject season : bought(r, r.i("categoryId")) ? s.where("seasons", "subjectId", r.i("categoryId")) : new ArrayList<JsonObject>()) {
                JsonArray cats = new JsonArray();
                for (JsonElement sec : season.getAsJsonArray("section")) {
                    cats.add(o("ids", str(sec.getAsJsonObject(), "class_id"), "name", str(sec.getAsJsonObject(), "class_name"), "isNew", 0, "childs", new JsonArray()));
                }
                out.add(o("id", num(season, "id"), "name", str(season, "name"), "categoriesList", cats));
            }
            return out;
        });
        s.on("/resources/datum/list", true, r -> {
            List<JsonObject> free = new ArrayList<>();
            // Free datums of the intention sent as categoryId.
            for (JsonObject d : s.where("datums", "intentionId", r.i("categoryId"), "free", 1)) {
                free.add(datumView(d, r.uid()));
            }
            return page(free, r.i("pageNum"), r.i("pageSize"), "datas");
        });
        s.on("/resources/datum/getAllDatumBySubjectId", true, r -> {
            // A search row is kept only for a non-empty keyword.
            if (!r.s("keyWords").isEmpty()) {
                s.add("searches", o("userId", r.uid(), "keyWord", r.s("keyWords"), "date", now()));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : datums(r)) {
                rows.add(datumView(d, r.uid()));
            }
            return page(rows, r.i("pageNum"), r.i("pageSize"), "datas");
        });
        s.on("/resources/datum/getAllDatumBySubjectIdAPP", true, r -> {
            Map<String, JsonArray> chapters = new LinkedHashMap<>();
            for (JsonObject d : datums(r)) {
                // isFree 1 keeps only free datums; an empty or other value keeps all. Groups
                // follow first appearance of each chapter_name.
                if (r.s("isFree").isEmpty() || r.i("isFree") != 1 || num(d, "free") == 1) {
                    chapters.computeIfAbsent(str(d, "chapter_name"), k -> new JsonArray()).add(datumView(d, r.uid()));
                }
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> c : chapters.entrySet()) {
                out.add(o("chapter_name", c.getKey(), "name", c.getKey(), "datumList", c.getValue()));
            }
            return out;
        });
        s.on("/resources/datum/download_url", true, r -> {
            // url and name are parallel comma lists; a missing name falls back to the datum's
            // stored name.
            String[] urls = r.s("url").split(","), names = r.s("name").split(",");
            JsonArray out = new JsonArray();
            for (int i = 0; i < urls.length; i++) {
                JsonObject d = s.find("datums", "url", urls[i].trim());
                // Checks run per entry inside the loop, so a failing entry ends the call after
                // earlier entries' download rows were added.
                if (d == null) {
                    throw new Fail(FAIL, "资料不存在");
                }
                if (num(d, "free") != 1 && !bought(r, num(d, "subjectId"))) {
                    throw new Fail(10061, "尚未购买课程");
                }
                s.add("downloads", o("userId", r.uid(), "datumId", num(d, "id"), "date", now()));
                out.add(o("name", i < names.length ? names[i] : str(d, "name"), "url", str(d, "url"),
                        "download_url", r.base + "/files/" + str(d, "url")));
            }
            return out;
        });
        s.on("/resources/datum/search_datum_recode", true, r -> {
            Set<String> words = new LinkedHashSet<>();
            List<JsonObject> rows = s.where("searches", "userId", r.uid());
            // Walks newest first; a LinkedHashSet keeps each keyword at its newest place.
            for (int i = rows.size() - 1; i >= 0; i--) {
                words.add(str(rows.get(i), "keyWord"));
            }
            JsonArray out = new JsonArray();
            for (String w : words) {
                out.add(o("keyWord", w, "title", w));
            }
            return out;
        });
    }

    // ---- 3.8 questions ----

    private JsonArray pics(Req r) {
        JsonArray out = new JsonArray();
        if (r.p.has("pics") && r.p.get("pics").isJsonArray()) {
            for (JsonElement e : r.p.getAsJsonArray("pics")) {
                // Each pic's key, a stored file name, becomes an address; no pics or a non-array
                // value gives an empty list.
                out.add(r.base + "/files/" + str(e.getAsJsonObject(), "key"));
            }
        }
        return out;
    }

    private void questions() {
        s.on("/user/problems/add", true, r -> {
            // Type 1 rows are the user's posts and type 2 the replies; a question has parentId 0.
            s.add("problems", o("userId", r.uid(), "parentId", 0, "type", 1, "title", r.s("title"), "describe", r.s("describe"),
                    "tag", r.s("tag"), "category", r.s("category"), "problemsType", r.s("problemsType"), "createDate", now(),
                    "answerDate", "", "read", 0, "pics", pics(r)));
            return new Res(OK, "操作成功", "操作成功");
        });
        s.on("/user/problems/add_continue", true, r -> {
            JsonObject parent = s.find("problems", "id", r.i("parentId"));
            // Follow-ups go only to the user's own question.
            if (parent == null || num(parent, "userId") != r.uid()) {
                throw new Fail(FAIL, "问题不存在");
            }
            s.add("problems", o("userId", r.uid(), "parentId", r.i("parentId"), "type", 1, "title", "", "describe", r.s("describe"),
                    "tag", "", "createDate", now(), "pics", pics(r)));
            return "操作成功";
        });
        s.on("/user/problems/select", true, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : s.where("problems", "userId", r.uid(), "parentId", 0)) {
                // A question is answered once a type 2 row hangs under it; staus 1 lists answered,
                // 0 open, empty all.
                boolean answered = !s.where("problems", "parentId", num(q, "id"), "type", 2).isEmpty();
                if (r.s("staus").isEmpty() || r.i("staus") == (answered ? 1 : 0)) {
                    rows.add(copy(q, "id", "title", "createDate", "answerDate", "read"));
                }
            }
            return page(rows, r.i("pageNum"), r.i("pageSize"), "datas");
        });
        s.on("/user/problems/detail", true, r -> {
            JsonObject q = s.find("problems", "id", r.i("problemId"));
            if (q == null || num(q, "userId") != r.uid()) {
                throw new Fail(FAIL, "问题不存在");
            }
            // Opening marks the question read; the thread is the question followed by its rows in
            // stored order.
            q.addProperty("read", 1);
            List<JsonObject> thread = new ArrayList<>();
            thread.add(q);
            thread.addAll(s.where("problems", "parentId", num(q, "id")));
            JsonArray out = new JsonArray();
            int n = 0;
            for (JsonObject p : thread) {
                boolean mine = num(p, "type") == 1;
                out.add(o("id", num(p, "id"), "createDate", str(p, "createDate"), "describe", str(p, "describe"),
                        "headPortraitUrl", mine ? str(r.user, "head_portrait") : "", "problemNumber", mine ? ++n : n,
                        "tag", str(q, "tag"), "title", str(q, "title"), "type", num(p, "type"),
                        "userName", mine ? str(r.user, "nickname") : str(p, "userName"), "relatedImage", p.get("pics")));
            }
            return out;
        });
    }

    // ---- 3.9 orders, face-to-face classes, messages, feedback; 3.10 exam calendar and uploads ----

    private JsonObject order(Req r, int id) {
        JsonObject o = s.find("orders", "id", id);
        // Only the user's own orders; another user's id answers like an unknown one.
        if (o == null || num(o, "userId") != r.uid()) {
            throw new Fail(FAIL, "订单不存在");
        }
        return o;
    }

    private JsonObject face(Req r) {
        JsonObject f = s.find("faces", "id", r.i("faceId"));
        if (f == null) {
            throw new Fail(FAIL, "面授不存在");
        }
        return f;
    }

    private JsonObject faceView(JsonObject f, int uid) {
        JsonObject v = copy(f, "id", "sectionName", "startDate", "endDate", "areaName", "teacherName");
        boolean enrolled = ints(f, "userIds").contains(uid);
        boolean signed = !s.where("signins", "userId", uid, "faceId", num(f, "id")).isEmpty();
        v.addProperty("monthName", str(f, "startDate").substring(5, 7) + "月");
        // userState is 3 once signed in, else 2 when the end date is before today, else 1 if
        // enrolled, else 0; monthName takes the month digits of a yyyy-MM-dd start.
        v.addProperty("userState", signed ? 3 : str(f, "endDate").compareTo(today()) < 0 ? 2 : enrolled ? 1 : 0);
        return v;
    }

    private void orders() {
        s.on("/member/order/list", true, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.where("orders", "userId", r.uid())) {
                JsonObject v = o.deepCopy();
                v.addProperty("userName", str(r.user, "nickname"));
                // The phone is sent as a number, parsed from the stored text.
                v.addProperty("userPhone", Long.parseLong(str(r.user, "phone")));
                rows.add(v);
            }
            return page(rows, r.i("pageNum"), r.i("pageSize"), "datas");
        });
        s.on("/member/order/receipt", true, r -> {
            JsonObject o = order(r, r.i("orderId"));
            long created = millis(str(o, "createDate"));
            // a course order is a training one (finance_order_type 1): the school and service fields stay empty
            return o("finance_id", num(o, "id"), "order_number", str(o, "order_number"), "u_name", str(r.user, "nickname"),
                    "phone", Long.parseLong(str(r.user, "phone")), "pay_money", dbl(o, "payMoney"), "received_money", dbl(o, "payMoney"),
                    "unreceived_money", 0, "tailMoney", 0, "order_type", num(o, "orderType"), "orderTypeMsg", str(o, "orderTypeMsg"),
                    "courseState", num(o, "courseState"), "closeTime", str(o, "closeTime"), "cancellation", num(o, "cancellation"),
                    "is_refund", str(o, "isRefund"), "expireDate", str(o, "expireDate"), "payment_method", str(o, "payment_method"),
                    "payment_type", str(o, "paymentType"), "intention_name", str(o, "intention_name"), "class_type", str(o, "classType"),
                    "sc_name", str(o, "classType"), "is_face_teaching", "YES".equals(str(o, "isFaceTeaching")) ? 1 : 0,
                    "record_type", num(o, "recordType"), "receipt", r.i("type"), "receiptType", r.i("type"), "type", "1",
                    "finance_order_type", 1, "create_date", created, "check_date", String.valueOf(created), "remark", str(o, "remark"),
                    "receiptUrl", r.base + "/files/receipt/" + num(o, "id"), "pass_state", str(o, "financeUser").isEmpty() ? "0" : "1",
                    "finance_user", str(o, "financeUser"), "apply_user", str(s.find("teachers", "id", num(r.user, "teacherId")), "name"),
                    "education", "", "education_major", "", "education_school", "", "educationLevel", "", "educationSystme", "",
                    "other_service", "", "company", "", "id_card", "",
                    "subject_name", o.getAsJsonArray("classList").size() > 0 ? str(o.getAsJsonArray("classList").get(0).getAsJsonObject(), "name") : "");
        });
        s.on("/member/order/edit", true, r -> {
            JsonObject o = order(r, r.i("id"));
            // Only YES is kept as YES; any other state stores NO.
            o.addProperty("isConfirm", "YES".equals(r.s("state")) ? "YES" : "NO");
            return "";
        });
        s.on("/user/face_teaching/list", true, r -> {
            // Years newest first; isCurrent marks this year's group.
            Map<String, JsonObject> years = new TreeMap<>(Collections.reverseOrder());
            String year = today().substring(0, 4);
            for (JsonObject f : s.list("faces")) {
                String y = str(f, "startDate").substring(0, 4);
                years.computeIfAbsent(y, k -> o("years", k, "isCurrent", k.equals(year) ? 1 : 0, "yearsList", new JsonArray()))
                        .getAsJsonArray("yearsList").add(faceView(f, r.uid()));
            }
            return new ArrayList<>(years.values());
        });
        s.on("/user/face_teaching/detail", true, r -> {
            JsonObject f = face(r);
            JsonArray datums = new JsonArray();
            for (int id : ints(f, "datumIds")) {
                datums.add(copy(s.find("datums", "id", id), "id", "name", "url"));
            }
            return o("faceTeaching", faceView(f, r.uid()), "datumList", datums);
        });
        s.on("/user/face_teaching/enorll", true, r -> {
            JsonObject f = face(r);
            // Enrolling twice leaves one entry.
            if (!ints(f, "userIds").contains(r.uid())) {
                f.getAsJsonArray("userIds").add(r.uid());
            }
            return null;
        });
        s.on("/user/face_teaching/record", true, r -> {
            JsonArray out = new JsonArray();
            // Pages the raw sign-in rows before copying the four fields.
            for (JsonElement e : page(s.where("signins", "userId", r.uid()), r.i("pageNum"), r.i("pageSize"), "datas").getAsJsonArray("datas")) {
                out.add(copy(e.getAsJsonObject(), "sectionName", "teacherName", "state", "signDate"));
            }
            return out;
        });
        s.on("/member/message/list", true, r -> {
            JsonArray out = new JsonArray();
            List<JsonObject> mine = s.where("messages", "userId", r.uid());
            // Newest first, before paging.
            Collections.reverse(mine);
            for (JsonElement e : page(mine, r.i("pageNum"), r.i("pageSize"), "datas").getAsJsonArray("datas")) {
                out.add(copy(e.getAsJsonObject(), "id", "title", "url", "messageType", "createDate", "readOrNot"));
            }
            return out;
        });
        // The answer is a bare count of the user's unread messages.
        s.on("/member/message/unreadList", true, r -> s.where("messages", "userId", r.uid(), "readOrNot", false).size());
        s.on("/member/message/deleteMessage", true, r -> {
            s.list("messages").removeIf(m -> num(m, "userId") == r.uid() && num(m, "id") == r.i("schoolMessageId"));
            return "";
        });
        s.on("/member/message/messageStatus", true, r -> {
            // schoolMessageId is a comma list; each trimmed id marks that message of the user
            // read.
            for (String id : r.s("schoolMessageId").split(",")) {
                for (JsonObject m : s.where("messages", "userId", r.uid(), "id", id.trim())) {
                    m.addProperty("readOrNot", true);
                }
            }
            return null;
        });
        // Shared by message details and media feedback details, both read from the user's
        // messages; reading one marks it read.
        Handler detail = r -> {
            JsonObject m = s.where("messages", "userId", r.uid(), "id", r.i("messageId")).stream().findFirst().orElse(null);
            if (m == null || !m.has("detail")) {
                throw new Fail(FAIL, "消息不存在");
            }
            m.addProperty("readOrNot", true);
            return m.get("detail");
        };
        s.on("/member/message/getMessageDetail", true, detail);
        s.on("/user/feedback_media/details", true, detail);
        s.on("/user/feedback_media/type_list", true, r -> s.list("mediaFeedbackTypes"));
        s.on("/user/feedback_media/add", true, r -> {
            s.add("mediaFeedback", o("userId", r.uid(), "mediaId", r.i("mediaId"), "problemType", r.i("problemType"),
                    "content", r.s("content"), "date", now()));
            return "";
        });
        s.on("/system/feedback_advice/add", true, r -> {
            JsonArray images = new JsonArray();
            // Comma list of stored file names, blanks skipped, each turned into an address.
            for (String url : r.s("imageUrls").split(",")) {
                if (!url.trim().isEmpty()) {
                    images.add(o("image", r.base + "/files/" + url.trim()));
                }
            }
            s.add("feedback", o("userId", r.uid(), "content", r.s("content"), "type", r.s("type"), "imageList", images,
                    "fa_create_date", now(), "fa_deal_date", "", "result", "", "have_read", 0));
            return "";
        });
        s.on("/system/feedback_advice/user_select", true, r -> {
            List<JsonObject> mine = s.where("feedback", "userId", r.uid());
            Collections.reverse(mine);
            // Paged by currentPage, newest first, then cut to four fields.
            JsonObject page = page(mine, r.i("currentPage"), r.i("pageSize"), "datas");
            JsonArray views = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("datas")) {
                views.add(copy(e.getAsJsonObject(), "id", "content", "fa_create_date", "have_read"));
            }
            page.add("datas", views);
            return page;
        });
        s.on("/system/feedback_advice/user_select_detail", true, r -> {
            JsonObject f = s.where("feedback", "userId", r.uid(), "id", r.i("id")).stream().findFirst().orElse(null);
            if (f == null) {
                throw new Fail(FAIL, "反馈不存在");
            }
            // haveRead 1, or none sent, marks the feedback read; any other value leaves it.
            if (r.i("haveRead") == 1 || !r.p.has("haveRead")) {
                f.addProperty("have_read", 1);
            }
            return copy(f, "content", "result", "fa_create_date", "fa_deal_date", "imageList");
        });
        s.on("/online/exam_calendar/area_list", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : s.where("calendars", "intentionId", r.i("intention"))) {
                // One area per calendar of the intention, in calendar order.
                out.add(copy(s.find("areas", "areaId", num(c, "areaId")), "areaId", "areaName"));
            }
            return out;
        });
        s.on("/online/exam_calendar/area", true, r -> {
            JsonObject area = s.list("areas").get(0);
            for (JsonObject a : s.list("areas")) {
                // The last area whose ipPrefix starts the sent ip wins; with no match the first
                // stored area is answered.
                if (r.s("ip").startsWith(str(a, "ipPrefix"))) {
                    area = a;
                }
            }
            return o("id", num(area, "areaId"), "name", str(area, "areaName"));
        });
        s.on("/online/exam_calendar/exam_calendar", true, r -> {
            List<JsonObject> cs = s.where("calendars", "intentionId", r.i("intention"), "areaId", r.i("area"));
            if (cs.isEmpty()) {
                throw new Fail(FAIL, "暂无该地区考试日历");
            }
            // The first calendar of the intention and area, without its two keys.
            JsonObject v = cs.get(0).deepCopy();
            v.remove("intentionId");
            v.remove("areaId");
            return v;
        });
        s.on("/upload/cc_bucket/details", false, r -> {
            String ts = String.valueOf(System.currentTimeMillis());
            // access_sign is md5 of the bucket, the returned timestamp and key() joined, so it
            // matches the timestamp in the same answer.
            return o("access_id", "stand-in", "bucket", "uploads", "timestamp", ts, "path", "upload/" + today() + "/",
                    "access_sign", md5("uploads" + ts + key()));
        });
    }
}
