/*
 * Converts between org.json types and Java collections and provides small String array helpers
 * plus a local IP lookup. Json2Array and Json2Map call each other recursively, turning nested JSON
 * into ArrayList and HashMap values; Array2Json and Map2Json go the other way, wrapping HashMap
 * and ArrayList values in JSONObject and JSONArray constructors. strToArray splits comma-separated
 * text and arrayToString joins with commas.
 */
package com.alipay.pushsdk.util;

import com.alipay.pushsdk.util.log.LogUtil;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONObject;


public class StringUtils {

	/*************************************************************************
	 * convert a ArrayList object to a Json String
	 *************************************************************************/
	public static String Array2Json(ArrayList<Object> a) {

		// A null list gives null, whereas Map2Json gives "" for a null map.
		if (a == null)
			return null;

		JSONArray x = new JSONArray();

		Iterator<Object> it = a.iterator();

		while (it.hasNext()) {
			Object o = it.next();

			// HashMap elements become JSON objects, ArrayList elements JSON arrays, and anything
			// else is put unchanged, so [1, {a=2}] turns into "[1,{"a":2}]".
			if (o instanceof HashMap)
				x.put(new JSONObject((HashMap<String, Object>) o));
			else if (o instanceof ArrayList)
				x.put(new JSONArray((ArrayList<Object>) o));
			else
				x.put(o);
		}

		return x.toString();
	}

	/*************************************************************************
	 * convert a ArrayListString object to a Json String
	 *************************************************************************/
	public static String ArrayString2Json(ArrayList<String> a) {
		JSONArray x = new JSONArray(a);
		return x.toString();
	}

	/*************************************************************************
	 * convert a JSONArray object to a ArrayList
	 *************************************************************************/
	public static ArrayList<Object> Json2Array(JSONArray x) {

		int total = x.length();
		ArrayList<Object> l = new ArrayList<Object>();
		for (int i = 0; i < total; i++) {
			// Values other than JSONObject and JSONArray, including JSONObject.NULL, are added
			// unchanged.
			Object o = x.opt(i);
			if (o instanceof JSONObject)
				l.add(Json2Map((JSONObject) o));
			else if (o instanceof JSONArray)
				l.add(Json2Array((JSONArray) o));
			else
				l.add(o);
		}

		return l;
	}

	/*************************************************************************
	 * convert a JSONObject object to a HashMap
	 *************************************************************************/
	public static HashMap<String, Object> Json2Map(JSONObject x) {
		// Results go into a HashMap, so the JSON key order is not kept.
		Iterator<String> i = x.keys();
		HashMap<String, Object> m = new HashMap<String, Object>();

		while (i.hasNext()) {
			String key = i.next().toString();
			Object o = x.opt(key);

			if (o instanceof JSONObject)
				m.put(key, Json2Map((JSONObject) o));
			else if (o instanceof JSONArray)
				m.put(key, Json2Array((JSONArray) o));
			else
				m.put(key, o);
		}

		return m;
	}

	/*************************************************************************
	 * convert a HashMap object to a Json String
	 *************************************************************************/
	public static String Map2Json(HashMap<String, Object> hm) {
		// A null map gives ""; an exception from put is logged and the keys added before it are
		// still serialized.
		if (hm == null)
			return "";

		Set<String> s = hm.keySet();
		JSONObject j = new JSONObject();
		try {
			for (String key : s) {
				Object o = hm.get(key);

				if (o instanceof HashMap)
					j.put(key, new JSONObject((HashMap<String, Object>) o));
				else if (o instanceof ArrayList)
					j.put(key, new JSONArray((ArrayList<Object>) o));
				else
					j.put(key, o);
			}
		} catch (Exception e) {
			LogUtil.e(e);
		}

		return j.toString();
	}

	/**
	 * Always returns a new array; a null a1 counts as empty and a null a2 is not appended, so
	 * {"a"} plus "b" gives {"a","b"} while {"a"} plus null gives a copy {"a"}.
	 */
	public static String[] arrayAppend(String[] a1, String a2) {
		if (a1 == null)
			a1 = new String[0];

		int c2 = (a2 == null) ? 0 : 1;
		String[] result = new String[a1.length + c2];

		for (int i = 0; i < a1.length; i++)
			result[i] = a1[i];

		if (c2 == 1)
			result[result.length - 1] = a2;

		return result;
	}

	/**
	 * Joins with commas and no spaces, e.g. {"a","b"} gives "a,b"; an empty array gives "" and a
	 * null element appears as "null".
	 */
	public static String arrayToString(String[] a) {
		String s = "";

		for (int i = 0; i < a.length; i++) {
			if (i > 0)
				s = s.concat(",");

			s = new StringBuilder(s).append(a[i]).toString();
		}

		return s;
	}

	/**
	 * whether is contain
	 */
	public static boolean isContain(String[] items, String targetStr) {
		// Exact match; a null target is never found.
		if (targetStr != null) {
			for (int i = 0; i < items.length; i++)
				if (targetStr.equals(items[i]))
					return true;
		}

		return false;
	}

	/**
	 * whether is contain2
	 */
	public static boolean isContain2(String[] items, String targetStr) {
		// Substring match: true when any non-null item contains the target, e.g. items
		// {"push.msg"} with target "msg"; an empty target matches every non-null item.
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null && targetStr != null
					&& items[i].contains(targetStr))
				return true;
		}

		return false;
	}

	/**
	 * Returns the first non-loopback address in interface enumeration order, which may be IPv4 or
	 * IPv6; null when none is found or a SocketException occurs.
	 */
	public static String getLocalIpAddress() {

		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();

				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();

					if (!inetAddress.isLoopbackAddress())
						return inetAddress.getHostAddress().toString();
				}
			}
		} catch (SocketException ex) {
			LogUtil.e(ex);
		}
		return null;
	}

	/**
	 * convert a String to a Array
	 */
	public static String[] strToArray(String str) {
		// The token count sizes the array before filling it; StringTokenizer skips empty tokens,
		// so "a,,b" gives {"a","b"} and a round trip through arrayToString can lose empty entries.
		StringTokenizer st = new StringTokenizer(str, ",");
        String[] arr = new String[st.countTokens()];
        
        int i = 0;
        while (st.hasMoreTokens()) {
            arr[i] = st.nextToken();
            i++;
        }
        
        return arr;
	}	
}
