/* Backend stand-in (see Backend): merchant join and region lists. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class JoinApi {

    static void register(Backend b) {
        // The provinces of the region list; the app posts requestData as plain JSON.
        b.route("/tsysprovince/findByList.action", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : b.array("provinces")) {
                JsonObject item = new JsonObject();
                item.addProperty("provinceName", Backend.str(e.getAsJsonObject(), "provinceName"));
                item.addProperty("provinceCode", Backend.str(e.getAsJsonObject(), "provinceCode"));
                list.add(item);
            }
            return listReply(list);
        });
        // A province's cities (data.provinceCode), or a city's counties (data.citynum); plain JSON.
        b.route("/tsyscity/findByProvinceOne.action", r -> {
            JsonObject data = JsonParser.parseString(r.get("requestData")).getAsJsonObject().getAsJsonObject("data");
            String cityNum = Backend.str(data, "citynum");
            for (JsonElement p : b.array("provinces")) {
                JsonArray cities = p.getAsJsonObject().getAsJsonArray("cities");
                if (cityNum.isEmpty() && Backend.str(p.getAsJsonObject(), "provinceCode").equals(Backend.str(data, "provinceCode"))) {
                    return listReply(places(cities));
                }
                for (JsonElement c : cities) {
                    if (!cityNum.isEmpty() && Backend.str(c.getAsJsonObject(), "cityCode").equals(cityNum)) {
                        return listReply(places(c.getAsJsonObject().getAsJsonArray("counties")));
                    }
                }
            }
            return Backend.fail("0001", "地区不存在");
        });
        // A new merchant from the join screen (Des3 requestData {data: BankSubmitRequestDTO}).
        b.route("/merController/merchantJoin.action", r -> {
            JsonObject data = r.requestData().getAsJsonObject("data");
            for (String key : new String[]{"short_name", "corporation_name", "crp_id_no", "corporation_phone", "province_city", "signature"}) {
                if (Backend.str(data, key).isEmpty()) {
                    return Backend.fail("0001", "入网资料不完整");
                }
            }
            int last = 10000;
            for (JsonElement e : b.array("merchants")) {
                JsonObject m = e.getAsJsonObject();
                if (Backend.str(m, "phone").equals(Backend.str(data, "corporation_phone"))
                        && Backend.str(m, "mercName").equals(Backend.str(data, "short_name"))) {
                    return Backend.fail("0002", "该商户已入网");
                }
                String digits = Backend.str(m, "mercNum").replaceAll("\\D", "");
                if (!digits.isEmpty()) {
                    last = Math.max(last, Integer.parseInt(digits));
                }
            }
            JsonObject merchant = new JsonObject();
            merchant.addProperty("mercNum", "M" + (last + 1));
            merchant.addProperty("mercName", Backend.str(data, "short_name"));
            merchant.addProperty("phone", Backend.str(data, "corporation_phone"));
            merchant.addProperty("password", "123456");
            merchant.addProperty("corporationName", Backend.str(data, "corporation_name"));
            merchant.addProperty("crpIdNo", Backend.str(data, "crp_id_no"));
            merchant.addProperty("provinceCity", Backend.str(data, "province_city"));
            merchant.addProperty("signature", Backend.str(data, "signature"));
            b.array("merchants").add(merchant);
            JsonObject response = new JsonObject();
            response.addProperty("mercNum", "M" + (last + 1));
            return Backend.ok("入网成功，商户号M" + (last + 1) + "，初始密码123456", response);
        });
        // The merchants registered under a phone, for the login screen's merchant choice.
        b.route("/merController/findMerByPhone.action", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : b.array("merchants")) {
                JsonObject m = e.getAsJsonObject();
                if (Backend.str(m, "phone").equals(r.get("phone")) && !(m.has("cancelled") && m.get("cancelled").getAsBoolean())) {
                    JsonObject item = new JsonObject();
                    item.addProperty("mercNum", Backend.str(m, "mercNum"));
                    item.addProperty("mercName", Backend.str(m, "mercName"));
                    list.add(item);
                }
            }
            return Backend.ok("查询成功", list);
        });
    }

    /** {code: "0000", msg, response: {list}}. */
    private static JsonObject listReply(JsonArray list) {
        JsonObject response = new JsonObject();
        response.add("list", list);
        return Backend.ok("查询成功", response);
    }

    /** Cities or counties as {name, cityCode}. */
    private static JsonArray places(JsonArray from) {
        JsonArray list = new JsonArray();
        for (JsonElement e : from) {
            JsonObject item = new JsonObject();
            item.addProperty("name", Backend.str(e.getAsJsonObject(), "name"));
            item.addProperty("cityCode", Backend.str(e.getAsJsonObject(), "cityCode"));
            list.add(item);
        }
        return list;
    }
}
