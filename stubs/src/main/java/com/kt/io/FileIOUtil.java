package com.kt.io;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stand-in for the maker's FileIOUtil (not to be had here).
 */
public class FileIOUtil
{
	/**
	 * ストリームを例外を出さずに閉じる。nullは無視する。
	 */
	public static void close(Closeable c)
	{
		if(c == null) return;
		try{
			c.close();
		}catch(IOException e){
			// ignore
		}
	}
}
