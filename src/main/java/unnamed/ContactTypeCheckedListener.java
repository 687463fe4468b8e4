/*
 * Reconfigures the contact field whenever the contact-type radio selection changes. It clears the
 * text, sets the hint, input type and keyboard options, records a contact-type string in the
 * report data, and then focuses the field. The contact type chosen depends on the language code as
 * well as on the button.
 */
package unnamed;

import android.text.InputType;
import android.widget.RadioGroup;

import com.welvinor.brandsaferq.ui.ReportActivity;

public final class ContactTypeCheckedListener implements RadioGroup.OnCheckedChangeListener
{
	public ContactTypeCheckedListener(final ReportActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
		final String languageCode = ReportActivity.getLanguageCode(this.activity);
		// The field is cleared first so that text typed for the previous type never carries over.
		ReportActivity.getContactEdit(this.activity).setText("");
		switch (checkedId) {
			case 2131230906: {
				// The hint is cleared here, and only the ZH branch sets a new one.
				ReportActivity.getContactEdit(this.activity).setHint("");
				// Any language other than KO and ZH, including EN, falls through to the LINE setup
				// below. For example, FR with this button records LINE.
				if (!languageCode.equals("EN")) {
					if (languageCode.equals("KO")) {
						// A visible-password text field, so text is entered unmasked.
						ReportActivity.getContactEdit(this.activity).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
						// Passes a private IME option string to the keyboard, which a keyboard is
						// free to ignore.
						ReportActivity.getContactEdit(this.activity).setPrivateImeOptions("defaultInputmode=english;");
						ReportActivity.getReportData(this.activity).setContactType("KAKAOTALK");
						break;
					}
					if (languageCode.equals("ZH")) {
						ReportActivity.getContactEdit(this.activity).setHint(2131427420);
						ReportActivity.getContactEdit(this.activity).setInputType(InputType.TYPE_CLASS_NUMBER);
						ReportActivity.getReportData(this.activity).setContactType("CONTACT_NUM");
						break;
					}
				}
				ReportActivity.getContactEdit(this.activity).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				ReportActivity.getContactEdit(this.activity).setPrivateImeOptions("defaultInputmode=english;");
				ReportActivity.getReportData(this.activity).setContactType("LINE");
				break;
			}
			// For this button, ZH records WECHAT with a text field, and every other language
			// records CONTACT_NUM with a numeric field.
			case 2131230905: {
				if (languageCode.equals("ZH")) {
					ReportActivity.getContactEdit(this.activity).setHint(2131427421);
					ReportActivity.getContactEdit(this.activity).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					ReportActivity.getContactEdit(this.activity).setPrivateImeOptions("defaultInputmode=english;");
					ReportActivity.getReportData(this.activity).setContactType("WECHAT");
					break;
				}
				ReportActivity.getContactEdit(this.activity).setHint(2131427420);
				ReportActivity.getContactEdit(this.activity).setInputType(InputType.TYPE_CLASS_NUMBER);
				ReportActivity.getReportData(this.activity).setContactType("CONTACT_NUM");
				break;
			}
		}
		// Focus is requested for any checked id, including one that matches neither case; in that
		// case only the text was cleared.
		ReportActivity.getContactEdit(this.activity).requestFocus();
	}
	
	final ReportActivity activity;
}
