/*
 * Static text helpers: cutshort trims a string to a width budget, counting chars above 0xff as
 * two, and byteLength counts its encoded bytes.
 */
package com.jsp.tlb.lang;

import java.io.UnsupportedEncodingException;

public class WebFunctions {
    
   public static String cutshort(String str, int limit) throws Exception{
       if(str == null) return null;
       byte[] bytes = str.getBytes();
       if(bytes.length <= limit){
         return str;
       }

       char[] chars = str.toCharArray();
       int len = 0, i = 0;
       for (char Char : chars) {
           if( Char > 0xff ){
               len += 2;
           }else{
               len += 1;
           }
           ++i;
           // Stops at limit minus one to leave room for the ellipsis: limit 5 on "abcdefg" breaks
           // at len 4 and returns "abcd…".
           if(len >= limit - 1){
               break;
           }
       }
       return str.substring(0, i)+"\u2026";
     }
   
   public static int byteLength(String str, String charset){
    	try {
			return str.getBytes(charset).length;
		} catch (UnsupportedEncodingException e) {
			return str.getBytes().length;
		}
   }
}
