/*
 * Helpers for saving Struts FormFile uploads. Callers check size with isOverSize and extension
 * with isAllowedType against an UploadLimitBean, then uploadFileToDisk copies the upload stream
 * into realPath under a generated name and returns the same name under the dbpath prefix.
 * getRandomFileName builds names from the current second plus six characters of a shared random
 * int, and ImgResizeHelper uses it too.
 */
package com.fw.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.upload.FormFile;

/**
 * 文件上传处理类
 * @function.use
 */
public class FileUploadUtil {
	private static Random random = new Random(System.currentTimeMillis());
    /**
     * 检查文件的大小（单位byte）
     * @param formFile
     * @param maxSize
     * @return boolean
     */
    public static boolean isOverSize(FormFile formFile,long maxSize){
        int fileSize=formFile.getFileSize();
        return fileSize>maxSize;
    }
    /**
     * 获得文件扩展名
     * @param fileName
     * @return String
     */
    public static String getExtendName(String fileName){
        int p=fileName.lastIndexOf('.');
        // Only the text after the last dot counts, so "a.tar.gz" gives "gz"; a name with no dot
        // gives null.
        return p>-1?fileName.substring(p+1):null;
    }
    /**
     * @return  if not set the attribute fileType,then ignore all type of file. 
     */
    public static boolean isAllowedType(String fileName,UploadLimitBean bean){
        if (StringUtils.isEmpty(bean.getFileType())){
            return true;
        }
        String extendName=getExtendName(fileName);
        if (StringUtils.isEmpty(extendName)){
            return false;
        }
        String[] types=StringUtils.split(bean.getFileType(),",");
        for (int i=0;i<types.length;i++){
            // Matching is exact and case-sensitive after trimming, so with fileType "jpg, gif" the
            // name "x.JPG" is rejected while "x.gif" passes.
            if (extendName.equals(StringUtils.trim(types[i]))){
                return true;
            }
        }
        return false;
    }
    /**
     * @param formFile
     * @param realPath
     * @param dbpath
     * @return
     * @throws Exception
     */
    public static String uploadFileToDisk(FormFile formFile,String realPath,String dbpath)throws Exception{
        byte[] buff=new byte[1024];
        int len=-1;
        File fp=new File(realPath);
        if(!fp.exists()){
           fp.mkdirs();
        }
        String fileName=getRandomFileName()+'.'+getExtendName(formFile.getFileName());
        InputStream is=formFile.getInputStream();
        FileOutputStream os=null;
        try{
            os=new FileOutputStream(realPath+File.separatorChar+fileName);
            while((len=is.read(buff))>-1){
                os.write(buff,0,len);
            }
        }finally{
            is.close();
            if(os!=null){
                os.close();
            }
        }
        // The returned path joins dbpath, not realPath, with the platform separator, so callers
        // get the storage-relative form.
        return dbpath+File.separatorChar+fileName;
    }
    
    /**
     * 生成随机文件名：当前年月日时分秒+随机数的前六个字符
     * @return String
     */
    public static String getRandomFileName() { 
    	
		SimpleDateFormat simpleDateFormat;
		
		simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss"); 
		
		Date date = new Date(); 
		
		int rannum = random.nextInt();
		
		// The random int may be negative and short, so zeros are appended before taking six
		// characters: 42 gives "420000" and -7 gives "-70000".
		return simpleDateFormat.format(date) + (rannum + "000000").substring(0, 6);
	}
}
