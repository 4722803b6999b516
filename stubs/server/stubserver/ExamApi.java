// Stand-in server for the app's backend: trainings, answer papers, topic quizzes and the random exams managers hand out.
package stubserver;

import static stubserver.AccountApi.notEmpty;
import static stubserver.StubServer.check;
import static stubserver.StubServer.m;
import static stubserver.StubServer.num;
import static stubserver.StubServer.page;

import com.google.gson.JsonElement;

import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class ExamApi {
    private final Store store;

    ExamApi(StubServer s, Store store) {
        this.store = store;
        s.on("GET", "sys/app/newTrain/getUserTrain", true, r -> {
            int status = r.i("trainStatus", 0);
            List<Object> rows = new ArrayList<>();
            for (Store.Training t : store.trainings) {
                if (t.members.contains(r.user.id) && (status == 0 || Store.trainStatus(t) == status)) rows.add(trainBean(t, r.user));
            }
            return page(rows, r.i("current", 1), r.i("size", 10));
        });
        s.on("GET", "sys/app/newTrain/checkTrain", true, r -> {
            check(!training(r, r.q("id")).voided, "当前培训已作废");
            return null;
        });
        s.on("GET", "sys/app/newTrain/getTrainIntroduce", true, r -> trainBean(training(r, r.q("trainId")), r.user));
        s.on("GET", "sys/app/newTrain/getTrainCourse", true, r -> {
            List<Object> out = new ArrayList<>();
            for (Store.TrainItem i : training(r, r.q("trainId")).items) {
                boolean course = "1".equals(i.dataType);
                Store.Course c = course ? store.course(i.courseId) : null;
                Store.Article a = course ? null : store.article(i.courseId);
                if (c == null && a == null) continue;
                String trainId = r.q("trainId");
                int state = store.finished(r.user.id, i.dataType, i.courseId, trainId) ? 1 : store.started(r.user.id, i.dataType, i.courseId, trainId) ? 2 : 0;
                out.add(m("courseId", i.courseId, "dataType", i.dataType, "courseType", course ? c.courseType : "",
                        "courseTitle", course ? c.courseName : a.title, "courseName", course ? c.courseName : a.title,
                        "courseImage", r.url(course ? c.imageUrl : a.imageUrl), "imageUrl", r.url(course ? c.imageUrl : a.imageUrl),
                        "learningState", state));
            }
            return out;
        });

        s.on("POST", "exam/app/answerPaper/add", true, this::createPaper);
        s.on("GET", "exam/app/answerPaper/answer/list", true, r -> {
            Store.AnswerPaper p = Store.find(store.answerPapers, x -> x.id.equals(r.q("answerPaperId")) && x.userId.equals(r.user.id));
            check(p != null, "试卷不存在");
            return m("answerPaperId", p.id, "type", p.type, "businessId", p.businessId, "handPaper", p.handPaper, "questions", questions(p.questionIds, null));
        });
        s.on("GET", "exam/app/answerPaper/getSpecialQuestions", true, r -> {
            Store.Post p = r.q("postId") == null ? null : store.post(r.q("postId"));
            check(p != null, "岗位不存在");
            List<Integer> indexes = new ArrayList<>();
            for (int i = 0; i < p.questionIds.size(); i++) if ("4".equals(store.question(p.questionIds.get(i)).type)) indexes.add(i);
            return indexes;
        });
        s.on("GET", "exam/app/answerPaper/specialAnswerList", true, r -> {
            String category = r.q("categoryId"), key = r.q("postName") == null ? "" : r.q("postName").trim();
            List<Object> out = new ArrayList<>();
            for (Store.Post p : store.posts) {
                Store.Category parent = store.parentCategory(p.categoryId);
                if ((!notEmpty(category) || category.equals(p.categoryId) || parent != null && category.equals(parent.id)) && p.name.contains(key)) {
                    out.add(m("postId", p.id, "postName", p.name, "categoryId", p.categoryId, "categoryName", store.category(p.categoryId).name,
                            "questionsNum", p.questionIds.size()));
                }
            }
            return out;
        });
        s.on("GET", "sys/category/findIndustryCategory", true, r -> {
            check(notEmpty(r.q("type")), "类型不能为空");
            List<Object> out = new ArrayList<>();
            for (Store.Category c : store.categories) {
                List<Object> children = new ArrayList<>();
                for (Store.Category sub : c.secondary) children.add(m("id", sub.id, "name", sub.name));
                out.add(m("id", c.id, "name", c.name, "children", children));
            }
            return out;
        });

        s.on("POST", "exam/appExam/appUser/list", true, r -> {
            String status = r.s("postStatus");
            List<Store.Exam> list = Store.filter(store.exams, x -> x.users.contains(r.user.id)
                    && (!notEmpty(status) || "0".equals(status) || Store.postStatus(x).equals(status)));
            list.sort(Comparator.comparing((Store.Exam x) -> x.examOpenTime).reversed());
            return examPage(list, r, false);
        });
        s.on("POST", "exam/appExam/manageUser/list", true, r -> {
            List<Store.Exam> list = Store.filter(store.exams, x -> x.creatorId.equals(r.user.id));
            list.sort(Comparator.comparing((Store.Exam x) -> x.createTime).reversed());
            return examPage(list, r, true);
        });
        s.on("GET", "exam/appExam/getExamStatus/*", true, r -> {
            Store.Exam x = exam(r, false);
            return m("postStatus", Store.postStatus(x), "isExam", x.results.containsKey(r.user.id) ? "1" : "0");
        });
        s.on("GET", "exam/appExam/answer/list/*", true, r -> {
            Store.Exam x = exam(r, true);
            Store.Paper p = Store.find(store.papers, y -> y.id.equals(x.paperId));
            return m("examInfoId", x.id, "postStatus", Store.postStatus(x), "answerDurationTime", x.answerDurationTime, "baseScore", x.baseScore,
                    "questions", questions(p.questionIds, p));
        });
        s.on("GET", "exam/appExam/ranking/list/*", true, this::ranking);
        s.on("GET", "exam/appExam/manager/selectList", true, this::select);
        s.on("GET", "exam/appExam/paper/getLast", true, r -> {
            manager(r);
            Store.Paper p = r.user.lastPaper == null ? null : Store.find(store.papers, x -> x.id.equals(r.user.lastPaper));
            return p == null ? null : m("id", p.id, "deptId", p.deptId, "deptName", p.deptName, "postId", p.postId, "examinationName", p.examinationName,
                    "mcScores", p.mcScores, "mcSize", p.mcSize, "mcqScores", p.mcqScores, "mcqSize", p.mcqSize, "tofScores", p.tofScores,
                    "tofSize", p.tofSize, "zgScores", p.zgScores, "zgSize", p.zgSize, "testScores", p.testScores, "totalSize", p.totalSize);
        });
        s.on("POST", "exam/appExam/paper/foxed/add", true, this::makePaper);
        s.on("POST", "exam/appExam/add", true, this::publish);
    }

    private Store.Training training(StubServer.Req r, String id) {
        Store.Training t = id == null ? null : store.training(id);
        check(t != null, "培训不存在");
        check(t.members.contains(r.user.id), "您不在该培训的人员名单中");
        return t;
    }

    private Map<String, Object> trainBean(Store.Training t, Store.User u) {
        return m("id", t.id, "trainName", t.trainName, "introduce", t.introduce, "startTrainTime", t.start, "endTrainTime", t.end,
                "courseNum", Store.filter(t.items, i -> "1".equals(i.dataType)).size(), "informationNum", Store.filter(t.items, i -> "2".equals(i.dataType)).size(),
                "questionsNum", String.valueOf(t.questionIds.size()), "trainStatus", Store.trainStatus(t), "signStatus", store.signStatus(u.id, t),
                "studyStatus", store.trainingDone(u.id, t) ? 1 : 0, "tenantUserId", u.id,
                "certificateName", t.certificateName);
    }

    /** The questions as the exam page gets them (no answers); with a paper, each carries the paper's score for its type. */
    private List<Object> questions(List<String> ids, Store.Paper paper) {
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            Store.Question q = store.question(id);
            String score = paper == null ? null : new String[]{paper.mcScores, paper.mcqScores, paper.tofScores, paper.zgScores}[Integer.parseInt(q.type) - 1];
            out.add(m("id", q.id, "questionType", q.type, "title", q.title, "options", q.options, "score", score));
        }
        return out;
    }

    /**
     * Starts a paper: type 1 the daily quiz (one a day), 2 a training's practice, 3 a topic (post) quiz, 4 a course's after-class
     * practice. A paper of the same kind not yet handed in is answered again.
     */
    private Object createPaper(StubServer.Req r) {
        String type = String.valueOf(r.s("type")), biz = r.s("businessId") == null ? "" : r.s("businessId");
        List<String> ids;
        switch (type) {
            case "1":
                Store.AnswerPaper today = Store.find(store.answerPapers, p -> p.userId.equals(r.user.id) && "1".equals(p.type) && Store.today().equals(p.day));
                if (today != null) return paperInfo(today);
                ids = new ArrayList<>();
                for (Store.Question q : store.questions) if (!"4".equals(q.type)) ids.add(q.id);
                Collections.shuffle(ids);
                ids = new ArrayList<>(ids.subList(0, Math.min(5, ids.size())));
                break;
            case "2":
                Store.Training t = training(r, biz);
                check(!t.voided, "当前培训已作废");
                ids = t.questionIds;
                check(!ids.isEmpty(), "该培训暂无练习题");
                break;
            case "3":
                Store.Post post = store.post(biz);
                check(post != null, "岗位不存在");
                ids = post.questionIds;
                check(!ids.isEmpty(), "该岗位暂无题目");
                break;
            case "4":
                Store.Course c = store.course(biz);
                check(c != null, "课程不存在");
                ids = c.questionIds;
                check(!ids.isEmpty(), "该课程暂无课后练习");
                break;
            default:
                throw new StubServer.Fail(500, "考试类型错误");
        }
        Store.AnswerPaper open = Store.find(store.answerPapers, p -> p.userId.equals(r.user.id) && p.type.equals(type) && !"1".equals(type)
                && p.businessId.equals(biz) && !p.handPaper);
        if (open != null) return paperInfo(open);
        Store.AnswerPaper p = new Store.AnswerPaper();
        p.id = store.newId("ap");
        p.userId = r.user.id;
        p.type = type;
        p.businessId = biz;
        p.day = Store.today();
        p.createTime = Store.now();
        p.questionIds = new ArrayList<>(ids);
        store.answerPapers.add(p);
        return paperInfo(p);
    }

    private static Object paperInfo(Store.AnswerPaper p) {
        return m("answerPaperId", p.id, "handPaper", p.handPaper, "questionsNum", p.questionIds.size());
    }

    /** A random exam the user takes (creator false) or handed out (true: the total of the paper in testScores). */
    private Object examPage(List<Store.Exam> list, StubServer.Req r, boolean creator) {
        List<Object> rows = new ArrayList<>();
        for (Store.Exam x : list) {
            Store.Post p = store.post(x.postId);
            Store.Category industry = p == null ? null : store.parentCategory(p.categoryId);
            Store.Paper paper = Store.find(store.papers, y -> y.id.equals(x.paperId));
            String score = creator ? paper.testScores : x.results.get(r.user.id);
            rows.add(m("id", x.id, "categoryName1", industry == null ? "" : industry.name, "postName", x.postName, "deptName", x.deptName,
                    "testScores", score == null ? "" : score, "baseScore", x.baseScore, "createTime", x.createTime, "examOpenTime", x.examOpenTime,
                    "answerDurationTime", x.answerDurationTime, "examTotalNum", x.users.size(), "realityExamNum", x.results.size(),
                    "isExam", x.results.containsKey(r.user.id) ? "1" : "0", "postStatus", Store.postStatus(x)));
        }
        return page(rows, r.i("current", 1), r.i("size", 10));
    }

    /** The exam of the path; the user must take it, or (creatorToo) have handed it out. */
    private Store.Exam exam(StubServer.Req r, boolean creatorToo) {
        Store.Exam x = store.exam(r.last);
        check(x != null, "考试不存在");
        check(x.users.contains(r.user.id) || creatorToo && x.creatorId.equals(r.user.id), "您不在该考试的人员名单中");
        return x;
    }

    /** The examinees by score (those who took the exam first), with the pass mark. */
    private Object ranking(StubServer.Req r) {
        Store.Exam x = exam(r, true);
        List<String> ids = new ArrayList<>(x.users);
        ids.sort(Comparator.comparingDouble(id -> x.results.containsKey(id) ? -Double.parseDouble(x.results.get(id)) : Double.MAX_VALUE));
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            Store.User u = store.user(id);
            if (u == null) continue;
            String score = x.results.get(id);
            out.add(m("examInfoId", x.id, "name", notEmpty(u.name) ? u.name : u.nickName, "phone", u.phone, "testScores", score == null ? "" : score,
                    "baseScore", x.baseScore, "isExam", score == null ? "0" : "1", "postStatus", Store.postStatus(x), "rankings", out.size() + 1,
                    "markingStatus", score == null ? "0" : "1", "markingType", "1", "examRegistrationNum", u.id));
        }
        return out;
    }

    private void manager(StubServer.Req r) {
        check(r.user.platform != null && r.user.platform.contains("TENANT"), "您没有组织随机抽考的权限");
    }

    /** Companies (selectType 1), a company's posts (2) or the people of a company's post (3), grouped by initial letter. */
    private Object select(StubServer.Req r) {
        manager(r);
        String type = String.valueOf(r.q("selectType")), dept = r.q("deptId"), post = r.q("postId");
        Map<String, List<Object>> groups = new TreeMap<>();
        if (type.equals("1")) {
            for (Store.Enterprise e : store.enterprises) groups.computeIfAbsent(e.letter, k -> new ArrayList<>()).add(m("id", e.id, "name", e.name));
        } else if (type.equals("2")) {
            Store.Enterprise e = store.enterprise(dept);
            check(e != null, "请先选择企业");
            for (String id : e.postIds) {
                Store.Post p = store.post(id);
                groups.computeIfAbsent(p.letter, k -> new ArrayList<>()).add(m("id", p.id, "name", p.name));
            }
        } else if (type.equals("3")) {
            check(store.enterprise(dept) != null && store.post(String.valueOf(post)) != null, "请先选择企业和岗位");
            for (Store.User u : store.users) {
                if (dept.equals(u.deptId) && post.equals(u.postId)) {
                    groups.computeIfAbsent(u.letter, k -> new ArrayList<>()).add(m("id", u.id, "name", notEmpty(u.name) ? u.name : u.nickName));
                }
            }
        } else {
            throw new StubServer.Fail(500, "查询类型错误");
        }
        List<Object> out = new ArrayList<>();
        groups.forEach((letter, children) -> out.add(m("enName", letter, "children", children)));
        return out;
    }

    private static int count(String s) {
        try { return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s); } catch (NumberFormatException e) { return -1; }
    }
    private static double value(String s) {
        try { return s == null || s.isEmpty() ? 0 : Double.parseDouble(s); } catch (NumberFormatException e) { return -1; }
    }

    /** Builds a paper from the counts and points per type the manager set, picking the post's questions first. */
    private Object makePaper(StubServer.Req r) {
        manager(r);
        Store.Enterprise e = store.enterprise(r.s("deptId"));
        check(e != null, "请选择企业");
        check(r.s("postId") != null && e.postIds.contains(r.s("postId")), "请选择岗位");
        Store.Post post = store.post(r.s("postId"));
        String[] kinds = {"mc", "mcq", "tof", "zg"}, names = {"单选题", "多选题", "判断题", "主观题"};
        List<String> picked = new ArrayList<>();
        int total = 0;
        double points = 0;
        for (int k = 0; k < 4; k++) {
            String type = String.valueOf(k + 1);
            int n = count(r.s(kinds[k] + "Size"));
            double each = value(r.s(kinds[k] + "Scores"));
            check(n >= 0 && each >= 0, names[k] + "的数量或分值不正确");
            if (n == 0) continue;
            check(each > 0, "请设置" + names[k] + "的分值");
            List<String> pool = new ArrayList<>();
            for (String id : post.questionIds) if (type.equals(store.question(id).type)) pool.add(id);
            for (Store.Question q : store.questions) if (type.equals(q.type) && !pool.contains(q.id)) pool.add(q.id);
            check(pool.size() >= n, names[k] + "数量不足，题库中共有" + pool.size() + "道");
            picked.addAll(pool.subList(0, n));
            total += n;
            points += n * each;
        }
        check(total > 0, "请设置题目数量");
        Store.Paper p = new Store.Paper();
        p.id = store.newId("mp");
        p.userId = r.user.id;
        p.deptId = e.id; p.deptName = e.name; p.postId = post.id; p.examinationName = post.name + "随机抽考卷";
        p.mcScores = r.s("mcScores"); p.mcSize = r.s("mcSize"); p.mcqScores = r.s("mcqScores"); p.mcqSize = r.s("mcqSize");
        p.tofScores = r.s("tofScores"); p.tofSize = r.s("tofSize"); p.zgScores = r.s("zgScores"); p.zgSize = r.s("zgSize");
        p.testScores = num(points);
        p.totalSize = String.valueOf(total);
        p.questionIds = picked;
        store.papers.add(p);
        r.user.lastPaper = p.id;
        return m("id", p.id, "examinationName", p.examinationName, "totalPoint", p.testScores, "totalNumber", total);
    }

    /** Hands a paper out to the chosen people of a company's post as a random exam, with a message to each. */
    private Object publish(StubServer.Req r) {
        manager(r);
        Store.Paper paper = Store.find(store.papers, p -> p.id.equals(r.s("examinationPaperId")) && p.userId.equals(r.user.id));
        check(paper != null, "请先组卷");
        check(paper.deptId.equals(r.s("deptId")) && paper.postId.equals(r.s("postId")), "试卷与所选企业岗位不一致");
        LocalDateTime open;
        try {
            open = Store.time(r.s("examOpenTime"));
        } catch (DateTimeParseException e) {
            open = null;
        }
        check(open != null, "请设置考试时间");
        check(!open.isBefore(LocalDateTime.now().minusMinutes(1)), "考试时间不能早于当前时间");
        check(count(r.s("answerDurationTime")) > 0, "请设置考试时长");
        double pass = value(r.s("baseScore"));
        check(pass > 0, "请设置及格分");
        check(pass <= Double.parseDouble(paper.testScores), "及格分不能大于试卷总分");
        List<String> users = new ArrayList<>();
        JsonElement sent = r.obj().get("users");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                Store.User u = store.user(e.getAsJsonObject().get("id").getAsString());
                check(u != null && paper.deptId.equals(u.deptId) && paper.postId.equals(u.postId), "考试人员不属于所选企业岗位");
                if (!users.contains(u.id)) users.add(u.id);
            }
        }
        check(!users.isEmpty(), "请选择考试人员");
        Store.Exam x = new Store.Exam();
        x.id = store.newId("x");
        x.creatorId = r.user.id;
        x.deptId = paper.deptId; x.deptName = paper.deptName; x.postId = paper.postId; x.postName = store.post(paper.postId).name;
        x.paperId = paper.id;
        x.examOpenTime = open.format(Store.TIME);
        x.answerDurationTime = String.valueOf(count(r.s("answerDurationTime")));
        x.baseScore = num(pass);
        x.createTime = Store.now();
        x.users = users;
        store.exams.add(x);
        for (String id : users) {
            Store.Message msg = new Store.Message();
            msg.id = store.newId("m");
            msg.userId = id;
            msg.newsStatus = "4";
            msg.businessId = x.id;
            msg.newsTitle = "随机抽考通知";
            msg.newsText = "您有一场" + x.postName + "随机抽考，将于" + x.examOpenTime + "开始，时长" + x.answerDurationTime + "分钟。";
            msg.createTime = x.createTime;
            store.messages.add(msg);
        }
        return null;
    }
}
