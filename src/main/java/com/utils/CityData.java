package com.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.pinyin.PinyinBean;
import com.vallavel.lida.ui.activity.sectionactivity.CityContact;
import com.vallavel.lida.ui.mvp.model.AreaData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Reads the city and area lists that the pickers cached in SpUtils.
 */
public class CityData {

    /**
     * The cached answer of api/city ("citys") as {"cityes": all cities in pinyin order,
     * "hotCityes": the hot ones}. The answer's "datas" (or "data") is either a list of cities or
     * an object with the lists "cityes" and "hotCityes"; a city has "name" (or "city_name"),
     * "id" (or "city_id") and may have "pinyin" and "is_hot". Both lists are empty when nothing
     * is cached.
     */
    public static HashMap<String, ArrayList<CityContact>> getCityData(Context context) {
        HashMap<String, ArrayList<CityContact>> map = new HashMap<>();
        ArrayList<CityContact> all = new ArrayList<>();
        ArrayList<CityContact> hot = new ArrayList<>();
        map.put("cityes", all);
        map.put("hotCityes", hot);
        String cached = SpUtils.getString("citys");
        if (TextUtils.isEmpty(cached)) {
            return map;
        }
        try {
            Object root = new org.json.JSONTokener(cached).nextValue();
            Object datas = root;
            if (root instanceof JSONObject) {
                JSONObject obj = (JSONObject) root;
                datas = obj.has("datas") ? obj.get("datas") : obj.opt("data");
            }
            if (datas instanceof JSONArray) {
                readCities((JSONArray) datas, all, hot, false);
            } else if (datas instanceof JSONObject) {
                JSONObject obj = (JSONObject) datas;
                readCities(obj.optJSONArray("cityes"), all, hot, false);
                readCities(obj.optJSONArray("hotCityes"), null, hot, true);
            }
        } catch (Exception e) {
            all.clear();
            hot.clear();
        }
        Collections.sort(all, (a, b) -> a.pinyin.compareTo(b.pinyin));
        return map;
    }

    private static void readCities(JSONArray array, ArrayList<CityContact> all, ArrayList<CityContact> hot, boolean allHot) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                continue;
            }
            CityContact city = new CityContact();
            city.cityName = item.optString("name", item.optString("city_name", ""));
            city.cityId = item.optString("id", item.optString("city_id", ""));
            String pinyin = item.optString("pinyin", "");
            if (TextUtils.isEmpty(pinyin)) {
                PinyinBean bean = new PinyinBean();
                bean.setName(city.cityName);
                pinyin = bean.getPinyin();
            }
            city.pinyin = pinyin.toUpperCase();
            city.isHot = allHot || item.optInt("is_hot", 0) == 1;
            if (all != null) {
                all.add(city);
            }
            if (city.isHot) {
                hot.add(city);
            }
        }
    }

    /**
     * The provinces with their cities and districts cached under "area_new"; null when nothing
     * is cached.
     */
    public static ArrayList<AreaData> getAreaData(Context context) {
        return readAreas("area_new");
    }

    /**
     * The same for the international edition, cached under "area_new_us".
     */
    public static ArrayList<AreaData> getAreaDataUS(Context context) {
        return readAreas("area_new_us");
    }

    private static ArrayList<AreaData> readAreas(String key) {
        String cached = SpUtils.getString(key);
        if (TextUtils.isEmpty(cached)) {
            return null;
        }
        try {
            return new Gson().fromJson(cached, new TypeToken<ArrayList<AreaData>>() {
            }.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
