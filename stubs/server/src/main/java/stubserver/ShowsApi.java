package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

/**
 * Marketing activities (我的活动: ShowActivity, CreateEventActivity, ActivityDataActivity,
 * ActivityQRcodeActivity, IntentionPersonActivity). A user sees the activities of his org and the
 * orgs under it, and the official ones of the orgs above it; the status follows today's date.
 */
final class ShowsApi {

    private static final String[] TYPE_NAMES = {"其他", "车展活动", "巡展活动", "商超定展"};

    private ShowsApi() {
    }

    static void register(StubServer s) {
        String p = "jiaoche/app/";
        s.route(p + "getExpandActivityList.do", ShowsApi::list);
        s.route(p + "addOneselfActivity.do", ShowsApi::create);
        s.route(p + "deleteExpandActivity.do", ShowsApi::delete);
        s.route(p + "getExpandActivityDetail.do", ShowsApi::detail);
        s.route(p + "getExpandActivityQRCode.do", ShowsApi::qrCode);
        s.route(p + "getKeepDataDetail.do", ShowsApi::keepData);
    }

    /** "1" not started yet, "2" running, "3" ended. */
    static String status(Store.Activity a) {
        LocalDate today = LocalDate.now();
        return today.isBefore(a.start) ? "1" : today.isAfter(a.end) ? "3" : "2";
    }

    private static boolean visible(Seed s, Seed.User u, Store.Activity a) {
        return s.under(a.orgId, u.orgId) || a.official && s.under(u.orgId, a.orgId);
    }

    /** The activity the request names, if the asking user may see it. */
    private static Store.Activity find(Req r) {
        Seed.User u = r.requireUser();
        for (Store.Activity a : r.store().getActivities()) {
            if (a.id.equals(r.str("activityId")) && visible(r.seed(), u, a)) return a;
        }
        throw new Fail("活动不存在或已删除");
    }

    /** The fields every activity answer shares (ShowActivityBean.ListBean, the detail of the others). */
    private static Map<String, Object> fields(Seed s, Store.Activity a) {
        Seed.User c = s.user(a.creator);
        Seed.Org org = s.org(a.orgId);
        return obj("id", a.id, "type", a.type, "activityStatus", status(a), "activityName", a.name, "address", a.address,
                "organizationName", org == null ? "" : org.name, "startTime", a.start.toString(), "endTime", a.end.toString(),
                "roleType", c == null ? "" : s.roleName(c.roleType), "createName", c == null ? "" : c.name);
    }

    private static List<Seed.ActivityScan> scans(Seed s, String activityId) {
        List<Seed.ActivityScan> out = new ArrayList<>();
        for (Seed.ActivityScan x : s.activityScans) if (x.activityId.equals(activityId)) out.add(x);
        return out;
    }

    private static List<Seed.KeepData> persons(Seed s, String activityId) {
        List<Seed.KeepData> out = new ArrayList<>();
        for (Seed.KeepData k : s.keepData) if (k.activityId.equals(activityId)) out.add(k);
        return out;
    }

    /** {scanCount, scanUserCount, keepDataCount} of these scans and persons. */
    private static Map<String, Object> counts(List<Seed.ActivityScan> scans, List<Seed.KeepData> persons) {
        int n = 0, people = 0;
        for (Seed.ActivityScan x : scans) {
            n += x.scans;
            people += x.visitors;
        }
        return obj("scanCount", String.valueOf(n), "scanUserCount", String.valueOf(people),
                "keepDataCount", String.valueOf(persons.size()));
    }

    /**
     * ShowActivityBean {list}: activityType "0" the dealers' own, "1" official; activityStatus "0" or
     * none = all; conditions = a part of the name or address; the latest start first, paged.
     */
    private static Object list(Req r) {
        Seed.User u = r.requireUser();
        Seed s = r.seed();
        boolean official = r.str("activityType").equals("1");
        String status = r.str("activityStatus");
        String key = r.str("conditions");
        List<Store.Activity> all = new ArrayList<>();
        for (Store.Activity a : r.store().getActivities()) {
            if (a.official != official || !visible(s, u, a)) continue;
            if (!status.isEmpty() && !status.equals("0") && !status.equals(status(a))) continue;
            if (!key.isEmpty() && !a.name.contains(key) && !a.address.contains(key)) continue;
            all.add(a);
        }
        all.sort(Comparator.comparing((Store.Activity a) -> a.start).reversed().thenComparing(a -> -Integer.parseInt(a.id)));
        List<Object> list = new ArrayList<>();
        for (Store.Activity a : MarketingApi.page(r, all)) {
            Map<String, Object> m = fields(s, a);
            m.putAll(counts(scans(s, a.id), persons(s, a.id)));
            list.add(m);
        }
        return ok(obj("list", list));
    }

    /** createEvent: @Body {activityName, type (0-3), address, startTime, endTime (yyyy-MM-dd), createId (phone)}. */
    private static Object create(Req r) {
        Seed.User u = r.store().getUser(r.str("createId"));
        if (u == null) u = r.requireUser();
        if (u.roleType != 4 && u.roleType != 5) throw new Fail("您没有创建活动的权限");
        String name = r.str("activityName");
        String type = r.str("type");
        if (name.isEmpty()) throw new Fail("请填写活动名称");
        if (name.length() > 30) throw new Fail("活动名称不能超过30个字");
        if (!type.matches("[0-3]")) throw new Fail("请选择活动类型");
        if (r.str("address").isEmpty()) throw new Fail("请选择活动地址");
        LocalDate start = r.date("startTime");
        LocalDate end = r.date("endTime");
        if (start == null || end == null) throw new Fail("请选择活动时间");
        if (end.isBefore(start)) throw new Fail("结束时间必须大于开始时间");
        Store.Activity a = r.store().addActivity(type, name, r.str("address"), u.orgId, u.phone, start, end);
        return ok(a.id);
    }

    /** deleteExpandActivity?activityId: the dealers' own by roles 4-5, official ones by roles 1-3 (as the list offers). */
    private static Object delete(Req r) {
        Store.Activity a = find(r);
        int role = r.requireUser().roleType;
        if (a.official ? role > 3 : role != 4 && role != 5) throw new Fail("您没有删除该活动的权限");
        r.store().removeActivity(a);
        return ok("删除成功");
    }

    /** ExpandActivityDetailBean {detail: totals, list: per sharer, most scans first, paged}. */
    private static Object detail(Req r) {
        Seed s = r.seed();
        Store.Activity a = find(r);
        List<Seed.ActivityScan> scans = scans(s, a.id);
        List<Seed.KeepData> persons = persons(s, a.id);
        Map<String, List<Seed.ActivityScan>> scansBy = new LinkedHashMap<>();
        Map<String, List<Seed.KeepData>> personsBy = new LinkedHashMap<>();
        for (Seed.ActivityScan x : scans) scansBy.computeIfAbsent(x.sharer, k -> new ArrayList<>()).add(x);
        for (Seed.KeepData k : persons) personsBy.computeIfAbsent(k.sharer, x -> new ArrayList<>()).add(k);
        for (String sharer : personsBy.keySet()) scansBy.putIfAbsent(sharer, new ArrayList<>());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String sharer : scansBy.keySet()) {
            Seed.User u = s.user(sharer);
            Seed.Org org = u == null ? null : s.org(u.orgId);
            Map<String, Object> m = obj("shareName", u == null ? sharer : u.name,
                    "shareOrg", org == null ? "" : org.shortName != null ? org.shortName : org.name);
            m.putAll(counts(scansBy.get(sharer), personsBy.getOrDefault(sharer, new ArrayList<>())));
            rows.add(m);
        }
        rows.sort(Comparator.comparingInt((Map<String, Object> m) -> -Integer.parseInt((String) m.get("scanCount")))
                .thenComparingInt(m -> -Integer.parseInt((String) m.get("keepDataCount"))));
        return ok(obj("detail", counts(scans, persons), "list", MarketingApi.page(r, rows)));
    }

    /** ExpandActivityQRCodeBean {url: the sharer's QR code of the activity, detail}. */
    private static Object qrCode(Req r) {
        Store.Activity a = find(r);
        String sharer = r.str("shareMobile");
        return ok(obj("url", r.abs("/files/activity_qr_" + a.id + "_" + sharer + ".png"), "detail", fields(r.seed(), a)));
    }

    /** IntentionDetailBean {detail (type as its name), totalCount, list: the persons, paged}. */
    private static Object keepData(Req r) {
        Store.Activity a = find(r);
        Map<String, Object> detail = fields(r.seed(), a);
        detail.put("type", TYPE_NAMES[Integer.parseInt(a.type)]);
        List<Seed.KeepData> persons = persons(r.seed(), a.id);
        List<Object> list = new ArrayList<>();
        for (Seed.KeepData k : MarketingApi.page(r, persons)) {
            list.add(obj("userName", k.userName, "userMoblie", k.userMoblie, "carName", k.carName, "headPic", r.abs(k.headPic)));
        }
        return ok(obj("detail", detail, "totalCount", String.valueOf(persons.size()), "list", list));
    }
}
