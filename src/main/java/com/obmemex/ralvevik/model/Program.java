/*
 * Holds a programme-guide entry (title, start, end) or live-cast text, filled by one of two static
 * factories. getProgramFromXML reads program elements through XMLParser, and getLiveCastFromJSON
 * concatenates content strings from a JSON list. The getters turn null fields into display text.
 */
package com.obmemex.ralvevik.model;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.obmemex.ralvevik.utils.XMLParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Program {
    protected static final String TAG = "Program";
    public String chi_title;
    public String start;
    public String end;
    public String content;

    public static Program getProgramFromXML(String xmlString) {
        Program program = new Program();
        XMLParser parser = new XMLParser();
        Document doc = parser.getDomElement(xmlString);
        if (doc != null) {
            NodeList nl = doc.getElementsByTagName("program");
            for (int i = 0; i < nl.getLength(); i++) {
                Element e = (Element) nl.item(0);
                if (e != null) {
                    program.chi_title = parser.getElementString(e, "chi_title", true);
                    program.start = parser.getElementString(e, "start", true);
                    program.end = parser.getElementString(e, "end", true);
                }
            }
        }
        // When getDomElement returns null, the returned Program has every field null, so getEPG
        // gives "".
        return program;
    }

    /**
     * {"liveCastList": [...,{... , "content": "...", ...},...], ...}
     */
    public static Program getLiveCastFromJSON(String jsonString) {
        Program program = new Program();
        try {
            JSONArray liveCastList = new JSONObject(jsonString).getJSONArray("liveCastList");
            // This is set only once the liveCastList array is found, so a missing array leaves
            // content null and an empty one leaves ""; hasContent is false either way.
            program.content = "";
            for (int i = 0; i < liveCastList.length(); i++) {
                // Entries are joined in list order with no separator. An entry without "content"
                // throws, ending the loop with the text gathered so far.
                program.content += liveCastList.getJSONObject(i).getString("content");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return program;
    }

    public String getChiTitle() {
        // String concatenation turns a null title into the text "null" instead of failing.
        return "" + chi_title;
    }

    public String getStart() {
        return "" + start;
    }

    public String getEnd() {
        return "" + end;
    }

    public String getEPG() {
        // Gives "start title", e.g. "20:00 News"; a missing title gives "", but a missing start
        // still prints "null".
        return chi_title == null ? "" : String.format("%s %s", start, chi_title);
    }

    public boolean hasContent() {
        return !TextUtils.isEmpty(content);
    }

    public Spanned getContent() {
        return Html.fromHtml("" + content);
    }
}
