package com.jq.printer.jpl;

/** Stand-in for the JQ printer SDK text command (vendor jar, not served); see JQPrinter. */
public class Text {
    public enum TEXT_ENLARGE {x1}

    private final JPL jpl;

    Text(JPL jpl) {
        this.jpl = jpl;
    }

    public void drawOut(int x, int y, String text, int fontHeight, boolean bold, boolean reverse, boolean underline,
                        boolean deleteLine, TEXT_ENLARGE width, TEXT_ENLARGE height, JPL.ROTATE rotate) {
        jpl.out.accept("TEXT " + x + " " + y + " " + fontHeight + (bold ? " B" : "") + (reverse ? " R" : "")
                + (underline ? " U" : "") + (deleteLine ? " D" : "") + " " + width + " " + height + " " + rotate + " " + text);
    }
}
