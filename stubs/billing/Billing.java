// Stand-in for the billing service the game sells through: nothing can be bought here, so every
// request is answered unpaid.
package billing;

import android.app.Activity;

public class Billing {
	public interface Callback {
		void onBillingSuccess();

		void onBillingFail();

		void onUserOperCancel();
	}

	public static void pay(Activity activity, Callback callback) {
		callback.onBillingFail();
	}
}
