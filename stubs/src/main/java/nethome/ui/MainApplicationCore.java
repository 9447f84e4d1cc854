package nethome.ui;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Plain stand-in for the client application core, the host program that carries
 * this library: it knows its code base and posts data to the server's servlets.
 */
public class MainApplicationCore
{
	private final URL mCodeBase;

	public MainApplicationCore(URL codeBase)
	{
		mCodeBase = codeBase;
	}

	public URL getCodeBase()
	{
		return mCodeBase;
	}

	/**
	 * コードベース下のサーブレットへデータをPOSTし、応答のバイト列を返す。
	 * @return 応答。失敗時はnull
	 */
	public byte[] inquiry(String servlet, byte[] data)
	{
		try{
			URLConnection connection = new URL(mCodeBase, servlet).openConnection();
			connection.setDoOutput(true);
			try(OutputStream os = connection.getOutputStream()){
				os.write(data);
			}
			try(InputStream is = connection.getInputStream()){
				return is.readAllBytes();
			}
		}catch(Exception e){
			return null;
		}
	}
}
