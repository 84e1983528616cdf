/* Backend stand-in (vplus.server): SMS-code login (send-code, verification-code). */
package vplus.server;

import com.google.gson.JsonObject;

import java.lang.reflect.Method;

final class LoginApi {
    private LoginApi() {
    }

    static void install(VplusServer s) {
        final Store st = s.store;

        // {phone} -> a 6-digit code, "sent" by printing it; {"error":0} or {"error":1,"error_msg"}.
        s.open("/v1/user/send-code", r -> {
            String phone = r.p("phone");
            if (phone.isEmpty()) {
                return Json.err(1, "请输入手机号");
            }
            if (!phone.matches("1[3-9]\\d{9}")) {
                return Json.err(1, "手机号格式不正确");
            }
            String code = String.format("%06d", Store.RANDOM.nextInt(1000000));
            st.pendingCodes.put(phone, code);
            st.lastCodes.put(phone, code);
            System.out.println("[vplus-server] SMS code for " + phone + ": " + code);
            return Json.ok(Json.obj("phone", phone));
        });

        // {phone, code} -> {"code":0,"data":{"list":{...},"rongCloud":{...}}}; this path answers
        // "code" where every other one answers "error".
        s.open("/v1/user/verification-code", r -> {
            String phone = r.p("phone");
            String code = r.p("code");
            String sent = st.pendingCodes.get(phone);
            if (phone.isEmpty() || code.isEmpty() || sent == null || !sent.equals(code)) {
                String msg = phone.isEmpty() ? "请输入手机号" : code.isEmpty() ? "请输入验证码" : "验证码错误";
                return Json.obj("code", 1, "msg", msg, "error_msg", msg);
            }
            st.pendingCodes.remove(phone);
            Store.User u = st.login(phone);
            String token = st.issueToken(u);
            registerIm(u);
            JsonObject list = Json.obj("access_token", token, "nick_name", u.nick_name, "avatar_url", u.avatar_url,
                    "bc_id", u.bc_id, "phone", u.phone, "uid", u.uid);
            JsonObject rong = Json.obj("im_token", u.im_token, "im_user_id", u.imUserId());
            return Json.obj("code", 0, "msg", "登录成功", "data", Json.obj("list", list, "rongCloud", rong));
        });
    }

    /** Tells the IM stand-in (io.rong.imlib.RongIMClient.registerToken), when it is on the class path, about the IM token. */
    static void registerIm(Store.User u) {
        try {
            Class<?> c = Class.forName("io.rong.imlib.RongIMClient", true, LoginApi.class.getClassLoader());
            Method m = c.getMethod("registerToken", String.class, String.class);
            m.invoke(null, u.im_token, u.imUserId());
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            // no IM stand-in here: nothing to tell
        } catch (ReflectiveOperationException | LinkageError e) {
            System.out.println("[vplus-server] could not register the IM token: " + e);
        }
    }
}
