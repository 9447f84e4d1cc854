package com.kt.util.tree;

/**
 * Stand-in for the maker's ObjectNode (not to be had here): a named node holding a string.
 */
public class ObjectNode
{
	private final String mName;
	private final String mValue;

	public ObjectNode(String name, String value)
	{
		mName = name;
		mValue = value;
	}

	public String getName()
	{
		return mName;
	}

	/**
	 * ノードの文字列値を返す。
	 */
	public static String getNodeString(ObjectNode node)
	{
		return node.mValue;
	}
}
