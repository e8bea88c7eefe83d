package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The stand-in backend's seed data, read by Gson from seed.json (field names = JSON keys). Users'
 * card fields change when the app saves them (Store.updateProfile); the rest stays as read.
 * Image and video paths are server paths such as /files/poster1.png; answers make them absolute.
 */
public class Seed {

    public Map<String, String> appBrand;
    /** Role names by roleType - 1. */
    public List<String> roles = new ArrayList<>();
    public List<Org> orgs = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Brand> brands = new ArrayList<>();
    public List<Series> series = new ArrayList<>();
    public List<Model> models = new ArrayList<>();
    public List<Stock> stock = new ArrayList<>();
    public List<String> labels = new ArrayList<>();
    public List<Channel> videoChannels = new ArrayList<>();
    public List<Channel> posterChannels = new ArrayList<>();
    public List<Channel> articleChannels = new ArrayList<>();
    public List<Video> videos = new ArrayList<>();
    public List<Poster> posters = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Viewer> viewers = new ArrayList<>();
    /** Shares made before the server started, and the views their pages reported (Store loads both). */
    public List<PastShare> shares = new ArrayList<>();
    public List<View> views = new ArrayList<>();
    /** The free area of the cloud shops. */
    public List<Gift> gifts = new ArrayList<>();
    public List<ExpandActivity> expandActivities = new ArrayList<>();
    public List<ActivityScan> activityScans = new ArrayList<>();
    public List<KeepData> keepData = new ArrayList<>();
    /** The points server's records (a user without any has no points account). */
    public List<Point> points = new ArrayList<>();
    /** Sales leads and the orders made from them (Store keeps them). */
    public List<Clue> clues = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    /** The options of an order's payment lists (queryList type "1" finance plan, "2" ratio, "3" mortgage mode, "4" term). */
    public Map<String, List<String>> loanOptions;

    /** A node of the org tree: type area, zone (war zone), center (centre city) or dealer. */
    public static class Org {
        public String id, parentId, type, name;
        public String shortName, dealerCode, address, lngLat, tel;
        public List<String> brands = new ArrayList<>();
    }

    /** A staff member; orgId is the org node they belong to (a dealer for roleType 4-8). */
    public static class User {
        public String id, phone, password, name, orgId, email, workyear, worksign, weixinname, headpic;
        public int roleType;
    }

    public static class Brand {
        public String brandCode, brandName;
    }

    /** group is "yb" or "tyb", the two lists of the series picker. */
    public static class Series {
        public String seriesCode, seriesName, brandCode, group, slogan, pic, picDrivingPc;
    }

    /**
     * name is what orders show as the car's product name (prodNm, OrderApi); QC02A's is the one name that
     * OrderDetailsActivity offers the driving licence (行驶证) for.
     */
    public static class Model {
        public String code, seriesCode, name, year, price, trans;
        public List<String> configs = new ArrayList<>();
        public List<String> colours = new ArrayList<>();
    }

    /** status 在库, 在途, or 已配车 once an order took it (OrderApi); libraryAge: days in stock. */
    public static class Stock {
        public String vin, modelCode, colour, dealerId, status, productDate;
        public int libraryAge;
    }

    public static class Channel {
        public String id, name;
    }

    /** What videos, posters and articles share: channel id, series, age in days (0 = today). */
    public static class Item {
        public String id, title, channel, seriesCode;
        public int daysAgo, isOfficial;
    }

    public static class Video extends Item {
        public String cover, url, shareWord;
    }

    public static class Poster extends Item {
        public String img, shareWord, urltype, qrCodeUrl;
    }

    public static class Article extends Item {
        public boolean lead;
        public String origin, intro, content, picWap;
        public List<String> images = new ArrayList<>();
    }

    public static class Notice {
        public String id, messageType, title, content, link;
        public int daysAgo;
        public List<String> annex = new ArrayList<>();
    }

    /** A feedback (帮助反馈) a user wrote daysAgo, with the replies to it (HomeApi; the Store keeps them). */
    public static class Feedback {
        public String phone, content;
        public int daysAgo;
        public List<Feedback> replies = new ArrayList<>();
    }

    /** A sales task (任务): each dealer's target of orders to make this month; it ends in daysLeft days. */
    public static class Task {
        public String id, name;
        public int daysLeft;
        public Map<String, Integer> targets;
    }

    public List<Feedback> feedbacks = new ArrayList<>();
    public List<Task> tasks = new ArrayList<>();

    /** A WeChat user who opened shared content. */
    public static class Viewer {
        public String openid, wxName, wxHead;
    }

    public static class PastShare {
        public String mobile, shareType, shareSource, clId, uuid;
        public int daysAgo;
    }

    /** A viewer opened the share uuid through the link of via (a viewer's openid; "" = the sharer's own link). */
    public static class View {
        public String uuid, openid, via = "";
    }

    public static class Gift {
        public String id, name, img;
    }

    public Viewer viewer(String openid) {
        for (Viewer v : viewers) {
            if (v.openid.equals(openid)) return v;
        }
        return null;
    }

    /** A marketing activity (我的活动): type 0 other, 1 car show, 2 roadshow, 3 mall show; it starts startIn days from today. */
    public static class ExpandActivity {
        public String id, type, name, address, orgId, creator;
        public int startIn, days, official;
    }

    /** How often a sharer's QR code of an activity was scanned, and by how many people. */
    public static class ActivityScan {
        public String activityId, sharer;
        public int scans, visitors;
    }

    /** A person who left their data (an intention person) at an activity through a sharer's QR code. */
    public static class KeepData {
        public String activityId, sharer, userName, userMoblie, carName, headPic;
    }

    /** Points gained (negative: spent) by phone; frozen ones wait for approval. */
    public static class Point {
        public String phone, remark;
        public int points, daysAgo;
        public boolean frozen;
    }

    /**
     * A lead at dealerId served by consultant (a user's phone; "" = not assigned yet), made daysAgo days ago;
     * followHours: hours until its first follow-up, null while there is none. status: 1 following, 2 ordered.
     * What the clue lists read (ClueApi; the keys are ClueInfo's where it has them): clueGrade as rated (H, A, B,
     * C, N = new); where it came from (clueSourceOne/Two/Three); arriveNum: visits to the shop (到店 once above 0);
     * followNum: follow-ups so far, the last change updatedDaysAgo days ago; nextFollowIn: days until the next
     * planned follow-up (below 0 = overdue, null = none); a defeat application: sign "6" applied, "9" agreed,
     * "2" refused, "3" refused and passed on, with failReason, decided apprDaysAgo days ago. The stage and the
     * grade shown (O ordered, D deal, F0 applied, F defeated) follow from the clue's orders and sign (ClueApi).
     */
    public static class Clue {
        // ---- what the clue detail shows and edits besides (ClueDetailApi; ClueInfo's keys); recordList: the
        // follow-ups made through the app, newest first
        public int gender, replacement;
        public String sparePhone = "", wechatNum = "", idCard = "", education = "", job = "", birthday = "";
        public String province = "", city = "", area = "", remark = "", userLabel = "", carName;
        public String customerBudget = "", planTime = "", compareCar = "";
        public List<Follow> recordList = new ArrayList<>();

        public String id, userName, userPhone, dealerId, consultant, seriesCode;
        public int status, daysAgo;
        public Integer followHours;
        public String clueGrade = "N", clueSourceOne = "", clueSourceTwo = "", clueSourceThree = "";
        public int arriveNum, followNum, updatedDaysAgo;
        public Integer nextFollowIn, apprDaysAgo;
        public String sign = "", failReason = "";
    }

    /** A follow-up of a clue (Record's keys); followWay 1 到店, 2 电话, 3 微信, 4 短信, 5 其他. */
    public static class Follow {
        public long id, clueId;
        public int followWay, arrivalWay;
        public String content, clueGrade, nextFollowTask, followTime, arrivalTime, leaveTime, phoneTime, otherWay;
        public String applyFail = "", attachmentUrl = "", createTime;
    }

    /**
     * An order made from clueId; status as the app's order list reads it (1 待交车红包, 2 待尾款配车, 3 待交车出库,
     * 4 已完成, 5 关闭审核中, 6 已关闭, 7 已拒绝, 8 已退车, 9 换车, 10 修改客户信息, 11 已出库待上传行驶证). The other fields
     * carry OrderInfoBean's JSON keys (OrderApi): the customer (name and phone default to the clue's), the deposit
     * (payType 0 offline, 1 Alipay, 2 WeChat), the car (colour, vin once matched), activeStatus "" or "1" may ask for
     * activation, "2" waiting, "3" refused, "4" agreed; payment: what addPaymentInfo sent; supplyCar: the manager
     * matches the car; isUpload "1": a promise letter (promiseThumb, URLs joined by ",") is needed before that; the
     * close request; the driving licence (plateStatus "2" reviewing, "1" passed, "0" failed); the customer's coupons.
     */
    public static class Order {
        public String id, orderNo, clueId, dealerId, consultant, modelCode;
        public int status, daysAgo;
        public int type, tradeType, certificateType, extractWay, downPayment, payType;
        public String activeStatus = "", colour = "", mobile, extractName, extractMobile = "", reserveMobile = "";
        public String certificateCode = "", companyName = "", creditCode = "", extractTime = "", payOrder = "";
        public String carlicenseLocation = "", remark = "", vin = "", isUpload = "0", promiseThumb = "";
        public boolean supplyCar, noticed;
        public Map<String, String> payment;
        public String cancelReason;
        public List<String> cancelImages = new ArrayList<>();
        public String plateStatus, plateNum = "", proofImg = "", plateTime = "";
        public List<Card> cards = new ArrayList<>();
        /** The interior colour ordered (ClueDetailApi; "" = the model's first). */
        public String interior = "";
    }

    /** A coupon of an order's customer (CouponBean's keys); status 1 = used (核销). */
    public static class Card {
        public String cardname, cardnumber, validity, backgroundimg;
        public int amount, status;
    }

    public User user(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) return u;
        }
        return null;
    }

    /** The name of the user with this phone, "" for none. */
    String userName(String phone) {
        User u = user(phone);
        return u == null ? "" : u.name;
    }

    /** The user with this user id, or null. */
    public User userById(String id) {
        for (User u : users) {
            if (u.id.equals(id)) return u;
        }
        return null;
    }

    public Org org(String id) {
        for (Org o : orgs) {
            if (o.id.equals(id)) return o;
        }
        return null;
    }

    /** Whether the org orgId is ancestorId or lies below it. */
    public boolean under(String orgId, String ancestorId) {
        for (Org o = org(orgId); o != null; o = org(o.parentId)) {
            if (o.id.equals(ancestorId)) return true;
        }
        return false;
    }

    /** The user's org or the nearest one above it of the given type, or null. */
    public Org orgOfType(User u, String type) {
        Org o = u == null ? null : org(u.orgId);
        while (o != null && !o.type.equals(type)) o = org(o.parentId);
        return o;
    }

    public Series series(String code) {
        for (Series s : series) {
            if (s.seriesCode.equals(code)) return s;
        }
        return null;
    }

    /** The name of the user's dealer, or of his own org when he sits above the dealers. */
    String dealerName(User u) {
        Org dealer = orgOfType(u, "dealer");
        return dealer != null ? dealer.name : org(u.orgId).name;
    }

    /** The series the user's dealer sells (all series for staff above dealers, and for nobody). */
    List<Series> seriesSold(User u) {
        Org dealer = orgOfType(u, "dealer");
        List<Series> out = new ArrayList<>();
        for (Series x : series) {
            if (dealer == null || dealer.brands.contains(x.brandCode)) out.add(x);
        }
        return out;
    }

    public Brand brand(String code) {
        for (Brand b : brands) {
            if (b.brandCode.equals(code)) return b;
        }
        return null;
    }

    public String roleName(int roleType) {
        return roleType >= 1 && roleType <= roles.size() ? roles.get(roleType - 1) : "";
    }

    public static <T extends Item> T find(List<T> items, String id) {
        for (T t : items) {
            if (t.id.equals(id)) return t;
        }
        return null;
    }

    // ---- the clue detail's car choice and forms (ClueDetailApi)

    /** What the order screens show of a model beyond the seed's model record, by model code. */
    public Map<String, CarSpec> carSpecs;
    /** The code of each exterior colour (the middle segment of a vehicle's three-segment code). */
    public Map<String, String> colourCodes;
    /** Other makers' brands and series, offered as the compared car (对比车型). */
    public List<CompareBrand> compareBrands = new ArrayList<>();
    /** The provinces and cities a car can be registered in (上牌城市). */
    public List<Area> areas = new ArrayList<>();

    /** disMt: the power (纯电, 1.5L插混); drive: 前驱/后驱/四驱; seat: 5座/7座; interiors: the interior colours. */
    public static class CarSpec {
        public String disMt, drive, seat;
        public List<String> interiors = new ArrayList<>();
    }

    public static class CompareBrand {
        public String id, name;
        public List<String> series = new ArrayList<>();
    }

    public static class Area {
        public String name;
        public List<String> cities = new ArrayList<>();
    }
}
