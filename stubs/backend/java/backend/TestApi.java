package backend;

import java.util.*;
import static backend.BackendServer.*;
import static backend.Store.*;

/**
 * What drivers and operators do on the real platform, for tests and tries (no token):
 * test/quote, test/call, test/withdrawQuote, test/accept, test/refuse, test/sign, test/load, test/unload,
 * test/receipt, test/trail, test/cancel, test/exception, test/handleException, test/comment,
 * test/approveCompany, test/invoice. Each takes form or query parameters and answers the changed record.
 */
class TestApi {

    static void register() {
        open("test/quote", r -> {
            Rec o = quotable(r, "0|1");
            Rec d = needDriver(r.need("driver_id", "司机"));
            double fee = r.d("sjfee") > 0 ? r.d("sjfee") : num(o.s("ffee"));
            Rec q = OrderApi.quoteOf(o, d.s("id"));
            if (q == null || q.s("fdel").equals("1")) {
                String id = id();
                q = rec("id", id, "order_id", o.s("id"), "driver_id", d.s("id"));
                quotes.put(id, q);
            }
            q.with("sjfee", money(fee), "dbz_ffee", money(r.d("dbz_ffee")), "order_status", "0", "fdel", "0", "faddtime", now());
            o.put("looks", o.d("looks") + 1);
            return ok(q);
        });
        open("test/call", r -> {
            Rec o = order(r);
            Rec d = needDriver(r.need("driver_id", "司机"));
            Rec c = rec("order_id", o.s("id"), "driver_id", d.s("id"), "faddtime", now());
            calls.add(c);
            o.put("looks", o.d("looks") + 1);
            return ok(c);
        });
        open("test/withdrawQuote", r -> {
            Rec o = order(r);
            Rec q = OrderApi.quoteOf(o, r.p("driver_id"));
            fail(q == null, "报价不存在");
            fail(o.d("paid0") > 0 && q.s("id").equals(o.s("driverorderid")), "货主已支付，不能撤回");
            q.with("fdel", "1", "order_status", "2");
            if (q.s("id").equals(o.s("driverorderid"))) OrderApi.clearDriver(o);
            return ok(q);
        });
        open("test/accept", r -> {
            Rec o = order(r);
            fail(!o.s("assign_status").matches("1|3"), "该货源没有待接单的指派");
            String id = id();
            Rec q = rec("id", id, "order_id", o.s("id"), "driver_id", o.s("assign_driver_id"),
                    "sjfee", money(r.d("sjfee") > 0 ? r.d("sjfee") : num(o.s("ffee"))), "dbz_ffee", money(r.d("dbz_ffee")),
                    "order_status", "0", "fdel", "0", "faddtime", now());
            quotes.put(id, q);
            o.put("assign_status", "4");
            return ok(q);
        });
        open("test/refuse", r -> {
            Rec o = order(r);
            fail(!o.s("assign_status").equals("1"), "该货源没有待接单的指派");
            o.put("assign_status", "3");
            return ok(o.copy("id", "assign_status"));
        });
        open("test/sign", r -> {
            Rec o = order(r);
            fail(!o.s("fstatus").matches("B|3A"), "货主尚未完成支付和签署");
            o.with("fstatus", "3", "wstatus", "A", "sj_agreetime", now(), "flogisticno", "YD" + o.s("id"),
                    "fagreementno", "HT" + o.s("id"));
            return ok(state(o));
        });
        open("test/load", r -> {
            Rec o = step(r, "A", "4");
            for (Rec s : OrderApi.stops(o, "0")) s.put("fldtime", now());
            o.with("floadtime", now(), "floadpics", r.p("pics"));
            Rec first = OrderApi.stops(o, "0").get(0);
            trail(o, first.d("lat"), first.d("lng"));
            return ok(state(o));
        });
        open("test/unload", r -> {
            Rec o = step(r, "4", "C");
            for (Rec s : OrderApi.stops(o, "1")) s.with("fldtime", now(), "frecepics", r.p("pics"));
            o.put("frecetime", now());
            List<Rec> sh = OrderApi.stops(o, "1");
            trail(o, sh.get(sh.size() - 1).d("lat"), sh.get(sh.size() - 1).d("lng"));
            return ok(state(o));
        });
        open("test/receipt", r -> {
            Rec o = order(r);
            fail(!o.s("wstatus").matches("4|C"), "当前状态不能上传回单");
            o.with("wstatus", "5", "frecepics", r.need("pics", "回单照片"));
            return ok(state(o));
        });
        open("test/trail", r -> {
            Rec o = order(r);
            fail(o.s("driver_id").isEmpty(), "订单没有司机");
            return ok(trail(o, r.d("lat"), r.d("lng")));
        });
        open("test/cancel", r -> {
            Rec o = step(r, "A", "6");
            OrderApi.refund(o, "司机取消退款");
            return ok(state(o));
        });
        open("test/exception", r -> {
            Rec o = order(r);
            fail(o.s("wstatus").isEmpty(), "运单未生成");
            return ok(OrderApi.exception(o, "2", r.need("fcode", "异常类型"), r.p("fnote"), r.p("pics")));
        });
        open("test/handleException", r -> {
            Rec e = exceptions.get(r.p("id"));
            fail(e == null || !e.s("delstatus").equals("0") || !e.s("fstatus").equals("0"), "没有待处理的异常");
            e.with("fstatus", "1", "fhandle", r.need("fhandle", "处理结果"), "fhandler", "平台客服", "fhandledate", now());
            Rec o = orders.get(e.s("orderid"));
            o.put("exce", where(exceptions.values(), x -> x.s("orderid").equals(o.s("id")) && x.s("fstatus").equals("0")).isEmpty() ? 0.0 : 1.0);
            return ok(e);
        });
        open("test/comment", r -> {
            Rec o = order(r);
            fail(!o.s("wstatus").matches("9|10|11"), "订单未结算");
            for (Rec c : comments.values())
                fail(c.s("orderid").equals(o.s("id")) && c.s("ftype").equals("2"), "司机已评价");
            String label = r.p("label").isEmpty() ? "0" : r.p("label");
            List<String> ids = r.p("labels").isEmpty() ? new ArrayList<>() : Arrays.asList(r.p("labels").split(","));
            return ok(OrderApi.comment(o, o.s("driver_id"), o.s("fid"), "2", label, r.p("fcontent"), ids));
        });
        open("test/approveCompany", r -> {
            Rec u = userByMobile(r.need("mobile", "手机号"));
            fail(u == null || !u.s("company_status").equals("1"), "没有待审核的企业认证");
            boolean pass = !r.p("pass").equals("0");
            u.with("company_status", pass ? "2" : "0", "certify_time", now());
            if (pass && u.s("company_no").isEmpty()) u.put("company_no", "91" + digits(16));
            return ok(u.copy("id", "company_status", "company_name", "company_no"));
        });
        open("test/invoice", r -> {
            Rec i = invoices.get(r.p("id"));
            fail(i == null, "发票不存在");
            String st = r.p("fstatus");
            fail(!st.matches("[12]") || st.compareTo(i.s("fstatus")) <= 0, "发票状态只能向前推进");
            i.with("fstatus", st, "fexpress", r.p("fexpress"), "fexpressno", r.p("fexpressno"));
            ((List<Rec>) i.get("traces")).add(rec("AcceptTime", now(),
                    "AcceptStation", st.equals("1") ? "发票已开具" : "发票已寄出，" + r.p("fexpress") + " " + r.p("fexpressno"), "Remark", ""));
            return ok(i);
        });
    }

    static Rec order(Req r) {
        Rec o = orders.get(r.need("order_id", "订单"));
        fail(o == null, "订单不存在");
        return o;
    }

    /** A shipment still open for quotes. */
    static Rec quotable(Req r, String statuses) {
        Rec o = order(r);
        fail(!o.s("del").equals("0") || !o.s("fstatus").matches(statuses) || o.d("paid0") > 0, "货源已关闭");
        return o;
    }

    static Rec step(Req r, String from, String to) {
        Rec o = order(r);
        fail(!o.s("wstatus").equals(from), "当前运单状态不能执行此操作");
        o.put("wstatus", to);
        return o;
    }

    static Rec state(Rec o) {
        return o.copy("id", "fstatus", "wstatus", "exce");
    }

    static Rec trail(Rec o, double lat, double lng) {
        Rec t = rec("orderId", o.s("id"), "driverId", o.s("driver_id"), "lat", lat, "lng", lng, "ftime", now());
        trails.add(t);
        return t;
    }
}
