/*
 * Loads the settings file once in start, so later edits go unseen, and binds only loopback.
 * Filters are whole-key regexes; serialized requests wrap the filter, and get the matching
 * HashMap, as a CompressData byte array. A bad regex or unreadable object gives status 400 with no
 * body.
 */
package stub.urlget;

import com.kt.util.CompressData;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Properties;

/**
 * Stand-in for the system's server and its servlet urlget, which can't be had here.
 * Answers each request with the settings whose key matches the filter that the
 * request carries: as compressed Java serialization when the request came so
 * (it starts with AC ED), else as Properties text in UTF-8.
 * Usage: UrlGetServer port settings.properties
 */
public class UrlGetServer
{
	public static void main(String[] args) throws IOException
	{
		HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("urlget stub listening on http://127.0.0.1:" + server.getAddress().getPort() + "/urlget");
	}

	/**
	 * 127.0.0.1の指定ポート(0なら空きポート)で設定ファイルの内容を返すサーバーを起動する。
	 */
	public static HttpServer start(int port, File settingsFile) throws IOException
	{
		Properties settings = new Properties();
		try(InputStream is = new FileInputStream(settingsFile)){
			settings.load(is);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/urlget", exchange -> answer(exchange, settings));
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, Properties settings) throws IOException
	{
		try{
			byte[] body = exchange.getRequestBody().readAllBytes();
			boolean serialized = body.length >= 2 && body[0] == (byte)0xAC && body[1] == (byte)0xED;
			String filter;
			if(serialized){
				ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(body));
				filter = (String)CompressData.decompressUnsafe((byte[])ois.readObject());
			} else{
				filter = new String(body, StandardCharsets.UTF_8);
			}
			HashMap<String, String> matching = new HashMap<String, String>();
			for(String key : settings.stringPropertyNames()){
				if(key.matches(filter)){
					matching.put(key, settings.getProperty(key));
				}
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			if(serialized){
				ObjectOutputStream oos = new ObjectOutputStream(out);
				oos.writeObject(CompressData.compressUnsafe(matching));
				oos.flush();
			} else{
				Properties answer = new Properties();
				answer.putAll(matching);
				Writer w = new OutputStreamWriter(out, StandardCharsets.UTF_8);
				answer.store(w, null);
			}
			exchange.sendResponseHeaders(200, out.size());
			exchange.getResponseBody().write(out.toByteArray());
		}catch(ClassNotFoundException | RuntimeException e){
			exchange.sendResponseHeaders(400, -1);
		}finally{
			exchange.close();
		}
	}
}
