package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Function;

import static stubserver.Req.text;
import static stubserver.StubServer.done;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

/**
 * The clue lists over the stored clues (Seed.Clue): ClueFragment's six tabs with their grade and org filters,
 * ClueSearchActivity, the advanced filter's conditions and results, the overdue clues, the defeat applications
 * (ClueDefeat2Fragment), and handing clues to another salesperson (transferClue). A user sees his own clues
 * (consultants and service staff, roles 6 and 7), his dealer's or those of the dealers under his org. A clue's
 * stage (ClueList.clueStatus) follows from its orders and its defeat application: an order done (4, or 11
 * delivered) = 成交 5, another order not closed or returned = 下订 10, sign 6 = defeat applied 6, sign 9 =
 * defeated 9, else 到店 8 once visited, 未到店 7 before; the grade shown is then O, D, F0, F or the rated one.
 */
final class ClueApi {

    static final int NOT_VISITED = 7, VISITED = 8, ORDERED = 10, DEAL = 5, DEFEAT_APPLIED = 6, DEFEATED = 9;

    private ClueApi() {
    }

    static void register(StubServer s) {
        String p = "jiaoche/app/clue/";
        s.route(p + "getClueList", ClueApi::list);
        s.route(p + "getClueLists", ClueApi::defeats);
        s.route(p + "getExpireClueList", ClueApi::expireList);
        s.route(p + "getExpireClueCount", r -> ok(String.valueOf(count(r))));
        s.route(p + "queryConditionMap", ClueApi::conditions);
        s.route(p + "queryClues", ClueApi::filtered);
        s.route(p + "transferClue", ClueApi::transfer);
    }

    static boolean sees(Seed s, Seed.User u, Seed.Clue c) {
        return u.roleType == 6 || u.roleType == 7 ? u.phone.equals(c.consultant) : s.under(c.dealerId, u.orgId);
    }

    /**
     * The clues the asking user sees, narrowed to the org picker's node when the app sends one
     * (saleConsultantId: a user's id; else orgId: an org of any level).
     */
    static List<Seed.Clue> scope(Req r) {
        Seed.User u = r.requireUser();
        Seed s = r.seed();
        String consultant = r.str("saleConsultantId"), org = r.str("orgId");
        Seed.User picked = s.userById(consultant);
        List<Seed.Clue> out = new ArrayList<>();
        for (Seed.Clue c : r.store().getClues()) {
            if (!sees(s, u, c)) continue;
            if (!consultant.isEmpty() ? picked == null || !picked.phone.equals(c.consultant)
                    : !org.isEmpty() && !s.under(c.dealerId, org)) continue;
            out.add(c);
        }
        return out;
    }

    /** The order that sets the clue's stage: a done one first, else the newest not closed (6) or returned (8). */
    static Seed.Order order(Store st, Seed.Clue c) {
        Seed.Order best = null;
        for (Seed.Order o : st.getOrders()) {
            if (!o.clueId.equals(c.id) || o.status == 6 || o.status == 8) continue;
            boolean done = o.status == 4 || o.status == 11, bestDone = best != null && (best.status == 4 || best.status == 11);
            if (best == null || done && !bestDone || done == bestDone && o.daysAgo < best.daysAgo) best = o;
        }
        return best;
    }

    static int stage(Store st, Seed.Clue c) {
        Seed.Order o = order(st, c);
        if (o != null) return o.status == 4 || o.status == 11 ? DEAL : ORDERED;
        if (c.sign.equals("6")) return DEFEAT_APPLIED;
        if (c.sign.equals("9")) return DEFEATED;
        return c.arriveNum > 0 ? VISITED : NOT_VISITED;
    }

    static String grade(Store st, Seed.Clue c) {
        switch (stage(st, c)) {
            case ORDERED:
                return "O";
            case DEAL:
                return "D";
            case DEFEAT_APPLIED:
                return "F0";
            case DEFEATED:
                return "F";
            default:
                return c.clueGrade;
        }
    }

    private static String progress(int stage) {
        switch (stage) {
            case VISITED:
                return "已到店";
            case ORDERED:
                return "已下订";
            case DEAL:
                return "已成交";
            case DEFEAT_APPLIED:
                return "战败审批中";
            case DEFEATED:
                return "已战败";
            default:
                return "未到店";
        }
    }

    /** "0" paid in full, "1" by loan, as the order's payment says; "" before that. */
    private static String buyType(Seed.Order o) {
        if (o == null || o.payment == null) return "";
        return "2".equals(o.payment.get("payType")) ? "1" : "0";
    }

    /** A clue as a list row reads it (ClueList). */
    static Map<String, Object> row(Req r, Seed.Clue c) {
        Seed s = r.seed();
        int stage = stage(r.store(), c);
        String grade = grade(r.store(), c);
        Seed.Order o = order(r.store(), c);
        Seed.User sc = s.user(c.consultant);
        Seed.Org dealer = s.org(c.dealerId);
        Seed.Series series = s.series(c.seriesCode);
        Integer next = stage == NOT_VISITED || stage == VISITED ? c.nextFollowIn : null;
        // A new clue (N) counts the hours left until its follow-up day ends, the others the days.
        long visit = next == null ? 0 : "N".equals(grade)
                ? ChronoUnit.HOURS.between(LocalDateTime.now(), LocalDate.now().plusDays(next + 1).atStartOfDay()) : next;
        return obj("clueId", Long.parseLong(c.id), "userName", c.userName, "userPhone", c.userPhone,
                "carName", series == null ? "" : series.seriesName, "clueGrade", grade, "clueStatus", stage,
                "progress", progress(stage), "followCount", c.followNum, "returnVisitDay", visit,
                "state", next != null && next <= 0 ? 1 : 0, "saleConsultant", sc == null ? "" : sc.name,
                "saleConsultantId", sc == null ? "" : sc.id, "shortname", dealer == null ? "" : dealer.shortName,
                "updateTime", Store.day(c.updatedDaysAgo), "sign", c.sign, "failReason", c.failReason,
                "apprTime", c.apprDaysAgo == null ? "" : Store.day(c.apprDaysAgo), "buyType", buyType(o),
                "downPayment", o == null ? "" : String.valueOf(o.downPayment), "extractTime", o == null ? "" : o.extractTime,
                "carLicenseLocation", o == null ? "" : o.carlicenseLocation,
                "transactionPrice", o == null || o.payment == null ? "" : o.payment.getOrDefault("totalPrice", ""));
    }

    /** sortRule 1: the newest clues first; else the latest changed first. */
    private static void sort(List<Seed.Clue> clues, int sortRule) {
        Comparator<Seed.Clue> by = sortRule == 1 ? Comparator.comparingInt(c -> c.daysAgo)
                : Comparator.comparingInt(c -> c.updatedDaysAgo);
        clues.sort(by.thenComparing(Comparator.comparingLong((Seed.Clue c) -> Long.parseLong(c.id)).reversed()));
    }

    /** Page pageNo (from 1) of pageSize rows, as ClueListBean and ExpireClueBean read it. */
    private static Map<String, Object> page(List<Seed.Clue> clues, int pageNo, int pageSize, Function<Seed.Clue, Object> rowOf) {
        int size = Math.max(1, pageSize);
        List<Object> rows = new ArrayList<>();
        for (Seed.Clue c : Req.page(clues, pageNo, size)) rows.add(rowOf.apply(c));
        return obj("list", rows, "total", clues.size(), "pages", (clues.size() + size - 1) / size,
                "pageNum", pageNo, "pageSize", size);
    }

    private static boolean inTab(int queryType, int stage) {
        switch (queryType) {
            case 1:
                return stage == NOT_VISITED;
            case 2:
                return stage == VISITED;
            case 3:
                return stage == ORDERED;
            case 4:
                return stage == DEAL;
            case 5:
                return stage == DEFEAT_APPLIED || stage == DEFEATED;
            default:
                return true;
        }
    }

    /**
     * getClueList (and SearchClueList, the same path with userName): queryType 0 all, 1 未到店, 2 到店, 3 下订,
     * 4 成交, 5 战败; clueGrade and buyType narrow it ("" = any), userName: a part of the customer's name.
     */
    private static Object list(Req r) {
        int queryType = r.intParam("queryType", 0);
        String grade = r.str("clueGrade"), buyType = r.str("buyType"), name = r.str("userName");
        List<Seed.Clue> found = new ArrayList<>();
        for (Seed.Clue c : scope(r)) {
            if (inTab(queryType, stage(r.store(), c)) && (grade.isEmpty() || grade.equals(grade(r.store(), c)))
                    && (buyType.isEmpty() || buyType.equals(buyType(order(r.store(), c)))) && c.userName.contains(name)) {
                found.add(c);
            }
        }
        sort(found, r.intParam("sortRule", 2));
        return ok(page(found, r.intParam("pageNo", 1), r.intParam("pageSize", 20), c -> row(r, c)));
    }

    /**
     * getClueLists: the clues with a defeat application, by clueStatus (6 applied, 9 agreed) or sign (2 refused,
     * 3 passed on).
     */
    private static Object defeats(Req r) {
        String stage = r.str("clueStatus"), sign = r.str("sign");
        List<Seed.Clue> found = new ArrayList<>();
        for (Seed.Clue c : scope(r)) {
            if (!c.sign.isEmpty() && (stage.isEmpty() || stage.equals(String.valueOf(stage(r.store(), c))))
                    && (sign.isEmpty() || sign.equals(c.sign))) {
                found.add(c);
            }
        }
        sort(found, r.intParam("sortRule", 2));
        return ok(page(found, r.intParam("pageNo", 1), r.intParam("pageSize", 20), c -> row(r, c)));
    }

    /** A following clue's follow-up: 1 overdue (by 14 days at most), 2 today, 3 tomorrow; 0 for none of these. */
    private static int expireType(Store st, Seed.Clue c) {
        int stage = stage(st, c);
        if (stage != NOT_VISITED && stage != VISITED || c.nextFollowIn == null) return 0;
        if (c.nextFollowIn < -14 || c.nextFollowIn > 1) return 0;
        return c.nextFollowIn < 0 ? 1 : c.nextFollowIn + 2;
    }

    /** getExpireClueCount: how many of the user's clues are overdue. */
    private static int count(Req r) {
        int n = 0;
        for (Seed.Clue c : scope(r)) {
            if (expireType(r.store(), c) == 1) n++;
        }
        return n;
    }

    /** getExpireClueList: expireQueryType 0 all, 1 overdue, 2 today, 3 tomorrow; the most overdue first. */
    private static Object expireList(Req r) {
        String type = r.str("expireQueryType"), name = r.str("userName");
        List<Seed.Clue> found = new ArrayList<>();
        for (Seed.Clue c : scope(r)) {
            int t = expireType(r.store(), c);
            boolean asked = type.isEmpty() || type.equals("0") || type.equals(String.valueOf(t));
            if (t != 0 && asked && c.userName.contains(name)) found.add(c);
        }
        found.sort(Comparator.comparingInt((Seed.Clue c) -> c.nextFollowIn).thenComparingLong(c -> Long.parseLong(c.id)));
        return ok(page(found, r.intParam("pageNo", 1), r.intParam("pageSize", 20), c -> {
            Map<String, Object> row = row(r, c);
            row.put("expireDays", Math.max(0, -c.nextFollowIn));
            row.put("expireQueryType", String.valueOf(expireType(r.store(), c)));
            return row;
        }));
    }

    /**
     * queryConditionMap: what the advanced filter offers: the consultants (con) of the user's dealers, the
     * sources of his clues in three levels (a level's id is its path of names, lower levels keyed by it), and
     * the series (car) of his dealers' brands.
     */
    private static Object conditions(Req r) {
        Seed.User u = r.requireUser();
        Seed s = r.seed();
        List<Object> con = new ArrayList<>(), car = new ArrayList<>();
        TreeSet<String> brands = new TreeSet<>();
        for (Seed.Org o : s.orgs) {
            if (o.type.equals("dealer") && s.under(o.id, u.orgId)) brands.addAll(o.brands);
        }
        for (Seed.User x : s.users) {
            if (x.roleType == 6 && s.under(x.orgId, u.orgId)) con.add(obj("id", x.id, "username", x.name));
        }
        for (Seed.Series x : s.series) {
            if (brands.contains(x.brandCode)) car.add(obj("seriesCode", x.seriesCode, "seriesName", x.seriesName));
        }
        TreeSet<String> first = new TreeSet<>();
        Map<String, TreeSet<String>> second = new TreeMap<>(), third = new TreeMap<>();
        for (Seed.Clue c : scope(r)) {
            if (c.clueSourceOne.isEmpty()) continue;
            first.add(c.clueSourceOne);
            if (c.clueSourceTwo.isEmpty()) continue;
            second.computeIfAbsent(c.clueSourceOne, k -> new TreeSet<>()).add(c.clueSourceTwo);
            if (!c.clueSourceThree.isEmpty()) {
                third.computeIfAbsent(c.clueSourceOne + "/" + c.clueSourceTwo, k -> new TreeSet<>()).add(c.clueSourceThree);
            }
        }
        return ok(obj("con", con, "firstSous", sources("", first), "secondSous", levels(second),
                "thirdSous", levels(third), "car", car));
    }

    private static List<Object> sources(String parent, TreeSet<String> names) {
        List<Object> out = new ArrayList<>();
        for (String n : names) out.add(obj("id", parent.isEmpty() ? n : parent + "/" + n, "channelName", n));
        return out;
    }

    private static Map<String, Object> levels(Map<String, TreeSet<String>> byParent) {
        Map<String, Object> out = new TreeMap<>();
        for (Map.Entry<String, TreeSet<String>> e : byParent.entrySet()) out.put(e.getKey(), sources(e.getKey(), e.getValue()));
        return out;
    }

    /**
     * queryClues {queryCluesCon: ClueAdvancedFilterModel.RequestBean}: the user's clues of the consultant
     * (saleConsultantId), sources and series sent, made in creatTime (1 all, 0 today, -1 yesterday, 2 this month)
     * or from starTime to endTime, whose follow-up is toDays (9 any, -1 overdue, 0 today, 1 tomorrow); a plain
     * list, page pageNo of pageSize.
     */
    private static Object filtered(Req r) {
        JsonObject q = Req.object(r.jsonObject(), "queryCluesCon");
        String consultant = text(q, "saleConsultantId"), series = text(q, "seriesCode"), created = text(q, "creatTime");
        String[] source = {text(q, "clueSourceOne"), text(q, "clueSourceTwo"), text(q, "clueSourceThree")};
        LocalDate today = LocalDate.now(), from = Req.parseDate(text(q, "starTime")), to = Req.parseDate(text(q, "endTime"));
        if (created.equals("0")) from = to = today;
        if (created.equals("-1")) from = to = today.minusDays(1);
        if (created.equals("2")) from = today.withDayOfMonth(1);
        int toDays = q.has("toDays") ? q.get("toDays").getAsInt() : 9;
        Seed.User picked = r.seed().userById(consultant);
        List<Seed.Clue> found = new ArrayList<>();
        for (Seed.Clue c : scope(r)) {
            LocalDate made = today.minusDays(c.daysAgo);
            int stage = stage(r.store(), c);
            Integer next = stage == NOT_VISITED || stage == VISITED ? c.nextFollowIn : null;
            if (!consultant.isEmpty() && (picked == null || !picked.phone.equals(c.consultant))) continue;
            if (!source[0].isEmpty() && !source[0].equals(c.clueSourceOne) || !source[1].isEmpty()
                    && !source[1].equals(c.clueSourceTwo) || !source[2].isEmpty() && !source[2].equals(c.clueSourceThree)) continue;
            if (!series.isEmpty() && !series.equals(c.seriesCode)) continue;
            if (from != null && made.isBefore(from) || to != null && made.isAfter(to)) continue;
            if (toDays != 9 && (next == null || (toDays < 0 ? next >= 0 : next != toDays))) continue;
            found.add(c);
        }
        sort(found, q.has("sortRule") ? q.get("sortRule").getAsInt() : 1);
        int pageNo = q.has("pageNo") ? q.get("pageNo").getAsInt() : 1;
        int pageSize = q.has("pageSize") ? q.get("pageSize").getAsInt() : 20;
        return ok(page(found, pageNo, pageSize, c -> row(r, c)).get("list"));
    }

    /** transferClue {clueId (ids joined by ","), saleConsultantId}: the clues go to that salesperson of their dealer. */
    private static Object transfer(Req r) {
        Seed.User u = r.requireUser();
        Seed.User to = r.seed().userById(r.str("saleConsultantId"));
        if (to == null || to.roleType != 5 && to.roleType != 6) throw new Fail("请选择顾问");
        List<Seed.Clue> clues = new ArrayList<>();
        for (String id : r.str("clueId").split(",")) {
            Seed.Clue c = r.store().getClue(id.trim());
            if (c == null || !sees(r.seed(), u, c)) throw new Fail("线索不存在");
            if (!c.dealerId.equals(to.orgId)) throw new Fail("只能转给本店的顾问");
            clues.add(c);
        }
        for (Seed.Clue c : clues) {
            c.consultant = to.phone;
            c.updatedDaysAgo = 0;
        }
        return done("转交成功");
    }
}
