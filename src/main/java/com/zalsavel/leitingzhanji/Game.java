/*
 * Steps a falling-enemy shooter 20 times a second on its own thread and repaints after every pass.
 * Each step moves the fighter by the held D-pad speed, fires, spawns and settles hits. Touches are
 * mapped through Common's scale and offset into design units, and drags move the fighter by the
 * distance the finger travels. Losing the last life leads to CONTINUE, whose box goes to Billing.
 * Methods that change the world synchronize on the Game, because the loop and UI threads share it.
 */
package com.zalsavel.leitingzhanji;

import android.view.KeyEvent;

import billing.Billing;

import com.zalsavel.common.Common;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/** The game's loop thread and its world in the 480x800 design area. */
public class Game extends Thread {
	static final byte PLAY = 5;
	static final byte PAUSED = 6;
	static final byte CONTINUE = 13;

	public static int screenHeight;
	public static boolean bSoundOn = true;
	boolean prebSoundon;
	/**
	 * volatile because UI callbacks write it and the loop thread reads it.
	 */
	volatile byte state;

	final MIDlet midlet;
	GameView view;
	/** Each enemy and bullet is its centre, {x, y}. */
	final Vector<int[]> enemies = new Vector<int[]>();
	final Vector<int[]> bullets = new Vector<int[]>();
	/**
	 * The fighter's centre is clamped to 20..460 and 20..780 so its 40-unit square stays inside;
	 * touchX/touchY hold the last touch in design units.
	 */
	float fighterX, fighterY, touchX, touchY;
	/**
	 * moveX/moveY are the per-step moves from held D-pad keys, 10 or 0; ticks sets the firing and
	 * spawning cadence.
	 */
	int moveX, moveY, score, lives, ticks;

	Game(MIDlet midlet, GameView view) {
		this.midlet = midlet;
		this.view = view;
		newGame();
	}

	void setGameView(GameView view) {
		this.view = view;
	}

	synchronized void newGame() {
		enemies.clear();
		bullets.clear();
		fighterX = 240;
		fighterY = 700;
		score = 0;
		lives = 3;
		state = PLAY;
	}

	@Override
	public void run() {
		while (true) {
			if (state == PLAY) {
				step();
			}
			view.repaint();
			try {
				// An interrupt ends the thread, whether it comes during this sleep or was still
				// pending from before.
				sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	synchronized void step() {
		ticks++;
		moveFighter(moveX, moveY);
		if (ticks % 5 == 0) {
			bullets.add(new int[] {(int) fighterX, (int) fighterY - 30});
		}
		if (ticks % 20 == 0) {
			enemies.add(new int[] {20 + (int) (Math.random() * 440), -20});
		}
		// The lists are walked backwards so that remove(i) never skips an element.
		for (int i = bullets.size() - 1; i >= 0; i--) {
			// Bullets rise 20 per step and are dropped once they pass above the top.
			if ((bullets.get(i)[1] -= 20) < 0) {
				bullets.remove(i);
			}
		}
		for (int i = enemies.size() - 1; i >= 0; i--) {
			int[] enemy = enemies.get(i);
			enemy[1] += 6;
			if (near(enemy, fighterX, fighterY, 40)) {
				enemies.remove(i);
				// At zero lives step returns at once, so the remaining enemies are left unmoved.
				if (--lives == 0) {
					state = CONTINUE;
					return;
				}
			} else if (enemy[1] > 820) {
				enemies.remove(i);
			} else {
				for (int j = bullets.size() - 1; j >= 0; j--) {
					// Example: an enemy at 306 and a bullet at 300 differ by 6, which is under 24,
					// so both go and the score gains 10.
					if (near(enemy, bullets.get(j)[0], bullets.get(j)[1], 24)) {
						enemies.remove(i);
						bullets.remove(j);
						score += 10;
						break;
					}
				}
			}
		}
	}

	/**
	 * A box test on both axes, and a strict one: exactly reach apart is not a hit.
	 */
	private static boolean near(int[] enemy, float x, float y, int reach) {
		return Math.abs(enemy[0] - x) < reach && Math.abs(enemy[1] - y) < reach;
	}

	private synchronized void moveFighter(float dx, float dy) {
		fighterX = Math.max(20, Math.min(460, fighterX + dx));
		fighterY = Math.max(20, Math.min(780, fighterY + dy));
	}

	synchronized void paint(Graphics g) {
		g.setColor(0x000030);
		g.fillRect(0, 0, view.getWidth(), view.getHeight());
		g.translate(Common.viewOffX, Common.viewOffY);
		g.setColor(0x30FF30);
		g.fillRect((int) fighterX - 20, (int) fighterY - 20, 40, 40);
		g.setColor(0xFF4040);
		for (int[] enemy : enemies) {
			g.fillRect(enemy[0] - 20, enemy[1] - 20, 40, 40);
		}
		g.setColor(0xFFFF00);
		for (int[] bullet : bullets) {
			g.fillRect(bullet[0] - 3, bullet[1] - 8, 6, 16);
		}
		g.setColor(0xFFFFFF);
		g.drawString("Score: " + score + "   Lives: " + lives, 10, 10, Graphics.LEFT | Graphics.TOP);
		if (state == PAUSED) {
			g.drawString("Touch to go on", 240, 400, Graphics.HCENTER | Graphics.TOP);
		} else if (state == CONTINUE) {
			g.setColor(0x3060C0);
			// The box spans 140..340 by 360..440, the same area pointerPressed tests.
			g.fillRect(140, 360, 200, 80);
			g.setColor(0xFFFFFF);
			g.drawString("Continue", 240, 385, Graphics.HCENTER | Graphics.TOP);
			g.drawString("Touch elsewhere for a new game", 240, 480, Graphics.HCENTER | Graphics.TOP);
		}
	}

	void keyPressed(int keyCode) {
		setMove(keyCode, 10);
	}

	void keyReleased(int keyCode) {
		setMove(keyCode, 0);
	}

	/**
	 * A release zeroes the whole axis, even if the opposite key is still held.
	 */
	private void setMove(int keyCode, int speed) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
			moveX = -speed;
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			moveX = speed;
			break;
		case KeyEvent.KEYCODE_DPAD_UP:
			moveY = -speed;
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			moveY = speed;
			break;
		}
	}

	private void touchAt(float x, float y) {
		// Scale comes first, then offset: in the tall test display a scale of 1.5 turns a
		// 150-pixel drag into 100 units.
		touchX = x / Common.viewScaleX - Common.viewOffX;
		touchY = y / Common.viewScaleY - Common.viewOffY;
	}

	void pointerPressed(float x, float y) {
		touchAt(x, y);
		if (state == PAUSED) {
			state = PLAY;
		} else if (state == CONTINUE && Math.abs(touchX - 240) < 100 && Math.abs(touchY - 400) < 40) {
			// Reached only for a touch inside the Continue box; PAUSED is checked first, so a
			// resuming touch never buys. Sound is saved and muted before payment.
			prebSoundon = bSoundOn;
			bSoundOn = false;
			Billing.pay(midlet, new BillingListener(this, state));
		} else if (state == CONTINUE) {
			newGame();
		}
	}

	void pointerDragged(float x, float y) {
		float fromX = touchX, fromY = touchY;
		// touchAt runs even outside PLAY, so the first drag after resuming starts from the latest
		// point.
		touchAt(x, y);
		if (state == PLAY) {
			moveFighter(touchX - fromX, touchY - fromY);
		}
	}

	// Each drag starts from its own press.
	void pointerReleased(float x, float y) {
	}

	void hideNotify() {
		// Only PLAY pauses, so CONTINUE is kept.
		if (state == PLAY) {
			state = PAUSED;
		}
	}

	synchronized void processBuySuccess() {
		lives = 3;
		enemies.clear();
	}
}
