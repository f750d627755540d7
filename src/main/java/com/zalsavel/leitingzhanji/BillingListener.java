package com.zalsavel.leitingzhanji;

import android.util.Log;

class BillingListener implements billing.Billing.Callback {
	final Game game;
	private final byte targetState;
	BillingListener(Game game,byte targetState){
		this.game=game;
		this.targetState=targetState;
	}
	public void onBillingSuccess() {
		game.processBuySuccess();
		// On success a target of CONTINUE resumes PLAY instead; fail and cancel always restore
		// targetState.
		if(targetState==Game.CONTINUE){
			game.state=Game.PLAY;
		}else {
			game.state=targetState;	
		}
		Game.bSoundOn=game.prebSoundon;
	
	}
	public void onBillingFail() {
		game.state=targetState;
		Game.bSoundOn=game.prebSoundon;
	
	}
	public void onUserOperCancel() {
		game.state=targetState;
		Game.bSoundOn=game.prebSoundon;
		Log.e("state=",game.state+"");
	}
}
