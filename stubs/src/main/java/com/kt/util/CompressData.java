/*
 * Java serialization deflated with java.util.zip, and inflated and deserialized back.
 */
package com.kt.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * Stand-in for the maker's CompressData (not to be had here): Java serialization
 * compressed with java.util.zip, and back.
 */
public class CompressData
{
	public static byte[] compressUnsafe(Object obj) throws IOException
	{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try(ObjectOutputStream oos = new ObjectOutputStream(new DeflaterOutputStream(bos))){
			oos.writeObject(obj);
		}
		return bos.toByteArray();
	}

	public static Object decompressUnsafe(byte[] data) throws IOException, ClassNotFoundException
	{
		try(ObjectInputStream ois = new ObjectInputStream(new InflaterInputStream(new ByteArrayInputStream(data)))){
			return ois.readObject();
		}
	}
}
