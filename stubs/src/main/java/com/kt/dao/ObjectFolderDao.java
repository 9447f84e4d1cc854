package com.kt.dao;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Stand-in for the maker's ObjectFolderDao (not to be had here): reads
 * java.util.Properties text into a folder holding one node per entry.
 */
public class ObjectFolderDao
{
	private InputStream mInput;

	public void setInput(InputStream is)
	{
		mInput = is;
	}

	/**
	 * 入力を指定の文字コードで読み、項目ごとに子ノードを持つフォルダを返す。
	 */
	public ObjectFolder load(String encoding)
	{
		Properties props = new Properties();
		try{
			props.load(new InputStreamReader(mInput, encoding));
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
		ObjectFolder root = new ObjectFolder("");
		for(String name : props.stringPropertyNames()){
			root.getChildren().add(new ObjectNode(name, props.getProperty(name)));
		}
		return root;
	}
}
