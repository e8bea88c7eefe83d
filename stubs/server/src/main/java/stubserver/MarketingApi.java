package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.done;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

/** The marketing tool: videos, posters, articles, their channels and filters, shares (home/marketingtool). */
final class MarketingApi {

    /** An item counts as new (isnew=1, newCount) for this many days after its date. */
    static final int NEW_DAYS = 7;

    private MarketingApi() {
    }

    static void register(StubServer s) {
        String p = "jiaoche/app/new/";
        s.route(p + "newCount.do", MarketingApi::newCount);
        s.route(p + "getVideoChannelList.do", r -> ok(obj("videoChannelList", channels(r.seed().videoChannels, false))));
        s.route(p + "getPosterChannelList.do", r -> ok(obj("posterChannelList", channels(r.seed().posterChannels, false))));
        s.route(p + "getArticleChannelList.do", r -> ok(obj("channelList", channels(r.seed().articleChannels, true))));
        s.route(p + "getHotVideoInfoList.do", MarketingApi::videos);
        s.route(p + "getHotPosterInfoList.do", MarketingApi::posters);
        s.route(p + "getArticleInfoList.do", MarketingApi::articles);
        s.route(p + "getLeadArticleList.do", MarketingApi::leadArticles);
        s.route(p + "getWonderfulVideoDetail.do", MarketingApi::videoDetail);
        s.route(p + "getCreativePosterInfoDetail.do", MarketingApi::posterDetail);
        s.route(p + "getVehicleBrandsList.do", MarketingApi::brands);
        s.route(p + "getVehicleSeriesList.do", MarketingApi::seriesList);
        s.route(p + "share/add", MarketingApi::shareAdd);
        s.route("jiaoche/app/h5/report/car/type", MarketingApi::carType);
        s.route("jiaoche/marketingBuryingPoint/save", MarketingApi::buryingPoint);
    }

    private static List<Object> channels(List<Seed.Channel> list, boolean intIds) {
        List<Object> out = new ArrayList<>();
        for (Seed.Channel c : list) out.add(obj("channelName", c.name, "id", intIds ? (Object) Integer.valueOf(c.id) : c.id));
        return out;
    }

    /** Dissemination {count: {video, poster, article}}: how many items are new; needs the token. */
    private static Object newCount(Req r) {
        r.requireUser();
        Seed s = r.seed();
        return ok(obj("count", obj("video", countNew(s.videos), "poster", countNew(s.posters), "article", countNew(s.articles))));
    }

    private static int countNew(List<? extends Seed.Item> items) {
        int n = 0;
        for (Seed.Item i : items) if (i.daysAgo <= NEW_DAYS) n++;
        return n;
    }

    /**
     * The items that pass the request's filters, newest first: channel (label; "" or 0 = all),
     * isOfficial=1 (official only), isnew=1 (new only), carType / seriesCode / vehicleType (a series),
     * startDate..endDate (yyyy-MM-dd, inclusive) and a title part.
     */
    static <T extends Seed.Item> List<T> filter(Req r, List<T> items, String title) {
        String label = r.str("label");
        boolean official = r.intParam("isOfficial", 0) == 1;
        boolean onlyNew = r.intParam("isnew", 0) == 1;
        String carType = r.str("carType");
        String seriesCode = r.str("seriesCode");
        String vehicleType = r.str("vehicleType");
        LocalDate start = r.date("startDate");
        LocalDate end = r.date("endDate");
        if (start != null && end != null && end.isBefore(start)) throw new Fail("结束时间不能小于开始时间");
        List<T> out = new ArrayList<>();
        for (T i : items) {
            LocalDate d = r.store().dateOf(i);
            Seed.Series series = r.seed().series(i.seriesCode);
            if (!label.isEmpty() && !label.equals("0") && !label.equals(i.channel)) continue;
            if (official && i.isOfficial != 1) continue;
            if (onlyNew && i.daysAgo > NEW_DAYS) continue;
            if (!carType.isEmpty() && !carType.equals(i.seriesCode)) continue;
            if (!seriesCode.isEmpty() && !seriesCode.equals(i.seriesCode)) continue;
            if (!vehicleType.isEmpty() && !vehicleType.equals(i.seriesCode)
                    && (series == null || !vehicleType.equals(series.seriesName))) continue;
            if (start != null && d.isBefore(start) || end != null && d.isAfter(end)) continue;
            if (!title.isEmpty() && !i.title.toLowerCase().contains(title.toLowerCase())) continue;
            out.add(i);
        }
        out.sort(Comparator.comparingInt((T i) -> i.daysAgo).thenComparingInt(i -> Integer.parseInt(i.id)));
        return out;
    }

    /** Page pageNo (from 1) of pageSize items (default 20); past the end an empty list. */
    static <T> List<T> page(Req r, List<T> items) {
        int pageNo = r.intParam("pageNo", 1);
        int pageSize = r.intParam("pageSize", 20);
        if (pageSize < 1) pageSize = 20;
        return new ArrayList<>(Req.page(items, pageNo, pageSize));
    }

    /** 1 when the asking user has shared the item (shareType 1 poster, 2 video, 4 article). */
    private static int isShare(Req r, Seed.User u, String shareType, String id) {
        return u != null && r.store().hasShared(u.phone, shareType, id) ? 1 : 0;
    }

    /** HotVideoInfoBean {videoInfoList: [{id, title, videoCoverUrl, videoUrl, isShare}]}. */
    private static Object videos(Req r) {
        Seed.User u = r.user();
        List<Object> list = new ArrayList<>();
        for (Seed.Video v : page(r, filter(r, r.seed().videos, r.str("videoTitle")))) {
            list.add(obj("id", v.id, "title", v.title, "videoCoverUrl", r.abs(v.cover), "videoUrl", r.abs(v.url),
                    "isShare", isShare(r, u, "2", v.id)));
        }
        return ok(obj("videoInfoList", list));
    }

    /** HotPosterInfoBean {posterInfoList: [{id, posterImgUrl, title, isShare}]}. */
    private static Object posters(Req r) {
        Seed.User u = r.user();
        List<Object> list = new ArrayList<>();
        for (Seed.Poster p : page(r, filter(r, r.seed().posters, ""))) {
            list.add(obj("id", p.id, "posterImgUrl", r.abs(p.img), "title", p.title, "isShare", isShare(r, u, "1", p.id)));
        }
        return ok(obj("posterInfoList", list));
    }

    /** LeadArticleListBean (lead: with content) or ArticleListBean (with origin and images). */
    private static Map<String, Object> article(Req r, Seed.User u, Seed.Article a, boolean lead) {
        Map<String, Object> m = obj("articleId", a.id, "title", a.title, "intro", a.intro, "picWap", r.abs(a.picWap),
                "url", r.abs("/h5/article.html?articleId=" + a.id), "isShare", isShare(r, u, "4", a.id));
        if (lead) {
            m.put("content", a.content);
        } else {
            List<String> images = new ArrayList<>();
            for (String i : a.images) images.add(r.abs(i));
            m.put("origin", a.origin);
            m.put("images", images);
        }
        return m;
    }

    /** @Body RequestArticleInfoListBean → HeadlineArticlesBean {articleList, totalCount}. */
    private static Object articles(Req r) {
        Seed.User u = r.user();
        List<Seed.Article> all = filter(r, r.seed().articles, r.str("articleTitle"));
        List<Object> list = new ArrayList<>();
        for (Seed.Article a : page(r, all)) list.add(article(r, u, a, false));
        return ok(obj("articleList", list, "totalCount", all.size()));
    }

    /** ArticleBean {leadArticleList}: the headline articles, newest first. */
    private static Object leadArticles(Req r) {
        Seed.User u = r.user();
        List<Object> list = new ArrayList<>();
        for (Seed.Article a : filter(r, r.seed().articles, "")) if (a.lead) list.add(article(r, u, a, true));
        return ok(obj("leadArticleList", list));
    }

    /** The business card of UserDetailBean: {roleName, username, dealerName, workyear, worksign, usermobile}. */
    static Map<String, Object> userCard(Seed s, Seed.User u) {
        if (u == null) return null;
        return obj("roleName", s.roleName(u.roleType), "username", u.name, "dealerName", s.dealerName(u),
                "workyear", u.workyear, "worksign", u.worksign, "usermobile", u.phone);
    }

    /** GetWonderfulVideoBean {videoDetail: {title, shareWord, videoUrl, videoCoverUrl}, userDetail}. */
    private static Object videoDetail(Req r) {
        Seed.Video v = Seed.find(r.seed().videos, r.str("videoId"));
        if (v == null) throw new Fail("该视频不存在或已下架");
        return ok(obj("videoDetail", obj("title", v.title, "shareWord", v.shareWord, "videoUrl", r.abs(v.url),
                "videoCoverUrl", r.abs(v.cover)), "userDetail", userCard(r.seed(), r.user())));
    }

    /** CreativePosterDetailBean {posterDetail, userDetail}; userDetail is the card of usermobile. */
    private static Object posterDetail(Req r) {
        Seed s = r.seed();
        Seed.Poster p = Seed.find(s.posters, r.str("posterId"));
        if (p == null) throw new Fail("该海报不存在或已下架");
        Seed.Series series = s.series(p.seriesCode);
        Seed.Brand brand = series == null ? null : s.brand(series.brandCode);
        String label = "";
        for (Seed.Channel c : s.posterChannels) if (c.id.equals(p.channel)) label = c.name;
        Seed.User u = s.user(r.str("usermobile"));
        return ok(obj("posterDetail", obj("posterImgUrl", r.abs(p.img), "title", p.title,
                "vehicleBrand", brand == null ? "" : brand.brandName, "vehicleType", series == null ? "" : series.seriesName,
                "label", label, "shareWord", p.shareWord, "isOfficial", p.isOfficial, "qrCodeUrl", r.abs(p.qrCodeUrl),
                "urltype", p.urltype), "userDetail", userCard(s, u != null ? u : r.user())));
    }

    /** GetVehicleBrandsListBean {brandList: [{brandCode, brandName}]}. */
    private static Object brands(Req r) {
        List<Object> list = new ArrayList<>();
        for (Seed.Brand b : r.seed().brands) list.add(obj("brandCode", b.brandCode, "brandName", b.brandName));
        return ok(obj("brandList", list));
    }

    /**
     * The series of the list whose name holds name (any case) as the series pickers read them, by group:
     * {yb: [{seriesCode, seriesName, picDrivingPc, slogan, pic}], tyb: [...]}.
     */
    static Map<String, Object> seriesGroups(Req r, List<Seed.Series> series, String name) {
        String part = name.toLowerCase();
        List<Object> yb = new ArrayList<>();
        List<Object> tyb = new ArrayList<>();
        for (Seed.Series s : series) {
            if (!s.seriesName.toLowerCase().contains(part)) continue;
            ("tyb".equals(s.group) ? tyb : yb).add(obj("seriesCode", s.seriesCode, "seriesName", s.seriesName,
                    "picDrivingPc", r.abs(s.picDrivingPc), "slogan", s.slogan, "pic", r.abs(s.pic)));
        }
        return obj("yb", yb, "tyb", tyb);
    }

    /** GetVehicleSeriesListBean {seriesList: {yb, tyb}}: the brand's series ("" = all) whose name holds seriesName. */
    private static Object seriesList(Req r) {
        String brandCode = r.str("brandCode");
        List<Seed.Series> brand = new ArrayList<>();
        for (Seed.Series s : r.seed().series) {
            if (brandCode.isEmpty() || brandCode.equals(s.brandCode)) brand.add(s);
        }
        return ok(obj("seriesList", seriesGroups(r, brand, r.str("seriesName"))));
    }

    /** List<CarBean> [{id, name}]: the series the user's dealer sells (all series for staff above dealers). */
    private static Object carType(Req r) {
        List<Object> list = new ArrayList<>();
        for (Seed.Series x : r.seed().seriesSold(r.user())) list.add(obj("id", x.seriesCode, "name", x.seriesName));
        return ok(list);
    }

    /** ShareAdd: @Body {mobile, shareType, shareSource, clId, uuid}; recorded for isShare and "my shares". */
    private static Object shareAdd(Req r) {
        Seed.User u = r.store().getUser(r.str("mobile"));
        if (u == null) u = r.requireUser();
        String type = r.str("shareType");
        String id = r.str("clId");
        if (!type.matches("[1-5]")) throw new Fail("分享类型不正确");
        Seed s = r.seed();
        List<? extends Seed.Item> items = type.equals("1") ? s.posters : type.equals("2") ? s.videos : type.equals("4") ? s.articles : null;
        if (items != null && Seed.find(items, id) == null) throw new Fail("分享内容不存在");
        r.store().addShare(new Store.Share(u.phone, type, r.str("shareSource"), id, r.str("uuid")));
        return done("分享成功");
    }

    /** marketingBuryingPoint: @Body {type, aboutType, aboutId, shareUser}; recorded as sent. */
    private static Object buryingPoint(Req r) {
        if (r.str("type").isEmpty()) throw new Fail("缺少埋点类型");
        r.store().addBuryingPoint(new Store.BuryingPoint(r.str("type"), r.str("aboutType"), r.str("aboutId"), r.str("shareUser")));
        return done("成功");
    }

    /** /h5/article.html?articleId=N: the article as a plain page (the app opens its url in a WebView). */
    static String articlePage(Req r) {
        Seed.Article a = Seed.find(r.seed().articles, r.str("articleId"));
        String title = a == null ? "文章不存在" : esc(a.title);
        String body = a == null ? "" : "<p>" + esc(a.origin) + "</p><p>" + esc(a.content.trim()) + "</p>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
