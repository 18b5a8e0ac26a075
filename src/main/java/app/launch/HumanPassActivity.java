package app.launch;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetix.ygame.clun.AppActivity;

/** Asks the person to confirm once before the launch goes on. */
public class HumanPassActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER);

		TextView tip = new TextView(this);
		tip.setText("Please confirm you are human");
		root.addView(tip);

		Button pass = new Button(this);
		pass.setText("I'm human");
		pass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppActivity.onPassVerified();
				finish();
			}
		});
		root.addView(pass);
		setContentView(root);
	}
}
