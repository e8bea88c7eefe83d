package stubserver;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Fail.need;
import static stubserver.StubServer.done;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

/**
 * The orders (OrderFragment, OrderDetailsActivity and the screens it opens, the approvals' order lists) over
 * the Store's orders: lists, details, payment, car matching from the dealer's stock, closing and activation
 * with the manager's decisions, promise letters, driving licences, plate city, coupons, pickup notices and the
 * operation log; the 交车红包 page (creareOSRed's URL) that moves an order from 1 to 2; and the picture upload
 * (uploadHeadPic.do, HttpUtils' multipart). A user sees his own orders (consultant, role 6), his dealer's
 * (roles 4, 5, 7, 8) or those of the dealers under his org (roles 1-3).
 */
final class OrderApi {

    private OrderApi() {
    }

    static void register(StubServer s) {
        String p = "jiaoche/app/";
        s.route(p + "order/queryLike", OrderApi::list);
        s.route(p + "order/queryauditActiveOrder", OrderApi::activations);
        s.route(p + "order/activeOrder", OrderApi::activate);
        s.route(p + "order/auditActiveOrder", OrderApi::auditActivation);
        s.route(p + "order/findOne", r -> ok(info(r, byId(r))));
        s.route(p + "order/queryByOrderNo", OrderApi::payment);
        s.route(p + "order/addPaymentInfo", OrderApi::addPayment);
        s.route(p + "orderLoans/queryList", OrderApi::loanOptions);
        s.route(p + "checkInventory", r -> ok(obj("records", stock(r, matchable(r), r.str("vin").toUpperCase()))));
        s.route(p + "order/updateVin", OrderApi::matchCar);
        s.route(p + "order/submitCancelOrder", OrderApi::askClose);
        s.route(p + "order/auditCancelOrder", OrderApi::auditClose);
        s.route(p + "order/queryCancelDetail", OrderApi::closeReason);
        s.route(p + "order/uploadPromiseThumb", OrderApi::promiseLetter);
        s.route(p + "orderOperationRecord/findByOrderNo", OrderApi::log);
        s.route(p + "order/getCard", r -> ok(cards(r, byId(r), false)));
        s.route(p + "order/getCardNum", r -> ok(String.valueOf(byNo(r).cards.size())));
        s.route(p + "fly/getDriverLicenseInfo", OrderApi::licence);
        s.route(p + "fly/addPlateNumToHouseKeeper", OrderApi::addLicence);
        s.route(p + "order/updateLocation", OrderApi::plateCity);
        s.route(p + "getWaitPacketInfo", OrderApi::usedCards);
        s.route(p + "order/creareOSRed", r -> ok(r.abs("h5/redpacket.html?orderNo=" + byId(r).orderNo)));
        s.route(p + "sendMsgNotice", OrderApi::notifyPickup);
        s.route(p + "uploadHeadPic.do", OrderApi::upload);
        s.route("h5/redpacket.html", OrderApi::redPacketPage);
        s.route("h5/sendRedPacket", OrderApi::sendRedPacket);
    }

    /** Whether the user may see the order. */
    static boolean visible(Seed s, Seed.User u, Seed.Order o) {
        if (u.roleType == 6) return o.consultant.equals(u.phone);
        return s.under(o.dealerId, u.orgId);
    }

    private static Seed.Order seen(Req r, Seed.Order o) {
        if (o == null || !visible(r.seed(), r.requireUser(), o)) throw new Fail("订单不存在");
        return o;
    }

    private static Seed.Order byId(Req r) {
        return seen(r, r.store().getOrder(r.str("id")));
    }

    /** The order named by orderNo, or by its clue order number (XS + the order number's digits). */
    private static Seed.Order byNo(Req r) {
        String no = r.str("orderNo");
        return seen(r, r.store().getOrderByNo(no.startsWith("XS") ? "DD" + no.substring(2) : no));
    }

    private static Seed.User role(Req r, String msg, Integer... roles) {
        Seed.User u = r.requireUser();
        need(Arrays.asList(roles).contains(u.roleType), msg);
        return u;
    }

    private static Seed.Model model(Seed s, Seed.Order o) {
        for (Seed.Model m : s.models) if (m.code.equals(o.modelCode)) return m;
        Seed.Model none = new Seed.Model();
        none.name = none.year = none.trans = none.seriesCode = "";
        return none;
    }

    private static Seed.Clue clue(Req r, Seed.Order o) {
        return r.store().getClue(o.clueId);
    }

    private static String customer(Req r, Seed.Order o) {
        Seed.Clue c = clue(r, o);
        return o.extractName != null ? o.extractName : c == null ? "" : c.userName;
    }

    /** An order as the lists show it (OrderBean.ListBean). */
    static Map<String, Object> row(Req r, Seed.Order o) {
        Seed.Model m = model(r.seed(), o);
        return obj("id", o.id, "orderNo", o.orderNo, "orderStatus", o.status, "activeStatus", o.activeStatus, "type", o.type,
                "tradeType", o.tradeType, "prodNm", m.name, "transClsf", m.trans, "cfgtnNm", String.join(" ", m.configs),
                "vclClrNm", o.colour, "extractName", customer(r, o), "companyName", o.companyName,
                "roleUserName", r.seed().userName(o.consultant), "orderTime", Store.day(o.daysAgo), "extractTime", o.extractTime);
    }

    /**
     * An order's details (OrderInfoBean); also what PlaceOrderActivity's edit mode reads. modlStNm carries the
     * car's picture, which PlaceOrderActivity hands to CarChoiceActivity when the car is changed.
     */
    static Map<String, Object> info(Req r, Seed.Order o) {
        Seed.Model m = model(r.seed(), o);
        Seed.Series series = r.seed().series(m.seriesCode);
        Seed.Clue c = clue(r, o);
        Seed.User seller = r.seed().user(o.consultant);
        Seed.Org dealer = r.seed().org(o.dealerId);
        List<String> thumbs = new ArrayList<>();
        for (String t : o.promiseThumb.split(",")) if (!t.isEmpty()) thumbs.add(r.abs(t));
        Map<String, Object> i = row(r, o);
        i.putAll(obj("id", Integer.parseInt(o.id), "clueId", o.clueId, "clueOrderNo", "XS" + o.orderNo.substring(2),
                "annualMdl", m.year, "prodCd", m.seriesCode, "vclCd", o.modelCode, "vclClrCd", o.colour,
                "mobile", o.mobile != null ? o.mobile : c == null ? "" : c.userPhone,
                "extractMobile", !o.extractMobile.isEmpty() || c == null ? o.extractMobile : c.userPhone,
                "reserveMobile", o.reserveMobile, "certificateType", o.certificateType, "certificateCode", o.certificateCode,
                "creditCode", o.creditCode, "extractWay", o.extractWay, "downPayment", o.downPayment, "payType", o.payType,
                "payOrder", r.abs(o.payOrder), "carlicenseLocation", o.carlicenseLocation, "remark", o.remark, "vin", o.vin,
                "isUpload", o.isUpload, "promiseThumb", String.join(",", thumbs), "isSupplyCar", o.supplyCar,
                "isCancel", o.status == 5 ? 1 : 0, "createTime", Store.day(o.daysAgo), "orgId", o.dealerId,
                "dealerName", dealer == null ? "" : dealer.name, "roleUserId", seller == null ? 0 : Integer.parseInt(seller.id),
                "roleType", seller == null ? 0 : seller.roleType, "modlStNm", series == null ? "" : r.abs(series.picDrivingPc)));
        ClueDetailApi.carOf(r.seed(), o).forEach(i::putIfAbsent);
        return i;
    }

    /** A page of orders, newest first: pageCurrent, pageSize → {list, pages}. */
    private static Object page(Req r, List<Seed.Order> found) {
        found.sort(Comparator.comparingInt((Seed.Order o) -> o.daysAgo).thenComparing(o -> -Integer.parseInt(o.id)));
        int size = Math.max(1, r.intParam("pageSize", 10));
        List<Object> rows = new ArrayList<>();
        for (Seed.Order o : Req.page(found, r.intParam("pageCurrent", 1), size)) rows.add(row(r, o));
        return ok(obj("list", rows, "pages", (found.size() + size - 1) / size));
    }

    /**
     * order/queryLike: the user's orders narrowed by roleUserName (the consultant's or the customer's name holds
     * it), tradeType, orderStatus, startTime/endTime (order day), and the org picker's orgId (dealers under it) or
     * roleUserId (a consultant's user id).
     */
    private static Object list(Req r) {
        Seed.User u = r.requireUser();
        String who = r.str("roleUserName"), trade = r.str("tradeType"), status = r.str("orderStatus");
        String orgId = r.str("orgId"), userId = r.str("roleUserId");
        LocalDate from = r.date("startTime"), to = r.date("endTime");
        List<Seed.Order> found = new ArrayList<>();
        for (Seed.Order o : r.store().getOrders()) {
            LocalDate d = LocalDate.now().minusDays(o.daysAgo);
            Seed.User seller = r.seed().user(o.consultant);
            if (visible(r.seed(), u, o) && (trade.isEmpty() || trade.equals(String.valueOf(o.tradeType)))
                    && (status.isEmpty() || status.equals(String.valueOf(o.status)))
                    && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))
                    && (who.isEmpty() || r.seed().userName(o.consultant).contains(who) || customer(r, o).contains(who))
                    && (orgId.isEmpty() || r.seed().under(o.dealerId, orgId))
                    && (userId.isEmpty() || seller != null && seller.id.equals(userId))) {
                found.add(o);
            }
        }
        return page(r, found);
    }

    /** order/queryauditActiveOrder: auditStatus "false" the activations waiting, "true" those decided. */
    private static Object activations(Req r) {
        Seed.User u = r.requireUser();
        boolean decided = "true".equals(r.str("auditStatus"));
        List<Seed.Order> found = new ArrayList<>();
        for (Seed.Order o : r.store().getOrders()) {
            boolean waiting = o.activeStatus.equals("2"), done = o.activeStatus.equals("3") || o.activeStatus.equals("4");
            if (visible(r.seed(), u, o) && (decided ? done : waiting)) found.add(o);
        }
        return page(r, found);
    }

    /** order/activeOrder {id}: a closed or returned order asks the manager to activate it again. */
    private static Object activate(Req r) {
        Seed.Order o = byId(r);
        synchronized (r.store()) {
            need((o.status == 6 || o.status == 8) && (o.activeStatus.equals("1") || o.activeStatus.equals("3")), "该订单当前不能激活");
            o.activeStatus = "2";
        }
        return done("已提交激活申请");
    }

    /** order/auditActiveOrder {id, status true|false}: the manager's decision; an agreed one reopens the clue. */
    private static Object auditActivation(Req r) {
        Seed.User u = role(r, "只有销售经理可以审批", 5);
        Seed.Order o = byId(r);
        String status = r.str("status");
        need(status.equals("true") || status.equals("false"), "参数错误：status");
        synchronized (r.store()) {
            need(o.activeStatus.equals("2"), "该订单不在激活审批中");
            boolean agree = status.equals("true");
            o.activeStatus = agree ? "4" : "3";
            Seed.Clue c = clue(r, o);
            if (agree && c != null) c.status = 1;
            r.store().addOrderRecord(o, u.name, agree ? 11 : 10);
            return done(agree ? "已同意激活" : "已拒绝激活");
        }
    }

    /** order/queryByOrderNo {orderNo}: the payment the order's last addPaymentInfo saved (InfoQueryBean). */
    private static Object payment(Req r) {
        Seed.Order o = byNo(r);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("downPayment", String.valueOf(o.downPayment));
        if (o.payment != null) p.putAll(o.payment);
        p.put("payType", Integer.parseInt(String.valueOf(p.getOrDefault("payType", "0"))));
        return ok(p);
    }

    /**
     * order/addPaymentInfo: at 待尾款配车, the manager (when the consultant asked for the car) or the vehicle
     * matcher saves the purchase (payType 1 full, 2 loan with its plan, ratio, amounts, mode and term, total at
     * least 30000); anybody else asks for the car to be matched, which needs the promise letter when isUpload is 1.
     */
    private static Object addPayment(Req r) {
        Seed.User u = r.requireUser();
        Seed.Order o = byNo(r);
        Map<String, String> sent = new LinkedHashMap<>(r.params);
        sent.remove("orderNo");
        synchronized (r.store()) {
            need(o.status == 2, "当前订单状态不能提交购车信息");
            if (u.roleType == 8 || u.roleType == 5 && o.supplyCar) {
                String type = r.str("payType");
                need(type.equals("1") || type.equals("2"), "请选择购车方式");
                double total;
                try {
                    total = Double.parseDouble(r.str("totalPrice"));
                } catch (NumberFormatException e) {
                    total = 0;
                }
                need(total >= 30000, "请填写正确的购车金额");
                for (String k : new String[]{"financialCompanyName", "dimsAsDouble", "dimsAsPrice", "mortgageAmount", "mortgage", "mortgagePeriodCcording"}) {
                    need(type.equals("1") || !r.str(k).isEmpty(), "请先完善客户购车信息");
                }
                o.payment = sent;
                return done("购车信息已保存");
            }
            need(!o.supplyCar, "已申请配车，请等待配车");
            need(!o.isUpload.equals("1") || !o.promiseThumb.isEmpty(), "请先上传客户承诺函");
            if (!r.str("payType").isEmpty()) o.payment = sent;
            o.supplyCar = true;
            return done("已申请配车");
        }
    }

    /** orderLoans/queryList {type}: the options of one payment list. */
    private static Object loanOptions(Req r) {
        List<String> names = r.seed().loanOptions.get(r.str("type"));
        need(names != null, "参数错误：type");
        List<Object> out = new ArrayList<>();
        for (String n : names) out.add(obj("name", n));
        return ok(out);
    }

    /** The order a manager or vehicle matcher may match a car to now. */
    private static Seed.Order matchable(Req r) {
        Seed.User u = role(r, "只有销售经理或配车专员可以配车", 5, 8);
        Seed.Order o = byId(r);
        need(o.status == 2, "当前订单状态不能配车");
        need(u.roleType == 8 || o.supplyCar, "销售顾问尚未申请配车");
        return o;
    }

    /** The dealer's stock in store of the order's model whose VIN holds vin (RecordsBean's keys). */
    private static List<Map<String, Object>> stock(Req r, Seed.Order o, String vin) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (r.store()) {
            for (Seed.Stock s : r.seed().stock) {
                if (s.dealerId.equals(o.dealerId) && s.modelCode.equals(o.modelCode) && s.status.equals("在库") && s.vin.contains(vin)) {
                    out.add(obj("VIN", s.vin, "COLOR", s.colour, "INVENTORY", s.status, "LIBRARY_AGE", s.libraryAge,
                            "DEALER_ID", Long.parseLong(s.dealerId), "PRODUCT_DATE", s.productDate));
                }
            }
        }
        return out;
    }

    /** order/updateVin {id, vin}: matches a car of the stock; the order waits for delivery (3). */
    private static Object matchCar(Req r) {
        Seed.Order o = matchable(r);
        need(o.payment != null, "请先完善客户购车信息");
        String vin = r.str("vin");
        need(!vin.isEmpty(), "请选择车辆");
        need(stock(r, o, vin).stream().anyMatch(s -> s.get("VIN").equals(vin)), "该车辆不可配车");
        synchronized (r.store()) {
            for (Seed.Stock s : r.seed().stock) if (s.vin.equals(vin)) s.status = "已配车";
            o.vin = vin;
            o.status = 3;
            r.store().addOrderRecord(o, r.requireUser().name, 3);
        }
        return done("配车成功");
    }

    /** order/submitCancelOrder {id, reason, images (URLs joined by ",")}: asks the manager to close the order (5). */
    private static Object askClose(Req r) {
        Seed.Order o = byId(r);
        need(!r.str("reason").isEmpty(), "请填写关闭原因");
        synchronized (r.store()) {
            need(o.status == 1 || o.status == 2, "当前订单状态不能关闭");
            o.cancelReason = r.str("reason");
            o.cancelImages = new ArrayList<>();
            for (String i : r.str("images").split(",")) if (!i.isEmpty()) o.cancelImages.add(i);
            o.status = 5;
        }
        return done("已提交关闭申请，请等待审核");
    }

    /** order/auditCancelOrder {id, orderStatus 6 agree | 7 refuse}: the manager's decision on a close request. */
    private static Object auditClose(Req r) {
        Seed.User u = role(r, "只有销售经理可以审核", 5);
        Seed.Order o = byId(r);
        String to = r.str("orderStatus");
        need(to.equals("6") || to.equals("7"), "参数错误：orderStatus");
        synchronized (r.store()) {
            need(o.status == 5, "该订单不在关闭审核中");
            o.status = Integer.parseInt(to);
            if (o.status == 6) o.activeStatus = "1";
            r.store().addOrderRecord(o, u.name, o.status == 6 ? 5 : 6);
        }
        return done(to.equals("6") ? "已同意关闭订单" : "已拒绝关闭订单");
    }

    /** order/queryCancelDetail {orderNo}: why the order was asked to be closed, and the photos (CloseOrderReasonBean). */
    private static Object closeReason(Req r) {
        Seed.Order o = byNo(r);
        need(o.cancelReason != null, "该订单没有关闭原因");
        List<String> images = new ArrayList<>();
        for (String i : o.cancelImages) images.add(r.abs(i));
        return ok(obj("reason", o.cancelReason, "images", images));
    }

    /** order/uploadPromiseThumb {id, promiseThumb (URLs joined by ",")}: the customer's promise letter. */
    private static Object promiseLetter(Req r) {
        Seed.Order o = byId(r);
        need(!r.str("promiseThumb").isEmpty(), "请上传承诺函图片");
        synchronized (r.store()) {
            need(o.status == 2 && !o.supplyCar, "当前订单不能上传承诺函");
            o.promiseThumb = r.str("promiseThumb");
        }
        return done("上传成功");
    }

    /** orderOperationRecord/findByOrderNo {orderNo}: the order's log, newest first. */
    private static Object log(Req r) {
        List<Object> out = new ArrayList<>();
        for (Store.OrderRecord x : r.store().getOrderRecords(byNo(r).orderNo)) {
            out.add(obj("userName", x.userName, "createTime", x.createTime, "operationType", x.operationType));
        }
        return ok(out);
    }

    /** The order's coupons (CouponBean's keys), or only the used ones. */
    private static List<Map<String, Object>> cards(Req r, Seed.Order o, boolean used) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Seed.Card c : o.cards) {
            if (used && c.status != 1) continue;
            out.add(obj("cardname", c.cardname, "cname", c.cardname, "cardnumber", c.cardnumber, "amount", c.amount,
                    "validity", c.validity, "backgroundimg", r.abs(c.backgroundimg), "status", c.status));
        }
        return out;
    }

    /** getWaitPacketInfo {orderNo}: the used coupons' total and names ("" when none is used). */
    private static Object usedCards(Req r) {
        int total = 0;
        List<String> names = new ArrayList<>();
        for (Map<String, Object> c : cards(r, byNo(r), true)) {
            total += (Integer) c.get("amount");
            names.add(c.get("cardname") + String.valueOf(c.get("amount")) + "元");
        }
        return ok(obj("totalMoney", names.isEmpty() ? "" : String.valueOf(total), "remark", names.isEmpty() ? "" : "已核销：" + String.join("、", names)));
    }

    private static Seed.Order byVin(Req r) {
        String vin = r.str("vin");
        for (Seed.Order o : r.store().getOrders()) if (!vin.isEmpty() && o.vin.equals(vin)) return seen(r, o);
        throw new Fail("车辆不存在");
    }

    /** fly/getDriverLicenseInfo?vin: the driving licence sent for the car (DrivingInfoBean). */
    private static Object licence(Req r) {
        Seed.Order o = byVin(r);
        need(o.plateStatus != null, "未上传行驶证");
        return ok(obj("plateStatus", o.plateStatus, "plateNum", o.plateNum, "uploadTime", o.plateTime, "proofImg", r.abs(o.proofImg)));
    }

    /** fly/addPlateNumToHouseKeeper?proofImg&mobile&vin: the licence photo to review; an order waiting for it is done. */
    private static Object addLicence(Req r) {
        Seed.User u = r.requireUser();
        Seed.Order o = byVin(r);
        need(!r.str("proofImg").isEmpty(), "请上传行驶证照片");
        synchronized (r.store()) {
            need(o.status == 4 || o.status == 11, "车辆尚未出库");
            need(!"1".equals(o.plateStatus), "行驶证已审核通过");
            o.proofImg = r.str("proofImg");
            o.plateStatus = "2";
            o.plateTime = Store.now();
            if (o.status == 11) {
                o.status = 4;
                r.store().addOrderRecord(o, u.name, 4);
            }
        }
        return done("上传成功，请等待审核");
    }

    /** order/updateLocation {id, carlicenseLocation}: the plate city, until the car is matched. */
    private static Object plateCity(Req r) {
        Seed.Order o = byId(r);
        need(!r.str("carlicenseLocation").isEmpty(), "请选择上牌城市");
        synchronized (r.store()) {
            need(o.status == 1 || o.status == 2, "当前订单状态不能修改上牌城市");
            o.carlicenseLocation = r.str("carlicenseLocation");
        }
        return done("修改成功");
    }

    /** sendMsgNotice?orderNo: tells the customer to pick the matched car up. */
    private static Object notifyPickup(Req r) {
        Seed.Order o = byNo(r);
        need(!o.vin.isEmpty(), "车辆尚未配车，不能通知提车");
        need(o.status == 3 || o.status == 11, "当前订单状态不能通知提车");
        o.noticed = true;
        return done("通知成功");
    }

    /** h5/redpacket.html?orderNo: the 交车红包 page of an order (creareOSRed's URL). */
    private static Object redPacketPage(Req r) {
        Seed.Order o = r.store().getOrderByNo(r.str("orderNo"));
        need(o != null, "订单不存在");
        String body = o.status == 1 ? "<a id=\"send\" href=\"sendRedPacket?orderNo=" + o.orderNo + "\">发放交车红包</a>" : "<p>交车红包已发放</p>";
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>交车红包</title></head><body><h3>订单 "
                + o.orderNo + "</h3><p>客户：" + customer(r, o) + "</p>" + body + "</body></html>";
    }

    /** h5/sendRedPacket?orderNo: the consultant hands the red packet out; the order waits for its car (2). */
    private static Object sendRedPacket(Req r) {
        Seed.Order o = r.store().getOrderByNo(r.str("orderNo"));
        String msg = "该订单无需发放交车红包";
        synchronized (r.store()) {
            if (o != null && o.status == 1) {
                o.status = 2;
                r.store().addOrderRecord(o, r.seed().userName(o.consultant), 2);
                msg = "交车红包已发放";
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"></head><body><p>" + msg + "</p></body></html>";
    }

    /** uploadHeadPic.do (multipart): keeps the files; answers {status, msg, data: {url}} with the first one's URL. */
    private static Object upload(Req r) {
        String type = String.valueOf(r.header("Content-Type"));
        int b = type.indexOf("boundary=");
        String url = null;
        if (b >= 0) {
            String body = new String(r.raw, StandardCharsets.ISO_8859_1);
            for (String part : body.split(Pattern.quote("--" + type.substring(b + 9).replace("\"", "")))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
                if (!m.find()) continue;
                String data = part.substring(h + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                String path = r.abs(r.store().addUpload(m.group(1), data.getBytes(StandardCharsets.ISO_8859_1)));
                if (url == null) url = path;
            }
        }
        if (url == null) return obj("status", "1", "msg", "请选择图片", "data", obj());
        return obj("status", "0", "msg", "上传成功", "data", obj("url", url));
    }
}
