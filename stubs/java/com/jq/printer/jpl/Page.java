package com.jq.printer.jpl;

/** Stand-in for the JQ printer SDK page commands (vendor jar, not served); see JQPrinter. */
public class Page {
    public enum PAGE_ROTATE {x0}

    private final JPL jpl;

    Page(JPL jpl) {
        this.jpl = jpl;
    }

    public void start(int x, int y, int width, int height, PAGE_ROTATE rotate) {
        jpl.out.accept("PAGE START " + x + " " + y + " " + width + " " + height + " " + rotate);
    }

    public void end() {
        jpl.out.accept("PAGE END");
    }

    public void print() {
        jpl.out.accept("PAGE PRINT");
    }
}
