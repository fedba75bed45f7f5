/*
 * Commands go out as single text lines, not binary JPL, and intoGPL and exitGPL ignore their
 * timeout.
 */
package com.jq.printer.jpl;

import java.util.function.Consumer;

/** Stand-in for the JQ printer SDK JPL command set (vendor jar, not served); see JQPrinter. */
public class JPL {
    public enum ROTATE {x0}

    final Consumer<String> out;
    public final Page page = new Page(this);
    public final Text text = new Text(this);
    public final Barcode barcode = new Barcode(this);
    public final Image image = new Image(this);
    public final Graphic graphic = new Graphic();

    public JPL(Consumer<String> out) {
        this.out = out;
    }

    public void intoGPL(int timeout) {
        out.accept("INTO GPL");
    }

    public void exitGPL(int timeout) {
        out.accept("EXIT GPL");
    }

    public void feedNextLabelBegin() {
        out.accept("FEED NEXT LABEL BEGIN");
    }

    public class Graphic {
        public void line(int x0, int y0, int x1, int y1, int width) {
            out.accept("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
        }
    }
}
