/*
 * Serves a captcha image. Each request draws a new four-digit number and stores it in the session
 * under RANDOM, where a later request can compare it. The number is drawn as a 60x20 JPEG with
 * light grey noise lines, and each digit has its own dark random colour. execute returns null
 * because the image is written straight to the response, so Struts performs no forward.
 */
package com.fw.common.action;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 验证码：生成四位随机数字的图片，并把数字放入session
 */
public class ValidateNumberAction extends Action {

    // session中存放验证码的key
    public static final String RANDOM = "RANDOM";

    private static final int WIDTH = 60;

    private static final int HEIGHT = 20;

    private final Random random = new Random();

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // nextInt(9000) gives 0 to 8999, so the number runs from 1000 to 9999 and always has four
        // digits; a draw of 0 gives "1000".
        String number = String.valueOf(1000 + random.nextInt(9000));
        request.getSession().setAttribute(RANDOM, number);

        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        // 干扰线
        g.setColor(Color.LIGHT_GRAY);
        for (int i = 0; i < 20; i++) {
            int x = random.nextInt(WIDTH);
            int y = random.nextInt(HEIGHT);
            g.drawLine(x, y, x + random.nextInt(12), y + random.nextInt(12));
        }
        // Digits are placed 13 pixels apart starting at x=6, so the fourth starts at 45 and fits
        // the 60-pixel width. The baseline y=16 keeps them inside the 20-pixel height.
        g.setFont(new Font("Serif", Font.BOLD, 18));
        for (int i = 0; i < number.length(); i++) {
            // Channels below 150 keep each digit darker than the light grey lines and the white
            // background.
            g.setColor(new Color(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            g.drawString(number.substring(i, i + 1), 13 * i + 6, 16);
        }
        g.dispose();

        response.setContentType("image/jpeg");
        // These three headers tell the browser not to reuse a cached image, whose digits would no
        // longer match the session value.
        response.setHeader("Pragma", "No-cache");
        response.setHeader("Cache-Control", "no-cache");
        response.setDateHeader("Expires", 0);
        ImageIO.write(image, "jpeg", response.getOutputStream());
        return null;
    }
}
