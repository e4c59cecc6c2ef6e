package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;
import static backend.BackendServer.*;
import static backend.Store.*;

/** Accounts, sign-in, certification steps, settings, agreements, notices and dictionaries. */
class AccountApi {

    static void register() {
        // ---- sign-in and registration (no token)
        open("tokens/registerLogin", r -> {
            Rec u = userByMobile(r.need("fmobile", "手机号"));
            fail(u == null, "该手机号未注册，请先注册");
            fail(!u.s("password").equals(r.p("password")), "密码错误");
            return ok("登录成功", login(u));
        });
        open("tokens/checkMobile", r -> {
            String m = r.p("fmobile");
            if (m.isEmpty()) m = r.obj("zRegisterJson").get("fmobile").getAsString();
            boolean free = userByMobile(m) == null;
            return sms(free, free ? "该手机号可以注册" : "该手机号已注册", 0);
        });
        open("tokens/sendMessage", r -> {
            if (!r.p("fmobile").matches("1\\d{10}")) return sms(false, "手机号码格式不正确", 1);
            sendSms(r.p("fmobile"));
            return sms(true, "验证码发送成功", 0);
        });
        open("tokens/SMScode", r -> {
            String m = r.need("fmobile", "手机号");
            sendSms(m);
            return ok("验证码已发送至" + m.substring(0, 3) + "****" + m.substring(7), "验证码已发送");
        });
        open("tokens/register", r -> {
            String m = r.need("fmobile", "手机号");
            fail(userByMobile(m) != null, "该手机号已注册");
            String pass = r.need("fpassword", "密码");
            fail(pass.length() < 6, "密码不能少于6位");
            checkSms(m, r.need("fcode", "验证码"));
            newUser(m, pass).with("ftype", r.p("ftype").isEmpty() ? "1" : r.p("ftype"));
            return ok("注册成功", rec());  // data is read as a LoginBean
        });
        open("tokens/backPassword", r -> {
            String m = r.need("fmobile", "手机号");
            Rec u = userByMobile(m);
            fail(u == null, "该手机号未注册");
            String pass = r.need("fpassword", "新密码");
            fail(pass.length() < 6, "密码不能少于6位");
            checkSms(m, r.need("fcode", "验证码"));
            u.put("password", pass);
            return ok("密码重置成功", "密码重置成功");
        });
        open("tokens/modifyPhone", r -> {
            Rec u = users.get(r.p("id"));
            String m = r.need("fmobile", "手机号");
            fail(u == null, "用户不存在");
            fail(userByMobile(m) != null, "该手机号已注册");
            checkSms(m, r.need("fcode", "验证码"));
            u.put("fmobile", m);
            return ok("修改号码成功", "");
        });
        open("tokens/content", r -> agreement(r.p("fcode"), true));
        open("user/setUserInfo", r -> {
            Rec u = r.user();
            byte[] f = r.files.get("headpicPath");
            if (f != null) {
                String key = "head/" + u.s("id") + "_" + System.currentTimeMillis() + ".png";
                files.put(key, f);
                u.put("fheadpic", key);
            }
            return ok(loginBean(u));
        });
        open("appVersionController/version", r -> {
            JsonObject a = dict.getAsJsonObject("app");
            return ok(GSON.fromJson(a, Rec.class));
        });

        // ---- owner profile and settings
        on("zRegisterController/getOwnerInfo", r -> ok(mine(r.user())));
        on("zRegisterController/setting", r -> {
            Rec u = r.user();
            return ok(rec("isLoginPassWord", u.s("password").isEmpty() ? "0" : "1",
                    "isPayPassWord", u.s("paypass").isEmpty() ? "0" : "1",
                    "appVersion", dict.getAsJsonObject("app").get("versionName").getAsString()));
        });
        on("zRegisterController/modifyPass", r -> {
            Rec u = r.user();
            fail(!u.s("password").equals(r.p("oldpass")), "原密码错误");
            String np = r.need("newpass", "新密码");
            fail(np.length() < 6, "密码不能少于6位");
            u.put("password", np);
            return ok("密码修改成功", "密码修改成功");
        });
        on("zRegisterController/modifyMobile", r -> {
            Rec u = r.user();
            String m = r.need("fmobile", "手机号");
            fail(userByMobile(m) != null, "该手机号已注册");
            checkSms(m, r.need("fcode", "验证码"));
            u.put("fmobile", m);
            return ok("手机号修改成功", "手机号修改成功");
        });
        on("zRegisterController/setPayPass", r -> {
            Rec u = r.user();
            fail(!u.s("paypass").isEmpty(), "已设置支付密码");
            u.put("paypass", payPass(r.p("pass")));
            return ok("支付密码设置成功", "支付密码设置成功");
        });
        on("zRegisterController/findPayPassword", r -> {
            Rec u = r.user();
            fail(!u.s("fmobile").equals(r.p("fmobile")), "手机号与账号不一致");
            checkSms(u.s("fmobile"), r.need("fcode", "验证码"));
            u.with("paypass", payPass(r.p("fpassword")), "payFails", 0.0);
            return ok("支付密码找回成功", "支付密码找回成功");
        });
        on("zRegisterController/modifyPayPass", r -> {
            Rec u = r.user();
            checkPayPass(u, r.p("oldpaypass"));
            u.put("paypass", payPass(r.p("newpaypass")));
            return ok("支付密码修改成功", "支付密码修改成功");
        });
        on("zRegisterController/getRegisterIdCardImg", r -> {
            Rec u = r.user();
            return ok(rec("front", url(r, u.s("fidentityfront")), "back", url(r, u.s("fidentityback"))));
        });
        on("zRegisterController/getCompanyInfo", r -> {
            Rec u = r.user();
            return ok(u.copy("company_name", "company_no", "company_address", "company_area", "company_logo",
                    "company_status", "certify_time", "identity_time", "fname"));
        });
        on("zBannerController/homePagelist", r -> {
            List<Rec> list = new ArrayList<>();
            for (JsonElement e : dict.getAsJsonArray("banners")) list.add(rec("bannerUrl", url(r, e.getAsString())));
            return ok(rec("bannerList", list));
        });
        on("zSuggestionController", r -> {
            Rec f = rec("id", id(), "userid", r.uid(), "suggestType", r.need("suggestType", "反馈类型"),
                    "suggestContent", r.need("suggestContent", "反馈内容"), "fcontact", r.p("fcontact"),
                    "fpic", r.p("fpic"), "ftype", r.p("ftype"), "faddtime", now());
            feedback.add(f);
            return ok("您的意见已经成功提交", f);
        });

        // ---- personal certification: ID (0->1), face (1->2), platform agreement (2->3)
        on("faceVerify/saveUserInfo", r -> {
            Rec u = r.user();
            String idNo = r.need("idNumber", "身份证号");
            fail(!idNo.matches("\\d{17}[\\dXx]"), "身份证号格式不正确");
            u.with("fname", r.need("name", "姓名"), "idno", idNo, "nation", r.p("nation"), "sex", r.p("sex"),
                    "issue", r.p("issue"), "idCardValid", r.p("idCardValid"), "birthDate", r.p("birthDate"),
                    "idCardAddr", r.p("idCardAddr"), "fidentityfront", r.need("idCardFront", "身份证人像面"),
                    "fidentityback", r.need("idCardBack", "身份证国徽面"), "identity_time", now());
            if (u.s("checkStatus").equals("0")) u.put("checkStatus", "1");
            return ok("上传成功", "上传成功");
        });
        on("faceVerify/face", r -> {
            Rec u = r.user();
            String head = r.need("headPortrait", "人脸照片");
            fail(u.s("checkStatus").equals("0"), "请先上传身份证");
            u.put("fheadpic", head);
            if (u.s("checkStatus").equals("1")) u.put("checkStatus", "2");
            return ok("人脸认证成功", "人脸认证成功");
        });
        on("eSignController/LivenessFace", r -> {
            Rec u = r.user();
            r.need("videoBase64", "人脸视频");
            fail(u.s("checkStatus").equals("0"), "请先上传身份证");
            if (u.s("checkStatus").equals("1")) u.put("checkStatus", "2");
            return ok("人脸认证成功", "人脸认证成功");
        });
        on("faceVerify/getSign", r -> {
            String nonce = UUID.randomUUID().toString().replace("-", "");
            return ok(rec("nonceStr", nonce, "sign", sha1(r.uid() + nonce + r.user().get("token"))));
        });
        on("contractController/content", r -> agreement(r.p("fcode"), true));
        on("contractController/sign", r -> {
            Rec u = r.user();
            fail(!u.s("checkStatus").equals("2"), u.s("checkStatus").equals("3") ? "您已签署平台协议" : "请先完成实名和人脸认证");
            u.with("checkStatus", "3", "certify_time", now());
            return ok("签署成功", "签署成功");
        });
        on("contractController/getContent", r -> {
            JsonObject a = agreements.getAsJsonObject(r.p("code"));
            fail(a == null, "协议不存在");
            return ok(rec("fname", a.get("fname").getAsString(), "fcontent", a.get("fcontent").getAsString()));
        });

        // ---- enterprise certification and corporate account check
        on("registerGdController/readLicense", r -> {
            Rec u = r.user();
            fail(r.p("biz").isEmpty() && r.p("idcard").isEmpty(), "请上传营业执照");
            return ok(rec("company_lxr", u.s("fname"), "fidentity", u.s("idno"),
                    "company_name", u.s("company_name"), "company_address", u.s("company_address"), "tax_number", u.s("company_no")));
        });
        on("registerGdController", r -> {
            Rec u = r.user();
            JsonObject j = r.obj("registerGdstr");
            String name = str(j, "companyName");
            fail(name.isEmpty(), "请输入企业名称");
            fail(u.s("company_status").equals("2"), "企业认证已通过");
            u.with("company_name", name, "company_area", str(j, "companyArea"), "company_address", str(j, "companyAddress"),
                    "company_lxr", str(j, "companyLxr"), "company_fidentity", str(j, "fidentity"),
                    "company_isfr", str(j, "isfr"), "company_logo", str(j, "companyLicence"),
                    "company_idfront", str(j, "fidentityFront"), "company_status", "1", "ftype", "3", "company_apply_time", now());
            return ok("提交成功，请等待审核", "提交成功");
        });
        on("eSignController/organizationFourFactors", r -> {
            Rec u = r.user();
            fail(!u.s("company_status").equals("2"), "请先完成企业认证");
            fail(!r.need("name", "企业名称").equals(u.s("company_name")), "企业名称与认证信息不一致");
            u.with("orgCode", r.need("orgCode", "统一社会信用代码"), "legalRepName", r.need("legalRepName", "法人姓名"),
                    "legalRepIdNo", r.need("legalRepIdNo", "法人身份证号"), "company_no", r.p("orgCode"), "bank_status", "1");
            return ok("企业信息核验通过", "");
        });
        on("eSignController/getSubbranch", r -> {
            String k = r.p("keyWord");
            return ok(where(recs(dict.get("branches")), b -> b.s("bankName").contains(k) || b.s("bank").contains(k)));
        });
        on("eSignController/transferRandomAmount", r -> {
            Rec u = r.user();
            fail(u.s("bank_status").equals("0"), "请先完成企业信息核验");
            String card = r.need("cardNo", "对公银行账户");
            fail(!card.matches("\\d{8,30}"), "请填写正确的对公银行账户");
            String amount = "0." + (10 + Store.RND.nextInt(90));
            u.with("fbankno", card, "fbank", r.need("subbranch", "开户行支行名称"), "cnapsCode", r.p("cnapsCode"),
                    "randomAmount", amount, "bank_status", "2");
            System.out.println("Transfer to " + card + ": " + amount + " yuan");
            return ok("已向对公账户打款，请查收", "");
        });
        on("eSignController/verifyRandomAmount", r -> {
            Rec u = r.user();
            fail(!u.s("bank_status").equals("2"), "请先发起打款");
            fail(Math.abs(r.d("amount") - u.d("randomAmount")) > 0.001, "打款金额不正确");
            u.put("bank_status", "3");
            return ok("对公账户验证成功", "");
        });
        on("eSignController/readBankCard", r -> {
            throw new Fail("未能识别银行卡，请手动输入卡号");
        });

        // ---- upload credentials
        on("cosController/getSts", r -> {
            Rec u = r.user();
            return ok(rec("TmpSecretId", u.s("cosId"), "TmpSecretKey", u.s("cosKey"), "Token", u.s("cosToken")));
        });
        on("eSignController/getSts", r -> {
            Rec u = r.user();
            return ok(rec("accessKeyId", u.s("cosId"), "accessKeySecret", u.s("cosKey"), "securityToken", u.s("cosToken"),
                    "Expiration", fmt(new java.util.Date(System.currentTimeMillis() + 3600_000L)).replace(' ', 'T') + "Z"));
        });
        on("cosController/checkIdFace", r -> {
            Rec u = r.user();
            u.put(r.p("side").equals("0") ? "fidentityfront" : "fidentityback", r.need("filename", "文件"));
            return ok("");
        });

        // ---- notices and dictionaries
        on("noticeController/list", r -> {
            List<Rec> l = where(recs(dict.get("notices")), n -> r.p("ftype").isEmpty() || n.s("ftype").equals(r.p("ftype")));
            return page(reversed(l), r.i("pageNo", 1), r.i("pageSize", 10));
        });
        on("noticeController/detail", r -> {
            for (Rec n : recs(dict.get("notices")))
                if (n.s("id").equals(r.p("id"))) return ok(n.with("fcontent", esc(n.s("fcontent"))));
            throw new Fail("公告不存在");
        });
        // every region at once, for the AMap stand-in's geocoding (no token)
        open("regionController/all", r -> ok(regions));
        on("regionController/list", r -> {
            if (!r.p("fname").isEmpty()) {
                List<Rec> out = new ArrayList<>();
                for (Rec a : regions) {
                    Rec c = region(a.s("pid")), p = c == null ? null : region(c.s("pid"));
                    if (p == null || !a.s("fname").contains(r.p("fname")) && !c.s("fname").contains(r.p("fname"))) continue;
                    out.add(rec("pareaname", p.s("fname"), "pareacode", p.s("id"), "sareaname", c.s("fname"),
                            "sareacode", c.s("id"), "fareaname", a.s("fname"), "fareacode", a.s("id")));
                }
                return ok(out);
            }
            String pid = r.p("pid").isEmpty() ? "100000" : r.p("pid");
            return ok(where(regions, g -> g.s("pid").equals(pid)));
        });
        on("tsTypeController/list", r -> {
            JsonElement l = dict.getAsJsonObject("tstypes").get(r.idOr("pid"));
            fail(l == null, "类型不存在");
            return ok(recs(l));
        });
        on("goodsTypeController/list", r -> ok(where(goodsTypes, t -> t.s("pid").equals("0"))));
        on("goodsTypeController/children", r -> ok(where(goodsTypes, t -> t.s("pid").equals(r.idOr("id")))));
        on("goodsTypeController/hotList", r -> ok(where(goodsTypes, t -> hotGoods.contains(t.s("id")))));
        on("goodsTypeController/search", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec t : goodsTypes) {
                Rec p = null;
                for (Rec q : goodsTypes) if (q.s("id").equals(t.s("pid"))) p = q;
                if (p == null || r.p("fname").isEmpty() || !t.s("fname").contains(r.p("fname"))) continue;
                out.add(rec("fid", p.s("id"), "fname", t.s("fname"), "fcode", t.s("fcode"),
                        "ftype", t.s("ftype").isEmpty() ? "0" : t.s("ftype"), "fname1", p.s("fname")));
            }
            return ok(out);
        });
    }

    // ---------------------------------------------------------------- helpers

    static Rec mine(Rec u) {
        Rec m = u.copy("company_status", "company_name", "paystatus", "bank_status", "usercode", "idno", "fheadpic", "fname");
        m.with("check_status", u.s("checkStatus"), "faccount", money(u.d("faccount") - u.d("frozen")),
                "frozen", money(u.d("frozen")), "frname", u.s("fname"), "fridno", u.s("idno"),
                "chargeNum", String.valueOf(tradeCount(u)), "deliverNum", String.valueOf(ordersOf(u).size()),
                "fcardno", String.valueOf(MoneyApi.cardsOf(u).size()), "coupon", "0", "integral", "0");
        return m;
    }

    static Object sms(boolean ok, String msg, int result) {
        return rec("ok", ok, "respCode", ok ? "0" : "-1", "message", msg, "result", result, "size", 0);
    }

    static Object agreement(String code, boolean escaped) {
        JsonObject a = agreements.getAsJsonObject(code);
        fail(a == null, "协议不存在");
        String html = a.get("fcontent").getAsString();
        return ok(rec("fname", a.get("fname").getAsString(), "fcontent", escaped ? esc(html) : html));
    }

    static String payPass(String p) {
        fail(!p.matches("\\d{6}"), "支付密码为6位数字");
        return p;
    }

    /** Absolute address of a stored file key ("" stays ""). */
    static String url(Req r, String key) {
        return key.isEmpty() || key.startsWith("http") ? key : r.base + "cos/" + key;
    }

    static String str(JsonObject j, String k) {
        JsonElement e = j.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String sha1(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : java.security.MessageDigest.getInstance("SHA-1").digest(s.getBytes("UTF-8"))) b.append(String.format("%02x", x));
        return b.toString();
    }
}
