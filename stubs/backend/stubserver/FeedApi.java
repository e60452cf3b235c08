// Part of the backend stand-in (see StubServer): the knowledge square and articles, the feed with comments, and topics.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FeedApi {
    /** A post of the feed. */
    public static class Post {
        public long id, userId, topicId;
        public String content;
        public boolean open;
        public List<String> imgUrls = new ArrayList<>();
        public long time = System.currentTimeMillis();
        public final Set<Long> praisedBy = new HashSet<>();
        public int shares;
    }

    /** A comment on a post (parentId 0) or a reply under a comment (replyUserId: the reply answered, 0 for the comment). */
    public static class Comment {
        public long id, feedId, userId, parentId, replyUserId;
        public String content;
        public long time = System.currentTimeMillis();
    }

    /** Newest first. */
    public static final List<Post> posts = new ArrayList<>();
    public static final List<Comment> comments = new ArrayList<>();
    /** Every complaint sent (articles, cases, posts, comments), as posted plus "type" and "userId". */
    public static final List<JsonObject> complaints = new ArrayList<>();
    /** Subscribed knowledge tag ids by user id. */
    public static final Map<Long, List<Long>> subscriptions = new HashMap<>();
    /** Users who praised, by "ARTICLE:id" / "CAUSE:id". */
    public static final Map<String, Set<Long>> praises = new HashMap<>();

    static void register(StubServer s) {
        s.route("GET", "/user/knowledge/square/tag", r -> squareTags(s, r.user()));
        s.route("POST", "/knowledge/tag/subscribe", r -> {
            List<Long> ids = new ArrayList<>();
            for (JsonElement e : r.json().getAsJsonArray("subscribeKnowledgeTagIdList")) {
                if (e.getAsLong() != 0 && find(s.data.getAsJsonArray("knowledgeTags"), e.getAsLong()) == null) {
                    throw new StubServer.Refusal("标签不存在");
                }
                if (e.getAsLong() != 0) ids.add(e.getAsLong());
            }
            subscriptions.put(r.user().id, ids);
            return null;
        });
        s.route("POST", "/knowledge/article/list", r -> {
            r.user();
            JsonObject q = r.json();
            long tag = id(q, "id");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.content("articles").getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                if (tag == 0 || has(a.getAsJsonArray("tagIds"), tag)) list.add(articleRow(s, a));
            }
            JsonObject model = new JsonObject();
            model.add("articleList", page(list, q));
            return model;
        });
        s.route("GET", "/shared/article/{id}", r -> webPage(s, "articles", r.pathId("id")));
        s.route("GET", "/shared/case/{id}", r -> webPage(s, "cases", r.pathId("id")));
        s.route("POST", "/knowledge/articleOrCause/praise", r -> {
            Set<Long> users = praisers(s, r.json());
            if (r.json().get("praise").getAsBoolean()) users.add(r.user().id);
            else users.remove(r.user().id);
            return null;
        });
        s.route("POST", "/knowledge/articleOrCause/praise/status", r -> {
            Set<Long> users = praisers(s, r.json());
            JsonObject points = new JsonObject();
            points.addProperty("praise", users.contains(r.user().id));
            points.addProperty("praisePoints", users.size());
            JsonObject model = new JsonObject();
            model.add("praisePoints", points);
            return model;
        });
        s.route("POST", "/knowledge/article/complaint", r -> {
            long id = id(r.json(), "articleId");
            if (find(s.data.getAsJsonArray("articles"), id) == null && find(s.data.getAsJsonArray("cases"), id) == null) {
                throw new StubServer.Refusal("文章不存在");
            }
            return complain(r, "ARTICLE", "complaintContentEnum");
        });
        s.route("GET", "/knowledge/recommend", r -> recommend(s, r.user()));

        s.route("POST", "/newsfeed/release", r -> release(s, r));
        s.route("POST", "/newsfeed/search/list", r -> {
            Account me = r.user();
            JsonObject q = r.json();
            long topic = id(q, "topicId");
            long lastId = id(q, "lastId");
            List<Post> found = new ArrayList<>();
            for (Post p : posts) {
                if ((p.open || p.userId == me.id) && (topic == 0 || p.topicId == topic) && (lastId == 0 || p.id < lastId)) found.add(p);
            }
            return feedList(s, me, page(found, q));
        });
        s.route("POST", "/user/newsfeed/list", r -> {
            Account me = r.user();
            return feedList(s, me, page(userPosts(me, id(r.json(), "userId")), r.json()));
        });
        s.route("POST", "/user/album/list", r -> {
            Account me = r.user();
            List<JsonObject> images = new ArrayList<>();
            for (Post p : userPosts(me, id(r.json(), "userId"))) {
                for (String url : p.imgUrls) {
                    JsonObject image = new JsonObject();
                    image.addProperty("imgUrl", url);
                    image.addProperty("accessLevel", p.open);
                    images.add(image);
                }
            }
            Map<String, Object> model = new HashMap<>();
            model.put("albumList", page(images, r.json()));
            return model;
        });
        s.route("GET", "/newsfeed/share/{id}", r -> {
            r.user();
            Post p = post(r.pathId("id"));
            p.shares++;
            JsonObject model = new JsonObject();
            model.addProperty("totalShare", p.shares);
            return model;
        });
        s.route("GET", "/newsfeed/{id}", r -> {
            Account me = r.user();
            Post p = post(r.pathId("id"));
            if (!p.open && p.userId != me.id) throw new StubServer.Refusal("该动态已设为私密");
            JsonObject model = new JsonObject();
            model.add("feedDetail", feedRow(s, me, p));
            return model;
        });
        s.route("POST", "/newsfeed/praise", r -> {
            Post p = post(id(r.json(), "favoriteId"));
            if (r.json().get("praise").getAsBoolean()) p.praisedBy.add(r.user().id);
            else p.praisedBy.remove(r.user().id);
            return null;
        });
        s.route("DELETE", "/newsfeed/delete/{id}", r -> {
            Post p = post(r.pathId("id"));
            if (p.userId != r.user().id) throw new StubServer.Refusal("只能删除自己的动态");
            posts.remove(p);
            comments.removeIf(c -> c.feedId == p.id);
            return null;
        });
        s.route("POST", "/newsfeed/complaint", r -> {
            post(id(r.json(), "articleId"));
            return complain(r, "NEWS_FEED", "complaintContentEnum");
        });
        s.route("POST", "/feed/first/comment", r -> {
            Post p = post(id(r.json(), "newFeedId"));
            return addComment(s, r, p.id, 0, 0);
        });
        s.route("POST", "/feed/comment/list", r -> {
            Account me = r.user();
            long feedId = id(r.json(), "feedId");
            post(feedId);
            List<JsonObject> rows = new ArrayList<>();
            for (Comment c : comments) {
                if (c.feedId == feedId && c.parentId == 0) rows.add(commentRow(s, me, c));
            }
            Map<String, Object> model = new HashMap<>();
            model.put("total", rows.size());
            model.put("comment", page(rows, r.json()));
            return model;
        });
        s.route("POST", "/feed/reply/comment", r -> {
            Comment c = comment(id(r.json(), "replyCommentId"));
            if (c.parentId != 0) throw new StubServer.Refusal("评论不存在");
            return addComment(s, r, c.feedId, c.id, 0);
        });
        s.route("POST", "/feed/reply/comment/reply", r -> {
            Comment c = comment(id(r.json(), "id"));
            if (c.parentId == 0) throw new StubServer.Refusal("回复不存在");
            return addComment(s, r, c.feedId, c.parentId, c.id);
        });
        s.route("POST", "/feed/reply/comment/list", r -> {
            Account me = r.user();
            Comment c = comment(id(r.json(), "replyCommentId"));
            List<JsonObject> rows = new ArrayList<>();
            for (Comment reply : replies(c.id)) rows.add(replyRow(s, me, reply));
            Map<String, Object> model = new HashMap<>();
            model.put("total", rows.size());
            model.put("replyCommentList", page(rows, r.json()));
            model.put("newsFeedComment", commentRow(s, me, c));
            return model;
        });
        s.route("POST", "/feed/comment/delete", r -> {
            Comment c = comment(id(r.json(), "id"));
            if (c.userId != r.user().id) throw new StubServer.Refusal("只能删除自己的评论");
            comments.removeIf(x -> x == c || x.parentId == c.id);
            return null;
        });
        s.route("POST", "/feed/comment/complaint", r -> {
            comment(id(r.json(), "id"));
            return complain(r, r.text("newsFeedCommentType"), "complaintContentType");
        });

        s.route("GET", "/topic/recommend/list", r -> {
            r.user();
            JsonObject model = new JsonObject();
            model.add("advert", s.content("topicAdvert"));
            model.add("topicLabel", s.content("topicLabels"));
            return model;
        });
        s.route("POST", "/topic/search/list", r -> {
            r.user();
            String name = r.text("name") == null ? "" : r.text("name");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : topics(s)) {
                if (t.get("topicName").getAsString().contains(name)) found.add(t);
            }
            Map<String, Object> model = new HashMap<>();
            model.put("topics", page(found, r.json()));
            return model;
        });
        s.route("GET", "/topic/scale", r -> {
            r.user();
            JsonObject model = new JsonObject();
            model.add("scaleTopic", topic(s, s.data.get("scaleTopicId").getAsLong()));
            return model;
        });
        s.route("GET", "/topic/{id}", r -> {
            r.user();
            JsonObject model = new JsonObject();
            model.add("topic", topic(s, r.pathId("id")));
            return model;
        });
    }

    private static JsonObject squareTags(StubServer s, Account me) {
        List<Long> mine = subscriptions.get(me.id);
        JsonArray subscribed = new JsonArray();
        JsonArray others = new JsonArray();
        JsonArray tags = s.data.getAsJsonArray("knowledgeTags");
        if (mine == null) {
            mine = new ArrayList<>();
            for (JsonElement t : tags) {
                if (t.getAsJsonObject().get("subscribed").getAsBoolean()) mine.add(t.getAsJsonObject().get("id").getAsLong());
            }
        }
        for (long id : mine) subscribed.add(channel(find(tags, id)));
        for (JsonElement t : tags) {
            if (!mine.contains(t.getAsJsonObject().get("id").getAsLong())) others.add(channel(t.getAsJsonObject()));
        }
        JsonObject model = new JsonObject();
        model.add("subscribedList", subscribed);
        model.add("unsubscribeList", others);
        return model;
    }

    private static JsonObject channel(JsonObject tag) {
        JsonObject c = new JsonObject();
        c.add("id", tag.get("id"));
        c.add("name", tag.get("name"));
        c.add("visitor", tag.get("visitor"));
        return c;
    }

    private static JsonObject articleRow(StubServer s, JsonObject a) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"id", "title", "sharePeople", "enabledTime", "imgList"}) row.add(k, a.get(k));
        JsonArray tags = new JsonArray();
        for (JsonElement t : a.getAsJsonArray("tagIds")) tags.add(channel(find(s.data.getAsJsonArray("knowledgeTags"), t.getAsLong())));
        row.add("tagList", tags);
        return row;
    }

    private static Object webPage(StubServer s, String kind, long id) {
        JsonObject a = find(s.data.getAsJsonArray(kind), id);
        if (a == null) throw new StubServer.Refusal("文章不存在");
        boolean isCase = kind.equals("cases");
        String title = a.get(isCase ? "content" : "title").getAsString();
        String body = isCase ? a.get("name").getAsString() + "，" + a.get("age") + "岁，" + a.get("addressName").getAsString() + "，用时"
                + a.get("useTime") + "天，体重从" + a.get("changeWeightAgo") + "公斤到" + a.get("changeWeightAfter") + "公斤。" : a.get("body").getAsString();
        return new StubServer.Html("<html><head><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + body + "</p></body></html>");
    }

    private static Set<Long> praisers(StubServer s, JsonObject q) {
        String type = q.get("typeEnum").getAsString();
        long id = id(q, "favoriteId");
        if (find(s.data.getAsJsonArray("CAUSE".equals(type) ? "cases" : "articles"), id) == null) {
            throw new StubServer.Refusal("文章不存在");
        }
        return praises.computeIfAbsent(type + ":" + id, k -> new HashSet<>());
    }

    private static Object complain(StubServer.Request r, String type, String reasonField) {
        JsonObject q = r.json();
        if (q.get(reasonField) == null || q.get(reasonField).getAsString().isEmpty()) throw new StubServer.Refusal("请选择举报原因");
        q.addProperty("type", type);
        q.addProperty("userId", r.user().id);
        complaints.add(q);
        return null;
    }

    private static JsonObject recommend(StubServer s, Account me) {
        JsonArray articles = new JsonArray();
        for (JsonElement e : s.content("articles").getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("id", a.get("id"));
            row.add("title", a.get("title"));
            row.add("content", a.get("summary"));
            row.add("image", a.getAsJsonArray("imgList").size() > 0 ? a.getAsJsonArray("imgList").get(0) : null);
            row.add("sharePeople", a.get("sharePeople"));
            row.add("type", find(s.data.getAsJsonArray("knowledgeTags"), a.getAsJsonArray("tagIds").get(0).getAsLong()).get("name"));
            articles.add(row);
        }
        JsonArray labels = new JsonArray();
        for (JsonElement t : squareTags(s, me).getAsJsonArray("subscribedList")) {
            labels.add(label(t.getAsJsonObject().get("id"), t.getAsJsonObject().get("name"), "KNOWLEDGE_SQUARE_TAG", t.getAsJsonObject().get("visitor")));
        }
        for (JsonObject t : topics(s)) labels.add(label(t.get("id"), t.get("topicName"), "TOPIC_TITLE", null));
        JsonObject model = new JsonObject();
        model.add("recommendTag", new JsonArray());
        model.add("recommendLabel", labels);
        model.add("recommendArticle", articles);
        model.add("homepageBanner", s.content("homepageBanner"));
        return model;
    }

    private static JsonObject label(JsonElement id, JsonElement tag, String type, JsonElement visitor) {
        JsonObject l = new JsonObject();
        l.add("id", id);
        l.add("tag", tag);
        l.addProperty("labelType", type);
        l.add("visitor", visitor);
        return l;
    }

    private static Object release(StubServer s, StubServer.Request r) {
        Account me = r.user();
        JsonObject q = r.json();
        String content = q.has("content") ? q.get("content").getAsString().trim() : "";
        if (content.isEmpty()) throw new StubServer.Refusal("内容不能为空");
        Post p = new Post();
        p.topicId = id(q, "topicId");
        if (p.topicId != 0) topic(s, p.topicId);
        p.id = s.newId();
        p.userId = me.id;
        p.content = q.get("content").getAsString();
        p.open = !q.has("accessLevel") || q.get("accessLevel").getAsBoolean();
        p.imgUrls.addAll(r.saveFiles());
        posts.add(0, p);
        JsonObject bean = new JsonObject();
        bean.addProperty("newsFeedId", p.id);
        bean.addProperty("userName", name(me));
        bean.addProperty("topicName", p.topicId == 0 ? "" : topic(s, p.topicId).get("name").getAsString());
        bean.addProperty("content", p.content);
        bean.addProperty("imgUrl", p.imgUrls.isEmpty() ? "" : p.imgUrls.get(0));
        JsonObject model = new JsonObject();
        model.add("shareNewsFeed", bean);
        return model;
    }

    private static List<Post> userPosts(Account me, long userId) {
        List<Post> found = new ArrayList<>();
        for (Post p : posts) {
            if (p.userId == userId && (p.open || userId == me.id)) found.add(p);
        }
        return found;
    }

    private static JsonObject feedList(StubServer s, Account me, List<Post> list) {
        JsonArray rows = new JsonArray();
        for (Post p : list) rows.add(feedRow(s, me, p));
        JsonObject model = new JsonObject();
        model.add("newsFeedList", rows);
        return model;
    }

    private static JsonObject feedRow(StubServer s, Account me, Post p) {
        Account a = account(s, p.userId);
        JsonObject row = new JsonObject();
        row.addProperty("id", p.id);
        row.addProperty("userId", p.userId);
        row.addProperty("userName", name(a));
        row.add("headImage", a.info.get("avatar"));
        row.add("sex", a.info.get("sex"));
        row.addProperty("role", a.isTutor());
        row.addProperty("content", p.content);
        row.add("imgUrls", s.gson.toJsonTree(p.imgUrls));
        row.addProperty("topicId", p.topicId);
        if (p.topicId != 0) row.add("topicName", topic(s, p.topicId).get("name"));
        row.addProperty("createStr", time(p.time));
        row.addProperty("likeNumber", p.praisedBy.size());
        int count = 0;
        for (Comment c : comments) if (c.feedId == p.id) count++;
        row.addProperty("commentNumber", count);
        row.addProperty("shareNumber", p.shares);
        // Check-in day: the days on which the author posted, up to and including this post.
        Set<String> days = new HashSet<>();
        for (Post q : posts) if (q.userId == p.userId && q.time <= p.time) days.add(time(q.time).substring(0, 10));
        row.addProperty("count", days.size());
        row.addProperty("praise", p.praisedBy.contains(me.id));
        row.addProperty("canDelete", p.userId == me.id);
        return row;
    }

    private static Object addComment(StubServer s, StubServer.Request r, long feedId, long parentId, long replyTo) {
        String content = r.text("content");
        if (content == null || content.trim().isEmpty()) throw new StubServer.Refusal("评论内容不能为空");
        Comment c = new Comment();
        c.id = s.newId();
        c.feedId = feedId;
        c.userId = r.user().id;
        c.parentId = parentId;
        c.replyUserId = replyTo == 0 ? 0 : comment(replyTo).userId;
        c.content = content;
        comments.add(c);
        return null;
    }

    private static List<Comment> replies(long commentId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) if (c.parentId == commentId) list.add(c);
        return list;
    }

    private static JsonObject commentRow(StubServer s, Account me, Comment c) {
        Account a = account(s, c.userId);
        JsonObject row = new JsonObject();
        row.addProperty("commentId", c.id);
        row.addProperty("userId", c.userId);
        row.addProperty("nickname", name(a));
        row.add("headImage", a.info.get("avatar"));
        row.addProperty("role", a.isTutor());
        row.addProperty("content", c.content);
        row.addProperty("createTime", time(c.time));
        row.addProperty("canDelete", c.userId == me.id);
        List<Comment> replies = replies(c.id);
        row.addProperty("replySum", String.valueOf(replies.size()));
        JsonArray vos = new JsonArray();
        for (Comment reply : replies) vos.add(replyRow(s, me, reply));
        row.add("replyCommentVOS", vos);
        return row;
    }

    private static JsonObject replyRow(StubServer s, Account me, Comment c) {
        Account a = account(s, c.userId);
        JsonObject row = new JsonObject();
        row.addProperty("id", c.id);
        row.addProperty("userId", c.userId);
        row.addProperty("userNickname", name(a));
        row.add("headImage", a.info.get("avatar"));
        row.addProperty("role", a.isTutor());
        row.addProperty("ifReplyUpper", c.replyUserId != 0);
        if (c.replyUserId != 0) row.addProperty("replyUserNickname", name(account(s, c.replyUserId)));
        row.addProperty("content", c.content);
        row.addProperty("createTime", time(c.time));
        row.addProperty("canDelete", c.userId == me.id);
        return row;
    }

    private static Post post(long id) {
        for (Post p : posts) if (p.id == id) return p;
        throw new StubServer.Refusal("动态不存在");
    }

    private static Comment comment(long id) {
        for (Comment c : comments) if (c.id == id) return c;
        throw new StubServer.Refusal("评论不存在");
    }

    private static Account account(StubServer s, long id) {
        for (Account a : s.accounts.values()) if (a.id == id) return a;
        return null;
    }

    /** The user's nickname, or the phone number with its middle hidden when none is set. */
    private static String name(Account a) {
        JsonElement name = a.info.get("name");
        if (name != null && !name.isJsonNull() && !name.getAsString().isEmpty()) return name.getAsString();
        return a.mobile.substring(0, 3) + "****" + a.mobile.substring(7);
    }

    private static List<JsonObject> topics(StubServer s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement label : s.data.getAsJsonArray("topicLabels")) {
            for (JsonElement group : label.getAsJsonObject().getAsJsonArray("topicGroup")) {
                for (JsonElement item : group.getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject t = new JsonObject();
                    t.add("id", item.getAsJsonObject().get("id"));
                    t.add("topicName", item.getAsJsonObject().get("topicName"));
                    list.add(t);
                }
            }
        }
        return list;
    }

    private static JsonObject topic(StubServer s, long id) {
        for (JsonObject t : topics(s)) {
            if (t.get("id").getAsLong() == id) {
                JsonObject topic = new JsonObject();
                topic.addProperty("id", id);
                topic.add("name", t.get("topicName"));
                return topic;
            }
        }
        throw new StubServer.Refusal("话题不存在");
    }

    private static JsonObject find(JsonArray list, long id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    private static boolean has(JsonArray ids, long id) {
        for (JsonElement e : ids) if (e.getAsLong() == id) return true;
        return false;
    }

    /** A number the app sent as a number or a string; 0 when absent or empty. */
    private static long id(JsonObject q, String key) {
        JsonElement e = q.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsLong();
    }

    private static int num(JsonObject q, String key, int def) {
        long n = id(q, key);
        return n > 0 ? (int) n : def;
    }

    /** The page the request asks for ("page" from 1, "pageSize"). */
    private static <T> List<T> page(List<T> all, JsonObject q) {
        int size = num(q, "pageSize", 10);
        int from = Math.min(all.size(), (num(q, "page", 1) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static JsonArray page(JsonArray all, JsonObject q) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : all) list.add(e);
        JsonArray out = new JsonArray();
        for (JsonElement e : page(list, q)) out.add(e);
        return out;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }
}
