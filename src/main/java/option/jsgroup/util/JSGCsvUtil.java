/*
 * Builds CSV field values by doubling each quote character in a value and wrapping the result in
 * that quote, with the double quote as default; toCsvString runs escape, then quote.
 */
package option.jsgroup.util;

public class JSGCsvUtil {

    // 处理构造csv值字符串
    public static String toCsvString (String value) {
        return toCsvString(value, '"');
    }

    // 处理构造csv值字符串
    public static String toCsvString (String value, char quote) {
        return quote(escape(value, quote), quote);
    }

    // 将值字符串中的双引号转义为两个双引号
    public static String escape (String value) {
        return escape(value, '"');
    }

    // 将值字符串中的引号转义为两个引号
    public static String escape (String value, char quote) {
        // A null value passes through unchanged, and quote later turns it into an empty quoted
        // field.
        if (value == null) return value;
        // For example, a"b becomes a""b, which toCsvString then wraps as "a""b".
        return value.replace(String.valueOf(quote), "" + quote + quote);
    }

    // 配置引号
    public static String quote (String value, char quote) {
        if (value == null) value = "";
        StringBuffer ret = new StringBuffer(value);
        ret.insert(0, quote).append(quote);
        return ret.toString();
    }
}
