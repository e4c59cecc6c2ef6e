/*
 * Takes a shipment from publishing through quotes, agreement and payment to the waybill steps of
 * loading, receipt, settlement and rating, keeping all of it in the records of Store and rendering
 * the contract locally as HTML or a one-page PDF.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.*;
import static backend.BackendServer.*;
import static backend.Store.*;
import static backend.AccountApi.*;

/**
 * Shipments (货源) from publishing through quotes, agreement and payment, then the waybill (运单):
 * loading, receipt, settlement, rating; trails, exceptions, contacts, drivers and familiar drivers.
 * An order keeps its goods status in fstatus and, once a driver signs, its waybill status in wstatus.
 */
class OrderApi {

    static final List<String> GOODS_KEYS = Arrays.asList("carlength", "cartype", "ffee", "foilcard", "fnote", "fvolume",
            "fvolume1", "fweight", "fweight1", "goodsname", "goodscode");

    static void register() {
        // ---- publish, edit, list, detail
        on("zOrderController/order", r -> {
            if (!r.rest.isEmpty()) return ok(view(r, mine(r, r.rest.get(0)), false));
            Rec u = r.user();
            fail(!u.s("checkStatus").equals("3"), "请先完成实名认证");
            Rec o = new Rec();
            String id = id();
            o.with("id", id, "orderno", "HY" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + id,
                    "fid", u.s("id"), "fmainid", u.s("usercode"), "fstatus", "0", "wstatus", "",
                    "del", "0", "faddtime", now(), "looks", 0.0, "exce", 0.0);
            fill(r, o, u);
            String assign = r.p("assignDriverId");
            if (!assign.isEmpty()) {
                needDriver(assign);
                o.with("assign_driver_id", assign, "assign_status", "1");
            } else o.with("assign_driver_id", "", "assign_status", "0");
            orders.put(id, o);
            return ok("发货成功", view(r, o, false));
        });
        on("zOrderController/updateOrder", r -> {
            Rec o = mine(r, r.need("id", "订单"));
            fail(!o.s("fstatus").equals("0") || !o.s("driverorderid").isEmpty(), "货源已签约，不能修改");
            fill(r, o, r.user());
            return ok("修改成功", view(r, o, false));
        });
        on("zOrderController/list", r -> {
            String st = r.p("fstatus"), fdate = r.p("fdate"), fh = r.p("fh"), sh = r.p("sh");
            long since = fdate.isEmpty() ? 0 : dayStart(-new int[]{0, 2, 6, 29}[Math.min(3, Math.max(0, r.i("fdate", 0)))]);
            List<Rec> l = where(ordersOf(r.user()), o -> {
                if (o.s("del").equals("2")) return false;
                boolean ongoing = o.s("del").equals("0") && (o.s("wstatus").isEmpty() || o.s("wstatus").equals("A"));
                if (r.p("iscf").equals("1")) return o.s("iscf").equals("1");
                if (st.equals("1")) {
                    if (ongoing) return false;
                    Date t = time(o.s("faddtime"));
                    return (since == 0 || t.getTime() >= since) && (fh.isEmpty() || hasCode(stops(o, "0"), fh))
                            && (sh.isEmpty() || hasCode(stops(o, "1"), sh));
                }
                return ongoing;
            });
            List<Rec> out = views(r, reversed(l), false);
            for (Rec v : out) v.put("fphoto", url(r, v.s("fphoto")));
            return page(out, pageNo(r), pageSize(r));
        });
        on("zOrderController/del", r -> {
            Rec o = mine(r, r.p("id"));
            boolean ongoing = o.s("del").equals("0") && (o.s("wstatus").isEmpty() || o.s("wstatus").equals("A"));
            if (ongoing) {
                fail(o.d("paid0") > 0 || !o.s("wstatus").isEmpty(), "已支付运费的货源不能删除");
                o.with("del", "1", "cancelreason", r.p("cancelreason"), "canceltime", now());
                for (Rec q : quotesOf(o)) if (!q.s("order_status").equals("2")) q.put("order_status", "2");
            } else o.put("del", "2");
            return ok("删除成功", "");
        });
        on("zOrderController/setCfhy", r -> {
            mine(r, r.p("id")).put("iscf", "1");
            return ok("已保存为常发货源", "");
        });
        on("zOrderController/delCfhy", r -> {
            mine(r, r.p("id")).put("iscf", "0");
            return ok("已删除常发货源", "");
        });
        on("zOrderController/statistics", r -> {
            Date b = time(r.need("begin_time", "开始时间")), e = time(r.need("end_time", "结束时间"));
            fail(b == null || e == null || b.after(e), "时间范围不正确");
            List<Rec> total = new ArrayList<>(), trade = new ArrayList<>();
            int tn = 0, dn = 0;
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            for (Calendar c = cal(b); !c.getTime().after(e); c.add(Calendar.DATE, 1)) {
                String day = f.format(c.getTime());
                int n = 0, d = 0;
                for (Rec o : ordersOf(r.user())) {
                    if (o.s("faddtime").startsWith(day)) n++;
                    if (o.s("sj_agreetime").startsWith(day)) d++;
                }
                if (n > 0) total.add(rec("fdate", day, "everyCount", n));
                if (d > 0) trade.add(rec("fdate", day, "everyCount", d));
                tn += n;
                dn += d;
            }
            return ok(rec("totalnum", String.valueOf(tn), "tradenum", String.valueOf(dn), "totallist", total, "tradelist", trade));
        });

        // ---- quotes, calls, assignment
        on("zOrderController/baojia", r -> {
            Rec o = mine(r, r.p("order_id"));
            boolean withdrawn = r.p("fdel").equals("1");
            List<Rec> l = where(quotesOf(o), q -> q.s("fdel").equals("1") == withdrawn);
            List<Rec> out = new ArrayList<>();
            for (Rec q : reversed(l)) out.add(driverRow(o, q, q.s("faddtime")));
            return page(out, pageNo(r), pageSize(r));
        });
        on("zOrderController/driverCall", r -> {
            Rec o = mine(r, r.p("order_id"));
            List<Rec> out = new ArrayList<>();
            for (Rec c : reversed(where(calls, c -> c.s("order_id").equals(o.s("id"))))) {
                Rec q = quoteOf(o, c.s("driver_id"));
                out.add(driverRow(o, q != null ? q : rec("driver_id", c.s("driver_id")), c.s("faddtime")));
            }
            return page(out, pageNo(r), pageSize(r));
        });
        on("zOrderController/assignDriverPrice", r -> {
            Rec o = mine(r, r.p("orderId"));
            Rec q = o.s("assign_driver_id").isEmpty() ? null : quoteOf(o, o.s("assign_driver_id"));
            fail(q == null || !o.s("assign_status").equals("4"), "指派司机尚未接单");
            Rec d = needDriver(q.s("driver_id"));
            return ok(rec("sjfee", q.s("sjfee"), "dbz_ffee", q.s("dbz_ffee"), "fcarno", d.s("fcarno"),
                    "driverorderid", q.s("id"), "fname", d.s("fname"), "driver_id", d.s("id")));
        });
        on("zOrderController/undoAssignDriver", r -> {
            Rec o = mine(r, r.p("orderId"));
            fail(o.s("assign_status").equals("0"), "该货源未指派司机");
            fail(o.d("paid0") > 0, "已支付运费，不能撤销指定");
            Rec q = quoteOf(o, o.s("assign_driver_id"));
            if (q != null) q.with("order_status", "2", "fdel", "1");
            if (q != null && q.s("id").equals(o.s("driverorderid"))) clearDriver(o);
            o.with("assign_status", "0", "assign_driver_id", "");
            return ok("已成功撤销", "");
        });
        on("newOrderContact/listRegistryDriver", r -> {
            String m = r.p("mobile");
            List<Rec> rows = new ArrayList<>();
            for (Rec d : drivers) {
                if (!d.s("fmobile").contains(m)) continue;
                rows.add(d.copy("id", "fname", "fmobile", "fcarno", "fcarlength", "fcartype").with("fphoto", url(r, d.s("fphoto")),
                        "goodrate", goodrate(d.s("id")), "check_status", "3"));
            }
            return ok(rec("rows", slice(rows, pageNo(r), pageSize(r)), "total", rows.size()));
        });

        // ---- agreement and signing
        on("eSignController/ownerSign", r -> {
            Rec q = quotes.get(r.need("driverorderid", "司机报价"));
            fail(q == null, "报价不存在");
            Rec o = mine(r, q.s("order_id"));
            q.put("hz", r.p("hz"));
            return ok(r.base + "esign/contract/" + o.s("id") + "?driverorderid=" + q.s("id"));
        });
        on("esign/previewSignContract", r -> {
            Rec o = mine(r, r.p("orderId"));
            Rec q = quoteOf(o, r.p("diverId"));
            return ok(r.base + "esign/contract/" + o.s("id") + "?driverorderid=" + (q == null ? "" : q.s("id"))
                    + "&confirmDay=" + r.p("confirmDay") + "&xydj_ffee=" + r.p("xydj_ffee") + "&hbzffee=" + r.p("hbzffee"));
        });
        on("zOrderController/updateXieyi", r -> {
            Rec o = mine(r, r.need("id", "订单"));
            Rec q = quotes.get(r.p("drivierorderid"));
            fail(q == null || !q.s("order_id").equals(o.s("id")) || q.s("fdel").equals("1"), "司机报价不存在或已撤回");
            fail(o.d("paid0") > 0, "运费已支付，协议不能修改");
            int days = r.i("confirm_day", -1);
            fail(days < 1, "请填写运费最晚付款时间");
            double sj = q.d("sjfee"), dj = r.d("xydj_ffee") > 0 ? r.d("xydj_ffee") : sj, hb = r.d("hbzffee");
            fail(dj > sj, "托管定金不能超过运费");
            fail(hb > dj, "保证金不能大于协议定金");
            for (JsonElement e : r.arr("zorderContactList")) {
                JsonObject c = e.getAsJsonObject();
                for (Rec s : contactsOf(o))
                    if (s.s("id").equals(str(c, "id"))) for (String k : new String[]{"zhtime", "xhtime"}) if (c.has(k)) s.put(k, stamp(str(c, k)));
            }
            Rec d = needDriver(q.s("driver_id"));
            o.with("driverorderid", q.s("id"), "driver_id", d.s("id"), "sjffee", money(sj),
                    "xydj_ffee", money(dj), "hbz_ffee", money(hb), "dbz_ffee", q.s("dbz_ffee"),
                    "confirm_day", String.valueOf(days), "fnote", r.p("fnote"), "require_fnote", r.p("requireFnote"),
                    "registerpdf", r.base + "esign/contract/" + o.s("id"));
            q.put("order_status", "1");
            Rec u = r.user();
            return ok(rec("faccount", money(u.d("faccount") - u.d("frozen"))));
        });
        on("esign/signContract", r -> {
            Rec o = mine(r, r.p("orderId"));
            if (o.s("fstatus").equals("2B")) o.with("fstatus", "B", "hz_agreetime", now());
            else if (!o.s("fstatus").matches("B|3A|3")) throw new Fail("请先支付运费");
            return ok(rec("url", r.base + "esign/contract/" + o.s("id")));
        });
        on("esign/registryContractUrl", r -> {
            Rec o = mine(r, r.p("orderId"));
            fail(o.s("driverorderid").isEmpty(), "暂无合同");
            return ok(rec("url", r.base + "esign/contract/" + o.s("id")));
        });
        open("esign/contract", r -> new BackendServer.Raw(contract(r).getBytes("UTF-8"), "text/html;charset=utf-8"));
        open("esign/contractPdf", r -> new BackendServer.Raw(pdf(contract(r)), "application/pdf"));
        on("zOrderController/ownerConfirm", r -> {
            Rec o = mine(r, r.p("id"));
            fail(!o.s("fstatus").equals("1"), "当前状态不能签约");
            o.with("fstatus", "2", "hz_agreetime", now());
            return ok("签约成功", "");
        });
        on("zOrderController/confirmOrder", r -> {
            Rec o = mine(r, r.p("order_id"));
            Rec q = quoteOf(o, r.p("driver_id"));
            fail(q == null || !o.s("fstatus").equals("0"), "报价不存在或货源已签约");
            Rec d = needDriver(q.s("driver_id"));
            o.with("fstatus", "1", "driverorderid", q.s("id"), "driver_id", d.s("id"),
                    "sjffee", money(r.d("ffee") > 0 ? r.d("ffee") : q.d("sjfee")), "dbz_ffee", q.s("dbz_ffee"));
            q.put("order_status", "1");
            return ok("确认成功", "");
        });
        on("zOrderController/huozhu", r -> {
            JsonObject j = r.obj("jsonstr");
            Rec o = mine(r, str(j, "orderid"));
            fail(!o.s("fstatus").equals("1"), "当前状态不能签约");
            o.with("hbz_ffee", money(num(str(j, "hbzffee"))), "fstatus", "2", "hz_agreetime", now());
            return ok("签约成功", "");
        });
        on("zOrderController/signOwner", r -> {
            JsonObject j = r.obj("jsonstr");
            String did = str(j, "id");
            for (Rec o : reversed(ordersOf(r.user()))) {
                Rec q = quoteOf(o, did);
                if (q != null && !q.s("order_status").equals("2")) {
                    q.put("hz", str(j, "fee"));
                    return ok(r.base + "esign/contractPdf/" + o.s("id") + "?driverorderid=" + q.s("id"));
                }
            }
            throw new Fail("该司机没有有效报价");
        });

        // ---- payments of an order (billing answers unpaid unless tests say otherwise)
        on("zOrderController/pay", r -> {
            Rec o = mine(r, r.idOr("id"));
            Rec u = r.user();
            return ok(rec("weikuan", money(tail(o)), "faccount", money(u.d("faccount") - u.d("frozen"))));
        });
        on("zOrderController/payPass", r -> {
            Rec o = mine(r, r.rest.isEmpty() ? r.p("id") : r.rest.get(0));
            checkPayPass(r.user(), r.rest.size() > 1 ? r.rest.get(1) : r.p("pass"));
            return payNow(r, o);
        });
        on("zOrderController/ownerPay", r -> {
            Rec o = mine(r, r.p("id"));
            checkPayPass(r.user(), r.p("pass"));
            return payNow(r, o);
        });
        on("zDriverOrderController/pay", r -> {
            Rec o = mine(r, r.idOr("id"));
            checkPayPass(r.user(), r.p("pass"));
            return payNow(r, o);
        });

        // ---- waybills
        on("zDriverOrderController/list", r -> {
            String idx = r.p("fstatus");
            List<Rec> l = where(ordersOf(r.user()), o -> !o.s("wstatus").isEmpty() && tab(o, idx));
            return page(views(r, reversed(l), true), pageNo(r), pageSize(r));
        });
        on("zDriverOrderController/detail", r -> ok(view(r, waybill(r, r.idOr("id")), true)));
        on("zDriverOrderController/confirm", r -> {
            Rec o = waybill(r, r.p("id"));
            String w = o.s("wstatus");
            fail(w.equals("4"), "司机尚未上传回单，不能确认收货");
            fail(!w.equals("5") && !w.equals("C"), "当前状态不能确认收货");
            fail(o.d("exce") == 1, "当前订单处于异常情况，无法操作");
            o.with("wstatus", "8", "fconfirmtime", now());
            if (o.s("frecetime").isEmpty()) o.put("frecetime", now());
            return ok("确认收货成功", "");
        });
        on("zDriverOrderController/huidan", r -> {
            Rec o = waybill(r, r.idOr("id"));
            fail(!o.s("wstatus").equals("5"), "司机尚未上传回单");
            o.with("wstatus", "8", "fconfirmtime", now());
            return ok("确认成功，请立即支付", "");
        });
        on("zDriverOrderController/cancel", r -> {
            Rec o = waybill(r, r.p("id"));
            fail(!o.s("wstatus").equals("A"), "司机已装货，不能取消");
            refund(o, "取消订单退款");
            o.with("wstatus", "7", "canceltime", now());
            return ok("订单已取消", "");
        });
        on("allinController/paypass", r -> {
            Rec o = waybill(r, r.p("orderId"));
            checkPayPass(r.user(), r.p("paypass"));
            fail(!o.s("wstatus").equals("8"), "当前状态不能结算");
            fail(tail(o) > 0.001, "请先支付尾款");
            fail(o.d("exce") == 1, "当前订单处于异常情况，无法操作");
            o.with("wstatus", "9", "fsettletime", now());
            return ok("结算成功", "");
        });

        // ---- files attached to an order
        on("cosController/callBack", r -> {
            Rec o = mine(r, r.p("x"));
            String key = r.need("filename", "文件"), f = r.p("type").equals("9") ? "orderdocs" : "orderpics";
            o.put(f, o.s(f).isEmpty() ? key : o.s(f) + "," + key);
            return ok("上传成功", key);
        });

        // ---- trails
        on("zOrderTrailController/getFhCurrtrail", r -> {
            Rec o = mine(r, r.p("orderid"));
            Rec d = needDriver(r.p("driverid").isEmpty() ? o.s("driver_id") : r.p("driverid"));
            int hours = dict.get("lookHours").getAsInt();
            Date first = time(stops(o, "0").isEmpty() ? "" : stops(o, "0").get(0).s("zhtime"));
            boolean look = !o.s("wstatus").equals("A") || first == null || System.currentTimeMillis() >= first.getTime() - hours * 3600_000L;
            double[] at = location(d);
            Rec car = d.copy("fcarno", "truckAxis", "truckHeight", "truckLoad", "truckWeight", "truckWidth")
                    .with("carLatitude", String.valueOf(at[0]), "carLongitude", String.valueOf(at[1]), "car_status", o.s("wstatus"));
            List<Rec> map = new ArrayList<>(), line = new ArrayList<>();
            for (Rec s : contactsOf(o))
                map.add(rec("latitude", s.s("lat"), "longitude", s.s("lng"), "title", s.s("faddress"),
                        "status", s.s("fldtime").isEmpty() ? "0" : "1", "ftype", s.s("ftype"),
                        "ftime", s.s("ftype").equals("0") ? s.s("zhtime") : s.s("xhtime")));
            for (Rec p : trailOf(o)) line.add(rec("lat", p.s("lat"), "lng", p.s("lng")));
            return ok(rec("islook", look ? "1" : "0", "hour", String.valueOf(hours),
                    "carInfo", car, "mapInfo", map, "mapdetaillist", line));
        });
        on("zOrderTrailController/getMapTrail", r -> {
            Rec o = mine(r, r.p("orderId"));
            Rec d = driver(r.p("driverId").isEmpty() ? o.s("driver_id") : r.p("driverId"));
            Rec info = new Rec();
            if (d != null) {
                double[] at = location(d);
                info = d.copy("fcarno", "truckWidth", "truckAxis", "truckWeight", "truckLoad", "truckHeight")
                        .with("carLatitude", String.valueOf(at[0]), "carLongitude", String.valueOf(at[1]));
            }
            List<Rec> all = new ArrayList<>(), undone = new ArrayList<>(), line = new ArrayList<>();
            int i = 0;
            for (Rec s : contactsOf(o)) {
                boolean load = s.s("ftype").equals("0");
                Rec p = rec("orderid", o.s("id"), "longitude", s.s("lng"), "latitude", s.s("lat"),
                        "pointType", s.s("ftype"), "ftime", load ? s.s("zhtime") : s.s("xhtime"),
                        "STATUS", s.s("fldtime").isEmpty() ? "0" : "1", "pointSort", i++,
                        "title", (load ? "装货地：" : "卸货地：") + s.s("faddress"), "fldtime", s.s("fldtime"));
                all.add(p);
                if (s.s("fldtime").isEmpty()) undone.add(p);
            }
            for (Rec p : trailOf(o)) line.add(rec("lat", p.s("lat"), "lon", p.s("lng")));
            return ok(rec("driverInfo", info, "mapInfo", all, "mapUndoneInfo", undone, "mapTrajectoryInfo", line));
        });
        on("zOrderTrailController/lastLocation", r -> {
            Rec o = mine(r, r.p("orderId"));
            double[] at = location(needDriver(r.p("driverId").isEmpty() ? o.s("driver_id") : r.p("driverId")));
            return ok(rec("carLatitude", String.valueOf(at[0]), "carLongitude", String.valueOf(at[1])));
        });

        // ---- exceptions
        on("zExceptionController/label", r -> {
            Rec o = waybill(r, r.p("id"));
            return ok(o.copy("id", "orderno", "flogisticno", "faddtime").with("fstatus", o.s("wstatus"),
                    "exceptionlist", recs(dict.get("exceptionLabels"))));
        });
        on("zExceptionController/submit", r -> {
            JsonObject j = r.obj("zException");
            Rec o = waybill(r, str(j, "orderid"));
            String code = str(j, "fcode");
            fail(code.isEmpty(), "请选择异常类型");
            return ok("异常已提交", exception(o, "1", code, str(j, "fnote"), str(j, "pics")).s("id"));
        });
        on("zExceptionController/undoExceOrder", r -> {
            Rec e = exceptions.get(r.idOr("id"));
            fail(e == null, "异常不存在");
            Rec o = mine(r, e.s("orderid"));
            fail(!e.s("usertype").equals("1"), "司机发起的异常不能撤销");
            fail(e.s("delstatus").equals("1"), "异常已撤销");
            e.with("delstatus", "1", "fstatus", "2", "fhandledate", now());
            o.put("exce", where(exceptions.values(), x -> x.s("orderid").equals(o.s("id")) && x.s("delstatus").equals("0")).isEmpty() ? 0.0 : 1.0);
            return ok("异常撤销成功", "异常撤销成功");
        });
        on("zExceptionController/shipperExceptionList", r -> {
            String t = r.p("listType");
            List<Rec> out = new ArrayList<>();
            for (Rec e : reversed(new ArrayList<>(exceptions.values()))) {
                Rec o = orders.get(e.s("orderid"));
                if (!o.s("fid").equals(r.uid())) continue;
                boolean undone = e.s("delstatus").equals("1");
                if (t.equals("3") ? !undone : undone || !e.s("usertype").equals(t.equals("2") ? "2" : "1")) continue;
                Rec v = view(r, o, true);
                Rec row = v.copy("orderno", "flogisticno", "goodsname", "cfd", "mdd", "origin", "destination", "sjfname",
                        "sjfcarno", "sjfmobile", "driver_id", "driverorderid", "zhtime", "xhtime");
                row.putAll(e);
                row.with("exceId", e.s("id"), "orderId", o.s("id"), "fname", labelName(e.s("fcode")), "orderStatus", o.s("wstatus"));
                out.add(row);
            }
            return page(out, pageNo(r), pageSize(r));
        });
        on("zExceptionController/getExceOrderDetail", r -> {
            Rec e = exceptions.get(r.p("exceId"));
            Rec o = mine(r, e != null ? e.s("orderid") : r.p("orderid"));
            Rec v = view(r, o, true);
            if (e != null) {
                Rec x = new Rec();
                x.putAll(e);
                v.with("exceptionDetail", x.with("fcode", labelName(e.s("fcode"))), "excenote", e.s("fnote"));
            }
            return ok(v);
        });

        // ---- evaluations
        on("commentController/labelList", r -> {
            JsonElement l = dict.getAsJsonObject("commentLabels").get(r.p("ftype"));
            fail(l == null, "评价类型不正确");
            return ok(GSON.fromJson(l, Rec.class));
        });
        on("commentController", r -> {
            JsonObject j = r.obj("commentPage");
            Rec o = waybill(r, str(j, "orderid"));
            fail(!o.s("wstatus").matches("9|11"), "当前订单不能评价");
            String label = str(j, "label");
            fail(!label.matches("[012]"), "请选择评价等级");
            List<String> ids = new ArrayList<>();
            if (j.has("commentLabelList") && j.get("commentLabelList").isJsonArray())
                for (JsonElement e : j.getAsJsonArray("commentLabelList")) ids.add(e.isJsonObject() ? str(e.getAsJsonObject(), "id") : e.getAsString());
            comment(o, r.uid(), o.s("driver_id"), "1", label, str(j, "fcontent"), ids);
            o.with("wstatus", "10", "fcommenttime", now());
            return ok("评价成功", "");
        });
        on("commentController/receivedComment", r -> ok(summary(r.uid())));
        on("commentController/getComment", r -> {
            boolean published = r.p("direct").equals("1");
            String label = r.p("label");
            List<Rec> out = new ArrayList<>();
            for (Rec c : reversed(new ArrayList<>(comments.values()))) {
                if (!(published ? c.s("fid") : c.s("tofid")).equals(r.uid()) || !label.isEmpty() && !label.equals(c.s("label"))) continue;
                Rec o = orders.get(c.s("orderid"));
                Rec d = driver(published ? c.s("tofid") : c.s("fid"));
                Rec v = view(r, o, true);
                out.add(rec("id", c.s("id"), "orderid", o.s("id"), "driverid", d.s("id"),
                        "fheadpic", d.s("fphoto"), "fname", d.s("fname"), "origin", v.s("origin"),
                        "destination", v.s("destination"), "goodsname", o.s("goodsname"), "fdate", c.s("fdate"),
                        "label", c.s("label"), "fweight", o.s("fweight"), "fvolume", o.s("fvolume")));
            }
            return page(out, pageNo(r), pageSize(r));
        });
        on("commentController/commentDetail", r -> {
            Rec c = comments.get(r.p("id"));
            fail(c == null, "评价不存在");
            Rec o = orders.get(c.s("orderid"));
            fail(!o.s("fid").equals(r.uid()), "评价不存在");
            boolean driverSide = !r.p("direct").equals("1");
            Rec d = driver(o.s("driver_id"));
            Rec u = users.get(o.s("fid"));
            Rec v = view(r, o, true);
            List<String> names = new ArrayList<>();
            for (Object id : (List<?>) c.get("labelIds")) names.add(labelText(String.valueOf(id)));
            return ok(rec("fheadpic", driverSide ? d.s("fphoto") : u.s("fheadpic"),
                    "fanme", driverSide ? d.s("fname") : u.s("fname"), "fmobile", driverSide ? d.s("fmobile") : u.s("fmobile"),
                    "origin", v.s("origin"), "destination", v.s("destination"), "goodsname", o.s("goodsname"),
                    "fdate", c.s("fdate"), "label", c.s("label"), "fcontent", c.s("fcontent"), "labelList", names));
        });

        // ---- frequent contacts
        on("newOrderContact/list", r -> {
            String t = r.p("type");
            List<Rec> l = where(contacts.values(), c -> c.s("fid").equals(r.uid()) && (t.isEmpty() || t.equals("2") || c.s("ftype").equals(t)));
            return page(reversed(l), pageNo(r), pageSize(r));
        });
        on("newOrderContact/contact", r -> {
            if (!r.rest.isEmpty() && r.rest.get(0).equals("del")) {
                Rec c = contacts.get(r.rest.size() > 1 ? r.rest.get(1) : r.p("id"));
                fail(c == null || !c.s("fid").equals(r.uid()), "联系人不存在");
                contacts.remove(c.s("id"));
                return ok("删除成功", "");
            }
            return ok("保存成功", saveContact(r.uid(), r.json != null ? r.json.getAsJsonObject() : null, r));
        });

        // ---- drivers, offers, familiar drivers
        on("zDriverController/detail", r -> {
            Rec d = needDriver(r.p("id"));
            Rec f = familiarOf(r.uid(), d.s("id"));
            List<Rec> cs = where(comments.values(), c -> c.s("tofid").equals(d.s("id")));
            Date since = time(d.s("fregtime").isEmpty() ? "2020-01-01" : d.s("fregtime"));
            Rec info = d.copy("id", "fname", "fmobile", "fphoto", "years", "fcarno", "fcarlength", "truckLoad", "fcartype",
                    "companyname", "companyaddress", "companyintroduction");
            info.with("days", (int) ((System.currentTimeMillis() - since.getTime()) / 86_400_000L), "smrzstatus", 1,
                    "companystatus", d.s("companyname").isEmpty() ? "0" : "1", "isBind", f == null ? "0" : "1",
                    "hzDriverid", f == null ? "" : f.s("id"), "totalcomm", String.valueOf(cs.size()),
                    "goodcomm", String.valueOf(where(cs, c -> c.s("label").equals("0")).size()),
                    "chacomm", String.valueOf(where(cs, c -> c.s("label").equals("2")).size()), "goodrate", goodrate(d.s("id")));
            List<Rec> cities = new ArrayList<>();
            int n = 0;
            for (Object o : (List<?>) d.get("cities")) {
                List<?> l = (List<?>) o;
                cities.add(rec("id", d.s("id") + "_" + n++, "destination1_name", l.size() > 0 ? l.get(0) : "",
                        "destination2_name", l.size() > 1 ? l.get(1) : "", "destination3_name", l.size() > 2 ? l.get(2) : ""));
            }
            List<Rec> trades = new ArrayList<>();
            for (Rec o : reversed(where(orders.values(), o -> o.s("driver_id").equals(d.s("id")) && !o.s("wstatus").isEmpty()))) {
                Rec v = view(r, o, true);
                Rec c = null;
                for (Rec x : cs) if (x.s("orderid").equals(o.s("id"))) c = x;
                trades.add(v.copy("fweight", "fweight1", "goodsname", "fvolume", "fvolume1", "cfd", "mdd")
                        .with("create_date", o.s("sj_agreetime"), "label", c == null ? "" : c.s("label")));
            }
            List<Rec> comm = new ArrayList<>();
            for (Rec c : reversed(cs)) comm.add(rec("fname", users.get(c.s("fid")).s("fname"), "goodscomment", num(c.s("label"))));
            return ok(rec("driverinfo", info, "drivercities", cities,
                    "driverOrders", slice(trades, pageNo(r), pageSize(r)), "comments", comm, "driverOrdersSize", trades.size()));
        });
        on("zDriverController/journey", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec d : drivers) {
                if (!carMatch(d, r)) continue;
                for (Rec j : recs(GSON.toJsonTree(d.get("offers")))) {
                    if (!r.p("origin").isEmpty() && !inRegion(j.s("origin"), r.p("origin"))) continue;
                    if (!r.p("destination").isEmpty() && !inRegion(j.s("destination"), r.p("destination"))) continue;
                    Rec o = region(j.s("origin")), t = region(j.s("destination"));
                    out.add(j.with("driver_id", d.s("id"), "fname", d.s("fname"), "fphoto", d.s("fphoto"),
                            "car_type", d.s("fcarlength") + "米/" + d.s("fcartype"),
                            "orginname", o == null ? "" : o.s("fname"), "destinationname", t == null ? "" : t.s("fname")));
                }
            }
            out.sort((a, b) -> a.s("last_time").compareTo(b.s("last_time")));
            return page(out, pageNo(r), pageSize(r));
        });
        on("zDriverController/mobile", r -> ok(aes(needDriver(r.p("id")).s("fmobile"))));
        on("zDriverController/callReport", r -> {
            calledJourneys.add(rec("userId", r.uid(), "journeyId", r.p("id"), "mobile", r.p("mobile"),
                    "appType", r.p("appType"), "ftime", now()));
            return ok("");
        });
        on("zHzDriverController/list", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec f : reversed(where(familiar.values(), f -> f.s("registerId").equals(r.uid())))) {
                Rec d = driver(f.s("registerDriverId"));
                if (!d.s("fmobile").contains(r.p("fmobile")) || !carMatch(d, r)) continue;
                if (!r.p("origin").isEmpty() && !servesRegion(d, r.p("origin")) || !r.p("destination").isEmpty() && !servesRegion(d, r.p("destination")))
                    continue;
                out.add(d.copy("fname", "fphoto", "fcarno", "fcarlength", "fcartype", "fmobile").with("id", f.s("id"),
                        "register_driver_id", d.s("id"), "drivernote", f.s("drivernote"), "goodrate", goodrate(d.s("id"))));
            }
            return page(out, pageNo(r), pageSize(r));
        });
        on("zHzDriverController/add", r -> {
            JsonObject j = r.obj("zHzDriver");
            Rec d = needDriver(str(j, "registerDriverId"));
            fail(familiarOf(r.uid(), d.s("id")) != null, "该司机已是您的熟车");
            String id = id();
            familiar.put(id, rec("id", id, "registerId", r.uid(), "registerDriverId", d.s("id"),
                    "drivernote", str(j, "drivernote"), "faddtime", now()));
            return ok("添加成功", id);
        });
        on("zHzDriverController/delete", r -> {
            Rec f = familiar.get(r.p("id"));
            fail(f == null || !f.s("registerId").equals(r.uid()), "熟车不存在");
            familiar.remove(f.s("id"));
            return ok("移除成功", "");
        });
    }

    // ================================================================ helpers

    static int pageNo(Req r) {
        return r.rest.size() >= 2 ? Integer.parseInt(r.rest.get(r.rest.size() - 2)) : r.i("pageNo", 1);
    }

    static int pageSize(Req r) {
        return r.rest.size() >= 2 ? Integer.parseInt(r.rest.get(r.rest.size() - 1)) : r.i("pageSize", 10);
    }

    /** The user's own order. */
    static Rec mine(Req r, String id) {
        Rec o = orders.get(id);
        fail(o == null || !o.s("fid").equals(r.uid()), "订单不存在");
        return o;
    }

    static Rec waybill(Req r, String id) {
        Rec o = mine(r, id);
        fail(o.s("wstatus").isEmpty(), "司机尚未签约，运单未生成");
        return o;
    }

    /** Copies the published fields and stops from the request into the order. */
    static void fill(Req r, Rec o, Rec u) {
        fail(r.p("goodsname").isEmpty(), "请选择货物信息");
        fail(r.d("ffee") <= 0, "请填写期望运费");
        fail(r.d("foilcard") > r.d("ffee"), "油卡金额不能超过运费");
        for (String k : GOODS_KEYS) o.put(k, r.p(k));
        o.with("foilcard", money(r.d("foilcard")), "use_cartype", r.p("useCarType"), "require_fnote", r.p("requireFnote"),
                "goodstype", r.p("goodsType"), "zx_type", r.p("zxType"),
                "iscf", r.p("iscf").isEmpty() ? o.s("iscf").isEmpty() ? "0" : o.s("iscf") : r.p("iscf"));
        List<Rec> stops = new ArrayList<>();
        for (JsonElement e : r.arr("zorderContactList")) {
            JsonObject j = e.getAsJsonObject();
            Rec c = new Rec();
            for (String k : new String[]{"fareacode", "fareaname", "sareacode", "sareaname", "pareacode", "pareaname", "faddress",
                    "fmobile", "fmobile1", "fname", "fname1", "ftype", "issame", "zhtime", "xhtime", "lat", "lng"}) c.put(k, str(j, k));
            c.with("zhtime", stamp(c.s("zhtime")), "xhtime", stamp(c.s("xhtime")));
            fail(c.s("faddress").isEmpty(), "第" + (stops.size() + 1) + "条发货信息请填写完整");
            if (num(c.s("lat")) == 0) {
                Rec g = region(c.s("fareacode").isEmpty() ? c.s("sareacode") : c.s("fareacode"));
                if (g == null) g = geocode(c.s("pareaname") + c.s("sareaname") + c.s("fareaname") + c.s("faddress"));
                c.with("lat", g == null ? "0" : g.s("lat"), "lng", g == null ? "0" : g.s("lng"));
            }
            c.with("id", id(), "orderid", o.s("id"), "forder", (double) stops.size(), "fldtime", "");
            stops.add(c);
            if (str(j, "savelxr").equals("1")) saveContact(u.s("id"), j, null);
        }
        if (stops.stream().noneMatch(c -> c.s("ftype").equals("0")) || stops.stream().noneMatch(c -> c.s("ftype").equals("1")))
            throw new Fail("请填写装货和卸货信息");
        o.put("stops", stops);
    }

    /** A stop time as the server keeps and answers it ("yyyy-MM-dd HH:mm:ss"); the app sends the ISO form. */
    static String stamp(String t) {
        Date d = time(t);
        return d == null ? t : fmt(d);
    }

    @SuppressWarnings("unchecked")
    static List<Rec> contactsOf(Rec o) {
        Object l = o.get("stops");
        return l == null ? new ArrayList<>() : (List<Rec>) l;
    }

    static List<Rec> stops(Rec o, String type) {
        return where(contactsOf(o), c -> c.s("ftype").equals(type));
    }

    static boolean hasCode(List<Rec> stops, String code) {
        for (Rec c : stops) if (code.equals(c.s("fareacode")) || code.equals(c.s("sareacode")) || code.equals(c.s("pareacode"))) return true;
        return false;
    }

    static String place(Rec c) {
        return c == null ? "" : c.s("pareaname").equals(c.s("sareaname")) ? c.s("sareaname") + c.s("fareaname")
                : c.s("pareaname") + c.s("sareaname") + c.s("fareaname");
    }

    static List<Rec> quotesOf(Rec o) {
        return where(quotes.values(), q -> q.s("order_id").equals(o.s("id")));
    }

    static Rec quoteOf(Rec o, String driverId) {
        Rec found = null;
        for (Rec q : quotesOf(o)) if (q.s("driver_id").equals(driverId)) found = q;
        return found;
    }

    static void clearDriver(Rec o) {
        for (String k : new String[]{"driverorderid", "driver_id", "sjffee", "xydj_ffee", "hbz_ffee", "registerpdf"}) o.remove(k);
    }

    static Rec familiarOf(String uid, String driverId) {
        for (Rec f : familiar.values())
            if (f.s("registerId").equals(uid) && f.s("registerDriverId").equals(driverId)) return f;
        return null;
    }

    static List<Rec> trailOf(Rec o) {
        return where(trails, t -> t.s("orderId").equals(o.s("id")));
    }

    /** The driver's last reported point, else where the driver is based. */
    static double[] location(Rec d) {
        Rec last = null;
        for (Rec t : trails) if (t.s("driverId").equals(d.s("id"))) last = t;
        Rec p = last != null ? last : d;
        return new double[]{p.d("lat"), p.d("lng")};
    }

    static String goodrate(String driverId) {
        List<Rec> cs = where(comments.values(), c -> c.s("tofid").equals(driverId));
        if (cs.isEmpty()) return "100";
        return String.valueOf(Math.round(100.0 * where(cs, c -> c.s("label").equals("0")).size() / cs.size()));
    }

    /** Whether one region lies within the other (either way round). */
    static boolean inRegion(String code, String filter) {
        return within(code, filter) || within(filter, code);
    }

    static boolean within(String code, String outer) {
        for (Rec g = region(code); g != null; g = region(g.s("pid"))) if (g.s("id").equals(outer)) return true;
        return false;
    }

    static boolean servesRegion(Rec d, String code) {
        String name = regionName(code);
        for (Object o : (List<?>) d.get("cities")) for (Object c : (List<?>) o) if (name.contains(String.valueOf(c))) return true;
        return false;
    }

    static boolean carMatch(Rec d, Req r) {
        String len = r.p("car_long").replace("米", ""), type = r.p("car_type");
        return (len.isEmpty() || len.contains(d.s("fcarlength"))) && (type.isEmpty() || type.contains(d.s("fcartype")) || d.s("fcartype").contains(type));
    }

    /** Waybill tab index of the orders list: 0 all, 1 待装货, 2 运输中, 3 待结算, 4 待评价, 5 已完成, 6 已取消, 7 异常. */
    static boolean tab(Rec o, String idx) {
        String w = o.s("wstatus");
        switch (idx) {
            case "1": return w.equals("A");
            case "2": return w.matches("4|5|C");
            case "3": return w.equals("8");
            case "4": return w.matches("9|11");
            case "5": return w.equals("10");
            case "6": return w.matches("6|7");
            case "7": return o.d("exce") == 1;
            default: return true;
        }
    }

    /** Amount due now for a payment type: "0" freight or deposit after signing, "1" the tail. */
    static double due(Rec o, String payType) {
        if (payType.equals("1")) {
            fail(!o.s("wstatus").equals("8"), "当前状态不能支付尾款");
            double t = tail(o);
            fail(t <= 0.001, "尾款已支付");
            return t;
        }
        fail(o.s("driverorderid").isEmpty(), "请先与司机确认协议");
        fail(o.d("paid0") > 0, "运费已支付");
        double sj = o.d("sjffee");
        return sj <= 1000 ? sj - o.d("foilcard") : o.d("xydj_ffee");
    }

    static double tail(Rec o) {
        if (o.s("driverorderid").isEmpty()) return 0;
        return Math.max(0, o.d("sjffee") - o.d("foilcard") - o.d("paid0") - o.d("paid1"));
    }

    /** Called by sweep when the billing stand-in settles an order payment. */
    static void paid(Rec o, Rec p) {
        if (p.s("payType").equals("1")) {
            o.with("paid1", p.d("amount"), "fpaytime1", now());
            return;
        }
        o.with("paid0", p.d("amount"), "fpaytime", now());
        if (o.s("fstatus").matches("0|1|2")) o.put("fstatus", "2B");
        for (Rec q : quotesOf(o)) q.put("order_status", q.s("id").equals(o.s("driverorderid")) ? "1" : "2");
    }

    /** Legacy one-step balance payment of what is due: answered from the billing result. */
    static Object payNow(Req r, Rec o) {
        String type = o.s("wstatus").isEmpty() ? "0" : "1";
        Rec u = r.user();
        double amt = due(o, type);
        fail(u.d("faccount") - u.d("frozen") < amt, "可用余额不足");
        Rec p = payment(u, "order", o.s("id"), type, amt, "余额支付", "");
        submit(p);
        fail(!p.s("state").equals("done"), "支付处理中，尚未到账");
        return ok("支付成功", "");
    }

    /** Puts what was paid for the order back on the balance (cancel before loading). */
    static void refund(Rec o, String note) {
        double back = o.d("paid0") + o.d("paid1");
        if (back <= 0) return;
        Rec u = users.get(o.s("fid"));
        u.put("faccount", u.d("faccount") + back);
        o.with("paid0", 0.0, "paid1", 0.0);
        ledger.add(rec("id", id(), "userId", u.s("id"), "ftype", "3", "fnote", note,
                "paytypeDes", "退回余额", "ffee", money(back), "status", "1", "ftime", now(), "orderno", o.s("orderno")));
    }

    static Rec exception(Rec o, String usertype, String code, String note, String pics) {
        for (Rec e : exceptions.values())
            if (e.s("orderid").equals(o.s("id")) && e.s("delstatus").equals("0") && e.s("usertype").equals(usertype))
                throw new Fail("该订单已有未处理的异常");
        Rec e = new Rec();
        String id = id();
        e.with("id", id, "exceno", "YC" + id, "orderid", o.s("id"), "initiator", usertype.equals("1") ? o.s("fid") : o.s("driver_id"),
                "usertype", usertype, "fcode", code, "fnote", note, "pics", pics, "fstatus", "0",
                "orderfstatus", o.s("wstatus"), "delstatus", "0", "fapplydate", now(), "fhandledate", "",
                "fhandle", "", "fhandler", "");
        exceptions.put(id, e);
        o.put("exce", 1.0);
        return e;
    }

    static String labelName(String code) {
        for (Rec l : recs(dict.get("exceptionLabels"))) if (l.s("code").equals(code)) return l.s("name");
        return code;
    }

    static Rec comment(Rec o, String from, String to, String ftype, String label, String content, List<String> ids) {
        String id = id();
        Rec c = rec("id", id, "orderid", o.s("id"), "fid", from, "tofid", to, "ftype", ftype,
                "label", label, "fcontent", content, "labelIds", ids, "fdate", now());
        comments.put(id, c);
        return c;
    }

    /** Label text of any comment label id (owner→driver or driver→owner). */
    static String labelText(String id) {
        for (JsonElement g : dict.getAsJsonObject("commentLabels").entrySet().stream().map(Map.Entry::getValue).toArray(JsonElement[]::new))
            for (Map.Entry<String, JsonElement> e : g.getAsJsonObject().entrySet())
                for (Rec l : recs(e.getValue())) if (l.s("id").equals(id)) return l.s("fname");
        for (Map.Entry<String, JsonElement> e : dict.getAsJsonObject("ownerLabels").entrySet())
            for (Rec l : recs(e.getValue())) if (l.s("id").equals(id)) return l.s("fname");
        return id;
    }

    /** Summary of the comments drivers gave the owner. */
    static Rec summary(String uid) {
        List<Rec> cs = where(comments.values(), c -> c.s("tofid").equals(uid));
        int good = where(cs, c -> c.s("label").equals("0")).size(), mid = where(cs, c -> c.s("label").equals("1")).size();
        Rec s = rec("number", cs.size(), "goodnum", good, "midnum", mid, "badnum", cs.size() - good - mid,
                "goodrate", cs.isEmpty() ? 100 : Math.round(100.0 * good / cs.size()));
        List<Rec> all = new ArrayList<>();
        for (Map.Entry<String, JsonElement> g : dict.getAsJsonObject("ownerLabels").entrySet()) {
            List<Rec> l = new ArrayList<>();
            for (Rec lb : recs(g.getValue())) {
                int n = where(cs, c -> ((List<?>) c.get("labelIds")).contains(lb.s("id"))).size();
                l.add(rec("name", lb.s("fname"), "num", n));
            }
            s.put(g.getKey(), l);
            all.addAll(l);
        }
        return s.with("allList", all);
    }

    static Rec saveContact(String uid, JsonObject j, Req r) {
        Rec c = new Rec();
        for (String k : new String[]{"faddress", "fareacode", "fareaname", "pareaname", "pareacode", "sareaname", "sareacode", "lat", "lng",
                "fmobile", "fmobile1", "fname", "fname1", "ftype", "issame", "citycode", "fpoint"})
            c.put(k, j != null ? str(j, k) : r.p(k));
        fail(c.s("fname").isEmpty() || c.s("faddress").isEmpty(), "请完善联系人信息");
        Rec old = contacts.get(j != null ? str(j, "id") : r.p("id"));
        if (old != null && old.s("fid").equals(uid)) {
            old.putAll(c);
            return old;
        }
        for (Rec x : contacts.values())
            if (x.s("fid").equals(uid) && x.s("fname").equals(c.s("fname")) && x.s("faddress").equals(c.s("faddress"))
                    && x.s("ftype").equals(c.s("ftype"))) {
                x.putAll(c);
                return x;
            }
        String id = id();
        c.with("id", id, "fid", uid, "savelxr", 1.0, "faddtime", now());
        contacts.put(id, c);
        return c;
    }

    static Rec driverRow(Rec o, Rec q, String time) {
        Rec d = needDriver(q.s("driver_id"));
        return d.copy("fname", "fmobile", "fphoto", "fcarno", "fcarlength", "fcartype").with("driver_id", d.s("id"),
                "driverorderid", q.s("id"), "faddtime", time, "ffee", o.s("ffee"), "sjfee", q.s("sjfee"),
                "dbz_ffee", q.s("dbz_ffee"), "foilcard", o.s("foilcard"), "fstatus", o.s("fstatus"),
                "order_status", q.s("order_status").isEmpty() ? "0" : q.s("order_status"), "goodrate", goodrate(d.s("id")));
    }

    static List<Rec> views(Req r, List<Rec> l, boolean waybill) {
        List<Rec> out = new ArrayList<>();
        for (Rec o : l) out.add(view(r, o, waybill));
        return out;
    }

    /** What the app reads of an order: goods view (fstatus = goods status) or waybill view (fstatus = wstatus). */
    static Rec view(Req r, Rec o, boolean waybill) {
        Rec v = new Rec();
        for (Map.Entry<String, Object> e : o.entrySet()) if (!(e.getValue() instanceof List)) v.put(e.getKey(), e.getValue());
        List<Rec> fh = stops(o, "0"), sh = stops(o, "1");
        Rec first = fh.isEmpty() ? null : fh.get(0), last = sh.isEmpty() ? null : sh.get(sh.size() - 1);
        v.with("orderFhcontactlist", fh, "orderShcontactlist", sh, "cfd", place(first), "mdd", place(last),
                "origin", place(first), "destination", place(last),
                "cfdcode", first == null ? "" : first.s("fareacode"), "mddcode", last == null ? "" : last.s("fareacode"),
                "zh_faddress", first == null ? "" : first.s("faddress"), "xh_faddress", last == null ? "" : last.s("faddress"),
                "zhtime", first == null ? "" : first.s("zhtime"), "xhtime", last == null ? "" : last.s("xhtime"),
                "zhuang", String.valueOf(fh.size()), "xie", String.valueOf(sh.size()),
                "yizhuang", String.valueOf(where(fh, c -> !c.s("fldtime").isEmpty()).size()),
                "yixie", String.valueOf(where(sh, c -> !c.s("fldtime").isEmpty()).size()));
        v.put("zhTime", v.s("zhtime"));
        v.put("xhTime", v.s("xhtime"));
        double dist = 0;
        for (int i = 1; i < contactsOf(o).size(); i++) {
            Rec a = contactsOf(o).get(i - 1), b = contactsOf(o).get(i);
            dist += km(a.d("lat"), a.d("lng"), b.d("lat"), b.d("lng"));
        }
        List<Rec> qs = quotesOf(o);
        v.with("distance", Math.round(dist * 1.2 * 10) / 10.0, "bjs", String.valueOf(where(qs, q -> !q.s("fdel").equals("1")).size()),
                "cancelbjs", String.valueOf(where(qs, q -> q.s("fdel").equals("1")).size()),
                "calls", String.valueOf(where(calls, c -> c.s("order_id").equals(o.s("id"))).size()),
                "looks", String.valueOf((long) o.d("looks")), "exce", (int) o.d("exce"),
                "order_id", o.s("id"), "fstatus", waybill ? o.s("wstatus") : o.s("fstatus"), "orderStatus", o.s("fstatus"),
                "fstatus1", o.s("wstatus"), "sjffee", money(o.d("sjffee")), "foilcard", money(o.d("foilcard")),
                "jsyf", money(num(o.s("ffee")) - o.d("foilcard")), "wkstatus", tail(o) > 0.001 ? "1" : "0",
                "uploadFlag", o.s("frecepics").isEmpty() ? "0" : "1", "frece", o.s("frecepics").isEmpty() ? 0 : 1,
                "ftype", 1, "fmainid", o.s("fmainid"), "require_fnote", o.s("require_fnote"),
                "requireFnote", o.s("require_fnote"), "assignDriverId", o.s("assign_driver_id"),
                "begin_day", dictStr("begin_day"), "end_day", dictStr("end_day"));
        for (String k : new String[]{"xydj_ffee", "hbz_ffee", "dbz_ffee", "bzj", "confirm_day", "registerpdf", "flogisticno",
                "fagreementno", "floadpics", "frecepics", "orderpics", "orderdocs", "floadtime", "frecetime", "hz_agreetime",
                "sj_agreetime", "addr", "sjaddr", "driverorderid", "driver_id", "cancelreason"}) if (!v.containsKey(k)) v.put(k, "");
        v.with("bzj", v.s("hbz_ffee"), "hbzffee", v.s("hbz_ffee"), "pdf", o.s("driverorderid").isEmpty() ? "" : r.base + "esign/contractPdf/" + o.s("id"),
                "driverpdf", v.s("pdf"));
        Rec u = users.get(o.s("fid"));
        v.with("company_lxr", u.s("fname").isEmpty() ? u.s("fmobile") : u.s("fname"), "name", u.s("fname"));
        String did = !o.s("driver_id").isEmpty() ? o.s("driver_id") : o.s("assign_driver_id");
        Rec d = driver(did);
        if (d != null) {
            v.with("fname", d.s("fname"), "fmobile", d.s("fmobile"), "fphoto", d.s("fphoto"),
                    "sjfname", d.s("fname"), "sjfmobile", d.s("fmobile"), "sjmobile", d.s("fmobile"),
                    "sjfcarno", d.s("fcarno"), "sjfcartype", d.s("fcartype"), "driverFmame", d.s("fname"),
                    "driverFmobile", d.s("fmobile"), "driverFphoto", url(r, d.s("fphoto")), "driverFcarno", d.s("fcarno"),
                    "driver_id", did, "goodrate", goodrate(did), "isBind", familiarOf(o.s("fid"), did) == null ? 0 : 1);
        } else {
            for (String k : new String[]{"fname", "fmobile", "fphoto", "sjfname", "sjfmobile", "sjmobile", "sjfcarno", "sjfcartype",
                    "driverFmame", "driverFmobile", "driverFphoto", "driverFcarno", "goodrate"}) v.put(k, "");
            v.put("isBind", 0);
        }
        return v;
    }

    /** The transport contract page, computed from the order (and the chosen or previewed quote). */
    static String contract(Req r) throws java.io.IOException {
        Rec o = orders.get(r.rest.isEmpty() ? r.p("orderId") : r.rest.get(0));
        fail(o == null, "合同不存在");
        Rec q = quotes.get(r.p("driverorderid").isEmpty() ? o.s("driverorderid") : r.p("driverorderid"));
        Rec d = q == null ? null : driver(q.s("driver_id"));
        Rec u = users.get(o.s("fid"));
        Rec v = view(r, o, false);
        String fee = q == null ? o.s("ffee") : q.s("sjfee");
        String dj = !r.p("xydj_ffee").isEmpty() ? r.p("xydj_ffee") : o.s("xydj_ffee");
        String bz = !r.p("hbzffee").isEmpty() ? r.p("hbzffee") : o.s("hbz_ffee");
        Rec m = rec("id", o.s("id"), "owner", u.s("fname"), "mobile", u.s("fmobile"), "carrier", d == null ? "" : d.s("fname") + " " + d.s("fcarno"),
                "goods", o.s("goodsname"), "weight", o.s("fweight"), "volume", o.s("fvolume"), "from", v.s("cfd"), "to", v.s("mdd"),
                "zhtime", v.s("zhtime"), "xhtime", v.s("xhtime"), "fee", fee, "oil", o.s("foilcard"), "deposit", dj, "margin", bz,
                "days", r.p("confirmDay").isEmpty() ? o.s("confirm_day") : r.p("confirmDay"),
                "hzsign", o.s("hz_agreetime").isEmpty() ? "未签署" : o.s("hz_agreetime"), "sjsign", o.s("sj_agreetime").isEmpty() ? "未签署" : o.s("sj_agreetime"));
        String html = text("contract.html");
        for (Map.Entry<String, Object> e : m.entrySet()) html = html.replace("{{" + e.getKey() + "}}", esc(String.valueOf(e.getValue())));
        return html;
    }

    /**
     * The contract page as a one-page PDF: its body's lines, 40 characters a line at most, in Adobe's Chinese font
     * STSong-Light (not embedded; readers supply it).
     */
    static byte[] pdf(String html) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 40 800 Td 24 TL");
        for (String line : html.substring(html.indexOf("<body>")).split("\n")) {
            String s = line.replaceAll("<[^>]*>", "").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
            for (int i = 0; i < s.length(); i += 40) {
                text.append(" <");
                for (char c : s.substring(i, Math.min(s.length(), i + 40)).toCharArray()) text.append(String.format("%04X", (int) c));
                text.append("> Tj T*");
            }
        }
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
                "<< /Length " + (text.length() + 3) + " >>\nstream\n" + text + " ET\nendstream",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /FontDescriptor 7 0 R /W [1 95 500]"
                        + " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0"
                        + " /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n").append(xref).append("trailer\n<< /Size ").append(objects.length + 1)
                .append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    /** The driver's mobile as the app's utils.AesUtils decrypts it: AES/CBC/PKCS5Padding, Base64, same KEY and IV. */
    static String aes(String text) throws Exception {
        javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec("btsmartcargo2019".getBytes("UTF-8"), "AES"),
                new javax.crypto.spec.IvParameterSpec("cargoowner201906".getBytes("UTF-8")));
        return java.util.Base64.getEncoder().encodeToString(c.doFinal(text.getBytes("UTF-8")));
    }

    static long dayStart(int plusDays) {
        Calendar c = cal(new Date());
        c.add(Calendar.DATE, plusDays);
        return c.getTimeInMillis();
    }

    static Calendar cal(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
