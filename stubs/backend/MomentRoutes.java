/*
 * Part of the backend stand-in (see BackendServer): moments. Moments, their comments, likes and the
 * notifications about them are kept here, built only from what the app posts.
 */
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

final class MomentRoutes {
    static final int TAB_FOLLOW = 1;
    static final int TAB_RECOMMEND = 2;
    static final int TAB_MY = 3;
    static final int TAB_NEARBY = 4;
    static final int NOTICE_MOMENT_COMMENT = 1;
    static final int NOTICE_COMMENT_COMMENT = 2;
    static final int NOTICE_MOMENT_LIKE = 3;
    static final int NOTICE_COMMENT_LIKE = 4;
    static final int STATUS_NORMAL = 1;
    static final int STATUS_DELETED = 2;

    /** One moment. */
    static final class Moment {
        long id;
        long uid;
        String content;
        String city;
        String time;
        final List<Map<String, Object>> images = new ArrayList<>();
        final Set<Long> likes = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
        boolean deleted;
    }

    /** One comment, or a reply to the comment parent. */
    static final class Comment {
        long id;
        long uid;
        Moment moment;
        Comment parent;
        String content;
        String time;
        final Set<Long> likes = new LinkedHashSet<>();
        boolean deleted;
    }

    /** A notification for the author of a moment or comment. */
    static final class Notice {
        long id;
        int type;
        long fromUid;
        Moment moment;
        Comment comment;
        String time;
        boolean read;
    }

    private final Store store;
    private final Map<Long, Moment> moments = new LinkedHashMap<>();
    private final Map<Long, Comment> comments = new LinkedHashMap<>();
    private final Map<Long, List<Notice>> notices = new LinkedHashMap<>();
    private long nextId = 1;

    private MomentRoutes(Store store) {
        this.store = store;
    }

    static void register(BackendServer server) {
        MomentRoutes m = new MomentRoutes(server.store);

        server.route("GET", "/api/moment/tabs", call -> {
            call.user();
            List<Map<String, Object>> tabs = new ArrayList<>();
            tabs.add(tab(TAB_FOLLOW, "Following", 0));
            tabs.add(tab(TAB_RECOMMEND, "Recommended", 1));
            tabs.add(tab(TAB_NEARBY, "Nearby", 0));
            return tabs;
        });

        server.route("GET", "/api/moment/list", call -> {
            Map<String, Object> me = call.user();
            long myUid = (Long) me.get("uid");
            int tab = call.optInt("tab_id", TAB_RECOMMEND);
            long uid = call.params.containsKey("uid") ? call.requireLong("uid") : 0;
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (m) {
                List<Moment> newestFirst = new ArrayList<>(m.moments.values());
                Collections.reverse(newestFirst);
                Set<Long> follows = m.follows(me);
                String city = (String) me.get("current_city");
                for (Moment moment : newestFirst) {
                    boolean shown;
                    if (moment.deleted) {
                        shown = false;
                    } else if (uid != 0) {
                        shown = moment.uid == uid;
                    } else if (tab == TAB_FOLLOW) {
                        shown = moment.uid == myUid || follows.contains(moment.uid);
                    } else if (tab == TAB_MY) {
                        shown = moment.uid == myUid;
                    } else if (tab == TAB_NEARBY) {
                        shown = city != null && !city.isEmpty() && city.equals(moment.city);
                    } else if (tab == TAB_RECOMMEND) {
                        shown = true;
                    } else {
                        throw new BackendServer.ApiError(400, "bad parameter: tab_id");
                    }
                    if (shown) {
                        list.add(m.json(moment, myUid));
                    }
                }
            }
            return m.page(call, list, "tab_name", tabName(tab));
        });

        server.route("GET", "/api/moment/info", call -> {
            long myUid = (Long) call.user().get("uid");
            synchronized (m) {
                return m.json(m.moment(call.requireLong("moment_id")), myUid);
            }
        });

        server.route("POST", "/api/moment/post", call -> {
            Map<String, Object> me = call.user();
            String content = call.opt("content", "");
            String images = call.opt("images", "");
            if (content.trim().isEmpty() && images.isEmpty()) {
                throw new BackendServer.ApiError(400, "a moment needs text or pictures");
            }
            synchronized (m) {
                Moment moment = new Moment();
                moment.id = m.nextId++;
                moment.uid = (Long) me.get("uid");
                moment.content = content;
                moment.city = (String) me.get("current_city");
                moment.time = now();
                for (String url : images.split(",")) {
                    if (!url.isEmpty()) {
                        moment.images.add(m.image(url));
                    }
                }
                m.moments.put(moment.id, moment);
                return m.json(moment, moment.uid);
            }
        });

        server.route("POST", "/api/moment/delete", call -> {
            long myUid = (Long) call.user().get("uid");
            synchronized (m) {
                Moment moment = m.moment(call.requireLong("moment_id"));
                if (moment.uid != myUid) {
                    throw new BackendServer.ApiError(403, "not your moment");
                }
                moment.deleted = true;
            }
            return null;
        });

        server.route("POST", "/api/moment/like", call -> {
            long myUid = (Long) call.user().get("uid");
            boolean like = m.likeFlag(call);
            synchronized (m) {
                Moment moment = m.moment(call.requireLong("moment_id"));
                if (like && moment.likes.add(myUid)) {
                    m.notice(moment.uid, NOTICE_MOMENT_LIKE, myUid, moment, null);
                } else if (!like) {
                    moment.likes.remove(myUid);
                }
            }
            return null;
        });

        server.route("GET", "/api/moment/commentList", call -> {
            long myUid = (Long) call.user().get("uid");
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (m) {
                Moment moment = m.moment(call.requireLong("moment_id"));
                long lastId = call.params.containsKey("last_id") ? call.requireLong("last_id") : 0;
                for (Comment comment : moment.comments) {
                    if (!comment.deleted && (lastId == 0 || comment.id > lastId)) {
                        list.add(m.json(comment, myUid));
                    }
                }
            }
            return m.page(call, list, null, null);
        });

        server.route("POST", "/api/moment/comment", call -> {
            long myUid = (Long) call.user().get("uid");
            String content = call.require("content");
            if (content.trim().isEmpty()) {
                throw new BackendServer.ApiError(400, "empty comment");
            }
            synchronized (m) {
                Moment moment = m.moment(call.requireLong("moment_id"));
                long replyId = call.params.containsKey("reply_id") ? call.requireLong("reply_id") : 0;
                Comment comment = new Comment();
                comment.id = m.nextId++;
                comment.uid = myUid;
                comment.moment = moment;
                comment.parent = replyId == 0 ? null : m.comment(replyId);
                if (comment.parent != null && comment.parent.moment != moment) {
                    throw new BackendServer.ApiError(400, "bad parameter: reply_id");
                }
                comment.content = content;
                comment.time = now();
                moment.comments.add(comment);
                m.comments.put(comment.id, comment);
                if (comment.parent == null) {
                    m.notice(moment.uid, NOTICE_MOMENT_COMMENT, myUid, moment, comment);
                } else {
                    m.notice(comment.parent.uid, NOTICE_COMMENT_COMMENT, myUid, moment, comment);
                }
                return m.json(comment, myUid);
            }
        });

        server.route("POST", "/api/moment/deleteComment", call -> {
            long myUid = (Long) call.user().get("uid");
            synchronized (m) {
                Comment comment = m.comment(call.requireLong("comment_id"));
                if (comment.uid != myUid && comment.moment.uid != myUid) {
                    throw new BackendServer.ApiError(403, "not your comment");
                }
                comment.deleted = true;
            }
            return null;
        });

        server.route("POST", "/api/moment/commentLike", call -> {
            long myUid = (Long) call.user().get("uid");
            boolean like = m.likeFlag(call);
            synchronized (m) {
                m.likeComment(m.comment(call.requireLong("comment_id")), myUid, like);
            }
            return null;
        });

        server.route("POST", "/api/moment/likeComment", call -> {
            long myUid = (Long) call.user().get("uid");
            boolean like = m.likeFlag(call);
            synchronized (m) {
                Comment comment = m.comment(call.requireLong("comment_id"));
                if (comment.moment.id != call.requireLong("moment_id")) {
                    throw new BackendServer.ApiError(400, "bad parameter: moment_id");
                }
                m.likeComment(comment, myUid, like);
                return comment.likes.size();
            }
        });

        server.route("GET", "/api/moment/noticeList", call -> {
            long myUid = (Long) call.user().get("uid");
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (m) {
                List<Notice> mine = new ArrayList<>(m.notices.getOrDefault(myUid, new ArrayList<>()));
                Collections.reverse(mine);
                for (Notice notice : mine) {
                    notice.read = true;
                    list.add(m.json(notice, myUid));
                }
            }
            return m.page(call, list, null, null);
        });

        server.route("GET", "/api/moment/noticeNum", call -> {
            long myUid = (Long) call.user().get("uid");
            int unread = 0;
            synchronized (m) {
                for (Notice notice : m.notices.getOrDefault(myUid, new ArrayList<>())) {
                    if (!notice.read) {
                        unread++;
                    }
                }
            }
            return unread;
        });
    }

    private static Map<String, Object> tab(int id, String name, int isDefault) {
        Map<String, Object> tab = new LinkedHashMap<>();
        tab.put("tab_id", id);
        tab.put("tab_name", name);
        tab.put("default", isDefault);
        return tab;
    }

    private static String tabName(int tab) {
        switch (tab) {
            case TAB_FOLLOW:
                return "Following";
            case TAB_MY:
                return "Mine";
            case TAB_NEARBY:
                return "Nearby";
            default:
                return "Recommended";
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }

    /** The users that me follows, as the user store keeps them (key "follows"), else none. */
    private Set<Long> follows(Map<String, Object> me) {
        Set<Long> follows = new LinkedHashSet<>();
        synchronized (store) {
            Object value = me.get("follows");
            if (value instanceof Collection) {
                for (Object uid : (Collection<?>) value) {
                    follows.add(((Number) uid).longValue());
                }
            }
        }
        return follows;
    }

    private boolean likeFlag(BackendServer.Call call) {
        int like = call.requireInt("is_like");
        if (like != 0 && like != 1) {
            throw new BackendServer.ApiError(400, "bad parameter: is_like");
        }
        return like == 1;
    }

    private Moment moment(long id) {
        Moment moment = moments.get(id);
        if (moment == null || moment.deleted) {
            throw new BackendServer.ApiError(400, "the moment was deleted");
        }
        return moment;
    }

    private Comment comment(long id) {
        Comment comment = comments.get(id);
        if (comment == null || comment.deleted || comment.moment.deleted) {
            throw new BackendServer.ApiError(404, "the comment was deleted");
        }
        return comment;
    }

    private void likeComment(Comment comment, long myUid, boolean like) {
        if (like && comment.likes.add(myUid)) {
            notice(comment.uid, NOTICE_COMMENT_LIKE, myUid, comment.moment, comment);
        } else if (!like) {
            comment.likes.remove(myUid);
        }
    }

    /** Tells toUid of another user's action on their moment or comment. */
    private void notice(long toUid, int type, long fromUid, Moment moment, Comment comment) {
        if (toUid == fromUid) {
            return;
        }
        Notice notice = new Notice();
        notice.id = nextId++;
        notice.type = type;
        notice.fromUid = fromUid;
        notice.moment = moment;
        notice.comment = comment;
        notice.time = now();
        notices.computeIfAbsent(toUid, k -> new ArrayList<>()).add(notice);
        // The new unread count reaches the author's app as an IM red-point notification (type 15).
        int unread = 0;
        for (Notice n : notices.get(toUid)) {
            unread += n.read ? 0 : 1;
        }
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("type", 1);
        point.put("num", unread);
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("type", 15);
        content.put("red_point_event", point);
        MessageRoutes.pushNotification((String) store.user(fromUid).get("imAccid"), toUid, content);
    }

    /** An uploaded picture with its size, read from the stored file when it is one of ours. */
    private Map<String, Object> image(String url) {
        int width = 0;
        int height = 0;
        int at = url.indexOf("/files/");
        Store.StoredFile file = at < 0 ? null : store.file(url.substring(at + "/files/".length()));
        if (file != null) {
            try {
                BufferedImage picture = ImageIO.read(new ByteArrayInputStream(file.bytes));
                if (picture != null) {
                    width = picture.getWidth();
                    height = picture.getHeight();
                }
            } catch (java.io.IOException ignored) {
                // not a picture: its size stays unknown
            }
        }
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("url", url);
        image.put("width", width);
        image.put("height", height);
        return image;
    }

    private Map<String, Object> userInfo(long uid) {
        Map<String, Object> user = store.user(uid);
        synchronized (store) {
            return user == null ? null : new LinkedHashMap<>(user);
        }
    }

    private Map<String, Object> json(Moment moment, long viewer) {
        int comments = 0;
        for (Comment comment : moment.comments) {
            if (!comment.deleted) {
                comments++;
            }
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", moment.id);
        json.put("uid", moment.uid);
        json.put("content", moment.content);
        json.put("floor_num", comments);
        json.put("like_num", moment.likes.size());
        json.put("is_top", 0);
        json.put("is_recommend", 0);
        json.put("current_city", moment.city == null ? "" : moment.city);
        json.put("is_like", moment.likes.contains(viewer) ? 1 : 0);
        json.put("time", moment.time);
        json.put("user_info", userInfo(moment.uid));
        json.put("images", new ArrayList<>(moment.images));
        return json;
    }

    private Map<String, Object> json(Comment comment, long viewer) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", comment.id);
        json.put("uid", comment.uid);
        json.put("moment_id", comment.moment.id);
        json.put("content", comment.content);
        json.put("like_num", comment.likes.size());
        json.put("is_like", comment.likes.contains(viewer) ? 1 : 0);
        json.put("time", comment.time);
        json.put("user_info", userInfo(comment.uid));
        json.put("parent_comment", comment.parent == null ? null : json(comment.parent, viewer));
        return json;
    }

    private Map<String, Object> json(Notice notice, long viewer) {
        boolean gone = notice.moment.deleted || (notice.comment != null && notice.comment.deleted);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", notice.id);
        json.put("type", notice.type);
        json.put("tips", tips(notice.type));
        json.put("time", notice.time);
        json.put("from_user_info", userInfo(notice.fromUid));
        json.put("status", gone ? STATUS_DELETED : STATUS_NORMAL);
        json.put("moment", json(notice.moment, viewer));
        json.put("comment", notice.comment == null ? null : json(notice.comment, viewer));
        return json;
    }

    private static String tips(int type) {
        switch (type) {
            case NOTICE_MOMENT_COMMENT:
                return "commented on your moment";
            case NOTICE_COMMENT_COMMENT:
                return "replied to your comment";
            case NOTICE_MOMENT_LIKE:
                return "liked your moment";
            default:
                return "liked your comment";
        }
    }

    /** One page of list as the moment lists answer it: {data, total_page, total[, extraKey]}. */
    private Map<String, Object> page(BackendServer.Call call, List<Map<String, Object>> list, String extraKey, Object extra) {
        int size = Math.max(1, call.optInt("size", 20));
        List<Map<String, Object>> page = call.page(list);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", new ArrayList<>(page));
        data.put("total_page", (list.size() + size - 1) / size);
        data.put("total", list.size());
        if (extraKey != null) {
            data.put(extraKey, extra);
        }
        return data;
    }
}
