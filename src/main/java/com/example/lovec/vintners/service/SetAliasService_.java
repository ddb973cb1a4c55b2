/*
 * Routes intents to SetAliasService.myAction and builds those intents. onHandleIntent calls the
 * parent first. Then, for the action "myAction" with extras present, it reads the "uid" extra and
 * passes it on; other actions, or missing extras, lead to nothing more. IntentBuilder_.myAction
 * sets that same action and extra.
 */
package com.example.lovec.vintners.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class SetAliasService_ extends SetAliasService {

	public final static String ACTION_MY_ACTION = "myAction";
	public final static String UID_EXTRA = "uid";

	public static IntentBuilder_ intent(Context context) {
		return new IntentBuilder_(context);
	}

	@Override
	public void onHandleIntent(Intent intent) {
		super.onHandleIntent(intent);
		String action = intent.getAction();
		if (ACTION_MY_ACTION  .equals(action)  ) {
			final Bundle extras_ = intent.getExtras();
			if (extras_ != null) {
				// A bundle without the uid key yields null here.
				String uid = (extras_.getString(UID_EXTRA));
				super.myAction(uid);
			}
		}
	}

	public static class IntentBuilder_ extends ServiceIntentBuilder<IntentBuilder_> {

		public IntentBuilder_(Context context) {
			super(context, SetAliasService_.class);
		}

		public IntentBuilder_ myAction(String uid) {
			action(ACTION_MY_ACTION  );
			super.extra(UID_EXTRA, uid);
			return this;
		}

	}

}
