/*
 * Collects text drawing requests as items and later turns each one into printer command lines,
 * appended through the inherited add and INVERSE methods. customDrawText only records a
 * DrawTextItem; nothing is emitted until customMakeDrawText replays the list in insertion order.
 * Replaying does not empty the list, so customClear must be called between pages, or earlier items
 * are emitted again.
 */
package com.selnorel.smart.printer.modules.main.printer.model.zk;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import zpSDK.zpSDK._PrinterPageImpl;

public class CustomPringPageImpl extends _PrinterPageImpl {

    List<DrawTextItem> listDrawText = new ArrayList<DrawTextItem>();

    public void customClear()
    {
        listDrawText.clear();
    }

    public void customDrawText(int text_x, int text_y, String text,
                               int fontLevel, int rotata, int bold, boolean reverse, boolean underline) {
        DrawTextItem item = new DrawTextItem();
        item.text_x = text_x;
        item.text_y = text_y;
        item.text = text;
        item.fontSize = fontLevel;
        item.rotate = rotata;
        item.bold = bold;
        item.reverse = reverse;
        item.underline = underline;
        listDrawText.add(item);
    }

    public void customMakeDrawText(int tempOverScanBigPrintError,int tempOverShiftUnchanged, int tempOverExtra) {
        for (int index = 0; index < listDrawText.size(); index++) {
            customrealDrawText(tempOverScanBigPrintError,tempOverShiftUnchanged,tempOverExtra,listDrawText.get(index));
        }
    }

    private void customrealDrawText(int tempOverScanBigPrintError,int tempOverShiftUnchanged,int tempOverExtra,DrawTextItem item) {
        final int charHeightNorm = 24;


        int text_x = item.text_x;
        int text_y = item.text_y;
        String text = item.text;
        int fontLevel = item.fontSize;
        int rotate = item.rotate;
        int bold = item.bold;
        boolean reverse = item.reverse;
        boolean underline = item.underline;

        // Every item restates underline and bold and ends with a magnification reset, so these
        // settings never carry over from the previous item.
        if (underline) {
            add("UNDERLINE ON\r\n".getBytes());
        } else {
            add("UNDERLINE OFF\r\n".getBytes());
        }
        // fontSize 为打印机字体编号，charHeight 用于计算反白区域
        int fontSize = 24;
        int charHeight = charHeightNorm;
        // Levels 1 to 7 pick the font number and height, and levels 4 to 7 also send SETMAG. Any
        // other level, including 0, keeps font 24 at height 24 with no magnification. Example:
        // level 5 gives font 55, magnification 3 by 3 and height 48.
        if (fontLevel == 1) {
            fontSize = 55;
            charHeight = 16;
        }
        if (fontLevel == 2) {
            fontSize = 24;
            charHeight = charHeightNorm;
        }
        if (fontLevel == 3) {
            fontSize = 56;
            charHeight = 32;
        }

        if (fontLevel == 4) {
            fontSize = 24;
            charHeight = 48;
            int magx = 2;
            int magy = 2;
            add(String.format("SETMAG %d %d\r\n", magx, magy).getBytes());
        }
        if (fontLevel == 5) {
            fontSize = 55;
            charHeight = 48;
            int magx = 3;
            int magy = 3;
            add(String.format("SETMAG %d %d\r\n", magx, magy).getBytes());
        }

        if (fontLevel == 6) {
            fontSize = 24;
            charHeight = charHeightNorm * 3;
            int magx = 3;
            int magy = 3;
            add(String.format("SETMAG %d %d\r\n", magx, magy).getBytes());
        }
        if (fontLevel == 7) {
            fontSize = 55;
            charHeight = 64;
            int magx = 4;
            int magy = 4;
            add(String.format("SETMAG %d %d\r\n", magx, magy).getBytes());
        }

        // Only bold equal to 1 turns bold on; any other value sends SETBOLD 0.
        if (bold == 1) {
            add("SETBOLD 1\r\n".getBytes());
        } else {
            add("SETBOLD 0\r\n".getBytes());
        }
        // Rotation code 1 gives VT, 2 gives T180 and 3 gives T270; anything else gives plain T.
        String rotateStr = "T";
        if (rotate == 3) {
            rotateStr = "T270";
        } else if (rotate == 2) {
            rotateStr = "T180";
        } else if (rotate == 1) {
            rotateStr = "VT";
        }

        // Example: level 2, x 10, y 20, rotate 0 and text "AB" give "T 24 0 10 20 AB" plus CRLF.
        // The line is GBK-encoded; if GBK is unavailable, this text line is dropped but the reset
        // and inverse steps still run.
        String command = String.format("%s %d %d %d %d %s\r\n", rotateStr, fontSize, 0, text_x, text_y,
                text);
        byte[] data = null;
        try {
            data = command.getBytes("gbk");
        } catch (UnsupportedEncodingException e) {
            data = null;
        }
        if (data != null) {
            add(data);
        }

        // Magnification is reset after every item, even when none was set, so the next item starts
        // at normal size.
        add("SETMAG 0 0 \r\n".getBytes());
        if (reverse) {
            byte[] gbkData = null;
            try {
                gbkData = text.getBytes("gbk");
            } catch (UnsupportedEncodingException e) {
                // By this point every other command for the item has been added, so returning
                // skips only the inverse area.
                return;
            }
            if (gbkData == null) {
                return;
            }
            // Width allows half a character height per GBK byte. For example, level 3 (height 32)
            // with "AB" gives 16 × 2 = 32, and one Chinese character, being two GBK bytes, also
            // gets 32.
            int textWidth = (charHeight / 2) * gbkData.length;
            int posX = text_x;
            int posY = text_y;
            int barLen = charHeight;
            // Passes a horizontal span from the text's x to x plus the width at its y, with the
            // character height as the last argument.
            INVERSE(posX, posY, posX + textWidth, posY, barLen);
        }
    }

    /**
     * Snapshot of one customDrawText call; fontSize holds the requested level, not the printer
     * font number.
     */
    class DrawTextItem {
        int text_x;
        int text_y;
        String text;
        int fontSize;
        int rotate;
        int bold;
        boolean reverse;
        boolean underline;
    }

}
