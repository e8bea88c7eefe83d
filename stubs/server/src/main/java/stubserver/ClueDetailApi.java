package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static stubserver.Fail.need;
import static stubserver.Req.text;
import static stubserver.StubServer.done;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

/**
 * One clue and what is done with it (FollowClueActivity and the screens it opens, CreateClueActivity,
 * EditClueInfoActivity), and the way from a clue to an order: the series picker (VehicleSelectionActivity),
 * the car configuration (CarChoiceActivity, ThreeSegmentCodeActivity) and the order form (PlaceOrderActivity).
 * A vehicle of the catalogue is a seed model in one of its colours and one of its interiors (Seed.carSpecs);
 * its three-segment code is model code, colour code and interior number, e.g. QC01A-WH-1. The car
 * configuration narrows the catalogue step by step: each query keeps the vehicles matching every value sent
 * (an empty value matches all) and answers the distinct values of the next step.
 */
final class ClueDetailApi {

    private ClueDetailApi() {
    }

    static void register(StubServer s) {
        String p = "jiaoche/app/";
        String car = p + "bomToOsProdAttr/";
        s.route(car + "queryName", ClueDetailApi::seriesPicker);
        s.route(car + "findAnnualMdlByProdNm", r -> ok(obj("annualMdl", distinct(r, c -> c.m.year))));
        s.route(car + "queryDisMt", r -> ok(distinctObj(r, c -> obj("disMt", c.spec.disMt, "transForm", c.spec.drive))));
        s.route(car + "queryCfgtnNm", r -> ok(distinctObj(r, c -> obj("cfgtnNm", c.cfgtnNm(), "transClsf", c.m.trans))));
        s.route(car + "queryVclClrNm", r -> ok(distinctObj(r, c -> obj("vclClrNm", c.colour, "vclClrCd", c.colour))));
        s.route(car + "querySeatForm", r -> ok(distinctObj(r, c -> obj("seatForm", c.spec.seat))));
        s.route(car + "queryInteriorColorNm", r -> ok(distinct(r, c -> c.interior)));
        s.route(car + "queryPubNm", r -> ok(distinctObj(r, c -> obj("pubNm", c.m.name))));
        s.route(car + "findCar", ClueDetailApi::findCar);
        s.route(car + "queryInventory", ClueDetailApi::inventory);
        s.route(car + "queryVclCd", ClueDetailApi::codes);
        s.route(car + "queryCarByVclCd", r -> ok(info(r.seed(), byCode(r.seed(), r.str("vclCd")))));
        s.route(p + "autohomeBrands/queryList", ClueDetailApi::compareBrands);
        s.route(p + "autohomeBrands/queryByAutohomeBrandId", ClueDetailApi::compareSeries);
        s.route(p + "common/getCustomLabel", ClueDetailApi::labels);
        s.route(p + "order/queryCity", ClueDetailApi::city);
        s.route(p + "getAreaList", ClueDetailApi::areas);
        s.route(p + "order/insert", ClueDetailApi::placeOrder);
        s.route(p + "order/editCarInfo", ClueDetailApi::changeCar);
        s.route(p + "clue/getClueDetailById", r -> ok(detail(r, seenClue(r, r.str("clueId")))));
        s.route(p + "clue/addClue", ClueDetailApi::saveClue);
        s.route(p + "clue/addFollowRecord", ClueDetailApi::follow);
        s.route(p + "clue/applyFail", ClueDetailApi::applyDefeat);
        s.route(p + "clue/agreeClue", ClueDetailApi::decideDefeat);
        s.route(p + "clue/postpone", ClueDetailApi::postpone);
    }

    // ---- the vehicle catalogue

    /** A vehicle of the catalogue. */
    static final class Car {
        final Seed.Model m;
        final Seed.CarSpec spec;
        final String colour, interior;
        final int interiorNo;

        Car(Seed.Model m, Seed.CarSpec spec, String colour, String interior, int interiorNo) {
            this.m = m;
            this.spec = spec;
            this.colour = colour;
            this.interior = interior;
            this.interiorNo = interiorNo;
        }

        String cfgtnNm() {
            return String.join(" ", m.configs);
        }

        String code(Seed s) {
            return m.code + "-" + s.colourCodes.getOrDefault(colour, "X") + "-" + interiorNo;
        }
    }

    static List<Car> catalogue(Seed s) {
        List<Car> out = new ArrayList<>();
        for (Seed.Model m : s.models) {
            Seed.CarSpec spec = s.carSpecs.get(m.code);
            if (spec == null) continue;
            for (String colour : m.colours) {
                for (int i = 0; i < spec.interiors.size(); i++) out.add(new Car(m, spec, colour, spec.interiors.get(i), i + 1));
            }
        }
        return out;
    }

    /** The vehicle with this three-segment code, or null. */
    static Car byCode(Seed s, String code) {
        for (Car c : catalogue(s)) if (c.code(s).equalsIgnoreCase(code.trim())) return c;
        return null;
    }

    /** The vehicle an order names: its model and colour, and the interior it was ordered with (else the first). */
    static Car ofOrder(Seed s, Seed.Order o) {
        Car first = null;
        for (Car c : catalogue(s)) {
            if (!c.m.code.equals(o.modelCode) || !c.colour.equals(o.colour)) continue;
            if (c.interior.equals(o.interior)) return c;
            if (first == null) first = c;
        }
        return first;
    }

    /** A vehicle as CarInfoBean (and the car part of OrderInfoBean) carries it. */
    static Map<String, Object> info(Seed s, Car c) {
        need(c != null, "未找到该车辆");
        Seed.Series series = s.series(c.m.seriesCode);
        return obj("vclCd", c.code(s), "prodCd", c.m.seriesCode, "prodNm", series == null ? c.m.name : series.seriesName,
                "annualMdl", c.m.year, "disMt", c.spec.disMt, "transForm", c.spec.drive, "transClsf", c.m.trans,
                "cfgtnNm", c.cfgtnNm(), "vclClrCd", c.colour, "vclClrNm", c.colour, "seatForm", c.spec.seat,
                "seatNum", c.spec.seat.replaceAll("\\D", ""), "interiorColorNm", c.interior,
                "interiorColorCd", String.valueOf(c.interiorNo), "pubNm", c.m.name, "modlSt", c.m.code, "modlStNm", c.m.name);
    }

    /** The car of an order (OrderApi.info adds what it lacks to OrderInfoBean); empty when its model is not in the catalogue. */
    static Map<String, Object> carOf(Seed s, Seed.Order o) {
        Car c = ofOrder(s, o);
        return c == null ? obj() : info(s, c);
    }

    /** Whether the vehicle matches every configuration value the app sent (prodCD/prodCd, annualMdl ... interiorColorNm). */
    private static boolean matches(Req r, Car c) {
        String series = r.str("prodCD").isEmpty() ? r.str("prodCd") : r.str("prodCD");
        return is(series, c.m.seriesCode) && is(r.str("annualMdl"), c.m.year) && is(r.str("disMt"), c.spec.disMt)
                && is(r.str("transForm"), c.spec.drive) && is(r.str("transClsf"), c.m.trans) && is(r.str("cfgtnNm"), c.cfgtnNm())
                && is(r.str("VclClrCd"), c.colour) && is(r.str("seatForm"), c.spec.seat) && is(r.str("interiorColorNm"), c.interior);
    }

    private static boolean is(String sent, String value) {
        return sent.isEmpty() || sent.equals(value);
    }

    private static List<Car> matching(Req r) {
        r.requireUser();
        List<Car> out = new ArrayList<>();
        for (Car c : catalogue(r.seed())) if (matches(r, c)) out.add(c);
        return out;
    }

    private static List<String> distinct(Req r, Function<Car, String> f) {
        Set<String> out = new LinkedHashSet<>();
        for (Car c : matching(r)) out.add(f.apply(c));
        return new ArrayList<>(out);
    }

    private static List<Object> distinctObj(Req r, Function<Car, Map<String, Object>> f) {
        Set<Map<String, Object>> out = new LinkedHashSet<>();
        for (Car c : matching(r)) out.add(f.apply(c));
        return new ArrayList<>(out);
    }

    /** findCar: the vehicles of the chosen configuration (CarInfoBean list); none is a failure. */
    private static Object findCar(Req r) {
        List<Object> out = new ArrayList<>();
        for (Car c : matching(r)) out.add(info(r.seed(), c));
        need(!out.isEmpty(), "没有符合所选配置的车辆");
        return ok(out);
    }

    /** queryInventory {vclcd}: how many such cars the user's dealer has in stock (the message the app asks with). */
    private static Object inventory(Req r) {
        Seed.User u = r.requireUser();
        Car c = byCode(r.seed(), r.str("vclcd"));
        need(c != null, "未找到该车辆");
        int n = 0;
        for (Seed.Stock st : r.seed().stock) {
            if (st.modelCode.equals(c.m.code) && st.colour.equals(c.colour) && st.dealerId.equals(u.orgId) && st.status.equals("在库")) n++;
        }
        return done(n > 0 ? "该车辆库存" + n + "台，是否继续下单？" : "该车辆暂无库存，是否继续下单？");
    }

    /** queryVclCd {prodCd, vclCd}: the series' three-segment codes holding what was typed. */
    private static Object codes(Req r) {
        String typed = r.str("vclCd").toUpperCase();
        List<String> out = new ArrayList<>();
        for (Car c : matching(r)) if (c.code(r.seed()).contains(typed)) out.add(c.code(r.seed()));
        return ok(out);
    }

    /** queryName {name}: the series the user's dealer sells whose name holds name: {cloud: 油车列表 yb, sun: tyb}; a group with none is left out. */
    private static Object seriesPicker(Req r) {
        Map<String, Object> groups = MarketingApi.seriesGroups(r, r.seed().seriesSold(r.requireUser()), r.str("name"));
        groups.replaceAll((group, list) -> ((List<?>) list).isEmpty() ? null : list);
        return ok(obj("cloud", groups.get("yb"), "sun", groups.get("tyb")));
    }

    // ---- the clue form's lists

    private static Object compareBrands(Req r) {
        List<Object> out = new ArrayList<>();
        for (Seed.CompareBrand b : r.seed().compareBrands) out.add(obj("name", b.name, "autohomeBrandId", b.id));
        return ok(out);
    }

    /** queryByAutohomeBrandId {id}: the brand's series (CarStyleBean). */
    private static Object compareSeries(Req r) {
        for (Seed.CompareBrand b : r.seed().compareBrands) {
            if (!b.id.equals(r.str("id"))) continue;
            List<Object> out = new ArrayList<>();
            for (String series : b.series) out.add(obj("seriesName", series, "brandName", b.name, "autohomeBrandId", b.id));
            return ok(out);
        }
        throw new Fail("该品牌不存在");
    }

    private static Object labels(Req r) {
        List<Object> out = new ArrayList<>();
        for (String l : r.seed().labels) out.add(obj("value", l));
        return ok(out);
    }

    /** order/queryCity: the city of the user's dealer (its centre city), where its cars are registered by default. */
    private static Object city(Req r) {
        Seed.Org centre = r.seed().orgOfType(r.requireUser(), "center");
        return ok(centre == null ? null : centre.name + "市");
    }

    /** getAreaList: provinces with their cities (PCityBean). */
    private static Object areas(Req r) {
        List<Object> out = new ArrayList<>();
        for (Seed.Area a : r.seed().areas) {
            List<Object> cities = new ArrayList<>();
            for (String c : a.cities) cities.add(obj("name", c));
            out.add(obj("name", a.name, "cityList", cities));
        }
        return ok(out);
    }

    // ---- orders made from a clue (the order record is OrderApi's)

    private static int number(JsonObject b, String key) {
        String v = text(b, key);
        try {
            return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Fail("参数格式错误：" + key);
        }
    }

    /** Copies the form's customer, pickup and payment fields (OrderModel's keys) onto the order, after checking them. */
    private static void fill(Seed.Order o, JsonObject b) {
        o.type = number(b, "type");
        o.mobile = text(b, "mobile");
        o.extractName = text(b, "extractName");
        o.extractMobile = text(b, "extractMobile");
        o.reserveMobile = text(b, "reserveMobile");
        o.certificateType = number(b, "certificateType");
        o.certificateCode = text(b, "certificateCode");
        o.companyName = text(b, "companyName");
        o.creditCode = text(b, "creditCode");
        o.extractWay = number(b, "extractWay");
        o.downPayment = number(b, "downPayment");
        o.payType = number(b, "payType");
        String voucher = text(b, "payOrder");
        o.payOrder = voucher.startsWith("/files/") || voucher.startsWith("http") ? voucher : "";
        o.extractTime = text(b, "extractTime");
        o.carlicenseLocation = text(b, "carlicenseLocation");
        o.remark = text(b, "remark");
        need(o.mobile.matches("1\\d{10}"), "请输入正确的手机号");
        need(o.type == 1 ? !o.companyName.isEmpty() && !o.creditCode.isEmpty() : !o.extractName.isEmpty() && !o.certificateCode.isEmpty(),
                o.type == 1 ? "请填写企业名称和信用代码" : "请填写提车人姓名和证件号");
        need(o.extractWay == 0 || o.downPayment > 0, "请填写定金");
        need(!o.carlicenseLocation.isEmpty(), "请选择上牌地区");
    }

    private static void setCar(Seed s, Seed.Order o, String code) {
        Car c = byCode(s, code);
        need(c != null, "请选择车辆");
        o.modelCode = c.m.code;
        o.colour = c.colour;
        o.interior = c.interior;
    }

    /**
     * order/insert (OrderModel): without id a new order for the clue (made by the asking consultant or
     * manager of the clue's dealer; the clue becomes ordered, grade O), answered with the new order's id;
     * with id the order's customer, pickup and payment are saved.
     */
    private static Object placeOrder(Req r) {
        Seed.User u = r.requireUser();
        need(u.roleType == 5 || u.roleType == 6, "无权限操作");
        JsonObject b = r.jsonObject();
        synchronized (r.store()) {
            String id = text(b, "id");
            if (!id.isEmpty()) {
                Seed.Order o = r.store().getOrder(id);
                need(o != null && OrderApi.visible(r.seed(), u, o), "订单不存在");
                need(o.status <= 3, "该订单当前不能修改");
                fill(o, b);
                r.store().addOrderRecord(o, u.name, 9);
                return obj("status", "0", "msg", "保存成功", "data", o.id);
            }
            Seed.Clue c = ownClue(r, text(b, "clueId"));
            need(ClueApi.order(r.store(), c) == null, "该线索已下单，无法再次下单");
            Seed.Order o = new Seed.Order();
            setCar(r.seed(), o, text(b, "vclCd"));
            fill(o, b);
            o.clueId = c.id;
            o.dealerId = c.dealerId;
            o.consultant = c.consultant.isEmpty() ? u.phone : c.consultant;
            o.status = 1;
            r.store().addOrder(o);
            c.status = 2;
            return obj("status", "0", "msg", "下单成功", "data", o.id);
        }
    }

    /** order/editCarInfo {id, vclCd}: another car for an order no car has been matched to yet. */
    private static Object changeCar(Req r) {
        Seed.User u = r.requireUser();
        synchronized (r.store()) {
            Seed.Order o = r.store().getOrder(r.str("id"));
            need(o != null && OrderApi.visible(r.seed(), u, o), "订单不存在");
            need(o.vin.isEmpty() && o.status <= 2, "该订单已配车，不能修改车辆");
            setCar(r.seed(), o, r.str("vclCd"));
            r.store().addOrderRecord(o, u.name, 8);
        }
        return done("修改成功");
    }

    // ---- the clue

    /** Whether the user may see the clue: a consultant his own, others the clues of the dealers at or under their org. */
    private static boolean visible(Seed s, Seed.User u, Seed.Clue c) {
        if (u.roleType == 6) return c.consultant.equals(u.phone);
        return s.under(c.dealerId, u.orgId);
    }

    private static Seed.Clue clue(Req r, String id) {
        Seed.Clue c = r.store().getClue(id);
        need(c != null, "线索不存在");
        return c;
    }

    private static Seed.Clue seenClue(Req r, String id) {
        Seed.Clue c = clue(r, id);
        need(visible(r.seed(), r.requireUser(), c), "线索不存在");
        return c;
    }

    /** The clue as the user who may act on it asks for it: its consultant, or a manager of its dealer. */
    private static Seed.Clue ownClue(Req r, String id) {
        Seed.User u = r.requireUser();
        Seed.Clue c = seenClue(r, id);
        need(u.phone.equals(c.consultant) || u.roleType == 5, "无权限操作");
        return c;
    }

    /** getClueDetailById: the clue (ClueInfo) with its follow-ups (newest first) and the orders made from it. */
    private static Map<String, Object> detail(Req r, Seed.Clue c) {
        Seed s = r.seed();
        Seed.User seller = s.user(c.consultant);
        Seed.Series series = c.seriesCode == null ? null : s.series(c.seriesCode);
        String carName = c.carName != null ? c.carName : series == null ? "" : series.seriesName;
        List<Object> orders = new ArrayList<>();
        for (Seed.Order o : r.store().getOrders()) if (o.clueId.equals(c.id)) orders.add(OrderApi.row(r, o));
        String created = Store.day(c.daysAgo) + " 09:00:00", next = c.nextFollowIn == null ? "" : Store.day(-c.nextFollowIn);
        return obj("id", Long.parseLong(c.id), "clueStatus", ClueApi.stage(r.store(), c), "storeId", Long.parseLong(c.dealerId),
                "userName", c.userName, "gender", c.gender, "userPhone", c.userPhone, "sparePhone", c.sparePhone,
                "wechatNum", c.wechatNum, "clueGrade", ClueApi.grade(r.store(), c), "clueSourceOne", c.clueSourceOne, "clueSourceTwo", c.clueSourceTwo,
                "clueSourceThree", c.clueSourceThree, "idCard", c.idCard, "education", c.education, "job", c.job,
                "birthday", c.birthday, "province", c.province, "city", c.city, "area", c.area,
                "address", c.province + c.city + c.area, "remark", c.remark, "userLabel", c.userLabel,
                "planVisitDate", next, "nextFollowTime", next,
                "saleConsultant", seller == null ? "" : seller.name, "saleConsultantId", seller == null ? 0 : Integer.parseInt(seller.id),
                "saleConsultantPhone", c.consultant, "createTime", created, "updateTime", c.recordList.isEmpty()
                        ? Store.day(c.updatedDaysAgo) + " 09:00:00" : c.recordList.get(0).createTime, "followNum", c.followNum,
                "arriveNum", c.arriveNum, "isExpire", c.nextFollowIn != null && c.nextFollowIn < 0 ? 1 : 0,
                "carModel", obj("clueId", Long.parseLong(c.id), "intentionCarName", carName, "intentionCarCode", c.seriesCode,
                        "customerBudget", c.customerBudget, "planTime", c.planTime, "compareCar", c.compareCar,
                        "customerTags", c.userLabel, "replacement", c.replacement),
                "recordList", c.recordList, "orderList", orders);
    }

    /** A follow-up from the fields of addFollowRecord or of a new clue's recordModel. */
    private static Seed.Follow followUp(Req r, JsonObject b) {
        Seed.Follow f = new Seed.Follow();
        f.id = r.store().nextFollowId();
        f.followWay = number(b, "followWay");
        need(f.followWay >= 1 && f.followWay <= 5, "请选择跟进方式");
        f.arrivalWay = f.followWay == 1 ? 1 : 0;
        f.content = text(b, "content");
        f.clueGrade = text(b, "clueGrade");
        f.nextFollowTask = text(b, "nextFollowTask");
        f.followTime = text(b, "followTime");
        f.arrivalTime = text(b, "arrivalTime");
        f.leaveTime = text(b, "leaveTime");
        f.phoneTime = text(b, "phoneTime");
        f.otherWay = text(b, "otherWay");
        f.createTime = Store.now();
        need(!f.content.isEmpty() && !f.nextFollowTask.isEmpty(), "请填写跟进内容");
        need(f.followTime.matches("\\d{4}-\\d{2}-\\d{2}") && f.followTime.compareTo(Store.day(0)) >= 0, "下次跟进时间必须大于等于当前时间");
        need(f.followWay != 1 || f.arrivalTime.compareTo(f.leaveTime) < 0, "离店时间必须大于到店时间");
        return f;
    }

    /** Adds the follow-up: the clue takes its grade (H/A/B/C) and next date; the first one ends the wait for a follow-up. */
    private static void addFollow(Seed.Clue c, Seed.Follow f) {
        f.clueId = Long.parseLong(c.id);
        c.recordList.add(0, f);
        if ("HABC".contains(f.clueGrade) && f.clueGrade.length() == 1) c.clueGrade = f.clueGrade;
        c.nextFollowIn = (int) java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(f.followTime));
        c.followNum++;
        if (f.followWay == 1) c.arriveNum++;
        c.updatedDaysAgo = 0;
        if (c.followHours == null) c.followHours = c.daysAgo * 24;
    }

    /** addFollowRecord: a follow-up by the clue's consultant or a manager. */
    private static Object follow(Req r) {
        JsonObject b = r.jsonObject();
        synchronized (r.store()) {
            Seed.Clue c = ownClue(r, text(b, "clueId"));
            need(!c.sign.equals("6"), "该线索正在战败审批中");
            addFollow(c, followUp(r, b));
        }
        return done("跟进成功");
    }

    /** Copies CreateClueBean's fields; a field not sent (the edit form's empty source) keeps its value. */
    private static void fillClue(Seed s, Seed.Clue c, JsonObject b) {
        Map<String, String> v = new java.util.HashMap<>();
        for (String k : new String[]{"userName", "userPhone", "sparePhone", "wechatNum", "birthday", "province", "city", "area",
                "education", "job", "idCard", "remark", "userLabel", "clueSourceOne", "clueSourceTwo", "clueSourceThree"}) {
            if (b.has(k) && !b.get(k).isJsonNull()) v.put(k, text(b, k));
        }
        String name = v.getOrDefault("userName", c.userName), phone = v.getOrDefault("userPhone", c.userPhone);
        String idCard = v.getOrDefault("idCard", c.idCard);
        JsonObject car = Req.object(b, "carModel");
        String code = text(car, "intentionCarCode");
        // checked before anything changes, so a refused edit leaves the clue as it was
        need(name != null && !name.isEmpty(), "请输入姓名");
        need(phone != null && phone.matches("1\\d{10}"), "请输入11位手机号");
        need(idCard.isEmpty() || idCard.length() == 18, "请输入18位身份证号");
        need(code.isEmpty() || s.series(code) != null, "意向车系不存在");
        c.userName = name;
        c.userPhone = phone;
        if (b.has("gender")) c.gender = number(b, "gender");
        c.sparePhone = v.getOrDefault("sparePhone", c.sparePhone);
        c.wechatNum = v.getOrDefault("wechatNum", c.wechatNum);
        c.birthday = v.getOrDefault("birthday", c.birthday);
        c.province = v.getOrDefault("province", c.province);
        c.city = v.getOrDefault("city", c.city);
        c.area = v.getOrDefault("area", c.area);
        c.education = v.getOrDefault("education", c.education);
        c.job = v.getOrDefault("job", c.job);
        c.idCard = idCard;
        c.remark = v.getOrDefault("remark", c.remark);
        c.userLabel = v.getOrDefault("userLabel", c.userLabel);
        c.clueSourceOne = v.getOrDefault("clueSourceOne", c.clueSourceOne);
        c.clueSourceTwo = v.getOrDefault("clueSourceTwo", c.clueSourceTwo);
        c.clueSourceThree = v.getOrDefault("clueSourceThree", c.clueSourceThree);
        if (car.has("intentionCarName")) c.carName = text(car, "intentionCarName");
        if (!code.isEmpty()) c.seriesCode = code;
        if (car.has("customerBudget")) c.customerBudget = text(car, "customerBudget");
        if (car.has("planTime")) c.planTime = text(car, "planTime");
        if (car.has("compareCar")) c.compareCar = text(car, "compareCar");
        if (car.has("Replacement")) c.replacement = number(car, "Replacement");
    }

    /**
     * addClue (CreateClueBean): without id a new clue of the asking user's dealer, served by him, with its first
     * follow-up (recordModel); a phone that already has a live clue at the dealer is refused. With id the clue's
     * consultant saves its fields.
     */
    private static Object saveClue(Req r) {
        Seed.User u = r.requireUser();
        JsonObject b = r.jsonObject();
        synchronized (r.store()) {
            if (!text(b, "id").isEmpty()) {
                Seed.Clue c = seenClue(r, text(b, "id"));
                need(u.phone.equals(c.consultant), "不能编辑他人的线索");
                fillClue(r.seed(), c, b);
                return done("修改成功");
            }
            Seed.Org dealer = r.seed().orgOfType(u, "dealer");
            need(dealer != null && (u.roleType == 5 || u.roleType == 6), "无权限新建线索");
            Seed.Clue c = new Seed.Clue();
            fillClue(r.seed(), c, b);
            need(!c.clueSourceThree.isEmpty(), "请选择来源");
            need(c.seriesCode != null, "请选择意向车系");
            for (Seed.Clue x : r.store().getClues()) {
                need(!(x.dealerId.equals(dealer.id) && x.userPhone.equals(c.userPhone) && !x.sign.equals("9")), "该手机号已有线索");
            }
            JsonObject record = Req.object(b, "recordModel");
            Seed.Follow f = followUp(r, record);
            c.dealerId = dealer.id;
            c.consultant = u.phone;
            c.status = 1;
            r.store().addClue(c);
            addFollow(c, f);
            return done("新建线索成功");
        }
    }

    /** applyFail {clueId, applyType, failReason, remark}: asks the manager to let the clue go (shown as F0 meanwhile). */
    private static Object applyDefeat(Req r) {
        synchronized (r.store()) {
            Seed.Clue c = ownClue(r, r.str("clueId"));
            need(ClueApi.order(r.store(), c) == null, "已下单的线索不能申请战败");
            need(!c.sign.equals("6") && !c.sign.equals("9"), "该线索已申请战败");
            need(!r.str("failReason").isEmpty(), "请填写战败原因");
            c.failReason = r.str("failReason");
            c.sign = "6";
            c.updatedDaysAgo = 0;
        }
        return done("战败申请已提交");
    }

    /**
     * agreeClue {clueId, failStatus, saleConsultantId}: the manager's decision on a defeat application: 1 agree,
     * 2 refuse (the clue stays with its consultant), 3 refuse and pass the clue on to saleConsultantId (a
     * salesperson's user id of the same dealer; ListDistributionActivity's 转派).
     */
    private static Object decideDefeat(Req r) {
        Seed.User u = r.requireUser();
        need(u.roleType == 5, "只有销售经理可以审批");
        String decision = r.str("failStatus");
        need(decision.equals("1") || decision.equals("2") || decision.equals("3"), "参数错误：failStatus");
        synchronized (r.store()) {
            Seed.Clue c = seenClue(r, r.str("clueId"));
            need(c.sign.equals("6"), "该线索不在战败审批中");
            if (decision.equals("3")) {
                Seed.User to = r.seed().userById(r.str("saleConsultantId"));
                need(to != null && (to.roleType == 5 || to.roleType == 6) && to.orgId.equals(c.dealerId), "请选择本店的顾问");
                c.consultant = to.phone;
            }
            c.sign = decision.equals("1") ? "9" : decision.equals("2") ? "2" : "3";
            c.apprDaysAgo = 0;
            c.updatedDaysAgo = 0;
        }
        return done(decision.equals("1") ? "已同意战败" : decision.equals("2") ? "已拒绝战败" : "转派成功");
    }

    /** postpone {postpone: {clueId}}: the consultant withdraws his defeat application and follows the clue 7 more days. */
    private static Object postpone(Req r) {
        JsonObject p = Req.object(r.jsonObject(), "postpone");
        synchronized (r.store()) {
            Seed.Clue c = seenClue(r, text(p, "clueId"));
            need(r.requireUser().phone.equals(c.consultant), "无权限操作");
            need(c.sign.equals("6"), "该线索当前不能申请延期");
            c.sign = "";
            c.nextFollowIn = 7;
        }
        return done("已申请延期7天");
    }
}
