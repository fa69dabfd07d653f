/*
 * Static helpers around one private SharedPreferences file: login details are saved and read back
 * under four fixed keys, typed getters return fixed or caller-given defaults, and put writes
 * Integer, String or Boolean values. Two further helpers convert money between fen and yuan with
 * BigDecimal, rounding half-up to two decimals.
 */
package com.ralredex.abstractsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralredex.abstractsdk.bean.Slm;

import java.math.BigDecimal;

public class SP {
    /**
     * Every method reads and writes this same file, so keys are shared across the whole helper.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("kw9665SuperInfo", Context.MODE_PRIVATE);
    }

    /**
     * 分转成元
     */
    public static double fenToyuan(String fenStr){
        // Throws NumberFormatException on non-numeric text; "12345" gives 123.45, "5" gives 0.05,
        // and "123.456" rounds to 1.23.
        BigDecimal bd = new BigDecimal(fenStr);
        BigDecimal dt = new BigDecimal("100");
        bd=bd.divide(dt,2,BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    /**
     * 元转为分
     */
    public static int yuanToFen(String yuan){
        // "12.345" rounds to 12.35, then times 100 gives 1235; "0.005" gives 1.
        BigDecimal bd = new BigDecimal(yuan);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal d2 = new BigDecimal("100");
        bd = bd.multiply(d2);
        // intValue drops the fraction and keeps only the low 32 bits, so amounts beyond the int
        // range are not clamped.
        return bd.intValue();
    }

    public static void saveLoginInfo(Context context, Slm.LoginInfo loginInfo) {

        SharedPreferences sp = getSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // Keys must match those read in getLoginInfo.
        editor.putString("superUid", loginInfo.getUserid());
        editor.putString("superUname", loginInfo.getName());
        editor.putString("superTaken", loginInfo.getToken());
        editor.putString("superOpenid", loginInfo.getOpenid());
        // commit writes synchronously; its success flag is not checked.
        editor.commit();
    }

    /**
     * Never returns null; when nothing was saved, every field of the returned object is null.
     */
    public static Slm.LoginInfo getLoginInfo(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        String uid = sp.getString("superUid", null);
        String uname = sp.getString("superUname", null);
        String taken = sp.getString("superTaken", null);
        String openid = sp.getString("superOpenid", null);
        Slm.LoginInfo loginInfo = new Slm.LoginInfo();
        loginInfo.setName(uname);
        loginInfo.setToken(taken);
        loginInfo.setUserid(uid);
        loginInfo.setOpenid(openid);
        return loginInfo;
    }

    public static int getInt(Context context, String key) {
        SharedPreferences sp = getSharedPreferences(context);
        // Absent keys read as -1.
        return sp.getInt(key, -1);
    }

    public static boolean getBoolean(Context context, String key){
        SharedPreferences sp = getSharedPreferences(context);
        return sp.getBoolean(key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean def){
        SharedPreferences sp = getSharedPreferences(context);
        return sp.getBoolean(key, def);
    }

    public static String getString(Context context, String key) {
        SharedPreferences sp = getSharedPreferences(context);
        return sp.getString(key, null);
    }

    public static int getInt(Context context, String key, int def) {
        SharedPreferences sp = getSharedPreferences(context);
        return sp.getInt(key, def);
    }

    public static String getString(Context context, String key, String def) {
        SharedPreferences sp = getSharedPreferences(context);
        return sp.getString(key, def);
    }

    /**
     * Only Integer, String and Boolean are written; any other type, or null, writes nothing,
     * though commit still runs.
     */
    public static void put(Context context, String key, Object object) {

        SharedPreferences sp = getSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof Integer)
            editor.putInt(key, (Integer) object);
        if (object instanceof String)
            editor.putString(key, (String) object);
        if (object instanceof Boolean)
            editor.putBoolean(key, (Boolean) object);
        editor.commit();
    }

}
