// Stand-in for the J2ME-on-Android layer: Graphics draws the J2ME calls on an android.graphics.Canvas.
package javax.microedition.lcdui;

import android.graphics.Paint;

public class Graphics {
	public static final int HCENTER = 1;
	public static final int LEFT = 4;
	public static final int TOP = 16;

	private final android.graphics.Canvas canvas;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Graphics(android.graphics.Canvas canvas) {
		this.canvas = canvas;
		paint.setTextSize(28);
	}

	public void setColor(int rgb) {
		paint.setColor(0xFF000000 | rgb);
	}

	public void translate(int x, int y) {
		canvas.translate(x, y);
	}

	public void fillRect(int x, int y, int width, int height) {
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	public void drawString(String str, int x, int y, int anchor) {
		// Only HCENTER and TOP are read; J2ME also honours the RIGHT and BOTTOM anchors.
		paint.setTextAlign((anchor & HCENTER) != 0 ? Paint.Align.CENTER : Paint.Align.LEFT);
		canvas.drawText(str, x, (anchor & TOP) != 0 ? y - paint.ascent() : y, paint);
	}
}
