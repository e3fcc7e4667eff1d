// Replacement server standing in for the shop's real server: the pictures it serves, a plain
// coloured square for any /images/ path and the picture of a captcha code.
package mallserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Random;

import javax.imageio.ImageIO;

final class Pictures {
    /** Digits 0-9 as 3x5 dot patterns, row by row. */
    private static final String[] DIGITS = {
        "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
        "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private Pictures() {
    }

    /** A 200x200 square in one colour derived from the path. */
    static byte[] square(String path) {
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.35f, 0.9f));
        g.fillRect(0, 0, 200, 200);
        g.dispose();
        return png(img);
    }

    /** The code drawn as dot digits over noise lines. */
    static byte[] captcha(String code) {
        Random r = new Random();
        BufferedImage img = new BufferedImage(100, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(235, 240, 245));
        g.fillRect(0, 0, 100, 36);
        for (int n = 0; n < 6; n++) {
            g.setColor(new Color(150 + r.nextInt(80), 150 + r.nextInt(80), 150 + r.nextInt(80)));
            g.drawLine(r.nextInt(100), r.nextInt(36), r.nextInt(100), r.nextInt(36));
        }
        for (int c = 0; c < code.length(); c++) {
            String dots = DIGITS[code.charAt(c) - '0'];
            int x0 = 10 + c * 22 + r.nextInt(5) - 2, y0 = 8 + r.nextInt(7) - 3;
            g.setColor(new Color(r.nextInt(120), r.nextInt(120), r.nextInt(120)));
            for (int k = 0; k < 15; k++) {
                if (dots.charAt(k) == '1') {
                    g.fillRect(x0 + (k % 3) * 4, y0 + (k / 3) * 4, 4, 4);
                }
            }
        }
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
