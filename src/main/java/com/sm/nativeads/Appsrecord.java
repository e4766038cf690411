package com.sm.nativeads;

import android.graphics.Bitmap;

/**
 * Holds one parsed offer; bitmape stays null until its icon is downloaded.
 */
public class Appsrecord
{
	public Bitmap bitmape;
	public String TITLE ="", DESC="", IMAGEURL="", URLAPPS="",ANDROIDPACKAGE="";
	public String storeDownloads ="";
	Appsrecord appsrecord = this;
}
