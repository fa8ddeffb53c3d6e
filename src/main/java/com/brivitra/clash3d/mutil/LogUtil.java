/*
 * Static helpers that write debug and error lines to Android logcat under the single tag Log_TAG.
 * They cover plain text, labelled numbers and long text split into chunks. They also log JSON
 * objects, a recursive dump of a view hierarchy, and a touch position before and after a vertical
 * shift.
 */
package com.brivitra.clash3d.mutil;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

public class LogUtil {

    public static void logD(String text) {
        Log.d(Log_TAG, text);
    }

    public static void logE(String text) {
        Log.e(Log_TAG, text);
    }

    /**
     * No separator is added, e.g. logNum("hp ", 5) logs "hp num =5".
     */
    public static void logNum(String text, int num) {
        Log.d(Log_TAG, text + "num =" + num);
    }

    /**
     * For a 2100-char text this logs 999, 999, then the last 102 chars between the two marker
     * lines; text of 999 chars or fewer is logged in one call.
     */
    public static void logDManyLine(String text) {
        Log.d(Log_TAG, "<=======================");

        // logcat truncates long lines, so print in chunks of 999 chars
        while (text.length() > 999) {
            Log.d(Log_TAG, text.substring(0, 999));
            text = text.substring(999, text.length());
        }
        Log.d(Log_TAG, text);

        Log.d(Log_TAG, "=======================>");
    }

    public static void logJSonObject(JSONObject json) {
        // A null object gets a placeholder line instead of a toString call.
        if (json != null) {
            Log.d(Log_TAG, json.toString());
        } else {
            Log.d(Log_TAG, "json Object = null");
        }
    }

    /**
     * Depth-first: each view logs its class name and id, indented by level. A ViewGroup then logs
     * its child count and recurses into each child at level + 1, while a leaf logs a blank line.
     */
    public static void printTree(View v, int level) {
        logD(indent(level) + v.getClass().getName() + "; " + v.getId());
        if (v instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) v;
            logD("children = " + parent.getChildCount() + "\n");
            for (int i = 0; i < parent.getChildCount(); ++i) {
                View child = parent.getChildAt(i);
                printTree(child, level + 1);
            }
        } else {
            logD("\n");
        }
    }

    /**
     * Two spaces per level, e.g. level 3 gives six spaces.
     */
    private static String indent(int level) {
        String s = "";
        for (int i = 0; i < level; ++i) {
            s = s + "  ";
        }
        return s;
    }

    public static void logInfoTouch(MotionEvent event) {
        logD("MotionEvent old X=" + event.getX() + " _ Y=" + event.getY());
        // Y is shifted up by 110 px on a copy; the caller's event keeps its coordinates.
        MotionEvent newEvent = MotionEvent.obtain(event);
        newEvent.setLocation(newEvent.getX(), newEvent.getY() - 110);
        logD("MotionEvent newEvent X=" + newEvent.getX() + " _ Y=" + newEvent.getY());
        // Returns the obtained copy to the MotionEvent pool; it must not be touched after this.
        newEvent.recycle();
    }

    public static final boolean isLog = false;

    public static final boolean isLogAdsInapp = true;

    public static final boolean testAds = false; //true : mở test ,tất cả thứ với ads

    public static final boolean isLogE = true;
    /**
     * The tag shared by every helper in this class.
     */
    public static final String Log_TAG = "check";
}
