// Stand-in server for the app's backend: accounts, SMS codes, the user's profile, settings, messages, points and records.
package stubserver;

import static stubserver.StubServer.check;
import static stubserver.StubServer.m;
import static stubserver.StubServer.num;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Registers account, profile, message, points and record handlers on the server; they work on the
 * shared Store and reject bad input through check, with a message, before changing it. Phone flows
 * need an SMS code: sendSms answers a deviceId, checkSms gates SMS login, reset, phone change and
 * cancel, register needs smsVerified, and on success the phone's code is removed. Password login,
 * SMS login, registration and reset answer loginBean, which issues the token. checkIdentity guards
 * both the real-name pre-check and identityAuth. learningRecord awards points only on a change
 * from unfinished to finished, and those points feed the day, 30-day, total and ranking answers.
 */
class AccountApi {
    private final Store store;

    AccountApi(StubServer s, Store store) {
        this.store = store;
        s.on("GET", "sys/sms", false, this::sendSms);
        s.on("POST", "sys/login/operationApp", false, this::loginPassword);
        s.on("POST", "sys/login/appSms", false, this::loginSms);
        s.on("POST", "sys/login/checkSmsCode", false, r -> {
            check(store.checkSms(r.s("phone"), r.s("smsCode"), r.s("deviceId")), "验证码错误或已失效");
            return null;
        });
        s.on("POST", "sys/login/register", false, this::register);
        s.on("PUT", "sys/phonePassword", false, this::resetPassword);
        s.on("GET", "sys/app/home/color", false, r -> store.skinColor);
        s.on("GET", "sys/appInfo/newest", false, r -> {
            check("0".equals(r.q("type")), "暂无该类型的版本");
            Store.Version v = store.version;
            return m("appCode", v.appCode, "appVersion", v.appVersion, "isForce", v.isForce, "updateInfo", v.updateInfo, "appUrl", r.url(v.file));
        });

        s.on("GET", "exam/personal/center/personal", true, r -> userDetail(r.user, r));
        s.on("PUT", "exam/personal/center/edit/icon", true, r -> {
            check(notEmpty(r.q("icon")), "头像地址不能为空");
            r.user.icon = r.q("icon");
            return null;
        });
        s.on("PUT", "exam/personal/center/edit/nickName", true, r -> {
            String nick = r.q("nickName") == null ? "" : r.q("nickName").trim();
            check(!nick.isEmpty(), "请输入昵称");
            check(nick.length() <= 20, "昵称不能超过20个字");
            r.user.nickName = nick;
            return null;
        });
        s.on("PUT", "exam/personal/center/edit/sex", true, r -> {
            check(List.of("0", "1", "2").contains(r.q("sex")), "性别参数错误");
            r.user.sex = r.q("sex");
            return null;
        });
        s.on("PUT", "exam/personal/center/edit/birthday", true, this::birthday);
        s.on("PUT", "exam/personal/center/edit/area", true, r -> {
            check(notEmpty(r.q("pn")) && notEmpty(r.q("cn")), "请选择完整的地区");
            Store.Area a = new Store.Area();
            a.pn = r.q("pn"); a.pid = r.q("pid"); a.cn = r.q("cn"); a.cid = r.q("cid"); a.an = r.q("an"); a.aid = r.q("aid");
            r.user.area = a;
            return null;
        });
        s.on("GET", "exam/personal/center/findUserMaterial", true, r -> {
            check(r.user.material, "您还未完成实名认证");
            return m("name", r.user.name, "idCard", r.user.idCard, "createTime", r.user.materialTime);
        });
        s.on("POST", "sys/tenantUser/checkRealName", true, r -> {
            checkIdentity(r.user, r.s("name"), r.s("cardNo"));
            return null;
        });
        s.on("POST", "sys/huawei/app/ivsStandard", true, this::identityAuth);
        s.on("POST", "sys/feedback/add", true, r -> {
            JsonObject sent = r.obj().deepCopy();
            check(sent.entrySet().stream().anyMatch(e -> e.getValue().isJsonPrimitive() && notEmpty(e.getValue().getAsString())), "请填写反馈内容");
            sent.addProperty("userId", r.user.id);
            sent.addProperty("createTime", Store.now());
            store.feedback.add(sent);
            return null;
        });

        s.on("GET", "customer/app/account/checkPhone", true, r ->
                r.user.phone.equals(r.q("phone")) ? true : new StubServer.Reply(200, "手机号与当前账号绑定的手机号不一致", false));
        s.on("POST", "customer/app/account/updatePassword", true, r -> {
            r.user.password = newPassword(r.s("password"));
            return null;
        });
        s.on("GET", "customer/app/account/securityInfo", true, r -> r.user.security);
        s.on("POST", "customer/app/account/updatePhone", true, this::updatePhone);
        s.on("POST", "customer/app/account/cancel", true, this::cancelAccount);

        s.on("GET", "sys/app/home/getMessage", true, this::latestMessages);
        s.on("GET", "sys/app/home/getMessagePage", true, this::messagePage);
        s.on("GET", "sys/app/home/cleanMessage", true, r -> {
            store.messages.removeIf(x -> x.userId.equals(r.user.id));
            return null;
        });
        s.on("GET", "sys/app/home/getUnreadTotal", true, r -> Store.filter(store.messages, x -> x.userId.equals(r.user.id) && !x.read).size());

        s.on("GET", "sys/app/home/userStudyDuration", true, r -> {
            long seconds = 0;
            for (Store.Record rec : Store.filter(store.records, x -> x.userId.equals(r.user.id))) seconds += parseLong(rec.learningTime);
            return m("hour", String.valueOf(seconds / 3600), "min", String.valueOf(seconds % 3600 / 60), "integral", num(store.totalPoints(r.user.id)));
        });
        s.on("GET", "sys/app/integral/user/day", true, r -> pointsOfDay(r.user, Store.today(), true));
        s.on("GET", "sys/app/integral/user/dayDetail", true, r -> {
            check(notEmpty(r.q("searchDay")), "请选择日期");
            return pointsOfDay(r.user, r.q("searchDay"), false);
        });
        s.on("GET", "sys/app/integral/user/last30day", true, r -> {
            List<Object> days = new ArrayList<>();
            for (int i = 29; i >= 0; i--) {
                String day = LocalDate.now().minusDays(i).format(Store.DAY);
                List<Store.Point> ps = Store.filter(store.points, p -> p.userId.equals(r.user.id) && p.time.startsWith(day));
                if (!ps.isEmpty()) days.add(m("integralTime", day, "integral", num(Store.sum(ps))));
            }
            return days;
        });
        s.on("GET", "sys/app/integral/user/top100", true, r -> ranking(r, store.users));
        s.on("GET", "sys/app/integral/dept/top100", true, r -> {
            check(r.user.deptId != null, "您还未加入企业");
            return ranking(r, Store.filter(store.users, u -> r.user.deptId.equals(u.deptId)));
        });

        s.on("POST", "sys/app/category/playbackRecord", true, this::learningRecord);
        s.on("GET", "exam/personal/center/findUserCertificate", true, r ->
                certificates(r, Store.filter(store.certificates, c -> c.userId.equals(r.user.id))));
        s.on("GET", "sys/app/userCertificate/userCertificate", true, r -> {
            String key = r.q("numOrName") == null ? "" : r.q("numOrName").trim();
            return certificates(r, Store.filter(store.trainCertificates, c -> c.userId.equals(r.user.id)
                    && (c.certificateName.contains(key) || c.certificateNo.contains(key))));
        });
        s.on("GET", "exam/personal/center/findArchival", true, r -> {
            String category = r.q("archivalCategory");
            List<Object> out = new ArrayList<>();
            for (Store.Archive a : store.archives) {
                if (a.userId.equals(r.user.id) && (!notEmpty(category) || category.equals(a.archivalCategory))) {
                    out.add(m("archivalCategory", a.archivalCategory, "startTime", a.startTime, "endTime", a.endTime,
                            "learnTime", a.learnTime, "archivalUrl", r.url(a.archivalUrl)));
                }
            }
            return out;
        });
    }

    static boolean notEmpty(String s) { return s != null && !s.trim().isEmpty(); }
    static long parseLong(String s) {
        try { return s == null ? 0 : (long) Double.parseDouble(s); } catch (NumberFormatException e) { return 0; }
    }

    private Object sendSms(StubServer.Req r) {
        String phone = r.q("phone");
        check(phone != null && phone.matches("1[3-9]\\d{9}"), "请输入正确的手机号");
        return m("deviceId", store.sendSms(phone).deviceId);
    }

    Map<String, Object> loginBean(Store.User u) {
        Store.Enterprise e = store.enterprise(u.deptId);
        return m("accessToken", store.login(u), "expiresIn", "86400", "id", u.id, "tenantUserId", u.id,
                "isMaterial", u.material, "isPsword", u.password != null, "isUserInfo", notEmpty(u.nickName), "isCompleteMaterial", u.material ? 1 : 0,
                "tenant", e == null ? null : m("id", e.id, "name", e.name),
                "userVo", m("id", u.id, "phone", u.phone, "nickName", u.nickName, "userType", u.userType, "platform", u.platform),
                "menuPower", new ArrayList<>());
    }

    private Object loginPassword(StubServer.Req r) {
        Store.User u = store.userByPhone(String.valueOf(r.s("username")));
        check(u != null, "该手机号尚未注册");
        String password = Store.plainPassword(r.s("password"));
        check(password != null && password.equals(u.password), "账号或密码错误");
        return loginBean(u);
    }

    private Object loginSms(StubServer.Req r) {
        String phone = r.s("username");
        check(store.checkSms(phone, r.s("smsCode"), r.s("deviceId")), "验证码错误或已失效");
        Store.User u = store.userByPhone(phone);
        if (u == null) return new StubServer.Reply(1120, "该手机号尚未注册，请设置密码", null);
        store.sms.remove(phone);
        return loginBean(u);
    }

    /** The new password from what the app sends, checked: the plain text must be 6 to 20 characters. */
    private static String newPassword(String sent) {
        String password = Store.plainPassword(sent);
        check(password != null, "密码格式错误");
        check(password.length() >= 6 && password.length() <= 20, "密码长度应为6-20位");
        return password;
    }

    private Object register(StubServer.Req r) {
        String phone = r.s("phone");
        check(phone != null && phone.matches("1[3-9]\\d{9}"), "请输入正确的手机号");
        check(store.userByPhone(phone) == null, "该手机号已注册");
        check(store.smsVerified(phone, r.s("deviceId")), "请先完成短信验证");
        String nick = r.s("nickName") == null ? "" : r.s("nickName").trim();
        check(!nick.isEmpty(), "请输入昵称");
        Store.User u = new Store.User();
        u.password = newPassword(r.s("password"));
        u.id = store.newId("u");
        u.phone = phone;
        u.nickName = nick;
        u.channels = new ArrayList<>(store.defaultChannels);
        store.users.add(u);
        store.sms.remove(phone);
        return loginBean(u);
    }

    private Object resetPassword(StubServer.Req r) {
        String phone = r.s("phone");
        Store.User u = store.userByPhone(String.valueOf(phone));
        check(u != null, "该手机号尚未注册");
        check(store.checkSms(phone, r.s("smsCode"), r.s("deviceId")), "验证码错误或已失效");
        u.password = newPassword(r.s("password"));
        store.sms.remove(phone);
        return loginBean(u);
    }

    private Object birthday(StubServer.Req r) {
        LocalDate day;
        try {
            day = LocalDate.parse(String.valueOf(r.q("birthday")), DateTimeFormatter.ofPattern("y-M-d"));
        } catch (DateTimeParseException e) {
            throw new StubServer.Fail(500, "日期格式错误");
        }
        check(!day.isAfter(LocalDate.now()), "出生日期不能大于当前日期");
        r.user.birthday = day.format(Store.DAY);
        return null;
    }

    Map<String, Object> userDetail(Store.User u, StubServer.Req r) {
        Store.Enterprise e = store.enterprise(u.deptId);
        Store.Post p = u.postId == null ? null : store.post(u.postId);
        return m("id", u.id, "phone", u.phone, "nickName", u.nickName, "name", u.name, "icon", r.url(u.icon), "sex", u.sex,
                "birthday", u.birthday, "area", u.area, "deptName", e == null ? "" : e.name, "postName", p == null ? "" : p.name,
                "material", u.material, "userType", u.userType, "platform", u.platform);
    }

    /** A Chinese resident ID number: 17 digits and a check character. */
    private static boolean validIdCard(String no) {
        if (no == null || !no.matches("\\d{17}[\\dXx]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (no.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(no.charAt(17));
    }

    private void checkIdentity(Store.User u, String name, String cardNo) {
        check(!u.material, "您已完成实名认证");
        check(notEmpty(name) && name.trim().matches("[\\u4e00-\\u9fa5·]{2,15}"), "请输入正确的姓名");
        check(validIdCard(cardNo), "证件号码格式不正确");
        check(Store.find(store.users, x -> x.material && cardNo.equalsIgnoreCase(x.idCard)) == null, "该证件号码已被其他账号认证");
    }

    /** The face check of step two: kept as sent; the name and number must pass the step-one check, then the user is verified. */
    private Object identityAuth(StubServer.Req r) {
        String cardNo = r.s("cardNo") != null ? r.s("cardNo") : r.s("idCard");
        checkIdentity(r.user, r.s("name"), cardNo);
        JsonObject sent = r.obj().deepCopy();
        sent.addProperty("userId", r.user.id);
        store.identityChecks.add(sent);
        r.user.name = r.s("name").trim();
        r.user.idCard = cardNo.toUpperCase();
        r.user.material = true;
        r.user.materialTime = Store.now();
        return null;
    }

    private Object updatePhone(StubServer.Req r) {
        String phone = r.s("phone");
        check(phone != null && phone.matches("1[3-9]\\d{9}"), "请输入正确的手机号");
        check(!phone.equals(r.user.phone), "新手机号不能与原手机号相同");
        check(store.userByPhone(phone) == null, "该手机号已被其他账号绑定");
        check(store.checkSms(phone, r.s("validCode"), r.s("deviceId")), "验证码错误或已失效");
        store.sms.remove(phone);
        r.user.phone = phone;
        return null;
    }

    private Object cancelAccount(StubServer.Req r) {
        String phone = r.s("phone");
        check(r.user.phone.equals(phone), "手机号与当前账号绑定的手机号不一致");
        check(store.checkSms(phone, r.s("validCode"), r.s("deviceId")), "验证码错误或已失效");
        store.sms.remove(phone);
        store.users.remove(r.user);
        store.tokens.values().removeIf(id -> id.equals(r.user.id));
        store.messages.removeIf(x -> x.userId.equals(r.user.id));
        return null;
    }

    private Map<String, Object> message(Store.Message x) {
        return m("id", x.id, "newsStatus", x.newsStatus, "statusType", x.statusType, "businessId", x.businessId,
                "certificateExist", x.certificateExist, "newsTitle", x.newsTitle, "newsText", x.newsText, "createTime", x.createTime,
                "readStatus", x.read ? "1" : "0");
    }

    private List<Store.Message> messagesOf(Store.User u, String newsStatus) {
        List<Store.Message> list = Store.filter(store.messages, x -> x.userId.equals(u.id) && (newsStatus == null || newsStatus.equals(x.newsStatus)));
        list.sort(Comparator.comparing((Store.Message x) -> x.createTime).reversed());
        return list;
    }

    /** The latest message of each type (newsStatus) the user has. */
    private Object latestMessages(StubServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (String type : List.of("1", "2", "3", "4", "5", "6")) {
            List<Store.Message> list = messagesOf(r.user, type);
            if (!list.isEmpty()) out.add(message(list.get(0)));
        }
        return out;
    }

    /** One page of a type's messages, newest first; the messages shown count as read. */
    private Object messagePage(StubServer.Req r) {
        check(notEmpty(r.q("newsStatus")), "消息类型不能为空");
        Map<String, Object> page = StubServer.page(messagesOf(r.user, r.q("newsStatus")), r.i("current", 1), r.i("size", 10));
        List<Object> records = new ArrayList<>();
        for (Object o : (List<?>) page.get("records")) {
            ((Store.Message) o).read = true;
            records.add(message((Store.Message) o));
        }
        page.put("records", records);
        return page;
    }

    /** The day's points: with tasks, each task's progress that day; else the day's point events. Totals for the day and the year. */
    private Object pointsOfDay(Store.User u, String day, boolean tasks) {
        List<Store.Point> ofDay = Store.filter(store.points, p -> p.userId.equals(u.id) && p.time.startsWith(day));
        List<Object> list = new ArrayList<>();
        if (tasks) {
            for (Store.PointRule rule : store.pointRules) {
                if (rule.unitOnly && !"1".equals(u.userType)) continue;
                int done = Store.filter(ofDay, p -> p.paramType.equals(rule.paramType)).size();
                list.add(m("paramType", rule.paramType, "paramDesc", rule.paramDesc, "paramValue", rule.paramValue,
                        "paramNumber", rule.paramNumber, "finishNum", Math.min(done, rule.paramNumber)));
            }
        } else {
            ofDay.sort(Comparator.comparing((Store.Point p) -> p.time));
            for (Store.Point p : ofDay) list.add(m("paramType", p.paramType, "integral", p.integral, "finishTime", p.time));
        }
        String year = day.length() >= 4 ? day.substring(0, 4) : "";
        return m("dayIntegral", num(Store.sum(ofDay)),
                "totalIntegral", num(Store.sum(Store.filter(store.points, p -> p.userId.equals(u.id) && p.time.startsWith(year)))),
                "aidList", list);
    }

    /** Users ranked by their points (top 100) and the caller's place among them. */
    private Object ranking(StubServer.Req r, List<Store.User> among) {
        List<Store.User> sorted = new ArrayList<>(among);
        sorted.sort(Comparator.comparingDouble((Store.User u) -> -store.totalPoints(u.id)).thenComparing(u -> u.id));
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < Math.min(100, sorted.size()); i++) {
            Store.User u = sorted.get(i);
            list.add(m("name", notEmpty(u.name) ? u.name : u.nickName, "headUrl", r.url(u.icon), "integral", num(store.totalPoints(u.id)), "rank", i + 1));
        }
        return m("rank", sorted.indexOf(r.user) + 1, "rankVOList", list);
    }

    /** Keeps a learning record (updating the one with the id sent), awards the points it earns and answers the record id. */
    private Object learningRecord(StubServer.Req r) {
        String itemId = r.s("courseInfoId"), type = r.s("dataType");
        check(notEmpty(itemId) && ("1".equals(type) ? store.course(itemId) != null : store.article(itemId) != null), "学习内容不存在");
        boolean wasDone = store.finished(r.user.id, type, itemId);
        Store.Training t = notEmpty(r.s("trainId")) ? store.training(r.s("trainId")) : null;
        boolean trainingWasDone = t == null || !t.members.contains(r.user.id) || t.voided || store.trainingDone(r.user.id, t);
        Store.Record rec = notEmpty(r.s("id")) ? Store.find(store.records, x -> x.id.equals(r.s("id")) && x.userId.equals(r.user.id)) : null;
        if (rec == null) {
            rec = new Store.Record();
            rec.id = store.newId("r");
            rec.userId = r.user.id;
            store.records.add(rec);
        }
        rec.dataType = type; rec.courseInfoId = itemId;
        rec.mediumType = r.s("mediumType"); rec.courseChapterId = r.s("courseChapterId"); rec.mediaInfoId = r.s("mediaInfoId");
        rec.isEnd = "1".equals(rec.isEnd) ? "1" : r.s("isEnd"); rec.learnStartTime = r.s("learnStartTime"); rec.learnEndTime = r.s("learnEndTime");
        rec.learningTime = r.s("learningTime"); rec.trainId = r.s("trainId");
        if (!wasDone && store.finished(r.user.id, type, itemId)) {
            store.award(r.user, "2".equals(type) ? "选读资讯文章" : "1".equals(store.course(itemId).courseType) ? "完成音视频课程" : "完成图文课程");
        }
        if (!trainingWasDone && store.trainingDone(r.user.id, t)) store.award(r.user, "完成培训任务");
        return rec.id;
    }

    private Object certificates(StubServer.Req r, List<Store.Certificate> list) {
        List<Object> out = new ArrayList<>();
        for (Store.Certificate c : list) {
            out.add(m("certificateName", c.certificateName, "certificateNo", c.certificateNo, "major", c.major, "level", c.level,
                    "certifyingAuthority", c.certifyingAuthority, "issueTime", c.issueTime, "expirationTime", c.expirationTime,
                    "reviewTime", c.reviewTime, "certificateUrl", r.url(c.certificateUrl)));
        }
        return out;
    }
}
