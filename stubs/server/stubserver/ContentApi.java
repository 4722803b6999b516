// Stand-in server for the app's backend: home page, channels, courses, information articles, search and collections.
package stubserver;

import static stubserver.AccountApi.notEmpty;
import static stubserver.StubServer.check;
import static stubserver.StubServer.m;
import static stubserver.StubServer.num;
import static stubserver.StubServer.page;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Registers home, channel, course, article, search, collection and rating handlers on the server,
 * reading and changing the shared Store. Course listings, search and the category feed use only
 * courses with isUp "1", while id lookups and the collection list reach any course. Mixed feeds
 * tag each course or article row with its time text, sort newest first and cut one page. Course
 * figures come from studyNum and collectNum, a base number plus live user counts, and from score,
 * the mean rating to one decimal. Channel edits must keep every type-3 channel; channels,
 * collections and likes are kept per user.
 */
class ContentApi {
    private final Store store;

    ContentApi(StubServer s, Store store) {
        this.store = store;
        s.on("GET", "sys/app/home/getBannerImage", true, r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Banner b : store.banners) {
                out.add(m("id", b.id, "imageUrl", r.url(b.imageUrl), "linkMode", b.linkMode, "linkUrl", b.linkUrl,
                        "messageType", b.messageType, "messageId", b.messageId));
            }
            return out;
        });
        s.on("GET", "sys/app/home/getOpenVideo", true, r -> m("paramValue", r.url(store.homeVideo)));
        s.on("GET", "sys/app/home/getAppHomeChannel", true, r -> myChannels(r.user));
        s.on("GET", "sys/app/home/screenChannel", true, r -> m("myChannel", myChannels(r.user),
                "moreChannel", Store.filter(store.channels, c -> !r.user.channels.contains(c.categoryId))));
        s.on("POST", "sys/app/home/editAppHomeChannel", true, r -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement e : r.arr()) {
                String id = e.isJsonObject() && e.getAsJsonObject().has("categoryId") ? e.getAsJsonObject().get("categoryId").getAsString() : null;
                check(id != null && store.channel(id) != null, "频道不存在");
                if (!ids.contains(id)) ids.add(id);
            }
            for (Store.Channel c : store.channels) check(c.categoryType != 3 || ids.contains(c.categoryId), "固定频道不能删除");
            r.user.channels = ids;
            return null;
        });
        s.on("GET", "sys/app/home/getChannelContainTitle", true, r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Channel c : store.infoChannels) {
                List<Object> titles = new ArrayList<>();
                for (Store.Article a : articlesIn(List.of(c.categoryId))) {
                    if (titles.size() < 5) titles.add(m("id", a.id, "title", a.title, "createTime", a.createTime));
                }
                out.add(m("categoryId", c.categoryId, "categoryName", c.categoryName, "titleList", titles));
            }
            return out;
        });
        s.on("GET", "sys/app/home/getInformationTitle", true, r -> {
            check(store.channel(String.valueOf(r.q("categoryId"))) != null || store.category(String.valueOf(r.q("categoryId"))) != null, "栏目不存在");
            List<Object> rows = new ArrayList<>();
            for (Store.Article a : articlesIn(List.of(r.q("categoryId")))) rows.add(row(a, r));
            return page(rows, r.i("current", 1), r.i("size", 10));
        });
        s.on("POST", "sys/app/home/courseOrInformationByCategoryId", true, r -> {
            List<String> ids = r.list("categoryIds");
            check(!ids.isEmpty(), "请选择栏目");
            List<Object[]> rows = new ArrayList<>();
            for (Store.Course c : listedCourses()) if (ids.contains(c.categoryId2) || ids.contains(c.categoryId1)) rows.add(new Object[]{c.upTime, row(c, r)});
            for (Store.Article a : articlesIn(ids)) rows.add(new Object[]{a.createTime, row(a, r)});
            return page(newestFirst(rows), r.i("current", 1), r.i("size", 10));
        });
        s.on("GET", "sys/app/home/getCourseInfoTitle", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Course c : sorted(Store.filter(listedCourses(), c -> c.recommend), "1")) {
                rows.add(m("id", c.id, "courseName", c.courseName, "imageUrl", r.url(c.imageUrl), "courseType", c.courseType));
            }
            return page(rows, r.i("current", 1), r.i("size", 6));
        });
        s.on("GET", "sys/app/home/getCourseTitleByCategoryId", true, r -> {
            String id = r.q("categoryId");
            List<Store.Course> list = Store.filter(listedCourses(), c -> !notEmpty(id) || id.equals(c.categoryId1) || id.equals(c.categoryId2));
            return coursePage(sorted(list, r.q("sort")), r);
        });
        s.on("POST", "sys/app/home/getCourseTitleByCategoryId", true, r -> {
            String first = r.s("categoryId1");
            List<String> second = r.list("categoryId2");
            List<Store.Course> list = Store.filter(listedCourses(), c -> (!notEmpty(first) || first.equals(c.categoryId1))
                    && (second.isEmpty() || second.contains(c.categoryId2)));
            return coursePage(sorted(list, r.s("sort")), r);
        });
        s.on("POST", "sys/app/home/searchAll", true, r -> {
            String key = r.s("keywords") == null ? "" : r.s("keywords").trim();
            check(!key.isEmpty(), "请输入搜索文字");
            String type = r.s("type") == null ? "0" : r.s("type");
            List<Object[]> rows = new ArrayList<>();
            if (!type.equals("2")) for (Store.Course c : listedCourses()) if (c.courseName.contains(key)) rows.add(new Object[]{c.upTime, row(c, r)});
            if (!type.equals("1")) for (Store.Article a : store.articles) if (a.title.contains(key)) rows.add(new Object[]{a.createTime, row(a, r)});
            return page(newestFirst(rows), r.i("current", 1), r.i("size", 10));
        });
        s.on("GET", "sys/app/home/getInformationContent", true, this::detail);
        s.on("GET", "sys/app/home/getAudio", true, this::audio);
        s.on("GET", "sys/app/home/industryCategory", true, r -> store.categories);

        s.on("GET", "sys/app/home/getCourseContent", true, r -> courseBean(course(r.q("id")), r));
        s.on("GET", "sys/app/category/getCourseOperationArea", true, r -> {
            Store.Course c = course(r.q("courseId"));
            Store.Rating mine = Store.find(c.ratings, x -> x.userId.equals(r.user.id));
            return m("isCollect", r.user.collections.contains(c.id) ? "1" : "0", "isUpvote", r.user.likes.contains(c.id) ? "1" : "0",
                    "upvoteSize", String.valueOf(Store.filter(store.users, u -> u.likes.contains(c.id)).size()), "number", String.valueOf(studyNum(c)),
                    "score", score(c), "userScore", mine == null ? "" : mine.value, "studyOver", store.finished(r.user.id, "1", c.id) ? "1" : "0");
        });
        s.on("GET", "sys/app/home/getCourseChapter", true, r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Chapter ch : course(r.q("courseId")).chapters) out.add(m("id", ch.id, "contentName", ch.contentName, "mediaList", medias(ch, r)));
            return out;
        });
        s.on("GET", "sys/app/home/getCourseChapterContent", true, r -> {
            Store.Chapter ch = Store.find(course(r.q("courseId")).chapters, x -> x.id.equals(r.q("chapterId")));
            check(ch != null, "章节不存在");
            return medias(ch, r);
        });
        s.on("GET", "sys/app/home/getCourseAllContent", true, r -> {
            Store.Course c = course(r.q("courseId"));
            List<Object> chapters = new ArrayList<>();
            for (Store.Chapter ch : c.chapters) {
                List<Object> lessons = new ArrayList<>();
                for (Store.Lesson l : ch.lessons) {
                    long total = 0;
                    for (Store.Media md : l.medias) total += AccountApi.parseLong(md.mediaTime);
                    lessons.add(m("id", l.id, "chapterId", ch.id, "title", l.title, "isEnd", store.lessonEnded(r.user.id, l.id) ? 1 : 0,
                            "mediaSumTime", String.valueOf(total), "medias", links(l.medias, r)));
                }
                chapters.add(m("id", ch.id, "contentName", ch.contentName, "courseImgInfoVOList", lessons));
            }
            return m("id", c.id, "courseName", c.courseName, "imageUrl", r.url(c.imageUrl), "courseChapterList", chapters);
        });
        s.on("POST", "sys/app/category/addCollect", true, r -> {
            Store.Course c = course(r.s("courseId"));
            check(!r.user.collections.contains(c.id), "已收藏该课程");
            r.user.collections.add(c.id);
            return null;
        });
        s.on("POST", "sys/app/category/delCollect", true, r -> {
            check(r.user.collections.remove(course(r.s("courseId")).id), "未收藏该课程");
            return null;
        });
        s.on("POST", "sys/app/category/delBatchCollect", true, r -> {
            check(r.arr().size() > 0, "请选择要移除的课程");
            for (JsonElement e : r.arr()) check(r.user.collections.contains(e.getAsString()), "未收藏该课程");
            for (JsonElement e : r.arr()) r.user.collections.remove(e.getAsString());
            return null;
        });
        s.on("POST", "sys/app/category/courseUpvote", true, r -> {
            Store.Course c = course(r.s("courseId"));
            check(!r.user.likes.contains(c.id), "已点赞");
            r.user.likes.add(c.id);
            return null;
        });
        s.on("POST", "sys/app/category/setScore", true, this::rate);
        s.on("GET", "sys/app/home/getCollectCourse", true, r -> {
            List<Object> out = new ArrayList<>();
            for (String id : r.user.collections) {
                Store.Course c = store.course(id);
                if (c == null) continue;
                String status = store.finished(r.user.id, "1", id) ? "0" : store.started(r.user.id, "1", id) ? "1" : "2";
                out.add(m("courseId", c.id, "courseName", c.courseName, "imageUrl", r.url(c.imageUrl), "courseType", c.courseType,
                        "isUp", c.isUp, "status", status));
            }
            return out;
        });
    }

    private Store.Course course(String id) {
        Store.Course c = id == null ? null : store.course(id);
        check(c != null, "课程不存在");
        return c;
    }

    /** Courses on the shelf. */
    private List<Store.Course> listedCourses() { return Store.filter(store.courses, c -> "1".equals(c.isUp)); }

    private List<Store.Article> articlesIn(List<String> categoryIds) {
        List<Store.Article> list = Store.filter(store.articles, a -> categoryIds.contains(a.categoryId));
        list.sort(Comparator.comparing((Store.Article a) -> a.createTime).reversed());
        return list;
    }

    private static List<Object> newestFirst(List<Object[]> rows) {
        rows.sort(Comparator.comparing((Object[] x) -> (String) x[0]).reversed());
        List<Object> out = new ArrayList<>();
        for (Object[] x : rows) out.add(x[1]);
        return out;
    }

    private List<Channel> myChannels(Store.User u) {
        List<Channel> out = new ArrayList<>();
        for (String id : u.channels) {
            Store.Channel c = store.channel(id);
            if (c != null) out.add(new Channel(c));
        }
        return out;
    }

    /** A channel as the app reads it, a fresh copy each time (the app changes the lists it gets). */
    static class Channel {
        final String categoryId, categoryName;
        final int categoryType;
        final List<Channel> subsetChannels;
        Channel(Store.Channel c) {
            categoryId = c.categoryId;
            categoryName = c.categoryName;
            categoryType = c.categoryType;
            subsetChannels = c.subsetChannels == null ? null : new ArrayList<>();
            if (c.subsetChannels != null) for (Store.Channel sub : c.subsetChannels) subsetChannels.add(new Channel(sub));
        }
    }

    int studyNum(Store.Course c) {
        return c.studyBase + Store.filter(store.users, u -> store.started(u.id, "1", c.id)).size();
    }
    int collectNum(Store.Course c) {
        return c.collectBase + Store.filter(store.users, u -> u.collections.contains(c.id)).size();
    }
    static String score(Store.Course c) {
        double sum = 0;
        for (Store.Rating x : c.ratings) sum += Double.parseDouble(x.value);
        return c.ratings.isEmpty() ? "0" : String.format(java.util.Locale.ROOT, "%.1f", sum / c.ratings.size());
    }

    /** Sort codes of the app: 1 newest, 2 most collected, 3 most studied, 4 best rated. */
    private List<Store.Course> sorted(List<Store.Course> list, String sort) {
        Comparator<Store.Course> by;
        switch (sort == null ? "1" : sort) {
            case "2": by = Comparator.comparingInt(this::collectNum); break;
            case "3": by = Comparator.comparingInt(this::studyNum); break;
            case "4": by = Comparator.comparingDouble(c -> Double.parseDouble(score(c))); break;
            default: by = Comparator.comparing(c -> c.upTime);
        }
        List<Store.Course> out = new ArrayList<>(list);
        out.sort(by.reversed());
        return out;
    }

    private Map<String, Object> courseBean(Store.Course c, StubServer.Req r) {
        return m("id", c.id, "courseName", c.courseName, "name", c.courseName, "courseType", c.courseType, "imageUrl", r.url(c.imageUrl),
                "detailedInformation", c.detailedInformation, "score", score(c), "studyNum", studyNum(c), "collectNum", collectNum(c),
                "upTime", c.upTime, "categoryId1", c.categoryId1, "categoryId2", c.categoryId2);
    }

    private Object coursePage(List<Store.Course> list, StubServer.Req r) {
        List<Object> rows = new ArrayList<>();
        for (Store.Course c : list) rows.add(courseBean(c, r));
        return page(rows, r.i("current", 1), r.i("size", 10));
    }

    /** A course as a row of the mixed lists (type "1"). */
    private Map<String, Object> row(Store.Course c, StubServer.Req r) {
        return m("id", c.id, "type", "1", "name", c.courseName, "title", c.courseName, "imageUrl", r.url(c.imageUrl),
                "informationUrl", r.url(c.imageUrl), "upTime", c.upTime, "createTime", c.upTime, "courseType", c.courseType,
                "studyNum", studyNum(c), "collectNum", collectNum(c), "score", score(c), "hasAudio", "0");
    }

    /** An article as a row of the mixed lists (type "2"). */
    private Map<String, Object> row(Store.Article a, StubServer.Req r) {
        return m("id", a.id, "type", "2", "name", a.title, "title", a.title, "imageUrl", r.url(a.imageUrl), "informationUrl", r.url(a.imageUrl),
                "upTime", a.createTime, "createTime", a.createTime, "source", a.source, "hasAudio", a.audios.isEmpty() ? "0" : "1",
                "studyNum", Store.filter(store.users, u -> store.started(u.id, "2", a.id)).size(), "collectNum", 0, "score", "");
    }

    private List<Object> links(List<Store.Media> medias, StubServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (Store.Media md : medias) out.add(m("link", r.url(md.file), "mediaTime", md.mediaTime));
        return out;
    }

    private List<Object> medias(Store.Chapter ch, StubServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (Store.Lesson l : ch.lessons) {
            for (Store.Media md : l.medias) {
                out.add(m("id", md.id, "mediaName", md.name, "link", r.url(md.file), "mediaTime", md.mediaTime, "lessonId", l.id, "chapterId", ch.id));
            }
        }
        return out;
    }

    /** type "1": an article; "2": a lesson of an image-and-text course. */
    private Object detail(StubServer.Req r) {
        String id = r.q("id");
        if ("2".equals(r.q("type"))) {
            for (Store.Course c : store.courses) {
                for (Store.Chapter ch : c.chapters) {
                    Store.Lesson l = Store.find(ch.lessons, x -> x.id.equals(id));
                    if (l != null) {
                        return m("id", l.id, "title", l.title, "source", c.courseName, "createTime", c.upTime, "text", r.html(l.text),
                                "informationUrl", r.url(c.imageUrl), "isEnd", store.lessonEnded(r.user.id, l.id) ? 1 : 0);
                    }
                }
            }
            throw new StubServer.Fail(500, "课程内容不存在");
        }
        Store.Article a = id == null ? null : store.article(id);
        check(a != null, "资讯不存在");
        return m("id", a.id, "title", a.title, "source", a.source, "createTime", a.createTime, "text", r.html(a.text),
                "informationUrl", r.url(a.imageUrl), "isEnd", store.lessonEnded(r.user.id, a.id) ? 1 : 0);
    }

    /** The audio of an article (type "2") or of a lesson; no data when it has none. */
    private Object audio(StubServer.Req r) {
        String id = r.q("id");
        List<Store.Media> medias = null;
        String image = null;
        Store.Article a = id == null ? null : store.article(id);
        if (a != null) {
            medias = a.audios;
            image = a.imageUrl;
        } else {
            for (Store.Course c : store.courses) {
                for (Store.Chapter ch : c.chapters) {
                    Store.Lesson l = Store.find(ch.lessons, x -> x.id.equals(id));
                    if (l != null) {
                        medias = l.medias;
                        image = c.imageUrl;
                    }
                }
            }
        }
        check(medias != null, "内容不存在");
        if (medias.isEmpty()) return null;
        long total = 0;
        for (Store.Media md : medias) total += AccountApi.parseLong(md.mediaTime);
        return m("id", id, "linkUrl", links(medias, r), "mediaSumTime", String.valueOf(total), "imageUrl", r.url(image));
    }

    /** A rating from the course page's dialog for the course courseId: value 0.5 to 5. */
    private Object rate(StubServer.Req r) {
        Store.Course c = r.s("courseId") == null ? null : store.course(r.s("courseId"));
        check(c != null, "课程不存在");
        double value;
        try {
            value = Double.parseDouble(String.valueOf(r.s("value")));
        } catch (NumberFormatException e) {
            value = -1;
        }
        check(value > 0 && value <= 5, "请选择评分");
        String id = c.id;
        check(Store.find(c.ratings, x -> x.userId.equals(r.user.id)) == null, "您已评价过该课程");
        Store.Rating rating = new Store.Rating();
        rating.userId = r.user.id;
        rating.value = num(value);
        c.ratings.add(rating);
        return id;
    }
}
