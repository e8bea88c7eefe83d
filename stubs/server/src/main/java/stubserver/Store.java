package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The stand-in backend's memory: the seed plus what the app has posted since (passwords, check
 * codes, tokens, shares, burying points). One per StubServer; tests read it through getStore().
 */
public class Store {

    /** A share the app reported (ShareAdd): shareType 1 poster, 2 video, 3 card, 4 article, 5 shop. */
    public static class Share {
        public final String mobile, shareType, shareSource, clId, uuid;
        public final long time;

        Share(String mobile, String shareType, String shareSource, String clId, String uuid) {
            this(mobile, shareType, shareSource, clId, uuid, System.currentTimeMillis());
        }

        Share(String mobile, String shareType, String shareSource, String clId, String uuid, long time) {
            this.mobile = mobile;
            this.shareType = shareType;
            this.shareSource = shareSource;
            this.clId = clId;
            this.uuid = uuid;
            this.time = time;
        }
    }

    /**
     * A marketing burying point (type 100 = share tap; aboutType 1 poster, 2 video, 3 card, 4 article).
     * Type 1 is a view that a shared page reported (the seed's views): uuid names the share, viewer the
     * WeChat viewer (Seed.Viewer openid), shareUser whose link was opened (the sharer or a viewer).
     */
    public static class BuryingPoint {
        public final String type, aboutType, aboutId, shareUser, uuid, viewer;
        public final long time;

        BuryingPoint(String type, String aboutType, String aboutId, String shareUser) {
            this(type, aboutType, aboutId, shareUser, "", "");
        }

        BuryingPoint(String type, String aboutType, String aboutId, String shareUser, String uuid, String viewer) {
            this.uuid = uuid;
            this.viewer = viewer;
            this.type = type;
            this.aboutType = aboutType;
            this.aboutId = aboutId;
            this.shareUser = shareUser;
            this.time = System.currentTimeMillis();
        }
    }

    private final Seed seed;
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> checkCodes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> loggedIn = new HashSet<>();
    private final List<Share> shares = new ArrayList<>();
    private final List<BuryingPoint> buryingPoints = new ArrayList<>();

    /** A test drive booked through a cloud shop (saveAppointmentInto); scPhone is the shop's consultant. */
    public static class Appointment {
        public final String userName, userPhone, carCode, carName, buyAddress, scPhone;
        public final int clueFrom;

        Appointment(String userName, String userPhone, String carCode, String carName, String buyAddress, String scPhone, int clueFrom) {
            this.userName = userName;
            this.userPhone = userPhone;
            this.carCode = carCode;
            this.carName = carName;
            this.buyAddress = buyAddress;
            this.scPhone = scPhone;
            this.clueFrom = clueFrom;
        }
    }

    private final List<Appointment> appointments = new ArrayList<>();
    /** Each consultant's cloud shop modules in their order: typename → "1" shown / "0" hidden. */
    private final Map<String, LinkedHashMap<String, String>> shopModules = new HashMap<>();
    private final Map<String, Integer> clicks = new HashMap<>();

    Store(Seed seed) {
        this.seed = seed;
        for (Seed.User u : seed.users) passwords.put(u.phone, u.password);
        long day = 24L * 3600 * 1000;
        for (Seed.PastShare p : seed.shares) {
            shares.add(new Share(p.mobile, p.shareType, p.shareSource, p.clId, p.uuid, System.currentTimeMillis() - p.daysAgo * day));
        }
        for (Seed.View v : seed.views) {
            Share s = getShare(v.uuid);
            buryingPoints.add(new BuryingPoint("1", s.shareType, s.clId, v.via.isEmpty() ? s.mobile : v.via, v.uuid, v.openid));
        }
        for (Seed.ExpandActivity a : seed.expandActivities) {
            LocalDate start = LocalDate.now().plusDays(a.startIn);
            activities.add(new Activity(a.id, a.type, a.name, a.address, a.orgId, a.creator, a.official == 1, start, start.plusDays(a.days - 1)));
        }
        clues.addAll(seed.clues);
        orders.addAll(seed.orders);
        for (Seed.Order o : seed.orders) logSeedOrder(o);
    }

    /** A fresh store from the seed.json on the class path. */
    static Store load() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json not on the class path");
            return new Store(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class));
        }
    }

    /** The seed data (users, org tree, cars, content); only users' card fields change (updateProfile). */
    public Seed getSeed() {
        return seed;
    }

    public Seed.User getUser(String phone) {
        return phone == null ? null : seed.user(phone);
    }

    public synchronized String getPassword(String phone) {
        return passwords.get(phone);
    }

    synchronized void setPassword(String phone, String password) {
        passwords.put(phone, password);
    }

    /** The check code last issued to this phone and not yet used, or null. */
    public synchronized String getCheckCode(String phone) {
        return checkCodes.get(phone);
    }

    synchronized void putCheckCode(String phone, String code) {
        if (code == null) checkCodes.remove(phone); else checkCodes.put(phone, code);
    }

    synchronized void markLoggedIn(String phone) {
        loggedIn.add(phone);
    }

    /** Whether the phone has passed getLogin (getToken only answers those). */
    public synchronized boolean isLoggedIn(String phone) {
        return loggedIn.contains(phone);
    }

    /** Issues a new x-author-token for the phone, as getToken does; tests may use it to skip the login screen. */
    public synchronized String tokenFor(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        loggedIn.add(phone);
        return token;
    }

    /** The phone a token was issued to, or null. */
    public synchronized String phoneOfToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public synchronized List<Share> getShares() {
        return new ArrayList<>(shares);
    }

    synchronized void addShare(Share s) {
        shares.add(s);
    }

    /** Whether the phone has shared that item (shareType as in Share). */
    public synchronized boolean hasShared(String phone, String shareType, String id) {
        for (Share s : shares) {
            if (s.mobile.equals(phone) && s.shareType.equals(shareType) && id.equals(s.clId)) return true;
        }
        return false;
    }

    /** The share with this uuid, or null. */
    public synchronized Share getShare(String uuid) {
        for (Share s : shares) {
            if (s.uuid.equals(uuid)) return s;
        }
        return null;
    }

    public synchronized List<Appointment> getAppointments() {
        return new ArrayList<>(appointments);
    }

    synchronized void addAppointment(Appointment a) {
        appointments.add(a);
    }

    /** The consultant's cloud shop modules in order (typename → "1"/"0"), or null while they keep the default. */
    public synchronized LinkedHashMap<String, String> getShopModules(String phone) {
        LinkedHashMap<String, String> m = shopModules.get(phone);
        return m == null ? null : new LinkedHashMap<>(m);
    }

    synchronized void setShopModules(String phone, LinkedHashMap<String, String> modules) {
        shopModules.put(phone, modules);
    }

    /** How often an item of a cloud shop's free area was tapped (click/add). */
    public synchronized int getClicks(String id) {
        return clicks.getOrDefault(id, 0);
    }

    synchronized void addClick(String id) {
        clicks.merge(id, 1, Integer::sum);
    }

    /** Saves the card fields of a user (updateUserInfoByTel); the seed's user record holds them. */
    synchronized void updateProfile(Seed.User u, String name, String workyear, String weixinname, String worksign) {
        u.name = name;
        u.workyear = workyear;
        u.weixinname = weixinname;
        u.worksign = worksign;
    }

    public synchronized List<BuryingPoint> getBuryingPoints() {
        return new ArrayList<>(buryingPoints);
    }

    synchronized void addBuryingPoint(BuryingPoint b) {
        buryingPoints.add(b);
    }

    // ---- points tokens, clues and orders (points server, sales report)

    private final Map<String, String> pointTokens = new HashMap<>();
    private final List<Seed.Clue> clues = new ArrayList<>();
    private final List<Seed.Order> orders = new ArrayList<>();

    /** Issues a points-server token for the phone (index/test). */
    synchronized String pointToken(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        pointTokens.put(token, phone);
        return token;
    }

    synchronized String phoneOfPointToken(String token) {
        return pointTokens.get(token);
    }

    public synchronized List<Seed.Clue> getClues() {
        return new ArrayList<>(clues);
    }

    /** The clue with this id, or null. */
    public synchronized Seed.Clue getClue(String id) {
        for (Seed.Clue c : clues) if (c.id.equals(id)) return c;
        return null;
    }

    public synchronized List<Seed.Order> getOrders() {
        return new ArrayList<>(orders);
    }

    /** The day daysAgo days before today (after it when negative), as yyyy-MM-dd. */
    static String day(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).toString();
    }

    /** The time now as the answers write it: yyyy-MM-dd HH:mm:ss (LocalDateTime's text, without nanoseconds). */
    static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    /** Items are dated relative to today: an item's date is today minus its daysAgo. */
    public LocalDate dateOf(Seed.Item item) {
        return LocalDate.now().minusDays(item.daysAgo);
    }

    // ---- marketing activities (我的活动): the seed's, plus those the app created, less those it deleted

    /** A marketing activity; official ones (官方) come from the org above the dealers, the others (自展) from a dealer. */
    public static class Activity {
        public final String id, type, name, address, orgId, creator;
        public final boolean official;
        public final LocalDate start, end;

        Activity(String id, String type, String name, String address, String orgId, String creator, boolean official,
                 LocalDate start, LocalDate end) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.address = address;
            this.orgId = orgId;
            this.creator = creator;
            this.official = official;
            this.start = start;
            this.end = end;
        }
    }

    private final List<Activity> activities = new ArrayList<>();
    private int lastActivityId = 100;

    public synchronized List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }

    synchronized Activity addActivity(String type, String name, String address, String orgId, String creator,
                                      LocalDate start, LocalDate end) {
        Activity a = new Activity(String.valueOf(++lastActivityId), type, name, address, orgId, creator, false, start, end);
        activities.add(a);
        return a;
    }

    synchronized boolean removeActivity(Activity a) {
        return activities.remove(a);
    }

    // ---- orders (OrderApi): lookups, new orders, their operation log, uploaded files

    /** An entry of an order's operation log; operationType as RvOperationRecordAdapter names them (1 创建订单 ... 11 激活成功). */
    public static class OrderRecord {
        public final String orderNo, userName, createTime;
        public final int operationType;

        OrderRecord(String orderNo, String userName, String createTime, int operationType) {
            this.orderNo = orderNo;
            this.userName = userName;
            this.createTime = createTime;
            this.operationType = operationType;
        }
    }

    private final List<OrderRecord> orderRecords = new ArrayList<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();

    public synchronized Seed.Order getOrder(String id) {
        for (Seed.Order o : orders) if (o.id.equals(id)) return o;
        return null;
    }

    public synchronized Seed.Order getOrderByNo(String orderNo) {
        for (Seed.Order o : orders) if (o.orderNo.equals(orderNo)) return o;
        return null;
    }

    /** Adds an order made today (id and orderNo are given here) and logs its creation by the consultant. */
    synchronized Seed.Order addOrder(Seed.Order o) {
        int last = 0;
        for (Seed.Order x : orders) last = Math.max(last, Integer.parseInt(x.id));
        o.id = String.valueOf(last + 1);
        o.orderNo = String.format("DD%04d", last + 1);
        o.daysAgo = 0;
        orders.add(o);
        addOrderRecord(o, seed.userName(o.consultant), 1);
        return o;
    }

    /** Logs what a user did to an order now. */
    synchronized void addOrderRecord(Seed.Order o, String userName, int operationType) {
        orderRecords.add(new OrderRecord(o.orderNo, userName, now(), operationType));
    }

    /** A seed order's past: made by its consultant on its day, matched, done or closed as its status says. */
    private void logSeedOrder(Seed.Order o) {
        String day = day(o.daysAgo) + " ";
        String by = seed.userName(o.consultant);
        orderRecords.add(new OrderRecord(o.orderNo, by, day + "09:30:00", 1));
        if (!o.vin.isEmpty()) orderRecords.add(new OrderRecord(o.orderNo, by, day + "15:00:00", 3));
        if (o.status == 4) orderRecords.add(new OrderRecord(o.orderNo, by, day + "17:00:00", 4));
        if (o.status == 6) orderRecords.add(new OrderRecord(o.orderNo, by, day + "17:00:00", 5));
    }

    /** The order's log, newest first. */
    public synchronized List<OrderRecord> getOrderRecords(String orderNo) {
        List<OrderRecord> out = new ArrayList<>();
        for (OrderRecord r : orderRecords) if (r.orderNo.equals(orderNo)) out.add(0, r);
        return out;
    }

    /** Keeps an uploaded file; returns its server path (/files/upload_N_name, which /files/ answers with a picture). */
    synchronized String addUpload(String fileName, byte[] data) {
        String name = fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/files/upload_" + (uploads.size() + 1) + "_" + name + (name.matches(".*\\.(png|jpg)") ? "" : ".jpg");
        uploads.put(path, data);
        return path;
    }

    /** The bytes uploaded under this path (or the absolute URL made of it), or null. */
    public synchronized byte[] getUpload(String url) {
        int i = url.indexOf("/files/");
        return i < 0 ? null : uploads.get(url.substring(i));
    }

    // ---- clues the app creates, follow-up ids (ClueDetailApi)

    private long lastFollowId;

    /** Adds a clue made today and gives it the next id. */
    synchronized Seed.Clue addClue(Seed.Clue c) {
        int last = 0;
        for (Seed.Clue x : clues) last = Math.max(last, Integer.parseInt(x.id));
        c.id = String.valueOf(last + 1);
        c.daysAgo = 0;
        clues.add(c);
        return c;
    }

    synchronized long nextFollowId() {
        return ++lastFollowId;
    }

    // ---- home (HomeApi): feedback threads, the notices each user has read, the home entries tapped

    /** A feedback (帮助反馈) or, when upId is not its own id, a reply in the thread upId. */
    public static class Feedback {
        public final String id, upId, phone, content;
        public final java.time.LocalDateTime time;
        public final List<Feedback> replies = new ArrayList<>();

        Feedback(String id, String upId, String phone, String content, java.time.LocalDateTime time) {
            this.id = id;
            this.upId = upId;
            this.phone = phone;
            this.content = content;
            this.time = time;
        }
    }

    private List<Feedback> feedbacks;
    private int lastFeedbackId;
    private final Set<String> readMessages = new HashSet<>();
    private final List<String[]> homeTaps = new ArrayList<>();

    /** The threads, newest first (the seed's first, then what the app posted). */
    public synchronized List<Feedback> getFeedbacks() {
        if (feedbacks == null) {
            feedbacks = new ArrayList<>();
            for (Seed.Feedback f : seed.feedbacks) {
                Feedback thread = addFeedback(null, f.phone, f.content, java.time.LocalDateTime.now().minusDays(f.daysAgo).withNano(0));
                for (Seed.Feedback reply : f.replies) {
                    addFeedback(thread, reply.phone, reply.content, java.time.LocalDateTime.now().minusDays(reply.daysAgo).withNano(0));
                }
            }
        }
        return new ArrayList<>(feedbacks);
    }

    /** A new thread (thread null) or a reply to thread. */
    synchronized Feedback addFeedback(Feedback thread, String phone, String content, java.time.LocalDateTime time) {
        getFeedbacks();
        String id = String.valueOf(++lastFeedbackId);
        Feedback f = new Feedback(id, thread == null ? id : thread.id, phone, content, time);
        if (thread == null) feedbacks.add(0, f); else thread.replies.add(f);
        return f;
    }

    synchronized boolean removeFeedback(Feedback thread) {
        getFeedbacks();
        return feedbacks.remove(thread);
    }

    /** Whether the user has opened the notice of this key (HomeApi names them). */
    public synchronized boolean isRead(String phone, String key) {
        return readMessages.contains(phone + "|" + key);
    }

    synchronized void markRead(String phone, String key) {
        readMessages.add(phone + "|" + key);
    }

    /** The home entries a user tapped (active/add/{label}), in order. */
    public synchronized List<String> getHomeTaps(String phone) {
        List<String> out = new ArrayList<>();
        for (String[] t : homeTaps) if (t[0].equals(phone)) out.add(t[1]);
        return out;
    }

    synchronized void addHomeTap(String phone, String label) {
        homeTaps.add(new String[]{phone, label});
    }
}
