// Stand-in for the J2ME-on-Android layer: a MIDlet is an Activity that starts the app when created.
package javax.microedition.midlet;

import android.app.Activity;
import android.os.Bundle;

public abstract class MIDlet extends Activity {
	public static MIDlet instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// Runs once per creation, while J2ME calls startApp on every resume.
		startApp();
	}

	protected abstract void startApp();
}
