/*
 * Handles the server reply to a retailer login request. A non-empty, valid JSON body is parsed and
 * stored on the login activity, and its result code picks the path. A code of 1000–1999 saves the
 * login and opens the retailer menu with the company and retailer details. A code of 2000–8999
 * shows the server message while keeping the screen, and any other code shows it through the
 * closing variant. An empty or invalid body only shows a toast.
 */
package unnamed;

import android.content.Intent;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.https.request.data.RetailerIdRequestData;
import com.welvinor.brandsaferq.https.response.ResultValue;
import com.welvinor.brandsaferq.https.response.RetailerIdResponseData;
import com.welvinor.brandsaferq.ui.RetailerLoginActivity;
import com.welvinor.brandsaferq.ui.RetailerMenuActivity;
import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstractResponse;
import com.welvinor.httpsrequestlib.IHttpsCallback;

public final class RetailerLoginResponseCallback implements IHttpsCallback {
    final RetailerLoginActivity activity;
    /**
     * Kept for the user id: the menu intent takes it from the request, not from the response.
     */
    final RetailerIdRequestData requestData;
    
    public RetailerLoginResponseCallback(RetailerLoginActivity retailerLoginActivity,
            RetailerIdRequestData retailerIdRequestData) {
        this.activity = retailerLoginActivity;
        this.requestData = retailerIdRequestData;
    }
    
    @Override
    public final void onResponse(String s) {
        Dlog.e("RetailerResponse > " + s);
        if(s != null && s.length() > 0 && AbstractResponse.isJSONValid(s)) {
            // The response is stored on the activity before the result check, so later reads of
            // the activity see it even when the code is an error.
            RetailerLoginActivity.setResponseData(activity, new RetailerIdResponseData(s));
            ResultValue resultValue = RetailerLoginActivity.getResponseData(activity).getResultValue();
            String companyCode = RetailerLoginActivity.getResponseData(activity).getmCompany_code();
            String companyName = RetailerLoginActivity.getResponseData(activity).getmCompany_name();
            String retailerId = RetailerLoginActivity.getResponseData(activity).getmRetailer_id();
            String retailerName = RetailerLoginActivity.getResponseData(activity).getmRetailer_name();
            Dlog.e("@@@CompanyCode is  = " + companyCode);
            if(resultValue.getResultCode() >= 1000 && resultValue.getResultCode() < 2000) {
                RetailerLoginActivity.saveLoginData(activity);
                Intent resultMenuIntent = new Intent(activity, RetailerMenuActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing menu instance in the task comes to the
                // top and the screens above it are removed, instead of a second menu being
                // stacked.
                resultMenuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                resultMenuIntent.putExtra("retailerLoginState", true);
                resultMenuIntent.putExtra("userId", requestData.getM_Id());
                resultMenuIntent.putExtra("companyCode", companyCode);
                resultMenuIntent.putExtra("companyName", companyName);
                resultMenuIntent.putExtra("retailerId", retailerId);
                resultMenuIntent.putExtra("retailerName", retailerName);
                activity.startActivity(resultMenuIntent);
                activity.finish();
                return;
            }
            if(resultValue.getResultCode() >= 2000 && resultValue.getResultCode() < 9000) {
                // If status code from server is 2000 ~ 8999
                RetailerLoginActivity.showServerMsgKeep(activity, resultValue);
            } else {
                // Any other status code from server
                RetailerLoginActivity.showServerMsgClose(activity, resultValue);
            }
            return;
        }
        activity.showToast(activity.getString(R.string.SERVER_NOT_VALID_DATA));
    }
}
