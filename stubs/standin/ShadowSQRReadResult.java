package standin;

import com.welvinor.sqr_welvinor_lib.SQRReadResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for SQRReadResult's natives in the maker's reader library, which cannot be had. The
 * reader stand-in (ShadowSecretQRLib) stores the serial as read and the code id as the secret
 * data, so there is nothing hidden to decode: getNativeDecode hands the serial back as it is, and
 * getNativeResultValue gives the code id the hidden layer carries (the serial is not mixed in).
 */
@Implements(SQRReadResult.class)
public class ShadowSQRReadResult {

    @Implementation
    protected static String getNativeDecode(String encoded) {
        return encoded;
    }

    @Implementation
    protected static String getNativeResultValue(String secretData, String serial) {
        return secretData;
    }
}
