/*
 * Records the display height for Game, then shows a new GameView as the content.
 */
package com.zalsavel.leitingzhanji;

import javax.microedition.midlet.MIDlet;

public class GameMIDlet extends MIDlet {
	@Override
	protected void startApp() {
		Game.screenHeight = getResources().getDisplayMetrics().heightPixels;
		setContentView(new GameView(this));
	}
}
