// Local stand-in for the app's content servers: the config JSON, the news API (NewsApi), the
// service API (NowService: weather, traffic, promo slots, tag and provider lists, live schedule,
// editor choice), sports (SportsApi), cloud search, notification history, task news, the live URL
// (POST), the VOD URL, the FB graph counts, the web tab's page, and the image files its answers
// name. The app sends every host here when it runs with -Dstub.server=http://127.0.0.1:<port>, so
// each endpoint is matched by its path alone. Every answer is computed from the JSON files in
// stubs/server/data; images are the plain PNG files in stubs/server/data/images. JDK only; listens
// on 127.0.0.1.
// Start it from the repository root: java stubs/server/StubServer.java [port]   (default 8765)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

public class StubServer {
    /** Thrown by a route to answer with an HTTP error status, which Retrofit raises as HttpException. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** An answer that is not JSON: its content type and bytes. */
    record Raw(String type, byte[] body) {}

    /** q holds the decoded query, plus "{body}" (request body) and "{path}" (last path segment). */
    interface Route {
        Object answer(Map<String, String> q);
    }

    static final Path DATA = Path.of("stubs/server/data");
    static final String DT = "yyyy-MM-dd HH:mm:ss";
    static final Map<String, Route> GET = new HashMap<>(), POST = new HashMap<>();
    /** Paths of the image URLs that answers have named; each is served as one of the PNG files in data/images. */
    static final Set<String> namedImages = Collections.synchronizedSet(new HashSet<>());
    static final List<byte[]> pngs = new ArrayList<>();
    static String host, base;
    static Map<String, Object> newsData, weather, traffic, live, misc, config;
    static List<Map<String, Object>> news, sports, topics, tags, providers, notifications, tasks, promos;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        host = "http://127.0.0.1:" + port;
        base = host + "/";
        newsData = m(load("news"));
        news = byAge(newsData.get("items"));
        sports = byAge(load("sports"));
        notifications = byAge(load("notifications"));
        topics = maps(load("topics"));
        tags = maps(load("tags"));
        tags.sort(Comparator.comparingLong(t -> n(t.get("order"))));
        providers = maps(load("providers"));
        tasks = maps(load("tasks"));
        promos = maps(load("promos"));
        weather = m(load("weather"));
        traffic = m(load("traffic"));
        traffic.put("news", byAge(traffic.get("news")));
        live = m(load("live"));
        misc = m(load("misc"));
        config = m(load("config"));
        try (Stream<Path> files = Files.list(DATA.resolve("images"))) {
            for (Path png : files.sorted().toList()) pngs.add(Files.readAllBytes(png));
        }
        routes();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        System.out.println("stub server on " + base);
    }

    static void routes() {
        // NewsApi, Domain(NEWS): endPoint.main
        GET.put("/api/getNewsListv2", q -> {
            String cat = req(q, "category");
            return articles(news.stream().filter(it -> cat.equals(it.get("cat"))), q);
        });
        GET.put("/api/getNewsListByMultiCatIdv2", q -> {
            List<String> cats = List.of(req(q, "categoryIdListString").split(","));
            return articles(news.stream().filter(it -> cats.contains(s(it.get("cat")))), q);
        });
        GET.put("/api/getNewsListByTagName", q -> articles(tagged(req(q, "tagName")), q));
        GET.put("/api/getCustomNewsList", q -> {
            String id = req(q, "tagId");
            return articles(tags.stream().filter(t -> id.equals(t.get("tagId"))).flatMap(t -> tagged(s(t.get("tagName")))), q);
        });
        GET.put("/api/getNewsByContentProvider", q -> {
            String cp = req(q, "CP");
            return articles(news.stream().filter(it -> cp.equals(it.get("cp"))), q);
        });
        GET.put("/api/getNewsByTopicId", q -> {
            String id = req(q, "topicId");
            return articles(news.stream().filter(it -> l(it.get("topics")).contains(id)), q);
        });
        GET.put("/api/getRankNewsListv2", q -> articles(news.stream().sorted(Comparator.comparingLong(it -> -n(it.get("views")))), q));
        GET.put("/api/getNewsByNewsIdv2", q -> article(find(news, "id", req(q, "newsId"), "news")));
        GET.put("/api/getRelatedNewsByNewsIdv2", q -> {
            Map<String, Object> it = find(news, "id", req(q, "newsId"), "news");
            Predicate<Map<String, Object>> related = o -> o != it
                    && (o.get("cat").equals(it.get("cat")) || !Collections.disjoint(l(o.get("tags")), l(it.get("tags"))));
            return page(news.stream().filter(related).map(StubServer::article).toList(), 1, num(q, "pageSize", 1));
        });
        GET.put("/api/getNewsWatchList", q -> {
            String id = req(q, "watchId");
            int pageNo = num(q, "pageNo", 1), size = num(q, "pageSize", 1);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : maps(misc.get("watch"))) {
                if (!id.equals(g.get("watchId"))) continue;
                List<Map<String, Object>> videos = news.stream()
                        .filter(it -> it.get("pId") != null && l(g.get("cats")).contains(it.get("cat"))).map(StubServer::article).toList();
                List<Map<String, Object>> list = page(videos, pageNo, size);
                if (!list.isEmpty()) out.add(obj("label", g.get("label"), "labelType", g.get("labelType"), "newsList", list));
            }
            return out;
        });
        GET.put("/api/getCustomNewsTags", q -> tags.stream().map(StubServer::newsTag).toList());
        GET.put("/api/getCustomNewsTagsByTagIds", q -> {
            List<String> ids = List.of(req(q, "tagIdList").split(","));
            return tags.stream().filter(t -> ids.contains(s(t.get("tagId")))).map(StubServer::newsTag).toList();
        });
        GET.put("/api/getCustomNewsByTagIds", q -> {
            List<String> ids = List.of(req(q, "tagIdList").split(","));
            List<Map<String, Object>> chosen = tags.stream().filter(t -> ids.contains(s(t.get("tagId")))).toList();
            return news.stream().map(it -> {
                Map<String, Object> a = article(it);
                a.put("tags", chosen.stream().filter(t -> l(it.get("tags")).contains(t.get("tagName"))).map(StubServer::newsTag).toList());
                return a;
            }).filter(a -> !l(a.get("tags")).isEmpty()).limit(num(q, "size", 1)).toList();
        });
        GET.put("/api/getChannelEPG", q -> {
            Map<String, Object> ch = find(maps(live.get("channels")), "id", req(q, "channelId"), "channel");
            long now = System.currentTimeMillis(), until = now + num(q, "hour", 1) * 3600000L;
            List<Map<String, Object>> grid = maps(ch.get("programs"));
            List<Object> out = new ArrayList<>();
            // The daily grid starts at 00:00; each program ends when the next one starts.
            for (int day = -1; day <= 2; day++) {
                for (int i = 0; i < grid.size(); i++) {
                    long start = clock(day, grid.get(i).get("at"));
                    long end = i + 1 < grid.size() ? clock(day, grid.get(i + 1).get("at")) : clock(day + 1, grid.get(0).get("at"));
                    if (end > now && start < until) {
                        out.add(obj("chineseTitle", grid.get(i).get("zh"), "englishTitle", grid.get(i).get("en"),
                                "startTime", start, "endTime", end, "nowPlaying", start <= now));
                    }
                }
            }
            return obj("channelId", ch.get("id"), "chineseTitle", ch.get("zh"), "englishTitle", ch.get("en"), "channelPrograms", out);
        });
        GET.put("/api/getTopicsBySearchTopic", q -> {
            List<String> cats = List.of(req(q, "catIds").split(","));
            boolean preview = bool(q, "previewNews"), byRank = "true".equals(q.get("isSortByRank"));
            return topics.stream().filter(t -> cats.contains(s(t.get("cat"))))
                    .sorted(Comparator.comparingLong(t -> byRank ? n(t.get("rank")) : 0))
                    .limit(num(q, "limit", 1)).map(t -> topic(t, preview)).toList();
        });
        GET.put("/api/getTopicByTopicId", q -> topic(find(topics, "id", req(q, "topicId"), "topic"), false));
        GET.put("/api/getLatestBKNews", q -> breaking());
        GET.put("/api/getAlertNews", q -> slice(maps(misc.get("alerts")), 0, num(q, "limit", 1)));

        // NowService, Domain(SERVICE): endPoint.service
        GET.put("/api/local_weather.json", q -> {
            Map<String, Object> w = new LinkedHashMap<>(m(weather.get("local")));
            String time = fmt("yyyy-MM-dd'T'HH:mm:ssZ", System.currentTimeMillis() / 3600000 * 3600000);
            w.putAll(obj("generationDate", time, "updateTime", time, "forecast", forecast().get(0)));
            return w;
        });
        GET.put("/api/forecast_weather.json", q -> forecast());
        GET.put("/apis/get_traffic_location", q -> traffic.get("regions"));
        GET.put("/apis/get_traffic_news_by_district", q -> {
            String name = req(q, "name");
            List<Map<String, Object>> list = maps(traffic.get("news")).stream().filter(it -> name.equals(it.get("district")))
                    .map(it -> obj("title", it.get("title"), "thumbUrl", null, "posterUrl", null, "content", it.get("content"), "id", it.get("id"),
                            "publish_time", fmt("HH:mm", at(it)), "publish_timestamp", at(it) / 1000)).toList();
            return obj("district_name", name, "news_list", page(list, num(q, "page", 1), num(q, "page_size", 1)));
        });
        GET.put("/apis/get_promo_slots/{}", q -> {
            String cat = req(q, "{path}");
            return obj("data", promos.stream().filter(p -> cat.equals(p.get("cat"))).map(p -> obj(
                    "app_link", "https://media.example/news?newsId=" + p.get("news"), "create_date", fmt(DT, now()), "id", p.get("id"),
                    "image", base + "images/promo/" + p.get("id") + ".jpg", "last_modified_date", fmt(DT, now()), "title", p.get("title"),
                    "type", p.get("type"), "type_name", p.get("type_name"))).toList());
        });
        GET.put("/apis/get_tag_list", q -> List.of(obj("data", tags.stream().map(t -> obj(
                "app_link", "", "create_date", fmt(DT, now()), "id", t.get("tagId"), "image", base + "images/tag/" + t.get("tagId") + ".png",
                "last_modified_date", fmt(DT, now()), "title", t.get("tagName"), "type", "tag", "type_name", t.get("groupName"))).toList(),
                "meta", meta("get_tag_list"))));
        GET.put("/apis/get_cp_list", q -> List.of(obj("data", providerList(), "meta", meta("get_cp_list"))));
        GET.put("/apis/get_live_schedule/{}", q -> {
            String cat = req(q, "{path}");
            return schedule(it -> l(it.get("cats")).contains(cat), "get_live_schedule");
        });
        GET.put("/api/editor_choice.json", q -> news.stream().filter(it -> Boolean.TRUE.equals(it.get("editor"))).map(StubServer::article).toList());

        // SportsApi, fixed host
        GET.put("/api/getNewsList", q -> page(sports.stream().map(StubServer::sport).toList(), num(q, "pageNo", 1), num(q, "pageSize", 1)));
        GET.put("/api/sportsNewsService-getByNewsId", q -> sport(find(sports, "id", req(q, "newsId").replaceFirst("^sp", ""), "sports news")));
        GET.put("/api/sportsNewsService-getRelatedNewsByNewsId", q -> {
            Map<String, Object> it = find(sports, "id", req(q, "newsId").replaceFirst("^sp", ""), "sports news");
            return sports.stream().filter(o -> o != it && !Collections.disjoint(l(o.get("keyword")), l(it.get("keyword"))))
                    .limit(num(q, "limit", 1)).map(StubServer::sport).toList();
        });

        // AppService / MiscApiService: absolute URLs (production and UAT share a path) and Domain(SEARCH)
        GET.put("/apps_resource/android/android_config.json", q -> {
            Map<String, Object> c = new LinkedHashMap<>(config);
            c.put("provider_list", providerList());
            // A menu's url is a path of this server (the web tab's page), made absolute like the end points.
            c.put("menu", maps(config.get("menu")).stream().map(it -> {
                Map<String, Object> menu = new LinkedHashMap<>(it);
                if (!s(menu.get("url")).isEmpty()) menu.put("url", base + menu.get("url"));
                return menu;
            }).toList());
            c.put("endPoint", obj("main", base + "content-api/", "service", base, "cp", base, "search", base + "2013-01-01/"));
            return c;
        });
        // Provider.logo and Provider.banner name endPoint.cp + "/revamp2014/images/providers/logo_<id>.png" (detail_<id>.png).
        // cp ends in "/", and the JDK server reads the "//revamp2014" that follows the host as an authority, so the handler
        // sees the path that URI.create gives.
        for (Map<String, Object> p : providers) {
            for (String kind : List.of("logo_", "detail_")) {
                namedImages.add(URI.create("//revamp2014/images/providers/" + kind + p.get("id") + ".png").getRawPath());
            }
        }
        Route history = q -> slice(notifications.stream().map(StubServer::notice).toList(), num(q, "start", 0), num(q, "limit", 1));
        GET.put("/getNotificationHistory.php", history);
        GET.put("/api/getNotificationHistory.php", history);
        Route task = q -> {
            Map<String, Object> it = find(tasks, "task_id", req(q, "task_id"), "task");
            return obj("banner", base + "images/task/" + it.get("task_id") + ".jpg",
                    "click_page", it.get("news_id") == null ? "" : "https://media.example/news?newsId=" + it.get("news_id"),
                    "click_page_text", it.get("click_page_text"), "created_date", at(it) / 1000, "include_remark", it.get("include_remark"),
                    "text", it.get("text"), "news_id", it.get("news_id"), "title", it.get("title"));
        };
        GET.put("/extra.php", task);
        GET.put("/api/extra.php", task);
        // The Graph API reports engagement counts that the service itself gathers for a URL. This
        // stub instead derives them from the views of the story whose newsId the URL names. For
        // example, 1000 views give 10 comments, 5 plugin comments, 50 reactions and 20 shares. It
        // reads no parameter but id, and it answers zeros when the URL has no newsId or no story
        // matches it.
        GET.put("/v12.0/", q -> {
            String url = req(q, "id");
            Matcher id = Pattern.compile("newsId=(\\w+)").matcher(url);
            long views = id.find() ? news.stream().filter(it -> id.group(1).equals(it.get("id"))).mapToLong(it -> n(it.get("views"))).sum() : 0;
            return obj("engagement", obj("comment_count", views / 100, "comment_plugin_count", views / 200,
                    "reaction_count", views / 20, "share_count", views / 50), "id", url);
        });
        Route liveUrl = q -> {
            Map<String, Object> body;
            try {
                body = m(read(q.get("{body}"), new int[] {0}));
            } catch (RuntimeException e) {
                throw new Fail(400, "body is not a JSON object");
            }
            String id = s(body.get("contentId"));
            if (id == null || id.isBlank()) throw new Fail(400, "missing contentId");
            boolean known = maps(live.get("channels")).stream().anyMatch(c -> id.equals(c.get("id")));
            String audio = body.get("audioCode") == null ? "V" : s(body.get("audioCode"));
            return obj("asset", known ? List.of(base + "live/" + id + "/" + audio + "/index.m3u8") : List.of(),
                    "callerReferenceNo", body.getOrDefault("callerReferenceNo", ""), "drmToken", "", "elapsedTime", 1,
                    "responseCode", known ? "SUCCESS" : "INVALID_CONTENT_ID", "serverReferenceNo", "S" + System.currentTimeMillis());
        };
        POST.put("/10/7/getLiveURL", liveUrl);
        GET.put("/search", q -> {
            String word = req(q, "q").replace("\"", "").trim().toLowerCase(Locale.ROOT);
            if (word.isEmpty()) throw new Fail(400, "empty q");
            int start = num(q, "start", 0);
            List<Map<String, Object>> hits = news.stream()
                    .filter(it -> (it.get("title") + " " + Objects.toString(it.get("story"), "") + " " + it.get("body")).toLowerCase(Locale.ROOT).contains(word))
                    .map(it -> obj("fields", obj("category", it.get("cat"), "imageurl", base + "images/news/" + it.get("id") + ".jpg",
                            "publishdate", fmt("yyyy-MM-dd'T'HH:mm:ss'Z'", at(it)), "title", it.get("title")), "id", it.get("id"))).toList();
            return obj("hits", obj("found", hits.size(), "hit", slice(hits, start, num(q, "size", 1)), "start", start),
                    "status", obj("rid", Long.toHexString(System.nanoTime()), "time-ms", 1));
        });
        // The web tab's page: the stories by views, as the ranking API orders them.
        GET.put("/web/ranking", q -> html(news.stream().sorted(Comparator.comparingLong(it -> -n(it.get("views"))))
                .map(it -> "<li>" + s(it.get("title")).replace("&", "&amp;").replace("<", "&lt;") + "（" + it.get("views") + "）</li>")
                .collect(Collectors.joining("", "<ol>", "</ol>"))));
        GET.put("/api/newsapi/getLiveChannel.php", q -> schedule(it -> true, "getLiveChannel"));
        GET.put("/api/newsapi/getLatestBKNews.php", q -> breaking());
        GET.put("/vod.php", q -> {
            Matcher path = Pattern.compile("/getnowmediahls/([^/]+)/[^/]+/index\\.m3u8").matcher(req(q, "vodPath"));
            if (!path.matches()) throw new Fail(400, "bad vodPath");
            Optional<Map<String, Object>> it = news.stream().filter(o -> path.group(1).equals(o.get("pId"))).findFirst();
            String code = it.isEmpty() ? "CONTENT_NOT_FOUND" : Boolean.TRUE.equals(it.get().get("geoBlocked")) ? "GeoBlocked" : "SUCCESS";
            return obj("asset", code.equals("SUCCESS") ? base + "vod/" + path.group(1) + "/" + q.getOrDefault("quality", "abr") + "/index.m3u8" : "",
                    "responseCode", code, "callerReferenceNo", q.getOrDefault("callerReferenceNo", ""),
                    "serverReferenceNo", "S" + System.currentTimeMillis(), "elapsedTime", 1);
        });
    }

    static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            // Requests under the config's main and search base paths are served like root paths.
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/(content-api|2013-01-01)/", "/");
            Map<String, String> q = new HashMap<>();
            String query = ex.getRequestURI().getRawQuery();
            // A repeated key keeps its last value, the one Retrofit appends after the fixed query.
            if (query != null) {
                for (String kv : query.split("&")) {
                    int i = kv.indexOf('=');
                    q.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
                }
            }
            q.put("{body}", new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Map<String, Route> routes = ex.getRequestMethod().equals("POST") ? POST : GET;
            Route route = routes == GET && namedImages.contains(path) ? ignored -> image(path) : routes.get(path);
            int slash = path.lastIndexOf('/');
            if (route == null && slash > 0) {
                route = routes.get(path.substring(0, slash + 1) + "{}");
                q.put("{path}", dec(path.substring(slash + 1)));
            }
            if (route == null) throw new Fail(404, "no endpoint " + ex.getRequestMethod() + " " + path);
            out = route.answer(q);
        } catch (Fail f) {
            status = f.status;
            out = obj("error", f.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            out = obj("error", String.valueOf(e));
        }
        byte[] body = out instanceof Raw raw ? raw.body() : json(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof Raw raw ? raw.type() : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
    }

    // ---- answers built from the data files

    /** An HTML page with this body. */
    static Raw html(String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
        return new Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** A named image: one of the PNG files, picked by its name less the size suffix, so each size shows one picture. */
    static Raw image(String path) {
        return new Raw("image/png", pngs.get(Math.floorMod(path.replaceFirst("_[ml]\\.jpg$", ".jpg").hashCode(), pngs.size())));
    }

    /**
     * One news item in the KRalveVik shape. An item's "photos" lists, for each paragraph of its body, the captions of
     * the photos shown after it (images in newsContent, all of them in imageList); photo 1 is the item's image, photo
     * n its "_n" image. Its "layout" is the pageLayoutType that groups them ("2" masonry, "3" gallery). A paragraph
     * that holds "://" is a link item (newsType "url"): "title::url", or a bare link such as a YouTube one.
     */
    static Map<String, Object> article(Map<String, Object> it) {
        String id = s(it.get("id")), pId = s(it.get("pId")), img = base + "images/news/" + id;
        long t = at(it);
        List<Object> body = l(it.get("body")), photos = l(it.get("photos"));
        List<Map<String, Object>> images = new ArrayList<>(), content = new ArrayList<>();
        for (int i = 0; i < body.size(); i++) {
            content.add(obj("newsType", s(body.get(i)).contains("://") ? "url" : "text", "sequence", String.valueOf(content.size() + 1),
                    "value", body.get(i), "imageUrl", "", "image2Url", "", "image3Url", "", "photos", List.of()));
            for (Object caption : i < photos.size() ? l(photos.get(i)) : List.of()) {
                String url = img + (images.isEmpty() ? "" : "_" + (images.size() + 1));
                images.add(obj("caption", caption, "image2Url", url + "_m.jpg", "image3Url", url + "_l.jpg", "imageUrl", url + ".jpg",
                        "seq", String.valueOf(images.size() + 1)));
                content.add(obj("newsType", "image", "sequence", String.valueOf(content.size() + 1),
                        "value", caption, "imageUrl", url + ".jpg", "image2Url", url + "_m.jpg", "image3Url", url + "_l.jpg", "photos", List.of()));
            }
        }
        if (images.isEmpty()) {
            images.add(obj("caption", it.get("title"), "image2Url", img + "_m.jpg", "image3Url", img + "_l.jpg", "imageUrl", img + ".jpg", "seq", "1"));
        }
        return obj("category", it.get("cat"), "categoryName", m(newsData.get("categories")).get(s(it.get("cat"))), "cp", it.get("cp"),
                "dateDiffString", ago(it), "image", id + ".jpg", "image2Url", img + "_m.jpg", "image3Url", img + "_l.jpg",
                "imageList", images, "imageUrl", img + ".jpg", "lastModifyDate", t, "newsContent", content,
                "newsId", id,
                "newsTags", l(it.get("tags")).stream().map(tag -> obj("newsId", id, "newsObject", "news", "tag", tag)).toList(),
                "newsTopics", l(it.get("topics")).stream().map(tid -> obj("topicId", tid, "topicName", find(topics, "id", s(tid), "topic").get("name"))).toList(),
                "pageLayoutType", Objects.toString(it.get("layout"), "normal"), "publishDate", t, "pId", pId, "storyTitle", it.get("story"), "title", it.get("title"),
                "type", pId == null ? "text" : "video", "urlCaptions", List.of(), "videoStatus", pId == null ? "0" : "2",
                "viewCount", s(it.get("views")), "vodUrl", pId == null ? null : base + "vod/" + pId + "/index.m3u8", "webUrl", base + "web/news/" + id);
    }

    /** A page of news items in the KRalveVik shape, by pageNo and pageSize. */
    static List<Map<String, Object>> articles(Stream<Map<String, Object>> items, Map<String, String> q) {
        return page(items.map(StubServer::article).toList(), num(q, "pageNo", 1), num(q, "pageSize", 1));
    }

    static Stream<Map<String, Object>> tagged(String tag) {
        return news.stream().filter(it -> l(it.get("tags")).contains(tag));
    }

    /** A topic in the KTopicNews shape (also read as TopicInfo); news previews are TopicItem-shaped. */
    static Map<String, Object> topic(Map<String, Object> t, boolean preview) {
        String id = s(t.get("id")), img = base + "images/topic/" + id;
        Map<String, Object> out = obj("topicId", id, "topicName", t.get("name"), "active", true, "rank", s(t.get("rank")),
                "image", id + ".jpg", "imageUrl", img + ".jpg", "lastModifyDate", now(), "publishDate", now() - 30 * 86400000L,
                "unPublishDate", now() + 30 * 86400000L);
        for (int i = 2; i <= 7; i++) {
            out.put("image" + i, id + "_" + i + ".jpg");
            out.put("image" + i + "Url", img + "_" + i + ".jpg");
        }
        out.put("news", !preview ? List.of() : news.stream().filter(it -> l(it.get("topics")).contains(id)).limit(3).map(it -> {
            Map<String, Object> a = article(it);
            List.of("imageList", "newsContent", "urlCaptions", "pageLayoutType", "type").forEach(a::remove);
            String first = s(l(it.get("body")).get(0));
            a.putAll(obj("active", true, "leading", first, "summary", first, "slugId", null, "pId", Objects.toString(a.get("pId"), ""),
                    "newsTags", join(it.get("tags")), "newsTopics", join(it.get("topics"))));
            return a;
        }).toList());
        return out;
    }

    static Map<String, Object> newsTag(Map<String, Object> t) {
        // NewsTags.imageUrl puts imageUrl under images/custom_news/ (under published/ there for an inactive tag).
        for (String dir : List.of("", "published/")) namedImages.add("/images/custom_news/" + dir + "tag_" + t.get("tagId") + ".png");
        return obj("active", true, "dsplayOrder", t.get("order"), "groupId", t.get("groupId"), "groupName", t.get("groupName"),
                "imageUrl", "tag_" + t.get("tagId") + ".png", "tagId", t.get("tagId"), "tagName", t.get("tagName"));
    }

    /** One sports item in the KSportsNews shape. */
    static Map<String, Object> sport(Map<String, Object> it) {
        String id = s(it.get("id")), img = base + "images/sports/" + id;
        long t = at(it);
        boolean video = Boolean.TRUE.equals(it.get("video"));
        return obj("contentChi", it.get("content"), "createDate", t, "dateDiffString", ago(it), "deleted", false, "focus", false,
                "headlineChi", it.get("title"), "headlineEng", it.get("eng"), "keyword", it.get("keyword"), "lastModifyDate", t,
                "matchId", it.get("matchId"), "newsId", id,
                "newsPhotos", List.of(obj("createDate", t, "deleted", false, "imageFile", id + ".jpg", "imageFileUrl", img + ".jpg",
                        "lastModifyDate", t, "newsId", id, "offAirDate", null, "photoDescChi", it.get("title"), "photoDescEng", null,
                        "photoId", "P" + id, "providerId", "5", "providerName", find(providers, "id", "5", "provider").get("title"), "sizeType", "3")),
                "newsVideos", video ? List.of(obj("newsId", id, "videoName", id + ".mp4", "videoImageFile1", img + "_v.jpg")) : List.of(),
                "newsSubType", "", "newsType", video ? "video" : "text", "publishDate", t, "rate", "0", "summaryChi", it.get("summary"));
    }

    /** One notification in the NotifyItem shape. */
    static Map<String, Object> notice(Map<String, Object> it) {
        long t = at(it);
        return obj("caption", it.get("caption"), "created_date", fmt(DT, t), "dateDiffString", ago(it), "id", it.get("id"),
                "image_url", null, "message", it.get("message"), "news_id", it.get("news_id"), "news_type", it.get("news_type"),
                "page_id", it.get("page_id"), "platform", "android", "target_topic", "all", "task_id", it.get("task_id"),
                "timestamp", t / 1000, "topic_id", it.get("topic_id"), "uniq_id", "n" + it.get("id"), "url", null);
    }

    /** Forecast days (WeatherForecast) dated from today. */
    static List<Map<String, Object>> forecast() {
        List<Map<String, Object>> days = maps(weather.get("forecast"));
        return IntStream.range(0, days.size()).mapToObj(i -> {
            LocalDate date = LocalDate.now().plusDays(i);
            Map<String, Object> d = days.get(i);
            return obj("forecastDate", date.format(DateTimeFormatter.BASIC_ISO_DATE), "week", "星期" + "一二三四五六日".charAt(date.getDayOfWeek().getValue() - 1),
                    "forecastWeather", d.get("weather"), "forecastWind", d.get("wind"), "iconCode", d.get("icon"),
                    "tempHigh", d.get("high"), "tempLow", d.get("low"));
        }).toList();
    }

    /** Today's live schedule (LiveChannel) from now on: entries on air first. */
    static Map<String, Object> schedule(Predicate<Map<String, Object>> filter, String method) {
        long now = System.currentTimeMillis();
        return obj("data", maps(live.get("schedule")).stream().filter(filter).filter(it -> clock(0, it.get("end")) > now)
                .sorted(Comparator.comparingLong(it -> clock(0, it.get("start")))).map(it -> obj(
                        "cat_ids", it.get("cats"), "channel", it.get("channel"), "create_date", fmt(DT, now()), "id", it.get("id"),
                        "image", base + "images/live/" + it.get("id") + ".jpg", "last_modified_date", fmt(DT, now()),
                        "start_time", fmt(DT, clock(0, it.get("start"))), "end_time", fmt(DT, clock(0, it.get("end"))),
                        "status", clock(0, it.get("start")) <= now ? "live" : "upcoming", "title", it.get("title"))).toList(),
                "meta", meta(method));
    }

    static Map<String, Object> breaking() {
        Map<String, Object> b = new LinkedHashMap<>(m(misc.get("breaking")));
        b.put("imageUrl", base + "images/bk/" + b.get("bkNewsId") + ".jpg");
        return b;
    }

    static List<Map<String, Object>> providerList() {
        return providers.stream().map(p -> obj("id", p.get("id"), "title", p.get("title"), "imageUrl", host)).toList();
    }

    static Map<String, Object> meta(String method) {
        return obj("createDate", fmt(DT, now()), "method", method, "status", 200);
    }

    // ---- parameters, paging, time

    static String req(Map<String, String> q, String key) {
        String v = q.get(key);
        if (v == null || v.isBlank()) throw new Fail(400, "missing " + key);
        return v;
    }

    static int num(Map<String, String> q, String key, int min) {
        String v = req(q, key);
        try {
            if (Integer.parseInt(v) >= min) return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Fail(400, "bad " + key + "=" + v);
    }

    static boolean bool(Map<String, String> q, String key) {
        String v = req(q, key);
        if (!v.equals("true") && !v.equals("false")) throw new Fail(400, "bad " + key + "=" + v);
        return v.equals("true");
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, String value, String what) {
        return list.stream().filter(it -> value.equals(s(it.get(key)))).findFirst().orElseThrow(() -> new Fail(404, "no " + what + " " + value));
    }

    /** Page numbers start at 1. */
    static <T> List<T> page(List<T> list, int pageNo, int size) {
        return slice(list, (int) Math.min((long) (pageNo - 1) * size, Integer.MAX_VALUE), size);
    }

    static <T> List<T> slice(List<T> list, int start, int size) {
        return list.subList(Math.min(start, list.size()), (int) Math.min((long) start + size, list.size()));
    }

    /** Now, to the minute, so that times in one answer agree. */
    static long now() {
        return System.currentTimeMillis() / 60000 * 60000;
    }

    /** Items carry "age" in minutes; their time is that long before now. */
    static long at(Map<String, Object> it) {
        return now() - n(it.get("age")) * 60000;
    }

    static String ago(Map<String, Object> it) {
        long a = n(it.get("age"));
        return a < 60 ? a + "分鐘前" : a < 1440 ? a / 60 + "小時前" : a / 1440 + "日前";
    }

    /** "HH:mm" on today plus day days, in this machine's zone. */
    static long clock(int day, Object time) {
        return LocalDate.now().plusDays(day).atTime(LocalTime.parse(s(time))).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static String fmt(String pattern, long time) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
        if (pattern.endsWith("'Z'")) f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(time));
    }

    // ---- data files and a minimal JSON reader and writer

    static Object load(String name) throws IOException {
        return read(Files.readString(DATA.resolve(name + ".json")), new int[] {0});
    }

    static List<Map<String, Object>> byAge(Object list) {
        List<Map<String, Object>> out = new ArrayList<>(maps(list));
        out.sort(Comparator.comparingLong(it -> n(it.get("age"))));
        return out;
    }

    /** Reads one JSON value at p[0] and moves p[0] past it. */
    static Object read(String s, int[] p) {
        while (Character.isWhitespace(s.charAt(p[0]))) p[0]++;
        char c = s.charAt(p[0]);
        if (c == '{' || c == '[') {
            Map<String, Object> map = new LinkedHashMap<>();
            List<Object> list = new ArrayList<>();
            for (p[0]++; ; ) {
                while (Character.isWhitespace(s.charAt(p[0])) || s.charAt(p[0]) == ',') p[0]++;
                if (s.charAt(p[0]) == '}' || s.charAt(p[0]) == ']') {
                    p[0]++;
                    return c == '{' ? map : list;
                }
                Object v = read(s, p);
                if (c == '[') {
                    list.add(v);
                    continue;
                }
                while (s.charAt(p[0]) != ':') p[0]++;
                p[0]++;
                map.put((String) v, read(s, p));
            }
        }
        if (c == '"') {
            StringBuilder b = new StringBuilder();
            for (p[0]++; s.charAt(p[0]) != '"'; p[0]++) {
                char d = s.charAt(p[0]);
                if (d != '\\') {
                    b.append(d);
                } else if ((d = s.charAt(++p[0])) == 'u') {
                    b.append((char) Integer.parseInt(s.substring(p[0] + 1, p[0] + 5), 16));
                    p[0] += 4;
                } else {
                    b.append(d == 'n' ? '\n' : d == 't' ? '\t' : d == 'r' ? '\r' : d == 'b' ? '\b' : d == 'f' ? '\f' : d);
                }
            }
            p[0]++;
            return b.toString();
        }
        int start = p[0];
        while (p[0] < s.length() && ",}] \t\r\n".indexOf(s.charAt(p[0])) < 0) p[0]++;
        String t = s.substring(start, p[0]);
        return switch (t) {
            case "true" -> Boolean.TRUE;
            case "false" -> Boolean.FALSE;
            case "null" -> null;
            default -> t.matches("-?\\d+") ? (Object) Long.parseLong(t) : (Object) Double.parseDouble(t);
        };
    }

    static String json(Object v) {
        if (v instanceof Map<?, ?> map) {
            return map.entrySet().stream().map(e -> json(String.valueOf(e.getKey())) + ":" + json(e.getValue())).collect(Collectors.joining(",", "{", "}"));
        }
        if (v instanceof Collection<?> list) return list.stream().map(StubServer::json).collect(Collectors.joining(",", "[", "]"));
        if (!(v instanceof String str)) return String.valueOf(v);
        if (str.startsWith(base + "images/")) namedImages.add(str.substring(host.length()));
        StringBuilder b = new StringBuilder("\"");
        for (char c : str.toCharArray()) {
            b.append(c == '"' ? "\\\"" : c == '\\' ? "\\\\" : c == '\n' ? "\\n" : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return b.append('"').toString();
    }

    /** A map from alternating keys and values; values may be null. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static String join(Object list) {
        return l(list).stream().map(String::valueOf).collect(Collectors.joining(","));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> m(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Object> l(Object o) {
        return o == null ? List.of() : (List<Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Object o) {
        return (List<Map<String, Object>>) o;
    }

    static String s(Object o) {
        return o == null ? null : o.toString();
    }

    static long n(Object o) {
        return ((Number) o).longValue();
    }
}
