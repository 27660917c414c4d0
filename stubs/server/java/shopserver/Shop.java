// Stand-in for the shop app's backend server (which can't be had): the state and the rules of each
// endpoint the app calls. Every answer is computed from the state (seeded from seed.json) and the
// request; field names and JSON types follow the beans the app's callers parse.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import shopserver.ShopServer.Req;

final class Shop {
    /** A stored upload or served file. */
    static final class Upload {
        final String name, ext, type;
        final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
            int dot = name.lastIndexOf('.');
            ext = dot < 0 ? "bin" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
            type = switch (ext) {
                case "png" -> "image/png";
                case "jpg", "jpeg" -> "image/jpeg";
                case "gif" -> "image/gif";
                case "webp" -> "image/webp";
                case "html" -> "text/html; charset=utf-8";
                case "apk" -> "application/vnd.android.package-archive";
                default -> "application/octet-stream";
            };
        }
    }

    /** A refused call: answered as {@code {code, msg}}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply with its own code or message. */
    record Done(int code, String msg, Object data) {}

    private static final Gson G = ShopServer.GSON;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] ORDER_STATUS = {"待支付", "已支付", "已发货", "已完成", "已取消"};
    private static final String[] COUPON_STATUS = {"未使用", "已使用", "已过期"};
    private static final String PHONE = "1[3-9]\\d{9}";
    private static final long SMS_TTL_MS = 10 * 60 * 1000;

    final String base;
    final JsonObject settings, accords;
    final JsonArray users, addresses, goods, orders, coupons, receives, messages, notices, noticeTypes, banners,
            videos, series, market, activities, invites, feedbackTypes, regions, feedbacks = new JsonArray();
    private final Map<String, String[]> regionIndex = new HashMap<>(); // id -> {name, parent id}
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> captchas = new LinkedHashMap<>();
    String lastCaptchaId;
    private final Map<String, String[]> codes = new HashMap<>(); // phone|purpose -> {code, expiry millis}
    final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>(); // file id -> upload
    private final Map<String, byte[]> images = new HashMap<>();
    private final Random rnd = new Random();
    private int nextId = 1000;

    Shop(String base, JsonObject seed) {
        this.base = base;
        settings = seed.getAsJsonObject("settings");
        accords = seed.getAsJsonObject("accords");
        users = seed.getAsJsonArray("users");
        addresses = seed.getAsJsonArray("addresses");
        goods = seed.getAsJsonArray("goods");
        orders = seed.getAsJsonArray("orders");
        coupons = seed.getAsJsonArray("coupons");
        receives = seed.getAsJsonArray("coupon_receives");
        messages = seed.getAsJsonArray("messages");
        notices = seed.getAsJsonArray("notices");
        noticeTypes = seed.getAsJsonArray("notice_types");
        banners = seed.getAsJsonArray("banners");
        videos = seed.getAsJsonArray("videos");
        series = seed.getAsJsonArray("series");
        market = seed.getAsJsonArray("market");
        activities = seed.getAsJsonArray("activities");
        invites = seed.getAsJsonArray("invite_logs");
        feedbackTypes = seed.getAsJsonArray("feedback_types");
        regions = seed.getAsJsonArray("regions");
        indexRegions(regions, "0");
        for (JsonElement e : orders) { // an order keeps a copy of the address it ships to
            JsonObject o = e.getAsJsonObject(), a = defaultAddress(i(o, "member_id"));
            if (a != null && !o.has("address_name")) {
                o.addProperty("address_name", s(a, "name"));
                o.addProperty("address_phone", s(a, "phone"));
                o.addProperty("address_region_id", i(a, "region_id"));
                o.addProperty("address_address", regionFullName(s(a, "region_id")).replace("-", "") + s(a, "address"));
            }
        }
    }

    // ------------------------------------------------------------------------------- dispatch

    JsonObject call(String path, Req q) {
        JsonObject env = new JsonObject();
        try {
            Object data = dispatch(path, q);
            Done d = data instanceof Done done ? done : new Done(200, "success", data);
            env.addProperty("code", d.code());
            env.addProperty("msg", d.msg());
            env.add("data", d.data() == null ? new JsonObject() : G.toJsonTree(d.data()));
        } catch (Fail f) {
            env.addProperty("code", f.code);
            env.addProperty("msg", f.getMessage());
        }
        env.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        return env;
    }

    private Object dispatch(String path, Req q) {
        JsonObject p = q.p;
        switch (path) {
            // ---- settings, public
            case "api/setting.App/app":
                return o("app_version", set("app_version"), "app_download_url", url(set("app_download_url")));
            case "api/setting.App/logo":
                return o("logo_url", url(set("logo_url")), "copyright", set("copyright"));
            case "api/setting.App/cs":
                return o("cs_url", url(set("cs_url")), "cs_appid", set("cs_appid"), "cs_corpid", set("cs_corpid"));
            case "api/setting.App/ad":
                return o("ad_index_id", set("ad_index_id"), "ad_my_id", set("ad_my_id"), "ad_video_id", set("ad_video_id"));
            case "api/setting.Carousel/list": {
                List<JsonObject> rows = rows(banners, b -> i(b, "is_disable") == 0);
                rows.sort(Comparator.comparingInt(b -> i(b, "sort")));
                return page(map(rows, this::banner), p, 10);
            }
            case "api/setting.Notice/list": {
                List<JsonObject> rows = rows(notices, n -> true);
                rows.sort(Comparator.comparing((JsonObject n) -> s(n, "create_time")).reversed());
                JsonObject page = page(map(rows, this::notice), p, 10);
                page.add("types", noticeTypes);
                return page;
            }
            case "api/setting.Notice/info": {
                JsonObject n = find(notices, "notice_id", s(p, "notice_id"));
                if (n == null) throw new Fail(0, "公告不存在");
                return o("title", s(n, "title"), "content", s(n, "content"));
            }
            case "api/setting.Accord/info": {
                JsonElement a = accords.get(s(p, "accord_id"));
                if (a == null) throw new Fail(0, "协议不存在");
                return o("title", s(a.getAsJsonObject(), "title"), "content", s(a.getAsJsonObject(), "content"));
            }
            case "api/setting.Feedback/types":
                return feedbackTypes;
            case "api/setting.Region/tree":
                return o("list", regionTree(regions, 0));
            case "api/setting.Upload/file": {
                member(q);
                Stored f = image(q);
                return o("file_id", f.id, "file_url", f.url);
            }
            case "api/setting.Feedback/add":
                return feedback(member(q), p);

            // ---- account
            case "api/member.Register/captcha":
                return captcha();
            case "api/member.Register/phoneCaptcha":
                return sendSms(phone(p), "register");
            case "api/member.Forget/phoneCaptcha":
                if (userByPhone(phone(p)) == null) throw new Fail(0, "该手机号未注册");
                return sendSms(phone(p), "forget");
            case "api/member.Register/phoneRegister":
                return register(p);
            case "api/member.Login/login": {
                JsonObject u = userByPhone(s(p, "account"));
                if (u == null || !s(u, "password").equals(s(p, "password"))) throw new Fail(0, "账号或密码错误");
                return login(u);
            }
            case "api/member.Forget/phoneForget": {
                String phone = phone(p);
                JsonObject u = userByPhone(phone);
                if (u == null) throw new Fail(0, "该手机号未注册");
                String pwd = password(s(p, "password"));
                spendCode(phone, s(p, "captcha_code"), "forget", "register");
                u.addProperty("password", pwd);
                return new Done(200, "密码修改成功", null);
            }
            case "api/member.Member/info":
                return userInfo(member(q));
            case "api/member.Member/avatar": {
                JsonObject u = member(q);
                Stored f = image(q);
                u.addProperty("avatar_id", f.id);
                return o("file_id", f.id, "avatar_id", f.id, "file_url", f.url);
            }
            case "api/member.Member/edit":
                return editUser(member(q), p);
            case "api/member.Invite/getInviteCode":
                return s(member(q), "invite_code");
            case "api/member.Invite/logList":
                return inviteLog(member(q), p);
            case "api/member.Message/list": {
                int me = i(member(q), "member_id");
                List<JsonObject> rows = rows(messages, m -> i(m, "member_id") == me);
                rows.sort(Comparator.comparing((JsonObject m) -> s(m, "create_time")).reversed());
                return page(map(rows, this::message), p, 10);
            }
            case "api/member.Delete/phoneCaptcha":
                return sendSms(s(member(q), "phone"), "delete");
            case "api/member.Delete/delete": {
                JsonObject u = member(q);
                spendCode(s(u, "phone"), s(p, "captcha_code"), "delete");
                deleteUser(u);
                return new Done(200, "注销成功", null);
            }

            // ---- addresses
            case "api/member.Address/list": {
                int me = i(member(q), "member_id");
                List<JsonObject> rows = rows(addresses, a -> i(a, "member_id") == me);
                rows.sort(Comparator.comparingInt((JsonObject a) -> i(a, "is_default"))
                        .thenComparingInt(a -> i(a, "address_id")).reversed());
                return page(map(rows, this::address), p, 10);
            }
            case "api/member.Address/info":
                return address(ownAddress(member(q), p));
            case "api/member.Address/add": {
                JsonObject u = member(q), a = new JsonObject();
                a.addProperty("address_id", nextId++);
                a.addProperty("member_id", i(u, "member_id"));
                a.addProperty("create_time", now());
                fillAddress(a, p, rows(addresses, x -> i(x, "member_id") == i(u, "member_id")).isEmpty()); // the first is the default
                addresses.add(a);
                return o("address_id", s(a, "address_id"));
            }
            case "api/member.Address/edit":
                fillAddress(ownAddress(member(q), p), p, false);
                return new Done(200, "修改成功", null);
            case "api/member.Address/dele":
                addresses.remove(ownAddress(member(q), p));
                return new Done(200, "删除成功", null);

            // ---- points
            case "api/point.Wallet/getWallet":
                return o("point_num", String.valueOf(i(member(q), "points")));
            case "api/point.Ad/viewStatus":
                return o("today_view", todayViews(member(q)), "max_view", Integer.parseInt(set("ad_max_view")));
            case "api/point.Ad/getPoint": {
                JsonObject u = member(q);
                int views = todayViews(u), points = Integer.parseInt(set("ad_point"));
                if (views >= Integer.parseInt(set("ad_max_view"))) throw new Fail(0, "今日观看次数已达上限");
                u.addProperty("today_view", views + 1);
                u.addProperty("view_date", LocalDate.now().toString());
                u.addProperty("points", i(u, "points") + points);
                return points;
            }

            // ---- orders, coupons, pay
            case "api/shop.Order/list": {
                JsonObject u = member(q);
                int status = i(p, "status", -1);
                List<JsonObject> rows = rows(orders, o -> i(o, "member_id") == i(u, "member_id") && (status < 0 || i(o, "status") == status));
                rows.sort(Comparator.comparingInt((JsonObject o) -> i(o, "order_id")).reversed());
                JsonObject page = page(map(rows, o -> orderItem(o, u)), p, 10);
                page.add("status", G.toJsonTree(ORDER_STATUS));
                return page;
            }
            case "api/shop.Order/info": {
                JsonObject u = member(q);
                return orderDetail(ownOrder(u, p), u);
            }
            case "api/shop.Order/sign": {
                JsonObject u = member(q), o = ownOrder(u, p);
                if (i(o, "status") != 2) throw new Fail(0, "订单未发货，不能确认收货");
                o.addProperty("status", 3);
                o.addProperty("update_time", now());
                return orderDetail(o, u);
            }
            case "api/shop.Order/pay":
                return pay(ownOrder(member(q), p), p);
            case "api/shop.Coupon/receiveList":
                return couponList(member(q), p);

            // ---- videos
            case "api/video.Video/list": {
                JsonObject u = optionalMember(q);
                List<JsonObject> rows = rows(videos, v -> i(v, "is_disable") == 0);
                rows.sort(Comparator.comparingInt((JsonObject v) -> i(v, "sort")).reversed());
                return page(map(rows, v -> video(v, u)), p, 10);
            }
            case "api/video.Video/like": {
                JsonObject u = member(q), v = find(videos, "video_id", s(p, "video_id"));
                if (v == null) throw new Fail(0, "视频不存在");
                JsonArray likedBy = v.has("liked_by") ? v.getAsJsonArray("liked_by") : new JsonArray();
                v.add("liked_by", likedBy);
                boolean liked = likedBy.remove(u.get("member_id"));
                if (!liked) likedBy.add(u.get("member_id"));
                v.addProperty("likes", i(v, "likes") + (liked ? -1 : 1));
                return o("is_like", !liked, "likes", i(v, "likes"));
            }

            // ---- pay password, real name (their callers count code 1 as success)
            case "api/user/setPayPassword": {
                JsonObject u = member(q);
                String pwd = s(p, "password");
                if (!pwd.matches("\\d{6}")) throw new Fail(0, "交易密码须为6位数字");
                if (!pwd.equals(s(p, "re_password"))) throw new Fail(0, "两次密码不一致");
                spendCode(s(u, "phone"), s(p, "captcha"), "paypass", "register");
                u.addProperty("pay_password", pwd);
                return new Done(1, "设置成功", null);
            }
            case "api/user/checkPaypass": {
                JsonObject u = member(q);
                if (s(u, "pay_password").isEmpty()) throw new Fail(0, "请先设置交易密码");
                if (!s(u, "pay_password").equals(s(p, "pay_password"))) throw new Fail(0, "交易密码错误");
                return o("code", newCode(s(u, "phone"), "paypass"));
            }
            case "api/user/RealAuthentication": {
                JsonObject u = member(q);
                String idCard = s(p, "id_card").toUpperCase(Locale.ROOT), name = s(p, "real_name").trim();
                if (!s(u, "real_name").isEmpty()) throw new Fail(0, "已完成实名认证");
                if (!idCard.matches("\\d{17}[\\dX]")) throw new Fail(0, "身份证号格式错误");
                if (name.length() < 2) throw new Fail(0, "请输入真实姓名");
                u.addProperty("id_card", idCard);
                u.addProperty("real_name", name);
                u.addProperty("ntf_url", url("ntf/" + s(u, "member_id")));
                return new Done(1, "认证成功", null);
            }

            // ---- wallets (Huifu and YiBao pages are not rebuilt: their redirect pages are placeholders here)
            case "api/wallet/huifu/openAccount": {
                JsonObject u = member(q);
                if (i(u, "huifu_account") == 1) return huifu(u, "A40203", "账户已开通", "wallet/huifu/home");
                u.addProperty("huifu_account", 1);
                return huifu(u, "C00000", "成功", "wallet/huifu/open");
            }
            case "api/wallet/huifu/wallet": {
                JsonObject u = member(q);
                if (i(u, "huifu_account") != 1) throw new Fail(0, "未开通汇付钱包");
                JsonObject w = huifu(u, "C00000", "成功", "wallet/huifu/home");
                w.add("info", w.deepCopy());
                w.addProperty("openstatus", true);
                return w;
            }
            case "api/wallet/yibao/openAccount": {
                JsonObject u = member(q);
                String page = i(u, "yibao_status") == 1 ? "wallet/yibao/home" : "wallet/yibao/open";
                u.addProperty("yibao_status", 1);
                return o("info", o("redirect_url", url(page + "?member_id=" + s(u, "member_id"))));
            }

            // ---- series, activities, market (models with no screen)
            case "api/index/getSeries":
                return seriesOf(optionalMember(q), s(p, "type"), true);
            case "api/index/customSeriesList": {
                JsonObject u = optionalMember(q);
                return o("custom_series", seriesOf(u, s(p, "type"), true), "platform_series", seriesOf(u, s(p, "type"), false));
            }
            case "api/index/customSeriesAdd":
            case "api/index/customSeriesDel": {
                JsonObject u = member(q);
                JsonArray mine = mySeries(u);
                JsonObject sr = find(series, "series_id", s(p, "series_id"));
                if (sr == null) throw new Fail(0, "系列不存在");
                boolean has = mine.contains(sr.get("series_id"));
                if (path.endsWith("Add")) {
                    if (has) throw new Fail(0, "已收藏该系列");
                    mine.add(sr.get("series_id"));
                    return new Done(200, "收藏成功", null);
                }
                if (!has) throw new Fail(0, "未收藏该系列");
                mine.remove(sr.get("series_id"));
                return new Done(200, "已取消收藏", null);
            }
            case "api/activity/index":
                return activities(p);
            case "api/market/market/marketList":
                return marketPage(p, 1);
            case "api/market/market/getMarketList":
                return marketPage(p, 2).getAsJsonArray("data");
            default:
                throw new Fail(404, "接口不存在: " + path);
        }
    }

    // -------------------------------------------------------------------------- GET resources

    /** Placeholder images, uploads, captcha images, the update package and the wallet pages. */
    Upload resource(String path) {
        if (path.matches("/img/[a-z0-9_]+\\.png")) {
            String name = path.substring(5);
            byte[] b = images.computeIfAbsent(name, n -> {
                try (InputStream in = Shop.class.getResourceAsStream(n)) {
                    return in == null ? null : in.readAllBytes();
                } catch (IOException e) {
                    return null;
                }
            });
            return b == null ? null : new Upload(name, b);
        }
        if (path.startsWith("/files/")) {
            String key = path.substring(7);
            Upload f = uploads.get(key.replaceFirst("\\..*", ""));
            return f != null && key.equals(key.replaceFirst("\\..*", "") + "." + f.ext) ? f : null;
        }
        if (path.startsWith("/captcha/") && path.endsWith(".png")) {
            String answer = captchas.get(path.substring(9, path.length() - 4));
            return answer == null ? null : new Upload("captcha.png", Png.captcha(answer, path.hashCode()));
        }
        if (path.equals("/download/app.apk")) { // the update package: placeholder bytes to download
            byte[] b = new byte[64 * 1024];
            // Seed 1 yields the same 64 KiB on every request. Random bytes are not a zip archive,
            // so unlike a real APK this download cannot be installed.
            new Random(1).nextBytes(b);
            return new Upload("app.apk", b);
        }
        if (path.startsWith("/wallet/")) {
            String html = "<!doctype html><meta charset=utf-8><title>钱包</title><p>钱包页（后端替身）：" + path + "</p>";
            return new Upload("wallet.html", html.getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }

    // ------------------------------------------------------------------------------- accounts

    JsonObject userByPhone(String phone) {
        return find(users, "phone", phone);
    }

    private JsonObject member(Req q) {
        JsonObject u = optionalMember(q);
        if (u == null) throw new Fail(q.token.isEmpty() ? 403 : 401, "请先登录");
        return u;
    }

    private JsonObject optionalMember(Req q) {
        Integer id = tokens.get(q.token);
        return id == null ? null : find(users, "member_id", String.valueOf(id));
    }

    private static String phone(JsonObject p) {
        String phone = s(p, "phone");
        if (!phone.matches(PHONE)) throw new Fail(0, "请输入正确的手机号");
        return phone;
    }

    private static String password(String pwd) {
        if (pwd.length() < 6 || pwd.length() > 20) throw new Fail(0, "密码长度为6-20位");
        return pwd;
    }

    private Object captcha() {
        String id = Long.toHexString(rnd.nextLong() & Long.MAX_VALUE), answer = String.format("%04d", rnd.nextInt(10000));
        captchas.put(id, answer);
        if (captchas.size() > 200) captchas.remove(captchas.keySet().iterator().next());
        lastCaptchaId = id;
        ShopServer.log("captcha " + id + " answer: " + answer);
        return o("captcha_id", id, "captcha_src", base + "/captcha/" + id + ".png");
    }

    private Object sendSms(String phone, String purpose) {
        String code = newCode(phone, purpose);
        lastSms.put(phone, code);
        // Nothing is sent to the phone, unlike a real SMS send. The code goes only to the log and
        // to lastSms, and the reply reports success either way.
        ShopServer.log("SMS to " + phone + " (" + purpose + "): " + code);
        return new Done(200, "发送成功", null);
    }

    private String newCode(String phone, String purpose) {
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        codes.put(phone + "|" + purpose, new String[] {code, String.valueOf(System.currentTimeMillis() + SMS_TTL_MS)});
        return code;
    }

    /** Spends the code if it is the live one for this phone and purpose. */
    private boolean tryCode(String phone, String code, String purpose) {
        String[] c = codes.get(phone + "|" + purpose);
        if (c == null || code.isEmpty() || !c[0].equals(code) || Long.parseLong(c[1]) < System.currentTimeMillis()) return false;
        codes.remove(phone + "|" + purpose);
        return true;
    }

    /** Spends the code if it was sent to the phone for one of the purposes, the first that matches. */
    private void spendCode(String phone, String code, String... purposes) {
        for (String purpose : purposes) if (tryCode(phone, code, purpose)) return;
        throw new Fail(0, "验证码错误或已失效");
    }

    private Object register(JsonObject p) {
        String phone = phone(p), pwd = password(s(p, "password")), id = s(p, "captcha_id");
        String answer = captchas.get(id);
        if (answer == null) throw new Fail(0, "图形验证码已失效，请刷新");
        if (!answer.equals(s(p, "captcha_code").trim())) throw new Fail(0, "图形验证码错误");
        if (userByPhone(phone) != null) throw new Fail(0, "该手机号已注册");
        String invite = s(p, "invite_code").trim().toUpperCase(Locale.ROOT);
        JsonObject inviter = invite.isEmpty() ? null : find(users, "invite_code", invite);
        if (!invite.isEmpty() && inviter == null) throw new Fail(0, "邀请码不存在");
        captchas.remove(id);
        int memberId = nextId++;
        JsonObject u = o("member_id", memberId, "phone", phone, "password", pwd, "nickname", "用户" + phone.substring(7),
                "username", phone, "avatar_id", "", "avatar", set("default_avatar"), "invite_code", newInviteCode(),
                "inviter_id", inviter == null ? 0 : i(inviter, "member_id"), "pay_password", "", "real_name", "",
                "id_card", "", "ntf_url", "", "points", 0, "today_view", 0, "view_date", "", "huifu_account", 0,
                "yibao_status", 0, "login_num", 0, "login_time", "", "create_time", now());
        users.add(u);
        if (inviter != null)
            invites.add(o("invite_log_id", nextId++, "member_id", i(inviter, "member_id"), "invite_member_id", memberId, "create_time", now()));
        return login(u);
    }

    private String newInviteCode() {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int n = 0; n < 6; n++) sb.append(abc.charAt(rnd.nextInt(abc.length())));
            if (find(users, "invite_code", sb.toString()) == null) return sb.toString();
        }
    }

    private JsonObject login(JsonObject u) {
        String token = Long.toHexString(rnd.nextLong() & Long.MAX_VALUE) + Long.toHexString(rnd.nextLong() & Long.MAX_VALUE);
        tokens.put(token, i(u, "member_id"));
        u.addProperty("login_num", i(u, "login_num") + 1);
        u.addProperty("login_time", now());
        return o("ApiToken", token, "login_ip", "127.0.0.1", "login_num", i(u, "login_num"), "login_time", s(u, "login_time"),
                "member_id", i(u, "member_id"), "nickname", s(u, "nickname"), "phone", s(u, "phone"), "username", s(u, "username"));
    }

    private void deleteUser(JsonObject u) {
        int id = i(u, "member_id");
        users.remove(u);
        tokens.values().removeIf(v -> v == id);
        removeIf(addresses, a -> i(a, "member_id") == id);
        removeIf(invites, l -> i(l, "member_id") == id || i(l, "invite_member_id") == id);
    }

    private String avatar(JsonObject u) {
        Upload f = uploads.get(s(u, "avatar_id"));
        return f != null ? fileUrl(s(u, "avatar_id"), f) : url(s(u, "avatar"));
    }

    /** The user as the mine tab reads it and as USERINFO (UserInfoDetail) is parsed later. */
    private JsonObject userInfo(JsonObject u) {
        String phone = s(u, "phone");
        return o("member_id", i(u, "member_id"), "id", i(u, "member_id"), "nickname", s(u, "nickname"),
                "username", s(u, "username"), "phone", phone, "mobile", phone, "account", phone,
                "avatar_id", s(u, "avatar_id"), "avatar_url", avatar(u), "avatar", avatar(u),
                "invite_code", s(u, "invite_code"), "inviter_code", s(u, "invite_code"), "inviter_user_id", i(u, "inviter_id"),
                "real_name", s(u, "real_name"), "id_card", s(u, "id_card"), "ntf_url", s(u, "ntf_url"),
                "real_name_authentication", s(u, "real_name").isEmpty() ? 0 : 1,
                "pay_password", s(u, "pay_password").isEmpty() ? 0 : 1, "huifu_account", i(u, "huifu_account"),
                "yibao_status", i(u, "yibao_status"), "score", i(u, "points"), "createtime", 0, "create_time", s(u, "create_time"));
    }

    private Object editUser(JsonObject u, JsonObject p) {
        String nick = s(p, "nickname").trim(), avatarId = s(p, "avatar_id");
        if (nick.isEmpty()) throw new Fail(0, "请输入昵称");
        if (nick.length() > 20) throw new Fail(0, "昵称最多20个字");
        if (!avatarId.isEmpty() && !avatarId.equals(s(u, "avatar_id"))) {
            if (!uploads.containsKey(avatarId)) throw new Fail(0, "头像文件不存在");
            u.addProperty("avatar_id", avatarId);
        }
        u.addProperty("nickname", nick);
        u.addProperty("username", s(p, "username").isEmpty() ? nick : s(p, "username").trim());
        return new Done(200, "修改成功", null);
    }

    private Object inviteLog(JsonObject me, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : rows(invites, l -> i(l, "member_id") == i(me, "member_id"))) {
            JsonObject who = find(users, "member_id", s(l, "invite_member_id"));
            if (who == null) continue;
            out.add(o("invite_log_id", i(l, "invite_log_id"), "member_id", i(me, "member_id"), "nickname", s(me, "nickname"),
                    "username", s(me, "username"), "avatar_url", avatar(me), "invite_member_id", i(who, "member_id"),
                    "invite_nickname", s(who, "nickname"), "invite_username", s(who, "username"),
                    "invite_avatar_url", avatar(who), "create_time", s(l, "create_time"), "update_time", s(l, "create_time"),
                    "is_delete", 0));
        }
        out.sort(Comparator.comparingInt((JsonObject l) -> i(l, "invite_log_id")).reversed());
        return page(out, p, 10);
    }

    private int todayViews(JsonObject u) {
        return LocalDate.now().toString().equals(s(u, "view_date")) ? i(u, "today_view") : 0;
    }

    // ---------------------------------------------------------------------- uploads, feedback

    private record Stored(String id, String url) {}

    /** Stores the multipart part {@code file}, which must be an image. */
    private Stored image(Req q) {
        Upload f = q.files.get("file");
        if (f == null || f.bytes.length == 0) throw new Fail(0, "请选择要上传的文件");
        if (!f.type.startsWith("image/")) throw new Fail(0, "只能上传图片");
        String id = String.valueOf(nextId++);
        uploads.put(id, f);
        ShopServer.log("stored upload " + id + " (" + f.name + ", " + f.bytes.length + " bytes)");
        return new Stored(id, fileUrl(id, f));
    }

    private String fileUrl(String id, Upload f) {
        return base + "/files/" + id + "." + f.ext;
    }

    private Object feedback(JsonObject u, JsonObject p) {
        int type = i(p, "type", -1);
        if (type < 0 || type >= feedbackTypes.size()) throw new Fail(0, "请选择反馈类型");
        if (s(p, "content").trim().isEmpty()) throw new Fail(0, "请输入反馈内容");
        JsonArray images = p.has("images") && p.get("images").isJsonArray() ? p.getAsJsonArray("images") : new JsonArray();
        for (JsonElement e : images)
            if (!e.isJsonObject() || !uploads.containsKey(s(e.getAsJsonObject(), "file_id"))) throw new Fail(0, "图片不存在");
        feedbacks.add(o("member_id", i(u, "member_id"), "type", feedbackTypes.get(type).getAsString(), "content", s(p, "content"),
                "contact", s(p, "contact"), "images", images, "create_time", now()));
        return new Done(200, "提交成功", null);
    }

    // ------------------------------------------------------------------------------ addresses

    private void indexRegions(JsonArray nodes, String parent) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            regionIndex.put(s(n, "id"), new String[] {s(n, "name"), parent});
            if (n.has("children")) indexRegions(n.getAsJsonArray("children"), s(n, "id"));
        }
    }

    private JsonArray regionTree(JsonArray nodes, int parent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            JsonObject r = o("region_id", s(n, "id"), "region_name", s(n, "name"), "region_pid", parent);
            if (n.has("children")) r.add("children", regionTree(n.getAsJsonArray("children"), i(n, "id")));
            out.add(r);
        }
        return out;
    }

    private String regionFullName(String id) {
        String[] r = regionIndex.get(id);
        if (r == null) return "";
        String up = regionFullName(r[1]);
        return up.isEmpty() ? r[0] : up + "-" + r[0];
    }

    private JsonObject defaultAddress(int memberId) {
        List<JsonObject> rows = rows(addresses, a -> i(a, "member_id") == memberId && i(a, "is_default") == 1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private JsonObject ownAddress(JsonObject u, JsonObject p) {
        JsonObject a = find(addresses, "address_id", s(p, "address_id"));
        if (a == null || i(a, "member_id") != i(u, "member_id")) throw new Fail(0, "地址不存在");
        return a;
    }

    /** Checks and applies name, phone, region, address and the default flag (one default per user). */
    private void fillAddress(JsonObject a, JsonObject p, boolean makeDefault) {
        String name = s(p, "name").trim(), phone = s(p, "phone").trim(), region = s(p, "region_id"), detail = s(p, "address").trim();
        if (name.isEmpty()) throw new Fail(0, "请输入收货人");
        if (!phone.matches(PHONE)) throw new Fail(0, "请输入正确的手机号");
        if (!regionIndex.containsKey(region)) throw new Fail(0, "请选择所在地区");
        if (detail.isEmpty()) throw new Fail(0, "请输入详细地址");
        boolean isDefault = makeDefault || i(p, "is_default") == 1;
        if (isDefault)
            for (JsonObject other : rows(addresses, x -> i(x, "member_id") == i(a, "member_id"))) other.addProperty("is_default", 0);
        a.addProperty("name", name);
        a.addProperty("phone", phone);
        a.addProperty("region_id", region);
        a.addProperty("address", detail);
        a.addProperty("is_default", isDefault ? 1 : 0);
        a.addProperty("update_time", now());
    }

    private JsonObject address(JsonObject a) {
        return o("address_id", s(a, "address_id"), "member_id", i(a, "member_id"), "name", s(a, "name"), "phone", s(a, "phone"),
                "region_id", s(a, "region_id"), "region_full_name", regionFullName(s(a, "region_id")), "address", s(a, "address"),
                "is_default", i(a, "is_default"), "is_delete", 0, "create_time", s(a, "create_time"),
                "update_time", s(a, "update_time"), "isSelect", false);
    }

    // --------------------------------------------------------------------------------- orders

    private JsonObject ownOrder(JsonObject u, JsonObject p) {
        JsonObject o = find(orders, "order_id", s(p, "order_id"));
        if (o == null || i(o, "member_id") != i(u, "member_id")) throw new Fail(0, "订单不存在");
        return o;
    }

    /** An order as the list reads it (OrderListItemBean: order_id and price are Ints). */
    private JsonObject orderItem(JsonObject o, JsonObject u) {
        JsonObject g = find(goods, "goods_id", s(o, "goods_id"));
        int status = i(o, "status");
        return o("order_id", i(o, "order_id"), "order_sn", s(o, "order_sn"), "create_time", s(o, "create_time"),
                "update_time", s(o, "update_time"), "pay_time", s(o, "pay_time"), "goods_id", i(o, "goods_id"),
                "goods_name", s(g, "name"), "goods_cover_url", url(s(g, "cover")), "goods_specs", s(g, "specs"),
                "goods_type_name", s(g, "type_name"), "member_id", i(u, "member_id"), "member_nickname", s(u, "nickname"),
                "member_phone", s(u, "phone"), "member_avatar_url", avatar(u), "point", i(o, "point"),
                "price", i(o, "price"), "number", i(o, "number"), "status", status, "status_name", ORDER_STATUS[status],
                "think_count", 0, "shipping_company_name", s(o, "shipping_company_name"),
                "shipping_number", s(o, "shipping_number"));
    }

    /** An order as the detail reads it (OrderDetailBean: order_id a String, prices Floats). */
    private JsonObject orderDetail(JsonObject o, JsonObject u) {
        JsonObject d = orderItem(o, u), g = find(goods, "goods_id", s(o, "goods_id"));
        d.addProperty("order_id", s(o, "order_id"));
        d.addProperty("price", (float) dbl(o, "price"));
        d.addProperty("shipping_price", (float) dbl(o, "shipping_price"));
        d.addProperty("goods_price", s(g, "price"));
        d.addProperty("goods_type", i(g, "type"));
        d.addProperty("address_name", s(o, "address_name"));
        d.addProperty("address_phone", s(o, "address_phone"));
        d.addProperty("address_region_id", i(o, "address_region_id"));
        d.addProperty("address_address", s(o, "address_address"));
        d.addProperty("coupon_name", s(o, "coupon_name"));
        d.addProperty("coupon_receive_id", i(o, "coupon_receive_id"));
        d.addProperty("pay_type", 0);
        d.addProperty("pay_response", s(o, "prepay_id"));
        d.addProperty("is_delete", 0);
        return d;
    }

    /** Creates the WeChat prepay fields (signed as WeChat's app pay asks) for an unpaid order. */
    private Object pay(JsonObject o, JsonObject p) {
        if (i(p, "pay_type") != 0) throw new Fail(0, "不支持的支付方式");
        if (i(o, "status") != 0) throw new Fail(0, "订单不是待支付状态");
        String nonce = Long.toHexString(rnd.nextLong() & Long.MAX_VALUE) + Long.toHexString(rnd.nextLong() & Long.MAX_VALUE);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // In WeChat's app pay, the prepay id is issued by WeChat's unified order call. This one is
        // made up locally from the day, time and nonce, so WeChat has no record of it.
        String prepay = "wx" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("ddHHmmss")) + nonce.substring(0, 12);
        JsonObject r = o("appid", set("wx_appid"), "noncestr", nonce, "package", "Sign=WXPay", "partnerid", set("wx_mch_id"),
                "prepayid", prepay, "timestamp", timestamp);
        StringBuilder toSign = new StringBuilder();
        for (String k : new String[] {"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"})
            toSign.append(k).append('=').append(s(r, k)).append('&');
        r.addProperty("sign", md5(toSign + "key=" + set("wx_key")).toUpperCase(Locale.ROOT));
        o.addProperty("prepay_id", prepay);
        return r;
    }

    private Object couponList(JsonObject u, JsonObject p) {
        int status = i(p, "status", 0);
        String couponId = s(p, "coupon_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows(receives, r -> i(r, "member_id") == i(u, "member_id"))) {
            JsonObject c = find(coupons, "coupon_id", s(r, "coupon_id"));
            int st = i(r, "status") == 0 && s(c, "expired_time").compareTo(now()) < 0 ? 2 : i(r, "status");
            if (st != status || (!couponId.isEmpty() && !couponId.equals(s(c, "coupon_id")))) continue;
            out.add(o("receive_id", i(r, "receive_id"), "coupon_id", i(c, "coupon_id"), "coupon_name", s(c, "name"),
                    "coupon_price", s(c, "price"), "coupon_expired_time", s(c, "expired_time"), "member_id", i(u, "member_id"),
                    "nickname", s(u, "nickname"), "phone", s(u, "phone"), "status", st, "status_name", COUPON_STATUS[st],
                    "think_count", 0, "create_time", s(r, "create_time"), "update_time", s(r, "create_time"),
                    "use_time", s(r, "use_time")));
        }
        out.sort(Comparator.comparingInt((JsonObject r) -> i(r, "receive_id")).reversed());
        JsonObject page = page(out, p, 10);
        page.add("status", G.toJsonTree(COUPON_STATUS));
        return page;
    }

    private JsonObject huifu(JsonObject u, String code, String desc, String page) {
        String redirect = url(page + "?member_id=" + s(u, "member_id"));
        return o("resp_code", code, "resp_desc", desc, "redirect_url", redirect, "info", o("redirect_url", redirect),
                "acct_id", "A" + s(u, "member_id"), "user_cust_id", "U" + s(u, "member_id"), "mer_cust_id", set("wx_mch_id"),
                "biz_product_id", "", "extension", "", "mer_priv", "", "sys_id", "");
    }

    // -------------------------------------------------------------------------- content rows

    private JsonObject banner(JsonObject b) {
        String file = s(b, "image");
        return o("carousel_id", i(b, "carousel_id"), "title", s(b, "title"), "desc", s(b, "title"), "link", url(s(b, "link")),
                "file_id", i(b, "carousel_id"), "file_url", url(file), "file_name", file.substring(file.lastIndexOf('/') + 1),
                "file_ext", "png", "file_type", "image", "file_type_name", "图片", "is_disable", 0, "position", "home",
                "sort", i(b, "sort"), "unique", "carousel" + s(b, "carousel_id"), "create_time", s(b, "create_time"),
                "update_time", s(b, "create_time"));
    }

    private JsonObject notice(JsonObject n) {
        int type = i(n, "type");
        return o("notice_id", s(n, "notice_id"), "title", s(n, "title"), "intro", s(n, "intro"), "content", s(n, "content"),
                "type", type, "type_name", type < noticeTypes.size() ? noticeTypes.get(type).getAsString() : "",
                "title_color", s(n, "title_color"), "create_time", s(n, "create_time"));
    }

    private JsonObject message(JsonObject m) {
        return o("message_id", i(m, "message_id"), "member_id", i(m, "member_id"), "title", s(m, "title"),
                "content", s(m, "content"), "status", i(m, "status"), "is_delete", 0, "create_time", s(m, "create_time"),
                "update_time", s(m, "create_time"), "view_time", s(m, "view_time"));
    }

    private JsonObject video(JsonObject v, JsonObject u) {
        boolean liked = u != null && v.has("liked_by") && v.getAsJsonArray("liked_by").contains(u.get("member_id"));
        return o("video_id", s(v, "video_id"), "name", s(v, "name"), "description", s(v, "description"),
                "file_id", i(v, "video_id"), "file_url", url(s(v, "file")), "cover_id", i(v, "video_id"),
                "cover_url", url(s(v, "cover")), "likes", i(v, "likes"), "is_like", liked, "hits", s(v, "hits"),
                "category_names", s(v, "category"), "tag_names", s(v, "tags"), "sort", i(v, "sort"), "is_disable", 0,
                "is_hot", 0, "is_rec", 0, "is_top", 0, "think_count", 0, "create_time", s(v, "create_time"),
                "update_time", s(v, "create_time"));
    }

    private JsonArray mySeries(JsonObject u) {
        if (!u.has("series")) {
            JsonArray defaults = new JsonArray();
            for (JsonObject sr : rows(series, x -> i(x, "is_def") == 1)) defaults.add(sr.get("series_id"));
            u.add("series", defaults);
        }
        return u.getAsJsonArray("series");
    }

    /** Series of one type that the user keeps ({@code chosen}) or does not; without a user, the defaults. */
    private JsonArray seriesOf(JsonObject u, String type, boolean chosen) {
        JsonArray out = new JsonArray();
        for (JsonObject sr : rows(series, x -> s(x, "type").equals(type))) {
            boolean kept = u != null ? mySeries(u).contains(sr.get("series_id")) : i(sr, "is_def") == 1;
            if (kept == chosen) out.add(o("series_id", s(sr, "series_id"), "series_name", s(sr, "name"), "is_def", i(sr, "is_def")));
        }
        return out;
    }

    private Object activities(JsonObject p) {
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> rows = rows(activities, a -> true);
        rows.sort(Comparator.comparingInt((JsonObject a) -> i(a, "weigh")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows) {
            long start = lng(a, "start_time"), end = lng(a, "end_time");
            int status = now < start ? 0 : now <= end ? 1 : 2;
            out.add(o("id", i(a, "id"), "name", s(a, "name"), "content", s(a, "content"), "link_page", s(a, "link_page"),
                    "list_image", url(s(a, "image")), "main_image", url(s(a, "image")), "start_time", start,
                    "start_time_text", text(start), "end_time", end, "end_time_text", text(end), "status", status,
                    "status_text", new String[] {"未开始", "进行中", "已结束"}[status], "weigh", i(a, "weigh"),
                    "createtime", start, "updatetime", start, "show_switch", 1, "types", 0, "types_text", "",
                    "invite_type", 0, "invite_type_text", "", "price_type", 0, "price_type_text", ""));
        }
        JsonObject page = page(out, p, 10);
        return o("current_page", page.get("page"), "per_page", page.get("limit"), "last_page", page.get("pages"),
                "total", page.get("count"), "data", page.get("list"));
    }

    /** Market rows of one goods type, filtered by series or keyword, sorted by price or newness, paged by list_rows. */
    private JsonObject marketPage(JsonObject p, int goodsType) {
        String seriesId = s(p, "series_id"), keywords = s(p, "keywords").trim(), price = s(p, "price");
        List<JsonObject> rows = rows(market, m -> i(m, "goods_type") == goodsType
                && (seriesId.isEmpty() || seriesId.equals("0") || seriesId.equals(s(m, "series_id")))
                && (keywords.isEmpty() || s(m, "name").contains(keywords)));
        if (!price.isEmpty()) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(m -> dbl(m, "price"));
            rows.sort(price.equals("desc") || price.equals("2") ? byPrice.reversed() : byPrice);
        } else if (!s(p, "new").isEmpty()) {
            rows.sort(Comparator.comparingLong((JsonObject m) -> lng(m, "new_time")).reversed());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : rows) {
            String img = url(s(m, "image"));
            int total = i(m, "total_num");
            if (goodsType == 1) {
                out.add(o("id", s(m, "id"), "goods_id", i(m, "id"), "goods_type", 1, "pay_text", 0, "price", s(m, "price"),
                        "series_id", i(m, "series_id"), "status", total > 0 ? 1 : 0, "sale_user_collection_id", i(m, "id"),
                        "product", o("id", i(m, "id"), "issuer_id", 1, "listimg", img, "main_image", img, "name", s(m, "name"),
                                "price", s(m, "price"), "total_num", total),
                        "user_collection", o("collection_code", i(m, "id"), "id", i(m, "id"))));
            } else {
                out.add(o("id", s(m, "id"), "goods_type", "2", "flux", "", "is_out", total > 0 ? 0 : 1, "listimg", img,
                        "min_price", dbl(m, "price"), "name", s(m, "name"), "new_time", lng(m, "new_time"), "reprice_limit", "",
                        "total_num", String.valueOf(total),
                        "product", o("id", s(m, "id"), "name", s(m, "name"), "listimg", img, "main_image", img,
                                "price", s(m, "price"), "total_num", String.valueOf(total), "issuer_id", 1, "types", 2,
                                "is_like", 0, "sale_total_num", 0, "release_time", (int) lng(m, "new_time"),
                                "publisher", o("name", set("publisher"), "company_logo", url(set("logo_url")),
                                        "user", o("id", "1", "nickname", set("publisher"), "avatar", url(set("logo_url")))))));
            }
        }
        JsonObject lim = new JsonObject();
        lim.add("page", p.get("page"));
        lim.add("limit", p.get("list_rows"));
        JsonObject page = page(out, lim, 10);
        return o("current_page", page.get("page"), "per_page", s(page, "limit"), "last_page", page.get("pages"),
                "total", page.get("count"), "data", page.get("list"));
    }

    // -------------------------------------------------------------------------------- helpers

    private String set(String key) {
        return s(settings, key);
    }

    /** Seed paths are relative to this server; absolute URLs pass through. */
    private String url(String v) {
        return v.isEmpty() || v.startsWith("http") || v.startsWith("data:") ? v : base + "/" + v;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String text(long epochSeconds) {
        return LocalDateTime.ofEpochSecond(epochSeconds, 0, java.time.ZoneOffset.ofHours(8)).format(TIME);
    }

    /** One page of rows: {count, limit, page, pages, list}; page and limit may come as numbers or strings. */
    private static JsonObject page(List<JsonObject> rows, JsonObject p, int defaultLimit) {
        int limit = Math.max(1, Math.min(100, i(p, "limit", defaultLimit))), page = Math.max(1, i(p, "page", 1));
        JsonArray list = new JsonArray();
        for (int n = (page - 1) * limit; n < Math.min(rows.size(), page * limit); n++) list.add(rows.get(n));
        return o("count", rows.size(), "limit", limit, "page", page, "pages", (rows.size() + limit - 1) / limit, "list", list);
    }

    private static List<JsonObject> rows(JsonArray a, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<JsonObject> map(List<JsonObject> rows, java.util.function.Function<JsonObject, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) out.add(f.apply(r));
        return out;
    }

    private static void removeIf(JsonArray a, Predicate<JsonObject> drop) {
        for (JsonObject r : rows(a, drop)) a.remove(r);
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) if (s(e.getAsJsonObject(), key).equals(value) && !value.isEmpty()) return e.getAsJsonObject();
        return null;
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) o.add((String) kv[n], kv[n + 1] instanceof JsonElement e ? e : G.toJsonTree(kv[n + 1]));
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        if (!e.isJsonPrimitive()) return e.toString();
        String v = e.getAsString();
        return e.getAsJsonPrimitive().isNumber() && v.endsWith(".0") ? v.substring(0, v.length() - 2) : v;
    }

    private static double dbl(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long lng(JsonObject o, String k) {
        return (long) dbl(o, k);
    }

    private static int i(JsonObject o, String k) {
        return i(o, k, 0);
    }

    private static int i(JsonObject o, String k, int def) {
        try {
            return s(o, k).isEmpty() ? def : (int) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
