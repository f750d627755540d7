/*
 * Connects a canvas to one shared static Game. The first surface creation builds and starts the
 * game, and every later creation re-binds it to this view. Paint, key, pointer and hide events are
 * passed on only once the game exists. When Game.screenHeight is above 854, a fixed 480x800
 * logical view is fitted to the screen with one uniform scale, and the scale and offsets are
 * stored in Common.
 */
package com.zalsavel.leitingzhanji;

import android.util.Log;
import android.view.SurfaceHolder;

import com.zalsavel.common.Common;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class GameView extends Canvas{

	/**
	 * Static, so the game outlives any single GameView and is built only when still null.
	 */
	public static Game game;

	MIDlet midlet;
	
	public GameView(MIDlet midlet) {
		this.midlet = midlet;
	}
	
	private void autoAdaptView(SurfaceHolder holder) {
		Common.viewWidth = 480;
		Common.viewHeight = 800;
	    
		int realViewWidth = getWidth();
		int realViewHeight = getHeight();
		Log.v("GameView", "autoAdaptView: width " + realViewWidth + ", height " + realViewHeight);
	    
	    // 获取满屏适应时的缩放倍数。
	    float scaleX = (float) realViewWidth / Common.viewWidth;
	    float scaleY = (float) realViewHeight / Common.viewHeight;
	    
	    float scale;
	    if (scaleX < scaleY) {
	        scale = scaleX;
	    } else {
	        scale = scaleY;
	    }
	    
	    if (scaleX < scaleY) {
	        Common.viewOffX = 0;
	        Common.viewOffY = Math.round((realViewHeight / scale - Common.viewHeight) / 2);
	    } else {
	        Common.viewOffX = Math.round((realViewWidth / scale - Common.viewWidth) / 2);
	        Common.viewOffY = 0;
	    }
	    
        Common.viewScaleX = scale;
        Common.viewScaleY = scale;   
        
        // Padding goes on both sides, so the 720x1280 example gives a 480x854 buffer that the
        // surface scales up to the screen.
        int fixedWidth = Common.viewWidth+2*Common.viewOffX;
        int fixedHeight = Common.viewHeight+2*Common.viewOffY;

        Log.v("GameView", "autoAdaptView: fixedWidth " + fixedWidth + ", fixedHeight " + fixedHeight);

        dirtyRect.top = 0;
        dirtyRect.left = 0;
        dirtyRect.right = fixedWidth;
        dirtyRect.bottom = fixedHeight;
        holder.setFixedSize(fixedWidth, fixedHeight);
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (Game.screenHeight>854) {
			autoAdaptView(holder);
		}

		if (game == null) {
            game = new Game(midlet,this);
            game.start();
        }
		// Runs on every surface creation, so a game that already exists draws to the current view.
		game.setGameView(this);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {
		if (Game.screenHeight>854) {
			autoAdaptView(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {	
		Log.v("GameView", "surfaceDestroyed~~~~~~");

	}

	@Override
	protected void paint(Graphics g) {
		if(game!=null){
			game.paint(g);
		}
	}
	@Override
	public void keyPressed(int keyCode) {
		if(game!=null){
			game.keyPressed(keyCode);
		}
	}
	@Override
	public void keyReleased(int keyCode) {
		if(game!=null){
			game.keyReleased(keyCode);
		}
	}
	@Override
	public void pointerPressed(float x, float y) {
		if(game!=null){
			game.pointerPressed(x, y);
		}
	}
	
	@Override
	public void pointerReleased(float x, float y) {
		if(game!=null){
			game.pointerReleased(x, y);
		}
	}
	@Override
	public void pointerDragged(float x, float y) {
		if(game!=null){
			game.pointerDragged(x, y);
		}
	}

	@Override
	public void hideNotify() {
		if(game!=null){
			game.hideNotify();
		}
	}
}
