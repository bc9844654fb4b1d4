/*
 * Static parsing helpers that fall back to a default on null or bad input, plus tokenising and
 * regex checks.
 */
package com.welvevex.common.util;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class Util {
    
    
    /**
     * Null or any parse failure gives def: "12a" returns def.
     */
    static public int parseInt(String s, int def) {
      if (s == null) return def;
      int ret = def;
      try { ret = Integer.parseInt(s); }
      catch (Exception e) {}
      return ret;
    }

    static public int parseInt(String s) {
        return parseInt(s, 0);
    }
    
    static public long parseLong(String s, long lDefVal) {
        if (s == null) return lDefVal;
        long val = lDefVal;
        try { val = Long.parseLong(s); }
        catch (Exception ex) {}
        return val;
    }

    static public long parseLong(String s) {
        return parseLong(s, 0l);
    }
    
    
    
    
    /**
     * Uses StringTokenizer, so runs of delimiters yield no empty tokens: "a,,b" with "," gives [a,
     * b].
     */
    static public List split (String s, String delim){
        StringTokenizer st = new StringTokenizer(s, delim);
        String str;
        List list = new ArrayList();
          while (st.hasMoreTokens()){
            str = st.nextToken();
            list.add(str);
          }
          return list;
   }
   
   /**
    * Null or empty is false. Otherwise String.matches needs the whole string to fit, so "1111"
    * against ^[0-9a-zA-Z]{4,16} is true but 17 letters are false.
    */
   public static boolean isMatchRegular(String str,String regex){
	   if(str==null||str.length()==0){
		   return false;
	   }
	   return str.matches(regex);
   }

   public static void main(String[] args) {
	   System.out.println(isMatchRegular("1111", "^[0-9a-zA-Z]{4,16}"));
	   
}

}
