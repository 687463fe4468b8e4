package com.sellalix.sejcustomui;

/**
 * These are identifiers of integer resources, not the integers themselves.
 */
public final class R$integer
{
    public static final int abc_config_activityDefaultDur = 2131296256;
    public static final int abc_config_activityShortDur = 2131296257;
    public static final int cancel_button_image_alpha = 2131296258;
    public static final int status_bar_notification_info_maxnum = 2131296259;
}
