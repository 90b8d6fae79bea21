/*
 * Backend stand-in (see Backend): account: password change and reset, SMS codes, cancellation, the
 * full merchant record. A reset and a cancellation need the last code sent to that mobile; a
 * change needs the stored password. The record carries the names, ID, phones and card number
 * Des3-encoded, as the app decodes them.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xy.xsy.utils.Des3Util;

final class AccountApi {

    private static final String[] ENCODED = {"corporationName", "crpIdNo", "phone", "settlementname", "corporationPhone", "clrMerc"};

    static void register(Backend b) {
        b.route("/commsmscaptcha/sms/send.action", r -> {
            if (!r.get("mobile").matches("1\\d{10}")) {
                return Backend.fail("0001", "手机号格式错误");
            }
            b.sendSms(r.get("mobile"));
            return Backend.ok("验证码已发送", null);
        });
        b.route("/merController/findByMercNum.action", r -> {
            JsonObject merchant = b.merchant(r.get("mercNum"));
            if (merchant == null) {
                return Backend.fail("0001", "商户不存在");
            }
            JsonObject record = merchant.deepCopy();
            record.remove("password");
            for (String key : ENCODED) {
                if (record.has(key)) {
                    record.addProperty(key, Des3Util.encode(Backend.str(record, key)));
                }
            }
            return Backend.ok("查询成功", record);
        });
        b.route("/merController/forgetPassword.action", r -> {
            JsonObject merchant = b.merchant(r.get("mercNum"));
            if (merchant == null || !Backend.str(merchant, "phone").equals(r.get("mobile"))) {
                return Backend.fail("0001", "商户与手机号不符");
            }
            if (!r.get("captcha").equals(b.lastSmsCode(r.get("mobile")))) {
                return Backend.fail("0002", "验证码错误");
            }
            merchant.addProperty("password", Des3Util.decode(r.get("newPassWord")));
            return Backend.ok("修改成功", null);
        });
        b.route("/merController/changeMercPassword.action", r -> {
            JsonObject dto = JsonParser.parseString(r.get("requestData")).getAsJsonObject().getAsJsonObject("data");
            JsonObject merchant = b.merchant(Backend.str(dto, "mercNum"));
            if (merchant == null) {
                return Backend.fail("0001", "商户不存在");
            }
            if (!Backend.str(merchant, "password").equals(Des3Util.decode(Backend.str(dto, "oPassWord")))) {
                return Backend.fail("0002", "原密码错误");
            }
            merchant.addProperty("password", Des3Util.decode(Backend.str(dto, "nPassWord")));
            return Backend.ok("修改成功", null);
        });
        b.route("/sysuser/userCancel.action", r -> {
            JsonObject data = r.requestData();
            JsonObject merchant = b.merchant(Backend.str(data, "mercNum"));
            String phone = Backend.str(data, "userPhone");
            if (merchant == null || !Backend.str(merchant, "corporationPhone").equals(phone)) {
                return Backend.encoded(Backend.fail("0001", "商户与手机号不符"));
            }
            if (!Backend.str(data, "captcha").equals(b.lastSmsCode(phone))) {
                return Backend.encoded(Backend.fail("0002", "验证码错误"));
            }
            merchant.addProperty("cancelled", true);
            return Backend.encoded(Backend.ok("注销成功", null));
        });
    }
}
