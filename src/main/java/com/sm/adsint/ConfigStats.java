/*
 * Holds the app's ad id and the retry flag shared by the fallback logic.
 */
package com.sm.adsint;

public class ConfigStats {


 public static String SMID = "15255";  
 
 public static int reset = 0;

}
