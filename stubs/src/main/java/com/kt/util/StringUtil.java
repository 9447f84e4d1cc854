package com.kt.util;

/**
 * Stand-in for the maker's StringUtil (not to be had here).
 */
public class StringUtil
{
	/**
	 * nullまたは空文字列なら真。
	 */
	public static boolean isEmpty(String s)
	{
		return s == null || s.isEmpty();
	}
}
