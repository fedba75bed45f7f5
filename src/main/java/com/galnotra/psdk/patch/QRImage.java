/*
 * Draws text as a QR code on a square page of size by size and returns the rendered bitmap as a
 * CImage clause, so the printer receives an image rather than a QR command. Error correction
 * defaults to level L and compression is off unless the builder sets them.
 */
package com.galnotra.psdk.patch;

import com.galnotra.psdk.canvas.conversion.CommandToBitmap;
import com.galnotra.psdk.canvas.mark.CorrectLevel;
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
public class QRImage extends BasicCPCLArg<QRImage> {
    private int startX;
    private int startY;
    /**
     * Used as the page width, the page height and the size given to the QR drawer.
     */
    private int size;
    private String text;
    @Builder.Default
    private CorrectLevel correctLevel = CorrectLevel.L;
    @Builder.Default
    private boolean compress = false;

    @Override
    public String header() {
        return null;
    }

    @Override
    public CommandClause clause() {
        CommandToBitmap commandToBitmap = new CommandToBitmap();
        commandToBitmap.setPage(size, size);
        try {
            commandToBitmap.drawQRCode(0, 0, text, size, correctLevel);
        } catch (FcBoxDrawException e) {
            // Drawing failures are rethrown unchecked because clause() declares no checked
            // exception, so the image clause is never built from a failed drawing.
            throw new IllegalStateException(e);
        }
        // The rendered page is returned as an image clause at startX, startY.
        return CImage.builder().startX(startX).startY(startY).image(commandToBitmap.render().getBitmap()).compress(compress).build().clause();
    }
}
