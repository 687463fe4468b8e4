/*
 * Contact form screen that checks an email address and a message before anything is submitted.
 * onCreate inflates the layout, sets up the title bar, caches the input fields and starts a
 * repeating arrow animation. validateInput checks the fields in a fixed order and stops at the
 * first failure. On a failure it moves focus to that field, forces the soft keyboard open and
 * shows a toast. Static accessors let code outside the class read and replace the activity's
 * current toast.
 */
package com.welvinor.brandsaferq.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.brandsafer.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ContactUsClickListener;
import unnamed.ContactUsSubmitListener;
import unnamed.ContactUsToastRunnable;

/**
 * Contact form screen. ContactUsSubmitListener handles submit, and the checks live in the
 * static validateInput.
 */
public class ContactUsActivity extends BaseActivity {
	
	private EditText emailInput;
	private EditText messageInput;
	private Button submitButton;
	private LinearLayout contentLayout;
	private Toast toast;

	/**
	 * Static setter that lets outside code store a toast on the activity; it returns the same
	 * toast so a caller can assign and use it in one expression.
	 */
	public static Toast setToast(ContactUsActivity activity, Toast toast)
	{
		activity.toast = toast;
		return toast;
	}
	
	public static Toast getToast(ContactUsActivity activity)
	{
		return activity.toast;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_us);
		
		initTitlebar();
		
		emailInput = (EditText)findViewById(R.id.contact_us_email_edittext);
		messageInput = (EditText)findViewById(R.id.contact_us_message_edittext);
		submitButton = (Button)findViewById(R.id.bottom_submit_button1);
		contentLayout = (LinearLayout)findViewById(R.id.progress_frame);
		
		submitButton.setOnClickListener(new ContactUsSubmitListener(this));
		
		// Bounce the arrow up and down endlessly.
		ImageView arrow = (ImageView)findViewById(R.id.contact_us_arrow);
		// The keyframes 0, 30 and 0 move the arrow 30 pixels down and back within each 1000 ms
		// cycle, so restarting never makes it jump; the 50 ms delay comes before the animation
		// first starts.
		ObjectAnimator animator = ObjectAnimator.ofFloat(arrow, "translationY", 0.0f, 30.0f, 0.0f);
		animator.setStartDelay(50);
		animator.setDuration(1000);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setRepeatMode(ValueAnimator.RESTART);
		animator.start();
	}
	
	public void initTitlebar()
	{
		((RelativeLayout) findViewById(R.id.titlebar)).setBackgroundColor(getResources().getColor(R.color.titlebar));
		
		((TextView) findViewById(R.id.titlebar_title)).setText(R.string.contact_us_title_text);
		
		ImageButton backImageButton = (ImageButton) findViewById(R.id.titlebar_backbutton);
		ImageButton otherButton = (ImageButton) findViewById(R.id.titlebar_other_button);
		
		// INVISIBLE rather than GONE keeps the unused button's space, so the title stays where the
		// layout puts it.
		otherButton.setVisibility(View.INVISIBLE);
			
		backImageButton.setImageResource(R.drawable.ic_component_close_normal);
		
		backImageButton.setOnClickListener(new ContactUsClickListener(this));
	}
	
	public void showToast(String msg)
	{
		// Posting through runOnUiThread lets a caller on any thread ask for a toast; on the UI
		// thread it runs at once.
		this.runOnUiThread(new ContactUsToastRunnable(this, msg));
	}
	
	/**
	 * Returns true only when all three checks pass. On a failure, focus and the keyboard are set
	 * before the toast, so the user lands on the field to correct.
	 */
	public static boolean validateInput(ContactUsActivity activity)
	{
		// Because of the trim, whitespace-only input such as "   " counts as empty.
		if (activity.emailInput.getText().toString().trim().length() <= 0)
		{
			activity.emailInput.requestFocus();
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);  
	        // SHOW_FORCED opens the keyboard even though the user has not tapped the field.
	        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	        
	        activity.showToast(activity.getString(R.string.contact_us_nullemail));
	        return false;
		}
		
		// This text is not trimmed, so an address with a leading or trailing space passes the
		// empty check above but fails the pattern, which gives the invalid-email toast.
		final String emailString = activity.emailInput.getText().toString();
		Pattern p = Patterns.EMAIL_ADDRESS;
		Matcher m = p.matcher(emailString);
		if (!m.matches())
		{
			activity.emailInput.requestFocus();
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);  
	        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	        
	        activity.showToast(activity.getString(R.string.contact_us_invalidemail));
	        return false;
		}
		
		// The message needs only one non-whitespace character; its content and length are not
		// otherwise checked.
		if (activity.messageInput.getText().toString().trim().length() <= 0)
		{
			activity.messageInput.requestFocus();
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);  
	        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	        
	        activity.showToast(activity.getString(R.string.contact_us_nullmessage));
	        return false;
		}
		return true;
	}
}
