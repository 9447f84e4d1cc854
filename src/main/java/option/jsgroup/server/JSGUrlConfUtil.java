/*
 * Fetches a settings map of keys to values from the server and resolves remote resource URLs from
 * it. requestURL sends the filter through core.inquiry and turns the child nodes of the reply's
 * ObjectFolder into entries. requestURLUnsafe finds the code base by reflection, posts the
 * compressed filter to the servlet under it, and expects a Map back. findURL picks a section by
 * matching the client host against keys shaped KEY_PREFIX + section + KEY_JUDGE, then looks up
 * KEY_PREFIX + section + "." + item.
 */
package option.jsgroup.server;

import com.kt.dao.ObjectFolderDao;
import com.kt.io.FileIOUtil;
import com.kt.util.CompressData;
import com.kt.util.StringUtil;
import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import nethome.ui.MainApplicationCore;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JSGUrlConfUtil
{
	private static final Log log = LogFactory.getLog(JSGUrlConfUtil.class);

	/**
	 * URL取得サーブレット名称
	 */
	public static final String URL_GET_SERVLET = "urlget";

	/**
	 * 表記規約は上から順に
	 * <ol>
	 * <li>プレフィックス(静的)</li>
	 * <li>セクション名(動的)</li>
	 * <li>項目名(静的/動的)</li>
	 * </ol>
	 */
	public static final String KEY_PREFIX = "jsgroup.servlet.url.";

	/**
	 * セクション名に続くキー
	 */
	public static final String KEY_JUDGE = ".judge";

	private static final String KEY_HTTP_JUDGE = "http://";

	private static final String KEY_HTTPS_JUDGE = "https://";
	
	/**
	 * requestURL のエンコードに使用します。
	 */
	private static final String ENCODING = "UTF-8";

	/**
	 * サーバーから設定を取得する。
	 * @param core
	 * @return キーと値の組
	 */
	public static Map<String, String> requestURL(MainApplicationCore core)
	{
		// Goes through the reflection-based path with the urlget servlet; requestURLSafe is the
		// core.inquiry route.
		return requestURLUnsafe(core);
	}
	
	public static Map<String, String> requestURLSafe(MainApplicationCore core)
	{
		return requestURL(core, URL_GET_SERVLET);
	}
	
	public static Map<String, String> requestURLUnsafe(MainApplicationCore core)
	{
		return requestURLUnsafe(core, URL_GET_SERVLET);
	}

	public static Map<String, String> requestURL(MainApplicationCore core, String servlet)
	{
		// When the caller gives no filter, ".*" is sent as the filter.
		return requestURL(core, servlet, ".*");
	}
	
	public static Map<String, String> requestURLUnsafe(MainApplicationCore core, String servlet)
	{
		return requestURLUnsafe(core, servlet, ".*");
	}

	@SuppressWarnings("unchecked")
	public static Map<String, String> requestURL(MainApplicationCore core, String servlet, String filter)
	{
		byte input[] = null;
		try{
			// The filter travels as UTF-8 bytes, an encoding every Java platform supports. If the
			// catch ever ran, input would stay null and null would be returned.
			input = core.inquiry(servlet, filter.getBytes(ENCODING));
			
		}catch(UnsupportedEncodingException e){
			// ignore
		}
		
		// A null reply gives null, not an empty map, so callers must check for null.
		if(input == null) return null;

		ObjectFolderDao odao = new ObjectFolderDao();
		odao.setInput(new ByteArrayInputStream(input));
		ObjectFolder root = odao.load(ENCODING);
		Map<String, String> result = new HashMap<String, String>();
		// The double cast retypes the raw children list. Only direct children are read, and a
		// repeated node name keeps the last value.
		for(ObjectNode onode : (Vector<ObjectNode>)(Vector<?>)root.getChildren()){
			String key = onode.getName();
			String value = ObjectNode.getNodeString(onode);
			result.put(key, value);
			
		}
		return result;
	}

	/**
	 * コードベースをリフレクションで取得し、サーバーへ直接問い合わせる。
	 * @param core
	 * @param servlet
	 * @param filter
	 * @return キーと値の組。失敗時はnull
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, String> requestURLUnsafe(MainApplicationCore core, String servlet, String filter)
	{
		Map<String, String> result = null;
		try{
			Class<?> cls = core.getClass();
			// getCodeBase must be a public method of the runtime class. If it is absent,
			// NoSuchMethodException is printed and null is returned.
			Method mthd = cls.getMethod("getCodeBase");
			URL url = (URL)mthd.invoke(core);
			Object retobj = inquiryUnsafe(url, servlet, filter);
			// Any reply that is not a Map yields null; the entries are not checked to be strings.
			if(retobj != null && retobj instanceof Map){
				result = (Map<String, String>)retobj;
			}
			
		}catch(SecurityException e){
			e.printStackTrace();
		}catch(NoSuchMethodException e){
			e.printStackTrace();
		}catch(IllegalArgumentException e){
			e.printStackTrace();
		}catch(IllegalAccessException e){
			e.printStackTrace();
		}catch(InvocationTargetException e){
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 指定のサーブレットへデータを送信し、応答のオブジェクトを返す。
	 *
	 * @param urlBase
	 *            基準となるURL
	 * @param servlet
	 *            サーブレットのパス
	 * @param data
	 *            送信するオブジェクト
	 * @return 取得したデータのオブジェクト。失敗時はnull
	 */
	private static Object inquiryUnsafe(URL urlBase, String servlet, Object data)
	{
		Object result = null;
		ObjectOutputStream oos = null;
		ObjectInputStream ois = null;
		try{
			URL url = new URL(urlBase, servlet);
			
			log.debug("url[" + url + "]");
			
			URLConnection connection = url.openConnection();
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setUseCaches(false);
			// Content-type の送信
			connection.setRequestProperty("Content-type", "application/octet-stream");

			// The body must be fully written and closed before getInputStream, because for HTTP
			// reading the response is what sends the request.
			oos = new ObjectOutputStream(connection.getOutputStream());
			oos.writeObject(CompressData.compressUnsafe(data));
			oos.flush();
			oos.close();
			ois = new ObjectInputStream(connection.getInputStream());
			// The reply must be a serialized byte array that decompresses to the result. Any
			// failure (I/O, bad cast, unknown class) is logged and returns null.
			byte ret[] = (byte[])ois.readObject();
			result = (ret == null ? null : CompressData.decompressUnsafe(ret));
			
		}catch(Exception e){
			log.error("", e);
			
		}finally{
			FileIOUtil.close(ois);
			FileIOUtil.close(oos);
			
		}
		return result;
	}

	/**
	 * リモートリソースへのURLを見つける
	 * @param base
	 * @param settings
	 * @param section
	 * @return URL。見つからない場合はnull
	 */
	public static String findURL(URL base, Map<?, ?> settings, String section)
	{
		// Each missing input returns null instead of throwing.
		if(base == null) return null;

		if(settings == null || settings.isEmpty()) return null;

		if(StringUtil.isEmpty(section)) return null;

		// セクション名をキーから取得する
		String sectionName = null;
		{
			java.util.Map.Entry<String, String> entry = findKeyByCodeBase(base, (Map<String, String>)settings);
			if(entry == null){
				// A host that matches no judge pattern falls back to the section named "default".
				sectionName = "default";
			} else{
				String key = entry.getKey();
				int first = key.indexOf(KEY_PREFIX);
				assert first != -1;
				int last = key.indexOf(KEY_JUDGE);
				assert last != -1;
				// Example: "jsgroup.servlet.url.shop.judge" is cut from index 20, the prefix
				// length, to the start of ".judge", giving "shop". The asserts only run when
				// assertions are enabled.
				sectionName = key.substring(KEY_PREFIX.length(), last);

			}
		}
		log.debug("groupName[" + sectionName + "]");
		
		// Example: section name "shop" and item "help" look up "jsgroup.servlet.url.shop.help".
		String path = (String)settings.get(KEY_PREFIX + sectionName + "." + section);
		if(StringUtil.isEmpty(path)) return null;
		
		log.debug("path[" + path + "]");
		
		// An absolute http or https value is returned unchanged; this check is case-sensitive.
		if(path.startsWith(KEY_HTTP_JUDGE) || path.startsWith(KEY_HTTPS_JUDGE)){
			return path;
			
		} else{
			//プロトコルの付加
			path = base.getProtocol() + ":" + "//" + base.getAuthority() + path;
			return path;
			
		}
	}

	/**
	 * 接続元のホストにマッチするセクションを見つける。
	 * @param base
	 * @param settings
	 * @return セクション名-判定パターンペア。見つからなければnull
	 */
	private static java.util.Map.Entry<String, String> findKeyByCodeBase(
			URL base, Map<String, String> settings
			)
	{
		if(base == null) return null;
		
		if(settings == null || settings.isEmpty()) return null;

		final String host = base.getHost();
		for(java.util.Map.Entry<String, String> entry : settings.entrySet()){
			final String key = entry.getKey();
			if(StringUtil.isEmpty(key)) continue;
			if(!key.startsWith(KEY_PREFIX)) continue;
			if(!key.endsWith(KEY_JUDGE)) continue;

			final String judge = entry.getValue();
			// Each judge value is a regular expression that must match the whole host. When
			// several match, the map's iteration order decides, and an invalid pattern throws
			// PatternSyntaxException.
			boolean result = host.matches(judge);
			if(result){
				return entry;
			}
		}
		return null;
	}

	public static String createURL(URL url)
	{
		int portNumber = url.getPort();
		if(portNumber == -1){
			portNumber = 80;
		}
		StringBuffer buf = new StringBuffer(80);
		buf.append(url.getProtocol() + ":");
		
		buf.append("//" + url.getHost());
		
		if(portNumber != 80){
			buf.append(":" + portNumber);
		}
		buf.append("/" + URL_GET_SERVLET);

		return buf.toString();
		
	}

}
