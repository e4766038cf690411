/*
 * Public static, non-final settings: three identifiers and a comma-separated, URL-encoded category
 * list.
 */
package ralvidor.activity;

public class Config {
	
	public static String SMID = "YOUR_SM_ID";
	public static String MoreappsID="YOUR_MOREAPPS_ID";
	public static String MoreCategory = "Action,Adventure,Arcade%20&%20Action";
	public static String SM_support_ID="YOUR_SM_SUPPORT_ID";	
}
