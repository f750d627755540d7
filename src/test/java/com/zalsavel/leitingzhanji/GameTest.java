/*
 * Drives the real activity under Robolectric. start builds GameMIDlet, finds its GameView and
 * sends surfaceCreated by hand, after which GameView.game holds the running Game. stopped also
 * joins that thread so a test can call step with no loop racing it. Input goes through
 * dispatchTouchEvent and dispatchKeyEvent so the stub Canvas handlers run, and pixel renders one
 * frame into a bitmap.
 */
package com.zalsavel.leitingzhanji;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.*;

import com.zalsavel.common.Common;

import javax.microedition.lcdui.Graphics;

import org.junit.*;
import org.junit.runner.RunWith;
import org.junit.runners.model.*;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.InstrumentationConfiguration.Builder;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;

@RunWith(GameTest.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
	/** Robolectric leaves javax.* outside its sandbox; the J2ME stand-ins belong inside. */
	public static class Runner extends RobolectricTestRunner {
		public Runner(Class<?> testClass) throws InitializationError {
			super(testClass);
		}

		@Override
		protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
			// Every field of the default configuration is copied, so only shouldAcquire changes.
			Builder b = new Builder(super.createClassLoaderConfig(method));
			return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
					b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
					b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
				@Override
				public boolean shouldAcquire(String name) {
					return name.startsWith("javax.microedition.") || super.shouldAcquire(name);
				}
			};
		}
	}

	ActivityController<GameMIDlet> controller;
	GameView view;

	@Before
	public void reset() {
		// start relies on a null game to create a fresh one, and the mapping statics are put back
		// to the identity.
		GameView.game = null;
		Common.viewOffX = Common.viewOffY = 0;
		Common.viewScaleX = Common.viewScaleY = 1;
	}

	Game start() {
		controller = Robolectric.buildActivity(GameMIDlet.class);
		// the manifest's theme, unread without a compiled resource package
		controller.get().setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		// setup runs create, start and resume; setContentView made the GameView the first child of
		// the content frame.
		view = (GameView) ((ViewGroup) controller.setup().get().findViewById(android.R.id.content)).getChildAt(0);
		FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
		// surfaceCreated is sent by hand to each registered callback.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		return GameView.game;
	}

	Game stopped() throws InterruptedException {
		Game game = start();
		game.interrupt();
		// join waits for the loop to end, so no step races the test.
		game.join();
		return game;
	}

	void touch(int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	int pixel(int x, int y) {
		// 854 rows hold the 800-unit area plus 27 above and below.
		Bitmap bitmap = Bitmap.createBitmap(480, 854, Bitmap.Config.ARGB_8888);
		view.paint(new Graphics(new android.graphics.Canvas(bitmap)));
		return bitmap.getPixel(x, y) & 0xFFFFFF;
	}

	@Test
	public void startCreatesOneGameAndLaterSurfacesRebindIt() {
		Game game = start();
		assertTrue(game.isAlive());
		assertEquals(1, Common.viewScaleX, 0);
		assertEquals(0, Common.viewOffY);
		// A second surface reuses the running Game and rebinds it to the new view.
		start();
		assertSame(game, GameView.game);
		assertSame(view, game.view);
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void tallDisplayFitsDesignAreaForTouchAndDrawing() throws InterruptedException {
		Game game = stopped();
		// At xhdpi this display is 720x1280 pixels; with a scale of 1.5 the 800-unit area sits 27
		// units down.
		assertEquals(27, Common.viewOffY);
		touch(MotionEvent.ACTION_DOWN, 300, 600);
		touch(MotionEvent.ACTION_MOVE, 450, 600);
		// The 150-pixel drag is 100 units, so 240 becomes 340; its pixel lies 27 lower on screen.
		assertEquals(340, game.fighterX, 0.01);
		assertEquals(0x30FF30, pixel(340, 700 + 27));
		touch(MotionEvent.ACTION_MOVE, -900, 600);
		assertEquals(20, game.fighterX, 0.01);
	}

	@Test
	public void loopStepsAndPaintsFrames() throws InterruptedException {
		Game game = start();
		Thread.sleep(300);
		// 300 ms allows about 6 steps; requiring more than 2 leaves slack for scheduling.
		assertTrue(game.ticks > 2);
		assertEquals(0x30FF30, pixel((int) game.fighterX, (int) game.fighterY));
	}

	@Test
	public void hitsScoreAndCollisionsCostLivesUntilContinue() throws InterruptedException {
		Game game = stopped();
		game.enemies.add(new int[] {100, 300});
		game.bullets.add(new int[] {100, 320});
		// The enemy falls to 306 and the bullet rises to 300; being 6 apart, they count as a hit.
		game.step();
		assertEquals(10, game.score);
		assertTrue(game.enemies.isEmpty());
		game.enemies.add(new int[] {240, 694});
		// The enemy falls to 700, the fighter's own centre, which costs a life.
		game.step();
		assertEquals(2, game.lives);
		game.lives = 1;
		game.enemies.add(new int[] {240, 694});
		game.step();
		assertEquals(Game.CONTINUE, game.state);
	}

	@Test
	public void dpadMovesFighterWhileHeldAndBackStaysAndroids() throws InterruptedException {
		Game game = stopped();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		game.step();
		assertEquals(250, game.fighterX, 0.01);
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
		game.step();
		assertEquals(250, game.fighterX, 0.01);
		// The view does not consume Back, so Android still handles it.
		assertFalse(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}

	@Test
	public void losingFocusPausesAndTouchResumes() {
		Game game = start();
		// Focus loss reaches hideNotify through the stub Canvas.
		controller.windowFocusChanged(false);
		assertEquals(Game.PAUSED, game.state);
		touch(MotionEvent.ACTION_DOWN, 10, 10);
		assertEquals(Game.PLAY, game.state);
	}

	@Test
	public void continueIsBoughtOnlyThroughBillingAndElsewhereStartsNewGame() throws InterruptedException {
		Game game = stopped();
		game.lives = 0;
		game.state = Game.CONTINUE;
		// This is the centre of the box; the stub Billing fails at once, so nothing is bought and
		// sound is back on.
		touch(MotionEvent.ACTION_DOWN, 240, 400);
		assertEquals(Game.CONTINUE, game.state);
		assertTrue(Game.bSoundOn);
		assertEquals(0, game.lives);
		BillingListener listener = new BillingListener(game, Game.CONTINUE);
		Game.bSoundOn = false;
		listener.onUserOperCancel();
		assertEquals(Game.CONTINUE, game.state);
		assertTrue(Game.bSoundOn);
		listener.onBillingSuccess();
		assertEquals(3, game.lives);
		assertEquals(Game.PLAY, game.state);
		game.state = Game.CONTINUE;
		game.score = 50;
		// A touch outside the box starts a new game, which resets the score.
		touch(MotionEvent.ACTION_DOWN, 10, 10);
		assertEquals(Game.PLAY, game.state);
		assertEquals(0, game.score);
	}
}
