/*
 * Handles SMS send and delivery status broadcasts, branching on the intent action and reading the
 * broadcast result code in each branch.
 */
package com.norrobex.recharge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SmsStateReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{
		intent.getStringExtra("sms_addr");
		intent.getStringExtra("sms_msg");
		String action = intent.getAction();
		if (action == "com.norrobex.sms_send")
		{
			getResultCode();
		}
		else if (action == "com.norrobex.sms_delivered")
		{
			switch (getResultCode())
			{
			default:
				break;
			}
		}
	}

}
