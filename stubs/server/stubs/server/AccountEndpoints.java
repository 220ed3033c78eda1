// Stand-in for the app's HTTP API server: account endpoints (login, registration, codes, profile, uploads,
// logout, WeChat bind, delete account, feedback, contact, app version). State is kept in memory.
package stubs.server;

import stubs.server.StubServer.ApiError;
import stubs.server.StubServer.Part;
import stubs.server.StubServer.Req;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubs.server.StubServer.BAD;

public final class AccountEndpoints {
    static final int PENDING_REMOVAL = 5, NORMAL = 1;

    public static final class User {
        public String id, phone = "", regionCode = "86", email = "", password, nickname, avatarUrl = "",
                birthday = "", region = "", intro = "", removeReason = "", wxOpenId;
        public int gender, collectInfo, accountStatus = NORMAL;
        public final List<Map<String, Object>> roleVos = new ArrayList<>(); // VIP roles; none unless bought or redeemed
    }

    private final StubServer s;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String[]> wxByCode = new HashMap<>(); // WeChat code -> {openId, unionId, nickname}
    private final Map<String, Long> verifiedPhones = new HashMap<>(); // phone -> time of a checked code
    private final Map<String, String[]> mailActions = new HashMap<>(); // mail code -> {type, email, password, userId}
    private final Map<String, String[]> oneKeyTokens = new HashMap<>(); // carrier token -> {phone, regionCode}
    private final Map<String, String[]> redeemCodes = new HashMap<>(); // code -> {kind, value, id of the user who used it}
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final List<String> removeReasons = List.of("不再使用", "功能不满足需求", "账号安全问题"); // the app adds "其他"
    private String[] newestApp; // {version, info, downloadUrl, force "1"/"0", md5} set through /stub/app-version
    private String contactQrUrl;

    AccountEndpoints(StubServer s) {
        this.s = s;
        s.route("/api/third/sendSms/v2", this::sendSms);
        s.route("/api/user/login/byCode", r -> {
            String phone = phone(r);
            if (!s.useCode(phone, r.get("verifyCode"))) throw new ApiError(BAD, "验证码错误");
            User u = byPhone(phone);
            boolean isNew = u == null;
            if (isNew) u = newUser(phone, r.get("regionCode"), null);
            return login(u, isNew);
        });
        s.route("/api/user/login/byPwd/v2", r -> {
            User u = byPhone(phone(r));
            if (u == null || u.password == null || !u.password.equals(s.decrypt(r.need("password"))))
                throw new ApiError(BAD, "账号或密码错误");
            return login(u, false);
        });
        s.route("/api/third/check/verifyCode", r -> {
            String to = r.get("email") != null ? s.decrypt(r.get("email")) : phone(r);
            String code = r.get("verifyCode") != null ? r.get("verifyCode") : r.get("code");
            if (!s.useCode(to, code)) throw new ApiError(BAD, "验证码错误");
            verifiedPhones.put(to, System.currentTimeMillis());
            return true;
        });
        s.route("/api/user/updatePwd/v2", r -> {
            String phone = phone(r);
            User u = byPhone(phone);
            Long checked = verifiedPhones.get(phone);
            boolean own = u != null && u.id.equals(optionalUserId(r));
            if (u == null || !own && (checked == null || System.currentTimeMillis() - checked > 10 * 60_000))
                throw new ApiError(BAD, "请先验证手机号");
            String pwd = s.decrypt(r.need("password"));
            if (pwd.length() < 6) throw new ApiError(BAD, "密码至少6个字符以上");
            u.password = pwd;
            verifiedPhones.remove(phone);
            return null;
        });
        s.route("/api/user/email/send", this::sendMail);
        s.route("/stub/mail/confirm", this::confirmMail);
        s.route("/api/user/email/login", r -> {
            String email = s.decrypt(r.need("email")), pwd = s.decrypt(r.need("password"));
            User u = users.values().stream().filter(x -> x.email.equalsIgnoreCase(email)).findFirst().orElse(null);
            if (u == null || !pwd.equals(u.password)) throw new ApiError(BAD, "邮箱或密码错误");
            return login(u, false);
        });
        s.route("/api/user/verify/pwd", r -> {
            User u = user(r);
            String pwd = r.get("password") != null ? r.get("password") : r.get("pwd") != null ? r.get("pwd") : r.text;
            if (u.password == null || !u.password.equals(s.decrypt(pwd))) throw new ApiError(BAD, "密码错误");
            return true;
        });
        s.route("/api/user/wechatLogin", r -> {
            String[] wx = wxIdentity(r.need("code"));
            User u = users.values().stream().filter(x -> wx[0].equals(x.wxOpenId)).findFirst().orElse(null);
            if (u != null) return login(u, false);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("openId", wx[0]);
            d.put("unionId", wx[1]);
            d.put("nickname", wx[2]);
            d.put("headImgUrl", "");
            d.put("sex", "0");
            throw new ApiError("6003", "请绑定手机号", d);
        });
        s.route("/api/user/wechatLogin/bind", r -> {
            String phone = phone(r), openId = r.need("openId");
            if (wxByCode.values().stream().noneMatch(w -> w[0].equals(openId))) throw new ApiError(BAD, "微信授权已失效");
            if (!s.useCode(phone, r.get("verifyCode"))) throw new ApiError(BAD, "验证码错误");
            User u = byPhone(phone);
            boolean isNew = u == null;
            if (isNew) u = newUser(phone, r.get("regionCode"), r.get("nickname"));
            if (u.wxOpenId != null && !u.wxOpenId.equals(openId)) throw new ApiError(BAD, "该手机号已绑定其他微信");
            u.wxOpenId = openId;
            if (isNew && r.get("headImgUrl") != null) u.avatarUrl = r.get("headImgUrl");
            return login(u, isNew);
        });
        s.route("/stub/onekey-token", r -> { // carrier SDK stand-in: a token that stands for this phone
            String token = StubServer.randomHex(12);
            oneKeyTokens.put(token, new String[]{r.need("phone"), Objects.toString(r.get("regionCode"), "86")});
            return token;
        });
        s.route("/api/user/autoLogin", r -> {
            String[] p = oneKeyTokens.remove(r.need("accessToken"));
            if (p == null) throw new ApiError(BAD, "一键登录失败，请使用其他方式登录");
            User u = byPhone(p[0]);
            boolean isNew = u == null;
            if (isNew) u = newUser(p[0], p[1], null);
            return login(u, isNew);
        });
        s.route("/api/user/detail", r -> json(user(r), StubServer.token(r)));
        s.route("/api/user/updateInfo", r -> {
            User u = user(r);
            for (String k : List.of("nickname", "avatarUrl", "region", "birthday", "intro", "gender")) {
                String v = r.get(k);
                if (v == null) continue;
                switch (k) {
                    case "nickname": if (v.isBlank()) throw new ApiError(BAD, "昵称不能为空"); u.nickname = v; break;
                    case "avatarUrl": u.avatarUrl = v; break;
                    case "region": u.region = v; break;
                    case "birthday": u.birthday = v; break;
                    case "intro": u.intro = v; break;
                    default: u.gender = Integer.parseInt(v.trim());
                }
            }
            return json(u, StubServer.token(r));
        });
        s.route("/api/user/updateMobile", r -> {
            User u = user(r);
            String phone = phone(r);
            User other = byPhone(phone);
            if (other != null && other != u) throw new ApiError(BAD, "该手机号已被使用");
            if (!s.useCode(phone, r.get("verifyCode") != null ? r.get("verifyCode") : r.get("code")))
                throw new ApiError(BAD, "验证码错误");
            u.phone = phone;
            if (r.get("regionCode") != null) u.regionCode = r.get("regionCode");
            return null;
        });
        s.route("/api/third/upload", r -> {
            user(r);
            if (r.files.isEmpty()) throw new ApiError(BAD, "请选择文件");
            Part f = r.files.get(0);
            return Map.of("fileUrl", s.storeFile(f.fileName, f.bytes));
        });
        s.route("/api/third/uploadList", r -> {
            user(r);
            List<String> urls = new ArrayList<>();
            for (Part f : r.files) urls.add(s.storeFile(f.fileName, f.bytes));
            return urls;
        });
        s.route("/api/user/logout", r -> {
            s.endSessions(user(r).id, StubServer.token(r));
            return null;
        });
        s.route("/api/user/oauth/bind", r -> {
            User u = user(r);
            String[] wx = wxIdentity(r.need("code"));
            if (users.values().stream().anyMatch(x -> x != u && wx[0].equals(x.wxOpenId)))
                throw new ApiError(BAD, "该微信已绑定其他账号");
            u.wxOpenId = wx[0];
            return null;
        });
        s.route("/api/user/oauth/unbind", r -> {
            User u = user(r);
            if (u.wxOpenId == null) throw new ApiError(BAD, "未绑定微信");
            u.wxOpenId = null;
            return null;
        });
        s.route("/api/user/userRemoveInfo", r -> {
            User u = user(r);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("accountStatus", u.accountStatus);
            d.put("originalRemoveReason", u.removeReason);
            d.put("removeReasons", removeReasons);
            return d;
        });
        StubServer.Handler remove = r -> {
            User u = user(r);
            if (u.accountStatus == PENDING_REMOVAL) throw new ApiError(BAD, "注销申请已提交");
            u.accountStatus = PENDING_REMOVAL;
            u.removeReason = Objects.toString(r.get("removeReason"), "");
            return null;
        };
        s.route("/api/user/remove/v2", remove);
        s.route("/api/user/remove", remove);
        s.route("/api/user/cancelRemove", r -> {
            User u = user(r);
            if (u.accountStatus != PENDING_REMOVAL) throw new ApiError(BAD, "没有待处理的注销申请");
            u.accountStatus = NORMAL;
            u.removeReason = "";
            return null;
        });
        s.route("/api/user/contact/code", r -> Map.of("qrCode", contactQr()));
        s.route("/api/user/feedback/save", r -> {
            User u = user(r);
            if (r.get("content") == null || r.get("content").isBlank()) throw new ApiError(BAD, "请填写反馈内容");
            Map<String, String> f = new LinkedHashMap<>(r.fields);
            f.put("userId", u.id);
            feedback.add(f);
            System.out.println("[stub] feedback from " + u.id + ": " + f.get("content"));
            return null;
        });
        s.route("/stub/feedback", r -> feedback);
        s.route("/stub/app-version", r -> { // a test publishes a newer app version
            String url = Objects.toString(r.get("downloadUrl"), ""), md5 = "";
            if (url.isEmpty()) { // no link given: the server serves a package of its own, with its MD5
                ByteArrayOutputStream apk = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(apk)) {
                    zip.putNextEntry(new ZipEntry("version.txt"));
                    zip.write(r.need("version").getBytes(StandardCharsets.UTF_8));
                }
                url = s.storeFile("app-" + r.need("version") + ".apk", apk.toByteArray());
                md5 = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(apk.toByteArray()));
            }
            newestApp = new String[]{r.need("version"), Objects.toString(r.get("info"), ""), url,
                    Objects.toString(r.get("force"), "0"), md5};
            return null;
        });
        // ---- redeem codes (the redeem centre): each code minted by a test is known to the server and works once
        s.route("/stub/redeem-code", r -> { // kind vip (value: days), coin (coins), course (a /stub/courses id), music (a title)
            String kind = r.need("kind"), code = StubServer.randomHex(4).toUpperCase(Locale.ROOT);
            if (!List.of("vip", "coin", "course", "music").contains(kind)) throw new ApiError(BAD, "未知类型 " + kind);
            redeemCodes.put(code, new String[]{kind, r.need("value"), null});
            return code;
        });
        s.route("/api/user/serial/check", r -> {
            User u = user(r);
            String[] c = unusedCode(r, "vip");
            if (c == null) return serial(false, null);
            long now = System.currentTimeMillis(), end = Math.max(now, u.roleVos.stream() // days added to a running VIP
                    .filter(role -> role.get("roleType").equals(2)).mapToLong(role -> (Long) role.get("expireTime")).max().orElse(now))
                    + Long.parseLong(c[1]) * 86_400_000L;
            u.roleVos.removeIf(role -> role.get("roleType").equals(2));
            u.roleVos.add(new LinkedHashMap<>(Map.of("roleType", 2, "roleName", "会员", "expireTime", end)));
            c[2] = u.id;
            return serial(true, "会员已开通至 " + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new Date(end)));
        });
        s.route("/api/order/serial/coinCheck", r -> {
            User u = user(r);
            String[] c = unusedCode(r, "coin");
            if (c == null) return serial(false, null);
            s.shop.redeemedCoins.merge(u.id, Integer.parseInt(c[1]), Integer::sum);
            c[2] = u.id;
            return serial(true, "已兑换" + c[1] + "乐币");
        });
        s.route("/api/order/orderTablatureQr", r -> {
            User u = user(r);
            String[] c = unusedCode(r, "music");
            if (c == null) return serial(false, null);
            c[2] = u.id;
            return serial(true, "已兑换曲谱《" + c[1] + "》");
        });
        s.route("/api/content/courseQr/detail", r -> {
            User u = user(r);
            String[] c = unusedCode(r, "course");
            if (c == null) throw new ApiError(BAD, "兑换码无效");
            String title = s.courses.buy(u.id, c[1], "0");
            c[2] = u.id;
            return Map.of("content", "已兑换课程《" + title + "》，可在我的课程中查看");
        });
        s.route("/api/user/version/getAppVersion", r -> {
            String current = r.header("version");
            boolean newer = newestApp != null && compareVersions(newestApp[0], current) > 0;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("versionStatus", !newer ? 1 : "1".equals(newestApp[3]) ? 3 : 4); // 3 forced, 4 tips, else up to date
            d.put("onlineVersion", newer ? newestApp[0] : current);
            d.put("onlineInfo", newer ? newestApp[1] : "");
            d.put("onlineDownloadUrl", newer ? newestApp[2] : "");
            d.put("appMd5", newer ? newestApp[4] : "");
            return d;
        });
    }

    /** The logged-in user, or "4001". */
    public User user(Req r) {
        User u = users.get(s.userId(r));
        if (u == null) throw new ApiError(StubServer.TOKEN_INVALID, "登录已失效，请重新登录");
        return u;
    }

    public User byId(String id) { return users.get(id); }

    /** The code of this kind the request names, or null when the server knows none; a used one is refused. */
    private String[] unusedCode(Req r, String kind) {
        String[] c = redeemCodes.get(r.need("code").trim().toUpperCase(Locale.ROOT));
        if (c == null || !c[0].equals(kind)) return null;
        if (c[2] != null) throw new ApiError(BAD, "该兑换码已被使用");
        return c;
    }

    private static Map<String, Object> serial(boolean checkFlag, String userVipInfo) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("checkFlag", checkFlag);
        d.put("userVipInfo", userVipInfo);
        return d;
    }

    private String optionalUserId(Req r) {
        try { return s.userId(r); } catch (ApiError notLoggedIn) { return null; }
    }

    private String phone(Req r) { return s.decrypt(r.need("phone")).trim(); }

    private User byPhone(String phone) {
        return users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    private User newUser(String phone, String regionCode, String nickname) {
        User u = new User();
        u.id = String.valueOf(100000 + users.size() + 1);
        u.phone = phone == null ? "" : phone;
        if (regionCode != null) u.regionCode = regionCode;
        u.nickname = nickname != null ? nickname : "用户" + u.id;
        users.put(u.id, u);
        return u;
    }

    private Map<String, Object> login(User u, boolean isNew) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("token", s.newSession(u.id));
        d.put("id", u.id);
        d.put("isCollectInfo", u.collectInfo);
        d.put("newRegist", isNew ? 1 : 0);
        d.put("nickname", u.nickname);
        d.put("headImgUrl", u.avatarUrl);
        d.put("email", u.email);
        return d;
    }

    private static Map<String, Object> json(User u, String token) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("token", token);
        d.put("id", u.id);
        d.put("nickname", u.nickname);
        d.put("avatarUrl", u.avatarUrl);
        d.put("gender", u.gender);
        d.put("birthday", u.birthday);
        d.put("region", u.region);
        d.put("intro", u.intro);
        d.put("roleVos", u.roleVos);
        d.put("isSetPwd", u.password != null ? 1 : 0);
        d.put("isBindWx", u.wxOpenId != null ? 1 : 0);
        d.put("collectInfo", u.collectInfo);
        d.put("phone", u.phone);
        d.put("regionCode", u.regionCode);
        d.put("email", u.email);
        return d;
    }

    private Object sendSms(Req r) {
        String phone = phone(r), type = Objects.toString(r.get("type"), "1"), cc = Objects.toString(r.get("regionCode"), "86");
        if (!phone.matches("\\d{5,15}")) throw new ApiError(BAD, "手机号格式不正确");
        User owner = byPhone(phone);
        if ("2".equals(type) && owner == null) throw new ApiError(BAD, "该手机号未注册");
        if ("3".equals(type)) {
            User me = user(r);
            if (owner != null && owner != me) throw new ApiError(BAD, "该手机号已被使用");
        }
        String code = StubServer.randomDigits(4); // the app's code field submits at 4 digits (LoginVerifyCodeView)
        s.send(phone, "+" + cc + " " + phone, code, "sms code " + code);
        return null;
    }

    /** Mail types: 1 register, 2 forgot password, 3 bind, 4 change e-mail. The mail holds a code and a link. */
    private Object sendMail(Req r) {
        String email = s.decrypt(r.need("email")).trim(), type = r.need("type");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(BAD, "邮箱格式不正确");
        User owner = users.values().stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
        String pwd = null, userId = null;
        switch (type) {
            case "1":
                if (owner != null) throw new ApiError(BAD, "该邮箱已注册");
                pwd = s.decrypt(r.need("password"));
                if (pwd.length() < 6) throw new ApiError(BAD, "密码至少6个字符以上");
                break;
            case "2":
                if (owner == null) throw new ApiError(BAD, "该邮箱未注册");
                userId = owner.id;
                break;
            case "3": case "4":
                userId = user(r).id;
                if (owner != null) throw new ApiError(BAD, "该邮箱已被使用");
                break;
            default: throw new ApiError(BAD, "未知类型 " + type);
        }
        String code = StubServer.randomDigits(6);
        mailActions.put(code, new String[]{type, email, pwd, userId});
        s.send(email, email, code, "mail code " + code + " (open " + s.baseUrl() + "stub/mail/confirm?code=" + code
                + ("2".equals(type) ? "&password=NEW" : "") + ")");
        return null;
    }

    /** The link in a mail: registers, binds/changes the e-mail, or sets the new password (type 2). */
    private Object confirmMail(Req r) {
        String[] a = mailActions.get(r.need("code"));
        if (a == null) throw new ApiError(BAD, "链接已失效");
        if ("2".equals(a[0])) {
            String pwd = r.need("password");
            if (pwd.length() < 6) throw new ApiError(BAD, "密码至少6个字符以上");
            users.get(a[3]).password = pwd;
        } else if ("1".equals(a[0])) {
            if (users.values().stream().anyMatch(u -> u.email.equalsIgnoreCase(a[1]))) throw new ApiError(BAD, "该邮箱已注册");
            User u = newUser(null, null, a[1].substring(0, a[1].indexOf('@')));
            u.email = a[1];
            u.password = a[2];
        } else {
            users.get(a[3]).email = a[1];
        }
        mailActions.remove(r.get("code"));
        return null;
    }

    /** A WeChat auth code cannot be checked here: an unknown code stands for a new WeChat identity. */
    private String[] wxIdentity(String code) {
        // The same code keeps returning the same identity here, whereas WeChat accepts an
        // authorisation code only once.
        return wxByCode.computeIfAbsent(code, c -> new String[]{"o" + StubServer.randomHex(12),
                "u" + StubServer.randomHex(12), "微信用户" + StubServer.randomDigits(4)});
    }

    private String contactQr() throws Exception {
        if (contactQrUrl == null) { // plain placeholder picture: the real QR image is the operator's
            BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            contactQrUrl = s.storeFile("contact_qr.png", png.toByteArray());
        }
        return contactQrUrl;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = (b == null ? "" : b).split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
