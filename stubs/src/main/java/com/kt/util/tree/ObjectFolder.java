package com.kt.util.tree;

import java.util.Vector;

/**
 * Stand-in for the maker's ObjectFolder (not to be had here): a node with children.
 */
public class ObjectFolder extends ObjectNode
{
	private final Vector<ObjectNode> mChildren = new Vector<ObjectNode>();

	public ObjectFolder(String name)
	{
		super(name, null);
	}

	public Vector<ObjectNode> getChildren()
	{
		return mChildren;
	}
}
