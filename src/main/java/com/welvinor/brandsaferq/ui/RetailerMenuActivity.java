/*
 * Offers a retailer menu of three buttons, each opening the reader screen in a different mode. All
 * three buttons share one RetailerMenuNavListener, which receives the activity. launchReaderMode
 * builds the SQR_ReaderMainActivity intent and copies the user and company identity extras from
 * this screen's own intent. It then finishes this screen, so back does not return to the menu.
 */
package com.welvinor.brandsaferq.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.brandsafer.BaseActivity;

import unnamed.RetailerMenuCancelListener;
import unnamed.RetailerMenuNavListener;

public class RetailerMenuActivity extends BaseActivity
{
    private boolean isBusy = false;

    private Button firstButton;
    private Button secondButton;
    private Button thirdButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_menu);

        initTitlebar();

        firstButton = (Button) findViewById(R.id.btn_main_btn_one);
        secondButton = (Button) findViewById(R.id.btn_main_btn_two);
        thirdButton = (Button) findViewById(R.id.btn_main_btn_three);

        // One listener instance serves all three buttons.
        RetailerMenuNavListener _reMenuOnClickListener = new RetailerMenuNavListener(this);

        firstButton.setOnClickListener(_reMenuOnClickListener);
        secondButton.setOnClickListener(_reMenuOnClickListener);
        thirdButton.setOnClickListener(_reMenuOnClickListener);
    }

    public void initTitlebar()
    {
        RelativeLayout _mainLayout = (RelativeLayout) this.findViewById(R.id.title_relativeLayout);
        _mainLayout.setBackgroundColor(getResources().getColor(R.color.main_bg));

        TextView mTxtTitleText = (TextView) this.findViewById(R.id.top_bar_center_text);
        mTxtTitleText.setText("");

        ImageButton mBtnLeft = (ImageButton) findViewById(R.id.top_bar_left_btn);
        ImageButton mBtnRight = (ImageButton) findViewById(R.id.top_bar_right_btn);
        mBtnRight.setVisibility(View.INVISIBLE);
        mBtnLeft.setImageResource(R.drawable.topbar_title_btn_cancel_selector);
        // The left title button cancels through RetailerMenuCancelListener, and the right one is
        // hidden.
        mBtnLeft.setOnClickListener(new RetailerMenuCancelListener(this));

    }

    // startMode 700: IN, 800: OUT, 900: TRACKING
    public static void launchReaderMode(RetailerMenuActivity _act, int startMode)
    {
        // CLEAR_TOP brings an existing reader screen to the top of the task and closes the
        // activities above it, rather than stacking another.
        final Intent launchReaderIntent = new Intent(_act, SQR_ReaderMainActivity.class);
        launchReaderIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // datacheck 1 and retailerLoginState true are the same for every launch from this menu.
        launchReaderIntent.putExtra("datacheck", 1);
        launchReaderIntent.putExtra("retailerLoginState", true);
        // Identity extras are copied unchanged, so a missing one arrives as null.
        launchReaderIntent.putExtra("userId", _act.getIntent().getStringExtra("userId"));
        launchReaderIntent.putExtra("companyCode", _act.getIntent().getStringExtra("companyCode"));
        launchReaderIntent.putExtra("companyName", _act.getIntent().getStringExtra("companyName"));
        launchReaderIntent.putExtra("retailerId", _act.getIntent().getStringExtra("retailerId"));
        launchReaderIntent.putExtra("retailerName", _act.getIntent().getStringExtra("retailerName"));

        // 700, 800 and 900 set IN_OUT_CHECK to IN, OUT or TRACKING; any other mode launches with
        // no IN_OUT_CHECK extra. Case 900 runs on into default, which only breaks.
        switch (startMode)
        {
            case 700 :
                // setFlags replaces the flags, and each case sets the same CLEAR_TOP already set
                // above.
                launchReaderIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launchReaderIntent.putExtra("IN_OUT_CHECK", "IN");
                break;
            case 800 :
                launchReaderIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launchReaderIntent.putExtra("IN_OUT_CHECK", "OUT");
                break;
            case 900 :
                launchReaderIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launchReaderIntent.putExtra("IN_OUT_CHECK", "TRACKING");
            default:
                break;
        }
        _act.startActivity(launchReaderIntent);
        // Finishing removes the menu from the back stack once the reader screen is started.
        _act.finish();
    }

}
