/*
 * Shared 480x800 design size, plus the offset and scale that map it to screen pixels.
 */
package com.zalsavel.common;

public class Common {
	public static int viewWidth = 480;
	public static int viewHeight = 800;
	public static int viewOffX = 0;
	public static int viewOffY = 0;
	public static float viewScaleX = 1;
	public static float viewScaleY = 1;
}
