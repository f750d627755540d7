// Stand-in for the J2ME-on-Android layer: a Canvas is a SurfaceView with the J2ME handlers.
package javax.microedition.lcdui;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import javax.microedition.midlet.MIDlet;

public abstract class Canvas extends SurfaceView implements SurfaceHolder.Callback {
	protected Rect dirtyRect = new Rect();

	public Canvas() {
		super(MIDlet.instance);
		getHolder().addCallback(this);
		setFocusable(true);
	}

	protected abstract void paint(Graphics g);

	public void keyPressed(int keyCode) {}

	public void keyReleased(int keyCode) {}

	public void pointerPressed(float x, float y) {}

	public void pointerDragged(float x, float y) {}

	public void pointerReleased(float x, float y) {}

	public void hideNotify() {}

	/**
	 * repaint draws at once on the calling thread, here the game loop, unlike J2ME, whose repaint
	 * only queues a paint for later.
	 */
	public void repaint() {
		SurfaceHolder holder = getHolder();
		android.graphics.Canvas canvas = holder.lockCanvas(dirtyRect.isEmpty() ? null : dirtyRect);
		if (canvas != null) {
			paint(new Graphics(canvas));
			holder.unlockCanvasAndPost(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pointerPressed(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			pointerDragged(x, y);
			break;
		case MotionEvent.ACTION_UP:
			pointerReleased(x, y);
			break;
		}
		return true;
	}

	// Keys go on to Android, which keeps Back.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		keyPressed(keyCode);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		keyReleased(keyCode);
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		if (!hasWindowFocus) {
			hideNotify();
		}
	}
}
