/*
 * Reads an XML asset into a key/value map. Each param element adds its first attribute as the key
 * and its second as the value.
 */
package com.ralredex.update;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class ParamXmlReader {
	public static Map<String, String> loadParams(Context context, String fileName) {
		InputStream is = null;
		// Stays null if the asset cannot be opened; the map is only created on the parser's first
		// START_DOCUMENT event.
		Map<String, String> map = null;

		try {
			is = context.getAssets().open(fileName);

			XmlPullParser pullParser = Xml.newPullParser();
			pullParser.setInput(is, "UTF-8");

			for (int eventType = pullParser.getEventType(); XmlPullParser.END_DOCUMENT != eventType; eventType = pullParser.next()) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					map = new HashMap<String, String>();
					break;
				case XmlPullParser.START_TAG:
					if ("param".equals(pullParser.getName())) {
						// Attributes are read by position, not by name: <param a="k" b="v"/> maps
						// k to v. A param with fewer than two attributes throws, which ends
						// parsing.
						String key = pullParser.getAttributeValue(0);
						String value = pullParser.getAttributeValue(1);

						// Params with an empty or missing value are skipped. A repeated key keeps
						// its last value.
						if (!TextUtils.isEmpty(value)) {
							map.put(key, value);
						}
					}
					break;
				default:
					break;
				}
			}
		} catch (Exception e) {
			// A failure is logged, and whatever was collected before it is still returned.
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return map;
	}
}
