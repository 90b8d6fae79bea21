/* Backend stand-in (see Backend): ID-card and liveness upload. */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class LivenessApi {

    /** The four images of a check: ID card, selfie, live frame and the liveness DATA. */
    private static final String[] IMAGES = {"frsfz_base", "face_base", "shot_base", "bat_base"};

    static void register(Backend b) {
        // requestData comes plain here: {"data": MercVedioRequestDTO}
        b.route("/pmsmerchantinfo/vedioUpdate.action", r -> {
            JsonObject data = JsonParser.parseString(r.get("requestData")).getAsJsonObject().getAsJsonObject("data");
            JsonObject merchant = b.merchant(Backend.str(data, "mercNum"));
            if (merchant == null) {
                return Backend.fail("A0001", "商户不存在");
            }
            for (String image : IMAGES) {
                if (Backend.str(data, image).isEmpty()) {
                    return Backend.fail("A0002", "认证资料不全，请重新检测");
                }
            }
            merchant.addProperty("videoCheck", "1");
            return Backend.fail("A0000", "上传成功");
        });
    }
}
