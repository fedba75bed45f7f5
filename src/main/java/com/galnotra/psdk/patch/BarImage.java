/*
 * Renders text as a Code 128 barcode bitmap and passes it to CImage, so the barcode goes out as an
 * image clause at startX, startY rather than as a barcode command. The bitmap is height tall, and
 * its width is the encoded module count times ratio.
 */
package com.galnotra.psdk.patch;

import com.google.zxing.oned.Code128Writer;
import com.galnotra.psdk.canvas.conversion.CommandToBitmap;
import com.galnotra.psdk.canvas.conversion.RenderedImage;
import com.galnotra.psdk.canvas.types.FcBoxDrawException;
import com.printer.psdk.cpcl.args.BasicCPCLArg;
import com.printer.psdk.cpcl.args.CImage;
import com.printer.psdk.frame.father.command.print.CommandClause;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = false)
@ToString
@Builder
@Getter
@Setter
public class BarImage extends BasicCPCLArg<BarImage> {
    private int startX;
    private int startY;
    @Builder.Default
    private int ratio = 1;
    private int height;
    private String text;
    @Builder.Default
    private boolean compress = false;

    @Override
    public String header() {
        return null;
    }

    @Override
    public CommandClause clause() {
        CommandToBitmap commandToBitmap = new CommandToBitmap();
        // Trims the stored field itself, so the object's text changes after the first call; a null
        // text fails here with NullPointerException.
        text = text.trim();
        int length = new Code128Writer().encode(text).length;
        // For example, if the encoder yields 100 modules and ratio is 2, the page and the barcode
        // are both 200 wide.
        int width = length * ratio;
        commandToBitmap.setPage(width, height);
        try {
            commandToBitmap.drawBarCode(0, 0, height, width, text, 0, 0);
        } catch (FcBoxDrawException e) {
            e.printStackTrace();
        }
        RenderedImage renderedImage = commandToBitmap.render();
        return CImage.builder().startX(startX).startY(startY).image(renderedImage.getBitmap()).compress(compress).build().clause();
    }
}
