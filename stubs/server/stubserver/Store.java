// Stand-in server for the app's backend: its store, loaded from seed.json and changed by the handlers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

/** Everything the server knows. Public fields so that tests can look at and set up data; handlers lock on the store. */
public class Store {
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** Suffix the app appends to every password before Base64 encoding it. */
    static final String SALT = "emd5akAxMjM";

    public static class Area { public String pn, pid, cn, cid, an, aid; }
    public static class Security { public String codingStatus = "0", codingTypes = "", cycleTimeStr = ""; }
    public static class User {
        public String id, phone, password, nickName, name = "", letter = "#", idCard, materialTime, userType = "0", platform = "APP";
        public String sex = "2", birthday = "", icon = "", deptId, postId, lastPaper;
        public boolean material;
        public Area area;
        public Security security = new Security();
        public List<String> channels = new ArrayList<>(), collections = new ArrayList<>(), likes = new ArrayList<>();
    }
    public static class Category { public String id, name; public List<Category> secondary; }
    public static class Channel { public String categoryId, categoryName; public int categoryType; public List<Channel> subsetChannels; }
    public static class Banner { public String id, imageUrl, linkUrl, messageType, messageId; public int linkMode; }
    public static class Media { public String id, name, file, mediaTime; }
    public static class Lesson { public String id, title, text; public List<Media> medias = new ArrayList<>(); }
    public static class Chapter { public String id, contentName; public List<Lesson> lessons = new ArrayList<>(); }
    public static class Rating { public String userId, value; }
    public static class Course {
        public String id, courseName, courseType, categoryId1, categoryId2, imageUrl, detailedInformation, upTime, isUp = "1";
        public boolean recommend;
        public int studyBase, collectBase;
        public List<String> questionIds = new ArrayList<>();
        public List<Rating> ratings = new ArrayList<>();
        public List<Chapter> chapters = new ArrayList<>();
    }
    public static class Article { public String id, title, categoryId, source, createTime, imageUrl, text; public List<Media> audios = new ArrayList<>(); }
    public static class Question { public String id, type, title, answer; public List<String> options = new ArrayList<>(); }
    public static class Post { public String id, name, letter, categoryId; public List<String> questionIds = new ArrayList<>(); }
    public static class Enterprise { public String id, name, letter; public List<String> postIds = new ArrayList<>(); }
    public static class TrainItem { public String dataType, courseId; }
    public static class Training {
        public String id, trainName, introduce, start = "", end = "", certificateName = "";
        public boolean voided;
        public List<String> members = new ArrayList<>(), questionIds = new ArrayList<>();
        public List<TrainItem> items = new ArrayList<>();
    }
    /** A learning record as the app sends it (LearningRecordsBeen), plus the user. */
    public static class Record {
        public String id, userId, dataType, mediumType, courseInfoId, courseChapterId, mediaInfoId, isEnd, learnStartTime, learnEndTime, learningTime, trainId;
    }
    public static class PointRule { public String paramType, paramDesc, paramValue; public int paramNumber; public boolean unitOnly; }
    public static class Point { public String userId, time, paramType, integral; }
    public static class Message {
        public String id, userId, newsStatus, statusType, businessId, certificateExist, newsTitle, newsText, createTime;
        public boolean read;
    }
    public static class Certificate {
        public String userId, certificateName, certificateNo, major, level, certifyingAuthority, issueTime, expirationTime, reviewTime, certificateUrl;
    }
    public static class Archive { public String userId, archivalCategory, startTime, endTime, learnTime, archivalUrl; }
    /** A paper a user answers: daily quiz (type 1), training (2), topic (3), after-class practice (4). */
    public static class AnswerPaper {
        public String id, userId, type, businessId = "", day, createTime;
        public boolean handPaper;
        public List<String> questionIds = new ArrayList<>();
    }
    /** A paper a manager built for a random exam (the app's MakePaperParam plus the questions picked). */
    public static class Paper {
        public String id, userId, deptId, deptName, postId, examinationName;
        public String mcScores, mcSize, mcqScores, mcqSize, tofScores, tofSize, zgScores, zgSize, testScores, totalSize;
        public List<String> questionIds = new ArrayList<>();
    }
    /** A random exam handed out to users; results maps a user id to the score. */
    public static class Exam {
        public String id, creatorId, deptId, deptName, postId, postName, paperId, examOpenTime, answerDurationTime, baseScore, createTime;
        public List<String> users = new ArrayList<>();
        public Map<String, String> results = new LinkedHashMap<>();
    }
    public static class Version { public int appCode; public String appVersion, isForce, updateInfo, file; }
    /** One SMS code sent to a phone; verified once the code has been checked. */
    public static class Sms { public String phone, code, deviceId; public long sentAt; public boolean verified; }
    public static class StoredObject { public String contentType; public byte[] bytes; }

    public int skinColor;
    public String homeVideo;
    public Version version;
    public List<String> buckets = new ArrayList<>(), defaultChannels = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Channel> infoChannels = new ArrayList<>(), channels = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Course> courses = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<Question> questions = new ArrayList<>();
    public List<Post> posts = new ArrayList<>();
    public List<Enterprise> enterprises = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Training> trainings = new ArrayList<>();
    public List<Record> records = new ArrayList<>();
    public List<PointRule> pointRules = new ArrayList<>();
    public List<Point> points = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Certificate> certificates = new ArrayList<>(), trainCertificates = new ArrayList<>();
    public List<Archive> archives = new ArrayList<>();
    public List<AnswerPaper> answerPapers = new ArrayList<>();
    public List<Paper> papers = new ArrayList<>();
    public List<Exam> exams = new ArrayList<>();
    /** Everything FeedbackActivity sent, as sent, with the user id and time added. */
    public List<JsonObject> feedback = new ArrayList<>();
    /** Real-name checks sent by IdentityAuthenticationTwoActivity, as sent, with the user id added. */
    public List<JsonObject> identityChecks = new ArrayList<>();
    /** SMS codes sent, by phone (the last one counts). */
    public Map<String, Sms> sms = new LinkedHashMap<>();
    /** The API requests received since the last reset, as "METHOD path" (tests check what the app asked). */
    public List<String> requests = new ArrayList<>();
    /** Login tokens to user ids. */
    public Map<String, String> tokens = new LinkedHashMap<>();
    /** Objects uploaded through the OBS API, by raw request path (/bucket/key). */
    public Map<String, StoredObject> objects = new LinkedHashMap<>();

    private final transient AtomicInteger ids = new AtomicInteger(1000);
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A store holding the shipped seed data. */
    public static Store seeded() {
        try (InputStreamReader in = new InputStreamReader(Objects.requireNonNull(Store.class.getResourceAsStream("seed.json")),
                StandardCharsets.UTF_8)) {
            return new Gson().fromJson(resolveDates(JsonParser.parseReader(in)), Store.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts the seed data back in place of everything this store holds (tests start each job from it). */
    public synchronized void reset() {
        Store fresh = seeded();
        for (java.lang.reflect.Field f : Store.class.getFields()) {
            if (!java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                try {
                    f.set(this, f.get(fresh));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Turns "@N" into the date N days from today and "@N HH:mm:ss" into that time of day. */
    private static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(en -> en.setValue(resolveDates(en.getValue())));
        } else if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, resolveDates(e.getAsJsonArray().get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("@-?\\d+( \\d\\d:\\d\\d:\\d\\d)?")) {
            String[] parts = e.getAsString().substring(1).split(" ");
            String day = LocalDate.now().plusDays(Integer.parseInt(parts[0])).format(DAY);
            return new JsonPrimitive(parts.length > 1 ? day + " " + parts[1] : day);
        }
        return e;
    }

    public String newId(String prefix) { return prefix + ids.incrementAndGet(); }
    static String now() { return LocalDateTime.now().format(TIME); }
    static String today() { return LocalDate.now().format(DAY); }
    static LocalDateTime time(String s) {
        return s == null || s.isEmpty() ? null : LocalDateTime.parse(s.length() == 10 ? s + " 00:00:00" : s, TIME);
    }

    static <T> T find(List<T> list, Predicate<T> p) {
        for (T t : list) if (p.test(t)) return t;
        return null;
    }
    static <T> List<T> filter(List<T> list, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : list) if (p.test(t)) out.add(t);
        return out;
    }

    public User user(String id) { return find(users, u -> u.id.equals(id)); }
    public User userByPhone(String phone) { return find(users, u -> u.phone.equals(phone)); }
    public Course course(String id) { return find(courses, c -> c.id.equals(id)); }
    public Article article(String id) { return find(articles, a -> a.id.equals(id)); }
    public Training training(String id) { return find(trainings, t -> t.id.equals(id)); }
    public Exam exam(String id) { return find(exams, x -> x.id.equals(id)); }
    public Post post(String id) { return find(posts, p -> p.id.equals(id)); }
    public Enterprise enterprise(String id) { return id == null ? null : find(enterprises, e -> e.id.equals(id)); }
    public Question question(String id) { return find(questions, q -> q.id.equals(id)); }
    Channel channel(String id) { return find(channels, c -> c.categoryId.equals(id)); }
    Category category(String id) {
        for (Category c : categories) {
            if (c.id.equals(id)) return c;
            for (Category s : c.secondary) if (s.id.equals(id)) return s;
        }
        return null;
    }
    /** The first-level category holding a second-level one (or itself). */
    Category parentCategory(String id) {
        for (Category c : categories) if (c.id.equals(id) || find(c.secondary, s -> s.id.equals(id)) != null) return c;
        return null;
    }

    /** The code last sent to a phone (what the server printed), or null. */
    public String smsCode(String phone) {
        Sms s = sms.get(phone);
        return s == null ? null : s.code;
    }

    /** A new five-digit code (the app's code boxes, AutoIdentifyView, take five) for the phone. */
    Sms sendSms(String phone) {
        Sms s = new Sms();
        s.phone = phone;
        s.code = String.format("%05d", RANDOM.nextInt(100000));
        s.deviceId = UUID.randomUUID().toString().replace("-", "");
        s.sentAt = System.currentTimeMillis();
        sms.put(phone, s);
        System.out.println("SMS code for " + phone + ": " + s.code);
        return s;
    }

    /** Checks a code sent to a phone (valid 10 minutes, for the deviceId handed out with it) and marks it verified. */
    boolean checkSms(String phone, String code, String deviceId) {
        Sms s = sms.get(phone);
        if (s == null || code == null || !s.code.equals(code) || (deviceId != null && !deviceId.equals(s.deviceId))
                || System.currentTimeMillis() - s.sentAt > 10 * 60_000) return false;
        s.verified = true;
        return true;
    }

    /** Whether the phone's code was checked for this deviceId (the app registers with the deviceId only). */
    boolean smsVerified(String phone, String deviceId) {
        Sms s = sms.get(phone);
        return s != null && s.verified && s.deviceId.equals(deviceId) && System.currentTimeMillis() - s.sentAt < 30 * 60_000;
    }

    /** The plain password from what the app sends (Base64 of password + salt), or null when it is not in that form. */
    static String plainPassword(String sent) {
        try {
            String s = new String(Base64.getDecoder().decode(sent == null ? "" : sent), StandardCharsets.UTF_8);
            return s.endsWith(SALT) ? s.substring(0, s.length() - SALT.length()) : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public String login(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.id);
        if (find(points, p -> p.userId.equals(u.id) && "登录".equals(p.paramType) && p.time.startsWith(today())) == null) {
            award(u, "登录");
        }
        return token;
    }

    /** Adds the points of a rule for today unless the day's limit of the rule is reached. */
    void award(User u, String paramType) {
        PointRule rule = find(pointRules, r -> r.paramType.equals(paramType));
        if (rule == null || (rule.unitOnly && !"1".equals(u.userType))) return;
        if (filter(points, p -> p.userId.equals(u.id) && p.paramType.equals(paramType) && p.time.startsWith(today())).size() >= rule.paramNumber) return;
        Point p = new Point();
        p.userId = u.id;
        p.time = now();
        p.paramType = paramType;
        p.integral = rule.paramValue;
        points.add(p);
    }

    static double sum(List<Point> list) {
        double d = 0;
        for (Point p : list) d += Double.parseDouble(p.integral);
        return d;
    }
    double totalPoints(String userId) { return sum(filter(points, p -> p.userId.equals(userId))); }

    /** Whether the user finished an item (a course or an article): a record of it with isEnd "1". */
    boolean finished(String userId, String dataType, String id) { return finished(userId, dataType, id, null); }
    boolean started(String userId, String dataType, String id) { return started(userId, dataType, id, null); }
    /**
     * The same within a training (records sent with its trainId); trainId null: anywhere. A course is finished by a record
     * of the whole course (no mediaInfoId) or by records of each of its lessons.
     */
    boolean finished(String userId, String dataType, String id, String trainId) {
        List<Record> ended = filter(records, r -> r.userId.equals(userId) && dataType.equals(r.dataType) && id.equals(r.courseInfoId)
                && "1".equals(r.isEnd) && (trainId == null || trainId.equals(r.trainId)));
        Course c = "1".equals(dataType) ? course(id) : null;
        if (c == null || find(ended, r -> r.mediaInfoId == null || r.mediaInfoId.isEmpty()) != null) return !ended.isEmpty();
        for (Chapter ch : c.chapters) for (Lesson l : ch.lessons) if (find(ended, r -> l.id.equals(r.mediaInfoId)) == null) return false;
        return true;
    }
    boolean started(String userId, String dataType, String id, String trainId) {
        return find(records, r -> r.userId.equals(userId) && dataType.equals(r.dataType) && id.equals(r.courseInfoId)
                && (trainId == null || trainId.equals(r.trainId))) != null;
    }
    /** A lesson (or an article) counts as ended once a record of it says isEnd "1". */
    boolean lessonEnded(String userId, String lessonId) {
        return find(records, r -> r.userId.equals(userId) && (lessonId.equals(r.mediaInfoId) || lessonId.equals(r.courseInfoId))
                && "1".equals(r.isEnd)) != null;
    }

    /** 1 not started, 2 going on (also when the training has no times), 3 ended. */
    static int trainStatus(Training t) {
        LocalDateTime now = LocalDateTime.now(), start = time(t.start), end = time(t.end);
        if (start != null && now.isBefore(start)) return 1;
        return end != null && now.isAfter(end) ? 3 : 2;
    }
    boolean trainingDone(String userId, Training t) {
        for (TrainItem i : t.items) if (!finished(userId, i.dataType, i.courseId, t.id)) return false;
        return true;
    }
    /** 0 not joined yet, 1 taking part, 2 learnt all, 3 expired (ended before all was learnt), 4 voided. */
    int signStatus(String userId, Training t) {
        if (t.voided) return 4;
        if (trainingDone(userId, t)) return 2;
        if (trainStatus(t) == 3) return 3;
        for (TrainItem i : t.items) if (started(userId, i.dataType, i.courseId, t.id)) return 1;
        return 0;
    }

    /** "1" not started, "2" going on, "3" ended. */
    static String postStatus(Exam x) {
        LocalDateTime now = LocalDateTime.now(), open = time(x.examOpenTime);
        if (now.isBefore(open)) return "1";
        return now.isBefore(open.plusMinutes(Long.parseLong(x.answerDurationTime))) ? "2" : "3";
    }
}
