/*
 * Draws a 40x20 PNG and scales it through both forms of ImgResizeHelper.resize, each time giving
 * one side and letting the other follow the aspect ratio. The path form returns where it wrote the
 * result. The stream form returns true on success and closes both streams, and it returns false
 * when ImageIO cannot read the source.
 */
package com.fw.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImgResizeHelperTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void resizesKeepingTheAspectRatio() throws Exception {
		File source = folder.newFile("source.png");
		ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", source);
		ImgResizeHelper helper = new ImgResizeHelper();

		// height from width, written as a JPEG under saveDir
		String path = helper.resize(source.getPath(), folder.getRoot().getPath() + "/out", 20, 0);
		BufferedImage scaled = ImageIO.read(new File(path));
		assertEquals(20, scaled.getWidth());
		// A width of 20 from 40x20 gives a height of 20 * 20 / 40 = 10.
		assertEquals(10, scaled.getHeight());

		// width from height, through the stream form, which closes both streams
		final boolean[] closed = new boolean[2];
		ByteArrayOutputStream out = new ByteArrayOutputStream() {
			public void close() {
				closed[1] = true;
			}
		};
		assertTrue(helper.resize(new FileInputStream(source) {
			public void close() throws IOException {
				closed[0] = true;
				super.close();
			}
		}, out, 0, 40));
		scaled = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
		// A height of 40 from 40x20 gives a width of 40 * 40 / 20 = 80.
		assertEquals(80, scaled.getWidth());
		assertEquals(40, scaled.getHeight());
		assertTrue(closed[0] && closed[1]);

		// a source ImageIO cannot read
		assertFalse(helper.resize(new ByteArrayInputStream("no image".getBytes()), new ByteArrayOutputStream(), 10, 0));
	}

	@Test(expected = RuntimeException.class)
	public void rejectsNoSize() {
		// With both sizes zero there is no side to scale from, and the call must throw.
		new ImgResizeHelper().resize("any.png", "dir", 0, 0);
	}
}
