/*
 * Scales images to a given width and/or height and writes the result as JPEG. The path-based
 * resize opens the source, creates the save directory, names the output from
 * FileUploadUtil.getRandomFileName plus the source extension, and hands both streams to the
 * stream-based resize, which closes them. Errors go to the optional logger or to standard error.
 */
package com.fw.common.util;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import org.apache.commons.logging.Log;

public class ImgResizeHelper {

	private Log loger;
	
	public Log getLoger() {
		return loger;
	}

	public void setLoger(Log loger) {
		this.loger = loger;
	}
	
	public static void main(String[] args)throws Exception{
		String s="D:/downloads/verify_anim.gif";
		ImgResizeHelper impl=new ImgResizeHelper();
		impl.resize(s,"C:/",32,0);
	}
	
	
	/**
	 * 缩放图片
	 * @param sourcePath   原图片路径
	 * @param saveDir      结果保存路径
	 * @param w            宽
	 * @param h            高
	 * @return  null代表缩放失败
	 */
	public  String resize(String sourcePath,String saveDir,int w,int h){
		// At least one dimension must be positive; a zero or negative one is derived from the
		// other to keep the aspect ratio.
		if(w<=0&&h<=0){
			throw new RuntimeException("缩放图片时，传入了错误的参数，width: "+w+" height: "+h);
		}
		InputStream inStream = null;
		
		try{
			inStream= new FileInputStream(sourcePath);
			File savePath=new File(saveDir);
			if(!savePath.exists()){
		        savePath.mkdirs();
		    }
			// The substring keeps the dot, so "b.png" gives ".png"; the content written is still
			// JPEG whatever the extension.
			String resultPath=saveDir+File.separator+FileUploadUtil.getRandomFileName()+sourcePath.substring(sourcePath.lastIndexOf("."));
			OutputStream outStream = new FileOutputStream(resultPath);
			// Gives the saved path when scaling succeeds and null when it fails.
			return resize(inStream,outStream,w,h)?resultPath:null;
		}catch (FileNotFoundException e) {
			writeLog(e);
			// the output could not be opened, so the source is closed here
			try {
				if (inStream != null) inStream.close();
			} catch (IOException ex) {
				writeLog(ex);
			}
		}
		return null;
	}

	/**
	 * 等比例缩放图片.
	 * @param source        原图片输入流
	 * @param targetStream  结果输出流
	 * @param width            宽
	 * @param height            高
	 * @return  false缩放失败
	 */
	public  boolean resize(InputStream source, OutputStream targetStream,
			int width, int height) {
		
		if(width<=0&&height<=0){
			throw new RuntimeException("缩放图片时，传入了错误的参数，width: "+width+" height: "+height);
		}
	
		try {
			
			int src_height = 0;
			int src_width = 0;
			
			Image sourceImg = ImageIO.read(source);
			// a format ImageIO cannot read gives no image
			if (sourceImg == null) {
				return false;
			}
		
			//获取原图高度与宽度
			src_height = sourceImg.getHeight(null);
			src_width = sourceImg.getWidth(null);
			
			//缩放图片按照原图高度与新的缩放图尺寸计算缩放比例
			width=width<=0?(height*src_width/src_height):width;
			// Width was already filled from height when it was non-positive, so height is derived
			// from the final width: a 400x300 source with width 100, height 0 gives height
			// 100*300/400 = 75, truncated by integer division.
			height=height<=0?(width*src_height/src_width):height;
			
			// TYPE_INT_RGB has no alpha channel, which matches the JPEG output, so transparent
			// areas are not kept.
			BufferedImage targetImg = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
			
			targetImg.getGraphics().drawImage(sourceImg, 0, 0, width, height,null); 
			
			ImageIO.write(targetImg, "jpeg", targetStream);
		} catch (IOException e) {
			writeLog(e);
			return false;
		} finally {
			// Both streams are closed even when scaling failed, and an error while closing makes
			// the result false.
			if (targetStream != null) {
				try {
					targetStream.close();
				} catch (IOException e) {
					writeLog(e);
					return false;
				}
			}
			if (source != null) {
				try {
					source.close();
				} catch (IOException e) {
					writeLog(e);
					return false;
				}
			}
		}
		return true;
	}	
	
	private void writeLog(Exception e){
		// Without an injected Log the full stack trace goes to standard error; with one, only the
		// message is logged at debug level.
		if(loger==null){
			e.printStackTrace();
		}else{
			loger.debug(e.getMessage());
		}
	}
}
