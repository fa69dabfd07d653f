/*
 * Sends one signed, encrypted form POST and hands the decrypted reply to a HttpResultCallback.
 * post runs on the caller's thread: it may show a loading dialog, adds common fields to the
 * parameter map, signs them, turns the map into JSON, encrypts it and starts the task.
 * doInBackground does the HTTP exchange off the main thread, then onPostExecute closes the dialog,
 * decrypts the body and reports success or failure. The dlg and resultCallback fields carry state
 * from post to onPostExecute.
 */
package com.ralredex.abstractsdk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.ralredex.update.CipherUtil;
import com.ralredex.update.ResourceIds;
import com.ralredex.abstractsdk.SuperKWSdk;
import com.ralredex.abstractsdk.interf.HttpResultCallback;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Each instance serves one request, because an AsyncTask can be executed only once; the task
 * result is the raw response body or null.
 */
public class HttpUtil extends AsyncTask<String, Integer, String> {
    public static final String IV = "";
    public static final String PS = "";

    private Dialog dlg;
    private HttpResultCallback resultCallback;

    /**
     * Hashes the platform-default bytes of the text with a MessageDigest and returns the digest as
     * lowercase hex.
     */
    public static String getStringMD5(String plainText){
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
                'b', 'c', 'd', 'e', 'f' };
        try {
            byte[] btInput = plainText.getBytes();
            // 获得摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            // Two hex characters per digest byte, so a 16-byte digest gives 32 characters.
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The shift sign-extends negative bytes, so & 0xf keeps just the high nibble; byte
                // 0xAB (-85) gives 'a' here and 'b' on the next line.
                str[k++] = hexDigits[byte0 >> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            // Any exception, including a null input, yields null instead of being thrown.
            return null;
        }
    }

    private  String randomSixNumber() {
        SecureRandom random = new SecureRandom();
        // nextInt(100000) is 0 to 99999, so the result always has six digits, from 100000 to
        // 199999.
        return String.valueOf(100000 + random.nextInt(100000));
    }

    /**
     * Read timeout is 10 s and connect timeout 15 s; expiry surfaces as an IOException that
     * doInBackground catches.
     */
    private void setHttpCommonParams(HttpURLConnection conn) {
        //设置连接超时时间
        conn.setReadTimeout(1000 * 10); //毫秒
        conn.setConnectTimeout(1000*15);
        conn.setDoInput(true);
        // Output must be enabled before the request body can be written.
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestProperty("Connection", "Keep-Alive");
        conn.setRequestProperty("Accept-Charset", "UTF-8");
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    }

    @Override
    protected String doInBackground(String... params) {
        HttpURLConnection conn=null;
        StringBuffer buffer=new StringBuffer() ;
        // params[0] is the URL and params[1] the body; MalformedURLException and ProtocolException
        // are caught before IOException, their superclass, and every failure ends in a null
        // return.
        try {
            URL url=new URL(params[0]);
            conn=(HttpURLConnection)url.openConnection();
        	setHttpCommonParams(conn);
            //设置请求方式
            conn.setRequestMethod("POST");
            //连接服务器
            conn.connect();
            //写入数据
            BufferedWriter writer=new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(),"UTF-8"));
            // The body is written as UTF-8 after connecting; the response code is read only after
            // the flush.
            writer.write(params[1]);
            writer.flush();
            // Only HTTP 200 reads the body; any other code is logged and the method returns null.
            if(conn.getResponseCode()==HttpURLConnection.HTTP_OK){
                //读取数据

                BufferedReader reader=new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String line;
                // readLine drops line breaks, so a multi-line reply is joined with no separators.
                while((line=reader.readLine())!=null){
                    buffer.append(line);
                }
                return buffer.toString();
            }
            else{
                Log.e("", conn.getResponseCode()+"");
            }
        } catch (MalformedURLException e) {
            Log.e("net error", "网络地址解析错误");
        } catch (ProtocolException e) {
            Log.e("net error", "HTTP方法名设置错误");
        }   catch (IOException e) {
            Log.e("net error", "网络输出流打开失败");
        }   finally{
            // Runs on every path, including the early return with the body.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;    
    }
    @Override
    protected void onPostExecute(String result) {
        // Runs on the main thread; the dialog is closed first whatever the outcome.
        if (dlg != null) {
            dlg.dismiss();
            dlg = null;
        }
        if (!TextUtils.isEmpty(result))
        {
            // Decryption runs before the try, so only exceptions thrown from onSuccess are turned
            // into onFail.
            String decode_b64_aes = CipherUtil.decrypt(result.trim(),IV,PS);
            if(resultCallback !=null){
                try{
                    resultCallback.onSuccess(decode_b64_aes);
                } catch (Exception e) {
                    resultCallback.onFail(e.toString());
                    e.printStackTrace();
                }
            }
        }
        else{
            // A null or empty result, meaning a non-200 code or a caught error, goes to onFail.
            if(resultCallback !=null){
                resultCallback.onFail("");
            }
        }
    }



    /**
     * params must be non-null and writable, since the common fields and sign are added to the
     * caller's map; call once per instance.
     */
    public void post(Activity act,String urlStr ,TreeMap<String, String> params, HttpResultCallback callback){
        // dialog
        if(act != null){
            // The dialog is shown only when act is non-null, cannot be cancelled, and uses the
            // loading layout as its content.
            dlg = new AlertDialog.Builder(act, ResourceIds.getStyleId("")).show();
            dlg.setCancelable(false);
            dlg.getWindow().setContentView(ResourceIds.getLayoutId("skws_loading"));
        }
        this.resultCallback = callback;
        // 公共参数

        long time = System.currentTimeMillis();
        // These overwrite any same-named entries the caller supplied.
        params.put("appID", SuperKWSdk.getInstance().getDataName(""));
        params.put("Uchannelid", SuperKWSdk.getInstance().getDataName(SuperSdkConfig.CHANNEL_ID));
        params.put("timestamp", String.valueOf(time / 1000));
        params.put("randnum", randomSixNumber());
        params.put("device", SuperKWSdk.getInstance().getDeviceInfo());
        StringBuilder sb = new StringBuilder();
        // TreeMap iterates in case-sensitive key order, uppercase first, so with only non-empty
        // common fields the string reads Uchannelid=..&appID=..&device=..&randnum=..&timestamp=..;
        // empty or null values are skipped and the rest trimmed.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String val = entry.getValue();
            if(!TextUtils.isEmpty(val)) {
                val = val.trim();
                sb.append(key + "=" + val + "&");
            }
        }
        // Drops the trailing '&'; the builder is never empty because timestamp and randnum are
        // always non-empty.
        sb.deleteCharAt(sb.length()-1);
        // 签名：参数串的摘要拼接渠道密钥后再取摘要
        String md5 = getStringMD5(sb.toString());
        // Second pass: digest of the first hex digest, "--", and the channel key.
        String sign = getStringMD5(md5 + "--" + SuperKWSdk.getInstance().getDataName(SuperSdkConfig.CHANNEL_KEY));
        params.put("sign", sign);

        // Built from the whole map, so the JSON carries sign and the empty-string entries left out
        // of the signed string.
        String jsonStr = new JSONObject(params).toString();

        // Starts doInBackground with the URL and a form body whose single field key holds the
        // encrypted JSON.
        execute(urlStr, "key="+ CipherUtil.encrypt(jsonStr,IV,PS));
    }
}
