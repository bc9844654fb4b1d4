/*
 * Checks the FileUploadUtil helpers on an in-memory FormFile: the size limit, the extension filter
 * of an UploadLimitBean, and writing an upload to disk. uploadFileToDisk gets a directory that
 * does not exist yet. It must create it, write the bytes there, return a web path under the given
 * prefix and close the input stream it opened.
 */
package com.fw.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.apache.struts.upload.FormFile;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUploadUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Set by the stream that upload() hands out, so the test can see whether the caller closed it.
	 */
	private boolean closed;

	/** An uploaded file as Struts hands it to an action. */
	private FormFile upload(final String name, final byte[] content) {
		return new FormFile() {
			public String getContentType() { return "text/plain"; }
			public void setContentType(String contentType) { }
			public int getFileSize() { return content.length; }
			public void setFileSize(int fileSize) { }
			public String getFileName() { return name; }
			public void setFileName(String fileName) { }
			public byte[] getFileData() { return content; }
			public InputStream getInputStream() {
				return new ByteArrayInputStream(content) {
					public void close() { closed = true; }
				};
			}
			public void destroy() { }
		};
	}

	@Test
	public void checksAndStoresUploads() throws Exception {
		byte[] content = "上传的内容".getBytes("UTF-8");
		FormFile file = upload("notes.txt", content);
		// The content is 15 UTF-8 bytes, so a limit one below that is over size and a limit equal
		// to it is not.
		assertTrue(FileUploadUtil.isOverSize(file, content.length - 1));
		assertFalse(FileUploadUtil.isOverSize(file, content.length));

		UploadLimitBean limit = new UploadLimitBean();
		// With no file types set any extension passes. Once they are set, the list may hold a
		// space after each comma, matching is case-sensitive and a name without an extension is
		// refused.
		assertTrue(FileUploadUtil.isAllowedType("any.exe", limit));
		limit.setFileType("gif, txt");
		assertTrue(FileUploadUtil.isAllowedType("notes.txt", limit));
		assertFalse(FileUploadUtil.isAllowedType("notes.TXT", limit));
		assertFalse(FileUploadUtil.isAllowedType("notes", limit));

		String realPath = new File(folder.getRoot(), "upload").getPath();
		String stored = FileUploadUtil.uploadFileToDisk(file, realPath, "/files");
		assertTrue(stored, stored.matches("/files/\\d{14}[-\\d]\\d{5}\\.txt"));
		assertArrayEquals(content, Files.readAllBytes(new File(realPath, stored.substring("/files/".length())).toPath()));
		assertTrue(closed);
	}
}
