/*
 * Lists four integer resource ids, numbered consecutively from 0x7f090000 under the shared 0x7f09
 * prefix.
 */
package com.welvinor.brandsaferq;

@SuppressWarnings("all")
public final class R$integer {
	public static final int abc_config_activityDefaultDur=0x7f090000;
	public static final int abc_config_activityShortDur=0x7f090001;
	public static final int cancel_button_image_alpha=0x7f090002;
	public static final int status_bar_notification_info_maxnum=0x7f090003;
	
	
	public R$integer() {}
}
