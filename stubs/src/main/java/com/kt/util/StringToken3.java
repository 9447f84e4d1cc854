package com.kt.util;

/**
 * Stand-in for the maker's StringToken3 (not to be had here): splits a line at
 * each delimiter and, unlike java.util.StringTokenizer, keeps empty fields.
 */
public class StringToken3
{
	private final String mLine;
	private final String mDelimiter;
	/** 次のトークンの開始位置。行末を越えたら終わり **/
	private int mPos;

	public StringToken3(String line, String delimiter)
	{
		mLine = line;
		mDelimiter = delimiter;
	}

	public boolean hasMoreElements()
	{
		return mPos <= mLine.length();
	}

	public String nextToken()
	{
		int end = mLine.indexOf(mDelimiter, mPos);
		if(end < 0){
			end = mLine.length();
		}
		String token = mLine.substring(mPos, end);
		mPos = end + mDelimiter.length();
		return token;
	}
}
