/*
 * Serves the wallet, bank-card, order-payment, ledger, price, invoice and mailing-address calls of
 * the app from the records in Store, with each payment created through payment and handed to
 * submit.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;
import static backend.BackendServer.*;
import static backend.Store.*;
import static backend.AccountApi.*;

/** Wallet (Allinpay stand-in), bank cards, order payments, ledger, prices, invoices and mailing addresses. */
class MoneyApi {

    static void register() {
        // ---- wallet member, real name and pay password
        on("allinController/create", r -> {
            Rec u = r.user();
            fail(!u.s("checkStatus").equals("3"), "请先完成实名认证");
            sendSms(u.s("fmobile"));
            return ok("验证码已发送", "");
        });
        on("allinController/realName", r -> {
            Rec u = r.user();
            checkSms(u.s("fmobile"), r.need("code", "验证码"));
            u.with("paypass", AccountApi.payPass(r.p("paypass")), "paystatus", "1", "payFails", 0.0);
            return ok("已完成实名认证", "");
        });
        on("allinController/watch_wallet", r -> {
            Rec u = r.user();
            return ok(rec("amount", money(u.d("faccount") - u.d("frozen")), "frozen", money(u.d("frozen")),
                    "bankcardCount", String.valueOf(cardsOf(u).size())));
        });
        on("allinController/sign_contract", r -> {
            Rec u = r.user();
            fail(!u.s("paystatus").equals("1"), "请先完成通联实名认证");
            return ok(u.s("withdrawSigned").equals("1") ? "" : r.base + "allin/withdrawSign/" + u.s("id"));
        });
        // 提现协议签署页：提交后记为已签并跳到 baidu.com（app 据此结束签署）
        open("allin/withdrawSign", r -> {
            Rec u = users.get(r.rest.isEmpty() ? "" : r.rest.get(0));
            fail(u == null, "用户不存在");
            boolean signed = r.p("sign").equals("1");
            if (signed) u.put("withdrawSigned", "1");
            String body = signed ? "<script>location.href='https://www.baidu.com/'</script>"
                    : "<h3>提现服务协议</h3><form method=post><input type=hidden name=sign value=1><button>同意并签署</button></form>";
            return new BackendServer.Raw(("<html><meta charset=utf-8><body>" + body + "</body></html>").getBytes("UTF-8"), "text/html;charset=utf-8");
        });

        // ---- bank cards
        on("allinController/bankcardBin", r -> {
            Rec b = bank(r.need("cardNo", "银行卡号"));
            return ok(rec("bankName", b.s("bankName"), "cardTypeLabel", b.s("cardTypeLabel")));
        });
        on("allinController/bindCard", r -> {
            Rec u = r.user();
            fail(!u.s("paystatus").equals("1"), "请先完成通联实名认证");
            String no = r.need("cardNo", "银行卡号"), phone = r.need("phone", "预留手机号");
            bank(no);
            for (Rec c : cardsOf(u)) if (c.s("originalfcardno").equals(no)) throw new Fail("该银行卡已绑定");
            sendSms(phone);
            String t = "TR" + id();
            pendingCards.put(t, rec("userId", u.s("id"), "cardNo", no, "phone", phone));
            return ok("验证码已发送", t);
        });
        on("allinController/confirmbindCard", r -> {
            Rec p = pendingCards.get(r.p("trancenum"));
            fail(p == null || !p.s("userId").equals(r.uid()), "请重新获取验证码");
            checkSms(p.s("phone"), r.need("code", "验证码"));
            pendingCards.remove(r.p("trancenum"));
            Rec b = bank(p.s("cardNo"));
            String id = id(), no = p.s("cardNo");
            cards.put(id, rec("id", id, "userId", r.uid(), "originalfcardno", no,
                    "fcardno", "**** **** **** " + no.substring(no.length() - 4), "bankname", b.s("bankName"),
                    "banklogo", b.s("banklogo"), "startcolor", b.s("startcolor"), "cardtypelabel", b.s("cardTypeLabel"),
                    "fmobile", p.s("phone"), "singlelimit", b.s("singlelimit"), "dailylimit", b.s("dailylimit")));
            return ok("银行卡绑定成功", "");
        });
        on("allinController/pay_card_list", r -> ok(cardsOf(r.user())));
        on("allinController/bindlist", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec c : cardsOf(r.user())) out.add(c.copy("id", "banklogo", "bankname", "fcardno", "cardtypelabel", "startcolor"));
            return ok(out);
        });
        on("allinController/carddetail", r -> ok(card(r, r.p("id")).copy("singlelimit", "dailylimit")));
        on("allinController/unbindCard", r -> {
            Rec c = card(r, r.p("cardId"));
            checkPayPass(r.user(), r.p("paypass"));
            cards.remove(c.s("id"));
            return ok("已成功解绑", "");
        });

        // ---- recharge and withdrawal
        on("allinController/recharge", r -> {
            Rec c = card(r, r.p("cardId"));
            double amt = amount(r);
            Rec p = payment(r.user(), "recharge", "", "", amt, "银行卡充值", c.s("id"));
            sendSms(c.s("fmobile"));
            return ok("验证码已发送", p.s("serialNumber"));
        });
        on("allinController/confirm_recharge", r -> {
            Rec p = own(r, r.p("serialNumber"));
            checkSms(cards.get(p.s("cardId")).s("fmobile"), r.need("code", "验证码"));
            submit(p);
            fail(!p.s("state").equals("done"), "充值处理中，尚未到账");
            return ok("充值成功", money(p.d("amount")));
        });
        on("allinController/withdraw_apply", r -> {
            Rec c = card(r, r.p("cardId"));
            Rec u = r.user();
            double amt = amount(r);
            fail(amt > u.d("faccount") - u.d("frozen"), "请输入不大于" + money(u.d("faccount") - u.d("frozen")) + "的提现金额");
            Rec p = payment(u, "withdraw", "", "", amt, "提现到银行卡", c.s("id"));
            sendSms(c.s("fmobile"));
            return ok("验证码已发送", p.s("serialNumber"));
        });
        on("allinController/confirm_withdraw_apply", r -> {
            Rec p = own(r, r.p("serialNumber"));
            checkSms(cards.get(p.s("cardId")).s("fmobile"), r.need("code", "验证码"));
            submit(p);
            return ok("提现申请已提交", p.s("state").equals("done") ? "1" : "0");
        });

        // ---- order payments: bank card, balance (password or SMS), poll
        on("allinController/pay_send_code", r -> {
            Rec c = card(r, r.p("cardId"));
            Rec o = OrderApi.mine(r, r.p("orderId"));
            payment(r.user(), "order", o.s("id"), payType(r), OrderApi.due(o, payType(r)), "银行卡支付", c.s("id"));
            sendSms(c.s("fmobile"));
            return ok("验证码已发送", "");
        });
        on("allinController/pay_request", r -> {
            Rec p = newPayment(r, "银行卡支付");
            checkSms(cards.get(p.s("cardId")).s("fmobile"), r.need("code", "验证码"));
            submit(p);
            return ok("支付请求已提交", r.base + "esign/contract/" + p.s("orderId"));
        });
        on("allinController/balance_pay_pass", r -> {
            Rec u = r.user();
            Rec o = OrderApi.mine(r, r.p("orderId"));
            checkPayPass(u, r.p("paypass"));
            double amt = OrderApi.due(o, payType(r));
            fail(amt > u.d("faccount") - u.d("frozen"), "可用余额不足，请选择其他支付方式");
            submit(payment(u, "order", o.s("id"), payType(r), amt, "余额支付", ""));
            return ok("支付请求已提交", "");
        });
        on("allinController/balance_pay_send_code", r -> {
            Rec u = r.user();
            Rec o = OrderApi.mine(r, r.p("orderId"));
            double amt = OrderApi.due(o, payType(r));
            fail(amt > u.d("faccount") - u.d("frozen"), "可用余额不足，请选择其他支付方式");
            payment(u, "order", o.s("id"), payType(r), amt, "余额支付", "");
            sendSms(u.s("fmobile"));
            return ok("验证码已发送", "");
        });
        on("allinController/balance_pay_request", r -> {
            Rec p = newPayment(r, "余额支付");
            checkSms(r.user().s("fmobile"), r.need("code", "验证码"));
            submit(p);
            return ok("支付请求已提交", "");
        });
        on("allinController/poll", r -> {
            Rec last = null;
            for (Rec p : payments.values())
                if (p.s("userId").equals(r.uid()) && p.s("orderId").equals(r.p("orderId")) && p.s("payType").equals(payType(r))
                        && !p.s("state").equals("new")) last = p;
            fail(last == null, "没有支付记录");
            return ok(rec("ok", last.s("state").equals("done"), "state", last.s("state")));
        });
        on("payController/wxPay", r -> {
            Rec u = r.user();
            String attach = r.p("attach");
            Rec o = OrderApi.mine(r, attach.replaceFirst("^DD[A-Z]{2}", ""));
            String type = attach.startsWith("DDWK") ? "1" : "0";
            Rec p = payment(u, "order", o.s("id"), type, OrderApi.due(o, type), "微信支付", "");
            submit(p);
            String nonce = digits(16);
            long ts = System.currentTimeMillis() / 1000;
            // The prepay answer differs from WeChat Pay's. Here appId comes from the cargo.wxAppId
            // system property, partnerId is empty, prepayId is the local serial number, and sign
            // is only a SHA-1 of serial, nonce and timestamp. WeChat Pay instead returns a prepay
            // id of its own, needs the merchant id, and signs every parameter with the merchant
            // key.
            Rec w = rec("return_code", "SUCCESS", "appId", System.getProperty("cargo.wxAppId", ""),
                    "partnerId", "", "prepayId", p.s("serialNumber"), "nonceStr", nonce, "timeStamp", ts,
                    "packageValue", "Sign=WXPay");
            return new Raw(GSON.toJson(w.with("sign", AccountApi.sha1(p.s("serialNumber") + nonce + ts))).getBytes("UTF-8"),
                    "application/json;charset=utf-8");
        });
        on("payController/aliPay", r -> {
            Rec u = r.user();
            String no = r.p("outtradeno");
            Rec o = OrderApi.mine(r, no.replaceFirst("^DD[A-Z]{2}", ""));
            String type = no.startsWith("DDWK") ? "1" : "0";
            Rec p = payment(u, "order", o.s("id"), type, OrderApi.due(o, type), "支付宝支付", "");
            submit(p);
            // The orderinfo string carries only out_trade_no, total_amount and subject, with no
            // app_id, method or sign. An Alipay app-pay order string must carry these, and the
            // Alipay SDK rejects one that is unsigned.
            Rec a = rec("result", 0, "message", "下单成功", "orderinfo",
                    "out_trade_no=" + p.s("serialNumber") + "&total_amount=" + money(p.d("amount")) + "&subject=" + o.s("orderno"));
            return new Raw(GSON.toJson(a).getBytes("UTF-8"), "application/json;charset=utf-8");
        });

        // ---- ledger
        on("transactionDetailController", r -> {
            if (!r.rest.isEmpty() && r.rest.get(0).equals("list")) {
                List<Rec> rows = rows(r.uid());
                return page(rows, Integer.parseInt(r.rest.get(2)), Integer.parseInt(r.rest.get(3)));
            }
            return ok(rec("data", rows(r.uid())));
        });

        // ---- prices
        on("ZBasePriceController/price", r -> {
            List<String> from = texts(r, "sendAddress"), to = texts(r, "reciveAddress");
            Rec a = from.isEmpty() ? null : geocode(from.get(0)), b = to.isEmpty() ? null : geocode(to.get(to.size() - 1));
            if (a == null || b == null) return ok("0");
            JsonObject p = dict.getAsJsonObject("price");
            double km = km(a.d("lat"), a.d("lng"), b.d("lat"), b.d("lng")) * 1.2;
            double ton = Math.max(1, r.d("fweight"));
            double price = Math.max(p.get("min").getAsDouble(), km * p.get("perKm").getAsDouble() + km * ton * p.get("perTonKm").getAsDouble());
            if (!r.p("useCartype").equals("0")) price = price * 0.6;
            return ok(String.valueOf(Math.round(price)));
        });
        on("ZBasePriceController/oilPercent", r -> ok(rec("oilcardpercent", dictStr("oilcardpercent"))));

        // ---- invoices
        on("invoiceController/invoiceInfo", r -> {
            List<Rec> l = invoiceable(r.uid());
            double sum = 0;
            for (Rec o : l) sum += o.d("sjffee");
            return ok(rec("number", l.size(), "amount", money(sum)));
        });
        on("invoiceController/invoiceOrderInfo", r -> {
            Date tb = time(r.p("timeBegin")), te = time(r.p("timeEnd"));
            double ab = r.d("amountBegin"), ae = r.d("amountEnd");
            List<Rec> out = new ArrayList<>();
            for (Rec o : reversed(invoiceable(r.uid()))) {
                Rec v = OrderApi.view(r, o, true);
                Date t = time(o.s("fsettletime"));
                if (tb != null && t.before(tb) || te != null && t.getTime() > te.getTime() + 86_399_000L) continue;
                if (ab > 0 && o.d("sjffee") < ab || ae > 0 && o.d("sjffee") > ae) continue;
                if (!at(OrderApi.stops(o, "0"), r.p("origin")) || !at(OrderApi.stops(o, "1"), r.p("destination"))) continue;
                if (!r.p("usecarType").isEmpty() && !o.s("use_cartype").equals(r.p("usecarType"))) continue;
                if (!r.p("goodsType").isEmpty() && !r.p("goodsType").equals(goodsTypeName(o.s("goodstype")))) continue;
                out.add(rec("id", o.s("id"), "orderno", o.s("orderno"), "goodsname", o.s("goodsname"),
                        "fweight", whole(o, "fweight"), "fweight1", whole(o, "fweight1"), "fvolume", whole(o, "fvolume"),
                        "fvolume1", whole(o, "fvolume1"), "goodstype", o.s("goodstype"), "usecarType", o.s("use_cartype"),
                        "ftime", o.s("fsettletime"), "carlength", o.s("carlength"), "cartype", o.s("cartype"),
                        "ffee", money(o.d("sjffee")), "origin", v.s("origin"), "destination", v.s("destination")));
            }
            if (r.p("timeOder").equals("1")) {
                Collections.reverse(out);
                out.sort((a, b) -> a.s("ftime").compareTo(b.s("ftime")));
            }
            return page(out, r.i("pageNo", 1), r.i("pageSize", 10));
        });
        on("invoiceController/getInvoiceTitle", r -> {
            Rec u = r.user();
            Rec addr = null;
            for (Rec a : addressesOf(r.uid())) if (a.d("isDefault") == 1) addr = a;
            String rate = dict.getAsJsonObject("invoiceRate").get(r.p("ftype").equals("1") ? "1" : "0").getAsString();
            return ok(rec("company_name", u.s("company_name"), "company_no", u.s("company_no"),
                    "fbank", u.s("fbank"), "fbankno", u.s("fbankno"), "company_address", u.s("company_address"),
                    "company_phone", u.s("fmobile"), "rate", rate,
                    "addr", addr != null ? addr.copy("id", "recipient", "mobile", "note", "area", "address")
                            : rec("id", "", "recipient", "", "mobile", "", "note", "", "area", "", "address", "")));
        });
        on("invoiceController/applyInvoice", r -> {
            Rec u = r.user();
            JsonObject j = r.obj("invoice");
            Rec addr = addresses.get(str(j, "addrId"));
            fail(addr == null || !addr.s("userId").equals(u.s("id")), "请选择收货地址");
            List<Rec> l = new ArrayList<>();
            List<Rec> allowed = invoiceable(u.s("id"));
            for (String id : str(j, "orderId").split(",")) {
                Rec o = orders.get(id.trim());
                fail(o == null || !allowed.contains(o), "订单不可开票：" + id);
                l.add(o);
            }
            fail(l.isEmpty(), "你还没有选中订单");
            String ftype = str(j, "ftype").equals("1") ? "1" : "0";
            double fee = 0, rate = num(dict.getAsJsonObject("invoiceRate").get(ftype).getAsString());
            for (Rec o : l) fee += o.d("sjffee");
            String id = id();
            List<String> ids = new ArrayList<>();
            for (Rec o : l) {
                o.put("invoiceId", id);
                ids.add(o.s("id"));
            }
            Rec inv = rec("id", id, "userId", u.s("id"), "ftype", ftype, "fcontent", str(j, "fcontent").isEmpty() ? "0" : str(j, "fcontent"),
                    "fstatus", "0", "company_name", u.s("company_name"), "company_no", u.s("company_no"),
                    "ffee", money(fee), "fservicefee", money(fee * rate / 100), "fapplytime", now(),
                    "orderIds", ids, "fexpress", "", "fexpressno", "",
                    "recipient", addr.s("recipient"), "mobile", addr.s("mobile"), "area", addr.s("area"), "address", addr.s("address"),
                    "traces", new ArrayList<>(Arrays.asList(rec("AcceptTime", now(), "AcceptStation", "开票申请已提交", "Remark", ""))));
            invoices.put(id, inv);
            return ok("申请成功，请耐心等待!", "");
        });
        on("invoiceController/invoiceRecord", r -> {
            String st = r.p("fstatus"), ct = r.p("fcontent");
            List<Rec> l = where(reversed(new ArrayList<>(invoices.values())), i -> i.s("userId").equals(r.uid())
                    && (st.isEmpty() || i.s("fstatus").equals(st)) && (ct.isEmpty() || i.s("fcontent").equals(ct)));
            double fee = 0, sf = 0;
            List<Rec> rows = new ArrayList<>();
            for (Rec i : l) {
                fee += i.d("ffee");
                sf += i.d("fservicefee");
                rows.add(i.copy("id", "ftype", "fstatus", "company_name", "fcontent", "ffee", "fservicefee", "fapplytime"));
            }
            return env(true, "操作成功", rec("total_fee", money(fee), "total_servicefee", money(sf),
                    "invoiceList", slice(rows, r.i("pageNo", 1), r.i("pageSize", 10))), rows.size());
        });
        on("invoiceController/invoiceStatusNum", r -> {
            List<Rec> l = where(invoices.values(), i -> i.s("userId").equals(r.uid()));
            return ok(rec("processed", String.valueOf(where(l, i -> i.s("fstatus").equals("0")).size()),
                    "already", String.valueOf(where(l, i -> i.s("fstatus").equals("1")).size()),
                    "sended", String.valueOf(where(l, i -> i.s("fstatus").equals("2")).size())));
        });
        on("invoiceController/getOrderInfo", r -> {
            Rec u = r.user();
            List<Rec> out = new ArrayList<>();
            for (String id : r.p("orderId").split(",")) {
                Rec o = orders.get(id.trim());
                if (o == null || !o.s("fid").equals(u.s("id"))) continue;
                Rec v = OrderApi.view(r, o, true);
                out.add(rec("company_name", u.s("company_name"), "company_no", u.s("company_no"),
                        "orderno", o.s("orderno"), "origin", v.s("origin"), "destination", v.s("destination"),
                        "fcarno", v.s("sjfcarno"), "fcartype", v.s("sjfcartype"), "goodsname", o.s("goodsname")));
            }
            return ok(out);
        });
        on("invoiceController/expressInfo", r -> {
            Rec i = invoice(r, r.p("id"));
            return ok(rec("ShipperCode", i.s("fexpress"), "LogisticCode", i.s("fexpressno"),
                    "State", i.s("fstatus").equals("2") ? "2" : "0", "Traces", reversed((List<Rec>) i.get("traces"))));
        });
        on("invoiceController/recordDetail", r -> {
            Rec i = invoice(r, r.p("id"));
            Rec d = i.copy("id", "ftype", "fcontent", "ffee", "fservicefee", "fapplytime", "fstatus", "fexpress", "fexpressno",
                    "recipient", "mobile", "area", "address");
            List<Rec> rows = new ArrayList<>();
            for (Object id : (List<?>) i.get("orderIds")) {
                Rec o = orders.get(String.valueOf(id));
                Rec v = OrderApi.view(r, o, true);
                rows.add(rec("orderno", o.s("orderno"), "company_name", i.s("company_name"), "company_no", i.s("company_no"),
                        "origin", v.s("origin"), "destination", v.s("destination"), "goodsname", o.s("goodsname")));
            }
            return ok(d.with("orderNum", String.valueOf(rows.size()), "orderList", rows));
        });

        // ---- mailing addresses
        on("invoiceController/getJSaddr", r -> ok(addressesOf(r.uid())));
        on("invoiceController/addJSaddr", r -> {
            String id = id();
            Rec a = rec("id", id, "userId", r.uid());
            address(r, a, r.obj("JSaddr"));
            addresses.put(id, a);
            return ok("添加地址成功", "");
        });
        on("invoiceController/updateJSaddr", r -> {
            JsonObject j = r.obj("JSaddr");
            address(r, myAddress(r, str(j, "id")), j);
            return ok("保存成功", "");
        });
        on("invoiceController/delJSaddr", r -> {
            Rec a = myAddress(r, r.p("id"));
            addresses.remove(a.s("id"));
            List<Rec> rest = addressesOf(r.uid());
            if (a.d("isDefault") == 1 && !rest.isEmpty()) rest.get(0).put("isDefault", 1.0);
            return ok("删除成功", "");
        });
    }

    // ================================================================ helpers

    static List<Rec> cardsOf(java.util.Map<String, Object> u) {
        return where(cards.values(), c -> c.s("userId").equals(s(u, "id")));
    }

    static Rec card(Req r, String id) {
        Rec c = cards.get(id);
        fail(c == null || !c.s("userId").equals(r.uid()), "请选择银行卡");
        return c;
    }

    static Rec bank(String cardNo) {
        fail(!cardNo.matches("\\d{12,19}"), "请输入正确的银行卡号");
        for (Rec b : recs(dict.get("banks"))) if (cardNo.startsWith(b.s("bin"))) return b;
        throw new Fail("暂不支持该银行卡");
    }

    static double amount(Req r) {
        double a = r.d("amount");
        fail(a <= 0 || a > 1_000_000, "请输入正确的金额");
        return Math.round(a * 100) / 100.0;
    }

    static String payType(Req r) {
        return r.p("payType").equals("1") ? "1" : "0";
    }

    static Rec own(Req r, String serial) {
        Rec p = paymentBySerial(serial);
        fail(!p.s("userId").equals(r.uid()), "交易流水不存在");
        return p;
    }

    /** The latest payment of this order awaiting its SMS code on a channel. */
    static Rec newPayment(Req r, String channel) {
        Rec last = null;
        for (Rec p : payments.values())
            if (p.s("userId").equals(r.uid()) && p.s("orderId").equals(r.p("orderId")) && p.s("payType").equals(payType(r))
                    && p.s("channel").equals(channel) && p.s("state").equals("new")) last = p;
        fail(last == null, "请先获取验证码");
        return last;
    }

    static List<Rec> rows(String uid) {
        List<Rec> out = new ArrayList<>();
        for (Rec l : reversed(where(ledger, l -> l.s("userId").equals(uid))))
            out.add(l.copy("fnote", "ftime", "ffee", "ftype", "paytypeDes", "status", "orderno"));
        return out;
    }

    static List<String> texts(Req r, String k) {
        List<String> l = new ArrayList<>();
        JsonArray a = r.arr(k);
        for (JsonElement e : a) l.add(e.getAsString());
        if (l.isEmpty() && !r.p(k).isEmpty()) l.add(r.p(k));
        return l;
    }

    /** Orders settled and not yet invoiced. */
    static List<Rec> invoiceable(String uid) {
        return where(orders.values(), o -> o.s("fid").equals(uid) && o.s("wstatus").matches("9|10|11") && o.s("invoiceId").isEmpty());
    }

    /** Whether one of the stops lies in the place the app's city picker named (全国: anywhere), or in a region code. */
    static boolean at(List<Rec> stops, String place) {
        if (place.isEmpty() || place.equals("全国") || OrderApi.hasCode(stops, place)) return true;
        for (Rec c : stops) if (place.equals(c.s("pareaname")) || place.equals(c.s("sareaname")) || place.equals(c.s("fareaname"))) return true;
        return false;
    }

    /** The goods type's name (普货 …) for the code the app publishes with. */
    static String goodsTypeName(String code) {
        JsonElement n = dict.getAsJsonObject("goodsTypes").get(code);
        return n == null ? code : n.getAsString();
    }

    static int whole(Rec o, String k) {
        return (int) Math.round(o.d(k));
    }

    static Rec invoice(Req r, String id) {
        Rec i = invoices.get(id);
        fail(i == null || !i.s("userId").equals(r.uid()), "发票不存在");
        return i;
    }

    static List<Rec> addressesOf(String uid) {
        return where(addresses.values(), a -> a.s("userId").equals(uid));
    }

    static Rec myAddress(Req r, String id) {
        Rec a = addresses.get(id);
        fail(a == null || !a.s("userId").equals(r.uid()), "地址不存在");
        return a;
    }

    static void address(Req r, Rec a, JsonObject j) {
        for (String k : new String[]{"area", "address", "recipient", "mobile", "note"}) a.put(k, str(j, k));
        fail(a.s("recipient").isEmpty(), "请输入收件人");
        fail(a.s("area").isEmpty(), "请选择城市区域");
        fail(a.s("address").isEmpty(), "请输入详细地址");
        fail(!a.s("mobile").matches("1\\d{10}"), "手机号格式不正确");
        boolean def = num(str(j, "isDefault")) == 1 || addressesOf(r.uid()).stream().noneMatch(x -> x != a && x.d("isDefault") == 1);
        if (def) for (Rec x : addressesOf(r.uid())) x.put("isDefault", 0.0);
        a.put("isDefault", def ? 1.0 : 0.0);
    }
}
