/*
 * Sets up the identity-certification screen without a title bar, titles its navigation bar, and
 * binds the member-certification button so that its clicks come back to this activity's onClick.
 */
package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.example.control_library.MyNavigation;
import com.example.control_library.MyTabButtonPlus;
import com.example.lovec.vintners.R;

/*申报认证界面*/
public class ActivityOnlineCertification extends Activity implements View.OnClickListener {

	MyNavigation title;
	MyTabButtonPlus pcb_MemberCertification, pcb_DealerCertification, pcbs_CurriculumVitae,
			pcb_WineEnterprisesCertification, pcbs_TerminalAuthentication;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView, so this call comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activityonlinecertification);


		title = (MyNavigation) findViewById(R.id.onlinecertification_Title);
		title.setTitle("身份认证");

		init();

	}

	private void init() {
		pcb_MemberCertification = (MyTabButtonPlus) findViewById(R.id.onlinecertification_MemberCertification);
		pcb_MemberCertification.setTitle("会员认证");
		pcb_MemberCertification.setContent("");
		pcb_MemberCertification.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id, and only the member-certification id has a case.
		switch (v.getId()) {
			case R.id.onlinecertification_MemberCertification:
				// 会员认证
				break;
		}
	}

}
