package unnamed;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtils {

    /**
     * 获取str判断是否为Null，或者为空"",并返回结果
     *
     * @param str
     * @return boolean 返回类型
     */
    public static boolean isNullOrEmpty(String str) {
        // The literal string "null" in any case also counts as empty, matching values that came
        // through a String.valueOf(null).
        return TextUtils.isEmpty(str) || "null".equalsIgnoreCase(str);
    }

    /**
     * 与isNullOrEmpty相反
     *
     * @param str 字符串
     */
    public static boolean isNotEmpty(String str) {
        return !isNullOrEmpty(str);
    }

    /**
     * 当所给字符串数据为空时返回默认值
     *
     * @param data 数据
     * @param def  默认值
     * @return 数据非空,返回数据,否则返回默认值
     */
    public static String defaultIfEmpty(String data, String def) {
        return isNullOrEmpty(data) ? def : data;
    }

    /**
     * 连接字符串数组
     *
     * @param array     数组
     * @param separator 分隔符
     * @return 连接结果; 数组长度为0,返回空字符串
     */
    public static String joinArray(Object[] array, CharSequence separator) {
        // A null array throws here, while a null iterable passed directly yields an empty string.
        return joinIterable(Arrays.asList(array), separator);
    }

    /**
     * 连接字符串集合
     *
     * @param iterable  集合
     * @param separator 分隔符
     * @return 连接结果; 集合为空,返回空字符串
     */
    public static String joinIterable(Iterable<? extends Object> iterable, CharSequence separator) {
        StringBuilder buf = new StringBuilder();
        if (iterable != null) {
            Iterator<? extends Object> it = iterable.iterator();
            if (it.hasNext()) {
                // Null elements are written as "null" by String.valueOf.
                buf.append(String.valueOf(it.next()));
                while (it.hasNext()) {
                    buf.append(separator).append(String.valueOf(it.next()));
                }
            }
        }
        return buf.toString();
    }

    /**
     * 把输入流中所有的行装成字符串返回
     *
     * @param in 输入流
     * @return 字符串
     * @throws IOException
     */
    public static String readLinesToString(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder result = new StringBuilder();
        String line = "";
        try {
            while ((line = reader.readLine()) != null) {
                // Every line, including the last, ends with "\n", whatever line ending the input used.
                result.append(line + "\n");
            }
        } finally {
            reader.close();
        }
        return result.toString();
    }

    /**
     * 读取输入流中的全部字符,返回字符串拼接结果
     *
     * @param in 输入流
     * @return 字符串拼接的结果字符串
     * @throws IOException
     */
    public static String readAllChars(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder result = new StringBuilder();
        int length = 40 * 1024;
        char[] buffer = new char[length];
        int count = 0;
        // Reads 40 KB chunks until the end; the platform default charset is used for decoding.
        try {
            while ((count = reader.read(buffer, 0, buffer.length)) > 0) {
                result.append(buffer, 0, count);
            }
        } finally {
            reader.close();
        }
        return result.toString();
    }

    /**
     * 将字节数组转化为十六进制字符串
     *
     * @param data 字节数组
     * @return 字符串
     */
    public static String bytesToHex(byte[] data) {
        StringBuffer buf = new StringBuffer("");
        for (int offset = 0; offset < data.length; offset++) {
            int i = data[offset];
            // Bytes are signed, so -1 becomes 255; values under 16 get a leading zero, so 0x0A
            // becomes "0a".
            if (i < 0)
                i += 256;
            if (i < 16)
                buf.append("0");
            buf.append(Integer.toHexString(i));
        }
        return buf.toString();
    }

    /**
     * 将字符串序列化为JSONObject,当源字符串为空或者格式有误时，返回空的JSONObject
     *
     * @param source
     * @return JSonObject 返回类型
     */
    public static JSONObject toJsonObject(String source) {
        if (source == null) {
            return new JSONObject();
        }
        try {
            // A malformed source is logged and yields an empty object.
            return new JSONObject(source);
        } catch (JSONException e) {
            Logger.e(e);
        }
        return new JSONObject();
    }

    /**
     * 将字符串序列化Map,当源字符串为空或者格式有误时，返回空的Map
     *
     * @param json
     * @return ArrayMap<String, Object> 返回类型
     */
    public static ArrayMap<String, Object> jsonToMap(String json) {
        JSONObject jobj = toJsonObject(json);
        Iterator<String> keys = jobj.keys();
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        try {
            while (keys.hasNext()) {
                String key = keys.next();
                param.put(key, jobj.get(key));
            }
        } catch (JSONException e) {
            Logger.e(e);
        }

        return param;
    }

    /**
     * 将查询字符串(key=value&key=value)转为Map
     *
     * @return ArrayMap<String, Object> 返回类型
     */
    public static ArrayMap<String, Object> queryStringToMap(String query) {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();

        String[] kvS = query.split("&");
        for (String kv : kvS) {
            // Pairs with no "=" or an empty key are skipped; "a=1=2" keeps only "1" because split
            // cuts at every "=".
            if (kv.indexOf("=") > 0) {
                String[] kva = kv.split("=");
                param.put(kva[0], kva.length > 1 ? kva[1] : "");
            }
        }

        return param;
    }

    /**
     * 格式化字符串,支持占位符"%s"
     *
     * @param content 占位字符串content="Hello,%s,Welcome to %s"
     * @param params  参数params = "test","Play"
     * @return 结果字符串,格式化失败,返回原字符串; 字符串 "Hello,test,Welcome to Play"
     */
    public static String formatPlaceholders(String content, Object... params) {
        // split drops trailing empties, so a trailing "%s" gets no value: "a%s" gives one part and
        // is returned unchanged.
        String[] parts = content.split("%s");
        int sCount = parts.length;
        if (sCount >= 2) {
            StringBuilder result = new StringBuilder();
            int pCount = params.length;
            for (int i = 0; i < sCount; i++) {
                result.append(parts[i]);
                // Extra parameters are ignored, and missing ones leave their placeholder empty. The
                // last part gets a value only when the content ends with a placeholder.
                if (i < pCount && (i < sCount - 1 || content.endsWith("%s"))) {
                    result.append(params[i]);
                }
            }
            return result.toString();
        }
        return content;
    }

    /**
     * 格式化播放时间,返回播放时间字符串
     *
     * @param duration 影片时长 单位毫秒
     */
    public static String formatDuration(long duration) {
        // Example: 3725000 ms is 3725 s, giving "01:02:05"; under one hour the hours are omitted,
        // as in "02:05".
        int seconds = (int) (duration / 1000);
        int secondsOfMinute = seconds % 60;
        int minutes = (seconds / 60) % 60;
        int hours = (seconds / 60);
        hours /= 60;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, secondsOfMinute);
        } else {
            return String.format("%02d:%02d", minutes, secondsOfMinute);
        }
    }

    /**
     * 解码Base64
     *
     * @param str
     */
    public static String decodeBase64(String str) {

        byte[] data = Base64.decode(str, Base64.DEFAULT);
        String text = null;
        try {
            // Returns null only if UTF-8 were unsupported; invalid Base64 makes decode throw.
            text = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return text;
    }
}
