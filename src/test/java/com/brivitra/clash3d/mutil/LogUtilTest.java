/*
 * Checks LogUtil's output through Robolectric's ShadowLog: long text is split into pieces of 999
 * characters between two marker lines, a view tree is printed with two spaces of indent per depth,
 * and a touch is logged with Y moved up 110 pixels while the event itself is left unchanged.
 */
package com.brivitra.clash3d.mutil;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {

    static List<String> logged() {
        return ShadowLog.getLogsForTag(LogUtil.Log_TAG).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void longTextIsLoggedIn999CharacterPiecesBetweenMarkers() {
        // 999 + 999 + 1 characters give exactly three pieces: two full ones and a one-character
        // tail.
        String text = "a".repeat(999) + "b".repeat(999) + "c";
        LogUtil.logDManyLine(text);
        List<String> msgs = logged();
        assertEquals(List.of("<=======================", "a".repeat(999), "b".repeat(999), "c",
                "=======================>"), msgs);
    }

    @Test
    public void treeIsIndentedTwoSpacesALevel() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        FrameLayout middle = new FrameLayout(root.getContext());
        root.addView(middle);
        middle.addView(new View(root.getContext()));
        LogUtil.printTree(root, 0);
        List<String> names = logged().stream().filter(m -> m.contains("; ")).collect(Collectors.toList());
        // Each line is the class name, "; " and the view id; views without an id show -1, which is
        // View.NO_ID.
        assertEquals(List.of("android.widget.FrameLayout; -1", "  android.widget.FrameLayout; -1",
                "    android.view.View; -1"), names);
    }

    @Test
    public void touchIsLoggedMoved110PixelsUpAndLeftUnchanged() {
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 300, 0);
        LogUtil.logInfoTouch(event);
        assertEquals(40f, event.getX(), 0);
        assertEquals(300f, event.getY(), 0);
        // Index 1 because another line is logged first; Y is 300 - 110 = 190 while X stays 40.
        assertEquals("MotionEvent newEvent X=40.0 _ Y=190.0", logged().get(1));
    }
}
