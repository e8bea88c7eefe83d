package stubserver;

import com.google.gson.JsonElement;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.done;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

/**
 * My shares and who viewed them, the business card, the cloud shop (its modules, their order, the
 * free area's clicks, test drive bookings and the series it sells) (home/marketingtool).
 */
final class ShareApi {

    /** The cloud shop modules by typename with their names, in the default order (all shown). */
    private static final String[][] MODULES = {{"BANNER", "轮播图"}, {"HD", "店铺活动"}, {"CX", "热销爆款"}, {"LIKE", "猜你喜欢"},
        {"SP", "热门视频"}, {"FREE", "免费专区"}, {"YYJS", "预约试驾"}, {"LXWM", "联系我们"}};

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private ShareApi() {
    }

    static void register(StubServer s) {
        String p = "jiaoche/app/";
        s.route(p + "rankList/queryMyShare", ShareApi::myShares);
        s.route(p + "rankList/shareInfo", ShareApi::shareInfo);
        s.route(p + "getUserInfoByTel.do", ShareApi::userInfo);
        s.route(p + "updateUserInfoByTel.do", ShareApi::updateUserInfo);
        s.route(p + "getMyCloudShopList.do", ShareApi::shop);
        s.route(p + "click/add.do", ShareApi::click);
        s.route(p + "getCloudShopModuleList.do", r -> ok(moduleList(modules(r, shopOwner(r)))));
        s.route(p + "getDefaultCloudShopModuleList.do", r -> ok(moduleList(modules(r, null))));
        s.route(p + "updateCloudShopModuleSorting.do", ShareApi::sortModules);
        s.route(p + "saveAppointmentInto.do", ShareApi::appointment);
        s.route(p + "getMyCloudShopVehicleList.do", ShareApi::shopSeries);
    }

    static String headpic(Seed.User u) {
        return u.headpic != null ? u.headpic : "/files/head" + u.id + ".png";
    }

    /** What a share row and the share's detail both show: the item shared and who shared it when. */
    private static Map<String, Object> shareHead(Req r, Store.Share s) {
        Seed seed = r.seed();
        Seed.User u = seed.user(s.mobile);
        String title = "", url = "", img = "";
        if (s.shareType.equals("1") && Seed.find(seed.posters, s.clId) != null) {
            Seed.Poster p = Seed.find(seed.posters, s.clId);
            title = p.title;
            img = p.img;
        } else if (s.shareType.equals("2") && Seed.find(seed.videos, s.clId) != null) {
            Seed.Video v = Seed.find(seed.videos, s.clId);
            title = v.title;
            url = v.url;
            img = v.cover;
        } else if (s.shareType.equals("4") && Seed.find(seed.articles, s.clId) != null) {
            Seed.Article a = Seed.find(seed.articles, s.clId);
            title = a.title;
            url = "/h5/article.html?articleId=" + a.id;
            img = a.picWap;
        } else if (s.shareType.equals("3")) {
            title = u.name + "的名片";
            img = headpic(u);
        } else if (s.shareType.equals("5")) {
            title = u.name + "的云店";
            img = "/files/cloud_shop.png";
        }
        Seed.Org dealer = seed.orgOfType(u, "dealer");
        return obj("uuid", s.uuid, "shareType", s.shareType, "clId", s.clId, "title", title, "url", r.abs(url), "img", r.abs(img),
                "headpic", r.abs(headpic(u)), "department", dealer != null ? dealer.shortName : seed.org(u.orgId).name,
                "name", u.name, "createTime", TIME.format(Instant.ofEpochMilli(s.time).atZone(ZoneId.systemDefault())));
    }

    /** The views (burying points of type 1) the share's pages reported. */
    private static List<Store.BuryingPoint> views(Req r, String uuid) {
        List<Store.BuryingPoint> out = new ArrayList<>();
        for (Store.BuryingPoint b : r.store().getBuryingPoints()) {
            if (b.type.equals("1") && b.uuid.equals(uuid)) out.add(b);
        }
        return out;
    }

    private static Set<String> viewerIds(List<Store.BuryingPoint> views) {
        Set<String> ids = new LinkedHashSet<>();
        for (Store.BuryingPoint b : views) ids.add(b.viewer);
        return ids;
    }

    /** BrowseVosBean [{wxName, wxHead}]: each viewer once, in the order they came. */
    private static List<Object> viewers(Req r, Set<String> ids) {
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            Seed.Viewer v = r.seed().viewer(id);
            if (v != null) out.add(obj("wxName", v.wxName, "wxHead", r.abs(v.wxHead)));
        }
        return out;
    }

    private static <T> List<T> page(Req r, List<T> items) {
        int pageNo = r.intParam("pageCurrent", 1);
        int size = Math.max(1, r.intParam("pageSize", 20));
        return new ArrayList<>(Req.page(items, pageNo, size));
    }

    /** queryMyShare: form {type ("" all, 1-5), pageCurrent, pageSize} → [QueryMyShareBean], newest first. */
    private static Object myShares(Req r) {
        Seed.User u = r.requireUser();
        String type = r.str("type");
        if (!type.isEmpty() && !type.matches("[1-5]")) throw new Fail("分享类型不正确");
        List<Store.Share> mine = new ArrayList<>();
        for (Store.Share s : r.store().getShares()) {
            if (s.mobile.equals(u.phone) && (type.isEmpty() || type.equals(s.shareType))) mine.add(s);
        }
        mine.sort(Comparator.comparingLong((Store.Share s) -> s.time).reversed());
        List<Object> list = new ArrayList<>();
        for (Store.Share s : page(r, mine)) {
            Set<String> seen = viewerIds(views(r, s.uuid));
            Map<String, Object> m = shareHead(r, s);
            m.put("browseNum", seen.size());
            m.put("browseVos", viewers(r, seen));
            list.add(m);
        }
        return ok(list);
    }

    /**
     * shareInfo: form {uuid, pageCurrent, pageSize} → ShareInfoBean: who opened the sharer's own link
     * (browseVos), and per viewer who passed it on, who opened theirs (secondShareVos, one page).
     */
    private static Object shareInfo(Req r) {
        r.requireUser();
        Store.Share s = r.store().getShare(r.str("uuid"));
        if (s == null) throw new Fail("分享记录不存在");
        List<Store.BuryingPoint> all = views(r, s.uuid);
        List<Store.BuryingPoint> direct = new ArrayList<>();
        List<Store.BuryingPoint> second = new ArrayList<>();
        Map<String, List<Store.BuryingPoint>> byForwarder = new LinkedHashMap<>();
        for (Store.BuryingPoint b : all) {
            if (b.shareUser.equals(s.mobile)) {
                direct.add(b);
            } else {
                second.add(b);
                byForwarder.computeIfAbsent(b.shareUser, k -> new ArrayList<>()).add(b);
            }
        }
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<String, List<Store.BuryingPoint>> e : byForwarder.entrySet()) {
            Seed.Viewer v = r.seed().viewer(e.getKey());
            Set<String> seen = viewerIds(e.getValue());
            groups.add(obj("wxName", v == null ? "" : v.wxName, "wxHead", v == null ? "" : r.abs(v.wxHead),
                    "browseNum", seen.size(), "browseVos", viewers(r, seen)));
        }
        Map<String, Object> m = shareHead(r, s);
        Set<String> directIds = viewerIds(direct);
        m.put("browseNum", directIds.size());
        m.put("browseTotalNum", viewerIds(all).size());
        m.put("shareNum", byForwarder.size());
        m.put("browseSecondTotalNum", viewerIds(second).size());
        m.put("browseVos", viewers(r, directIds));
        m.put("secondShareVos", page(r, groups));
        return ok(m);
    }

    /** getUserInfoByTel: ?usermobile → {userInfo}: the business card of that user. */
    private static Object userInfo(Req r) {
        Seed.User u = r.store().getUser(r.str("usermobile"));
        if (u == null) throw new Fail("用户不存在");
        return ok(obj("userInfo", obj("id", u.id, "username", u.name, "usermobile", u.phone, "roleName", r.seed().roleName(u.roleType),
                "dealerName", r.seed().dealerName(u), "workyear", u.workyear, "worksign", u.worksign, "weixinname", u.weixinname,
                "headpic", r.abs(headpic(u)))));
    }

    /** updateUserInfoByTel: ?usermobile&username&workyear&weixinname&worksign; saves the logged-in user's card. */
    private static Object updateUserInfo(Req r) {
        Seed.User u = r.requireUser();
        String name = r.str("username");
        if (name.isEmpty()) throw new Fail("姓名不能为空");
        r.store().updateProfile(u, name, r.str("workyear"), r.str("weixinname"), r.str("worksign"));
        return done("保存成功");
    }

    /** The consultant whose cloud shop is meant: usermobile, else the logged-in user. */
    private static Seed.User shopOwner(Req r) {
        Seed.User u = r.store().getUser(r.str("usermobile"));
        return u != null ? u : r.requireUser();
    }

    /** The shop's modules in order (typename → "1"/"0"); the default order, all shown, for null or unsaved. */
    private static LinkedHashMap<String, String> modules(Req r, Seed.User u) {
        LinkedHashMap<String, String> m = u == null ? null : r.store().getShopModules(u.phone);
        if (m == null) {
            m = new LinkedHashMap<>();
            for (String[] x : MODULES) m.put(x[0], "1");
        }
        return m;
    }

    private static String moduleName(String typename) {
        for (String[] x : MODULES) {
            if (x[0].equals(typename)) return x[1];
        }
        return null;
    }

    /** CloudShopModeleBean {list: [{moduleName, typename, isShow}]}. */
    private static Object moduleList(Map<String, String> modules) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> e : modules.entrySet()) {
            list.add(obj("moduleName", moduleName(e.getKey()), "typename", e.getKey(), "isShow", e.getValue()));
        }
        return obj("list", list);
    }

    /** updateCloudShopModuleSorting: @Body {usermobile, TYPENAME: "1"/"0", ...} in the new order. */
    private static Object sortModules(Req r) {
        Seed.User u = r.requireUser();
        LinkedHashMap<String, String> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : r.jsonObject().entrySet()) {
            if (e.getKey().equals("usermobile")) continue;
            if (moduleName(e.getKey()) == null) throw new Fail("未知模块：" + e.getKey());
            m.put(e.getKey(), "1".equals(e.getValue().getAsString()) ? "1" : "0");
        }
        for (String[] x : MODULES) m.putIfAbsent(x[0], "0");
        if (!m.containsValue("1")) throw new Fail("请至少展示一个模块");
        r.store().setShopModules(u.phone, m);
        return obj("status", "0", "msg", "保存成功", "data", "");
    }

    private static boolean sells(List<Seed.Series> series, String code) {
        for (Seed.Series x : series) {
            if (x.seriesCode.equals(code)) return true;
        }
        return false;
    }

    /** getMyCloudShopList: ?usermobile&isMini → [MyCloudShopListBean {typename, data, BK, click}], the shown modules in order. */
    private static Object shop(Req r) {
        Seed.User u = r.store().getUser(r.str("usermobile"));
        if (u == null) throw new Fail("该云店不存在");
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> e : modules(r, u).entrySet()) {
            if (e.getValue().equals("1")) list.add(module(r, u, e.getKey()));
        }
        return ok(list);
    }

    private static Map<String, Object> module(Req r, Seed.User u, String typename) {
        Seed s = r.seed();
        Seed.Org dealer = s.orgOfType(u, "dealer");
        List<Seed.Series> series = s.seriesSold(u);
        List<Object> data = new ArrayList<>();
        Map<String, Object> m = obj("typename", typename, "data", data);
        switch (typename) {
            case "BANNER":
                for (Seed.Article a : s.articles) {
                    if (a.lead) data.add(obj("coverPic", r.abs(a.picWap), "url", r.abs("/h5/article.html?articleId=" + a.id)));
                }
                break;
            case "HD":
                for (Seed.Poster p : s.posters) {
                    if (p.channel.equals("2") && sells(series, p.seriesCode)) data.add(obj("coverPic", r.abs(p.img), "url", r.abs(p.img)));
                }
                break;
            case "SP":
                List<Seed.Video> videos = new ArrayList<>(s.videos);
                videos.sort(Comparator.comparingInt(v -> v.daysAgo));
                for (Seed.Video v : videos) {
                    if (sells(series, v.seriesCode)) data.add(obj("coverPic", r.abs(v.cover), "url", r.abs(v.url)));
                }
                break;
            case "CX":
                hotModels(r, dealer, series, data, m);
                break;
            case "LIKE":
                for (Seed.Series x : series) data.add(obj("bimg", r.abs(x.pic), "name", x.seriesName, "url", r.abs(x.picDrivingPc)));
                break;
            case "FREE":
                int clicks = 0;
                for (Seed.Gift g : s.gifts) {
                    data.add(obj("id", g.id, "img", r.abs(g.img), "url", r.abs(g.img)));
                    clicks += r.store().getClicks(g.id);
                }
                m.put("click", String.valueOf(clicks));
                break;
            case "YYJS":
                int booked = 0;
                for (Store.Appointment a : r.store().getAppointments()) if (a.scPhone.equals(u.phone)) booked++;
                m.put("data", obj("number", String.valueOf(booked)));
                break;
            default: // LXWM
                m.put("data", obj("dealerName", s.dealerName(u),
                        "address", dealer == null ? "" : dealer.address, "lngLat", dealer == null ? "" : dealer.lngLat));
                break;
        }
        return m;
    }

    /**
     * CX: one HotPinModelBean per series (lowest and highest model price, the cheapest model's
     * configurations as labels); the series with the most cars in the dealer's stock is pinned;
     * BK counts the dealer's sold cars.
     */
    private static void hotModels(Req r, Seed.Org dealer, List<Seed.Series> series, List<Object> data, Map<String, Object> m) {
        Seed s = r.seed();
        int sold = 0;
        Map<String, Integer> inStock = new LinkedHashMap<>();
        for (Seed.Stock st : s.stock) {
            if (dealer == null || !dealer.id.equals(st.dealerId)) continue;
            if (st.status.equals("已售")) sold++;
            for (Seed.Model md : s.models) if (md.code.equals(st.modelCode)) inStock.merge(md.seriesCode, 1, Integer::sum);
        }
        String top = null;
        for (Seed.Series x : series) {
            if (top == null || inStock.getOrDefault(x.seriesCode, 0) > inStock.getOrDefault(top, 0)) top = x.seriesCode;
        }
        for (Seed.Series x : series) {
            Seed.Model low = null;
            double high = 0;
            for (Seed.Model md : s.models) {
                if (!md.seriesCode.equals(x.seriesCode)) continue;
                if (low == null || Double.parseDouble(md.price) < Double.parseDouble(low.price)) low = md;
                high = Math.max(high, Double.parseDouble(md.price));
            }
            if (low == null) continue;
            data.add(obj("topFlag", x.seriesCode.equals(top) ? 1 : 0, "title", x.seriesName, "detailUrl", r.abs(x.picDrivingPc),
                    "shopSmallImg", r.abs(x.pic), "shopBigImg", r.abs(x.picDrivingPc), "label", String.join(",", low.configs),
                    "priceSf", "", "priceOld", String.valueOf(high), "priceLow", low.price, "seriesName", x.seriesName, "slogan", x.slogan));
        }
        m.put("BK", String.valueOf(sold));
    }

    /** click/add: ?id of a free area item; counts the tap. */
    private static Object click(Req r) {
        String id = r.str("id");
        boolean known = false;
        for (Seed.Gift g : r.seed().gifts) known |= g.id.equals(id);
        if (!known) throw new Fail("该内容不存在");
        r.store().addClick(id);
        return ok(r.store().getClicks(id));
    }

    /** saveAppointmentInto: @Body RequestSaveAppointmentInto; the booking counts in the consultant's YYJS module. */
    private static Object appointment(Req r) {
        String name = r.str("userName");
        String phone = r.str("userPhone");
        Seed.Series series = r.seed().series(r.str("carCode"));
        if (name.isEmpty()) throw new Fail("请填写姓名");
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        if (series == null) throw new Fail("请选择车型");
        Seed.User sc = r.store().getUser(r.str("scPhone"));
        if (sc == null) sc = r.requireUser();
        r.store().addAppointment(new Store.Appointment(name, phone, series.seriesCode, series.seriesName, r.str("buyAddress"),
                sc.phone, r.intParam("clueFrom", 5)));
        return obj("status", "0", "msg", "预约成功", "data", "");
    }

    /** getMyCloudShopVehicleList: ?usermobile&seriesName → {seriesList: {yb, tyb}} of the series the shop sells. */
    private static Object shopSeries(Req r) {
        return ok(obj("seriesList", MarketingApi.seriesGroups(r, r.seed().seriesSold(shopOwner(r)), r.str("seriesName"))));
    }
}
